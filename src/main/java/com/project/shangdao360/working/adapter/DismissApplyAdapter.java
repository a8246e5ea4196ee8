/*
 * Shows one row per DismissApplyBean.DataBean.OfficeUsersBean, with a photo, a name, a status
 * label and the status time. The name becomes "我" (me) when the record's user id matches the id
 * stored by SPUtils under "user_id". getView formats the status time as yyyy-MM-dd and gets the
 * day difference from today through DateDiff. That difference picks a word for today, yesterday or
 * the day before; the status switch then sets the label colour and whether the date and time are
 * visible. Three adapter fields carry the date results from the calculation step to the display
 * step within one call.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.DismissApplyBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DismissApplyAdapter extends BaseAdapter {

    List<DismissApplyBean.DataBean.OfficeUsersBean> list;
    Context context;

    /**
     * These three belong to the adapter, not the row, so their values carry from one getView call
     * to the next. Every row sets them again, and a zero status time clears them.
     */
    private long day;// 相差天数
    private String startTime;
    private String hour;

    /**
     * The raw List is stored without copying; each element must be an OfficeUsersBean, or reading
     * it in getView fails on the cast.
     */
    public DismissApplyAdapter(List list, Context context) {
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
        ViewHolder holder = null;
        // Views are found by id once per inflated row and cached in the tag, so recycled rows skip
        // the lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list2_evection_order, null);

            holder.iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);// iocn
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name); // name
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);// status
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date); // date
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);  // time

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 显示头像
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(i).getUser_photo()).
                placeholder(R.mipmap.person).error(R.mipmap.person).into(holder.iv_icon);

        int uid = list.get(i).getUser_id(); // 该条记录的用户id
        // With no stored id the default 0 is used, so then only a record whose user id is 0 shows
        // as "我".
        int userid = SPUtils.getInt(context, "user_id", 0); // 当前登录用户id

        // The real name is always set first and then replaced, so a recycled row never keeps "我"
        // from an earlier record.
        holder.tv_name.setText(list.get(i).getUser_name());
        if (uid == userid) {
            holder.tv_name.setText("我");
        }

        // 状态
        int status = list.get(i).getLo_status();
        // 状态时间
        int lo_status_time = list.get(i).getLo_status_time();

        // Today's date uses the same yyyy-MM-dd pattern passed to DateDiff, so both dates are
        // compared at whole-day precision.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        // A zero status time counts as absent, and the date and time are left empty.
        if (lo_status_time != 0) {
            startTime = DateFormat.changeDateTwo(lo_status_time);
            // day is whatever DateDiff returns for the status date and today; only 0, 1 and 2 get
            // a word below.
            day = DateDiff.dateDiff(startTime, str, "yyyy-MM-dd");
            hour = DateFormat.changeDateThree(lo_status_time);
        } else {
            startTime = "";
            // -1 matches none of the 0, 1 or 2 branches, so a missing time ends in the else branch
            // and both texts become empty.
            day = -1;
            hour = "";
        }

        // Within two days the date shows a word and tv_time the clock time; any other difference,
        // for example 5, leaves the word empty and puts the full date in tv_time.
        if (day == 0) {
            holder.tv_date.setText("今天");
            holder.tv_time.setText(hour);
        } else if (day == 1) {
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(hour);
        } else if (day == 2) {
            holder.tv_date.setText("前天");
            holder.tv_time.setText(hour);
        } else {
            holder.tv_date.setText("");
            holder.tv_time.setText(startTime);
        }

        // Statuses -1 to 3 mean application sent, pending approval, pending confirmation, refused
        // (red) and dismissal confirmed. Only 0 hides date and time, using INVISIBLE so the row
        // keeps its space; the others show them again, which a recycled row needs after a status-0
        // record.
        switch (status) {
            case -1:
                holder.tv_status.setText("发起申请");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor1));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;
            case 0:
                holder.tv_status.setText("待审批...");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.tv_time.setVisibility(View.INVISIBLE);
                holder.tv_date.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.tv_status.setText("待确认...");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tv_status.setText("拒绝申请");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tv_status.setText("确认离职");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor1));
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.VISIBLE);
                break;
        }

        return view;
    }

    class ViewHolder {
        public CircleImageView iv_icon;
        public TextView tv_name;
        public TextView tv_status;
        public TextView tv_date;
        public TextView tv_time;
    }
}
