/*
 * Renders cash entries for a ListView and reuses row views through a ViewHolder kept in each
 * view's tag. Each NewCashBean.DataBean becomes one of three row kinds: a total row, a date header
 * row or an ordinary payment row. isTotal is checked first, then the pay name.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.NewCashBean;

import java.util.List;
import java.util.Map;

public class CashAdapter extends BaseAdapter {

    private Context mContext;
    private List<NewCashBean.DataBean> mDatas;
    List<Map<String, Object>> firstList;

    public CashAdapter(Context context, List<NewCashBean.DataBean> mDatas,  List<Map<String, Object>> firstList) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.firstList = firstList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();

    }

    @Override
    public NewCashBean.DataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the views only when no recycled row is offered; otherwise take the
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cash, null);
            holder.tv_payName = (TextView) convertView.findViewById(R.id.name);
            holder.tv_payNum = (TextView) convertView.findViewById(R.id.cash);
            holder.baseLayout = (LinearLayout) convertView.findViewById(R.id.base_cash_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewCashBean.DataBean info = mDatas.get(position);
        if(info.isTotal()){
            holder.tv_payName.setText(info.getPay_name());
            // A zero amount shows as an empty cell. Any other amount is turned into text by string
            // concatenation of the double, so 12.5 shows as "12.5" and 12 as "12.0".
            holder.tv_payNum.setText((info.getAmount() != 0.0 ? info.getAmount() : "")+"");
            holder.baseLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else if(info.getPay_name() == ""){
            holder.tv_payName.setText(info.getDate());
            holder.tv_payNum.setText("");
            holder.baseLayout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_bankuai));
        }else {
            holder.tv_payName.setText(info.getPay_name());
            holder.tv_payNum.setText((info.getAmount() != 0.0 ? info.getAmount() : "")+"");
            // Every branch sets the background explicitly, because a recycled row may still carry
            // a header's color.
            holder.baseLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        return convertView;
    }

    /**
     * 优化listview
     */
    private class ViewHolder {
        TextView tv_payName;
        TextView tv_payNum;
        LinearLayout baseLayout;
    }
}
