/*
 * Builds one row per reimbursement request from BaoXiaoApprovedBean.DataBean: avatar, applicant
 * name, formatted creation date, total amount, a summary of the expense types and a coloured
 * status label. The type summary comes from parsing the request's reim_detail JSON into
 * BaoXiaoReimDetailBean entries. Rows reuse their views through a view holder, and each bind sets
 * the fields again.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.BaoXiaoApprovedBean;
import com.project.shangdao360.working.bean.BaoXiaoReimDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Reimbursement request rows: applicant, first expense type, total amount, date and approval status
 * (0 待审批, 1 审批通过, 2 审批不通过, 3 逾期未审批).
 */
public class BaoXiaoApprovedAdapter extends BaseAdapter {

    List<BaoXiaoApprovedBean.DataBean> list;
    Context context;

    public BaoXiaoApprovedAdapter(List<BaoXiaoApprovedBean.DataBean> list, Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_baoxiao_approved, null);
            holder = new ViewHolder();
            holder.iv_iocn = (CircleImageView) convertView.findViewById(R.id.iv_iocn);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_stauts = (TextView) convertView.findViewById(R.id.tv_stauts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaoXiaoApprovedBean.DataBean bean = list.get(position);
        // Placeholder and error are the person icon, so a missing photo still shows an avatar.
        Picasso.with(context).load("http://images.example/php-oa/images/" + bean.getUser_photo())
                .placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_iocn);
        holder.tv_name.setText(bean.getUser_name());
        holder.tv_date.setText(DateFormat.changeDateTwo(bean.getCreate_time()));
        // The amount is wrapped as 报销金额：…元 around the bean's value, with no number formatting.
        holder.tv_money.setText("报销金额：" + bean.getReim_money() + "元");
        // type starts empty, so a request with no detail text, or with detail that parses to no
        // lines, shows a blank type instead of the recycled row's.
        String type = "";
        if (!TextUtils.isEmpty(bean.getReim_detail())) {
            // reim_detail holds a JSON array of expense lines, parsed here with Gson on each bind.
            BaoXiaoReimDetailBean[] lines = new Gson().fromJson(bean.getReim_detail(), BaoXiaoReimDetailBean[].class);
            if (lines != null && lines.length > 0) {
                // Only the first line's type is named, and any extra lines are counted. Example:
                // three lines whose first type is 差旅 give 差旅 等3项, while a single line gives just
                // 差旅.
                type = lines[0].getReim_type() + (lines.length > 1 ? " 等" + lines.length + "项" : "");
            }
        }
        holder.tv_type.setText(type);
        // Statuses 0 and 1 share the normal tab colour; 2 and 3, refused or overdue, are shown in
        // red.
        switch (bean.getEa_status()) {
            case 0:
                holder.tv_stauts.setText("待审批");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                holder.tv_stauts.setText("审批通过");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                holder.tv_stauts.setText("审批不通过");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                holder.tv_stauts.setText("逾期未审批");
                holder.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
        return convertView;
    }

    class ViewHolder {
        CircleImageView iv_iocn;
        TextView tv_name;
        TextView tv_type;
        TextView tv_money;
        TextView tv_date;
        TextView tv_stauts;
    }
}
