/*
 * Binds a list of SingleBean items to RecyclerView rows that show each item's name. A tap on a
 * row's base_layout is reported, with the row's position, to an OnItemClick listener. VH finds its
 * views through ButterKnife.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.bean.SingleBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.VH>{

    List<SingleBean> mDatas;

    OnItemClick onItemClick;

    public MenuAdapter(List<SingleBean> data){

        mDatas = data;
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setOnItemClick(OnItemClick listener){

        this.onItemClick = listener;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_menu,parent,false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {

        SingleBean sb = mDatas.get(position);

        holder.model_name.setText(sb.getName());

        // The handler captures the position passed to this bind; if items move without a rebind, a
        // row bound at position 3 still reports 3.
        holder.base_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemClick.onClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is read directly.
        return mDatas.size();
    }

    /**
     * As an inner class, each VH keeps a reference to its adapter.
     */
    class VH extends RecyclerView.ViewHolder{

        TextView model_name;

        RelativeLayout base_layout;

        public VH(View item){

            super(item);

            ButterKnife.bind(this,item);
        }
    }


    public interface OnItemClick{
        void onClick(View v,int position);
    }


}
