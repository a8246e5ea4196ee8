/*
 * Shows sign-in check records, one SignCheckBean.DataBean per row. Each row has the user's avatar,
 * user name, customer name, address and formatted creation time. Rows are recycled through a
 * ViewHolder kept in the row tag, and every field is bound again on each getView call.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.SignCheckBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SignCheckAdapter extends BaseAdapter {

    List<SignCheckBean.DataBean> list;
    Context context;

    /**
     * Stores the caller's list reference; later changes to that list appear after the host calls
     * notifyDataSetChanged.
     */
    public SignCheckAdapter(List list, Context context) {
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
        ViewHolder viewHolder = null;
        // A row is inflated only when the ListView has none to recycle; otherwise the cached
        // holder is taken from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // 将布局文件实例化为一个View对象
            convertView = inflater.inflate(R.layout.item_list_sign_check, null);
            viewHolder.iv_iocn = (CircleImageView) convertView
                    .findViewById(R.id.iv_iocn);
            viewHolder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            viewHolder.tv_clientName = (TextView) convertView
                    .findViewById(R.id.tv_clientName);
            viewHolder.tv_site = (TextView) convertView
                    .findViewById(R.id.tv_site);
            viewHolder.tv_date = (TextView) convertView
                    .findViewById(R.id.tv_date);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The avatar URL is the fixed image base path followed by user_photo. Picasso shows the
        // person icon while the image loads and also if the load fails.
        Picasso.with(context).load("http://images.example/php-oa/images/" + list.get(position).getUser_photo()).placeholder(R.mipmap.person).
                error(R.mipmap.person).into(viewHolder.iv_iocn);
        viewHolder.tv_name.setText(list.get(position).getUser_name());
        viewHolder.tv_clientName.setText(list.get(position).getCustomer_name());
        viewHolder.tv_site.setText(list.get(position).getAddress());
        // create_time is an int from the bean, turned into display text by
        // DateFormat.changeDateTwo.
        int create_time = list.get(position).getCreate_time();
        viewHolder.tv_date.setText(DateFormat.changeDateTwo(create_time));

        return convertView;
    }

    /**
     * Holds the five child views that are looked up once per inflated row.
     */
    class ViewHolder {
        public CircleImageView iv_iocn;
        public TextView tv_clientName;
        public TextView tv_date;
        public TextView tv_name;
        public TextView tv_site;


    }

}
