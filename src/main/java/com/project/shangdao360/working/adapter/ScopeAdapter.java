/*
 * Lists attendance-range options as plain strings, one text row each. The list is held by
 * reference and getItem returns the string itself, so a caller reads the chosen option as its
 * text.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;

import java.util.List;

/**
 * 考勤范围选项 ("不设置", "5米" ... "其它"); getItem returns the option text.
 */
public class ScopeAdapter extends BaseAdapter {
    List<String> list;
    Context context;

    public ScopeAdapter(List<String> list, Context context) {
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
            // Passing the parent with false gives the row layout parameters from the list without
            // attaching it, because the list view attaches returned rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scope, parent, false);
        }
        TextView tv_scope = convertView.findViewById(R.id.tv_scope);
        // Each bind sets the text from the list, so a recycled row shows only its new option.
        tv_scope.setText(list.get(position));
        return convertView;
    }
}
