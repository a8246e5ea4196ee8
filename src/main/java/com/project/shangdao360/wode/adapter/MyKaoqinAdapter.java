/*
 * Renders a list of MyKaoQinBean.DataBean records, one row each. Each row has a month header, an
 * icon and time chosen by sign_type, a coloured status label and an appeal link. getView reuses
 * the holder stored in a recycled row's tag, or else inflates item_list_mykaoqin and looks up its
 * views. It then compares the record's formatted sign_time with today's date and with the previous
 * record, to decide the header text and whether to show the header. Tapping the appeal link opens
 * ClickAppealActivity with the record passed in a Bundle under the key "dataBean".
 */
package com.project.shangdao360.wode.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.wode.bean.MyKaoQinBean;
import com.project.shangdao360.working.activity.ClickAppealActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyKaoqinAdapter extends BaseAdapter {

    List<MyKaoQinBean.DataBean> list;
    Context context;
    public MyKaoqinAdapter(List list, Context context) {
        this.list=list;
        this.context=context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_list_mykaoqin,null);
            viewHolder.tv_month=(TextView)convertView.findViewById(R.id.tv_month);
            viewHolder.ll_month=(LinearLayout)convertView.findViewById(R.id.ll_month);
            viewHolder.iv_icon_type=(ImageView)convertView.findViewById(R.id.iv_icon_type);
            viewHolder.tv_date=(TextView)convertView.findViewById(R.id.tv_date);
            viewHolder.tv_status=(TextView)convertView.findViewById(R.id.tv_status);
            viewHolder.kaoqin_time=(TextView)convertView.findViewById(R.id.kaoqin_time);
            viewHolder.daka_time=(TextView)convertView.findViewById(R.id.daka_time);
            viewHolder.daka_site=(TextView)convertView.findViewById(R.id.daka_site);
            viewHolder.tv_appeal=(TextView)convertView.findViewById(R.id.tv_appeal);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        //判断是否不同
        SimpleDateFormat formatDay=new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in "yyyy-MM-dd" form, so substring(0, 4) is the year and substring(5, 7) is
        // the month.
        String format = formatDay.format(new Date(System.currentTimeMillis()));

        String nowYear = format.substring(0, 4);
        String nowMonth= format.substring(5, 7);

        final MyKaoQinBean.DataBean dataBean = list.get(position);
        int sign_time = list.get(position).getSign_time();
        String time = DateFormat.changeDateTwo(sign_time);
        // The same substring positions are applied to the output of DateFormat.changeDateTwo, so
        // this code relies on that output having a four-digit year first and a two-digit month at
        // positions 5 and 6.
        String year=time.substring(0,4);
        String month=time.substring(5,7);
        // The header reads "本月" (this month) only when both the year and the month match today.
        // Otherwise it is the month digits plus "月", so a month substring of "03" gives "03月".
        if (nowYear.equals(year)&&nowMonth.equals(month)){
            viewHolder.tv_month.setText("本月");
        }
        else {
            viewHolder.tv_month.setText(month+"月");
        }

        // The header is shown on the first row and wherever the month differs from the row above,
        // and hidden otherwise. So a run of consecutive records in one month shares a single
        // header; only the month is compared, not the year.
        if (position!=0){
            int sign_time1 = list.get(position - 1).getSign_time();
            String time1 = DateFormat.changeDateTwo(sign_time1);
            String month1=time1.substring(5,7);
            if (month.equals(month1)){
                viewHolder.ll_month.setVisibility(View.GONE);
            }
            else {
                viewHolder.ll_month.setVisibility(View.VISIBLE);
            }
        }
        else {
            viewHolder.ll_month.setVisibility(View.VISIBLE);
        }


        int sign_type = list.get(position).getSign_type();
        String sign_start_time = list.get(position).getSign_start_time();
        String sign_end_time = list.get(position).getSign_end_time();
        String address= list.get(position).getAddress();
        int sign_status = list.get(position).getSign_status();

        viewHolder.tv_date.setText(DateFormat.changeDateTwo(sign_time));
        viewHolder.daka_site.setText(address);

        // Type 1 shows one icon with sign_start_time, and type 2 shows another icon with
        // sign_end_time. Any other type leaves the icon and that text as they already were on this
        // view.
        switch (sign_type){
            case 1:
                viewHolder.iv_icon_type.setImageResource(R.mipmap.shangban);
                viewHolder.kaoqin_time.setText(sign_start_time);
                break;
            case 2:
                viewHolder.iv_icon_type.setImageResource(R.mipmap.xiaban);
                viewHolder.kaoqin_time.setText(sign_end_time);
                break;
            default:
                break;
        }

        // Statuses 1 to 4 (normal, late, left early, appeal succeeded) show the formatted
        // sign_time, and only 2 and 3 are red. Statuses 5 (absent) and 6 (on leave) are red and
        // clear that time, and only 5 shows the appeal link. Any other value changes none of these
        // views.
        switch (sign_status){
            case 1:
                viewHolder.tv_status.setText("正常");
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                viewHolder.daka_time.setText(DateFormat.changeDateThree(sign_time));
                viewHolder.tv_appeal.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.tv_status.setText("迟到");
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.daka_time.setText(DateFormat.changeDateThree(sign_time));
                viewHolder.tv_appeal.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.tv_status.setText("早退");
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.daka_time.setText(DateFormat.changeDateThree(sign_time));
                viewHolder.tv_appeal.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.tv_status.setText("申诉成功");
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                viewHolder.daka_time.setText(DateFormat.changeDateThree(sign_time));
                viewHolder.tv_appeal.setVisibility(View.GONE);
                break;
            case 5:
                viewHolder.tv_status.setText("旷工");
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.daka_time.setText("");
                viewHolder.tv_appeal.setVisibility(View.VISIBLE);
                break;
            case 6:
                viewHolder.tv_status.setText("请假");
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.daka_time.setText("");
                viewHolder.tv_appeal.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The listener is set on every call, so on a recycled row it captures this position's
        // dataBean rather than the record the row showed before. The record must be Serializable
        // to go into the Bundle.
        viewHolder.tv_appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("dataBean",dataBean);
                IntentUtil.intent(context,ClickAppealActivity.class,bundle);

            }
        });

        return convertView;
    }

    /**
     * Caches the row's views after the first lookup, and is stored as the row's tag.
     */
    class ViewHolder{
        public LinearLayout ll_month;
        public TextView tv_month,tv_date,tv_status,kaoqin_time,daka_time,daka_site;
        public TextView tv_appeal;
        public ImageView iv_icon_type;
    }
}
