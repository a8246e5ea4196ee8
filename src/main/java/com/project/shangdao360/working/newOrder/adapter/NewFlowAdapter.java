/*
 * Fills the cash-flow rows of a ListView from BillBean2 entries, which come in two kinds: date
 * separator rows and bill rows. getView inflates item_cash only when no recycled row is given and
 * caches its five views in a ViewHolder tag, then picks the kind from the bill type name.
 * Separator rows show only a date on the bg_bankuai background. Bill rows show the counterparty,
 * bill type, settled balance and total on white.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.NewFlowBean;

import java.util.List;

public class NewFlowAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewFlowBean.BillBean2> mDatas;

    public NewFlowAdapter(Context mContext, List<NewFlowBean.BillBean2> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows; getItem and getView still
        // expect a list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public NewFlowBean.BillBean2 getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View itemView;
        // Views are looked up once per inflated row and reused through the tag on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_cash, null);
            holder.tv_payName = (TextView) itemView.findViewById(R.id.name);
            holder.tv_payNum = (TextView) itemView.findViewById(R.id.cash);
            holder.price = (TextView) itemView.findViewById(R.id.price);
            holder.priceTotal = (TextView) itemView.findViewById(R.id.price_total);
            holder.base_cash_layout = (LinearLayout) itemView.findViewById(R.id.base_cash_layout);

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        NewFlowBean.BillBean2 newFlowBean = mDatas.get(position);
        String type = newFlowBean.getBill_type_name();

        // Separator entries are chosen by comparing the type name to "" with ==; both branches
        // reset every text and the background so a recycled row keeps nothing from its earlier
        // entry.
        if (type == "") {
            // The date is the first ten characters of update_time, so that string must be at least
            // ten characters long or substring throws.
            holder.tv_payName.setText(newFlowBean.getUpdate_time().substring(0, 10));
            holder.tv_payNum.setText("");
            holder.price.setText("");
            holder.priceTotal.setText("");
            holder.base_cash_layout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_bankuai));
        }else {

            // The customer name is shown when it is non-empty; a null or empty customer name falls
            // back to the supplier name.
            if (newFlowBean.getCustomer_name() != null && newFlowBean.getCustomer_name().length() > 0) {
                holder.tv_payName.setText(newFlowBean.getCustomer_name());
            } else {
                holder.tv_payName.setText(newFlowBean.getSupplier_name());
            }
            holder.tv_payNum.setText(newFlowBean.getBill_type_name());
            // settle_balance_amount must parse as a number; for example "0" becomes 0.0 and shows
            // blank, while "15" becomes 15.0 and shows "15.0".
            double priceFlow = Double.valueOf(newFlowBean.getSettle_balance_amount());
            holder.price.setText(priceFlow == 0 ? "" : "" + priceFlow);
            holder.base_cash_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            String priceTotalFlow = newFlowBean.getBill_total_amount();
            // A null or empty total shows as blank text.
            holder.priceTotal.setText(TextUtils.isEmpty(priceTotalFlow) ? "" : priceTotalFlow);
        }
        return itemView;
    }


    private class ViewHolder {
        TextView tv_payNum;
        TextView tv_payName;
        TextView price;
        TextView priceTotal;
        LinearLayout base_cash_layout;

    }


}
