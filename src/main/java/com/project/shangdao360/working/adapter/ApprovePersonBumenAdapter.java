/*
 * Backs a list of ApprovePersonBumenBean rows, with count, items and ids taken straight from the
 * list by position. getView inflates item_list2_approve_person and caches its iv_icon, tv_name and
 * tv_bumen views in a ViewHolder kept in the row's tag. It then returns the row with those views
 * as the layout defines them.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.ApprovePersonBumenBean;
import com.project.shangdao360.working.bean.WorkingGridviewBean;

import java.util.List;

public class ApprovePersonBumenAdapter extends BaseAdapter {
    Context context;
    private List<WorkingGridviewBean> list2;
    List<ApprovePersonBumenBean> list;

    /**
     * The raw List is stored without copying, so changes the caller makes appear once the list is
     * redrawn.
     */
    public ApprovePersonBumenAdapter(List list, Context context) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row brings its holder in the tag, so the three views are looked up only when
        // a row is first inflated.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list2_approve_person, null);

            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_bumen = view.findViewById(R.id.tv_bumen);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_bumen;
    }
}
