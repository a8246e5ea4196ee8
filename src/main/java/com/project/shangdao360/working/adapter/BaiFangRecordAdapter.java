/*
 * Adapter showing one visit record per row: visitor name, visit time, follow type and feedback,
 * all read from the FollowInfoBean at that position. A view holder caches the four text views so a
 * recycled row skips the lookups. Every field is reset on each bind, so no text from the previous
 * record remains.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.working.bean.BaiFangRecordBean;

import java.util.List;

/**
 * Visit history of a client: who visited, when, how (follow_type) and the feedback.
 */
public class BaiFangRecordAdapter extends BaseAdapter {
    List<BaiFangRecordBean.DataBean.FollowInfoBean> list;
    Context context;

    public BaiFangRecordAdapter(List<BaiFangRecordBean.DataBean.FollowInfoBean> list, Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and false applies the row layout's own size parameters
            // without adding the row to the list, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_baifang_record, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_feedback = (TextView) convertView.findViewById(R.id.tv_feedback);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaiFangRecordBean.DataBean.FollowInfoBean bean = list.get(position);
        holder.tv_name.setText(bean.getUser_name());
        // A create_time of 0 means no time; it is shown as an empty string rather than passed to
        // DateFormat.
        holder.tv_time.setText(bean.getCreate_time() == 0 ? "" : DateFormat.changeDate(bean.getCreate_time()));
        // follow_type is displayed exactly as stored, with no mapping to other wording.
        holder.tv_type.setText(bean.getFollow_type());
        holder.tv_feedback.setText(bean.getFollow_feedback());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_type;
        TextView tv_feedback;
    }
}
