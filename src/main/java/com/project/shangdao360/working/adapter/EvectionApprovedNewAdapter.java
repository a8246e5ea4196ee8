/*
 * Binds business-trip application records to list rows showing the applicant's photo, creation
 * date, the first trip leg's destination, dates and day count, and a colored approval status. The
 * trips arrive as an already typed list on each record, so no JSON parsing happens here. Rows are
 * inflated once and recycled through a ViewHolder kept as the view's tag.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.EvectionApprovedNewBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvectionApprovedNewAdapter extends BaseAdapter {

    /**
     * Records read directly on every call; the caller's list is kept as is.
     */
    List<EvectionApprovedNewBean.DataBean> list;
    Context context;

    public EvectionApprovedNewAdapter(List<EvectionApprovedNewBean.DataBean> list, Context context) {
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
        // The position serves as the id, so ids are tied to slots, not records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and searched for its children; a recycled row gets its holder
        // back from the tag.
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
        // The photo name is appended to the image base path; the person icon shows while loading
        // and when loading fails.
        Picasso.with(context).load("http://files.oa-portal.example/php-oa/images/" + list.get(position).getUser_photo()).placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_iocn);
        String dateThree = DateFormat.changeDateTwo(list.get(position).getCreate_time());
        // A null or empty trip list skips every trip field for this row.
        List<EvectionApprovedNewBean.DataBean.BusinessTripBean> business_trip = list.get(position).getBusiness_trip();
        if (business_trip != null && business_trip.size() > 0) {
            String start_time = business_trip.get(0).getStart_time();
            String end_time = business_trip.get(0).getEnd_time();
            // Both times must be non-empty before being cut to their first 10 characters, the date
            // part; if either is empty, both date fields keep whatever they held.
            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                holder.tv_startTime.setText(start_time.substring(0, 10));
                holder.tv_endTime.setText(end_time.substring(0, 10));
            }
            // Destination and day count are set whether or not the times were present; e.g. days
            // "2" shows 共2天.
            holder.tv_site.setText(business_trip.get(0).getTrip_to());
            holder.tv_long.setText("共" + business_trip.get(0).getDays() + "天");
        }
        int ea_status = list.get(position).getEa_status();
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
     * Static holder for one row's child views, stored as the row's tag.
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
