/*
 * Binds a list of bill goods to list rows, showing each item's image, combined name, count, unit
 * price and line amount. Rows are recycled through a ViewHolder stored as the view's tag, so child
 * lookups run only when a row is first inflated. The list is held by reference, not copied.
 */
package com.project.shangdao360.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.common.model.BillGoodsModel;
import com.project.shangdao360.common.uitls.DoubleUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BillGoodsListAdapter extends BaseAdapter {

	Context context;

	List<BillGoodsModel> list;


	/**
	 * The raw List is accepted unchecked, so every element must be a BillGoodsModel or getView
	 * fails when it casts the item.
	 */
	public BillGoodsListAdapter(List list, Context context) {

		this.list = list;
		this.context=context;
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
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;
		// A null view means there is no row to reuse, so one is inflated and its child views are
		// cached in a new holder.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_list_goods, null);// inflate 将xml实例化为对应的视图，接下来就可以通过view来获取相应的控件
			holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
			holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
			holder.tv_amount = (TextView) view.findViewById(R.id.tv_amount);
			holder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
			view.setTag(holder);
		}
		else {
			holder = (ViewHolder)view.getTag();
		}

		final BillGoodsModel billGoodsModel = list.get(position);
		// Only a non-null, non-empty image name is loaded, appended to the fixed file host, and
		// the default image shows while loading and on error.
		if(billGoodsModel.getGoods_img()!=null&&!billGoodsModel.getGoods_img().equals("")){

			Picasso.with(context)
					.load("http://files.example/"+billGoodsModel.getGoods_img())
					.placeholder(R.drawable.default_image)
					.error(R.drawable.default_image)
					.into(holder.iv_goods);

		}else{
			// Cancelling matters for recycled rows: an earlier row's pending load could otherwise
			// finish later and replace the default image.
			Picasso.with(context).cancelRequest(holder.iv_goods);
			holder.iv_goods.setImageDrawable(context.getResources().getDrawable(R.drawable.default_image));
		}

		// Any null part is printed as the text null.
		holder.tv_name.setText(billGoodsModel.getGoods_name()+" "+ billGoodsModel.getGoods_model()+" "+ billGoodsModel.getGoods_spec());
		holder.tv_number.setText(DoubleUtil.format(billGoodsModel.getGoods_count()));
		double price_sale_num = billGoodsModel.getGoods_price();
		holder.tv_price.setText(DoubleUtil.format(price_sale_num));
		// The amount is derived here from count and unit price through DoubleUtil.mul, not read
		// from the model.
		double amount = DoubleUtil.mul(billGoodsModel.getGoods_count(), price_sale_num);
		holder.tv_amount.setText(DoubleUtil.format(amount));
		

		return view;
	}

	class ViewHolder{
		TextView tv_number;
		TextView tv_name;
		ImageView iv_goods;
		TextView tv_price;
		TextView tv_amount;
		LinearLayout ll_content;
	}
}
