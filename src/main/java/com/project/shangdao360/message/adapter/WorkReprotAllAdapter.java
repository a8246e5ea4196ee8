/*
 * Binds SearchAllBean.DataBean.ReportBean entries to rows of the item_list_workreprot layout for
 * an AdapterView. getView inflates a row only when no recycled view is given and caches its
 * children in a ViewHolder stored as the view's tag. On each call it fills the content texts and
 * formatted create time. It resets the plan section to visible, then lets the report type set the
 * label, icon and captions, hiding the plan section for type 1. Finally ea_status picks the review
 * text. The list and Context from the constructor are read but never modified.
 */
package com.project.shangdao360.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.message.bean.SearchAllBean;

import java.util.List;

public class WorkReprotAllAdapter  extends BaseAdapter{

    /**
     * Needed only to obtain a LayoutInflater when a fresh row is inflated.
     */
    Context context;
    /**
     * Search result reports; position N in the list view shows list.get(N), so the list must be
     * non-null.
     */
    List<SearchAllBean.DataBean.ReportBean> list;

    /**
     * Assigning the raw List to the typed field is unchecked, so a list holding other types only
     * fails with ClassCastException once getView calls a ReportBean getter.
     */
    public WorkReprotAllAdapter(List list, Context context){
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
        // The id is the position itself, not a value taken from the report.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkReprotAllAdapter.ViewHolder holder;
        // Inflation and view lookup happen only here; recycled views take the else branch and
        // reuse the cached holder.
        if (convertView == null) {
            holder = new WorkReprotAllAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_workreprot, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_readStatus = (TextView) convertView.findViewById(R.id.tv_readStatus);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_completeWork = (TextView) convertView.findViewById(R.id.tv_completeWork);
            holder.tv_completeWorkContent = (TextView) convertView.findViewById(R.id.tv_completeWorkContent);
            holder.tv_summarize = (TextView) convertView.findViewById(R.id.tv_summarize);
            holder.tv_summarizeContent = (TextView) convertView.findViewById(R.id.tv_summarizeContent);
            holder.tv_nextWeekWorkPlan = (TextView) convertView.findViewById(R.id.tv_nextWeekWorkPlan);
            holder.tv_nextWeekWorkPlanContent = (TextView) convertView.findViewById(R.id.tv_nextWeekWorkPlanContent);
            holder.tv_coordinateWork = (TextView) convertView.findViewById(R.id.tv_coordinateWork);
            holder.tv_coordinateContent = (TextView) convertView.findViewById(R.id.tv_coordinateContent);
            convertView.setTag(holder);
        } else {
            holder = (WorkReprotAllAdapter.ViewHolder) convertView.getTag();
        }
        // Refilled on every call so a recycled row never keeps text from the item it showed
        // before.
        holder.tv_completeWorkContent.setText(list.get(position).getContent_complete());
        holder.tv_summarizeContent.setText(list.get(position).getContent_sum());
        holder.tv_nextWeekWorkPlanContent.setText(list.get(position).getContent_plan());
        holder.tv_coordinateContent.setText(list.get(position).getContent_need_help());

        // create_time is converted by DateFormat.changeDateTwo and the result is shown as-is.
        String date = DateFormat.changeDateTwo(list.get(position).getCreate_time());
        holder.tv_date.setText(date);

        int wark = list.get(position).getWork_report_type();
        int readStatus = list.get(position).getEa_status();

        // Resetting to VISIBLE before the switch means only case 1 has to hide the plan views; for
        // example a row bound as type 1, then recycled for type 3, shows its plan section again.
        holder.tv_nextWeekWorkPlan.setVisibility(View.VISIBLE);
        holder.tv_nextWeekWorkPlanContent.setVisibility(View.VISIBLE);
        // Only types 1, 2 and 3 set a label and icon. Type 4 and any other value clear both.
        switch (wark) {
            case 1:
                holder.tv_type.setText("日报");
                holder.iv_icon.setImageResource(R.mipmap.day_roll);

                holder.tv_nextWeekWorkPlan.setVisibility(View.GONE);
                holder.tv_nextWeekWorkPlanContent.setVisibility(View.GONE);

                holder.tv_completeWork.setText("已完成工作:");
                holder.tv_summarize.setText("未完成工作:");
                // Type 1 overwrites the content_sum text set above with content_uncomplete; types
                // 2 and 3 keep content_sum.
                holder.tv_summarizeContent.setText(list.get(position).getContent_uncomplete());

                break;
            case 2:
                holder.tv_type.setText("周报");
                holder.iv_icon.setImageResource(R.mipmap.week_roll);
                holder.tv_completeWork.setText("本周完成工作:");
                holder.tv_summarize.setText("本周工作总结:");
                holder.tv_nextWeekWorkPlan.setText("下周工作计划:");
                break;
            case 3:
                holder.tv_type.setText("月报");
                holder.iv_icon.setImageResource(R.mipmap.month_roll);

                holder.tv_completeWork.setText("本月完成工作:");
                holder.tv_summarize.setText("本月工作总结:");
                holder.tv_nextWeekWorkPlan.setText("下月工作计划:");

                break;
            default:
                holder.tv_type.setText("");
                holder.iv_icon.setImageDrawable(null);
                break;
        }
        // ea_status 0 gives the pending-review label and 4 the reviewed label.
        switch (readStatus) {
            case 0:
                holder.tv_readStatus.setText("待审阅");
                break;
            case 4:
                holder.tv_readStatus.setText("已审阅");
                break;
        }
        return convertView;
    }
    /**
     * Caches the row's child views so getView finds them once per inflated row.
     */
    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_type,tv_readStatus,tv_date,tv_completeWork,tv_completeWorkContent,tv_summarize,tv_summarizeContent,
                tv_nextWeekWorkPlan,tv_nextWeekWorkPlanContent,tv_coordinateWork,tv_coordinateContent;
    }
}
