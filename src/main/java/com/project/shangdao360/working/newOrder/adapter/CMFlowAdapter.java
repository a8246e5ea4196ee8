/*
 * Shows client labels as tappable tags and keeps track of one selected label through each bean's
 * isSelected flag, where 1 means selected and 0 means not. onBindViewHolder styles a row from the
 * flag. Its click handler toggles the flag and then reports the tapped position through
 * OnItemClick. The adapter keeps the caller's list reference and changes the beans in place, so
 * the caller reads the selection straight from its own list.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.ClientLabelBean;

import java.util.List;

public class CMFlowAdapter extends RecyclerView.Adapter<CMFlowAdapter.VH> {

    List<ClientLabelBean.DataBean> mDatas;
    boolean isAll = false;
    Context mContext;
    //创建接口
    public static interface OnItemClick{
        void onClick(View view, int position);
    }
    //创建接口对象
    OnItemClick onItemClick;

    /**
     * Must be set before any tag is tapped, because the click handler calls it without a null
     * check.
     */
    public  void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public CMFlowAdapter(Context look, List<ClientLabelBean.DataBean> datas) {
        mDatas = datas;
        mContext = look;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cmflow, parent, false);
        return new VH(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        ClientLabelBean.DataBean bean = mDatas.get(position);
        holder.flow_name.setText(bean.getTag_name());
        // Only the value 1 counts as selected; any other value gets the unselected background and
        // text color.
        if(bean.getIsSelected() == 1){
            holder.flow_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_click));
            holder.flow_name.setTextColor(Color.WHITE);
        }else{
            holder.flow_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange));
            holder.flow_name.setTextColor(mContext.getResources().getColor(R.color.textColor1));
        }
        holder.flow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected tag deselects it and restyles this row at once.
                if (mDatas.get(position).getIsSelected() == 1) {
                    mDatas.get(position).setIsSelected(0);
                    holder.flow_layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange));
                    holder.flow_name.setTextColor(mContext.getResources().getColor(R.color.textColor1));
                }else{
                    // Selecting first clears every bean, so at most one label holds 1. Unlike the
                    // deselect branch, this branch changes no view, so the new styling appears
                    // only when rows are rebound.
                    for (ClientLabelBean.DataBean bean:mDatas){
                        bean.setIsSelected(0);
                    }
                    mDatas.get(position).setIsSelected(1);
                }
                onItemClick.onClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }




    /**
     * Holder whose fields ButterKnife fills in the constructor through the generated
     * CMFlowAdapter$VH$$ViewBinder.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.flow_name)                   TextView flow_name;
        @BindView(R.id.flow_layout)                 RelativeLayout flow_layout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
