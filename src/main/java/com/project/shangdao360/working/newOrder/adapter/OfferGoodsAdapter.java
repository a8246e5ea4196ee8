/*
 * Lists goods for a quotation screen in a ListView. Each row shows an image, the name with model
 * and spec, the unit and a price. getView reuses the recycled row's ViewHolder or inflates
 * item_offer and caches its views. The image is loaded through the ImageLoader singleton, with
 * relative paths prefixed by a fixed host, or a default drawable is shown when there is no path.
 * The price is the last quoted price when non-zero; otherwise it is the tier chosen by
 * MyApplication.preset_price, left blank when that tier is zero or empty.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.shangdao360.R;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.ImageLoaderUtil;
import com.project.shangdao360.working.bean.ScanResultBean;
import com.project.shangdao360.working.window.GoodsCpWindow;

import java.util.List;

/**
 * desc   : 报价页面商品列表适配器
 */
public class OfferGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScanResultBean.DataBean> mDatas;
    private GoodsCpWindow mGoodsCpWindow;
    private int focusId=0;

    public void setFocusId(int focusId) {
        this.focusId = focusId;
    }

    public OfferGoodsAdapter(Context mContext, List<ScanResultBean.DataBean> mDatas, GoodsCpWindow goodsCpWindow) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mGoodsCpWindow = goodsCpWindow;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ScanResultBean.DataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View itemView;

        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_offer, null);

            holder.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            holder.tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            holder.iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            holder.tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            holder.ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            holder.iv_goods.setTag(position);

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        ScanResultBean.DataBean databean= mDatas.get(position);
        // 获取图片
        String imgUrl= databean.getGoods_img();
        // For a null or empty path, cancelDisplayTask stops any load still running for this
        // recycled ImageView, so a picture for an earlier row cannot replace the default image
        // afterwards.
        if (imgUrl == null || imgUrl.equals("")) {
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_goods);
            holder.iv_goods.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_image));
        } else {
            // A path that contains no "http" anywhere is treated as relative and is prefixed with
            // the host, so for example "a/b.jpg" becomes the host followed by "a/b.jpg"; full URLs
            // are passed through unchanged.
            if (!imgUrl.contains("http")) {
                imgUrl = "http://files.example/" + databean.getGoods_img();
            }
            ImageLoader.getInstance().displayImage(imgUrl, holder.iv_goods, ImageLoaderUtil.getRadiusImageLoaderOptions(10));
        }

        // 货名   型号  规格
        holder.tv_name.setText(databean.getGoods_name() + " " + databean.getGoods_model() + " " + databean.getGoods_spec());
        holder.tv_unit.setText("单位: " + databean.getMg_unit());
        // The colour is set on every bind so each recycled row starts with textColor1.
        holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.textColor1));
        // 报价
        if (databean.getLast_goods_price() != 0) {

            holder.tv_price.setText(DoubleUtil.format(""+databean.getLast_goods_price()));
        } else {
            String goods_price = "";
            // preset_price selects which of goods_price through goods_price6 is used. Any value
            // outside 0 to 6 leaves goods_price empty, so the price shows blank. Each tier getter
            // must return a non-null string, because equals is called on it.
            switch (MyApplication.preset_price) {
                case 0:
                    goods_price = databean.getGoods_price();
                    // Only the exact string "0" is blanked here; a value such as "0.00" passes
                    // this check and is caught by the numeric test below.
                    if (goods_price.equals("0")) {
                        goods_price = "";
                    } else {
                        goods_price = databean.getGoods_price();
                    }
                    break;
                case 1:
                    goods_price = databean.getGoods_price1();
                    if (goods_price.equals("0")) {
                        goods_price = "";
                    } else {
                        goods_price = databean.getGoods_price1();

                    }
                    break;
                case 2:
                    goods_price = databean.getGoods_price2();
                    if (goods_price.equals("0")) {
                        goods_price = "";
                    } else {
                        goods_price = databean.getGoods_price2();
                    }
                    break;
                case 3:
                    goods_price = databean.getGoods_price3();
                    if (goods_price.equals("0")) {
                        goods_price = "";
                    } else {
                        goods_price = databean.getGoods_price3();

                    }
                    break;
                case 4:
                    goods_price = databean.getGoods_price4();
                    if (goods_price.equals("0")) {
                        goods_price = "";
                    } else {
                        goods_price = databean.getGoods_price4();
                    }
                    break;
                case 5:
                    goods_price = databean.getGoods_price5();
                    if (goods_price.equals("0")) {
                        goods_price = "";
                    } else {
                        goods_price = databean.getGoods_price5();
                    }
                    break;
                case 6:
                    goods_price = databean.getGoods_price6();
                    if (goods_price.equals("0")) {
                        goods_price = "";
                    } else {
                        goods_price = databean.getGoods_price6();
                    }
                    break;
                default:
                    break;
            }
            // 空价格按 0 处理
            double priceF = goods_price.isEmpty() ? 0 : Double.valueOf(goods_price);
            // For example, tier "0.00" gives 0.0 and shows blank, while "8.5" is passed to
            // DoubleUtil.format as "8.5".
            if (priceF == 0) {
                holder.tv_price.setText("");
            } else {
                holder.tv_price.setText(DoubleUtil.format(""+goods_price));
            }
        }
        return itemView;
    }






    /**
     * Holds the views found once per inflated row so later binds skip findViewById.
     */
    private class ViewHolder {
        LinearLayout ll_content;
        TextView tv_name;
        TextView tv_unit;
        TextView tv_price;
        ImageView iv_goods;
    }


}
