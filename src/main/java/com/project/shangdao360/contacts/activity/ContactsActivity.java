/*
 * Shows a team's contacts fetched from the server as collapsible groups and lets the user pick one
 * person, either from that list or from the phone's own contacts. onCreate wires the views and
 * then posts the team_id stored in preferences; a status-1 response becomes ContactsGroup entries
 * that the adapter draws. The group list is shared with the adapter, and the expand and collapse
 * listeners flip each group's isExpand flag so the headers change their label. Either pick path
 * writes the chosen name and phone to preferences under USER_NAME and USER_PHONE and then closes
 * this screen.
 */
package com.project.shangdao360.contacts.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.adapter.ExpandlistViewSelectAdapter;
import com.project.shangdao360.contacts.bean.ContactsBean;
import com.project.shangdao360.contacts.bean.ContactsGroup;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ContactsActivity extends BaseActivity implements ExpandlistViewSelectAdapter.Callback {
    private ExpandableListView elv;
    private LinearLayout iv_back;
    /**
     * Owned here and handed to the adapter by reference, so clearing it, filling it or setting
     * isExpand on its entries changes what the adapter draws after notifyDataSetChanged.
     */
    private List<ContactsGroup> groups;
    /**
     * Stays null until a response with status 1 and at least one group arrives.
     */
    private ExpandlistViewSelectAdapter adapter;
    private View view_contacts_phone;
    /**
     * Request code for the contacts pick; onActivityResult only reads results that carry this
     * value.
     */
    private int REQUEST_CODE = 666;
    private View layout_now_loading;
    private boolean isFromSign;//是否来自签到详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        groups = new ArrayList<ContactsGroup>();
        initView();
        http_getData();
    }

    private void initView() {
        layout_now_loading  = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        elv = findViewById(R.id.elv);
        view_contacts_phone = View.inflate(this, R.layout.view_contacts_phone, null);
        // When the caller sets this extra to true, the phone-contacts header row is not added, so
        // only the server list can be used.
        boolean isFrom_AddAfterBaifangRecordActivity = getIntent().getBooleanExtra("isFrom_AddAfterBaifangRecordActivity", false);
        isFromSign = getIntent().getBooleanExtra("isFromSign", false);
        if(!isFrom_AddAfterBaifangRecordActivity){
            elv.addHeaderView(view_contacts_phone);
        }
        view_contacts_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five permissions are checked together; the pick intent opens at once when
                // every one is already held, and otherwise only after the request with code 1001
                // is granted.
                String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS};
                if(!MPermissionUtils.checkPermissions(ContactsActivity.this, perms)){
                    MPermissionUtils.requestPermissionsResult(ContactsActivity.this, 1001, perms, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            //打开通讯录
                            Uri uri = ContactsContract.Contacts.CONTENT_URI;
                            Intent intent = new Intent(Intent.ACTION_PICK, uri);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(ContactsActivity.this, "请到授权管理打开权限");
                        }
                    });
                }else{
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });

        //保证每次只展开一个选项卡
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                     if (groupPosition != i) {
                         elv.collapseGroup(i);
                     }
                     }
                 }
             });

        // Marks the group expanded in the shared model so getGroupView switches the header label,
        // then redraws.
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                groups.get(groupPosition).setIsExpand(1);
                adapter.notifyDataSetChanged();
            }
        });

        // Clears the flag so the header shows the expand label again.
        elv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                groups.get(groupPosition).setIsExpand(0);
                adapter.notifyDataSetChanged();
            }
        });

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only results for this request that carry data are read; the name is at index 0 and
            // the number at index 1 of the returned array.
            if(requestCode == REQUEST_CODE && data != null){
                String[] phoneContacts = getPhoneContacts(data.getData());
                LogUtil.e(phoneContacts[0]);
                LogUtil.e(phoneContacts[1]);
                SPUtils.putString(this, "USER_NAME", phoneContacts[0]);
                SPUtils.putString(this, "USER_PHONE", phoneContacts[1]);
                finish();
            }
        }catch (Exception e){
            ToastUtils.showToast(ContactsActivity.this, "请选择正确的联系人");
        }
    }

    /** 得到手机通讯录联系人信息 **/
    private String[] getPhoneContacts(Uri uri) {
        // Holds [display name, number]; the name comes from the picked contact row and the number
        // from the first phone row whose CONTACT_ID matches that contact's _ID, so a contact with
        // several numbers yields only the first row the query returns. Returns null only when the
        // contact query gives no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null,null,null,null);
        if(cursor != null){
            cursor.moveToFirst();
        }else{
            return null;
        }
            //取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact's _ID is appended to the selection text to limit phone rows to that one
            // contact.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        return contact;
    }

    private void http_getData() {
        // team_id falls back to 0 when none is stored and is sent as a decimal string form
        // parameter.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.app.example/api/mobile_book/android")
                .addParams("team_id", team_id + "")
                .build().execute(new StringCallback() {
                    // On failure the loading view is hidden and no adapter is set.
                    @Override
                    public void onError(Call call, Exception e) {
                        layout_now_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // Cleared before refilling so a second response replaces the groups
                        // instead of appending to them.
                        if(groups != null){
                            groups.clear();
                        }
                        Gson gson = new Gson();
                        ContactsBean contactsBean = gson.fromJson(response, ContactsBean.class);
                        int status = contactsBean.getStatus();
                        // info is read only for status 1 and stays null for any other status; the
                        // status check below short-circuits before info.size() is reached.
                        // Example: status 0 gives info null, the condition fails on its first
                        // half, and only the loading view is hidden.
                        List<List<ContactsBean.DataBean.InfoBean>> info = status == 1 ? contactsBean.getData().getInfo() : null;
                        layout_now_loading.setVisibility(View.GONE);
                        // Groups and the adapter are set up only when status is 1 and at least one
                        // group came back. Each inner list becomes
                        // one group and starts collapsed. The adapter draws group 0 as customers
                        // and every later group as the team.
                        if(status == 1 && info.size() > 0 ){
                            for (int i = 0; i <info.size() ; i++) {
                                ContactsGroup contactsGroup = new ContactsGroup();
                                contactsGroup.setGroups(info.get(i));
                                contactsGroup.setIsExpand(0);
                                groups.add(contactsGroup);
                            }

                            // A new adapter is built for each successful response and receives the
                            // same groups list, the team header data and this activity as the
                            // finish callback.
                            adapter = new ExpandlistViewSelectAdapter(groups, ContactsActivity.this);
                            adapter.setTeam_info(contactsBean.getData().getTeam_info());
                            adapter.setCallback(ContactsActivity.this);
                            // The sign flag swaps which groups show their extra header content in
                            // the adapter.
                            if(isFromSign){
                                adapter.setIsFromSign(true);
                            }
                            elv.setAdapter(adapter);
                        }
                    }
                });
    }

    @Override
    public void noticeFinish() {
        ContactsActivity.this.finish();
    }
}
