/*
 * Shows approved work-plan records, each with an avatar loaded by Picasso, a formatted creation
 * time, and the dates and content of its first plan entry. A status text is set from ea_status.
 * Rows are bound in getView from a caller-owned list and cache their children in a nested
 * ViewHolder.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.WorkPlanApprovedBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WorkPlanApprovedAdapter extends BaseAdapter {
    Context context;
    List<WorkPlanApprovedBean.DataBean> list;
    /**
     * These are fields rather than locals, so they keep their values across getView calls. When a
     * row's first plan entry is null, the values from the previously bound row are shown.
     */
    private String start_time;
    private String end_time;
    private String contents;

    public WorkPlanApprovedAdapter(List list, Context context) {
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
        // Inflates item_list_workplan_approved only when no recycled view is available, and reuses
        // the cached holder otherwise.
        ViewHolder holder = null;
        if (convertview == null) {
            holder = new ViewHolder();
            convertview = LayoutInflater.from(context).inflate(R.layout.item_list_workplan_approved, null);
            holder.iv_icon = (CircleImageView) convertview.findViewById(R.id.iv_icon);
            holder.tv_readStatus = (TextView) convertview.findViewById(R.id.tv_readStatus);
            holder.tv_date = (TextView) convertview.findViewById(R.id.tv_date);
            holder.tv_startTime = (TextView) convertview.findViewById(R.id.tv_startTime);
            holder.tv_startWeek = (TextView) convertview.findViewById(R.id.tv_startWeek);
            holder.tv_endTime = (TextView) convertview.findViewById(R.id.tv_endTime);
            holder.tv_endWeek = (TextView) convertview.findViewById(R.id.tv_endWeek);
            holder.tv_coordinateContent = (TextView) convertview.findViewById(R.id.tv_coordinateContent);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }

        // Loads the avatar from a fixed base path plus the user photo name. The person image is
        // shown while loading and again on failure.
        Picasso.with(context)
                .load("http://files.example/php-oa/images/" + list.get(position).getUser_photo())
                .placeholder(R.mipmap.person)   // 预加载图片
                .error(R.mipmap.person)      // 加载失败图片
                .into(holder.iv_icon);
        int create_time = list.get(position).getCreate_time();
        int ea_status = list.get(position).getEa_status();
        holder.tv_date.setText(DateFormat.changeDateTwo(create_time));
        // get(0) throws if work_plan_contents is empty. A null list throws before get(0) is
        // reached.
        WorkPlanApprovedBean.DataBean.WorkPlanContentsBean planContentsBean = list.get(position).getWork_plan_contents().get(0);

if (planContentsBean !=null){
    start_time = planContentsBean.getStart_time();
    end_time = planContentsBean.getEnd_time();
    contents = planContentsBean.getContents();
}
        // Each time is cut to its first ten characters only when it is non-empty. Otherwise the
        // recycled text is left unchanged.
        if (!TextUtils.isEmpty(start_time)){
            holder.tv_startTime.setText(start_time.substring(0, 10));
        }
        if (!TextUtils.isEmpty(end_time)) {
            holder.tv_endTime.setText(end_time.substring(0, 10));
        }
            holder.tv_coordinateContent.setText(contents);

        // Only ea_status 0 and 4 set the status text. Any other value leaves whatever text the
        // recycled view already had.
        switch (ea_status) {
            case 0:
                holder.tv_readStatus.setText("待审阅");
                break;
            case 4:
                holder.tv_readStatus.setText("已审阅");
                break;
        }


        return convertview;
    }


    /**
     * Caches the children found once per inflated row.
     */
    class ViewHolder {
        public CircleImageView iv_icon;
        public TextView tv_readStatus;
        public TextView tv_date;
        public TextView tv_startTime;
        public TextView tv_startWeek;
        public TextView tv_endTime;
        public TextView tv_endWeek;
        public TextView tv_coordinateContent;

    }

}
