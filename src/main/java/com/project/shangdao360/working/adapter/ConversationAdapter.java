/*
 * Feeds a ListView with chat messages from a list of DialogueBean.DataBean, choosing a received or
 * a sent row layout for each message type. getView inflates or reuses a row. setData then fills
 * the avatar, content and selection icon, and stores the row's timestamp in the create_time field.
 * changeTime then replaces the raw time text with a relative day label and a formatted time. The
 * flag set through isShowFromName decides whether received rows show the sender's name, and
 * tapping a row's selection icon flips that message's isChecked and redraws the list.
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

public class ConversationAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, so edits to the caller's list show up once the adapter is notified.
     */
    List<DialogueBean.DataBean> list;
    /**
     * Hand-off value between setData and changeTime: setData writes the current row's timestamp
     * here and getView passes it on right after, so the two calls must stay in that order.
     */
    private int create_time;
    /**
     * Set by isShowFromName and read only when binding received rows.
     */
    boolean bool;

    public ConversationAdapter(List<DialogueBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

        /**
         * Changes only the flag setData reads, so it affects rows bound after the call.
         */
        public void isShowFromName(boolean bool){
            this.bool = bool;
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
            // The two layouts are recycled separately; this count must match the values
            // getItemViewType returns, or a recycled row of the wrong layout could reach the
            // holder casts in getView.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // A message with type 1 uses view type 0 (received layout, UserViewHolder); any other
            // type, such as 0 or 2, uses view type 1 (sent layout).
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
                    // Only the received layout's holder gets a sender-name view; the sent holder
                    // leaves tv_fromUserName null, and setData touches it only when currentType is
                    // 0.
                    holder.tv_fromUserName = (TextView) view.findViewById(R.id.tv_fromUserName);
                    view.setTag(holder);//将该组合控件打包放入view对象中
                } else {//如果存在view对象
                    // The cast holds because ListView hands back a convertview only for the view
                    // type it was created under.
                    holder = (UserViewHolder) convertview.getTag();//就直接利用原来的view对象
                    view = convertview;
                }
                setData(position,holder,type);
                // Runs after setData so create_time already holds this row's timestamp; it also
                // overwrites the raw number setData put in holder.time.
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
         * Common field set so setData and changeTime can take either row holder.
         */
        class ViewHolder {
            CircleImageView iv_icon;
            TextView time;
            TextView tv_msg_content;
            TextView date;
            TextView tv_fromUserName;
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
            // Received rows load img as a full address; sent rows below prepend the image base
            // path to img.
            Picasso.with(context).load(img)
                    .placeholder(R.mipmap.person)
                    .error(R.mipmap.person)
                    .into(holder.iv_icon);
            if (bool){
                holder.tv_fromUserName.setVisibility(View.VISIBLE);
                holder.tv_fromUserName.setText(list.get(position).getFrom_user_name());
            }else {
                holder.tv_fromUserName.setVisibility(View.GONE);
            }
        }else {
            Picasso.with(context).load("http://file.example/php-oa/images/"+img)
                    .placeholder(R.mipmap.person)
                    .error(R.mipmap.person)
                    .into(holder.iv_icon);
        }

        // Placeholder text that changeTime replaces on every bind.
        holder.time.setText(create_time+"");
        holder.tv_msg_content.setText(content);

        if (list.get(position).isShowSelectIcon()){
            holder.icon_select.setVisibility(View.VISIBLE);
        }else {
            holder.icon_select.setVisibility(View.GONE);
        }

        // Any nonzero isChecked shows the selected icon.
        if (list.get(position).getIsChecked() == 0){
            holder.icon_select.setImageResource(R.mipmap.wifi_no_select);
        }else {
            holder.icon_select.setImageResource(R.mipmap.wifi_selected);
        }

        notifyDataSetChanged();

        holder.icon_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: 0 becomes 1 and any other value becomes 0; notifyDataSetChanged then
                // rebinds the rows so the new icon appears.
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
        // Today as yyyy-MM-dd, the same pattern handed to DateDiff.dateDiff with both dates.
        String todayDate = sdf.format(new Date(System.currentTimeMillis()));// 当前日期

        String longDate = DateFormat.changeDateFive(lastmsg_time);
        String time = DateFormat.changeDateSix(lastmsg_time);

        String lastMsgDay = DateFormat.changeDateTwo(lastmsg_time);
        long days = DateDiff.dateDiff(lastMsgDay, todayDate, "yyyy-MM-dd");
        // The same-year check compares the first four characters of both date strings.
        String lastMsgDayYear = lastMsgDay.substring(0,4);
        String todayYear = todayDate.substring(0,4);

        String timeSec = DateFormat.changeDateThree(lastmsg_time);

        // Trace: with days equal to 1 the label reads yesterday and time shows timeSec; older
        // messages from the current year clear the label and show time, and those from other years
        // show longDate.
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
