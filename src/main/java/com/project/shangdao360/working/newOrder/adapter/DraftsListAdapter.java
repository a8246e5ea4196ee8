/*
 * Shows saved drafts in a RecyclerView. Entries with market_id 0 act as date header rows, and the
 * rest show customer, address, phone and amount. Each row's position is stored in its item view's
 * tag at bind time. The click listener set when the view is created reads that tag back and
 * reports the tapped position through OnItemClickListener.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.DraftsModel;

import java.util.List;

public class DraftsListAdapter extends RecyclerView.Adapter<DraftsListAdapter.VH> {
    List<DraftsModel.DataBeanX.DataBean> list;
    OnItemClickListener listener;
    Context context;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves context null; inflation uses the parent's context, so the adapter's methods never
     * read this field.
     */
    public DraftsListAdapter(List<DraftsModel.DataBeanX.DataBean> model2Lists) {
        this.list = model2Lists;
    }

    /**
     * Takes a raw List, so the element type is not checked here. A wrong element type fails with
     * ClassCastException when onBindViewHolder reads it.
     */
    public DraftsListAdapter(List list,Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipts_list, parent, false);
        // One listener is attached per created view and reused across binds. It depends on the tag
        // set in onBindViewHolder and on a listener being set before any tap.
        itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 listener.onItemClick((Integer) v.getTag());
             }
        });
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The tag is refreshed on every bind because a recycled view moves to new positions.
        holder.itemView.setTag(position);
        DraftsModel.DataBeanX.DataBean model2 = list.get(position);
        // market_id 0 marks a header row: bill time goes in the name slot, the other columns are
        // cleared, and the background is grey #f2f2f2. Other rows get white #ffffff.
        if(model2.getMarket_id() == 0){
            holder.tv_receiptlist_name.setText(model2.getBill_time());
            holder.tv_receiptlist_addr.setText("");
            holder.tv_receiptlist_sel.setText("");
            holder.tv_receiptlist_count.setText("");
            holder.receiptslist_layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }else{
            holder.tv_receiptlist_name.setText(model2.getCustomer_name());
            holder.tv_receiptlist_addr.setText(model2.getSc_address());
            holder.tv_receiptlist_sel.setText(model2.getSc_tel());
            holder.tv_receiptlist_count.setText(model2.getReal_amount());
            holder.receiptslist_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        Log.e("LYG5",""+list.size());
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_receiptlist_name)             TextView tv_receiptlist_name;
        @BindView(R.id.tv_receiptlist_addr)             TextView tv_receiptlist_addr;
        @BindView(R.id.tv_receiptlist_sel)             TextView tv_receiptlist_sel;
        @BindView(R.id.tv_receiptlist_count)            TextView tv_receiptlist_count;
        @BindView(R.id.receiptslist_layout)             LinearLayout receiptslist_layout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
