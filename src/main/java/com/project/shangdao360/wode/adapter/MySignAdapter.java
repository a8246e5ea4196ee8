/*
 * Shows a list of MySignBean.DataBean entries; each row holds the user name, the customer name,
 * the address, and create_time formatted by DateFormat.changeDateFour. For each new row, getView
 * inflates item_list_mysign and looks up its views once, keeping them in a ViewHolder stored as
 * the view's tag. It reuses that holder when a recycled view is passed in.
 */
package com.project.shangdao360.wode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.wode.bean.MySignBean;

import java.util.List;

public class MySignAdapter extends BaseAdapter {

    List<MySignBean.DataBean> list;
    Context context;

    /**
     * The caller's list is stored as is; its size is the row count, and positions index it
     * directly.
     */
    public MySignAdapter(List list, Context context) {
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
        ViewHolder viewHolder=null;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_list_mysign,null);
            viewHolder.iv_sign=(ImageView)convertView.findViewById(R.id.iv_sign);
            viewHolder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
            viewHolder.tv_clientName=(TextView)convertView.findViewById(R.id.tv_clientName);
            viewHolder.tv_site=(TextView)convertView.findViewById(R.id.tv_site);
            viewHolder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Every field is read from the entry at this position on each call, so a recycled row
        // shows the current entry's values, not those of the entry it showed before.
        viewHolder.tv_name.setText(list.get(position).getUser_name());
        viewHolder.tv_clientName.setText(list.get(position).getCustomer_name());
        viewHolder.tv_site.setText(list.get(position).getAddress());


        int create_time = list.get(position).getCreate_time();
        String time = DateFormat.changeDateFour(create_time);
        viewHolder.tv_time.setText(time);
        return convertView;
    }

    class ViewHolder{
        TextView tv_name,tv_clientName,tv_site,tv_time;
        ImageView iv_sign;
    }
}
