/*
 * Binds a list of scanned goods records to ListView rows, one row per record, and reuses inflated
 * rows through a ViewHolder kept in each row's tag. Each bind loads the goods image or a
 * placeholder, joins name, model and spec, and shows the unit and the count. The price is the
 * record's last price when it is non-zero; otherwise it is the preset price text chosen by the
 * static MyApplication.preset_price. A line total appears only when both the count and the last
 * price are non-zero.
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

public class ReceiveGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScanResultBean.DataBean> mDatas;
    private GoodsCpWindow mGoodsCpWindow;
    private int focusId = 0;

    public ReceiveGoodsAdapter(Context context, List<ScanResultBean.DataBean> datas,GoodsCpWindow window) {
        mContext = context;
        mDatas = datas;
        mGoodsCpWindow = window;
    }

    public void setFocusId(int goods_id) {
        focusId = goods_id;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list draws nothing; getItem and getView have no
        // such guard and assume the list is non-null.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ScanResultBean.DataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever entries are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflating with a null parent means the item layout's root layout attributes are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_scan_result, null);

            vh.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            vh.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            vh.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
            vh.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            // This is set only when a row is first inflated, so on a recycled row the tag still
            // holds the position the row was built for, not the current one.
            vh.iv_goods.setTag(position);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // 根据position得到对应位置的数据实体
        ScanResultBean.DataBean item = mDatas.get(position);

        // 显示商品图片
        if (item.getGoods_img() != null && !item.getGoods_img().equals("")) {
            // 相对路径补全为完整地址
            String url_image = item.getGoods_img();
            // Any value containing the text http anywhere is taken as a full address. Anything
            // else is treated as relative and prefixed with the fixed file host, so goods/a.jpg
            // becomes that host followed by goods/a.jpg.
            if (!url_image.contains("http")) {
                url_image = "http://files.example/" + item.getGoods_img();
            }

            ImageLoader.getInstance().displayImage(url_image, vh.iv_goods, ImageLoaderUtil.getRadiusImageLoaderOptions(10));
        } else {
            // Cancelling first stops a load still pending from this row's previous item from
            // finishing later and replacing the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(vh.iv_goods);
            vh.iv_goods.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_image));
        }
        // String concatenation turns any null part into the text null, so a record with no model
        // shows as, for example, Pen null 0.5mm.
        vh.tv_name.setText(item.getGoods_name() + " " + item.getGoods_model() + " " + item.getGoods_spec());
        vh.tv_unit.setText(item.getMg_unit());
        // A zero count leaves the field blank rather than showing 0.
        if (item.getGoods_count() != 0.0) {
            vh.tv_number.setText(DoubleUtil.format("" + item.getGoods_count()));
        } else {
            vh.tv_number.setText("");
        }

        // 显示单价 如果该商品已添加过 默认显示添加过的单价
        vh.tv_price.setTextColor(mContext.getResources().getColor(R.color.textColor1));
        // A non-zero last price always wins over the preset price levels.
        if (item.getLast_goods_price() != 0.0) {
            vh.tv_price.setText(DoubleUtil.format("" + item.getLast_goods_price()));
        } else {
            String price = "";
            // Levels 0 to 6 pick goods_price through goods_price6. Any other level matches no case
            // and leaves price empty, so the field is blanked. Each getter reached must return
            // non-null text, because equals is called on its result.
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
            // The string test above catches only exactly 0, so this numeric test also blanks
            // values such as 0.00. Text that is not a number makes Double.valueOf throw
            // NumberFormatException.
            if (price.isEmpty() || Double.valueOf(price) == 0) {
                vh.tv_price.setText("");
            } else {
                vh.tv_price.setText(DoubleUtil.format("" + price));
            }
        }

        // 显示数量和单价的乘积
        if (item.getGoods_count() != 0.0 && item.getLast_goods_price() != 0.0) {
            // The total uses the last price, not the preset one, so a row priced only by a preset
            // shows no total. For example, count 3 and last price 2.5 give 7.5.
            double amount = DoubleUtil.mul(item.getGoods_count(), item.getLast_goods_price());
            vh.tv_amount.setVisibility(View.VISIBLE);
            vh.tv_amount.setText(DoubleUtil.format("" + amount));
        } else {
            // Hiding the total here keeps a recycled row from showing the previous record's
            // amount.
            vh.tv_amount.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private class ViewHolder {
        TextView tv_number;//商品数量tv
        TextView tv_name;//商品名tv
        TextView tv_unit;//商品单位tv
        TextView tv_price;//商品单价tv
        ImageView iv_goods;//商品图片iv
        TextView tv_amount;//商品金额tv
        LinearLayout ll_content;
    }
}
