/*
 * Lists receipt bills in a ListView. A bill id of 0 marks a header row that shows only bill_time
 * on a section background. Other rows show the bill name, the type name and two amounts computed
 * with BigDecimal. Rows are recycled through a ViewHolder tag, so both branches set every text and
 * the background on every bind.
 */
package com.project.shangdao360.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.ReceiptBillModel;

import java.math.BigDecimal;
import java.util.List;

public class ReceiptAdapter extends BaseAdapter {

    private Context mContext;
    private List<ReceiptBillModel.BillBean> mDatas;

    public ReceiptAdapter(Context context, List<ReceiptBillModel.BillBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are never asked for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ReceiptBillModel.BillBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches one row's child views on the row's tag so lookups run once per inflated row.
     */
    private class ViewHolder {
        public TextView tv_sk_name;
        public TextView tv_sk_price;
        private TextView tv_sk_type;
        private TextView tv_sk_total;
        private LinearLayout base_layout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_receipt, null);
            holder.tv_sk_name = convertView.findViewById(R.id.tv_sk_name);
            holder.tv_sk_price = convertView.findViewById(R.id.tv_sk_price);
            holder.tv_sk_type = convertView.findViewById(R.id.tv_sk_type);
            holder.tv_sk_total = convertView.findViewById(R.id.tv_sk_total);
            holder.base_layout = convertView.findViewById(R.id.base_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReceiptBillModel.BillBean billBean = mDatas.get(position);
        // A bill id of 0 is a section header. The other three texts are cleared so values from a
        // recycled bill row do not remain.
        if (billBean.getBill_id() == 0) {
            holder.tv_sk_name.setText(billBean.getBill_time());
            holder.tv_sk_price.setText("");
            holder.tv_sk_type.setText("");
            holder.tv_sk_total.setText("");
            holder.base_layout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_bankuai));
        } else {
            holder.tv_sk_name.setText(billBean.getBill_name());
            holder.tv_sk_price.setText(billBean.getBill_type_name());

            //得到金额
            BigDecimal sk_total = BigDecimal.valueOf(billBean.getCr_extra()).add(BigDecimal.valueOf(billBean.getCr_amount()));
            // The total is cr_extra plus cr_amount, and the second figure is settle_balance_amount
            // minus that total: settle 100, amount 30 and extra 5 give 35 and 65.
            // BigDecimal.valueOf uses the double's string form, so 0.1 stays 0.1.
            BigDecimal sk_type = BigDecimal.valueOf(billBean.getSettle_balance_amount()).subtract(sk_total);

            // The remainder is always shown, even when it is 0; toPlainString avoids exponent
            // notation.
            holder.tv_sk_type.setText(sk_type.toPlainString());
            // A zero total is shown blank. compareTo treats 0 and 0.0 as equal regardless of
            // scale, which equals would not.
            holder.tv_sk_total.setText(sk_total.compareTo(BigDecimal.ZERO) == 0 ? "" : sk_total.toPlainString());

            holder.base_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        return convertView;
    }

}
