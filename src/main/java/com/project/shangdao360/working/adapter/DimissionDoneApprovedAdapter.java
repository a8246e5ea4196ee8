/*
 * Shows approval requests, one DimissionDoneApprovedBean.DataBean per ListView row, with apply,
 * leave, agree and refuse dates. getView inflates or reuses item_dimission_doneapproved with a
 * ViewHolder whose views Butter Knife binds. It then fills the applicant name, avatar, dates,
 * reasons and handover person. Finally it uses lo_status to set the status text, its color and
 * which detail sections are visible. Timestamps go through DateFormat.changeDateTwo before
 * display.
 */
package com.project.shangdao360.working.adapter;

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
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.DimissionDoneApprovedBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DimissionDoneApprovedAdapter extends BaseAdapter {
    Context context;
    /**
     * Elements must be DimissionDoneApprovedBean.DataBean, since the constructor takes a raw List
     * and getView reads each item as that type.
     */
    List<DimissionDoneApprovedBean.DataBean>list;
    public DimissionDoneApprovedAdapter(List list, Context context) {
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

        ViewHolder holder;

        // First use of a row: inflate it, bind the holder and tag the view with the holder, so
        // later recycles skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dimission_doneapproved, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DimissionDoneApprovedBean.DataBean bean = list.get(position);

        //加载头像
        Picasso.with(context).load("http://file.example/php-oa/images/"+bean.getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.ivIocn);
        holder.tvName.setText(bean.getUser_name());
        holder.tvDate.setText(DateFormat.changeDateTwo(bean.getCreate_time()));
        holder.tvCause.setText(bean.getLo_refuse_reason());
        holder.applyDate.setText(DateFormat.changeDateTwo(bean.getLa_time()));

        holder.refuseDate.setText(DateFormat.changeDateTwo(bean.getLo_refuse_time()));

        holder.heirPerson.setText(bean.getHand_user());
        // A zero leave time counts as not set and leaves practicalDate's text as it was.
        if (bean.getLa_leave_time() != 0){
            holder.practicalDate.setText(DateFormat.changeDateTwo(bean.getLa_leave_time()));
        }

        holder.agreeDate.setText(DateFormat.changeDateTwo(bean.getLo_agree_time()));
        holder.reson.setText(bean.getLa_reason());

        int lo_status = bean.getLo_status();
        // Each handled status sets all four optional sections explicitly, because a recycled row
        // still carries the visibility of the request it showed before. For example, lo_status 2
        // shows the refusal reason and refusal date sections, hides the others and colors the
        // status red; 3 shows the actual leave date and agree date sections.
        switch (lo_status){
            case 0:
                holder.tvStauts.setText("待审批");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.llRefuse.setVisibility(View.GONE);
                holder.llPracticalDate.setVisibility(View.GONE);
                holder.llRefuseDate.setVisibility(View.GONE);
                holder.llAgreeDate.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvStauts.setText("已同意");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.llRefuse.setVisibility(View.GONE);
                holder.llRefuseDate.setVisibility(View.GONE);
                holder.llPracticalDate.setVisibility(View.GONE);
                holder.llAgreeDate.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvStauts.setText("已拒绝");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.red));
                holder.llRefuse.setVisibility(View.VISIBLE);
                holder.llRefuseDate.setVisibility(View.VISIBLE);
                holder.llPracticalDate.setVisibility(View.GONE);
                holder.llAgreeDate.setVisibility(View.GONE);
                break;
            case 3:
                holder.tvStauts.setText("已确认");
                holder.tvStauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.llRefuse.setVisibility(View.GONE);
                holder.llRefuseDate.setVisibility(View.GONE);
                holder.llPracticalDate.setVisibility(View.VISIBLE);
                holder.llAgreeDate.setVisibility(View.VISIBLE);
                break;

        }

        return convertView;
    }

    /**
     * Its annotated fields are filled from the matching ids in the row when the constructor calls
     * ButterKnife.bind; their names and types must stay in step with the binder that assigns them.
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
        @BindView(R.id.refuse_date)
        TextView refuseDate;
        @BindView(R.id.tv_longtime)
        TextView tvLongtime;
        @BindView(R.id.tv_stauts)
        TextView tvStauts;
        @BindView(R.id.heir_person)
        TextView heirPerson;
        @BindView(R.id.practical_date)
        TextView practicalDate;
        @BindView(R.id.ll_refuse)
        LinearLayout llRefuse;
        @BindView(R.id.ll_practical_date)
        LinearLayout llPracticalDate;
        @BindView(R.id.ll_refuse_date)
        LinearLayout llRefuseDate;
        @BindView(R.id.ll_agree_date)
        LinearLayout llAgreeDate;
        @BindView(R.id.agree_date)
        TextView agreeDate;
        @BindView(R.id.reson)
        TextView reson;

        /**
         * Called once per inflated row from getView.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
