/*
 * Binds chat messages from a list of DialogueBean.DataBean to ListView rows, picking a received or
 * sent layout by message type. getView reuses or inflates a row. setData fills the avatar, content
 * and selection icon and leaves the row's timestamp in the create_time field. changeTime then
 * turns that timestamp into a day label plus a formatted time. Selection state lives in each
 * DataBean's isChecked, flipped by tapping the row's icon, and the icon's visibility follows
 * isShowSelectIcon.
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
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.DialogueBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DialogueAdapter extends BaseAdapter {

    Context context;
    /**
     * Kept by reference and read on every getCount and getView, so changes to it show after
     * notifyDataSetChanged.
     */
    List<DialogueBean.DataBean> list;
    /**
     * Hand-off between setData, which writes this row's timestamp, and changeTime, which getView
     * calls next with it.
     */
    private int create_time;

    public DialogueAdapter(List<DialogueBean.DataBean> list, Context context) {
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
        public int getViewTypeCount() {
            // Matches the two values getItemViewType returns, so each layout is recycled only into
            // rows of its own type.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Message type 1 maps to view type 0 (received layout); every other type maps to 1
            // (sent layout).
            if (list.get(position).getType() == 1){
                return 0;
            }
            return 1;
        }

        @Override
        public View getView(final int position, View convertview, ViewGroup viewGroup) {

            View view;

            int type = getItemViewType(position);

            if (type == 0){
                UserViewHolder holder = null;
                if (convertview == null) {//没有view对象
                    holder = new UserViewHolder();
                    //加载出item_receive_msg中的布局文件
                    view = LayoutInflater.from(context).inflate(R.layout.item_receive_msg, null);
                    //从view中获取沟控件.注意从上面加载出来的view取控件id
                    holder.iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);
                    holder.icon_select = (ImageView) view.findViewById(R.id.icon_select);
                    holder.date = (TextView) view.findViewById(R.id.date);
                    holder.time = (TextView) view.findViewById(R.id.time);
                    holder.tv_msg_content = (TextView) view.findViewById(R.id.tv_msg_content);
                    view.setTag(holder);//将该组合控件打包放入view对象中
                } else {//如果存在view对象
                    // The cast holds because a recycled view arrives only for the view type it was
                    // created under.
                    holder = (UserViewHolder) convertview.getTag();//就直接利用原来的view对象
                    view = convertview;
                }
                setData(position,holder,type);
                // Must follow setData, which loads create_time for this position; it also
                // overwrites the time text setData wrote.
                changeTime(holder,create_time);
                convertview = view;//将view对象赋值给convertview用以返回
            }

            if(type==1){
                ServiceViewHolder holder = null;
                if (convertview == null) {//没有view对象
                    holder = new ServiceViewHolder();
                    //加载出item_send_msg中的布局文件
                    view = LayoutInflater.from(context).inflate(R.layout.item_send_msg, null);
                    //从view中获取沟控件.注意从上面加载出来的view取控件id
                    holder.iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);
                    holder.icon_select = (ImageView) view.findViewById(R.id.icon_select);
                    holder.date = (TextView) view.findViewById(R.id.date);
                    holder.time = (TextView) view.findViewById(R.id.time);
                    holder.tv_msg_content = (TextView) view.findViewById(R.id.tv_msg_content);
                    view.setTag(holder);//将该组合控件打包放入view对象中
                } else {//如果存在view对象
                    holder = (ServiceViewHolder) convertview.getTag();//就直接利用原来的view对象
                    view = convertview;
                }
                setData(position,holder,type);
                changeTime(holder,create_time);
                convertview = view;//将view对象赋值给convertview用以返回
            }
            return convertview;
        }

        /**
         * Common base so setData and changeTime work on both holder kinds; the two subclasses add
         * nothing and only mark which layout a row uses.
         */
        class ViewHolder {
            CircleImageView iv_icon;
            TextView time;
            TextView tv_msg_content;
            TextView date;
            ImageView icon_select;
        }

        //服务号
        class ServiceViewHolder extends ViewHolder {//发送消息

        }

        //用户号
        class UserViewHolder extends ViewHolder {//接收消息

        }

    private void setData(final int position, ViewHolder holder, int currentType) {
        //加载头像
        String img = list.get(position).getImg();
        //获取时间
        create_time = list.get(position).getCreate_time();
        //加载内容
        String content = list.get(position).getContent();

        if (currentType == 0){
            // Received rows treat img as a complete address; sent rows put the image base path in
            // front of it.
            Picasso.with(context).load(img)
                    .placeholder(R.mipmap.person)
                    .error(R.mipmap.person)
                    .into(holder.iv_icon);
        }else {
            Picasso.with(context).load("http://file.example/php-oa/images/"+img)
                    .placeholder(R.mipmap.person)
                    .error(R.mipmap.person)
                    .into(holder.iv_icon);
        }

        holder.time.setText(create_time+"");
        holder.tv_msg_content.setText(content);

        // Visibility and icon are set on every bind, because a recycled row keeps the state of the
        // message it showed before.
        if (list.get(position).isShowSelectIcon()){
            holder.icon_select.setVisibility(View.VISIBLE);
        }else {
            holder.icon_select.setVisibility(View.GONE);
        }

        if (list.get(position).getIsChecked() == 0){
            holder.icon_select.setImageResource(R.mipmap.wifi_no_select);
        }else {
            holder.icon_select.setImageResource(R.mipmap.wifi_selected);
        }

        // A new listener on each bind captures the current position; tapping flips isChecked (0 to
        // 1, anything else to 0), and notifyDataSetChanged redraws the icon.
        holder.icon_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getIsChecked() == 0){
                    list.get(position).setIsChecked(1);
                }else {
                    list.get(position).setIsChecked(0);
                }

                notifyDataSetChanged();

            }
        });

    }

    private void changeTime(ViewHolder holder,int lastmsg_time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        String todayDate = sdf.format(new Date(System.currentTimeMillis()));// 当前日期

        String longDate = DateFormat.changeDateFive(lastmsg_time);
        String time = DateFormat.changeDateSix(lastmsg_time);

        String lastMsgDay = DateFormat.changeDateTwo(lastmsg_time);
        // Day gap between the message date and today, with both strings passed along with the
        // yyyy-MM-dd pattern.
        long days = DateDiff.dateDiff(lastMsgDay, todayDate, "yyyy-MM-dd");
        // Used only when the gap is more than two days; compares the first four characters of each
        // date string.
        String lastMsgDayYear = lastMsgDay.substring(0,4);
        String todayYear = todayDate.substring(0,4);

        String timeSec = DateFormat.changeDateThree(lastmsg_time);

        // Trace: 0 shows today, 1 yesterday and 2 the day before, each with timeSec; an older
        // message from this year clears the label and shows time, and anything else shows
        // longDate.
        if (days == 0) {//同一天
            holder.date.setText("今天");
            holder.time.setText(timeSec);
        } else if (days == 1){
            holder.date.setText("昨天");
            holder.time.setText(timeSec);
        } else if (days == 2){
            holder.date.setText("前天");
            holder.time.setText(timeSec);
        }else if (lastMsgDayYear.equals(todayYear)){//同一年
            holder.date.setText("");
            holder.time.setText(time);
        }else {//不同年
            holder.date.setText("");
            holder.time.setText(longDate);
        }
    }

}
