/*
 * Adapter for a list of LeaveRecordSonBean items that inflates the leave-approval row layout.
 * getView inflates a row or reuses a recycled one and caches its child views in a holder stored as
 * the tag. It then returns the row without filling any of those views with item data.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.LeaveRecordSonBean;

import java.util.List;

public class LeaveRecordSonAdapter extends BaseAdapter {
    List<LeaveRecordSonBean> list;
    Context context;

    /**
     * The raw List is assigned to a typed field unchecked, so callers must pass LeaveRecordSonBean
     * elements.
     */
    public LeaveRecordSonAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflating with a null parent means the row's root layout parameters are not resolved
        // against the list. The holder tag lets recycled rows skip the findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_leave_approve, null);
            //初始化
            holder.iv_iocn = view.findViewById(R.id.iv_iocn);//  头像
            holder.tv_qingjia = view.findViewById(R.id.tv_qingjia);//部门  请假情况  审核情况
            holder.tv_type = view.findViewById(R.id.tv_type);//  事假
            holder.tv_date = view.findViewById(R.id.tv_date);//  申请时间
            holder.tv_startTime = view.findViewById(R.id.tv_startTime);//开始时间
            holder.tv_endTime = view.findViewById(R.id.tv_endTime);//结束时间
            holder.tv_longtime = view.findViewById(R.id.tv_longtime);//时长
            holder.tv_long = view.findViewById(R.id.tv_long);//  共计
            holder.tv_stauts = view.findViewById(R.id.tv_stauts);// 审批状态
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The row is returned as inflated or as recycled, so any text it shows comes from the
        // layout or from an earlier use.
        return view;
    }

    /**
     * Cached child views of one approval row.
     */
    class ViewHolder {
        public ImageView iv_iocn;// 头像
        public TextView tv_qingjia;//部门  请假情况  审核情况
        public TextView tv_type;//  事假
        public TextView tv_date;//  申请时间
        public TextView tv_startTime;//开始时间
        public TextView tv_endTime;//结束时间
        public TextView tv_longtime;//时长
        public TextView tv_long;//  共计
        public TextView tv_stauts;// 审批状态
    }
}
