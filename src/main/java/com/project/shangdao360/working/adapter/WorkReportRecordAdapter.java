/*
 * Binds work report records to list rows, one row per WorkReportRecordBean.DataBean. getView
 * inflates a row only when no recycled view is passed, and caches the row's child views in a
 * ViewHolder stored as the view's tag. It then fills the row from the record at that position.
 * Each row has a month header that shows only when its month differs from the row above, so
 * records of one month must sit next to each other. The report type picks the icon, the section
 * labels and which sections are visible, and the review status picks a status label.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.WorkReportRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WorkReportRecordAdapter extends BaseAdapter {
    /**
     * Backing records, stored by reference from the constructor; getCount and getView read it
     * directly on every call.
     */
    List<WorkReportRecordBean.DataBean> list;
    Context context;

    /**
     * Takes a raw List, so the element type is not checked here; an element that is not a
     * WorkReportRecordBean.DataBean fails with a ClassCastException only when getView reads it.
     */
    public WorkReportRecordAdapter(List list, Context context) {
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
        // The position doubles as the id, so ids follow list order rather than identifying a
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder myViewHolder;
        // A null convertView means no row is available for reuse, so a fresh one is inflated and
        // its children are looked up once; the holder is set as the tag so later reuse of this row
        // skips every findViewById.
        if (convertView == null) {
            myViewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_work_report_record, null);
            myViewHolder.tv_month = convertView.findViewById(R.id.tv_month);
            myViewHolder.ll_month = convertView.findViewById(R.id.ll_month);
            myViewHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
            myViewHolder.tv_type = convertView.findViewById(R.id.tv_type);
            myViewHolder.tv_readStatus = convertView.findViewById(R.id.tv_readStatus);
            myViewHolder.tv_date = convertView.findViewById(R.id.tv_date);
            myViewHolder.tv_completeWork = convertView.findViewById(R.id.tv_completeWork);
            myViewHolder.tv_completeWorkContent = convertView.findViewById(R.id.tv_completeWorkContent);
            myViewHolder.tv_summarize = convertView.findViewById(R.id.tv_summarize);
            myViewHolder.tv_summarizeContent = convertView.findViewById(R.id.tv_summarizeContent);
            myViewHolder.tv_nextWeekWorkPlan = convertView.findViewById(R.id.tv_nextWeekWorkPlan);
            myViewHolder.tv_nextWeekWorkPlanContent = convertView.findViewById(R.id.tv_nextWeekWorkPlanContent);
            myViewHolder.tv_coordinateWork = convertView.findViewById(R.id.tv_coordinateWork);
            myViewHolder.tv_coordinateContent = convertView.findViewById(R.id.tv_coordinateContent);
            convertView.setTag(myViewHolder);

        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }

        // Today's date as yyyy-MM-dd in the device's default time zone; characters 0 to 4 are the
        // year and 5 to 7 the two-digit month, so a March date yields month "03".
        String today = new SimpleDateFormat( "yyyy-MM-dd" ).format(new Date(System.currentTimeMillis()));
        String thisYear = today.substring(0,4);
        String thisMonth = today.substring(5,7);

        int create_time = list.get(position).getCreate_time();
        // The substrings below require DateFormat.changeDateTwo to return text that starts with a
        // four-digit year, a separator and a two-digit month; a shorter result throws
        // StringIndexOutOfBoundsException.
        String date = DateFormat.changeDateTwo(create_time);

        String year = date.substring(0,4);
        String month = date.substring(5,7);

        // Both year and month must match today for the "本月" label; any other record shows its
        // month digits followed by 月, so month "03" shows "03月".
        if (thisYear.equals(year) && thisMonth.equals(month)) {
            myViewHolder.tv_month.setText("本月");
        } else {
            myViewHolder.tv_month.setText(month + "月");
        }

        // Row 0 always shows the header. Each later row hides it when its two-digit month equals
        // the previous record's month, so two consecutive records in month 03 show the header only
        // on the first. Both branches set visibility because a recycled row may carry the other
        // state.
        if (position != 0) {
            int previousCreate_time = list.get(position - 1).getCreate_time();
            String previousDate = DateFormat.changeDateTwo(previousCreate_time);
            String previousMonth = previousDate.substring(5,7);
            if (month.equals(previousMonth)) {
                myViewHolder.ll_month.setVisibility(View.GONE);
            } else {
               myViewHolder.ll_month.setVisibility(View.VISIBLE);
            }
        } else {
            myViewHolder.ll_month.setVisibility(View.VISIBLE);
        }

        myViewHolder.tv_completeWorkContent.setText(list.get(position).getContent_complete());
        // The summary field gets content_sum here; for types 1 and 4 the switch below replaces it
        // with content_uncomplete, so this order matters.
        myViewHolder.tv_summarizeContent.setText(list.get(position).getContent_sum());
        myViewHolder.tv_nextWeekWorkPlanContent.setText(list.get(position).getContent_plan());
        myViewHolder.tv_coordinateContent.setText(list.get(position).getContent_need_help());
        myViewHolder.tv_date.setText(date);

        int type = list.get(position).getWork_report_type();
        int readStatus = list.get(position).getEa_status();
        // The plan section is made visible before the switch because types 1 and 4 hide it, and a
        // row recycled from one of them would otherwise stay hidden for a type 2 or 3 record.
        myViewHolder.tv_nextWeekWorkPlan.setVisibility(View.VISIBLE);
        myViewHolder.tv_nextWeekWorkPlanContent.setVisibility(View.VISIBLE);
        // Types 1 and 4 share one layout, completed and uncompleted work with no plan section, and
        // differ only in label and icon; types 2 and 3 keep the plan section and differ in icon
        // and label wording.
        switch (type) {
            case 1:
                myViewHolder.tv_type.setText("日报");
                myViewHolder.iv_icon.setImageResource(R.mipmap.day_roll);
                myViewHolder.tv_nextWeekWorkPlan.setVisibility(View.GONE);
                myViewHolder.tv_nextWeekWorkPlanContent.setVisibility(View.GONE);
                myViewHolder.tv_completeWork.setText("已完成工作:");
                myViewHolder.tv_summarize.setText("未完成工作:");
                myViewHolder.tv_summarizeContent.setText(list.get(position).getContent_uncomplete());
                break;
            case 2:
                myViewHolder.tv_type.setText("周报");
                myViewHolder.iv_icon.setImageResource(R.mipmap.week_roll);
                myViewHolder.tv_completeWork.setText("本周完成工作:");
                myViewHolder.tv_summarize.setText("本周工作总结:");
                myViewHolder.tv_nextWeekWorkPlan.setText("下周工作计划:");
                break;
            case 3:
                myViewHolder.tv_type.setText("月报");
                myViewHolder.iv_icon.setImageResource(R.mipmap.month_roll);
                myViewHolder.tv_completeWork.setText("本月完成工作:");
                myViewHolder.tv_summarize.setText("本月工作总结:");
                myViewHolder.tv_nextWeekWorkPlan.setText("下月工作计划:");
                break;
            case 4:
                myViewHolder.tv_type.setText("时时报");
                myViewHolder.iv_icon.setImageResource(R.mipmap.hous_roll);
                myViewHolder.tv_nextWeekWorkPlan.setVisibility(View.GONE);
                myViewHolder.tv_nextWeekWorkPlanContent.setVisibility(View.GONE);
                myViewHolder.tv_completeWork.setText("已完成工作:");
                myViewHolder.tv_summarize.setText("未完成工作:");
                myViewHolder.tv_summarizeContent.setText(list.get(position).getContent_uncomplete());
                break;
            default:
                break;
        }

        // Only status 0 and status 4 set a label here.
        switch (readStatus) {
            case 0:
                myViewHolder.tv_readStatus.setText("待审阅");
                break;
            case 4:
                myViewHolder.tv_readStatus.setText("已审阅");
                break;
        }
        return convertView;
    }

    /**
     * Caches the row's child views from inflation so each later bind reads fields instead of
     * searching the view tree; it is the object stored in and read from the row's tag.
     */
    class ViewHolder {
        public TextView tv_month;
        public LinearLayout ll_month;
        public ImageView iv_icon;
        public TextView tv_type;
        public TextView tv_readStatus;
        public TextView tv_date;
        public TextView tv_completeWork;
        public TextView tv_completeWorkContent;
        public TextView tv_summarize;
        public TextView tv_summarizeContent;
        public TextView tv_nextWeekWorkPlan;
        public TextView tv_nextWeekWorkPlanContent;
        public TextView tv_coordinateWork;
        public TextView tv_coordinateContent;
    }
}
