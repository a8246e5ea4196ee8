/*
 * Lists the steps of an approval flow, one row per StatusBean, showing an avatar, a name, a status
 * label chosen from ea_status and the reply time relative to today. getView recycles rows through
 * a ViewHolder stored as the view tag. It loads the avatar with Picasso from a fixed base address
 * followed by the bean's photo name. The user whose user_id matches the stored "user_id"
 * preference is shown as "我". The day difference between the reply date and today picks the date
 * label.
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
import com.project.shangdao360.working.bean.EvectionOrderPath2Bean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveOrderPath2Adapter extends BaseAdapter {
    Context context;
    List<EvectionOrderPath2Bean.DataBean.StatusBean> list;

    public LeaveOrderPath2Adapter(List list, Context context) {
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
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row's child views are looked up once and kept in its holder; a recycled row reuses
        // the holder from its tag.
        if (convertview ==null){
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list2_evection_order,null);
            holder.iv_icon  = (CircleImageView) convertview.findViewById(R.id.iv_icon);
            holder.tv_name  = (TextView) convertview.findViewById(R.id.tv_name);
            holder.tv_status  = (TextView) convertview.findViewById(R.id.tv_status);
            holder.tv_date  = (TextView) convertview.findViewById(R.id.tv_date);
            holder.tv_time  = (TextView) convertview.findViewById(R.id.tv_time);
            convertview.setTag(holder);
        }else {
            holder = (ViewHolder)convertview.getTag();
        }

        // The same person image is used as the placeholder and on error, so a missing or failed
        // photo shows the default avatar.
        Picasso.with(context)
                .load("http://files.example/php-oa/images/"+list.get(i).getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.iv_icon);
        // SPUtils is asked for a default of 0 when no "user_id" is stored.
        if (list.get(i).getUser_id()== SPUtils.getInt(context,"user_id",0)){
            holder.tv_name.setText("我");
        }else {
            holder.tv_name.setText(list.get(i).getUser_name());
        }
        int ea_status = list.get(i).getEa_status();
        int reply_time = list.get(i).getReply_time();
        // Today is formatted as yyyy-MM-dd, the same pattern passed to DateDiff, so both dates are
        // compared in one format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String currentStr = formatter.format(curDate);

        String str_date = DateFormat.changeDateTwo(reply_time);
        long diffDate = DateDiff.dateDiff(str_date, currentStr, "yyyy-MM-dd");
        String str_time = DateFormat.changeDateThree(reply_time);
        // A difference of 0, 1 or 2 shows 今天, 昨天 or 前天 with the clock time. Any other difference
        // leaves tv_date empty and puts the full date in tv_time.
        if(diffDate==0){
            holder.tv_date.setText("今天");
            holder.tv_time.setText(str_time);
        }else if(diffDate==1){
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(str_time);
        }else if(diffDate==2){
            holder.tv_date.setText("前天");
            holder.tv_time.setText(str_time);
        }else {
            holder.tv_date.setText("");
            holder.tv_time.setText(str_date);
        }

        // -1 marks the applicant, 0 pending (time hidden but space kept), 1 approved and 2
        // rejected. Any other value leaves the status text and time visibility from the row's
        // earlier use.
        switch (ea_status){
            case -1:
                holder.tv_status.setText("申请人");
                holder.tv_time.setVisibility(View.VISIBLE);
                break;
            case 0:
                holder.tv_status.setText("待审批");
                holder.tv_time.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.tv_status.setText("审批已通过");
                holder.tv_time.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tv_status.setText("审批未通过");
                holder.tv_time.setVisibility(View.VISIBLE);
                break;
        }
        return convertview;
    }
    class ViewHolder{
        public CircleImageView iv_icon;
        public TextView tv_name;
        public TextView tv_status;
        public TextView tv_date;
        public TextView tv_time;
    }
}
