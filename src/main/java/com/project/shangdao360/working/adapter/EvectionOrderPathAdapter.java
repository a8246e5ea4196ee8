/*
 * Lists each leg of one business trip, one row per leg, numbered from 1 and showing destination,
 * start and end time as received, and length in days. Rows are inflated once and reuse their child
 * views through a ViewHolder stored as the view's tag.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.Business_tripBean;

import java.util.List;

public class EvectionOrderPathAdapter extends BaseAdapter {

    /**
     * Trip legs in display order; the list is kept, not copied, and read on every call.
     */
    List<Business_tripBean> list;
    Context context;

    public EvectionOrderPathAdapter(List<Business_tripBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow slots, not legs.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_evection_order_path, null);
            holder.tv_pathNumber = view.findViewById(R.id.tv_pathNumber);
            holder.tv_site = view.findViewById(R.id.tv_site);
            holder.tv_startTime = view.findViewById(R.id.tv_startTime);
            holder.tv_endTime = view.findViewById(R.id.tv_endTime);
            holder.tv_longtime = view.findViewById(R.id.tv_longtime);
            holder.tv_long = view.findViewById(R.id.tv_long);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The label is 行程 plus the 1-based index; e.g. position 0 shows 行程1 (trip 1).
        holder.tv_pathNumber.setText("行程"+(position+1));
        holder.tv_site.setText(list.get(position).getTrip_to());
        // Times are shown whole, not cut to their first 10 characters.
        holder.tv_startTime.setText(list.get(position).getStart_time());
        holder.tv_endTime.setText(list.get(position).getEnd_time());
        // Day count with 天 appended; e.g. days "2" shows 2天.
        holder.tv_long.setText(list.get(position).getDays()+"天");
        return view;
    }

    class ViewHolder {
        public TextView tv_pathNumber;
        public TextView tv_site;
        public TextView tv_startTime;
        public TextView tv_endTime;
        public TextView tv_longtime;
        public TextView tv_long;
    }
}
