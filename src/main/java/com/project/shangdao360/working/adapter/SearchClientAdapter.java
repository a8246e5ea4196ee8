/*
 * Lists customer search results with one row per bean showing the customer name and code. getItem
 * returns the bean, so the picker can read the chosen customer's other fields. The list belongs to
 * the caller and is held by reference.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.SearchClientResultBean;

import java.util.List;

/**
 * Rows of the inventory-customer picker: name and customer code.
 */
public class SearchClientAdapter extends BaseAdapter {
    List<SearchClientResultBean.DataBean> list;
    Context context;

    public SearchClientAdapter(List<SearchClientResultBean.DataBean> list, Context context) {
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
            // Rows are recycled without a holder, and both text views are looked up and set on
            // every bind, so no earlier customer's name or code remains.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_client, parent, false);
        }
        SearchClientResultBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getCustomer_name());
        ((TextView) convertView.findViewById(R.id.tv_code)).setText(bean.getCustomer_code());
        return convertView;
    }
}
