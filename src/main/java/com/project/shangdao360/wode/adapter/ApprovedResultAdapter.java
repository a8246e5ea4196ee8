/*
 * Fills each row of a list of ApprovedResultBean.DataBean entries with the applicant's photo,
 * names, dates, reason and status. When a recycled view is passed in, getView reuses the
 * ViewHolder stored in its tag. Otherwise it inflates item_approved_result and lets ButterKnife
 * bind the holder's annotated fields. The status code then picks a label and a colour, and decides
 * which of the refuse-date, agree-date, practical-date and refuse-reason rows are shown.
 */
package com.project.shangdao360.wode.adapter;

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
import com.project.shangdao360.wode.bean.ApprovedResultBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ApprovedResultAdapter extends BaseAdapter {

    /**
     * Keeps the caller's own list reference; getCount, getItem and getView all read it, so its
     * size bounds the valid positions.
     */
    List<ApprovedResultBean.DataBean> list;
    Context context;

    /**
     * Takes a raw List, so nothing checks that its elements are DataBean instances until getView
     * assigns one to a DataBean variable.
     */
    public ApprovedResultAdapter(List list, Context context) {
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
        // The id follows the position, so the same entry gets a different id if rows before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent; the holder is stored as the view's tag so that a recycled
            // row skips the binding step.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approved_result, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ApprovedResultBean.DataBean dataBean = list.get(position);

        // Loads the photo by appending the user's photo name to a fixed base address; the person
        // image shows while loading and also when loading fails. getUser_id() is dereferenced here
        // and for the name and entry time, so it must not return null.
        Picasso.with(context)
                .load("http://file.example/php-oa/images/" + dataBean.getUser_id().getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(viewHolder.ivIocn);

        viewHolder.tvName.setText(dataBean.getUser_id().getUser_name());
        viewHolder.tvDate.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));

        viewHolder.enterDate.setText(DateFormat.changeDateTwo(dataBean.getUser_id().getEntry_time()));
        viewHolder.applyDate.setText(DateFormat.changeDateTwo(dataBean.getLa_time()));
        // Only a non-zero update time is formatted. The same value fills both the refuse date and
        // the agree date, and the status switch below decides which of their rows is visible.
        if (dataBean.getLa_update_time() != 0){
            viewHolder.refuseDate.setText(DateFormat.changeDateTwo(dataBean.getLa_update_time()));
            viewHolder.agreeDate.setText(DateFormat.changeDateTwo(dataBean.getLa_update_time()));
        }
        if (dataBean.getLa_leave_time() !=0){
            viewHolder.practicalDate.setText(DateFormat.changeDateTwo(dataBean.getLa_leave_time()));
        }

        // heirPerson shows the entry's own user_name, while tvName above shows the name of the
        // user returned by getUser_id().
        viewHolder.heirPerson.setText(dataBean.getUser_name());
        viewHolder.reson.setText(dataBean.getLa_reason());
        viewHolder.refuseReson.setText(dataBean.getLo_refuse_reason());

        // Each status sets all four optional rows, so a recycled view does not keep the visibility
        // of the row it showed before. For example, status 2 ("已拒绝", refused) shows the refuse
        // date and reason in red and hides the other two rows. Values other than 0 to 3 change
        // neither the label nor the rows.
        switch (dataBean.getLa_status()){
            case 0:
                viewHolder.tvStatus.setText("待审批");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.tabTextColor));

                viewHolder.llRefuseDate.setVisibility(View.GONE);
                viewHolder.llAgreeDate.setVisibility(View.GONE);
                viewHolder.llPracticalDate.setVisibility(View.GONE);
                viewHolder.llRefuseReson.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.tvStatus.setText("已同意");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.tabTextColor));

                viewHolder.llRefuseDate.setVisibility(View.GONE);
                viewHolder.llAgreeDate.setVisibility(View.VISIBLE);
                viewHolder.llPracticalDate.setVisibility(View.GONE);
                viewHolder.llRefuseReson.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.tvStatus.setText("已拒绝");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));

                viewHolder.llRefuseDate.setVisibility(View.VISIBLE);
                viewHolder.llAgreeDate.setVisibility(View.GONE);
                viewHolder.llPracticalDate.setVisibility(View.GONE);
                viewHolder.llRefuseReson.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.tvStatus.setText("已确认");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.tabTextColor));

                viewHolder.llRefuseDate.setVisibility(View.GONE);
                viewHolder.llAgreeDate.setVisibility(View.VISIBLE);
                viewHolder.llPracticalDate.setVisibility(View.VISIBLE);
                viewHolder.llRefuseReson.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_iocn)
        CircleImageView ivIocn;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.enter_date)
        TextView enterDate;
        @BindView(R.id.reson)
        TextView reson;
        @BindView(R.id.refuse_reson)
        TextView refuseReson;
        @BindView(R.id.ll_refuse_date)
        LinearLayout llRefuseDate;
        @BindView(R.id.ll_agree_date)
        LinearLayout llAgreeDate;
        @BindView(R.id.ll_refuse_reson)
        LinearLayout llRefuseReson;
        @BindView(R.id.heir_person)
        TextView heirPerson;
        @BindView(R.id.tv_longtime)
        TextView tvLongtime;
        @BindView(R.id.apply_date)
        TextView applyDate;
        @BindView(R.id.refuse_date)
        TextView refuseDate;
        @BindView(R.id.agree_date)
        TextView agreeDate;
        @BindView(R.id.practical_date)
        TextView practicalDate;
        @BindView(R.id.ll_practical_date)
        LinearLayout llPracticalDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
