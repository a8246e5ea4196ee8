/*
 * Binds a list of leave-request records to list rows, each showing the applicant photo, leave
 * type, application date, start and end times, day count and approval status. getView reuses each
 * row's child views through a holder kept in the view tag. It then compares the record's creation
 * year and month with today's to label the row's month header. The header is hidden when the
 * previous record falls in the same month, so grouping only works for records that sit next to
 * each other. Status codes 0 to 3 choose both the label text and its colour.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.LeaveRecordBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveRecordAdapter extends BaseAdapter {
    List<LeaveRecordBean.DataBean> list;
    Context context;

    /**
     * The raw List is stored into a typed field without a check, so its elements must be
     * LeaveRecordBean.DataBean or the get calls in getView fail with ClassCastException.
     */
    public LeaveRecordAdapter(List list, Context context) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated and its child views cached in a holder set as the tag. A
        // recycled row reads the holder back, so findViewById runs only once per row view.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_leave_record, null);
            //初始化操作
            holder.tv_month = view.findViewById(R.id.tv_month);//本月
            holder.ll_month = view.findViewById(R.id.ll_month);
            holder.iv_iocn = view.findViewById(R.id.iv_iocn);//头像
            holder.tv_type = view.findViewById(R.id.tv_type);//请假类型
            holder.tv_date = view.findViewById(R.id.tv_date);//申请日期
            holder.tv_startTime = view.findViewById(R.id.tv_startTime);//开始时间
            holder.tv_endTime = view.findViewById(R.id.tv_endTime);//结束时间
            holder.tv_long = view.findViewById(R.id.tv_long);//共计
            holder.tv_stauts = view.findViewById(R.id.tv_stauts);//状态
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // For a string in yyyy-MM-dd form, characters 0 to 3 are the year and 5 to 6 the month.
        // The substrings below read changeDateTwo's output at the same positions, so that output
        // must also start in yyyy-MM form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String substringToday = today.substring(0, 4);
        String month = today.substring(5, 7);

        String time = DateFormat.changeDateTwo(list.get(i).getCreate_time());
        int afl_start_time = list.get(i).getAfl_start_time();
        int afl_end_time = list.get(i).getAfl_end_time();

        String create = time.substring(0, 4);
        String createMonth = time.substring(5, 7);
        // Both year and month must match for "本月". A record from the same month of an earlier year
        // falls to the else branch and shows only its two-digit month plus "月".
        if (substringToday.equals(create) && month.equals(createMonth)) {
            holder.tv_month.setText("本月");
        } else {
            holder.tv_month.setText(createMonth + "月");
        }

        //同一月份的记录只在第一条显示月份标题
        if (i != 0) {
            String allDate = DateFormat.changeDateTwo(list.get(i - 1).getCreate_time());
            String allMonth = allDate.substring(5, 7);
            if (createMonth.equals(allMonth)) {
                holder.ll_month.setVisibility(View.GONE);
            } else {
                holder.ll_month.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ll_month.setVisibility(View.VISIBLE);
        }


        // The photo URL is the fixed base path with user_photo appended. The person image is used
        // both while loading and when loading fails.
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(i).getUser_photo()).
                placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_iocn);
        holder.tv_type.setText(list.get(i).getAfl_type_name());//请假类型
        holder.tv_date.setText(time);//申请时间
        holder.tv_startTime.setText(DateFormat.changeDateTwo(afl_start_time));//开始时间
        holder.tv_endTime.setText(DateFormat.changeDateTwo(afl_end_time));//结束时间
        holder.tv_long.setText("共" + list.get(i).getAfl_days() + "天");//时长
        // Codes 2 and 3 are shown in red, and 0 and 1 in the tab text colour. Any other value hits
        // default, which leaves the text and colour from whatever record the recycled row showed
        // last.
        switch (list.get(i).getAfl_status()) {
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
            default:
                break;
        }

        return view;
    }

    /**
     * Caches a row's child views so getView can rebind without new lookups.
     */
    class ViewHolder {
        public TextView tv_month;//本月
        public LinearLayout ll_month;
        public CircleImageView iv_iocn;//头像
        public TextView tv_type;//请假类型
        public TextView tv_date;//申请日期
        public TextView tv_startTime;//开始时间
        public TextView tv_endTime;//结束时间
        public TextView tv_long;//共计
        public TextView tv_stauts;//状态
    }


}
