/*
 * Lists announcements in a ListView. Each row shows a title, contents, author, department, read
 * and unread counts, a type label, a logo loaded with Picasso and a relative creation date.
 * getView fills a ViewHolder with findViewById on first inflation, stores it as the row tag and
 * reuses it afterwards; the holder is kept in a field shared across calls. Tapping a row starts
 * GonggaoDetailActivity with the record's id, url, title, contents, logo and type as extras. A
 * record whose custom tag is -1 puts the row in check mode, which shows a checkbox instead of the
 * date and type and disables the tap.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.message.activity.GonggaoDetailActivity;
import com.project.shangdao360.working.bean.GonggaoNoticeBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GonggaoNoticeAdapter extends BaseAdapter {
    /**
     * Held by reference. The click listener reads it again at tap time, so it sees whatever
     * element is at that position when tapped, not when the row was drawn.
     */
    List<GonggaoNoticeBean.DataBean> list;
    ViewHolder holder;
    /**
     * Copy of the current record's type, overwritten on each getView call and used only to pick
     * the type label.
     */
    private int announce_type;
    Context context;

    public GonggaoNoticeAdapter(List list, Context context) {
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
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_gonggao_notice, null);
            holder.iv_notification_icon = (CircleImageView) convertview.findViewById(R.id.iv_notification_icon);
            holder.tv_content = (TextView) convertview.findViewById(R.id.tv_content);
            holder.tv_companyName = (TextView) convertview.findViewById(R.id.tv_companyName);
            holder.tv_time = (TextView) convertview.findViewById(R.id.tv_time);
            holder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);

            holder.tv_type = (TextView) convertview.findViewById(R.id.tv_type);
            holder.tv_name = (TextView) convertview.findViewById(R.id.tv_name);

            holder.tv_bumen = (TextView) convertview.findViewById(R.id.tv_bumen);
            holder.tv_doubleline = (TextView) convertview.findViewById(R.id.tv_doubleline);

            holder.tv_read = (TextView) convertview.findViewById(R.id.tv_read);

            holder.ll_gonggao = (LinearLayout) convertview.findViewById(R.id.ll_gonggao);
            holder.line = (View) convertview.findViewById(R.id.line);

            holder.ll_check = (LinearLayout) convertview.findViewById(R.id.ll_check);
            holder.checkBox = (CheckBox) convertview.findViewById(R.id.checkBox);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        // A new listener is set on every bind so that a reused row opens the record for its
        // current position rather than the one it first showed.
        holder.ll_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int announce_id = list.get(position).getAnnounce_id();
                String detail_url = list.get(position).getDetail_url();
                String announce_title = list.get(position).getAnnounce_title();
                String announce_contents = list.get(position).getAnnounce_contents();
                String team_logo = list.get(position).getTeam_logo();
                Intent intent = new Intent(context, GonggaoDetailActivity.class);
                intent.putExtra("announce_id", announce_id);
                intent.putExtra("detail_url", detail_url);
                intent.putExtra("announce_title", announce_title);
                intent.putExtra("announce_contents", announce_contents);
                intent.putExtra("team_logo", team_logo);
                intent.putExtra("announce_type", list.get(position).getAnnounce_type());
                context.startActivity(intent);
            }
        });


        //时间的处理

        int create_time = list.get(position).getCreate_time();
        //今天的日期
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted with the same yyyy-MM-dd pattern that DateDiff is told to
        // parse both dates with.
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        String time = dateFormat.format(date);
        //先转换时间戳，在进行运算
        String date_time = DateFormat.changeDateTwo(create_time);
        // The branches below read the result as days between creation and today. 0, 1 and 2 get
        // the labels for today, yesterday and the day before, with the changeDateThree text in the
        // time field. Any other value clears the date label and shows the full date_time instead.
        long day = DateDiff.dateDiff(date_time, time, "yyyy-MM-dd");
        LogUtil.e(String.valueOf(day) + "天");
        String time2 = DateFormat.changeDateThree(create_time);

        if (day == 0) {
            holder.tv_date.setText("今天");
            holder.tv_time.setText(time2);
        } else if (day == 1) {
            holder.tv_date.setText("昨天");
            holder.tv_time.setText(time2);
        } else if (day == 2) {
            holder.tv_date.setText("前天");
            holder.tv_time.setText(time2);
        } else {
            holder.tv_date.setText("");
            holder.tv_time.setText(date_time);
        }


        announce_type = list.get(position).getAnnounce_type();
        holder.tv_companyName.setText(list.get(position).getAnnounce_title());
        holder.tv_content.setText(list.get(position).getAnnounce_contents());
        holder.tv_name.setText(list.get(position).getUser_name());
        String department = list.get(position).getDepartment_name();
        // With no department name the separator is made INVISIBLE rather than GONE, so it keeps
        // its space in the layout. Both branches set text and visibility because the row may be
        // reused.
        if (TextUtils.isEmpty(department)) {
            holder.tv_doubleline.setVisibility(View.INVISIBLE);
            holder.tv_bumen.setText("");
        } else {
            holder.tv_bumen.setText(department);
            holder.tv_doubleline.setVisibility(View.VISIBLE);
        }


        // Joins the two receiver counts into one line; for example, 3 looked and 5 unlooked put 3
        // before the read label and 5 before the unread label.
        holder.tv_read.setText(list.get(position).getReceiver_looked_count() + "人已读,  " + list.get(position).getReceiver_unlook_count() + "人未读");
        String team_logo = list.get(position).getTeam_logo();
        Picasso.with(context)
                .load("http://files.example/php-oa/images/" + team_logo)
                .placeholder(R.mipmap.person_roll)
                .error(R.mipmap.person_roll)
                .into(holder.iv_notification_icon);
        // Types 1, 2 and 3 each set their own label text.
        if (announce_type == 1) {//通知
            holder.tv_type.setText("通知");
        } else if (announce_type == 2) {//公告
            holder.tv_type.setText("公告");
        } else if (announce_type == 3) {//放假通知
            holder.tv_type.setText("放假通知");
        }

        // Tag -1 selects check mode: the checkbox container appears, type, time and date are
        // hidden, and the row's own click is switched off. Every other tag restores the normal
        // layout. This must be done explicitly because views keep their state across reuse.
        if (list.get(position).getCustomTag() == -1) {
            holder.ll_check.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_date.setVisibility(View.GONE);
            holder.ll_gonggao.setClickable(false);
            holder.ll_gonggao.setEnabled(false);
        } else {
            holder.ll_check.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.ll_gonggao.setClickable(true);
            holder.ll_gonggao.setEnabled(true);
        }

        // The checkbox neither takes focus nor handles clicks itself, so touches reach the list
        // item. Its checked state and its selected or no_selected background both follow the
        // record's isCheck.
        holder.checkBox.setFocusable(false);
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(list.get(position).isCheck);
        if (list.get(position).isCheck) {
            holder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.selected));
        } else {
            holder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.no_selected));
        }
        return convertview;
    }

    /**
     * Holder whose fields are assigned once per inflated row in getView and then recovered through
     * the view tag.
     */
    class ViewHolder {
        CircleImageView iv_notification_icon;
        TextView tv_companyName;
        TextView tv_content;
        TextView tv_time;
        TextView tv_date;

        TextView tv_type;
        TextView tv_name;

        TextView tv_read;

        TextView tv_bumen;
        TextView tv_doubleline;

        CheckBox checkBox;

        View line;

        LinearLayout ll_check;
        LinearLayout ll_gonggao;
    }
}
