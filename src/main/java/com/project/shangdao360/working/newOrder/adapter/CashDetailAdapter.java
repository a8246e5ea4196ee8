/*
 * Lists cash ledger entries in a ListView, one row per NewCash2, showing the entry's date, its
 * worker name and its net amount. Rows are recycled through a ViewHolder kept in the view's tag.
 * Each bind recomputes the net from the entry's inflow and outflow strings.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.NewCashBeanDetail;

import java.util.List;

public class CashDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewCashBeanDetail.NewCash2> mDatas;


    public CashDetailAdapter(Context context, List<NewCashBeanDetail.NewCash2> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;

    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();

    }

    @Override
    public NewCashBeanDetail.NewCash2 getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cash, null);
            holder.tv_payName = (TextView) convertView.findViewById(R.id.name);
            holder.tv_payNum = (TextView) convertView.findViewById(R.id.cash);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewCashBeanDetail.NewCash2 info = mDatas.get(position);



        // Shows only the first ten characters of create_time; a string shorter than ten throws
        // StringIndexOutOfBoundsException.
        holder.tv_payName.setText(info.getCreate_time().substring(0,10));
        holder.tv_payNum.setText(info.getWorker_name());

        // An empty inflow or outflow string counts as 0. A non-numeric string makes Double.valueOf
        // throw NumberFormatException.
        double in = Double.valueOf(info.getBill_account_in().length()>0?info.getBill_account_in():"0");
        double out = Double.valueOf(info.getBill_account_out().length()>0?info.getBill_account_out():"0");

        // Net is inflow minus outflow. For example, in "150" and out "" gives 150.0 - 0 = 150.0,
        // which shows as "150.0".
        double all = in - out;
        holder.price.setText(""+all);



        return convertView;
    }

    /**
     * 优化listview
     */
    private class ViewHolder {
        TextView tv_payName;
        TextView tv_payNum;
        TextView price;
    }
}
