/*
 * Binds a list of BillMkGoodsInfoModel goods lines to rows showing a picture, a combined name, a
 * unit, a quantity, a unit price and an amount. Rows are reused through the ViewHolder kept in
 * each view's tag, so every field is set or cleared on each bind rather than keeping a recycled
 * row's values. Each number is shown only when a matching goods value is positive, and it is
 * formatted through DoubleUtil.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.BillMkGoodsInfoModel;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.project.shangdao360.home.util.ImageLoaderUtil;

import java.util.List;

public class BillMkGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<BillMkGoodsInfoModel> mDatas;

    public BillMkGoodsAdapter(Context context, List<BillMkGoodsInfoModel> datas){
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are not asked for any position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public BillMkGoodsInfoModel getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_scan_result,null );
            viewHolder.tv_number = convertView.findViewById(R.id.tv_number);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_unit = convertView.findViewById(R.id.tv_unit);
            viewHolder.iv_goods = convertView.findViewById(R.id.iv_goods);
            viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
            viewHolder.tv_amount = convertView.findViewById(R.id.tv_amount);
            viewHolder.ll_content = convertView.findViewById(R.id.ll_content);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();
        final BillMkGoodsInfoModel model = mDatas.get(position);
        Log.e("DBGI","----1-->"+model.getGoods_img());
        // A non-empty goods_img is loaded, a relative one from the file server. Otherwise the
        // default image is set, so a recycled row loses its old picture.
        if (model.getGoods_img() != null&& !model.getGoods_img().equals("")) {
            Log.e("DBGI","---2--->"+model.getGoods_img());
            String goods_img = model.getGoods_img();
            // Any path containing "http" anywhere is used as it is; any other, such as
            // "img/a.jpg", is appended to the file server base.
            if (!goods_img.contains("http")) {
                goods_img = "http://files.example/" + goods_img;
            }
            // Uses the rounded-corner options from ImageLoaderUtil with a radius of 10.
            ImageLoader.getInstance().displayImage(goods_img, viewHolder.iv_goods, ImageLoaderUtil.getRadiusImageLoaderOptions(10));
        } else {
            // Cancelling first stops a load started for this view's previous row from finishing
            // later and replacing the default image.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.iv_goods);
            viewHolder.iv_goods.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_image));
        }
        // Name, model and spec are joined with single spaces; string concatenation prints a null
        // part as the text null.
        viewHolder.tv_name.setText(model.getGoods_name()+" "+model.getGoods_model()+" "+model.getGoods_spec());
        //单位为一种
        viewHolder.tv_unit.setText(model.getMg_unit());

            // The quantity cell shows mg_unit_count, but only while mg_goods_count is above 0.
            // With mg_goods_count at 0 the cell is blanked whatever the unit count is.
            if (model.getMg_goods_count() > 0){
                viewHolder.tv_number.setText(DoubleUtil.format(model.getMg_unit_count()));
            }else{
                viewHolder.tv_number.setText("");
            }
            // Price follows the same rule: mg_unit_price is shown only while mg_goods_price is
            // above 0.
            if (model.getMg_goods_price() > 0){
                viewHolder.tv_price.setText(DoubleUtil.format(model.getMg_unit_price()));
            }else {
                viewHolder.tv_price.setText("");
            }
            // A zero or negative amount hides the view with GONE, so the row closes up that space
            // instead of showing an empty field.
            if (model.getMg_goods_amount() > 0){
                viewHolder.tv_amount.setVisibility(View.VISIBLE);
                viewHolder.tv_amount.setText(DoubleUtil.format(model.getMg_goods_amount()));
            }else{
                viewHolder.tv_amount.setVisibility(View.GONE);
            }
        return convertView;
    }
    private class ViewHolder{
        ImageView iv_goods;
        TextView tv_name,tv_price,tv_number,tv_unit,tv_amount;
        LinearLayout ll_content;

    }

}
