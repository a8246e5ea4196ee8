/*
 * Supplies grid cells for a list of GridViewFuncationBean items: getCount, getItem and getItemId
 * read the list directly, and getView inflates item_gv_funcation once per cell, caching its icon
 * and name views in a ViewHolder stored as the view's tag.
 */
package com.project.shangdao360.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.message.bean.GridViewFuncationBean;

import java.util.List;

public class GridViewFuncationAdapter extends BaseAdapter {

    Context context;
    List<GridViewFuncationBean> list;

    /**
     * The raw List is stored unchecked and not copied, so the caller's later changes are what
     * getCount and getItem see.
     */
    public GridViewFuncationAdapter(List list, Context context) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a fresh cell is inflated and looked up; a recycled cell gets its cached holder back
        // through getTag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_gv_funcation, null);
            holder.iv_funcationIcon = convertView.findViewById(R.id.iv_funcationIcon);
            holder.tv_funcationName = convertView.findViewById(R.id.tv_funcationName);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }
    /**
     * Holds the icon and name views found at inflation so reuse needs no findViewById.
     */
    class ViewHolder{
        ImageView iv_funcationIcon;
        TextView tv_funcationName;
    }
}
