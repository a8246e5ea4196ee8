/*
 * Builds the rows of a recent-message list from LatelyMeaasgeBean.DataBean.MessageBean items. Each
 * row gets an icon picked by the numeric push_type_code, an approval status for the types that
 * have one, the message title and explanation, and a date label worked out from create_time.
 * getView inflates a row once and caches its views in a ViewHolder tag, then sets every shown
 * field on each bind. Because rows are recycled, each branch sets the visibility and text it
 * relies on. Only the last row hides its divider line.
 */
package com.project.shangdao360.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.message.bean.LatelyMeaasgeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LatelyMessageAdapter extends BaseAdapter{
    Context context;
    /**
     * Held by reference and read on every call; getView also uses its size to find the last row.
     */
    List<LatelyMeaasgeBean.DataBean.MessageBean> list;

    /**
     * The raw List is stored unchecked, so elements that are not MessageBean fail with a
     * ClassCastException inside getView.
     */
    public LatelyMessageAdapter(List list, Context context) {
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
        // Returns the row index, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null convertView means nothing is available to recycle, so the row is inflated and its
        // views are looked up once and cached in the tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_lately_message, null);

            holder.iv_message_icon = convertView.findViewById(R.id.iv_message_icon);
            holder.tv_message_type = convertView.findViewById(R.id.tv_message_type);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_message_content = convertView.findViewById(R.id.tv_message_content);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.line = convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The divider is hidden only under the last row, and it is set back to VISIBLE otherwise
        // because a recycled row may have been the last one before.
        if (position == list.size()-1){
            holder.line.setVisibility(View.INVISIBLE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // data_status holds the approval state and is read only by the approval types 104, 105 and
        // 111.
        int audit_status = list.get(position).getData_status();
        String push_type_code = list.get(position).getPush_type_code();//消息类型
        // Integer.valueOf needs a decimal string here; a null or non-numeric push_type_code throws
        // NumberFormatException out of getView.
        switch (Integer.valueOf(push_type_code)) {

            //申请上班
            case 101:
                // Types 101 to 112 without an approval state use INVISIBLE, which hides the status
                // but keeps its layout space.
                holder.iv_message_icon.setImageResource(R.mipmap.shangban);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //申请下班
            case 102:
                holder.iv_message_icon.setImageResource(R.mipmap.xiaban);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //申请签到
            case 103:
                holder.iv_message_icon.setImageResource(R.mipmap.sign);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //请假申请
            case 104:
                holder.iv_message_icon.setImageResource(R.mipmap.leave);
                holder.tv_status.setVisibility(View.VISIBLE);
                // Approval states map 0 to pending approval, 1 to approved, 2 to not approved and
                // 3 to overdue and unhandled.
                if(audit_status == 0){
                    holder.tv_status.setText("待审批");
                }else if(audit_status == 1){
                    holder.tv_status.setText("批准");
                }else if(audit_status == 2){
                    holder.tv_status.setText("未批准");
                }else if(audit_status == 3){
                    holder.tv_status.setText("逾期未处理");
                }
                break;

            //外出申请
            case 105:
                holder.iv_message_icon.setImageResource(R.mipmap.airplane);
                holder.tv_status.setVisibility(View.VISIBLE);
                if(audit_status == 0){
                    holder.tv_status.setText("待审批");
                }else if(audit_status == 1){
                    holder.tv_status.setText("批准");
                }else if(audit_status == 2){
                    holder.tv_status.setText("未批准");
                }else if(audit_status == 3){
                    holder.tv_status.setText("逾期未处理");
                }
                break;

            //客户售后
            case 106:
                holder.iv_message_icon.setImageResource(R.mipmap.client_after);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //工作汇报
            case 107:
                holder.iv_message_icon.setImageResource(R.mipmap.workreport);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //工作计划
            case 108:
                holder.iv_message_icon.setImageResource(R.mipmap.workplan_roll);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //工作问题
            case 109:
                holder.iv_message_icon.setImageResource(R.mipmap.workissu_roll);
                holder.tv_status.setVisibility(View.INVISIBLE);


                break;

            //工作待办
            case 110:
                holder.iv_message_icon.setImageResource(R.mipmap.workwait_roll);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //报销管理
            case 111:
                holder.iv_message_icon.setImageResource(R.mipmap.baoxiao_roll);
                // Type 111 shows the same four approval states as 104 and 105.
                holder.tv_status.setVisibility(View.VISIBLE);
                if(audit_status == 0){
                    holder.tv_status.setText("待审批");
                }else if(audit_status == 1){
                    holder.tv_status.setText("批准");
                }else if(audit_status == 2){
                    holder.tv_status.setText("未批准");
                }else if(audit_status == 3){
                    holder.tv_status.setText("逾期未处理");
                }

                break;

            //客户提醒
            case 112:
                holder.iv_message_icon.setImageResource(R.mipmap.client_remind_roll);
                holder.tv_status.setVisibility(View.INVISIBLE);
                break;

            //个人拍摄信息
            case 113:
                holder.iv_message_icon.setImageResource(R.mipmap.person_info);
                // From 113 onward the status uses GONE, which also removes its space, so the
                // surrounding layout can reflow on those rows.
                holder.tv_status.setVisibility(View.GONE);
                break;

            //个人更新信息
            case 114:
                holder.iv_message_icon.setImageResource(R.mipmap.update_info);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //点位申诉审核通知
            case 115:
                holder.iv_message_icon.setImageResource(R.mipmap.clickappeal_approved);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //异常点位通知
            case 116:
                holder.iv_message_icon.setImageResource(R.mipmap.click_abnormal_notice);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //物品发放审批通知
            case 117:
                holder.iv_message_icon.setImageResource(R.mipmap.googs_grant);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //发放物品通知
            case 118:
                holder.iv_message_icon.setImageResource(R.mipmap.goods_receive);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //人员离职通知
            case 119:
                holder.iv_message_icon.setImageResource(R.mipmap.dimission_approved);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //申请加入点位审核
            case 120:
                holder.iv_message_icon.setImageResource(R.mipmap.dimission_approved);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //预支审批
            case 121:
                holder.iv_message_icon.setImageResource(R.mipmap.advance_out_roll);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //入库审核
            case 122:
                holder.iv_message_icon.setImageResource(R.mipmap.ruku_order_roll);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //收款审核
            case 123:
                holder.iv_message_icon.setImageResource(R.mipmap.receipt_order_roll);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //付款审核
            case 124:
                holder.iv_message_icon.setImageResource(R.mipmap.pay_order_roll);
                holder.tv_status.setVisibility(View.GONE);
                break;

            //报销审核
            case 125:
                holder.iv_message_icon.setImageResource(R.mipmap.baoxiao_order_roll);
                holder.tv_status.setVisibility(View.GONE);
                break;

            case 126:
                holder.iv_message_icon.setImageResource(R.mipmap.invite_join_approve);
                holder.tv_status.setVisibility(View.GONE);
                break;
            case 127:
                holder.iv_message_icon.setImageResource(R.mipmap.flow_issue);
                holder.tv_status.setVisibility(View.GONE);
                break;
            case 128:
                holder.iv_message_icon.setImageResource(R.mipmap.service_msg);
                holder.tv_status.setVisibility(View.GONE);
                break;
            case 129:
                holder.iv_message_icon.setImageResource(R.mipmap.invite_join_approve);
                holder.tv_status.setVisibility(View.GONE);
                break;
        }
        // The title and explanation are bound for every type, after the switch has chosen the icon
        // and status.
        holder.tv_message_type.setText(list.get(position).getMessage_title());
        holder.tv_message_content.setText(list.get(position).getMessage_explain());

        int create_time = list.get(position).getCreate_time();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // Today's date as a yyyy-MM-dd string; its first four characters are the year, which the
        // year check below relies on.
        String time = df.format(new Date(System.currentTimeMillis()));
        // From create_time, dateTime2 is used for other years, dateTime for earlier days of the
        // same year, dateOfDay for the day difference and year, and timeOfDay for the three most
        // recent days.
        String dateTime2 = DateFormat.changeDateFive(create_time);
        String dateTime = DateFormat.changeDateSix(create_time);
        String dateOfDay = DateFormat.changeDateTwo(create_time);
        // The day difference as computed by DateDiff, with both dates read using the yyyy-MM-dd
        // pattern.
        long datePeriod = DateDiff.dateDiff(dateOfDay, time, "yyyy-MM-dd");
        // The year is taken as the first four characters, which assumes changeDateTwo's string
        // starts with a four-digit year, as the yyyy-MM-dd parse above also expects.
        String year1 = dateOfDay.substring(0,4);
        String year2 = time.substring(0,4);

        String timeOfDay = DateFormat.changeDateThree(create_time);
        // Example: a message from the day before gives datePeriod 1, which shows the yesterday
        // label and the time of day; 0 and 2 give today and the day before.
        if (datePeriod==0){
            holder.tv_date.setText("今天");
            holder.tv_time.setText(timeOfDay);
        }else if (datePeriod == 1){
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(timeOfDay);
        }else if(datePeriod == 2){
            holder.tv_date.setText("前天");
            holder.tv_time.setText(timeOfDay);
        }else if(year1.equals(year2)){
            holder.tv_date.setText("");
            holder.tv_time.setText(dateTime);
        }else {
            holder.tv_date.setText("");
            holder.tv_time.setText(dateTime2);
        }
        return convertView;
    }
    /**
     * Caches the row's views, including the divider line, so recycled rows skip findViewById.
     */
    class ViewHolder{
        ImageView iv_message_icon;
        TextView tv_message_type;
        TextView tv_date;
        TextView tv_time;
        TextView tv_message_content;
        TextView tv_status;
        View line;
    }
}
