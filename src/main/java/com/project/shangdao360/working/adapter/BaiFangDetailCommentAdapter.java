/*
 * Adapter that draws each comment row from the CommentBean at the same list position, using a view
 * holder so a recycled row reuses its four looked-up views. Because the list is held by reference,
 * getCount and getView always read its current contents, and the caller's changes show once
 * notifyDataSetChanged redraws.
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
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.BaiFangDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Comments on a client visit record: avatar, name, time and text of each comment.
 */
public class BaiFangDetailCommentAdapter extends BaseAdapter {
    List<BaiFangDetailBean.DataBean.CommentBean> list;
    Context context;

    /**
     * The caller's list is kept, not copied; it changes it in place and calls
     * notifyDataSetChanged.
     */
    public BaiFangDetailCommentAdapter(List<BaiFangDetailBean.DataBean.CommentBean> list, Context context) {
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
        // The holder is created only with a freshly inflated row and stored as its tag, so a
        // recycled convertView always carries one and the cast in the else branch holds.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_baifang_comment, parent, false);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaiFangDetailBean.DataBean.CommentBean bean = list.get(position);
        // Calling into on a recycled ImageView makes Picasso drop the request still pending for
        // the row's previous comment, so an old avatar cannot land on this row.
        Picasso.with(context).load("http://files.oa-app.example/php-oa/images/" + bean.getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.iv_icon);
        holder.tv_name.setText(bean.getUser_name());
        // A create_time of 0 is treated as missing and shows an empty date instead of being
        // formatted.
        holder.tv_date.setText(bean.getCreate_time() == 0 ? "" : DateFormat.changeDate(bean.getCreate_time()));
        holder.tv_content.setText(bean.getComment_contents());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_date;
        TextView tv_content;
    }
}
