/*
 * Feeds a ListView with customer rows from a list of ClientManagerBean.DataBean. Each row is
 * inflated from item_list_client_manager only when there is none to recycle, and its TextViews are
 * cached in a ViewHolder stored as the view's tag. getView fills in the name, up to two phone
 * numbers from a comma-separated field, the team, a joined address, the last follow-up time, the
 * creation time and a validity label, and it hides both tag views. The list is held by reference,
 * so changes the caller makes show up on the next refresh.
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
import com.project.shangdao360.working.bean.ClientManagerBean;

import java.util.List;

public class ClientManagerUselessAdapter extends BaseAdapter {
    private String phoneOne;
    List<ClientManagerBean.DataBean> list;
    Context context;

    /**
     * The raw List is stored as is, so it must hold ClientManagerBean.DataBean items; getView
     * casts each one when it reads it.
     */
    public ClientManagerUselessAdapter(List list, Context context) {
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
        // The row's position serves as its id, so an id follows the position rather than the item
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a fresh one is inflated and each
        // child is looked up once; otherwise the holder saved in the tag is reused.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_client_manager,null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phoneOne = (TextView)convertView.findViewById(R.id.phoneOne);
            holder.phoneTwo = (TextView)convertView.findViewById(R.id.phoneTwo);
            holder.tv_unitName = (TextView) convertView.findViewById(R.id.tv_unitName);
            holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_add_time = (TextView)convertView.findViewById(R.id.tv_add_time);
            holder.tv_tagone = (TextView) convertView.findViewById(R.id.tv_tagone);
            holder.tv_tagtwo = (TextView) convertView.findViewById(R.id.tv_tagtwo);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.tv_name.setText(list.get(position).getCustomer_name());
         String customer_mobile = list.get(position).getCustomer_mobile();
        // Numbers are comma-separated: "a,b,c" puts a in phoneOne and b in phoneTwo and drops c,
        // while a single "a" clears phoneTwo so a recycled row shows no earlier number.
        if (!TextUtils.isEmpty(customer_mobile)){
            String[] split = customer_mobile.split(",");
            if (split.length >0){
                if (split.length ==1){
                    holder.phoneOne.setText(split[0]);
                    holder.phoneTwo.setText("");
                }else if (split.length >1){
                    holder.phoneOne.setText(split[0]);
                    holder.phoneTwo.setText(split[1]);
                }
            }
        }else {
            // A null or empty mobile field clears both phone views, because a recycled row may
            // still carry earlier numbers.
            holder.phoneOne.setText("");
            holder.phoneTwo.setText("");
        }
            holder.tv_unitName.setText(list.get(position).getCustomer_team());

       // The team view collapses to GONE for a null or empty team, so it takes no space in the
       // row.
       if(TextUtils.isEmpty(list.get(position).getCustomer_team())){
           holder.tv_unitName.setVisibility(View.GONE);
       }else{
           holder.tv_unitName.setVisibility(View.VISIBLE);
       }
        // String concatenation turns a null part into the text "null", so the check below hides
        // the location only when all four parts are empty strings.
        String address = list.get(position).getProvince()+list.get(position).getCity()+list.get(position).getDistrict()+list.get(position).getAddress();
        if ("".equals(address)){
            holder.tv_location.setVisibility(View.GONE);
        }
        else{
            holder.tv_location.setVisibility(View.VISIBLE);
            holder.tv_location.setText(address);
        }

        int last_follow_time = list.get(position).getLast_follow_time();
        // A last_follow_time of 0 leaves the time blank; any other value is formatted by
        // DateFormat.changeDate.
        if (last_follow_time == 0){
            holder.tv_time.setText("");

        }else{
            String s = DateFormat.changeDate(last_follow_time);
            holder.tv_time.setText(s);

        }

      holder.tv_unitName.setText(list.get(position).getCustomer_team());
        String create_time = list.get(position).getCreate_time();
        // create_time is either a formatted date ("...:...") or a timestamp; "0" means none
        if (!"0".equals(create_time)){
            if (create_time.contains(":")){
                holder.tv_add_time.setText(create_time);
            }else {
                holder.tv_add_time.setText(DateFormat.changeDateTwo(Long.valueOf(create_time)));
            }
        }else {
            holder.tv_add_time.setText("");
        }

        // Only is_valid == 1 gets the first label; 0 and every other value fall to the second.
        if (list.get(position).getIs_valid() ==1){
            holder.tv_status.setText("有效");
        }else {
            holder.tv_status.setText("无效");
        }
      // Both tag views are hidden on every bind, whatever the item holds.
      holder.tv_tagone.setVisibility(View.GONE);
        holder.tv_tagtwo.setVisibility(View.GONE);


        return convertView;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder{
        public TextView tv_name,phoneOne,phoneTwo,tv_tagone,tv_tagtwo,tv_unitName,tv_location,tv_time,tv_status,tv_add_time;
    }
}
