/*
 * Builds the rows of an announcement list from GonggaoListBean.DataBean items, showing title,
 * contents, department, author name, read state, team logo and a relative date. getView inflates a
 * row once, caches its child views in a ViewHolder kept as the view's tag, then rebinds every
 * field for the current position, so reused rows show no stale data. Tapping a row opens
 * GonggaoDetailActivity with the item's id, detail url, title and contents, plus announce_type 2.
 * The date label comes from the day difference between the item's create_time and today's date.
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
import com.project.shangdao360.message.activity.GonggaoDetailActivity;
import com.project.shangdao360.message.bean.GonggaoListBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GonggaoAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, resolve colors, load images and start the detail activity, so it must
     * be a Context that can start activities.
     */
    Context context;
    /**
     * Held by reference and not copied, so changes the caller makes to this list show up after
     * notifyDataSetChanged; every count, item and binding reads it directly.
     */
    List<GonggaoListBean.DataBean> list;

    /**
     * Takes a raw List and stores it in the typed field unchecked, so passing anything other than
     * GonggaoListBean.DataBean elements fails later with a ClassCastException inside getView or
     * onClick.
     */
    public GonggaoAdapter(List list, Context context) {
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
        // The id is the row index, so ids are not stable when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null convertView means the ListView has no recycled row, so a new one is inflated;
        // inflating with a null root skips the parent's layout params for the item's root element.
        if (convertView == null) {


            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.gonggao_list_item, null);

            holder.iv_notification_icon = convertView.findViewById(R.id.iv_notification_icon);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_companyName = convertView.findViewById(R.id.tv_companyName);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_doubleline = convertView.findViewById(R.id.tv_doubleline);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.ll_gonggao = convertView.findViewById(R.id.ll_gonggao);

            // Storing the holder as the tag lets the else branch get the child views back without
            // calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The listener is set again on every bind because a recycled row may have served another
        // position; the captured final position makes the click read the item this row now shows.
        holder.ll_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int announce_id = list.get(position).getAnnounce_id();
                String detail_url = list.get(position).getDetail_url();
                String announce_title = list.get(position).getAnnounce_title();
                String announce_contents = list.get(position).getAnnounce_contents();
                Intent intent = new Intent(context, GonggaoDetailActivity.class);
                intent.putExtra("announce_id", announce_id);
                intent.putExtra("detail_url", detail_url);
                intent.putExtra("announce_title", announce_title);
                intent.putExtra("announce_contents", announce_contents);
                // The value 2 sets these detail screens apart from the notification list, whose
                // adapter passes 1.
                intent.putExtra("announce_type", 2);
                context.startActivity(intent);
            }
        });
        holder.tv_companyName.setText(list.get(position).getAnnounce_title());
        holder.tv_content.setText(list.get(position).getAnnounce_contents());
        String department_name = list.get(position).getDepartment_name();
        // With no department the separator is made INVISIBLE, so it keeps its layout space, and
        // the text is cleared so a recycled row does not keep the previous item's department.
        if (TextUtils.isEmpty(department_name)) {
            holder.tv_doubleline.setVisibility(View.INVISIBLE);
            holder.tv_type.setText("");
        } else {
            holder.tv_type.setText(department_name);
            holder.tv_doubleline.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(list.get(position).getUser_name());
        int look_status = list.get(position).getLook_status();
        // A look_status of 0 is shown as unread in tabTextColor and 1 as read in textColor3.
        if (look_status == 0) {
            holder.tv_status.setText("未读");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
        } else if (look_status == 1) {
            holder.tv_status.setText("已读");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor3));

        }
        // The logo url is a fixed base path plus getTeam_logo(); person_roll is shown while
        // loading and also when the load fails.
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(position).getTeam_logo()).placeholder(R.mipmap.person_roll).error
                (R.mipmap.person_roll).into(holder.iv_notification_icon);

        int create_time = list.get(position).getCreate_time();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // Today's date as a yyyy-MM-dd string, in the same pattern DateDiff uses to parse both
        // values.
        String time = df.format(new Date(System.currentTimeMillis()));
        String dateTime = DateFormat.changeDateTwo(create_time);
        // datePeriod is the day difference that DateDiff computes between the creation day and
        // today, both read with the yyyy-MM-dd pattern.
        long datePeriod = DateDiff.dateDiff(dateTime, time, "yyyy-MM-dd");
        LogUtil.e(String.valueOf(datePeriod) + "天");

        String timeOfDay = DateFormat.changeDateThree(create_time);
        // Example: an item created the day before gives datePeriod 1, so the row shows the
        // yesterday label next to the time of day from changeDateThree; values from 0 to 2 get
        // today, yesterday or the day before.
        if (datePeriod == 0) {
            holder.tv_date.setText("今天");
            holder.tv_time.setText(timeOfDay);
        } else if (datePeriod == 1) {
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(timeOfDay);
        } else if (datePeriod == 2) {
            holder.tv_date.setText("前天");
            holder.tv_time.setText(timeOfDay);
        } else {
            // Any other difference clears the relative label and shows the full creation date
            // string instead of a time of day.
            holder.tv_date.setText("");
            holder.tv_time.setText(dateTime);
        }
        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row; the fields are filled only in the
     * inflate branch of getView.
     */
    class ViewHolder {
        CircleImageView iv_notification_icon;
        TextView tv_content;
        TextView tv_companyName;
        TextView tv_time;
        TextView tv_date;
        TextView tv_type;
        TextView tv_doubleline;
        TextView tv_name;
        TextView tv_status;
        LinearLayout ll_gonggao;
    }
}
