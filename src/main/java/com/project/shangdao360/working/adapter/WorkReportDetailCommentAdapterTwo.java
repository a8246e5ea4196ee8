/*
 * Shows the comments on a work report, optionally with each comment's score. Rows are built like
 * the other comment lists: photo, name and text, plus a day label and time chosen by comparing the
 * comment's date with today through DateDiff. The score row's visibility depends on the tag field,
 * which stays 0 and hides scores until setTag(1) is called. A ViewHolder kept in the view's tag
 * avoids repeated lookups.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.WorkReportDetailBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 评论
 */
public class WorkReportDetailCommentAdapterTwo extends BaseAdapter {
    List<WorkReportDetailBean.DataBean.CommentBean> list = null;
    Context context;
    //tag==1 时显示评分
    int tag;

    /**
     * The raw List must hold WorkReportDetailBean.DataBean.CommentBean items; tag starts at 0, so
     * scores are hidden by default.
     */
    public WorkReportDetailCommentAdapterTwo(List list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }

    /**
     * This is unrelated to View.setTag: it changes only this adapter's field, and rows pick up the
     * new value when they are next bound.
     */
    public void setTag(int tag) {
        this.tag = tag;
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
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // tv_score and ll_score are looked up here as well, so the inflated layout must contain
        // both ids.
        if (convertview == null) {
            viewHolder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_work_report_detail_comment, null);

            viewHolder.iv_icon = (ImageView) convertview.findViewById(R.id.iv_icon);
            viewHolder.tv_name = (TextView) convertview.findViewById(R.id.tv_name);
            viewHolder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);
            viewHolder.tv_content = (TextView) convertview.findViewById(R.id.tv_content);
            viewHolder.date = (TextView) convertview.findViewById(R.id.date);
            viewHolder.tv_score = (TextView) convertview.findViewById(R.id.tv_score);
            viewHolder.ll_score = (LinearLayout) convertview.findViewById(R.id.ll_score);

            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }

        // The person mipmap covers both the loading state and a failed load.
        Picasso.with(context).load("http://files.oa-app.example/php-oa/images/" + list.get(position).getUser_photo())//图片
                .placeholder(R.mipmap.person)//占位图片
                .error(R.mipmap.person)//错误图片
                .into(viewHolder.iv_icon);
        viewHolder.tv_name.setText(list.get(position).getUser_name());

        int create_time = list.get(position).getCreate_time();
        viewHolder.tv_date.setText(DateFormat.changeDateTwo(create_time));

        viewHolder.tv_content.setText(list.get(position).getComment_contents());

        int createTimeRaw = list.get(position).getCreate_time();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // This is the reference day for the comparison, formatted in the device's local time zone.
        String nowDate = sdf.format(new Date(System.currentTimeMillis()));
        //时间戳转化为date格式
        String createTimeData = DateFormat.changeDateTwo(createTimeRaw);
        //时间戳转化为time格式
        String createTimeTime = DateFormat.changeDateThree(createTimeRaw);

        // Values 0, 1 and 2 give 今天, 昨天 and 前天 with the time string; any other value, for example
        // 3, clears the label and falls back to the date string.
        long l = DateDiff.dateDiff(createTimeData, nowDate, "yyyy-MM-dd");
        if (l == 0) {
            viewHolder.date.setText("今天");
            viewHolder.tv_date.setText(createTimeTime);
        } else if (l == 1) {
            viewHolder.date.setText("昨天");
            viewHolder.tv_date.setText(createTimeTime);
        } else if (l == 2) {
            viewHolder.date.setText("前天");
            viewHolder.tv_date.setText(createTimeTime);
        } else {
            viewHolder.date.setText("");
            viewHolder.tv_date.setText(createTimeData);
        }

        // The score text is set even when its row is hidden, so changing tag only alters
        // visibility on the next bind.
        viewHolder.tv_score.setText(list.get(position).getReport_scores());
        // Visibility is set in both branches because a recycled row may carry the state from an
        // earlier bind.
        if (tag == 1) {
            viewHolder.ll_score.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_score.setVisibility(View.GONE);
        }
        return convertview;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_date;
        public TextView tv_score;
        public TextView date;
        public TextView tv_content;
        public LinearLayout ll_score;
    }
}
