/*
 * Draws members found by a name search as rows with a name and a check mark. The caller keeps the
 * list and flips each member's isChecked, then calls notifyDataSetChanged to redraw the marks.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.bean.SearchResultDepartmentEmployeeBean;

import java.util.List;

/**
 * Members found by a name search in the people pickers; the picked ones (isChecked 1) are marked.
 * getItem returns the member.
 */
public class SearchResultDepartmentEmployeeAdapter extends BaseAdapter {
    List<SearchResultDepartmentEmployeeBean.DataBean> list;
    Context context;

    public SearchResultDepartmentEmployeeAdapter(List<SearchResultDepartmentEmployeeBean.DataBean> list, Context context) {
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
        // Rows are reused when the list offers one; otherwise the name-and-check layout is
        // inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_name_check, parent, false);
        }
        SearchResultDepartmentEmployeeBean.DataBean bean = list.get(position);
        // The views are looked up on every call, since no holder is kept in the row.
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        ImageView iv_check = convertView.findViewById(R.id.iv_check);
        tv_name.setText(bean.getUser_name());
        // Only isChecked 1 shows the selected mark; 0 or any other value shows the unselected one,
        // which also resets a recycled row.
        iv_check.setImageResource(bean.getIsChecked() == 1 ? R.mipmap.wifi_selected : R.mipmap.wifi_no_select);
        return convertView;
    }
}
