/*
 * Binds a list of WorkReprotBean.DataBean entries to rows inflated from item_list_workreprot for
 * an AdapterView. getView inflates a row only when no recycled view is given and caches its child
 * views in a ViewHolder kept as the view's tag. On each call it refills the four content texts and
 * the formatted create time. The report type then picks the label, icon, section captions and
 * whether the plan section shows, and ea_status picks the review text. The list and Context come
 * in through the constructor and are read, never modified, by the count, item and view methods.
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
import com.project.shangdao360.message.bean.WorkReprotBean;

import java.util.List;

public class WorkReprotAdapter  extends BaseAdapter{

    /**
     * Used only to get a LayoutInflater when a new row must be inflated.
     */
    Context context;
    /**
     * Backing data: row N shows list.get(N), so the list must be non-null and indexable for every
     * position the view asks for.
     */
    List<WorkReprotBean.DataBean> list;

    /**
     * The raw List is stored in the typed field unchecked, so elements are only cast when getView
     * calls a DataBean getter; a list of another type fails there with ClassCastException, not
     * here.
     */
    public WorkReprotAdapter(List list , Context context){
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
        // Ids are just row positions; nothing from the bean feeds them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkReprotAdapter.ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once.
        if (convertView == null) {
            holder = new WorkReprotAdapter.ViewHolder();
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
            // Storing the holder as the tag lets the else branch skip every findViewById when the
            // same view is recycled for another position.
            convertView.setTag(holder);
        } else {
            holder = (WorkReprotAdapter.ViewHolder) convertView.getTag();
        }
        // These texts are set on every call, not only on inflation, because a recycled row still
        // shows the previous item's content.
        holder.tv_completeWorkContent.setText(list.get(position).getContent_complete());
        holder.tv_summarizeContent.setText(list.get(position).getContent_sum());
        holder.tv_nextWeekWorkPlanContent.setText(list.get(position).getContent_plan());
        holder.tv_coordinateContent.setText(list.get(position).getContent_need_help());

        // The raw create_time goes through DateFormat.changeDateTwo and the returned string is
        // shown unchanged.
        String date = DateFormat.changeDateTwo(list.get(position).getCreate_time());
        holder.tv_date.setText(date);

        // Types 1 and 4 share the same captions and hidden plan section and differ only in label
        // and icon; types 2 and 3 differ in caption wording.
        int wark = list.get(position).getWork_report_type();
        int readStatus = list.get(position).getEa_status();
        switch (wark) {
            case 1:
                holder.tv_type.setText("日报");
                holder.iv_icon.setImageResource(R.mipmap.day_roll);

                // Visibility is set in every case because recycled rows cross types: a row first
                // bound as type 1 has its plan views GONE, and when reused for type 2 the VISIBLE
                // calls in case 2 bring them back.
                holder.tv_nextWeekWorkPlan.setVisibility(View.GONE);
                holder.tv_nextWeekWorkPlanContent.setVisibility(View.GONE);

                holder.tv_completeWork.setText("已完成工作:");
                holder.tv_summarize.setText("未完成工作:");
                // For types 1 and 4 this replaces the content_sum text set above with
                // content_uncomplete; types 2 and 3 keep content_sum in that slot.
                holder.tv_summarizeContent.setText(list.get(position).getContent_uncomplete());

                break;
            case 2:
                holder.tv_type.setText("周报");
                holder.iv_icon.setImageResource(R.mipmap.week_roll);
                holder.tv_nextWeekWorkPlan.setVisibility(View.VISIBLE);
                holder.tv_nextWeekWorkPlanContent.setVisibility(View.VISIBLE);

                holder.tv_completeWork.setText("本周完成工作:");
                holder.tv_summarize.setText("本周工作总结:");
                holder.tv_nextWeekWorkPlan.setText("下周工作计划:");
                break;
            case 3:
                holder.tv_type.setText("月报");
                holder.iv_icon.setImageResource(R.mipmap.month_roll);
                holder.tv_nextWeekWorkPlan.setVisibility(View.VISIBLE);
                holder.tv_nextWeekWorkPlanContent.setVisibility(View.VISIBLE);

                holder.tv_completeWork.setText("本月完成工作:");
                holder.tv_summarize.setText("本月工作总结:");
                holder.tv_nextWeekWorkPlan.setText("下月工作计划:");

                break;
            case 4:
                holder.tv_type.setText("时时报");
                holder.iv_icon.setImageResource(R.mipmap.hous_roll);

                holder.tv_nextWeekWorkPlan.setVisibility(View.GONE);
                holder.tv_nextWeekWorkPlanContent.setVisibility(View.GONE);

                holder.tv_completeWork.setText("已完成工作:");
                holder.tv_summarize.setText("未完成工作:");
                holder.tv_summarizeContent.setText(list.get(position).getContent_uncomplete());
                break;
        }
        // ea_status 0 maps to the pending-review label and 4 to the reviewed label.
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
     * One holder per inflated row; its fields are filled once in getView and then reused through
     * the view's tag.
     */
    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_type,tv_readStatus,tv_date,tv_completeWork,tv_completeWorkContent,tv_summarize,tv_summarizeContent,
                tv_nextWeekWorkPlan,tv_nextWeekWorkPlanContent,tv_coordinateWork,tv_coordinateContent;
    }
}
