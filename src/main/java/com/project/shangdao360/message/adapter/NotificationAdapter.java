/*
 * Builds the rows of a notification list from NotificationListBean.DataBean items, showing title,
 * contents, department, author name, read state, team logo and a relative date. getView inflates a
 * row once, keeps its views in a ViewHolder tag and rebinds the fields on each call. Tapping a row
 * starts NotificationDetailActivity with the item's id, detail url, title and contents, plus
 * announce_type 1. The date label is chosen from the day difference between create_time and
 * today's date.
 */
package com.project.shangdao360.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.message.activity.NotificationDetailActivity;
import com.project.shangdao360.message.bean.NotificationListBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    /**
     * Must be able to start activities, since row clicks call startActivity on it; it is also used
     * for inflation, colors and Picasso.
     */
    Context context;
    /**
     * Held by reference, not copied; the adapter reads it live on each call and on each click.
     */
    List<NotificationListBean.DataBean> list;

    /**
     * Stores the raw List unchecked, so wrong element types only fail once a row is bound or
     * clicked.
     */
    public NotificationAdapter(List list, Context context) {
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
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A row is inflated and its views looked up only when none is recycled; a null root means
        // no parent layout params are applied.
        if(convertView==null){


            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.notification_list_item, null);

            holder.iv_notification_icon = convertView.findViewById(R.id.iv_notification_icon);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_companyName = convertView.findViewById(R.id.tv_companyName);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_doubleline = convertView.findViewById(R.id.tv_doubleline);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.ll_notification = convertView.findViewById(R.id.ll_notification);

            // The tag carries the holder so a reused row skips findViewById.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so a recycled row opens the item at its current position, not the one
        // it showed before.
        holder.ll_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int announce_id = list.get(position).getAnnounce_id();
                String detail_url = list.get(position).getDetail_url();
                String announce_title = list.get(position).getAnnounce_title();
                String announce_contents = list.get(position).getAnnounce_contents();
                Intent intent = new Intent(context, NotificationDetailActivity.class);
                intent.putExtra("announce_id",announce_id);
                intent.putExtra("detail_url",detail_url);
                intent.putExtra("announce_title",announce_title);
                intent.putExtra("announce_contents",announce_contents);
                // The value 1 sets these detail screens apart from the announcement list, whose
                // adapter passes 2.
                intent.putExtra("announce_type", 1);
                context.startActivity(intent);
            }
        });
        holder.tv_companyName.setText(list.get(position).getAnnounce_title());
        holder.tv_content.setText(list.get(position).getAnnounce_contents());
        String department_name = list.get(position).getDepartment_name();
        // An empty or null department makes the separator INVISIBLE, keeping its space; tv_type
        // still gets the empty or null value, which TextView shows as no text.
        if(TextUtils.isEmpty(department_name)){
            holder.tv_doubleline.setVisibility(View.INVISIBLE);
            holder.tv_type.setText(department_name);
        }else {
            holder.tv_type.setText(department_name);
            holder.tv_doubleline.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(list.get(position).getUser_name());
        int look_status = list.get(position).getLook_status();
        // A look_status of 0 shows the unread label in tabTextColor and 1 shows the read label in
        // textColor3.
        if(look_status == 0){
            holder.tv_status.setText("未读");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
        }else if(look_status == 1){
            holder.tv_status.setText("已读");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor3));

        }
        // The logo is loaded from a fixed base path plus getTeam_logo(), with person_roll shown
        // both while loading and if the load fails.
        Picasso.with(context).load("http://files.example/php-oa/images/"+list.get(position).getTeam_logo()).placeholder(R.mipmap.person_roll).error
                (R.mipmap.person_roll).into(holder.iv_notification_icon);

        int create_time = list.get(position).getCreate_time();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // Today's date in the yyyy-MM-dd pattern that DateDiff uses to parse both dates.
        String time = df.format(new Date(System.currentTimeMillis()));
        String dateTime = DateFormat.changeDateTwo(create_time);
        // datePeriod is DateDiff's day difference between the creation day from changeDateTwo and
        // today.
        long datePeriod = DateDiff.dateDiff(dateTime, time, "yyyy-MM-dd");
        LogUtil.e(String.valueOf(datePeriod)+"天");

        String timeOfDay = DateFormat.changeDateThree(create_time);
        // Example: an item from two days ago gives datePeriod 2, so the row shows the
        // day-before-yesterday label and the time of day from changeDateThree.
        if (datePeriod==0){
            holder.tv_date.setText("今天");
            holder.tv_time.setText(timeOfDay);
        }else if (datePeriod == 1){
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(timeOfDay);
        }else if(datePeriod == 2){
            holder.tv_date.setText("前天");
            holder.tv_time.setText(timeOfDay);
        }else {
            // Differences beyond 2 clear the relative label and show the creation date string in
            // place of a time.
            holder.tv_date.setText("");
            holder.tv_time.setText(dateTime);
        }
        return convertView;
    }

    /**
     * Caches the row's views once per inflation, including the clickable container
     * ll_notification.
     */
    class ViewHolder{
        CircleImageView iv_notification_icon;
        TextView tv_content;
        TextView tv_companyName;
        TextView tv_time;
        TextView tv_date;
        TextView tv_type;
        TextView tv_doubleline;
        TextView tv_name;
        TextView tv_status;
        LinearLayout ll_notification;
    }
}
