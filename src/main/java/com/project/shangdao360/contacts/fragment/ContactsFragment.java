/*
 * Shows the team address book as an expandable list of groups, plus a header row that picks a
 * phone contact and opens the dialer with its number. Loading starts in initView and runs again on
 * a refresh broadcast or through reLoadingData. http_getData posts the stored team id, turns each
 * inner list of the reply into a collapsed ContactsGroup and installs a new adapter over the
 * groups list. onResume separately fetches the user's team id into a field that gates the search
 * and add-person buttons. The add-person popup and the adapter's Callback both dim the window
 * through backgroundAlpha and restore it on close.
 */
package com.project.shangdao360.contacts.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.BaseFragment;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.AddEmployeeActivity;
import com.project.shangdao360.contacts.adapter.ExpandListViewAdapter;
import com.project.shangdao360.contacts.adapter.NewExpandlistViewAdapter;
import com.project.shangdao360.contacts.bean.ContactsBean;
import com.project.shangdao360.contacts.bean.ContactsGroup;
import com.project.shangdao360.contacts.bean.FirstModel;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.message.activity.SearchActivity;
import com.project.shangdao360.message.bean.UserInfoBean;
import com.project.shangdao360.working.activity.AddClientActivity;
import com.project.shangdao360.working.activity.GroupChatActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ContactsFragment extends BaseFragment implements View.OnClickListener, NewExpandlistViewAdapter.Callback {
    private ExpandableListView elv;
    private NewExpandlistViewAdapter adapter;
    private ExpandListViewAdapter mAdapter;
    List<FirstModel> mListData;
    private ImageView iv_search;
    private ImageView iv_addperson;
    private PopupWindow mPopWindow;
    private TextView tv_addClient;
    private TextView tv_addWorkmate;
    /**
     * Links the contact picker started from the header row to its result in onActivityResult;
     * results for any other request code go only to the superclass.
     */
    private int REQUEST_CODE = 66;
    /**
     * Registered in initView and unregistered in onDestroy; the filter admits only the two actions
     * tested below.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {//刷新通讯录广播
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh reruns the whole load, which rebuilds the groups and a new adapter.
            if (intent.getAction().equals("com.refresh_data")) {
                http_getData();
            }
            // Only the list is hidden here; the search and add buttons keep their visibility, and
            // their taps are still checked against the team_id field.
            if (intent.getAction().equals("com.no_team_id")) {
                elv.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initDataInfo() {
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // 加载页和错误页初始化
        initPageView();
        // Views are found before loading starts because the reply handler writes to elv;
        // initPageView comes first so the loading page can be shown at once.
        initView(rootView);
        http_getData();
    }

    @Override
    public void reLoadingData() {
        // Reruns the same request as the first load, reading the team id again from stored
        // preferences.
        http_getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView; without it the activity would keep a
        // receiver that refers to this destroyed fragment.
        getActivity().unregisterReceiver(mReceiver);//关闭
    }

    private void initView(View rootView) {
        elv = rootView.findViewById(R.id.elv);
        iv_addperson = rootView.findViewById(R.id.iv_addperson);
        iv_addperson.setOnClickListener(this);
        iv_search = rootView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        ImageView iv_group_chat = rootView.findViewById(R.id.iv_group_chat);
        iv_group_chat.setOnClickListener(this);
        // The header row is the entry to the phone's own contacts; it sits above every group and
        // is added before http_getData sets any adapter.
        View view = View.inflate(getActivity(), R.layout.view_contacts_phone, null);
        elv.addHeaderView(view);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refresh_data");
        intentFilter.addAction("com.no_team_id");
        getActivity().registerReceiver(mReceiver, intentFilter);//注册
        // A stored team id of 0, the default when none is saved, means no team, so the list and
        // both team buttons start hidden while the group chat button stays visible.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        if (team_id == 0) {
            elv.setVisibility(View.GONE);
            iv_search.setVisibility(View.GONE);
            iv_addperson.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String[] permissions = new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.SEND_SMS
                };
                // When the check fails, the permissions are requested under code 1001 and the
                // picker opens only from onPermissionGranted; otherwise it opens at once, and
                // either way the pick returns through onActivityResult.
                if (!MPermissionUtils.checkPermissions(getActivity(), permissions)) {
                    MPermissionUtils.requestPermissionsResult(getActivity(), 1001, permissions, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                            Uri uri2 = ContactsContract.Contacts.CONTENT_URI;
                            Intent intent = new Intent(Intent.ACTION_PICK, uri2);
                            startActivityForResult(intent, REQUEST_CODE);
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(getActivity(), "请到授权管理打开权限");

                        }
                    });
                } else {
                    Uri uri2 = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri2);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            public void onGroupExpand(int groupPosition) {
                // 展开被选的group
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {// 闭合其他Group
                        elv.collapseGroup(i);
                    }
                }
            }
        });
        // Each expand or collapse writes isExpand on the matching ContactsGroup and redraws;
        // groupPosition indexes groups directly, since the header row does not shift group
        // positions.
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                groups.get(groupPosition).setIsExpand(1);
                adapter.notifyDataSetChanged();
            }
        });
        elv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                groups.get(groupPosition).setIsExpand(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE) {
            // A cancelled pick normally delivers no Intent; returning here leaves the dialer
            // closed.
            if (data == null) {
                return;
            }

            // Any exception while reading the contact or building the dial intent, for example a
            // contact with no phone row, ends in the toast below rather than a crash.
            try {

                Uri uri = data.getData();
                // contact[0] is the display name and contact[1] the first phone number found for
                // that contact.
                String[] contact = getPhoneContacts(uri);
                LogUtil.e(contact[0]);//姓名
                LogUtil.e(contact[1]);//电话
                // Spaces are stripped before building the tel URI, so "123 456 789" becomes
                // "123456789".
                String replace = contact[1].replaceAll(" ", "");
                //将电话号码给手机
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent.setData(Uri.parse("tel:" + replace));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast(getActivity(), "请选择正确的电话号码");
            }
        }

        // Runs for every request code, so results meant for other requests still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取手机号码
     **/
    private String[] getPhoneContacts(Uri uri) {

        // Reads the picked contact in two queries: its own row gives the name and contact id, then
        // the Phone table is searched by that id and its first row gives the number. Returns null
        // only when the first query yields no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getActivity().getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The picker URI names one contact, so the first row is the whole result.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(BaseColumns._ID));
            // The contact id is bound as a selection argument; when the contact has several
            // numbers only the first row returned is used, in the provider's order.
            Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                phone.moveToFirst();
                // Phone.DATA holds the number as stored, which may contain spaces, hence the strip
                // in onActivityResult.
                contact[1] = phone.getString(phone.getColumnIndex(Phone.DATA));

            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * The adapter holds this same list, so it is cleared and refilled on every reply with groups.
     */
    private List<ContactsGroup> groups = new ArrayList<>();

    /**
     * Loads the address book for the stored team id: the reply's info is a list of lists, and each
     * inner list becomes one group. For example, three inner lists give three groups, all with
     * isExpand 0, shown under a freshly built adapter.
     */
    public void http_getData() {
        // The loading page stays until the reply handler switches to the normal or error page.
        setLoadLoadingView();

        // Read on each call so a value saved since the last load is used; 0 is sent when none is
        // stored.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.contacts-app.example/api/mobile_book/android")
                .addParams("team_id", team_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Transport failures log and show the error page; the current list is left
                        // as it was.
                        LogErrorUtil.error(e, getActivity());
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, final String response) {
                        LogUtil.e("通讯录" + response);
                        try {
                            // A reply that Gson cannot parse, or one without a data object, throws
                            // here and is caught below.
                            ContactsBean contactsBean = new Gson().fromJson(response, ContactsBean.class);
                            List<List<ContactsBean.DataBean.InfoBean>> info = contactsBean.getData().getInfo();
                            int aBoolean = contactsBean.getStatus();
                            // The normal page is shown before the status test, so a status other
                            // than 1 leaves the previous groups on screen.
                            setNormalView();
                            if (aBoolean == 1) {
                                if (info != null && info.size() > 0) {
                                    if (groups != null) {
                                        // Cleared once a reply with groups is parsed so that a refresh
                                        // replaces the old groups instead of appending to them.
                                        groups.clear();
                                    }
                                    for (int i = 0; i < info.size(); i++) {
                                        ContactsGroup cg = new ContactsGroup();
                                        cg.setGroups(info.get(i));
                                        cg.setIsExpand(0);
                                        groups.add(cg);
                                    }
                                    LogUtil.e(info.size() + "-----");
                                    // A new adapter is built on every successful load, and
                                    // setAdapter shows all groups collapsed again, matching the
                                    // reset isExpand flags.
                                    adapter = new NewExpandlistViewAdapter(groups, getActivity());
                                    // The fragment is handed in twice, as the Callback for
                                    // background and closePop and as itself; team_info from the
                                    // same reply goes to the adapter too.
                                    adapter.setCallback(ContactsFragment.this);
                                    adapter.setmContactsFragment(ContactsFragment.this);
                                    adapter.setTeam_info(contactsBean.getData().getTeam_info());
                                    elv.setAdapter(adapter);
                                    elv.setVisibility(View.VISIBLE);

                                } else {
                                    LogUtil.e(info.size() + "===");
                                    // Hiding the list leaves it hidden until a later successful
                                    // load shows it again.
                                    elv.setVisibility(View.GONE);
                                }


                            }
                        } catch (Exception e) {
                            // Any exception in parsing or building the groups shows the error page
                            // with a data-format toast.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }

                    }
                });

    }

    /**
     * Set only by http_user_info on a status-1 reply and read by the search and add-person taps;
     * it starts at 0, so those taps show the join-team toast until the first reply arrives. It is
     * separate from the team id kept in preferences.
     */
    private int team_id;

    private void http_user_info() {
        // The user id comes from stored preferences, 0 when none is saved; a failed request only
        // logs and keeps the old team_id.
        int user_id = SPUtils.getInt(getActivity(), "user_id", 0);
        OkHttpUtils.post()
                .url("https://oa.contacts-app.example/api/user/userinfo")
                .addParams("user_id", user_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("用户信息" + response);
                        UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);

                        // Only a status of 1 updates team_id; any other status leaves the previous
                        // value.
                        if (userInfoBean.getStatus() == 1) {
                            team_id = userInfoBean.getData().getTeam_id();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume refreshes team_id when the user returns from another screen,
        // without reloading the list.
        http_user_info();
    }

    @Override
    public void onClick(View v) {
        // The fragment's icons and the two popup entries all route here, because showPopopwindow
        // registers this fragment as their listener.
        switch (v.getId()) {
            case R.id.iv_addperson:
                if (team_id == 0) {
                    ToastUtils.showToast(getActivity(), "请加入或者创建团队");
                    return;
                }
                // The window is dimmed to half opacity while the popup is open; the popup's
                // dismiss listener restores it to 1.
                showPopopwindow();
                backgroundAlpha(0.5f);
                break;
            case R.id.iv_search:
                if (team_id == 0) {
                    ToastUtils.showToast(getActivity(), "请加入或者创建团队");
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_group_chat:
                IntentUtil.intent(getActivity(), GroupChatActivity.class);
                break;
            case R.id.tv_addClient:
                Intent intent1 = new Intent(getActivity(), AddClientActivity.class);
                startActivity(intent1);
                // Dismissing fires the dismiss listener, which restores full window opacity.
                mPopWindow.dismiss();

                break;
            case R.id.tv_addWorkmate:
                Intent intent2 = new Intent(getActivity(), AddEmployeeActivity.class);
                startActivity(intent2);
                mPopWindow.dismiss();
                break;
        }
    }

    /**
     * Builds a new popup on each tap, binds its two entries to onClick and keeps the latest popup
     * in mPopWindow so those entries can dismiss it.
     */
    private void showPopopwindow() {
        View mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_addperson, null);
        mPopWindow = new PopupWindow(mPopView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(mPopView);
        tv_addClient = mPopView.findViewById(R.id.tv_addClient);
        tv_addWorkmate = mPopView.findViewById(R.id.tv_addWorkmate);
        tv_addClient.setOnClickListener(this);
        tv_addWorkmate.setOnClickListener(this);
        // With a background drawable set and outside touches enabled, a tap outside the focusable
        // popup or the back key dismisses it, and each dismissal runs the listener below.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        mPopWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);

    }

    /**
     * 设置屏幕背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window attribute alpha fades the whole activity window, not just this
        // fragment; 0.5 dims and 1 restores.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * background and closePop implement the adapter's Callback with the same dim and restore
     * values used around the add-person popup.
     */
    @Override
    public void background() {
        backgroundAlpha(0.5f);
    }

    @Override
    public void closePop() {
        backgroundAlpha(1f);

    }
}
