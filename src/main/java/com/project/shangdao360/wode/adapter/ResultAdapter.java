/*
 * Binds a list of office-user records to rows that show a photo, a name, a status label and a
 * relative date and time. getView reuses each row's child views through a ViewHolder tag. It loads
 * the photo with Picasso from a fixed base URL plus the record's photo name, and builds the day
 * label by comparing the record's timestamp date with today's. The fields day, hour and startTime
 * are shared by every row, so each call reads what the last call with a nonzero timestamp left
 * there.
 */
package com.project.shangdao360.wode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.wode.bean.ApprovedResultBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ResultAdapter extends BaseAdapter {
    Context context;
    List<ApprovedResultBean.DataBean.OfficeUsersBean> list;
    /**
     * Days between the record's date and today, as returned by DateDiff. It stays 0 until a row
     * with a timestamp sets it.
     */
    private long    day;
    private String hour;
    private String  startTime;

    /**
     * The list is stored as passed and read on every call; getCount and getItem go straight to it.
     */
    public ResultAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder;
        if (convertview == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout parameters on the XML root are not
            // applied to the row.
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list2_evection_order, null);
            holder.iv_icon = (CircleImageView) convertview.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertview.findViewById(R.id.tv_name);
            holder.tv_status = (TextView) convertview.findViewById(R.id.tv_status);
            holder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);
            holder.tv_time = (TextView) convertview.findViewById(R.id.tv_time);
            // The holder is stored as the tag so a recycled row skips the findViewById lookups
            // above.
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        //设置图片
        Picasso.with(context)
                .load("http://files.example/php-oa/images/" + list.get(position).getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.iv_icon);

//设置内容
        holder.tv_name.setText(list.get(position).getUser_name());

        int lo_status = list.get(position).getLo_status();
        int lo_status_time = list.get(position).getLo_status_time();

        // Today is formatted with the same "yyyy-MM-dd" pattern that is passed to DateDiff below,
        // so both dates are read alike.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd"); //设置日期格式
        String nowtime = df.format(new Date(System.currentTimeMillis()));

        // Only a nonzero lo_status_time refreshes startTime, day and hour. With 0, the branches
        // below use the values an earlier row left, or day 0 and a null hour if no row has set
        // them yet.
        if (lo_status_time != 0) {
            startTime = DateFormat.changeDateTwo(lo_status_time);
            day = DateDiff.dateDiff(startTime, nowtime, "yyyy-MM-dd");
            hour = DateFormat.changeDateThree(lo_status_time);
        }
        // A day count of 0, 1 or 2 gives today, yesterday or the day before, each shown with the
        // hour. Any other count clears the date label and puts startTime in the time field
        // instead.
        if (day == 0) {
            holder.tv_date.setText("今天");
            holder.tv_time.setText(hour);
        } else if (day == 1) {
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(hour);
        } else if (day == 2) {
            holder.tv_date.setText("前天");
            holder.tv_time.setText(hour);
        } else {
            holder.tv_date.setText("");
            holder.tv_time.setText(startTime);
        }

        // Codes -1 to 3 set the label, its colour and the date and time visibility. Any other code
        // sets none of these, so a recycled row keeps what its previous status set. Code 0 uses
        // INVISIBLE, which hides date and time but keeps their space in the row.
        switch (lo_status) {
            case -1:
                holder.tv_status.setText("发起申请");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor1));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;

            case 0:
                holder.tv_status.setText("待审批...");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.tv_time.setVisibility(View.INVISIBLE);
                holder.tv_date.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.tv_status.setText("待确认...");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tv_status.setText("拒绝申请");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tv_status.setText("确认离职");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor1));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;

        }


        return convertview;
    }

    /**
     * Caches one row's child views between getView calls.
     */
    class ViewHolder {
        public CircleImageView iv_icon;
        public TextView        tv_name;
        public TextView tv_time, tv_status, tv_date;
    }
}
