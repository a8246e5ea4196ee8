/*
 * Shows grant records as list rows: the user's photo, name, creation date, count, grant date,
 * receive date, whether items are recycled, and a colored status. getView recycles rows through a
 * ViewHolder stored in the row tag, then fills every field from one GrantRecordBean.DataBean.
 * Dates are formatted by DateFormat.changeDateTwo, and photos load through Picasso from a fixed
 * server image path plus the photo name.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.GrantRecordBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GrantRecordDoneReceiveAdapter extends BaseAdapter {

    Context context;
    List<GrantRecordBean.DataBean> list;

    /**
     * The list is kept by reference. Callers change it and then notify the adapter, and getCount
     * and getView read it directly.
     */
    public GrantRecordDoneReceiveAdapter(List list, Context context) {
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
        ViewHolder holder;
        // Only a null convertView inflates item_grant_record. Otherwise the holder saved in the
        // tag is reused, so each field below must be rewritten for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grant_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The record is read once and used for every field. Picasso shows the person icon while
        // loading and on failure. Because the target is the recycled icon view, a new request for
        // it replaces the old one.
        GrantRecordBean.DataBean dataBean = list.get(position);

        //图标
        Picasso.with(context)
                .load("http://file.example/php-oa/images/" + dataBean.getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.ivIocn);

        //名字
        holder.tvName.setText(dataBean.getGg_name());

        //时间
        holder.tvDate.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));

        //个数
        holder.number.setText(dataBean.getUser_grant_num() + "");

        //发放时间
        holder.grantDate.setText(DateFormat.changeDateTwo(dataBean.getGrant_time()));

        //接收时间
        if (dataBean.getReceive_time() != 0) {
            // A receive time of 0 is taken as not received, and the text is cleared when the
            // time is 0.
            String content = DateFormat.changeDateTwo(dataBean.getReceive_time());
            holder.receiveDate.setText(content);
        } else {
            holder.receiveDate.setText("");
        }

        //是否回收
        int gr_recycle = dataBean.getIs_recycle();
        // Only 0 and 1 set the recycle text. Any other value leaves whatever the recycled row last
        // showed.
        if (gr_recycle == 0) {
            holder.isRecycle.setText("不回收");
        }
        if (gr_recycle == 1) {
            holder.isRecycle.setText("回收");
        }

        //业务状态 0 待接收  1 已接受 2 已拒绝
        int gr_status = dataBean.getGr_status();
        // Statuses 0 and 1 use tabTextColor and status 2 uses red. Any other value matches no
        // case, so the text and color stay as the recycled row left them.
        switch (gr_status) {
            case 0:
                holder.tvStauts.setText("待接收");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                holder.tvStauts.setText("已接收");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                holder.tvStauts.setText("已拒绝");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.red));
                break;

        }
        return convertView;
    }


    /**
     * Filled by ButterKnife.bind through the matching ViewBinder. Every id here must exist in
     * item_grant_record or the bind call fails.
     */
    static class ViewHolder {
        @BindView(R.id.iv_iocn)
        CircleImageView ivIocn;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.isRecycle)
        TextView isRecycle;
        @BindView(R.id.grant_date)
        TextView grantDate;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.receive_date)
        TextView receiveDate;
        @BindView(R.id.tv_stauts)
        TextView tvStauts;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
