/*
 * Feeds a list of SelectShangpinBean.DataBean items to a list widget, one row per item. Rows are
 * recycled, and each row carries a ViewHolder in its tag. getView fills each row's picture, a name
 * line, the last price, the count, the unit, and a background color that marks selection. The list
 * is kept by reference, and getCount, getItem and getView read it on every call.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.shangdao360.R;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.util.ImageLoaderUtil;
import com.project.shangdao360.working.bean.SelectShangpinBean;

import java.util.List;

/**
 * 选择商品的adapter
 */

public class GoodsSelectAdapter extends BaseAdapter {

    Context context;
    List<SelectShangpinBean.DataBean> list;

    /**
     * The list is stored, not copied, so the caller must call notifyDataSetChanged after changing
     * it for rows and counts to follow.
     */
    public GoodsSelectAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

   boolean bool;
    public void isShowEntrepotNameAndNumber(boolean bool){
        this.bool = bool;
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
        // The row id is just the position, so ids follow list order and shift when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a null convertView inflates and binds a new row. A recycled row brings its holder
        // back through getTag, so every field below must be set on each call or it shows an
        // earlier item's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty image path cancels any pending load on this recycled ImageView before
        // the default picture is set. Without that, an earlier row's image could finish later and
        // overwrite it.
        if (list.get(position).getGoods_img()==null||list.get(position).getGoods_img().equals("")){
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_goods);
            holder.iv_goods.setImageDrawable(context.getResources().getDrawable(R.drawable.default_image));
        }else {
            /**
             * 加载商品图片
             */
            ImageLoader.getInstance().displayImage(list.get(position).getGoods_img(), holder.iv_goods, ImageLoaderUtil.getRadiusImageLoaderOptions(10));
        }
        // Name, spec and model are joined with single spaces. A null part shows as the text null.
        holder.tvName.setText(list.get(position).getGoods_name() + " " + list.get(position).getGoods_spec() + " " + list.get(position).getGoods_model());
        // A last price of exactly 0.0 shows blank rather than a formatted zero. For example, 0.0
        // gives an empty text, while 12.5 goes through DoubleUtil.format.
        if(list.get(position).getLast_goods_price() != 0.0){
            holder.tv_last_price.setText(DoubleUtil.format(list.get(position).getLast_goods_price()));
        }else {
            holder.tv_last_price.setText("");
        }

        // isSelect equal to 1 gives the tabTextColor background. Any other value, including 0,
        // gives textColor4.
        if (list.get(position).getIsSelect() == 1) {
            holder.lay_coutent.setBackgroundColor(context.getResources().getColor(R.color.tabTextColor));
        } else {
            holder.lay_coutent.setBackgroundColor(context.getResources().getColor(R.color.textColor4));
        }
        // The count is concatenated with an empty string first, so the String form of
        // DoubleUtil.format is the one called.
        holder.number.setText(DoubleUtil.format(list.get(position).getGoods_count()+""));
        holder.good_unit.setText(list.get(position).getLast_goods_unit());
        return convertView;
    }

    /**
     * These fields are filled by ButterKnife.bind through the matching ViewBinder. Each id must
     * exist in item_goods_select or binding fails when a row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.lay_coutent)
        LinearLayout lay_coutent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_last_price)
        TextView tv_last_price;
        @BindView(R.id.ll_entrepot)
        LinearLayout llEntrepot;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.iv_goods)
        ImageView iv_goods;
        @BindView(R.id.good_unit)
        TextView good_unit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
