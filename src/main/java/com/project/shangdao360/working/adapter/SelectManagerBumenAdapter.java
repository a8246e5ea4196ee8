/*
 * Fills a list of users with rows showing a photo, the user's name and the department name. The
 * photo is loaded by Picasso, with the person icon shown both while it loads and if loading fails.
 * getView reuses inflated rows through a ViewHolder kept in the row's tag and rebinds every view
 * from the list at that position, so the list passed in is read live on each call.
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
import com.project.shangdao360.working.bean.BumenBean2;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectManagerBumenAdapter extends BaseAdapter {

    /**
     * The constructor takes a raw List, so the elements are not checked; each one must be a
     * UsersBean for getView's getters to work.
     */
    List<BumenBean2.DataBean.UsersBean> list;
    Context context;
    private String manager_name;//部门负责人和主管的名字

    public SelectManagerBumenAdapter(List list, Context context) {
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
        // The position is used as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with a null parent, so the root layout params in
            // item_list2_zuzhijiagou are not applied against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list2_zuzhijiagou, null);
            viewHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
            viewHolder.iv_jiantou = convertView.findViewById(R.id.iv_jiantou);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_bumen = convertView.findViewById(R.id.tv_bumen);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.bottom_line = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //头像
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(position).getUser_photo())
                .placeholder(R.mipmap.person).error(R.mipmap.person)
                .into(viewHolder.iv_icon);
        viewHolder.tv_name.setText(list.get(position).getUser_name());
        viewHolder.tv_bumen.setText(list.get(position).getDepartment_name());
        // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout stays the same.
        viewHolder.iv_jiantou.setVisibility(View.INVISIBLE);
        // Both branches set both views because a recycled row may still carry the other state. For
        // example, with 3 users, positions 0 and 1 show line and position 2 shows bottom_line.
        if (position == list.size() - 1) {
            viewHolder.bottom_line.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.bottom_line.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        ImageView iv_icon;
        ImageView iv_jiantou;
        ImageView iv_icon_manager;
        TextView tv_name;
        TextView tv_bumen;
        View line;
        View bottom_line;
    }
}
