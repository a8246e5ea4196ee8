/*
 * Shows customer rows with name, up to two tags, up to two phone numbers, company, address, last
 * follow-up time, creation time and valid state. Each bind sets every field again, since rows are
 * recycled through a ViewHolder tag. Tapping a row's phone area checks contact, phone and SMS
 * permissions and asks for them if needed. Once they are granted, it hands the customer's mobile
 * string, id and name to Callback.showPhoneDialog, so the callback must be set through setCallback
 * before any tap.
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
import com.project.shangdao360.working.bean.ClientManagerBean;

import java.util.List;

public class ClientManagerEffectiveAdapter extends BaseAdapter {
    List<ClientManagerBean.DataBean> list;
    Context context;
    private String phoneOne;
    /**
     * Receives the phone-dialog request. The click handler calls it without a null check.
     */
    Callback callback;

    public ClientManagerEffectiveAdapter(List list, Context context) {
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
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_client_manager, null);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.phoneOne = (TextView) convertView.findViewById(R.id.phoneOne);
            vh.phoneTwo = (TextView) convertView.findViewById(R.id.phoneTwo);
            vh.tv_unitName = (TextView) convertView.findViewById(R.id.tv_unitName);
            vh.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            vh.ll_telPhone = (LinearLayout) convertView.findViewById(R.id.ll_telPhone);
            vh.tv_add_time = (TextView) convertView.findViewById(R.id.tv_add_time);
            vh.tv_tagone = (TextView) convertView.findViewById(R.id.tv_tagone);
            vh.tv_tagtwo = (TextView) convertView.findViewById(R.id.tv_tagtwo);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_name.setText(list.get(position).getCustomer_name());
        String mobile = list.get(position).getCustomer_mobile();
        String tag_names_str = list.get(position).getTag_names_str();
        // Tags come as one comma-separated string, and an empty or null string hides both tag
        // views.
        if (!TextUtils.isEmpty(tag_names_str)) {
            String[] tagNames = tag_names_str.split(",");
            // Capping the count at 2 means any extra tags are ignored. "a,b,c" shows a and b, and
            // "a" shows a and hides the second tag view.
            switch (Math.min(tagNames.length, 2)) {
                case 1:
                    vh.tv_tagone.setText(tagNames[0]);
                    vh.tv_tagone.setVisibility(View.VISIBLE);
                    vh.tv_tagtwo.setVisibility(View.GONE);
                    break;
                case 2:
                    vh.tv_tagone.setText(tagNames[0]);
                    vh.tv_tagone.setVisibility(View.VISIBLE);
                    vh.tv_tagtwo.setText(tagNames[1]);
                    vh.tv_tagtwo.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            vh.tv_tagone.setVisibility(View.GONE);
            vh.tv_tagtwo.setVisibility(View.GONE);
        }

        // Same comma format as the tags. "111,222" fills both phone views, one number leaves the
        // second view blank, and any third number is not shown.
        if (!TextUtils.isEmpty(mobile)) {
            String[] split = mobile.split(",");
            if (split.length > 0) {
                if (split.length == 1) {
                    vh.phoneOne.setText(split[0]);
                    vh.phoneTwo.setText("");
                } else if (split.length > 1) {
                    vh.phoneOne.setText(split[0]);
                    vh.phoneTwo.setText(split[1]);
                }
            }
        } else {
            vh.phoneOne.setText("");
            vh.phoneTwo.setText("");
        }
        vh.tv_unitName.setText(list.get(position).getCustomer_team());
        if (TextUtils.isEmpty(list.get(position).getCustomer_team())) {
            vh.tv_unitName.setVisibility(View.GONE);
        } else {
            vh.tv_unitName.setVisibility(View.VISIBLE);
        }
        // The four address parts are joined with no separator, and the view is hidden only when
        // the joined text is empty.
        String location = list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getAddress();
        if ("".equals(location)) {
            vh.tv_location.setVisibility(View.GONE);
        } else {
            vh.tv_location.setVisibility(View.VISIBLE);
            vh.tv_location.setText(location);
        }
        int last_follow_time = list.get(position).getLast_follow_time();
        // A last follow-up time of 0 means there is none, so the field is left blank rather than
        // formatted.
        if (last_follow_time == 0) {
            vh.tv_time.setText("");
        } else {
            String date1 = DateFormat.changeDate(last_follow_time);
            vh.tv_time.setText(date1);
        }
        String create_time = list.get(position).getCreate_time();
        // Three forms are handled. "0" gives a blank field, text containing a colon is shown as it
        // is, and anything else is parsed as a number and formatted by changeDateTwo.
        if (!"0".equals(create_time)) {
            if (create_time.contains(":")) {
                vh.tv_add_time.setText(create_time);
            } else {
                vh.tv_add_time.setText((DateFormat.changeDateTwo(Long.valueOf(create_time))));
            }
        } else {
            vh.tv_add_time.setText("");
        }

        // Only is_valid equal to 1 counts as valid, and every other value shows 无效.
        if (list.get(position).getIs_valid() == 1) {
            vh.tv_status.setText("有效");
        } else {
            vh.tv_status.setText("无效");
        }
        // A new listener is set on each bind, so position always refers to the item this row
        // currently shows.
        vh.ll_telPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.SEND_SMS

                };
                // When a permission is missing, context is cast to Activity for the request with
                // code 1001. The dialog opens only from onPermissionGranted, and a denial shows a
                // toast.
                if (!MPermissionUtils.checkPermissions(context, permissions)) {
                    MPermissionUtils.requestPermissionsResult((Activity) context, 1001,
                            permissions,
                            new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    callback.showPhoneDialog(list.get(position).getCustomer_mobile(), "" + list.get(position).getCustomer_id(), list.get(position).getCustomer_name());
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.showToast(context, "请到授权管理打开权限");
                                }
                            });
                } else {
                    // The full comma-separated mobile string is passed on, not only the first
                    // number shown in the row. The id is converted to a String.
                    callback.showPhoneDialog(list.get(position).getCustomer_mobile(), "" + list.get(position).getCustomer_id(), list.get(position).getCustomer_name());
                }
            }
        });
        return convertView;
    }

    /**
     * Lets the host screen show its own dialog for calling or messaging the customer.
     */
    public interface Callback {
        void showPhoneDialog(String customer_mobile, String customer_id, String customer_name);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    class ViewHolder {
        public TextView tv_name;
        public TextView phoneOne;
        public TextView phoneTwo;
        public TextView tv_unitName;
        public TextView tv_location;
        public TextView tv_time;
        public TextView tv_status;
        public LinearLayout ll_telPhone;
        public TextView tv_add_time;
        public TextView tv_tagone;
        public TextView tv_tagtwo;
    }
}
