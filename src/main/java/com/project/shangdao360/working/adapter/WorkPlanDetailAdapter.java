/*
 * Shows the plan items of one work plan, one row per WorkPlanContentsBean, each numbered and
 * showing its start and end dates, their weekdays and its text. Rows reuse a ViewHolder kept in
 * the inflated view's tag.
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
import com.project.shangdao360.working.bean.WorkPlanContentsBean;

import java.util.List;

public class WorkPlanDetailAdapter extends BaseAdapter {
    List<WorkPlanContentsBean> list = null;
    Context context;

    /**
     * The raw List must hold WorkPlanContentsBean items, and it is kept by reference.
     */
    public WorkPlanDetailAdapter(List list, Context context) {
        super();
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
        ViewHolder viewHolder;
        // Views are looked up only for a newly inflated row; recycled rows take the holder from
        // the tag.
        if (convertview == null) {
            viewHolder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_plan_detail, null);

            viewHolder.tv_planNumber = (TextView) convertview.findViewById(R.id.tv_planNumber);
            viewHolder.tv_stratTime = (TextView) convertview.findViewById(R.id.tv_stratTime);
            viewHolder.tv_startWeek = (TextView) convertview.findViewById(R.id.tv_startWeek);
            viewHolder.tv_endTime = (TextView) convertview.findViewById(R.id.tv_endTime);
            viewHolder.tv_endWeek = (TextView) convertview.findViewById(R.id.tv_endWeek);
            viewHolder.tv_workContent = (TextView) convertview.findViewById(R.id.tv_workContent);

            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }

        //绑定数据
        String start_time = list.get(position).getStart_time();
        String end_time = list.get(position).getEnd_time();
        // Numbering is 1-based: position 0 shows 计划1 and position 2 shows 计划3.
        viewHolder.tv_planNumber.setText("计划" + (position + 1));
        // start_time and end_time must be non-null and at least ten characters long, since
        // substring runs without a check; only the first ten characters, such as a yyyy-MM-dd
        // prefix, are shown.
        viewHolder.tv_stratTime.setText(start_time.substring(0, 10));
        viewHolder.tv_endTime.setText(end_time.substring(0, 10));
        viewHolder.tv_workContent.setText(list.get(position).getContents());

        // The same ten-character prefix feeds DateTools.dateToWeek, so each weekday belongs to the
        // date shown beside it.
        viewHolder.tv_startWeek.setText(DateTools.dateToWeek(start_time.substring(0, 10)));
        viewHolder.tv_endWeek.setText(DateTools.dateToWeek(end_time.substring(0, 10)));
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
