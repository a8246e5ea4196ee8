/*
 * Lists leave requests, one LeaveApproveBean.DataBean per row. Each row shows an avatar, leave
 * type name, creation date, leave start and end dates, day count and approval status. The three
 * int times are each formatted by DateFormat.changeDateTwo, and the status code picks both the
 * label and its color. Rows reuse their views through a ViewHolder stored on the row tag.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.LeaveApproveBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UnApprovedAdapter extends BaseAdapter {

    List<LeaveApproveBean.DataBean> list;
    Context context;

    /**
     * Keeps the caller's list reference; changes to that list appear after notifyDataSetChanged.
     */
    public UnApprovedAdapter(List list, Context context) {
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
        ViewHolder viewHolder = null;
        // A new row is inflated only when none is offered for recycling.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // 将布局文件实例化为一个View对象
            convertView = inflater.inflate(R.layout.item_list_leave_approve, null);
            viewHolder.iv_iocn = (CircleImageView) convertView
                    .findViewById(R.id.iv_iocn);
            viewHolder.tv_type = (TextView) convertView
                    .findViewById(R.id.tv_type);
            viewHolder.tv_date = (TextView) convertView
                    .findViewById(R.id.tv_date);
            viewHolder.tv_startTime = (TextView) convertView
                    .findViewById(R.id.tv_startTime);
            viewHolder.tv_endTime = (TextView) convertView
                    .findViewById(R.id.tv_endTime);
            viewHolder.tv_longtime = (TextView) convertView
                    .findViewById(R.id.tv_longtime);
            viewHolder.tv_long = (TextView) convertView
                    .findViewById(R.id.tv_long);
            viewHolder.tv_stauts = (TextView) convertView
                    .findViewById(R.id.tv_stauts);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The avatar URL is the fixed image base path plus user_photo, with the person icon shown
        // while loading and when the load fails.
        Picasso.with(context).load("http://images.example/php-oa/images/" + list.get(position).getUser_photo()).placeholder(R.mipmap.person).
                error(R.mipmap.person).into(viewHolder.iv_iocn);
        int afl_start_time = list.get(position).getAfl_start_time();
        int afl_end_time = list.get(position).getAfl_end_time();
        // Start and end come from separate int fields but use the same formatter as the creation
        // time.
        String startTime = DateFormat.changeDateTwo(afl_start_time);
        String endTime = DateFormat.changeDateTwo(afl_end_time);
        // afl_days is a String placed inside "共…天", so "3" reads "共3天" and "0.5" reads "共0.5天".
        String afl_days = list.get(position).getAfl_days();
        String createDate = DateFormat.changeDateTwo(list.get(position).getCreate_time());
        viewHolder.tv_type.setText(list.get(position).getAfl_type_name());
        viewHolder.tv_date.setText(createDate);
        viewHolder.tv_startTime.setText(startTime);
        viewHolder.tv_endTime.setText(endTime);
        viewHolder.tv_long.setText("共" + afl_days + "天");
        /**
         * 功能描述 审批状态 0 待审批 1 审批通过 2 审批不通过 3逾期未审批
         */
        int ea_status = list.get(position).getEa_status();
        // Codes 0 and 1 are drawn in tabTextColor, and codes 2 and 3 in red.
        switch (ea_status) {
            case 0:
                viewHolder.tv_stauts.setText("待审批");
                viewHolder.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));

                break;
            case 1:
                viewHolder.tv_stauts.setText("审批通过");
                viewHolder.tv_stauts.setTextColor(context.getResources().getColor(R.color.tabTextColor));

                break;
            case 2:
                viewHolder.tv_stauts.setText("审批不通过");
                viewHolder.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));

                break;
            case 3:
                viewHolder.tv_stauts.setText("逾期未审批");
                viewHolder.tv_stauts.setTextColor(context.getResources().getColor(R.color.red));

                break;


        }


        return convertView;
    }

    /**
     * Holds the eight child views that are looked up once per inflated row.
     */
    class ViewHolder {
        public CircleImageView iv_iocn;
        public TextView tv_date;
        public TextView tv_long;
        public TextView tv_longtime;
        public TextView tv_stauts;
        public TextView tv_type;
        public TextView tv_startTime;
        public TextView tv_endTime;


    }

}
