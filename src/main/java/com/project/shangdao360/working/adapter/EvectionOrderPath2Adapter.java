/*
 * Shows the approval path of an application as a list of participants, each row with photo, name,
 * role or decision, and the time of their reply. The id stored through SPUtils under "user_id"
 * marks the logged-in user, whose row shows 我 (me) instead of a name. The reply timestamp is
 * compared with today in days to pick a relative label, and the status then decides whether the
 * time is visible. Rows are recycled through a ViewHolder kept as the view's tag.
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
import com.project.shangdao360.working.bean.EvectionOrderPathBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvectionOrderPath2Adapter extends BaseAdapter {

    /**
     * Participant entries, read directly on every call.
     */
    List<EvectionOrderPathBean.DataBean.StatusBean> list;
    Context context;

    public EvectionOrderPath2Adapter(List<EvectionOrderPathBean.DataBean.StatusBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list2_evection_order, null);
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_status = view.findViewById(R.id.tv_status);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_time = view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only an error image is set, so the person icon appears when loading fails but not while
        // the photo loads.
        Picasso.with(context).load("http://files.oa-portal.example/php-oa/images/" + list.get(position).getUser_photo()).error(R.mipmap.person).into(holder.iv_icon);
        int eaStatus = list.get(position).getEa_status();
        //姓名，当前登录用户显示为“我”
        int user_id = list.get(position).getUser_id();
        // Falls back to 0 when no id is stored.
        int id = SPUtils.getInt(context, "user_id", 0);
        if (user_id == id) {
            holder.tv_name.setText("我");
        } else {
            holder.tv_name.setText(list.get(position).getUser_name());
        }
        //日期 发表评论的时间
        int reply_time = list.get(position).getReply_time();
        // Today is formatted as yyyy-MM-dd like the reply date, and the DateDiff result over the
        // two is read as days from the reply to today.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String changeDateTwo = DateFormat.changeDateTwo(reply_time);
        long between_days = DateDiff.dateDiff(changeDateTwo, currentTime, "yyyy-MM-dd");
        String changeDateTime = DateFormat.changeDateThree(reply_time);
        // 0 shows 今天 (today), 1 shows 昨天 (yesterday) and 2 shows 前天 (the day before yesterday),
        // each with the changeDateThree form of the reply time; any other count, negative ones
        // included, clears the label and puts the yyyy-MM-dd date in the time field.
        if (between_days == 0) {
            holder.tv_date.setText("今天");
            holder.tv_time.setText(changeDateTime);
        } else if (between_days == 1) {
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(changeDateTime);
        } else if (between_days == 2) {
            holder.tv_date.setText("前天");
            holder.tv_time.setText(changeDateTime);
        } else {
            holder.tv_date.setText("");
            holder.tv_time.setText(changeDateTwo);
        }
        // -1 is the applicant, 1 approved and 2 rejected, all with the time shown; 0 pending hides
        // the time but keeps its space. Visibility is set in each case because rows are recycled;
        // other values change nothing.
        switch (eaStatus) {
            case -1:
                holder.tv_status.setText("申请人");
                holder.tv_time.setVisibility(View.VISIBLE);
                break;
            case 0:
                holder.tv_status.setText("待审批");
                holder.tv_time.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.tv_status.setText("审批已通过");
                holder.tv_time.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tv_status.setText("审批未通过");
                holder.tv_time.setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }

    /**
     * Holder for one row's child views, stored as the row's tag.
     */
    class ViewHolder {
        public CircleImageView iv_icon;
        public TextView tv_name;
        public TextView tv_status;
        public TextView tv_date;
        public TextView tv_time;
    }
}
