package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.RestWeekBean;

import java.util.List;

/**
 * 休息日: the days of a week ("日" ... "六"), the rest days (isSelected 1) highlighted.
 */
public class RestWeekAdapter extends BaseAdapter {
    List<RestWeekBean> list;
    Context context;

    public RestWeekAdapter(List<RestWeekBean> list, Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rest_week, parent, false);
        }
        TextView tv_week = (TextView) convertView;
        tv_week.setText(list.get(position).getWeek_content());
        boolean rest = list.get(position).getIsSelected() == 1;
        tv_week.setBackgroundColor(context.getResources().getColor(rest ? R.color.blue : R.color.bg_bankuai));
        tv_week.setTextColor(context.getResources().getColor(rest ? R.color.white : R.color.textColor1));
        return convertView;
    }
}
