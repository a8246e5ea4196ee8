/*
 * Shows the approval path of a reimbursement order as a list of status entries. Each row shows the
 * person's photo and name, a status label and the reply time. Recent replies are labelled relative
 * to today's date, and older ones show the full date. Views are cached in a ViewHolder tag, and
 * every field is set again on each bind.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.BaoXiaoApplyOrderBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaoXiaoOrderPath2Adapter extends BaseAdapter {

    List<BaoXiaoApplyOrderBean.DataBean.StatusBean> list;
    Context context;

    /**
     * The constructor keeps the caller's list object itself. Entries are read by position on every
     * bind and are never changed here.
     */
    public BaoXiaoOrderPath2Adapter(List list, Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list2_evection_order, null);
            vh.iv_icon = (CircleImageView) convertView.findViewById(R.id.iv_icon);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The stored photo name is appended to a fixed image path, and a load failure shows the
        // person mipmap instead.
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(position).getUser_photo()).error(R.mipmap.person).into(vh.iv_icon);
        // Compares the entry's user id with the user_id saved in preferences, which defaults to 0
        // when nothing is saved. A match shows 我 instead of the user's name.
        if (list.get(position).getUser_id() == SPUtils.getInt(context, "user_id", 0)) {
            vh.tv_name.setText("我");
        } else {
            vh.tv_name.setText(list.get(position).getUser_name());
        }
        int status = list.get(position).getEa_status();
        int reply_time = list.get(position).getReply_time();
        // Today and the reply date are both compared as yyyy-MM-dd strings, so the time of day
        // does not affect dateDiff.
        String mTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String date = DateFormat.changeDateTwo(reply_time);
        long dateDiff = DateDiff.dateDiff(date, mTime, "yyyy-MM-dd");
        String time = DateFormat.changeDateThree(reply_time);
        // A difference of 0, 1 or 2 days gives today, yesterday or the day before, with the clock
        // time shown beside it. Any other difference clears the date label and puts the full date
        // in the time view.
        if (dateDiff == 0) {
            vh.tv_date.setText("今天");
            vh.tv_time.setText(time);
        } else if (dateDiff == 1) {
            vh.tv_date.setText("昨天");
            vh.tv_time.setText(time);
        } else if (dateDiff == 2) {
            vh.tv_date.setText("前天");
            vh.tv_time.setText(time);
        } else {
            vh.tv_date.setText("");
            vh.tv_time.setText(date);
        }
        // Status -1 marks the applicant, 0 pending, 1 approved and 2 rejected. Every case sets the
        // visibility of the time view, because a recycled row may still have it hidden from an
        // earlier pending entry.
        switch (status) {
            case -1:
                vh.tv_status.setText("申请人");
                vh.tv_time.setVisibility(View.VISIBLE);

                break;
            case 0:
                vh.tv_status.setText("待审批");
                // A pending entry has no reply yet, so its time is hidden. INVISIBLE keeps the row
                // height unchanged.
                vh.tv_time.setVisibility(View.INVISIBLE);

                break;
            case 1:
                vh.tv_status.setText("审批已通过");
                vh.tv_time.setVisibility(View.VISIBLE);
                break;
            case 2:
                vh.tv_status.setText("审批未通过");
                vh.tv_time.setVisibility(View.VISIBLE);

                break;
        }
        return convertView;
    }

    class ViewHolder {
        public CircleImageView iv_icon;
        public TextView tv_name;
        public TextView tv_status;
        public TextView tv_date;
        public TextView tv_time;
    }
}
