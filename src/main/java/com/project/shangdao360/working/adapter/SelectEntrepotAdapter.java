/*
 * Lists warehouse search results with one row per bean showing the warehouse name and address.
 * getItem returns the bean, so the picker can take the chosen warehouse's fields. The caller's
 * list is held by reference and read at each bind.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.SearchCangkuResultBean;

import java.util.List;

/**
 * Rows of the warehouse picker: warehouse name and address.
 */
public class SelectEntrepotAdapter extends BaseAdapter {
    List<SearchCangkuResultBean.DataBean> list;
    Context context;

    public SelectEntrepotAdapter(List<SearchCangkuResultBean.DataBean> list, Context context) {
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
            // The row is inflated against the parent without being attached, so it gets the list's
            // layout parameters. A recycled row is reused, and both of its texts are overwritten
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_entrepot, parent, false);
        }
        SearchCangkuResultBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getStore_name());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(bean.getAddress());
        return convertView;
    }
}
