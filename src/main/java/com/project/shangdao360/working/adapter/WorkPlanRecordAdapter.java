/*
 * Builds the rows of a work plan record list on item_list_workplan_approved: author photo,
 * creation date, the dates and text of the first plan item, and a review label. Each entry stores
 * its plan items as a JSON array string. getView parses that string with Gson on every bind and
 * displays only element 0. The three String fields carry that element's values from parsing to
 * display, and rows reuse a ViewHolder kept in the view's tag.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.WorkPlanRecordBean;
import com.project.shangdao360.working.bean.Work_plan_contentsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WorkPlanRecordAdapter extends BaseAdapter {
    List<WorkPlanRecordBean.DataBean> list = null;
    Context context;
    /**
     * Per-bind scratch: getView assigns all three, from element 0 or as null, before reading any
     * of them.
     */
    private String start_time;
    private String end_time;
    private String contents;

    /**
     * Stores the raw List by reference; its items must be WorkPlanRecordBean.DataBean, or getView
     * fails with a ClassCastException.
     */
    public WorkPlanRecordAdapter(List list, Context context) {
        super();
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
        ViewHolder viewHolder;
        // Inflating and finding views happens once per row object; later binds read the holder
        // back from the tag.
        if (convertview == null) {
            viewHolder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_workplan_approved, null);

            viewHolder.iv_icon = (CircleImageView) convertview.findViewById(R.id.iv_icon);
            viewHolder.tv_readStatus = (TextView) convertview.findViewById(R.id.tv_readStatus);
            viewHolder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);
            viewHolder.tv_startTime = (TextView) convertview.findViewById(R.id.tv_startTime);
            viewHolder.tv_startWeek = (TextView) convertview.findViewById(R.id.tv_startWeek);
            viewHolder.tv_endTime = (TextView) convertview.findViewById(R.id.tv_endTime);
            viewHolder.tv_endWeek = (TextView) convertview.findViewById(R.id.tv_endWeek);
            viewHolder.tv_coordinateContent = (TextView) convertview.findViewById(R.id.tv_coordinateContent);

            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }

        // The photo file name is appended to a fixed base path; the person mipmap covers both
        // loading and load errors.
        Picasso.with(context).load("http://files.oa-app.example/php-oa/images/" + list.get(position).getUser_photo())//图片
                .placeholder(R.mipmap.person)//占位图片
                .error(R.mipmap.person)//错误图片
                .into(viewHolder.iv_icon);
        int create_time = list.get(position).getCreate_time();
        int ea_status = list.get(position).getEa_status();//审阅状态
        viewHolder.tv_date.setText(DateFormat.changeDateTwo(create_time));
        String work_plan_contents = list.get(position).getWork_plan_contents();
        Gson gson = new Gson();
        // A null or empty JSON string parses to null, which takes the else branch just like an
        // empty array.
        Work_plan_contentsBean[] work_plan_contentsBeen = gson.fromJson(work_plan_contents, Work_plan_contentsBean[].class);
        if (work_plan_contentsBeen != null && work_plan_contentsBeen.length > 0) {
            start_time = work_plan_contentsBeen[0].getStart_time();
            end_time = work_plan_contentsBeen[0].getEnd_time();
            contents = work_plan_contentsBeen[0].getContents();
        } else {
            // Without this reset, an entry lacking plan items would display the previous row's
            // values.
            start_time = null;
            end_time = null;
            contents = null;
        }

        if (!TextUtils.isEmpty(start_time)) {
            // Shows the first ten characters, for example the yyyy-MM-dd part; a non-empty value
            // under ten characters would throw StringIndexOutOfBoundsException.
            viewHolder.tv_startTime.setText(start_time.substring(0, 10));
        } else {
            // Set to empty because a recycled row may still show another entry's start date.
            viewHolder.tv_startTime.setText("");
        }
        if (!TextUtils.isEmpty(end_time)) {
            viewHolder.tv_endTime.setText(end_time.substring(0, 10));
        } else {
            viewHolder.tv_endTime.setText("");
        }
        // A null contents value leaves the TextView empty.
        viewHolder.tv_coordinateContent.setText(contents);

        // Status 4 maps to reviewed and 0 to awaiting review; no other status writes this label.
        if (ea_status == 4) {
            viewHolder.tv_readStatus.setText("已审阅");
        } else if (ea_status == 0) {
            viewHolder.tv_readStatus.setText("待审阅");
        }
        return convertview;
    }

    class ViewHolder {
        public CircleImageView iv_icon;
        public TextView tv_startTime;
        public TextView tv_startWeek;
        public TextView tv_readStatus;
        public TextView tv_date;
        public TextView tv_endTime;
        public TextView tv_endWeek;
        public TextView tv_coordinateContent;
    }
}
