/*
 * Lists attendance appeal records, with a month header above the first record of each month. For
 * each row, getView loads the photo with Picasso and formats the create and sign times through
 * DateFormat.changeDateTwo. It also maps the numeric clock type and status codes to labels and
 * colours, and joins the approver names. The header's text and visibility come from comparing the
 * sign-time month with today and with the row above.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.AppealRecordBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppealRecordAdapter extends BaseAdapter {
    List<AppealRecordBean.DataBean> list;
    Context context;

    public AppealRecordAdapter(List list, Context context) {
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
        // A new buffer is made on each bind, so approver names never carry over from a recycled
        // row.
        StringBuffer stringBuffer = new StringBuffer();
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appeal_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        AppealRecordBean.DataBean dataBean = list.get(position);
        // The photo name is appended to a fixed image folder URL. The person mipmap shows while
        // loading and when the load fails.
        Picasso.with(context).load("http://files.example/php-oa/images/"+dataBean.getUser_photo()).placeholder(R.mipmap.person).error(R.mipmap.person).into(viewHolder.ivIcon);
        // The record's create time fills both the date field and the apply-date field.
        viewHolder.date.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));
        viewHolder.unusualTime.setText(DateFormat.changeDateTwo(dataBean.getSp_sign_time()));
        viewHolder.applyDate.setText(DateFormat.changeDateTwo(dataBean.getCreate_time()));
        viewHolder.cause.setText(dataBean.getSp_reason());
        if (dataBean.getSp_type()==1){
            viewHolder.type.setText("上班打卡");//sp_type 新增类型：1 = 上班打卡，2 = 下班打卡
        }
        if (dataBean.getSp_type()==2){
            viewHolder.type.setText("下班打卡");//sp_type 新增类型：1 = 上班打卡，2 = 下班打卡
        }
        // Codes 0 and 1 are coloured tabTextColor, and codes 2 and 3 are coloured red.
        int sp_status = dataBean.getSp_status();
        switch (sp_status){
            case 0:
                viewHolder.status.setText("待审核");//sp_status 申请单状态：0 =待审核，1 = 审核通过，2 = 驳回，3 = 过期
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                viewHolder.status.setText("审核通过");//sp_status 申请单状态：0 =待审核，1 = 审核通过，2 = 驳回，3 = 过期
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                viewHolder.status.setText("审核未通过");//sp_status 申请单状态：0 =待审核，1 = 审核通过，2 = 驳回，3 = 过期
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                viewHolder.status.setText("过期未审核");//sp_status 申请单状态：0 =待审核，1 = 审核通过，2 = 驳回，3 = 过期
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
        List<AppealRecordBean.DataBean.SpProveUserBean> sp_prove_user = dataBean.getSp_prove_user();
        // Names are joined with "、" and no leading separator, so approvers A, B and C read
        // "A、B、C". A null or empty list leaves the field empty.
        if (sp_prove_user!=null && sp_prove_user.size()>0){
            for (int i = 0; i < sp_prove_user.size(); i++) {
                if (i==0){
                    stringBuffer.append(sp_prove_user.get(i).getUser_name());
                }else {
                    stringBuffer.append("、"+sp_prove_user.get(i).getUser_name());
                }
            }
        }
        viewHolder.person.setText(stringBuffer.toString());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String s = formatter.format(curDate);
        // The yyyy-MM-dd pattern puts the year at characters 0 to 4 and the month at 5 to 7.
        // changeDateTwo's output is cut at the same positions, so it must follow that layout.
        String currentYear= s.substring(0, 4);
        String currentMonth= s.substring(5, 7);
        int currentTime = list.get(position).getCreate_time();
        String changeDateTwo = DateFormat.changeDateTwo(dataBean.getSp_sign_time());
        String year= changeDateTwo.substring(0, 4);
        String month= changeDateTwo.substring(5, 7);

        // When the sign time falls in the current year and month, the header reads 本月. Otherwise
        // it shows the month digits plus 月, such as 03月.
        if (currentYear.equals(year) && currentMonth.equals(month)){
            viewHolder.tvMonth.setText("本月");
        }else {
            viewHolder.tvMonth.setText(month+"月");
        }

        // The first row always shows its header. Later rows show it only when their sign-time
        // month differs from the row above, so each month gets one header only if rows with the
        // same month sit next to each other.
        if (position==0){
            viewHolder.llMonth.setVisibility(View.VISIBLE);
        }else {
            int lastTime = list.get(position - 1).getSp_sign_time();
            String changeDateTwo1 = DateFormat.changeDateTwo(lastTime);
            String month1= changeDateTwo1.substring(5, 7);
            if (month.equals(month1)){
                viewHolder.llMonth.setVisibility(View.GONE);
            }else {
                viewHolder.llMonth.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvMonth;
        LinearLayout llMonth;
        CircleImageView ivIcon;
        TextView name;
        TextView type;
        TextView date;
        TextView unusualTime;
        TextView applyDate;
        TextView person;
        TextView tvCause;
        TextView cause;
        TextView status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
