/*
 * Shows customer search results in a ListView using the customer row layout, recycling rows
 * through a ViewHolder kept in each view's tag. getView fills in the name, up to two
 * comma-separated phone numbers, the team, a joined address, the last follow-up time and a
 * colour-coded validity label. It then attaches a click listener to the phone area. A click checks
 * a set of contact, phone-state, call and SMS permissions. When they are already held, or once
 * they are granted, the listener passes the row's full mobile string to the Callback, so
 * setCallback has to be called before any row is tapped.
 */
package com.project.shangdao360.working.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.ClientSearchResultBean;

import java.util.List;

public class ClientSearchResultAdapter extends BaseAdapter {
    private String phoneOne;
    List<ClientSearchResultBean.DataBean> list;
    Context context;
    Callback callback;

    /**
     * The raw List is stored as is and must hold ClientSearchResultBean.DataBean items, which
     * getView casts when it reads them.
     */
    public ClientSearchResultAdapter(List list, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its children are looked up only when there is nothing to recycle;
        // a reused row gets its holder back from the tag.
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
            holder.ll_telPhone = (LinearLayout)convertView.findViewById(R.id.ll_telPhone);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getCustomer_name());
         String customer_mobile = list.get(position).getCustomer_mobile();
        if (!TextUtils.isEmpty(customer_mobile)){
            String[] split = customer_mobile.split(",");
            int length = split.length;
            // Math.min caps the count at 2, so three or more numbers take the second case and only
            // the first two are shown; for example, "111,222,333" shows 111 and 222.
            switch (Math.min(length, 2)){
                case 1:
                    holder.phoneOne.setText(split[0]);
                    holder.phoneTwo.setText("");
                    break;
                case 2:
                    holder.phoneOne.setText(split[0]);
                    holder.phoneTwo.setText(split[1]);
                    break;
            }
        }else {
            holder.phoneOne.setText("");
            holder.phoneTwo.setText("");
        }

        holder.tv_unitName.setText(list.get(position).getCustomer_team());
        // The four address parts are joined with no separator and set even when they are empty.
        holder.tv_location.setText(list.get(position).getProvince()+list.get(position).getCity()+list.get(position).getDistrict()+list.get(position).getAddress());

        int last_follow_time = list.get(position).getLast_follow_time();
        // A last_follow_time of 0 leaves the time blank; any other value is formatted by
        // DateFormat.changeDate.
        if (last_follow_time == 0){
            holder.tv_time.setText("");
        }else{

            String s = DateFormat.changeDate(last_follow_time);
            holder.tv_time.setText(s);

        }

        // The validity label also sets its text colour, tabTextColor for is_valid == 1 and red
        // otherwise, so a recycled row never keeps the previous colour.
        if (list.get(position).getIs_valid() ==1){
            holder.tv_status.setText("有效");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.tabTextColor));
        }else {
            holder.tv_status.setText("无效");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
        }

        // A new listener is set on every bind so that a click uses this call's position, not the
        // position the recycled row was first built for.
        holder.ll_telPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permission = {Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS};

                // If any of the five permissions is missing, MPermissionUtils requests them with
                // request code 1001. The context is cast to Activity here, so the adapter must be
                // built with an Activity context. The dialog opens only from onPermissionGranted,
                // and a denial shows a toast instead.
                if(!MPermissionUtils.checkPermissions(context, permission)){
                    MPermissionUtils.requestPermissionsResult((Activity) context, 1001, permission,
                            new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    callback.showPhoneDialog(list.get(position).getCustomer_mobile());
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.showToast(context,"请到授权管理打开权限");
                                }
                            });
                }else {
                    // With all permissions already held, the dialog opens at once with the unsplit
                    // mobile string, which may hold several comma-separated numbers.
                    callback.showPhoneDialog(list.get(position).getCustomer_mobile());
                }
            }
        });




        return convertView;
    }

    class ViewHolder{
        public TextView tv_name,phoneOne,phoneTwo,tv_unitName,tv_location,tv_time,tv_status;
        public LinearLayout ll_telPhone;
    }

    /**
     * The listeners read this field at click time, so a later call also changes the target for
     * rows that are already shown.
     */
    public void setCallback(Callback callback){
        this.callback = callback;
    }

    /**
     * Receives the raw customer_mobile value of the tapped row.
     */
    public interface Callback{
        void showPhoneDialog(String number);
    }
}
