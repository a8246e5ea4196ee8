/*
 * Draws a list of strings as single text rows for a picker dialog.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;

import java.util.List;

/**
 * One text row per choice (team size or position); getItem returns the text itself.
 */
public class TeamSizeAdapter extends BaseAdapter {
    List<String> list;
    Context context;

    public TeamSizeAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so the list view never asks getItem or getView for one.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_team_size, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(list.get(position));
        return convertView;
    }
}
