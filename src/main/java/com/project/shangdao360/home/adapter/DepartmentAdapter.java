/*
 * Binds a list of BumenBean2 users to rows showing a photo, the name, the department name, and a
 * selection tick taken from each item's isChecked flag. getView reuses rows through the ViewHolder
 * in the view's tag and sets each visible part on every bind. The adapter only reads the flags and
 * never changes them.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.BumenBean2;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter {

List<BumenBean2.DataBean.UsersBean>list;
Context context;

    /**
     * Keeps the caller's list itself. Its elements must be UsersBean, because they are read as
     * that type.
     */
    public DepartmentAdapter(List list, Context context){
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
    public View getView(int i, View convertview, ViewGroup viewGroup) {

        View view;
        ViewHolder holder;

        if (convertview == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_leader, null);
            holder = new ViewHolder();
            holder.iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);
            holder.iv_icon_manager = (ImageView) view.findViewById(R.id.iv_icon_manager);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_bumen = (TextView) view.findViewById(R.id.tv_bumen);
            holder.line = view.findViewById(R.id.line);
            holder.bottom_line = view.findViewById(R.id.bottom_line);
            holder.iv_radio = (ImageView) view.findViewById(R.id.iv_radio);
            holder.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
            view = convertview;
        }

        holder.tv_name.setText(list.get(i).getUser_name());
        String user_photo = list.get(i).getUser_photo();
        // The photo name is appended to the image server path; a null name gives a path ending in
        // null. The person image is shown while the load is pending and if it fails.
        Picasso.with(context).load("http://file.oa-demo.example/php-oa/images/" + user_photo).error(R.mipmap.person).placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_icon);

        // A department id of 0 clears the text, which also wipes a recycled row's old department
        // name.
        if (list.get(i).getDepartment_id() == 0) {
            holder.tv_bumen.setText("");
        } else {
            holder.tv_bumen.setText(list.get(i).getDepartment_name());
        }
        //判断是否是负责人
        if (list.get(i).getIs_manager() == 1) {
            // Overwritten each time a manager row is bound, so the stored name follows drawing
            // order, not list order.
            manager_name = list.get(i).getUser_name();
            holder.iv_icon_manager.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_icon_manager.setVisibility(View.INVISIBLE);
        }

        // bottom_line stays hidden on every row. Only the short line changes, and it is hidden
        // just on the last row, for example position 4 of 5.
        if (i == list.size() - 1) {
            holder.bottom_line.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }

        //负责人后面的小框
        if (list.get(i).getIsChecked() == 1) {
            holder.iv_radio.setImageResource(R.mipmap.wifi_selected);
        } else {
            holder.iv_radio.setImageResource(R.mipmap.wifi_no_select);
        }


        return view;
    }


    class ViewHolder {
        //头像,负责人,名字,部门
        CircleImageView iv_icon;
        ImageView iv_icon_manager;
        TextView tv_name, tv_bumen;
        //横线,和最底部的横线
        View line, bottom_line;
        //勾选的小图片
        ImageView iv_radio;
        //当裁剪部门页面,需要勾选部门。
        RelativeLayout rl_item;
    }

    /**
     * Holds the user name from the most recently bound row whose is_manager is 1; null until such
     * a row is drawn.
     */
    private String manager_name;
}
