/*
 * Shows one department name per row for the department picker, reading from the caller's list.
 */
package com.project.shangdao360.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.bean.BumenBean;

import java.util.List;

/**
 * 部门名称列表 of the department picker; getItem returns the department.
 */
public class BumenNameAdapter extends BaseAdapter {
    List<BumenBean.DataBean> list;
    Context context;

    public BumenNameAdapter(List<BumenBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole DataBean, so the picker can read department_id as well as the name.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated. The name view is looked up on every call because there is no
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bumen_name, parent, false);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(list.get(position).getDepartment_name());
        return convertView;
    }
}
