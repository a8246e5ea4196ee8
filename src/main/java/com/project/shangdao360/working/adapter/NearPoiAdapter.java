/*
 * Fills a list of nearby places where row 0 stands for the current position. That row shows a
 * fixed label, the address given to the constructor and a visible confirmation icon. Every other
 * row shows its item's name and address with the icon hidden.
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
import com.project.shangdao360.working.bean.NearPoiBean;

import java.util.List;

//附近位置列表条目，第一条为当前位置
public class NearPoiAdapter extends BaseAdapter {
    List<NearPoiBean> list;
    Context context;
    /**
     * Displayed in row 0 in place of that item's own address.
     */
    String address;

    public NearPoiAdapter(List list, Context context, String address) {
        this.list = list;
        this.context = context;
        this.address = address;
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
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_nearposition, null);
            //初始化操作
            holder.tv_poiName = view.findViewById(R.id.tv_poiName);//标题
            holder.tv_detailLocation = view.findViewById(R.id.tv_detailLocation);//地址
            holder.iv_sure = view.findViewById(R.id.iv_sure);//确认
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // These are written for every row and then overwritten for row 0, so item 0's own name and
        // address are never shown. Item 0 must still exist because list.get(0) runs first.
        holder.tv_poiName.setText(list.get(i).getName());//标题
        holder.tv_detailLocation.setText(list.get(i).getAddress());//地址

        if (i == 0) {
            holder.tv_poiName.setText("[当前位置]");//标题
            holder.tv_detailLocation.setText(address);//地址
            holder.iv_sure.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space so rows align. Setting it here also clears the icon
            // on a row recycled from position 0.
            holder.iv_sure.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    class ViewHolder {
        public TextView tv_poiName;//标题
        public TextView tv_detailLocation;//地址
        public ImageView iv_sure;//确认
    }

}
