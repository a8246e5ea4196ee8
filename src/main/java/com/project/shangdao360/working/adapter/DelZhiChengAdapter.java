/*
 * Shows a list of prepared strings, one text row each, for the delete confirmation. The caller
 * builds each line, including any member count, so this adapter only displays them.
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
 * Lines of the delete confirmation: one per department to delete, with its member count.
 */
public class DelZhiChengAdapter extends BaseAdapter {
    List<String> list;
    Context context;

    public DelZhiChengAdapter(List<String> list, Context context) {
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
            // Rows are inflated against the parent without attaching. Only the one text view is
            // reset on each bind, so a recycled row simply receives the new line.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_del_zhicheng, parent, false);
        }
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        tv_content.setText(list.get(position));
        return convertView;
    }
}
