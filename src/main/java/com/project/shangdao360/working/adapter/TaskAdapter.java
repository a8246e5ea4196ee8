/*
 * Shows sales targets as rows, each with a title, a percentage, a progress bar and an
 * achieved-over-target line. The rate is worked out once per bind and feeds both the percentage
 * text and the bar. A ViewHolder stored as the row tag lets recycled rows skip view lookups. A
 * null list is read as empty.
 */
package com.project.shangdao360.working.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.TaskBean;

import java.util.List;

/**
 * Sales targets on the workbench: title, share achieved as percent and bar, achieved / target.
 */
public class TaskAdapter extends BaseAdapter {
    Activity context;
    List<TaskBean.DataBean> list;

    public TaskAdapter(Activity context, List<TaskBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list view never calls getView or getItem on it.
        return list == null ? 0 : list.size();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
            holder.tv_task_title = convertView.findViewById(R.id.tv_task_title);
            holder.tv_task_rate = convertView.findViewById(R.id.tv_task_rate);
            holder.pb_task = convertView.findViewById(R.id.pb_task);
            holder.tv_task_value = convertView.findViewById(R.id.tv_task_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example of the rate: achievement 45 of target 60 gives 4500 / 60 = 75, shown as 75%, and
        // 130 of 100 gives 130%. Multiplying by 100 before dividing keeps whole-number values from
        // falling to 0.
        TaskBean.DataBean bean = list.get(position);
        // a target of 0 counts as not started
        int rate = bean.getTarget() > 0 ? Math.round(bean.getAchievement() * 100 / bean.getTarget()) : 0;
        holder.tv_task_title.setText(bean.getTitle());
        holder.tv_task_rate.setText(rate + "%");
        // Math.min holds the bar at 100 while the text keeps the full rate, so 130 of 100 fills
        // the bar and still reads 130%.
        holder.pb_task.setProgress(Math.min(rate, 100));
        // Shows the raw achievement and target values as they are, without rounding.
        holder.tv_task_value.setText("已完成 " + bean.getAchievement() + " / 目标 " + bean.getTarget());
        return convertView;
    }

    /**
     * Holds the four views of one task row; it is filled once when the row is inflated.
     */
    class ViewHolder {
        TextView tv_task_title;
        TextView tv_task_rate;
        ProgressBar pb_task;
        TextView tv_task_value;
    }
}
