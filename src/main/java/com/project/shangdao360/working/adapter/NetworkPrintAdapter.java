/*
 * RecyclerView adapter listing printer names, one TextView per row. Each holder's field is filled
 * by Butter Knife when the holder is built, and onBindViewHolder sets the printer name. Any row
 * tap is forwarded to the listener with the tapped view only, so the caller has to work out the
 * position. setNewInstance swaps the backing list without notifying the RecyclerView.
 */
package com.project.shangdao360.working.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.model.NetworkPrintModel;

import java.util.List;

public class NetworkPrintAdapter extends RecyclerView.Adapter<NetworkPrintAdapter.VH> {

    List<NetworkPrintModel.DataBean> list;
    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public NetworkPrintAdapter(List<NetworkPrintModel.DataBean> list) {
        this.list = list;
    }

    /**
     * Leaves list null, so setNewInstance must be called before the RecyclerView asks for
     * getItemCount.
     */
    public NetworkPrintAdapter() {
    }

    /**
     * 替换列表数据
     *
     * @param newData ：新数据集合
     */
    public void setNewInstance(List<NetworkPrintModel.DataBean> newData) {
        // No notify call is made, so the caller must call notifyDataSetChanged to show the new
        // data.
        list = newData;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_print, parent, false);
        // One listener is attached per created view and survives rebinding, which is why it passes
        // the view rather than a position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view);
            }
        });
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv_print_name.setText(list.get(position).getPrinter_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    class VH extends RecyclerView.ViewHolder {
        TextView tv_print_name;

        public VH(View itemView) {
            super(itemView);
            // Assigns tv_print_name through the generated ViewBinder for VH.
            ButterKnife.bind(this, itemView);
        }
    }
}
