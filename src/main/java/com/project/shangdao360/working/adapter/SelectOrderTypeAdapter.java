/*
 * Lists bill types from BillTypeModel objects with one name per row for a picker. getItem returns
 * the model itself, so the caller can read its other fields after a tap.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.common.model.BillTypeModel;

import java.util.List;

/**
 * Rows of the bill-type picker: one bill type name each.
 */
public class SelectOrderTypeAdapter extends BaseAdapter {
    List<BillTypeModel> list;
    Context context;

    public SelectOrderTypeAdapter(List<BillTypeModel> list, Context context) {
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
            // The row is built once and then reused; its single text view is looked up and set on
            // every bind, so the name always matches the current position.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_order_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getBill_type_name());
        return convertView;
    }
}
