/*
 * Supplies list rows for WorkReportRecordSonBean items. getView inflates item_list_workreprot only
 * when no recycled view is passed, looks up the row's child views once into a ViewHolder kept as
 * the view's tag, and returns the row. The count, items and ids all come straight from the list
 * given to the constructor.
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
import com.project.shangdao360.working.bean.WorkReportRecordSonBean;

import java.util.List;

public class WorkReportRecordSonAdapter extends BaseAdapter {
    /**
     * Backing items, stored by reference; getCount and getItem read it on each call.
     */
    List<WorkReportRecordSonBean> list;
    Context context;

    /**
     * The raw List parameter is assigned without a type check, so a wrong element type surfaces
     * only when an element is used as a WorkReportRecordSonBean.
     */
    public WorkReportRecordSonAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list makes this throw a NullPointerException.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder myViewHolder;
        // No recycled row is available, so a fresh row is inflated and the holder is filled once
        // and attached as the tag.
        if (convertView == null) {
            myViewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_list_workreprot, null);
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
            // A recycled row already carries the holder set when it was first inflated.
            myViewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Holds the child views found at inflation so a reused row needs no further lookups.
     */
    class ViewHolder {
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
