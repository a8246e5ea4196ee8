/*
 * Fills a ListView of customers to choose from and reuses rows through a ViewHolder kept in each
 * view's tag. Each CustomerSelect2Model sets the name, mobile, receiver address and logistics
 * name. An extra address line appears only when the model has an address. The row layout and view
 * ids are the supplier-select ones, used here for customers.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.CustomerSelect2Model;

import java.util.List;

public class CustomerSelectAdapter extends BaseAdapter {

    private Context mContext;
    private List<CustomerSelect2Model> mDatas;

    public CustomerSelectAdapter(Context context, List<CustomerSelect2Model> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();

    }

    @Override
    public CustomerSelect2Model getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates the layout and looks up all five views; a recycled row gets
        // its holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_select, null);
            holder.tv_supplier_name = (TextView) view.findViewById(R.id.tv_supplier_name);
            holder.tv_supplier_phone = (TextView) view.findViewById(R.id.tv_supplier_phone);
            holder.tv_supplier_address = (TextView) view.findViewById(R.id.tv_supplier_address);
            holder.tv_supplier_logist_name = (TextView) view.findViewById(R.id.tv_supplier_logist_name);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CustomerSelect2Model devModel = mDatas.get(position);
        holder.tv_supplier_name.setText(devModel.getCustomer_name());
        holder.tv_supplier_phone.setText(devModel.getCustomer_unit_mobile());
        holder.tv_supplier_address.setText(devModel.getCustomer_recevier_address());
        holder.tv_supplier_logist_name.setText(devModel.getLogist_name());

        // A null or an empty address hides the line with GONE, so it takes no space. The other
        // branch has to set VISIBLE because a recycled row may have been hidden before.
        if(devModel.getAddress() == null || devModel.getAddress().equals("")){
            holder.tv_address.setVisibility(View.GONE);
        }else{
            holder.tv_address.setVisibility(View.VISIBLE);
            holder.tv_address.setText(devModel.getAddress());
        }


        return view;
    }

    /**
     * 优化listview
     */
    private class ViewHolder {
        TextView tv_supplier_name;
        TextView tv_supplier_phone;
        TextView tv_supplier_address;
        TextView tv_supplier_logist_name;
        TextView tv_address;
    }
}
