/*
 * Lists nearby places for a location search, with the first row standing for the current position.
 * Each row shows a name and an address from a SearchNearPoiBean. Row 0 instead shows the fixed
 * [当前位置] label with the address string passed to the constructor, and it is the only row whose
 * check mark is visible. Row views are reused through a holder kept in the view's tag.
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
import com.project.shangdao360.working.bean.SearchNearPoiBean;

import java.util.List;

/*

搜索建议的列表布局

 */
public class SearchNearPoiAdapter extends BaseAdapter {

    List<SearchNearPoiBean> list;
    Context context;
    /**
     * The text shown as row 0's address in place of that bean's own address.
     */
    String address;

    public SearchNearPoiAdapter(List list, Context context, String address) {
        this.list = list;
        this.context = context;
        this.address = address;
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
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        View view;
        ViewHolder holder;
        if (null == convertview) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_nearposition, null);
            /*
            对控件初始化
             */
            holder.tv_poiName = (TextView) view.findViewById(R.id.tv_poiName);
            holder.tv_detailLocation = (TextView) view.findViewById(R.id.tv_detailLocation);
            holder.iv_sure = (ImageView) view.findViewById(R.id.iv_sure);
            view.setTag(holder);
        } else {
            view = convertview;
            holder = (ViewHolder) view.getTag();
        }


        // Every row first gets its bean's text so a recycled view drops an earlier row's labels;
        // row 0 then overwrites both.
        holder.tv_poiName.setText(list.get(position).getName());
        holder.tv_detailLocation.setText(list.get(position).getAddress());
        if (position==0){
            holder.tv_poiName.setText("[当前位置]");
            holder.tv_detailLocation.setText(address);
            holder.iv_sure.setVisibility(View.VISIBLE);
        }else {
            // Setting INVISIBLE on every other row hides a mark left over when row 0's view is
            // reused, and it keeps the icon's space in the layout.
            holder.iv_sure.setVisibility(View.INVISIBLE);
        }

        return view;
    }


    class ViewHolder {
        public ImageView iv_sure;// 当前位置 item 显示的对勾
        public TextView tv_detailLocation;//Poi 详细地址
        public TextView tv_poiName;//Poi 名
    }
}
