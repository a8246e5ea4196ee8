/*
 * Lists the team's departments for picking a parent department, showing each name with indentation
 * that mirrors its level in the tree. getItem hands back the DepartmentsBean itself, so the caller
 * gets the chosen department object.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.NewZuZhiJiaGouBean;

import java.util.List;

/**
 * 选择上级职称/部门: the departments of the team, each indented one full-width space per level
 * below the top (as in NewZuZhiJiaGouAdapter); getItem returns the department.
 */
public class BeforeZhiChengAdapter extends BaseAdapter {
    List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> list;
    Context context;

    public BeforeZhiChengAdapter(List<NewZuZhiJiaGouBean.DataBean.DepartmentsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list arrives from the caller's intent or a request that may not have answered yet.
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
            // Inflated with the parent and false, so the row keeps its layout's size parameters
            // while the list view adds it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_before_zhicheng, parent, false);
        }
        NewZuZhiJiaGouBean.DataBean.DepartmentsBean bean = list.get(position);
        // One full-width space per level above 1: lev 1 gets no indent and lev 3 gets two spaces.
        // A lev of 0 or below also gets none, since the loop never runs.
        StringBuilder retract = new StringBuilder();
        for (int i = 1; i < bean.getLev(); i++) {
            retract.append("　");
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(retract + bean.getDepartment_name());
        return convertView;
    }
}
