/*
 * Feeds a ListView with one row per FlowCustomerModel record. getView inflates item_flow_customer
 * once per reused row, caches its TextViews in a ViewHolder bound through ButterKnife, and then
 * writes the record's date, goods name, spec, model, count, price, bill type and customer name
 * into it. Count and price strings are reformatted when DoubleUtil says they are numeric. A record
 * with is_red equal to 1 turns the whole row red, and any other value gives it textColor1.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.common.model.FlowCustomerModel;
import com.project.shangdao360.common.uitls.DoubleUtil;

import java.util.List;

public class FlowCustomerAdapter extends BaseAdapter {

    List<FlowCustomerModel> list;
    Context context;

    /**
     * The raw List is stored as given, so its elements must be FlowCustomerModel or the assignment
     * in getView fails with a ClassCastException at run time.
     */
    public FlowCustomerAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Counts the list the caller passed in, so changes the caller makes to that list show up
        // once the list view refreshes.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id does not stay with a record when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A reused row already carries its holder as the tag, so inflation and view lookup happen
        // only for fresh rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_flow_customer, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlowCustomerModel model = list.get(position);
        holder.tv_date.setText(model.getBill_time());
        holder.tv_goods_name.setText(model.getGoods_name());
        holder.tv_goods_spec.setText(model.getGoods_spec());
        holder.tv_goods_model.setText(model.getGoods_model());

        // A string that DoubleUtil.isNumeric accepts is parsed to double and passed through
        // DoubleUtil.format; anything it rejects is shown exactly as received. Price follows the
        // same rule below.
        if (DoubleUtil.isNumeric(model.getGoods_t_count())) {
            holder.tv_goods_count.setText(DoubleUtil.format(Double.parseDouble(model.getGoods_t_count())));
        } else {
            holder.tv_goods_count.setText(model.getGoods_t_count());
        }
        if (DoubleUtil.isNumeric(model.getGoods_t_price())) {
            holder.tv_goods_price.setText(DoubleUtil.format(Double.parseDouble(model.getGoods_t_price())));
        } else {
            holder.tv_goods_price.setText(model.getGoods_t_price());
        }

        holder.tv_type_name.setText(model.getBill_type_name());
        holder.tv_customer_name.setText(model.getCustomer_name());
        if (model.getIs_red() == 1) { //红色
            holder.tv_date.setTextColor(Color.RED);
            holder.tv_goods_name.setTextColor(Color.RED);
            holder.tv_goods_spec.setTextColor(Color.RED);
            holder.tv_goods_model.setTextColor(Color.RED);
            holder.tv_goods_count.setTextColor(Color.RED);
            holder.tv_goods_price.setTextColor(Color.RED);
            holder.tv_type_name.setTextColor(Color.RED);
            holder.tv_customer_name.setTextColor(Color.RED);
        } else {
            // The default colour has to be written back on every call, because a reused row may
            // still be red from a flagged record shown in it earlier.
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_goods_name.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_goods_spec.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_goods_model.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_goods_count.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_goods_price.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_type_name.setTextColor(context.getResources().getColor(R.color.textColor1));
            holder.tv_customer_name.setTextColor(context.getResources().getColor(R.color.textColor1));
        }

        return convertView;
    }

    /**
     * Inner class whose eight fields are filled by FlowCustomerAdapter$ViewHolder$$ViewBinder when
     * the constructor calls ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_spec)
        TextView tv_goods_spec;
        @BindView(R.id.tv_goods_model)
        TextView tv_goods_model;
        @BindView(R.id.tv_goods_count)
        TextView tv_goods_count;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        @BindView(R.id.tv_customer_name)
        TextView tv_customer_name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
