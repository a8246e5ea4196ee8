/*
 * Shows goods handouts as ListView rows built from GoodsReceiveBean.DataBean records. Each row
 * gets the user's photo through Picasso, a name, the formatted creation date, the granted
 * quantity, a recycle label and a coloured status. Row views are bound once with ButterKnife into
 * a ViewHolder kept in the view tag and reused on later calls.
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
import com.project.shangdao360.working.bean.GoodsReceiveBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsReceiveAdapter extends BaseAdapter {
    List<GoodsReceiveBean.DataBean> list;
    Context context;

    public GoodsReceiveAdapter(List list, Context context) {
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
    public View getView(int position, View convertview, ViewGroup viewGroup) {

        ViewHolder holder;
        // Only a fresh row is inflated and bound; a reused row already carries its holder as the
        // tag.
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.item_goods_receive, null);
            holder = new ViewHolder(convertview);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        GoodsReceiveBean.DataBean bean = list.get(position);
        // The photo name is appended to a fixed image path, and the person image shows while
        // loading and when loading fails.
        Picasso.with(context)
                .load("http://files.example/php-oa/images/" + bean.getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.ivIocn);
        holder.tvName.setText(bean.getGg_name());
        holder.tvDate.setText(DateFormat.changeDateTwo(bean.getCreate_time()));
        // Concatenating with an empty string turns the number into text. Passing the int directly
        // would make setText treat it as a string resource id.
        holder.number.setText(bean.getUser_grant_num() + "");

        // Is_recycle values 0 and 1 map to the labels for not recycled and recycled.
        int recycle = bean.getIs_recycle();
        if (recycle == 0) {
            holder.isRecycle.setText("不回收");
        }
        if (recycle == 1) {
            holder.isRecycle.setText("回收");
        }

        int status = bean.getGr_status();
        // Status 0 (pending) and 1 (received) use tabTextColor, and 2 (refused) uses red. The
        // colour is set in each case so that a reused row does not keep its previous colour.
        switch (status){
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

        return convertview;
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled through
     * ButterKnife.bind in the constructor.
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
