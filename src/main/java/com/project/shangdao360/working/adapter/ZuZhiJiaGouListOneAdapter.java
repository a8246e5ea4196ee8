/*
 * Feeds a list widget from a list of ZuzhiJiaGouBean.DataBean.DepartmentsBean rows, showing each
 * row's getDepartment_name and getCounts values. The constructor stores the caller's list and
 * context. getCount, getItem and getView all index that same list by position. getView reuses
 * recycled row views through a ViewHolder kept as the view's tag, and swaps two divider views so
 * the last row differs from the others.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.WorkingGridviewBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;

import java.util.List;

/**
 * 人数$counts
 */
public class ZuZhiJiaGouListOneAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor, not copied, so the adapter sees later changes made
     * to the caller's list.
     */
    List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list;
    Context context;
    private List<WorkingGridviewBean> list2;

    /**
     * Precondition: the list must hold only DepartmentsBean elements. The raw List parameter
     * accepts any list, and a wrong element type shows up only as a ClassCastException inside
     * getView.
     */
    public ZuZhiJiaGouListOneAdapter(List list, Context context) {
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
        // The id is just the position, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Children are inflated and looked up only for a fresh row. A recycled convertView already
        // carries its ViewHolder in its tag, which avoids repeated findViewById searches.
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
        // Both branches set both dividers, because a recycled view keeps whatever visibility it
        // last had. With 3 rows, position 2 shows line_match and hides line, while positions 0 and
        // 1 do the reverse.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
            holder.line_match.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.line_match.setVisibility(View.GONE);
        }
        holder.tv_bumenName.setText(list.get(position).getDepartment_name());
        // Concatenating "" turns the value into a String, so setText shows it as text instead of
        // reading a lone int as a string resource id.
        holder.tv_number.setText(list.get(position).getCounts() + "");
        return view;
    }

    /**
     * Caches the row's child views so a recycled row can be rebound without searching its layout
     * again.
     */
    class ViewHolder {
        TextView tv_bumenName;
        TextView tv_number;
        View line_match;
        View line;
    }
}
