/*
 * Draws one stock row per NewGoodsStore: the goods name, its price text and the stored warehouse
 * lines. All three views are looked up and reset on every bind, since no holder is kept.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.NewGoodsStore;

import java.util.List;

/**
 * Rows of the stock list: goods name, cost price and one "warehouse: count" line per warehouse.
 */
public class GoodsStoreAdapter extends BaseAdapter {
    List<NewGoodsStore> list;
    Context context;

    public GoodsStoreAdapter(List<NewGoodsStore> list, Context context) {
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
            // Inflating with the parent but not attaching keeps the layout's size parameters for
            // each row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_store, parent, false);
        }
        // A null store_name becomes an empty string, since calling trim on null would throw. trim
        // strips every leading and trailing whitespace character, not only the final break.
        NewGoodsStore bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(bean.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(bean.getGoods_price());
        // The warehouse lines end in a line break; trim drops the last one.
        ((TextView) convertView.findViewById(R.id.tv_store)).setText(bean.getStore_name() == null ? "" : bean.getStore_name().trim());
        return convertView;
    }
}
