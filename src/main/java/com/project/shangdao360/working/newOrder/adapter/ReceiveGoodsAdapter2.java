/*
 * Binds the same scanned goods records to RecyclerView rows, with the child view lookups done once
 * in each holder's constructor. Image, name and price are shown as in the ListView adapter of this
 * package. The differences are that the unit prefers last_goods_unit over unit, the count comes
 * from unit_count, and the line total is unit_count times unit_price. The price text still comes
 * from last_goods_price or the preset level, so the total need not equal the count times the price
 * shown.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.shangdao360.R;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.ImageLoaderUtil;
import com.project.shangdao360.working.bean.ScanResultBean;

import java.util.List;

public class ReceiveGoodsAdapter2 extends RecyclerView.Adapter<ReceiveGoodsAdapter2.MyViewHolder> {
    private Context mContext;
    List<ScanResultBean.DataBean> mDatas;
    /**
     * Each onCreateViewHolder call overwrites this, so it only ever refers to the most recently
     * inflated row.
     */
    View view;

    public ReceiveGoodsAdapter2(List<ScanResultBean.DataBean> list_scan_result, Context mContext) {
        this.mDatas = list_scan_result;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's root params without
        // adding the view; RecyclerView attaches the view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_result, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder vh, final int position) {
        // 根据position得到对应位置的数据实体
        ScanResultBean.DataBean item = mDatas.get(position);

        // 显示商品图片
        if (item.getGoods_img() != null && !item.getGoods_img().equals("")) {
            // 相对路径补全为完整地址
            String url_image = item.getGoods_img();
            // Text containing http is used as is; any other text is treated as relative and
            // prefixed with the fixed file host.
            if (!url_image.contains("http")) {
                url_image = "http://files.example/" + item.getGoods_img();
            }

            ImageLoader.getInstance().displayImage(url_image, vh.iv_goods, ImageLoaderUtil.getRadiusImageLoaderOptions(10));
        } else {
            // Cancelling stops a still-pending load for this holder's earlier item from later
            // overwriting the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(vh.iv_goods);
            vh.iv_goods.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_image));
        }
        vh.tv_name.setText(item.getGoods_name() + " " + item.getGoods_model() + " " + item.getGoods_spec());
        // A non-empty last unit overrides the record's base unit; a null or empty one falls back
        // to getUnit.
        if (item.getLast_goods_unit() != null && item.getLast_goods_unit().length() > 0) {
            vh.tv_unit.setText(item.getLast_goods_unit());
        } else {
            vh.tv_unit.setText(item.getUnit());
        }
        // A zero count shows as blank, so a row with no count reads empty instead of 0.
        if (item.getUnit_count() != 0.0) {
            vh.tv_number.setText(DoubleUtil.format("" + item.getUnit_count()));
        } else {
            vh.tv_number.setText("");
        }

        // 显示单价 如果该商品已添加过 默认显示添加过的单价
        vh.tv_price.setTextColor(mContext.getResources().getColor(R.color.textColor1));
        if (item.getLast_goods_price() != 0.0) {
            vh.tv_price.setText(DoubleUtil.format("" + item.getLast_goods_price()));
        } else {
            String price = "";
            // Only levels 0 to 6 match, and any other value keeps price empty. Each getter reached
            // must return non-null text, because equals is called on its result.
            switch (MyApplication.preset_price) {
                case 0:
                    price = item.getGoods_price().equals("0") ? "" : item.getGoods_price();
                    break;
                case 1:
                    price = item.getGoods_price1().equals("0") ? "" : item.getGoods_price1();
                    break;
                case 2:
                    price = item.getGoods_price2().equals("0") ? "" : item.getGoods_price2();
                    break;
                case 3:
                    price = item.getGoods_price3().equals("0") ? "" : item.getGoods_price3();
                    break;
                case 4:
                    price = item.getGoods_price4().equals("0") ? "" : item.getGoods_price4();
                    break;
                case 5:
                    price = item.getGoods_price5().equals("0") ? "" : item.getGoods_price5();
                    break;
                case 6:
                    price = item.getGoods_price6().equals("0") ? "" : item.getGoods_price6();
                    break;
            }
            // This catches zero written in other forms, such as 0.00, which slips past the string
            // test. Non-numeric text throws NumberFormatException here.
            if (price.isEmpty() || Double.valueOf(price) == 0) {
                vh.tv_price.setText("");
            } else {
                vh.tv_price.setText(DoubleUtil.format("" + price));
            }
        }

        // 显示数量和单价的乘积
        if (item.getUnit_count() != 0.0 && item.getUnit_price() != 0.0) {
            // For example, unit_count 2 and unit_price 4.5 give 9. If either value is zero, the
            // total view is hidden so a recycled holder drops its old amount.
            double amount = DoubleUtil.mul(item.getUnit_count(), item.getUnit_price());
            vh.tv_amount.setVisibility(View.VISIBLE);
            vh.tv_amount.setText(DoubleUtil.format("" + amount));
        } else {
            vh.tv_amount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike getCount in the ListView adapter, a null list here throws instead of giving zero
        // rows.
        return mDatas.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number;//商品数量tv
        TextView tv_name;//商品名tv
        TextView tv_unit;//商品单位tv
        TextView tv_price;//商品单价tv
        ImageView iv_goods;//商品图片iv
        TextView tv_amount;//商品金额tv
        LinearLayout ll_content;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }
}
