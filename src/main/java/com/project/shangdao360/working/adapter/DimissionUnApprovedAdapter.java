/*
 * Shows a list of DimissionUnApprovedBean.DataBean records in a list view, one row per record.
 * getView reuses a row when it is given one and finds its ViewHolder in the view's tag; otherwise
 * it inflates item_dimission_unapproved and binds a new holder through ButterKnife. It then fills
 * the photo, name, dates, reason, handover person and a status label from the record. The list is
 * held by reference, so the caller's later changes show once the list view asks the adapter again.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.DimissionUnApprovedBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DimissionUnApprovedAdapter extends BaseAdapter {

    List<DimissionUnApprovedBean.DataBean> list;
    Context context;

    /**
     * The raw List is stored without copying or type check; each element must be a DataBean, or
     * reading it in getView fails on the cast.
     */
    public DimissionUnApprovedAdapter(List list, Context context) {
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
        // The position doubles as the id, so an id follows the slot, not the record, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dimission_unapproved, null);
            // 初始化ViewHolder
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the lookups by id run only once per
            // inflated view.
            holder = (ViewHolder) view.getTag();
        }

        DimissionUnApprovedBean.DataBean dataBean = list.get(i);
        // The photo name is appended to a fixed base path; the person image shows while loading
        // and also when loading fails.
        Picasso.with(context).load("http://files.example/php-oa/images/" + dataBean.getUser_photo()).
                placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.ivIocn);
        holder.tvName.setText(dataBean.getUser_name());
        // Create time and application time are always formatted, unlike the agree and leave times
        // below, which are checked for zero first.
        holder.tvDate.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));
        holder.tvCause.setText(dataBean.getLa_reason());
        holder.applyDate.setText(DateFormat.changeDateTwo(dataBean.getLa_time()));
        // Zero counts as "not set", so the date is written only for a real agree time and cleared otherwise.
        if(dataBean.getLo_agree_time() != 0){
            holder.agreeDate.setText(DateFormat.changeDateTwo(dataBean.getLo_agree_time()));
        } else {
            holder.agreeDate.setText("");
        }
        if(dataBean.getLa_leave_time() != 0){
            holder.practicalDate.setText(DateFormat.changeDateTwo(dataBean.getLa_leave_time()));
        } else {
            holder.practicalDate.setText("");
        }
        holder.heirPerson.setText(dataBean.getHand_user());

        // Statuses 0 to 3 mean pending, agreed, refused and confirmed; each sets both label and
        // colour, and only refused (2) is red.
        switch (dataBean.getLo_status()) {
            case 0:
                holder.tvStauts.setText("待审批");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                holder.tvStauts.setText("已同意");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                holder.tvStauts.setText("已拒绝");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                holder.tvStauts.setText("已确认");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
        }

        return view;
    }

    /**
     * Fields are package-visible, not private, because the binder class in this package assigns
     * and clears them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_iocn)
        CircleImageView ivIocn;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_cause)
        TextView tvCause;
        @BindView(R.id.apply_date)
        TextView applyDate;
        @BindView(R.id.agree_date)
        TextView agreeDate;
        @BindView(R.id.practical_date)
        TextView practicalDate;
        @BindView(R.id.tv_longtime)
        TextView tvLongtime;
        @BindView(R.id.tv_stauts)
        TextView tvStauts;
        @BindView(R.id.heir_person)
        TextView heirPerson;

        ViewHolder(View view) {
            // Fills every annotated field from the row view; if an id is missing from the layout,
            // this call fails.
            ButterKnife.bind(this, view);
        }
    }
}
