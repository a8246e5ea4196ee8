/*
 * Shows scanned goods in a RecyclerView, with one item_offer row per ScanResultBean.DataBean
 * showing an image, a name line, a unit and a price. The price prefers the bean's last transaction
 * price. Otherwise it falls back to one of seven preset price fields, chosen by the app-wide
 * MyApplication.preset_price index, and a zero price shows as blank. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.shangdao360.R;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.ImageLoaderUtil;
import com.project.shangdao360.working.bean.ScanResultBean;

import java.util.List;

public class OfferGoodsAdapter2 extends RecyclerView.Adapter<OfferGoodsAdapter2.MyViewHolder> {

    List<ScanResultBean.DataBean> mDatas;
    private Context mContext;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    View view;

    public OfferGoodsAdapter2(List<ScanResultBean.DataBean> list_scan_result, Context context) {
        this.mDatas = list_scan_result;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // without adding it; RecyclerView adds the row itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_offer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ScanResultBean.DataBean bean = mDatas.get(position);

        // The image is loaded only for a non-empty value. Otherwise any pending load on the
        // recycled ImageView is cancelled before the default is set, so a late request for a
        // previous item cannot overwrite it.
        if (bean.getGoods_img() != null && !bean.getGoods_img().equals("")) {
            String goods_img = bean.getGoods_img();
            // A value without "http" is treated as a relative path and prefixed with the fixed
            // base, so "a/b.jpg" becomes base plus "a/b.jpg"; a full URL is used unchanged.
            if (!goods_img.contains("http")) {
                goods_img = "http://files.example/" + bean.getGoods_img();
            }
            // The options from ImageLoaderUtil give the image rounded corners of radius 10.
            ImageLoader.getInstance().displayImage(goods_img, holder.iv_goods, ImageLoaderUtil.getRadiusImageLoaderOptions(10));
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_goods);
            holder.iv_goods.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_image));
        }

        holder.tv_name.setText(bean.getGoods_name() + " " + bean.getGoods_model() + " " + bean.getGoods_spec());
        // The last used unit wins when it is non-empty; otherwise the goods' base unit follows the
        // same label.
        if (bean.getLast_goods_unit() != null && bean.getLast_goods_unit().length()>0) {
            holder.tv_unit.setText("单位:" + bean.getLast_goods_unit());
        } else {
            holder.tv_unit.setText("单位:" + bean.getUnit());
        }
        // The colour is reset on every bind because rows are recycled.
        holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.textColor1));
        // A nonzero last price is shown directly. Exactly 0 means there is no last price, and the
        // row falls through to the preset price.
        if (bean.getLast_goods_price()!=0) {
            holder.tv_price.setText(DoubleUtil.format(bean.getLast_goods_price() + ""));
        } else {
            String goods_price = "";
            // Index 0 to 6 selects getGoods_price through getGoods_price6, and the literal "0"
            // maps to empty. Any other index leaves goods_price empty, so the price is blank. For
            // example, index 2 with "12.5" shows 12.5 formatted.
            switch (MyApplication.preset_price) {
                case 0:
                    goods_price = bean.getGoods_price().equals("0") ? "" : bean.getGoods_price();
                    break;
                case 1:
                    goods_price = bean.getGoods_price1().equals("0") ? "" : bean.getGoods_price1();
                    break;
                case 2:
                    goods_price = bean.getGoods_price2().equals("0") ? "" : bean.getGoods_price2();
                    break;
                case 3:
                    goods_price = bean.getGoods_price3().equals("0") ? "" : bean.getGoods_price3();
                    break;
                case 4:
                    goods_price = bean.getGoods_price4().equals("0") ? "" : bean.getGoods_price4();
                    break;
                case 5:
                    goods_price = bean.getGoods_price5().equals("0") ? "" : bean.getGoods_price5();
                    break;
                case 6:
                    goods_price = bean.getGoods_price6().equals("0") ? "" : bean.getGoods_price6();
                    break;
            }

            // This catches zeros that are not the literal "0": "0.00" parses to 0.0 and is
            // blanked. A non-numeric string makes Double.valueOf throw NumberFormatException.
            if (goods_price.isEmpty() || Double.valueOf(goods_price) == 0.0) {
                holder.tv_price.setText("");
            } else {
                holder.tv_price.setText(DoubleUtil.format(goods_price + ""));
            }
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the row's child views once for each created holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_unit;
        ImageView iv_goods;
        TextView tv_price;
        LinearLayout ll_content;

        public MyViewHolder(View convertView) {
            super(convertView);

            tv_name = convertView.findViewById(R.id.tv_name);
            tv_unit = convertView.findViewById(R.id.tv_unit);
            iv_goods = convertView.findViewById(R.id.iv_goods);
            tv_price = convertView.findViewById(R.id.tv_price);
            ll_content = convertView.findViewById(R.id.ll_content);
        }
    }
}
