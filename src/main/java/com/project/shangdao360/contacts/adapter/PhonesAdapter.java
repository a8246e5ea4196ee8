/*
 * Lists a person's phone numbers one per row, reading the caller's list of number strings.
 */
package com.project.shangdao360.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;

import java.util.List;

/**
 * 电话号码列表: one row per number of a person who has several. getItem returns the number, which
 * the callers dial or text.
 */
public class PhonesAdapter extends BaseAdapter {
    List<String> list;
    Context context;

    public PhonesAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // The number string itself is returned as an Object, so callers cast it before use.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is recycled. The text is set every time so a reused
        // row never keeps an old number.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_number, parent, false);
        }
        TextView tv_phone = convertView.findViewById(R.id.tv_phone);
        tv_phone.setText(list.get(position));
        return convertView;
    }
}
