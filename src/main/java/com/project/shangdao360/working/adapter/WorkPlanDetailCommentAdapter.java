/*
 * Renders the comments on a work plan: each row shows the commenter's photo and name, the comment
 * text, and either a relative day label with the time or the plain date. The creation timestamp is
 * formatted both as a date and as a time through DateFormat. DateDiff then compares the date form
 * with today's date to choose which form to show. Rows are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateDiff;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.WorkPlanDetailBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WorkPlanDetailCommentAdapter extends BaseAdapter {
    List<WorkPlanDetailBean.DataBean.CommentsBean> list = null;
    Context context;

    /**
     * The raw List must hold WorkPlanDetailBean.DataBean.CommentsBean items; a wrong type fails
     * only when a row is bound.
     */
    public WorkPlanDetailCommentAdapter(List list, Context context) {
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
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertview == null) {
            viewHolder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_work_report_detail_comment, null);

            viewHolder.iv_icon = (ImageView) convertview.findViewById(R.id.iv_icon);
            viewHolder.tv_name = (TextView) convertview.findViewById(R.id.tv_name);
            viewHolder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);
            viewHolder.tv_content = (TextView) convertview.findViewById(R.id.tv_content);
            viewHolder.date = (TextView) convertview.findViewById(R.id.date);

            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }

        // The person mipmap stands in while the photo loads and when the load fails.
        Picasso.with(context).load("http://files.oa-app.example/php-oa/images/" + list.get(position).getUser_photo())//图片
                .placeholder(R.mipmap.person)//占位图片
                .error(R.mipmap.person)//错误图片
                .into(viewHolder.iv_icon);
        viewHolder.tv_name.setText(list.get(position).getUser_name());

        int create_time = list.get(position).getCreate_time();
        // Every branch of the day comparison below sets tv_date again, so the final text comes
        // from that comparison.
        viewHolder.tv_date.setText(DateFormat.changeDateTwo(create_time));

        viewHolder.tv_content.setText(list.get(position).getComment_contents());

        int createTimeRaw = list.get(position).getCreate_time();
        // Formatted in the device's default time zone, so today means the local calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sdf.format(new Date(System.currentTimeMillis()));
        //时间戳转化为date格式
        String createTimeData = DateFormat.changeDateTwo(createTimeRaw);
        //时间戳转化为time格式
        String createTimeTime = DateFormat.changeDateThree(createTimeRaw);

        // A result of 0, 1 or 2 shows 今天, 昨天 or 前天 with the time string; any other value shows no
        // label and the date string. For example, l of 1 shows 昨天 next to the time from
        // changeDateThree.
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
            // Cleared so that a recycled row doesn't keep another comment's day label.
            viewHolder.date.setText("");
            viewHolder.tv_date.setText(createTimeData);
        }
        return convertview;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_date;
        public TextView date;
        public TextView tv_content;
    }
}
