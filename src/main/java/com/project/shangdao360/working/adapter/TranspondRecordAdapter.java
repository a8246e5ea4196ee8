/*
 * Lists forwarded work issue records. Each row shows an avatar, user name, creation date and
 * status text, plus the contents and the start and end dates of the issue. The issue details
 * arrive in work_issue_contents as a JSON array string, which Gson parses on every bind, and only
 * the first entry is shown. A "look" button opens TranspondRecordActivity for that record's
 * work_undo_id.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.activity.TranspondRecordActivity;
import com.project.shangdao360.working.bean.TranspondRecordBean;
import com.project.shangdao360.working.bean.WorkIssueContentsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TranspondRecordAdapter extends BaseAdapter {

    List<TranspondRecordBean.DataBean> list;
    Context context;
    /**
     * Set through hideView and read while rows are bound; false by default.
     */
    boolean hidden;

    /**
     * Stores the caller's list reference; changes to that list appear after notifyDataSetChanged.
     */
    public TranspondRecordAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void hideView(boolean hidden) {
        // Only stores the flag; rows read it on their next getView.
        this.hidden = hidden;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // 将布局文件实例化为一个View对象
            convertView = inflater.inflate(R.layout.item_list_work_watting, null);
            viewHolder.iv_iocn = (CircleImageView) convertView
                    .findViewById(R.id.iv_iocn);
            viewHolder.tv_status = (TextView) convertView
                    .findViewById(R.id.tv_status);
            viewHolder.tv_date = (TextView) convertView
                    .findViewById(R.id.tv_date);
            viewHolder.tv_startTime = (TextView) convertView
                    .findViewById(R.id.tv_startTime);
            viewHolder.tv_endTime = (TextView) convertView
                    .findViewById(R.id.tv_endTime);
            viewHolder.tv_longtime = (TextView) convertView
                    .findViewById(R.id.tv_longtime);
            viewHolder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.name);
            viewHolder.tv_look = (TextView) convertView
                    .findViewById(R.id.tv_look);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The avatar URL is the fixed image base path plus user_photo, with the person icon as
        // placeholder and error image.
        Picasso.with(context).load("http://images.example/php-oa/images/" + list.get(position).getUser_photo()).placeholder(R.mipmap.person).
                error(R.mipmap.person).into(viewHolder.iv_iocn);
        int status = list.get(position).getStatus();
        int create_time = list.get(position).getCreate_time();
        String user_name = list.get(position).getUser_name();
        // The int create_time is formatted by DateFormat.changeDateTwo before it is shown.
        String date = DateFormat.changeDateTwo(create_time);
        viewHolder.tv_date.setText(date);
        viewHolder.name.setText(user_name);
        String work_issue_contents = list.get(position).getWork_issue_contents();
        // The field must hold a JSON array with at least one element, because element 0 is read
        // directly. That element's contents, start_time and end_time fill the row.
        WorkIssueContentsBean[] listBean = new Gson().fromJson(work_issue_contents, WorkIssueContentsBean[].class);
        String contents = listBean[0].getContents();
        String start_time = listBean[0].getStart_time();
        String end_time = listBean[0].getEnd_time();
        // Only the first 10 characters are shown, so a non-empty time must be at least 10 long.
        // For example, a value in the form yyyy-MM-dd HH:mm keeps just its yyyy-MM-dd part. A null
        // or empty time leaves the TextView's text unchanged.
        if (!TextUtils.isEmpty(start_time)) {
            viewHolder.tv_startTime.setText(start_time.substring(0, 10));
        }
        if (!TextUtils.isEmpty(end_time)) {
            viewHolder.tv_endTime.setText(end_time.substring(0, 10));
        }

        viewHolder.tv_content.setText(contents);
        // Codes 2, 3, 4 and 8 show in red, and codes 0, 1, 5 and 7 in the tab color. Code 6 and
        // any unknown code fall to default and clear the status text.
        switch (status) {
            case 0:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent618));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent619));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent620));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent621));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 4:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent622));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 5:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent623));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 7:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent624));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 8:
                viewHolder.tv_status.setText(context.getResources().getString(R.string.textContent625));
                viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            default:
                viewHolder.tv_status.setText("");
                break;

        }
        // position is captured when the row is bound, so a click sends the work_undo_id of the
        // record bound at that time to TranspondRecordActivity in the Bundle.
        viewHolder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("work_undo_id", list.get(position).getWork_undo_id());
                IntentUtil.intent(context, TranspondRecordActivity.class, bundle);

            }
        });

        if (hidden) {
            viewHolder.tv_look.setVisibility(View.GONE);
        } else {
            viewHolder.tv_look.setVisibility(View.VISIBLE);
        }
        // This check runs last and sets visibility in both branches, so the button ends up visible
        // exactly when haschild is nonzero.
        if (list.get(position).getHaschild() == 0) {
            viewHolder.tv_look.setVisibility(View.GONE);
        } else {
            viewHolder.tv_look.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the child views that are looked up once per inflated row and reused when the row is
     * recycled.
     */
    class ViewHolder {
        public CircleImageView iv_iocn;
        public TextView name;
        public TextView tv_status;
        public TextView tv_content;
        public TextView tv_date;
        public TextView tv_endTime;
        public TextView tv_longtime;
        public TextView tv_look;
        public TextView tv_startTime;


    }

}
