/*
 * Shows due bills in a ListView. Each DueBean.BillInfo becomes either a date header or a bill row
 * with its name, type name, settle balance and getBz text. Rows are recycled with a
 * ButterKnife-bound ViewHolder kept in the view's tag, so views are looked up once per inflated
 * row.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.DueBean;

import java.util.List;

public class DueAdapter extends BaseAdapter {

    private Context mContext;
    private List<DueBean.BillInfo> mDatas;

    public DueAdapter(Context context, List<DueBean.BillInfo> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();

    }

    @Override
    public DueBean.BillInfo getItem(int position) {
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
            // On a fresh row, the holder's constructor binds all five views through the generated
            // DueAdapter$ViewHolder$$ViewBinder before the holder is stored in the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_due, null);
                holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DueBean.BillInfo info = mDatas.get(position);
        // Header branch: bill time goes in the name slot, the other three cells are cleared, and
        // the bg_bankuai color is applied. Each branch sets all four texts and the color, so
        // nothing carries over from a recycled row.
        if(info.getSc_name() == ""){
            holder.tv_name.setText(info.getBill_time());
            holder.tv_type.setText("");
            holder.tv_pay.setText("");
            holder.tv_state.setText("");
            holder.baseLayout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_bankuai));
        }else {
            holder.tv_name.setText(info.getSc_name());
            holder.tv_type.setText(info.getBill_type_name());
            holder.tv_pay.setText(info.getSettle_balance_amount());
            holder.tv_state.setText(info.getBz());
            holder.baseLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        return convertView;
    }

    /**
     * 优化listview
     */
    class ViewHolder {
        @BindView(R.id.name)                TextView tv_name;
        @BindView(R.id.type)                TextView tv_type;
        @BindView(R.id.type2)               TextView tv_pay;
        @BindView(R.id.type3)               TextView tv_state;
        @BindView(R.id.base_item_layout)    LinearLayout baseLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
