/*
 * Read-only adapter that shows each Work_IssueBean as a numbered plan row with start and end
 * dates, their weekdays and the content text. Each time string is cut to its first ten characters.
 * That prefix is both displayed and passed to DateTools.dateToWeek for the weekday label.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateTools;
import com.project.shangdao360.working.bean.Work_IssueBean;

import java.util.List;

public class WorkIssueDetailAdapter extends BaseAdapter {
    Context context;
    List<Work_IssueBean> list;

    public WorkIssueDetailAdapter(List list, Context context) {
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
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        // A recycled view brings back its ViewHolder from the tag, so the lookups happen only once
        // per inflated row.
        ViewHolder holder = null;
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_plan_detail, null);

            holder.tv_planNumber = convertview.findViewById(R.id.tv_planNumber);
            holder.tv_stratTime = convertview.findViewById(R.id.tv_stratTime);
            holder.tv_startWeek = convertview.findViewById(R.id.tv_startWeek);
            holder.tv_endTime = convertview.findViewById(R.id.tv_endTime);
            holder.tv_endWeek = convertview.findViewById(R.id.tv_endWeek);
            holder.tv_workContent = convertview.findViewById(R.id.tv_workContent);

            convertview.setTag(holder);

        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        // Numbering starts at 1, so position 0 is labelled "计划1".
        holder.tv_planNumber.setText("计划" + (position + 1));
        String startTime = list.get(position).getStart_time();
        String endTime = list.get(position).getEnd_time();

        // substring(0, 10) needs a string of at least ten characters. A null or shorter time
        // throws while the row is drawn. A 19-character value shows its first 10.
        holder.tv_stratTime.setText(startTime.substring(0, 10));
        holder.tv_endTime.setText(endTime.substring(0, 10));
        holder.tv_workContent.setText(list.get(position).getContents());
        // The weekday is computed from the same ten-character prefix that is displayed, so the
        // label and the date always match.
        holder.tv_startWeek.setText(DateTools.dateToWeek(startTime.substring(0, 10)));
        holder.tv_endWeek.setText(DateTools.dateToWeek(endTime.substring(0, 10)));

        return convertview;
    }

    class ViewHolder {

        public TextView tv_planNumber;
        public TextView tv_stratTime;
        public TextView tv_startWeek;
        public TextView tv_endTime;
        public TextView tv_endWeek;
        public TextView tv_workContent;
    }
}
