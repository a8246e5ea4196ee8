/*
 * Shows a list of ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean rows with a
 * getDepartment_name text and a getCounts number. It uses the same row layout and binding steps as
 * ZuZhiJiaGouListOneAdapter, but over a different bean type. Row views are recycled through a
 * ViewHolder in the view tag, and the last row swaps line for line_match.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;

import java.util.List;

/**
 * 获取下级列表 列表一
 */
public class ZuZhiJiaGouTwoListOneAdapter extends BaseAdapter {
    /**
     * Kept by reference from the constructor, so changes the caller makes to the list are what
     * getCount and getView read.
     */
    List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> list;
    Context context;

    /**
     * Precondition: the raw List must hold only DepartmentsBean elements of
     * ZuzhiJiaGouTwoSonBumenBean. Any other element type fails with a ClassCastException in
     * getView.
     */
    public ZuZhiJiaGouTwoListOneAdapter(List list, Context context) {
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
        View view;
        ViewHolder holder;
        // Only a fresh row is inflated and searched. A recycled one brings its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list1_zuzhijiagou, null);
            holder.tv_bumenName = (TextView) view.findViewById(R.id.tv_bumenName);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.line = view.findViewById(R.id.line);
            holder.line_match = view.findViewById(R.id.line_match);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // With 5 rows, only position 4 shows line_match. Setting both views in both branches keeps
        // recycled rows correct.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
            holder.line_match.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.line_match.setVisibility(View.GONE);
        }
        holder.tv_bumenName.setText(list.get(position).getDepartment_name());
        // Adding "" makes a String, so setText does not treat a lone int as a resource id.
        holder.tv_number.setText(list.get(position).getCounts() + "");
        return view;
    }

    class ViewHolder {
        TextView tv_bumenName;
        TextView tv_number;
        View line_match;
        View line;
    }
}
