/*
 * Displays the expense lines of one request without editing, one BaoXiaoReimDetailBean per row.
 * Rows are numbered from the list position, so position 0 shows 明细1 and position 2 shows 明细3.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.BaoXiaoReimDetailBean;

import java.util.List;

/**
 * The expense lines of one reimbursement request, read-only: number, amount, type and detail.
 */
public class BaoXiaoApplyOrderAdapter extends BaseAdapter {

    List<BaoXiaoReimDetailBean> list;
    Context context;

    public BaoXiaoApplyOrderAdapter(List<BaoXiaoReimDetailBean> list, Context context) {
        this.list = list;
        this.context = context;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated without a parent and no holder is kept. Every bind looks up and resets
        // all four text views, so recycled rows carry nothing over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_baoxiao_order_detail, null);
        }
        // The amount is shown as the string the bean holds, with no currency or number formatting
        // added.
        BaoXiaoReimDetailBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_detailNumber)).setText("明细" + (position + 1));
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getMoney());
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(bean.getReim_type());
        ((TextView) convertView.findViewById(R.id.tv_costDetail)).setText(bean.getDetail());
        return convertView;
    }
}
