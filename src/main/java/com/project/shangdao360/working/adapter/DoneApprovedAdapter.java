/*
 * Shows LeaveApproveBean.DataBean records as rows with a photo, leave type, creation date, start
 * and end dates, a day count and an approval status. getView inflates item_list_leave_approve only
 * when no row is passed in. It caches the widgets it looks up in a ViewHolder kept as the view's
 * tag, then fills every shown widget from the record at position i.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.LeaveApproveBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DoneApprovedAdapter extends BaseAdapter {

    List<LeaveApproveBean.DataBean> list;
    Context context;

    /**
     * The raw List is stored without copying; each element must be a LeaveApproveBean.DataBean, or
     * reading it in getView fails on the cast.
     */
    public DoneApprovedAdapter(List list, Context context) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Lookups by id run only for a newly inflated row; a recycled row returns its cached
        // holder from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_leave_approve, null);
            holder.iv_iocn = (ImageView) view.findViewById(R.id.iv_iocn);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_startTime = (TextView) view.findViewById(R.id.tv_startTime);
            holder.tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
            holder.tv_longtime = (TextView) view.findViewById(R.id.tv_longtime);
            holder.tv_long = (TextView) view.findViewById(R.id.tv_long);
            holder.tv_stauts = (TextView) view.findViewById(R.id.tv_stauts);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The photo name is appended to a fixed base path; the person image shows while loading
        // and when loading fails.
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(i).getUser_photo()).
                placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_iocn);

        // 请假时间
        int startTime = list.get(i).getAfl_start_time();
        int endTime = list.get(i).getAfl_end_time();

        // The int start, end and creation times all go through DateFormat.changeDateTwo, so the
        // three dates share one text format.
        String start = DateFormat.changeDateTwo(startTime);
        String end = DateFormat.changeDateTwo(endTime);

        // The day count is kept as the string the record holds, so a value like "1.5" shows as
        // "共1.5天" (1.5 days in all) without rounding.
        String longTime = list.get(i).getAfl_days();

        // 申请日期
        int time = list.get(i).getCreate_time();
        String date = DateFormat.changeDateTwo(time);

        holder.tv_type.setText(list.get(i).getAfl_type_name());
        holder.tv_date.setText(date);
        holder.tv_startTime.setText(start);
        holder.tv_endTime.setText(end);
        holder.tv_long.setText("共" + longTime + "天");

        int la_pid = list.get(i).getEa_status();
        // Statuses 0 to 3 mean pending, approved, not approved and overdue without approval; both
        // negative outcomes, 2 and 3, are shown in red.
        switch (la_pid) {
            case 0:
                holder.tv_stauts.setText("待审批");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                holder.tv_stauts.setText("审批通过");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                holder.tv_stauts.setText("审批不通过");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                holder.tv_stauts.setText("逾期未审批");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }

        return view;
    }

    class ViewHolder {
        public ImageView iv_iocn;
        public TextView tv_type;
        public TextView tv_date;
        public TextView tv_startTime;
        public TextView tv_endTime;
        public TextView tv_longtime;
        public TextView tv_long;
        public TextView tv_stauts;
    }
}
