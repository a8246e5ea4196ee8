/*
 * Lists leave types by name for a popup, with getItem handing back the whole bean so a click
 * handler can read its other fields. getView sets only the type name, so any other view state in a
 * recycled row is left as it was.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.PopLeaveTypeBean;

import java.util.List;

/**
 * Rows of the leave-type popup: the type name and an icon that LeaveActivity marks when tapped.
 */
public class PopLeaveTypeAdapter extends BaseAdapter {

    List<PopLeaveTypeBean.DataBean> list;
    Context context;

    public PopLeaveTypeAdapter(List<PopLeaveTypeBean.DataBean> list, Context context) {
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
        // Rows are recycled without a holder, so the name view is looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_leave_type, null);
        }
        TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        // The text always comes from the bean at the current position, so a reused row shows only
        // its new type.
        tv_type.setText(list.get(position).getAfl_type_name());
        return convertView;
    }
}
