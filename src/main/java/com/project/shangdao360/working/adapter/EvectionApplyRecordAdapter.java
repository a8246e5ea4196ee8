/*
 * Binds a user's business-trip application records to a list, one row per record. Each row shows a
 * month header, the applicant's photo, the creation date, the first trip leg's destination, start
 * and end dates and day count, and a colored approval status. getView inflates a row once, keeps
 * its child views in a ViewHolder set as the view's tag and reuses them, so every field it fills
 * is set again on each call. A row's header depends on the record just before it, so records of
 * one month are grouped under a single header only when they sit next to each other in the list.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.Business_tripBean;
import com.project.shangdao360.working.bean.EvectionApplyRecordbean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvectionApplyRecordAdapter extends BaseAdapter {

    /**
     * Rows are read directly from this list on every call; the adapter keeps the caller's list and
     * does not copy it.
     */
    List<EvectionApplyRecordbean.DataBean> list;
    Context context;

    public EvectionApplyRecordAdapter(List<EvectionApplyRecordbean.DataBean> list, Context context) {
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
        // The position is used as the id, so an id follows the slot and not the record when the
        // list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // The first call for a row slot inflates the layout and caches its children in a holder;
        // later calls get both back through the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_evection_applyrecord, null);
            holder.ll_month = view.findViewById(R.id.ll_month);
            holder.tv_month = view.findViewById(R.id.tv_month);
            holder.iv_iocn = view.findViewById(R.id.iv_iocn);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_site = view.findViewById(R.id.tv_site);
            holder.tv_startTime = view.findViewById(R.id.tv_startTime);
            holder.tv_endTime = view.findViewById(R.id.tv_endTime);
            holder.tv_long = view.findViewById(R.id.tv_long);
            holder.tv_stauts = view.findViewById(R.id.tv_stauts);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //当前月份
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String currentYear = currentDate.substring(0, 4);
        String currentMonth = currentDate.substring(5, 7);
        //当前item月份
        int create_time = list.get(position).getCreate_time();
        // The same positions of the formatted creation time are read as year and month, so this
        // helper's result must follow the yyyy-MM-dd layout.
        String dateThree = DateFormat.changeDateTwo(create_time);
        String year = dateThree.substring(0, 4);
        String yearCheck = dateThree.substring(0, 4);
        String monthCheck = dateThree.substring(5, 7);
        //判断当前月是在哪个月,显示对应的月份
        if (currentYear.equals(yearCheck)) {
            if (currentMonth.equals(monthCheck)) {
                holder.tv_month.setText("本月");
            } else {
                holder.tv_month.setText(monthCheck + "月");
            }
        } else {
            holder.tv_month.setText(year + "年" + monthCheck + "月");
        }
        // The header is visible on the first row and wherever this record's month differs from the
        // previous record's; only the month digits are compared. Both branches set visibility
        // because a recycled row may still carry the other state.
        if (position != 0) {
            String dateTwo = DateFormat.changeDateTwo(list.get(position - 1).getCreate_time());
            String monthCheckTwo = dateTwo.substring(5, 7);
            //判断月份和遍历的月份是否相等，如果相等按正常展示，如果不相等，展示月份
            if (monthCheck.equals(monthCheckTwo)) { //当前月份和上一个月份一样，不用展示
                holder.ll_month.setVisibility(View.GONE);
            } else {
                holder.ll_month.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ll_month.setVisibility(View.VISIBLE);
        }
        int ea_status = list.get(position).getEa_status();
        String business_trip = list.get(position).getBusiness_trip();
        Gson gson = new Gson();
        // Only the first trip of the JSON array is shown. A row without any entry shows empty trip
        // fields, and both times must have at least 10 characters.
        Business_tripBean[] business_tripBeans = gson.fromJson(business_trip, Business_tripBean[].class);
        if (business_tripBeans != null && business_tripBeans.length > 0) {
            String trip_to = business_tripBeans[0].getTrip_to();
            String start_time = business_tripBeans[0].getStart_time();
            String end_time = business_tripBeans[0].getEnd_time();
            String days = business_tripBeans[0].getDays();
            holder.tv_site.setText(trip_to);
            holder.tv_startTime.setText(start_time.substring(0, 10));
            holder.tv_endTime.setText(end_time.substring(0, 10));
            holder.tv_long.setText("共" + days + "天");
        } else {
            // Clearing the fields keeps a recycled row from showing the trip of the record it
            // displayed before.
            holder.tv_site.setText("");
            holder.tv_startTime.setText("");
            holder.tv_endTime.setText("");
            holder.tv_long.setText("");
        }
        // The photo file name is appended to the image base path; the person icon shows while
        // loading and when loading fails.
        Picasso.with(context).load("http://files.oa-portal.example/php-oa/images/" + list.get(position).getUser_photo()).placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_iocn);
        holder.tv_date.setText(DateFormat.changeDateTwo(create_time));
        // Status 0 (pending) and 1 (approved) use the tab text color; 2 (rejected) and 3 (overdue,
        // not approved) use red. Any other value sets neither text nor color.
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
        return view;
    }


    /**
     * Holds the row's child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {

        public LinearLayout ll_month;
        public TextView tv_month;
        public CircleImageView iv_iocn;
        public TextView tv_date;
        public TextView tv_site;
        public TextView tv_startTime;
        public TextView tv_endTime;
        public TextView tv_long;
        public TextView tv_stauts;
    }
}
