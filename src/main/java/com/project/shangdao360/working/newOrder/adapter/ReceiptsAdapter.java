/*
 * Binds ReceiptsModel2 entries to RecyclerView rows of two kinds. Entries with an empty customer
 * name act as day headers on a light grey background; the others show customer, address, phone and
 * amount on white. Each bound row stores its position in the item view's tag. The click handler
 * made in onCreateViewHolder reads that tag back and passes it to the OnItemClickListener.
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

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.ReceiptsModel2;

import java.util.List;

public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.VH> {

    Context context;

    OnItemClickListener listener;

    List<ReceiptsModel2> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){

        listener = onItemClickListener;
    }

    public interface OnItemClickListener{

        void onItemClick(int position);
    }

    /**
     * The list is raw, so its elements must be ReceiptsModel2 or binding fails with a
     * ClassCastException.
     */
    public ReceiptsAdapter(List model, Context context){

        list = model;

        this.context = context;
    }

    /**
     * This constructor leaves context null.
     */
    public ReceiptsAdapter(List<ReceiptsModel2> model2Lists){

        this.list = model2Lists;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipts,parent,false);

        // The handler is attached once per created view, so the position comes from the tag
        // written on each bind rather than from a captured value. The listener must be set before
        // any tap, or the call below throws a NullPointerException.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 条目位置存放在 tag 中
                listener.onItemClick((Integer) view.getTag());
            }
        });

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // Writing the tag on every bind keeps it correct when a recycled view shows a different
        // entry.
        holder.itemView.setTag(position);

        // Headers are detected by comparing the customer name to "" with ==; both branches set all
        // four texts and the background so recycled rows show no stale data.
        if(list.get(position).getCustomer_name() == ""){
            holder.tv_receipt_name.setText(list.get(position).getDays());
            holder.tv_receipt_addr.setText("");
            holder.tv_receipt_sel.setText("");
            holder.tv_receipt_count.setText("");
             holder.receipts_layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }else {

            holder.tv_receipt_name.setText(list.get(position).getCustomer_name());
            holder.tv_receipt_addr.setText(list.get(position).getSc_address());
            holder.tv_receipt_sel.setText(list.get(position).getSc_tel());
            holder.tv_receipt_count.setText(list.get(position).getReal_amount());
            holder.receipts_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {

        // Logs the size on every call, and RecyclerView calls this often.
        Log.e("LYG5",""+list.size());
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder{

        TextView tv_receipt_name;

        TextView tv_receipt_addr;

        TextView tv_receipt_sel;

        TextView tv_receipt_count;

        LinearLayout receipts_layout;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id.
        return position;
    }


}
