/*
 * Lists the separate work entries of one item as numbered rows, each a WorkIssueContentsBean.
 * getView reuses a recycled row through a ViewHolder kept as its tag. It then shows the entry's
 * number, its start and end dates with their weekdays from DateTools.dateToWeek, and its content
 * text.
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
import com.project.shangdao360.home.util.DateTools;
import com.project.shangdao360.working.bean.WorkIssueContentsBean;

import java.util.List;

public class WorkWattingDetailAdapter extends BaseAdapter {
    /**
     * Backing entries, stored by reference; the row number shown for each entry is its index in
     * this list.
     */
    List<WorkIssueContentsBean> list;
    Context context;

    /**
     * The raw List is stored without a type check, so a wrong element type fails only when getView
     * reads that element.
     */
    public WorkWattingDetailAdapter(List list, Context context) {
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
        ViewHolder myViewHolder;
        // No recycled row is available, so a fresh row is inflated and its children are cached in
        // the holder set as its tag.
        if (convertView == null) {
            myViewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_list_work_watting_detail, null);
            myViewHolder.tv_workNumber = convertView.findViewById(R.id.tv_workNumber);
            myViewHolder.tv_stratTime = convertView.findViewById(R.id.tv_stratTime);
            myViewHolder.tv_startWeek = convertView.findViewById(R.id.tv_startWeek);
            myViewHolder.tv_endTime = convertView.findViewById(R.id.tv_endTime);
            myViewHolder.tv_endWeek = convertView.findViewById(R.id.tv_endWeek);
            myViewHolder.tv_workContent = convertView.findViewById(R.id.tv_workContent);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }
        String start_time = list.get(position).getStart_time();
        String end_time = list.get(position).getEnd_time();
        String contents = list.get(position).getContents();
        // Numbering is one-based, so position 0 shows "工作1" and position 2 shows "工作3".
        myViewHolder.tv_workNumber.setText("工作" + (position + 1));

        // Takes the first 10 characters, the date part, for both the shown text and the weekday
        // lookup. A non-empty value shorter than 10 characters throws, and a null or empty value
        // clears that date.
        if (!TextUtils.isEmpty(start_time)) {
            myViewHolder.tv_stratTime.setText(start_time.substring(0, 10));
            myViewHolder.tv_startWeek.setText(DateTools.dateToWeek(start_time.substring(0, 10)));
        } else {
            myViewHolder.tv_stratTime.setText("");
            myViewHolder.tv_startWeek.setText("");
        }

        // The end date follows the same rule; clearing both views in the else branch keeps a
        // recycled row from showing another entry's end date.
        if (!TextUtils.isEmpty(end_time)) {
            myViewHolder.tv_endTime.setText(end_time.substring(0, 10));
            myViewHolder.tv_endWeek.setText(DateTools.dateToWeek(end_time.substring(0, 10)));
        } else {
            myViewHolder.tv_endTime.setText("");
            myViewHolder.tv_endWeek.setText("");
        }

        // The content is set on every bind, so a recycled row always shows this entry's text.
        myViewHolder.tv_workContent.setText(contents);
        return convertView;
    }

    /**
     * Holds the six child views looked up once at inflation.
     */
    class ViewHolder {
        public TextView tv_workNumber;
        public TextView tv_stratTime;
        public TextView tv_startWeek;
        public TextView tv_endTime;
        public TextView tv_endWeek;
        public TextView tv_workContent;
    }
}
