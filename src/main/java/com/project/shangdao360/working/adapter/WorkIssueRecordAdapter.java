/*
 * Shows work-issue records, each with an avatar loaded by Picasso, the user name, a formatted
 * creation time and the first entry of its JSON-encoded contents. The read status is filled in by
 * CommonUtil.switch_status. A look link opens TranspondRecordActivity with the record's
 * work_undo_id. Rows use the ViewHolder class from the bean package rather than a nested one,
 * which lets CommonUtil work on the same holder.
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
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.activity.TranspondRecordActivity;
import com.project.shangdao360.working.bean.ViewHolder;
import com.project.shangdao360.working.bean.WorkIssueRecordBean;
import com.project.shangdao360.working.bean.Work_IssueBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WorkIssueRecordAdapter extends BaseAdapter {
    Context context;
    List<WorkIssueRecordBean.DataBean> list;
    /**
     * Written by hideView and read each time a row is bound.
     */
    boolean bool;
    public WorkIssueRecordAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }
/**
 * Stores the flag only. Rows that are already visible are not redrawn by this call.
 */
public void hideView(boolean bool){
       this.bool=bool;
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
        ViewHolder holder = null;
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_work_issue_record, null);
            holder.iv_icon = (CircleImageView) convertview.findViewById(R.id.iv_icon);
            holder.tv_readStatus = (TextView) convertview.findViewById(R.id.tv_readStatus);
            holder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);
            holder.tv_startTime = (TextView) convertview.findViewById(R.id.tv_startTime);
            holder.tv_startWeek = (TextView) convertview.findViewById(R.id.tv_startWeek);
            holder.tv_endTime = (TextView) convertview.findViewById(R.id.tv_endTime);
            holder.tv_endWeek = (TextView) convertview.findViewById(R.id.tv_endWeek);
            holder.tv_coordinateContent = (TextView) convertview.findViewById(R.id.tv_coordinateContent);
            holder.name = (TextView) convertview.findViewById(R.id.name);
            holder.tv_look = (TextView) convertview.findViewById(R.id.tv_look);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        // The avatar name is appended to a fixed base path. The person image shows while loading
        // and again if the load fails.
        Picasso.with(context)
                .load("http://files.example/php-oa/images/" + list.get(position).getUser_photo())
                .placeholder(R.mipmap.person)   // 预加载图片
                .error(R.mipmap.person)      // 加载失败图片
                .into(holder.iv_icon);
        int create_time = list.get(position).getCreate_time();
        String user_name = list.get(position).getUser_name();
        holder.name.setText(user_name);
        // create_time is an int and is turned into display text by DateFormat.changeDateTwo.
        holder.tv_date.setText(DateFormat.changeDateTwo(create_time));

        String work_issue_contents = list.get(position).getWork_issue_contents();
        // The contents are parsed again on every bind, and only element 0 is shown. An empty JSON
        // array makes beans[0] throw. Null or empty contents make Gson return null, so beans[0]
        // fails as well.
        Work_IssueBean[] beans = new Gson().fromJson(work_issue_contents, Work_IssueBean[].class);
        String start_time  = beans[0].getStart_time();
        String end_time  = beans[0].getEnd_time();
        String contents =  beans[0].getContents();
        // Each time is cut to ten characters only when it is non-empty. Otherwise the text view is
        // left as it was.
        if (!TextUtils.isEmpty(start_time)){
            holder.tv_startTime.setText(start_time.substring(0,10));
        }
        if (!TextUtils.isEmpty(end_time)){
            holder.tv_endTime.setText(end_time.substring(0,10));
        }
        holder.tv_coordinateContent.setText(contents);
        // The status code, the whole holder and the context are handed to CommonUtil, which sets
        // the status on this row's views.
        CommonUtil.switch_status(list.get(position).getStatus(), holder, context);

        // position is final and captured, so the click reads the work_undo_id of the entry bound
        // when the listener was set.
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("work_undo_id", list.get(position).getWork_undo_id());
                IntentUtil.intent(context, TranspondRecordActivity.class, bundle);
            }
        });
if (bool){
    holder.tv_look.setVisibility(View.GONE);
}else {
    holder.tv_look.setVisibility(View.VISIBLE);
}
// This check runs last, so it decides the link's final visibility: haschild 0 hides it and any
// other value shows it.
if (list.get(position).getHaschild()==0){
    holder.tv_look.setVisibility(View.GONE);
}else {
    holder.tv_look.setVisibility(View.VISIBLE);
}

        return convertview;
    }

}
