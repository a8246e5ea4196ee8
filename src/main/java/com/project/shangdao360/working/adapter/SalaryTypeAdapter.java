/*
 * Lists pay categories for a single-choice dialog, drawing the chosen state straight from each
 * bean's select flag. The adapter keeps no selection of its own, so to move the tick the caller
 * changes the flags in the shared list and calls notifyDataSetChanged.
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
import com.project.shangdao360.working.bean.SalaryTypeBean;

import java.util.List;

/**
 * Pay categories in dialog_salary_type; the one marked select (the current choice) shows a tick.
 */
public class SalaryTypeAdapter extends BaseAdapter {

    List<SalaryTypeBean.DataBean> list;
    Context context;

    public SalaryTypeAdapter(List<SalaryTypeBean.DataBean> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_salary_type, null);
        }
        SalaryTypeBean.DataBean bean = list.get(position);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
        tv_name.setText(bean.getMoney_category_name());
        // INVISIBLE rather than GONE keeps the tick's space, so names line up whether or not a row
        // is chosen; visibility is set in both cases so a recycled row drops an earlier tick.
        iv_select.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // The name colour follows the same flag, tabTextColor when chosen and textColor1
        // otherwise, and is set every time for the same recycling reason.
        tv_name.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.tabTextColor : R.color.textColor1));
        return convertView;
    }
}
