/*
 * Binds work-plan records to rows that show a photo, a creation date, a review status, start and
 * end dates and the plan's content text. The plan detail arrives as a JSON array string, which
 * getView parses with Gson on every call, using only the first element. start_time, end_time and
 * contents are fields shared by every row. A row whose array is null or empty therefore shows the
 * values from the last row that parsed one.
 */
package com.project.shangdao360.wode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.wode.bean.Wode_Work_PlanBean;
import com.project.shangdao360.working.bean.Work_plan_contentsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Wode_Work_PlanAdapter extends BaseAdapter {
    Context context;
    List<Wode_Work_PlanBean.DataBean> list;
    private String start_time;
    private String end_time;
    private String contents;

    /**
     * The list is stored as passed; getCount and getItem read it directly.
     */
    public Wode_Work_PlanAdapter(List list, Context context) {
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
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_workplan_approved, null);
            holder.iv_icon = (CircleImageView) convertview.findViewById(R.id.iv_icon);
            holder.tv_readStatus = (TextView) convertview.findViewById(R.id.tv_readStatus);
            holder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);
            holder.tv_startTime = (TextView) convertview.findViewById(R.id.tv_startTime);
            holder.tv_startWeek = (TextView) convertview.findViewById(R.id.tv_startWeek);
            holder.tv_endTime = (TextView) convertview.findViewById(R.id.tv_endTime);
            holder.tv_endWeek = (TextView) convertview.findViewById(R.id.tv_endWeek);
            holder.tv_coordinateContent = (TextView) convertview.findViewById(R.id.tv_coordinateContent);
            // The tag lets a recycled row reuse the holder instead of looking up its views again.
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

//时间
        int date = list.get(position).getCreate_time();
//状态
        int readStatus = list.get(position).getEa_status();
        // The int creation time is turned into display text by DateFormat.changeDateTwo.
        holder.tv_date.setText(DateFormat.changeDateTwo(date));

//开始、结束
        String work_plan_contents = list.get(position).getWork_plan_contents();
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so the check below covers a missing value as
        // well as an empty array.
        Work_plan_contentsBean[] work_plan_contentsBean = gson.fromJson(work_plan_contents, Work_plan_contentsBean[].class);
        if (work_plan_contentsBean != null && work_plan_contentsBean.length > 0) {
            start_time = work_plan_contentsBean[0].getStart_time();
            end_time = work_plan_contentsBean[0].getEnd_time();
            contents = work_plan_contentsBean[0].getContents();

        }

        // substring(0, 10) needs at least ten characters; from a value shaped like "yyyy-MM-dd
        // HH:mm" it keeps the date part. An empty or null time leaves the text the recycled row
        // already had.
        if (!TextUtils.isEmpty(start_time)) {
            holder.tv_startTime.setText(start_time.substring(0, 10));
        }
        if (!TextUtils.isEmpty(end_time)) {
            holder.tv_endTime.setText(end_time.substring(0, 10));
        }
//协同内容
        holder.tv_coordinateContent.setText(contents);

        // Status 0 reads as awaiting review and 4 as reviewed. Other values leave the label from
        // the row's last use.
        switch (readStatus) {
            case 0:
                holder.tv_readStatus.setText("待审阅");
                break;
            case 4:
                holder.tv_readStatus.setText("已审阅");
                break;

        }


        return convertview;
    }

    class ViewHolder {
        public TextView        tv_readStatus, tv_date, tv_startTime, tv_startWeek;
        public TextView        tv_endTime, tv_endWeek, tv_coordinateContent;
        public CircleImageView iv_icon;

    }
}
