/*
 * Shows business-trip application records as list rows, each with the applicant's photo, creation
 * date, the first trip leg parsed from a JSON string, and a colored approval status. getView
 * inflates a row once, stores its child views in a ViewHolder tag and reuses them on later calls.
 * Because rows are recycled, the trip fields are cleared when a record has no trip, and the status
 * label is set again for each known status.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.Business_tripBean;
import com.project.shangdao360.working.bean.EvectionApprovedBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvectionApprovedAdapter extends BaseAdapter {

    /**
     * Records read directly on every call; the caller's list is kept, not copied.
     */
    List<EvectionApprovedBean.DataBean> list;
    Context context;

    public EvectionApprovedAdapter(List<EvectionApprovedBean.DataBean> list, Context context) {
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
        // The position serves as the id, so ids follow list slots, not records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and child lookup happen only for a new row; a recycled row returns its holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_evection_approve, null);
            holder.iv_iocn = convertView.findViewById(R.id.iv_iocn);
            holder.tv_site = convertView.findViewById(R.id.tv_site);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_startTime = convertView.findViewById(R.id.tv_startTime);
            holder.tv_endTime = convertView.findViewById(R.id.tv_endTime);
            holder.tv_long = convertView.findViewById(R.id.tv_long);
            holder.tv_stauts = convertView.findViewById(R.id.tv_stauts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The photo name is appended to the image base path, with the person icon both as
        // placeholder and on failure.
        Picasso.with(context).load("http://files.oa-portal.example/php-oa/images/" + list.get(position).getUser_photo()).placeholder(R.mipmap.person)
                .error(R.mipmap.person).into(holder.iv_iocn);
        // The formatted creation date is computed up front and shown in tv_date after the trip
        // fields.
        String dateThree = DateFormat.changeDateTwo(list.get(position).getCreate_time());
        String business_trip = list.get(position).getBusiness_trip();
        int ea_status = list.get(position).getEa_status();
        // A new Gson instance parses the trip string each time a row is bound, including when a
        // recycled row scrolls back into view.
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, hence the check before reading the first
        // trip. Rows with no trip show those fields empty.
        Business_tripBean[] business_tripBeans = gson.fromJson(business_trip, Business_tripBean[].class);
        if (business_tripBeans != null && business_tripBeans.length > 0) {
            String trip_to = business_tripBeans[0].getTrip_to();
            String start_time = business_tripBeans[0].getStart_time();
            String end_time = business_tripBeans[0].getEnd_time();
            String days = business_tripBeans[0].getDays();
            holder.tv_site.setText(trip_to);
            // Only the first 10 characters of each time are shown, the yyyy-MM-dd part of a longer
            // timestamp; a value shorter than 10 characters makes substring throw.
            holder.tv_startTime.setText(start_time.substring(0, 10));
            holder.tv_endTime.setText(end_time.substring(0, 10));
            // The day count is wrapped as 共N天; e.g. days "3" shows 共3天 (3 days in total).
            holder.tv_long.setText("共"+days+"天");
        } else {
            holder.tv_site.setText("");
            holder.tv_startTime.setText("");
            holder.tv_endTime.setText("");
            holder.tv_long.setText("");
        }
        holder.tv_date.setText(dateThree);
        // 0 pending and 1 approved use the tab text color, 2 rejected and 3 overdue without
        // approval use red; other values set nothing.
        switch (ea_status) {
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
        return convertView;
    }

    /**
     * Static holder for one row's child views, kept as the row's tag.
     */
    public static class ViewHolder {
        public CircleImageView iv_iocn;
        public TextView tv_site;
        public TextView tv_date;
        public TextView tv_month;
        public TextView tv_startTime;
        public TextView tv_endTime;
        public TextView tv_long;
        public TextView tv_stauts;
    }
}
