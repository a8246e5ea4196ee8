/*
 * Binds each join request in the list to a row through a view holder: requester name, mobile and
 * position on one line, request date, a status label and the avatar. Every field, including the
 * avatar, is set again on each bind, so a recycled row shows nothing of the request it held
 * before.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.JoinApproveBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Requests to join the team: who asks, mobile and position, when, and the decision so far.
 */
public class JoinApproveAdapter extends BaseAdapter {
    List<JoinApproveBean.DataBean> list;
    Context context;

    public JoinApproveAdapter(List<JoinApproveBean.DataBean> list, Context context) {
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_join_approve, parent, false);
            holder.iv_photo = convertView.findViewById(R.id.iv_join_photo);
            holder.tv_name = convertView.findViewById(R.id.tv_join_name);
            holder.tv_info = convertView.findViewById(R.id.tv_join_info);
            holder.tv_date = convertView.findViewById(R.id.tv_join_date);
            holder.tv_state = convertView.findViewById(R.id.tv_join_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JoinApproveBean.DataBean bean = list.get(position);
        holder.tv_name.setText(bean.getAskfor_user_name());
        // Mobile and position are joined by four spaces. A null position leaves just the mobile
        // and the spaces, where concatenation would otherwise print null.
        holder.tv_info.setText(bean.getMobile() + "    " + (bean.getUser_position() == null ? "" : bean.getUser_position()));
        // A create_time of 0 counts as unset and gives an empty date.
        holder.tv_date.setText(bean.getCreate_time() == 0 ? "" : DateFormat.changeDateTwo(bean.getCreate_time()));
        // same wording as the detail screen: 1 agreed, 2 refused, otherwise waiting
        if (bean.getEa_status() == 1) {
            holder.tv_state.setText("已同意");
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.tabTextColor));
        } else if (bean.getEa_status() == 2) {
            holder.tv_state.setText("已拒绝");
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.tv_state.setText("待审批");
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.tabTextColor));
        }
        // With no photo, the row cancels any Picasso load still pending for this ImageView, which
        // may belong to the request the recycled row showed before. Without that, a late image
        // could replace the default avatar set next.
        if (TextUtils.isEmpty(bean.getUser_photo())) {
            Picasso.with(context).cancelRequest(holder.iv_photo);
            holder.iv_photo.setImageResource(R.mipmap.person);
        } else {
            // When a photo name exists, it is appended to a fixed image path, and placeholder and
            // error fall back to the person icon.
            Picasso.with(context).load("http://file.example/php-oa/images/" + bean.getUser_photo())
                    .placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_photo);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_photo;
        TextView tv_name;
        TextView tv_info;
        TextView tv_date;
        TextView tv_state;
    }
}
