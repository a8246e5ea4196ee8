/*
 * Binds a list of area entries to rows that each show one area name, reusing recycled row views
 * through a holder kept in the view tag.
 */
package com.project.shangdao360.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.bean.CityNameBean;

import java.util.List;

public class CityNameAdapter extends BaseAdapter {
    List<CityNameBean.DataBean> list;
    Context context;
    /**
     * The raw List is stored as is, so its elements must be CityNameBean.DataBean or getView fails
     * on the cast; later changes to the list appear after the adapter is refreshed.
     */
    public CityNameAdapter(List list, Context context) {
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int posion, View convertview, ViewGroup viewGroup) {
        ViewHolder holder;
        // The layout is inflated and its TextView looked up only for a new row; recycled rows
        // reuse the holder found in the tag.
        if(convertview == null){
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_city, null);
            holder.tv_cityName = convertview.findViewById(R.id.tv_cityName);
            convertview.setTag(holder);
        }else{
            holder = (ViewHolder) convertview.getTag();
        }
        holder.tv_cityName.setText(list.get(posion).getArea_name());
        return convertview;
    }

    class ViewHolder{
        TextView tv_cityName;
    }
}
