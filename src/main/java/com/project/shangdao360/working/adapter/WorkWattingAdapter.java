/*
 * Builds list rows for pending work items, each a WorkWattingBean.DataBean. For each row getView
 * loads the user's photo with Picasso and formats the creation time. It decodes the JSON in
 * work_issue_contents with Gson and shows the first entry's content and dates. It maps the numeric
 * status to a string resource and a colour, and wires the view button to open
 * TranspondRecordActivity for that item. Rows are recycled through a ViewHolder kept as the view's
 * tag, and hideView sets a flag that getView reads on later binds.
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
import com.project.shangdao360.working.bean.WorkIssueContentsBean;
import com.project.shangdao360.working.bean.WorkWattingBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WorkWattingAdapter extends BaseAdapter {
    /**
     * Backing items, stored by reference; every getView call indexes into it.
     */
    List<WorkWattingBean.DataBean> list;
    Context context;

    public WorkWattingAdapter(List list, Context context) {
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

    /**
     * Flag set by hideView and read in getView when the view button's visibility is set; it only
     * affects rows bound after it changes.
     */
    boolean bool;

    /**
     * Stores the flag without refreshing, so rows already on screen keep their state until they
     * are bound again.
     */
    public void hideView(boolean bool) {
        this.bool = bool;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder myViewHolder;
        if (convertView == null) {
            myViewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated only when no recycled row is given; the holder found here is stored as the
            // tag and reused afterwards.
            convertView = inflater.inflate(R.layout.item_list_work_watting, null);
            myViewHolder.iv_iocn = convertView.findViewById(R.id.iv_iocn);
            myViewHolder.tv_status = convertView.findViewById(R.id.tv_status);
            myViewHolder.tv_date = convertView.findViewById(R.id.tv_date);
            myViewHolder.tv_startTime = convertView.findViewById(R.id.tv_startTime);
            myViewHolder.tv_endTime = convertView.findViewById(R.id.tv_endTime);
            myViewHolder.tv_longtime = convertView.findViewById(R.id.tv_longtime);
            myViewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            myViewHolder.name = convertView.findViewById(R.id.name);
            myViewHolder.tv_look = convertView.findViewById(R.id.tv_look);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }

        // The photo path is the item's user_photo appended to a fixed base address; while loading,
        // or if the load fails, the person image is shown instead.
        Picasso.with(context).load("http://files.example/php-oa/images/" + list.get(position).getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(myViewHolder.iv_iocn);
        int status = list.get(position).getStatus();
        int create_time = list.get(position).getCreate_time();
        String user_name = list.get(position).getUser_name();
        String date = DateFormat.changeDateTwo(create_time);
        myViewHolder.tv_date.setText(date);
        myViewHolder.name.setText(user_name);
        String work_issue_contents = list.get(position).getWork_issue_contents();

        Gson gson = new Gson();
        // work_issue_contents must hold a JSON array of WorkIssueContentsBean objects. Gson
        // returns null for a null string, and an empty array has no element 0, so either case
        // throws when element 0 is read.
        WorkIssueContentsBean[] workIssueContentsBeans = gson.fromJson(work_issue_contents, WorkIssueContentsBean[].class);

        // Only the first entry of the array is shown in the row.
        String contents = workIssueContentsBeans[0].getContents();
        String start_time = workIssueContentsBeans[0].getStart_time();
        String end_time = workIssueContentsBeans[0].getEnd_time();

        // Only the first 10 characters, the date part, are shown; a non-empty value shorter than
        // 10 characters throws StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(start_time)) {
            myViewHolder.tv_startTime.setText(start_time.substring(0, 10));
        }
        if (!TextUtils.isEmpty(end_time)) {
            myViewHolder.tv_endTime.setText(end_time.substring(0, 10));
        }
        myViewHolder.tv_content.setText(contents);

        // Statuses 2, 3, 4 and 8 are shown in red, and 0, 1, 5 and 7 in the tab text colour; each
        // has its own string resource.
        switch (status) {
            case 0:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent618));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 1:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent619));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 2:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent620));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent621));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 4:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent622));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 5:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent623));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 7:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent624));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
                break;
            case 8:
                myViewHolder.tv_status.setText(context.getResources().getString(R.string.textContent625));
                myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                break;
            default:
                break;
        }

        // A new listener is attached on every bind, so a recycled row opens the item at its
        // current position rather than the one it first showed.
        myViewHolder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The item's work_undo_id is passed under the key "work_undo_id", and the bundle
                // is handed to IntentUtil.intent with the target activity.
                bundle.putInt("work_undo_id", list.get(position).getWork_undo_id());
                IntentUtil.intent(context, TranspondRecordActivity.class, bundle);
            }
        });

        if (bool) {
            myViewHolder.tv_look.setVisibility(View.GONE);
        } else {
            myViewHolder.tv_look.setVisibility(View.VISIBLE);
        }

        // The item's haschild value also sets the button: 0 hides it, and any other value shows
        // it.
        if (list.get(position).getHaschild() == 0) {
            myViewHolder.tv_look.setVisibility(View.GONE);
        } else {
            myViewHolder.tv_look.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Child views found once at inflation and reused for every later bind of the same row.
     */
    class ViewHolder {
        public CircleImageView iv_iocn;
        public TextView tv_status;
        public TextView tv_date;
        public TextView tv_startTime;
        public TextView tv_endTime;
        public TextView tv_longtime;
        public TextView tv_content;
        public TextView name;
        public TextView tv_look;
    }
}
