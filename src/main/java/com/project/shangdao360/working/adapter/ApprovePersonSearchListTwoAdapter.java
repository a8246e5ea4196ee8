/*
 * Binds search results to rows, one per entry of the list it is given, with the position doubling
 * as item id. Each row loads the user's photo by appending the photo name to a fixed image path
 * and shows the user name.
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
import com.project.shangdao360.working.bean.ApprovePersonSearchListTwoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * People found by the approver search: photo and name.
 */
public class ApprovePersonSearchListTwoAdapter extends BaseAdapter {

    List<ApprovePersonSearchListTwoBean.DataBean> list;
    Context context;

    public ApprovePersonSearchListTwoAdapter(List<ApprovePersonSearchListTwoBean.DataBean> list, Context context) {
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
        // No view holder is kept, so both child views are looked up again on every bind, and
        // recycled rows are rebound in full.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approve_person_search, null);
        }
        ApprovePersonSearchListTwoBean.DataBean bean = list.get(position);
        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        // Placeholder and error both use the person icon, so an empty or failing photo name still
        // shows a default avatar.
        Picasso.with(context).load("http://files.example/php-oa/images/" + bean.getUser_photo())
                .placeholder(R.mipmap.person).error(R.mipmap.person).into(iv_icon);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getUser_name());
        return convertView;
    }
}
