/*
 * Shows grant records that are still pending as list rows: photo, name, creation date, count,
 * recycle setting and a colored status. Unlike GrantRecordDoneReceiveAdapter, it inflates
 * item_grant_unreceive and writes no grant or receive dates. Rows are recycled through a
 * ViewHolder kept in each row's tag, and getView rewrites every shown field from one
 * GrantRecordBean.DataBean.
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

public class GrantRecordUnReceiveAdapter extends BaseAdapter {

    Context context;
    List<GrantRecordBean.DataBean> list;

    /**
     * Stores the caller's list without copying. The adapter must be notified after that list
     * changes.
     */
    public GrantRecordUnReceiveAdapter(List list, Context context) {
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
        // A new row is inflated and bound only when none is offered for reuse. A reused row keeps
        // its old texts until they are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grant_unreceive, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // One record feeds every field. The photo URL is the fixed server image path plus the
        // user's photo name, with the person icon as placeholder and error image.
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

        //是否回收
        int gr_recycle = dataBean.getIs_recycle();
        // Values other than 0 and 1 set no text, so a recycled row keeps its previous recycle
        // label.
        if (gr_recycle == 0) {
            holder.isRecycle.setText("不回收");
        }
        if (gr_recycle == 1) {
            holder.isRecycle.setText("回收");
        }

        //业务状态 0 待接收  1 已接受 2 已拒绝
        int gr_status = dataBean.getGr_status();
        // Status 2 alone is red, and 0 and 1 share tabTextColor. An unknown status leaves both
        // text and color unchanged.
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
     * An inner, not static, class, so each holder also refers to its adapter. Its fields are set
     * by ButterKnife from ids in item_grant_unreceive.
     */
    class ViewHolder {
        @BindView(R.id.iv_iocn)
        CircleImageView ivIocn;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.recyle)
        TextView recyle;
        @BindView(R.id.isRecycle)
        TextView isRecycle;
        @BindView(R.id.tv_stauts)
        TextView tvStauts;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
