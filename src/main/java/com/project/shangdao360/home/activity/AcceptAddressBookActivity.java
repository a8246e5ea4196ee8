/*
 * Shows a team's structure fetched from the server, with departments in lv and users in lv2, and
 * lets the user pick approvers, certifiers or receivers from it. Selections are stored through
 * SPUtils as JSON under "isChecked_all_List_json" for users and "isChecked_departments" for
 * departments, plus a joined department-name string under "isChecked_departments_persons".
 * setNames_setSelected rebuilds the names label and the users' checked flags from that stored
 * state. It runs after each user click, on resume and after each page loads. refreshUI, called
 * back by the department adapter, saves the checked departments and rebuilds the label from the
 * stored state. A "com.finish" broadcast closes the page.
 */
package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.AcceptDepartmentsAdapter;
import com.project.shangdao360.home.adapter.LeaderAdapter;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class AcceptAddressBookActivity extends BaseActivity implements AcceptDepartmentsAdapter.Callback {
    /**
     * Holds the last stored user-selection JSON that was read in the user click handler.
     */
    private String isChecked_all_list_json;

    /**
     * Users from every loaded page, in arrival order; cleared when page 1 returns and used as the
     * backing list of adapter2.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();
    private AcceptDepartmentsAdapter adapter;
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    private LeaderAdapter adapter2;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    /**
     * Selected user names joined with "、", or null when setNames_setSelected last found no stored
     * users; refreshUI appends it after the department names.
     */
    private StringBuffer buffer;
    private StringBuffer buffer_department_name;

    /**
     * Reused by saveSelectedDepartmemts, which clears it before each save.
     */
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> selected_departments = new ArrayList<>();
    /**
     * Page to request next: a pull down resets it to 1 and a pull up adds 1.
     */
    private int page = 1;
    // 审批人or证明人类型
    private String certifierPerson;

    /**
     * These views are assigned by the generated binder in onCreate and nulled by its unbinder, so
     * they are not private.
     */
    LinearLayout ivBack;

    NoScrollListview lv;

    NoScrollListview lv2;

    RelativeLayout rlSearch;

    TextView personType;

    TextView names;

    PullToRefreshScrollView pullRefresh;

    /**
     * Comma-separated ids from the "user_ids" extra; stays null when that extra is missing or
     * empty.
     */
    private String[] split;

    /**
     * Read from the "typeCode" extra (0 when absent) and passed on to AcceptDepartmentActivity.
     */
    private int typeCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        // Binding must come before the request because the response callback writes to lv, lv2,
        // names and pullRefresh.
        ButterKnife.bind(this);
        // The request is asynchronous, so initView and init run before the response arrives.
        http_getData(page);
        initView();
        init();
    }

    private void init() {
        // 收到"com.finish"广播时关闭页面
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.finish");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Lets anonymous listeners and callbacks pass the activity, where this would mean the inner
     * class.
     */
    AcceptAddressBookActivity mActivity = this;

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };


    private void initView() {
        typeCode = getIntent().getIntExtra("typeCode", 0);
        String user_ids = getIntent().getStringExtra("user_ids");
        if (!TextUtils.isEmpty(user_ids)) {
            split = user_ids.split(",");
        }

        // 根据审批人or证明人类型加相应的人
        personType.setText("审批人:");
        // The label defaults to approver; the extra value "certifierPerson" switches it to
        // certifier and "receivePerson" switches it to receiver.
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        if ("certifierPerson".equals(certifierPerson)) {
            personType.setText("证明人:");
        }
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        if ("receivePerson".equals(certifierPerson)) {
            personType.setText("接收人:");
        }


        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        //"拖动"事件
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Restarting at page 1 makes the response clear AllList before adding users.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page's users are appended to AllList rather than replacing it.
                page = page + 1;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped department goes to AcceptDepartmentActivity together with the person
                // type and typeCode, so that screen can apply the same mode.
                departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, AcceptDepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("certifierPerson", certifierPerson);
                intent.putExtra("typeCode", typeCode);
                startActivity(intent);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean users = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem
                        (position);
                // Toggles the tapped user. A checked user is unchecked and removed from the stored
                // list by user_id; an unchecked user is checked and appended to it.
                if (users.getIsChecked() == 1) {
                    users.setIsChecked(0);
                    isChecked_all_list_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                    // With no stored list there is nothing to remove, so only the in-memory flag
                    // changes.
                    if (!TextUtils.isEmpty(isChecked_all_list_json)) {
                        Gson gson = new Gson();
                        ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeanArray = gson.fromJson(isChecked_all_list_json,
                                ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList_new = Arrays.asList(usersBeanArray);
                        ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanArrayList = new ArrayList<>
                                (usersBeanList_new);
                        for (int i = 0; i < usersBeanArrayList.size(); i++) {
                            if (usersBeanArrayList.get(i).getUser_id() == users.getUser_id()) {
                                usersBeanArrayList.remove(i);
                            }
                        }
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson
                                (usersBeanArrayList));
                    }
                } else {
                    users.setIsChecked(1);
                    String isChecked_all_list_json_queding =
                            SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                    if (!TextUtils.isEmpty(isChecked_all_list_json_queding)) {
                        Gson gson = new Gson();
                        ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeanArray = gson.fromJson
                                (isChecked_all_list_json_queding, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList_new = Arrays.asList(usersBeanArray);
                        ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanArrayList = new ArrayList<>
                                (usersBeanList_new);
                        // Example: if the stored list is [user 3] and user 5 is tapped, the stored
                        // list becomes [user 3, user 5].
                        usersBeanArrayList.add(users);
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(usersBeanArrayList));
                    } else {
                        // The first selection starts a new list holding just this user.
                        ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> newUsersBean = new ArrayList<>();
                        newUsersBean.add(users);
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(newUsersBean));
                    }
                }
                // Redraws the list with the new flag, then rebuilds the names label from the
                // updated stored list.
                adapter2.notifyDataSetChanged();
                setNames_setSelected();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the label and checked flags from stored state each time the page comes back to
        // the foreground.
        setNames_setSelected();
    }

    /**
     * The label is the stored department names, then "、", then the stored user names. Example:
     * departments "A、B" with users X and Y gives "A、B、X、Y". A stored "[]" counts as no users for
     * the label.
     */
    private void setNames_setSelected() {
        String isChecked_all_list_json_names = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
        String isChecked_departments_person = SPUtils.getString(this, "isChecked_departments_persons", "");
        if (!TextUtils.isEmpty(isChecked_all_list_json_names) && !"[]".equals(isChecked_all_list_json_names)) {
            buffer = new StringBuffer();
            Gson gson = new Gson();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeanArray = gson.fromJson(isChecked_all_list_json_names,
                    ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeanArray.length; i++) {
                if (i == 0)
                    buffer.append(usersBeanArray[i].getUser_name());
                else
                    buffer.append("、" + usersBeanArray[i].getUser_name());
            }
            if (!TextUtils.isEmpty(isChecked_departments_person)) {
                // Department names come first, joined to the user names with the same separator.
                names.setText(isChecked_departments_person + "、" + buffer.toString());
            } else {
                names.setText(buffer.toString());
            }
        } else {
            buffer = null;
            // With no stored users the label shows only the stored department names, which may be
            // empty.
            names.setText(isChecked_departments_person);
        }
        // Marks each loaded user whose user_id is in the stored list. This only sets flags to 1;
        // unchecking happens in the click handler.
        if (!TextUtils.isEmpty(isChecked_all_list_json_names)) {
            Gson gson = new Gson();
            ZuzhiJiaGouBean.DataBean.UsersBean[] userBeansArray = gson.fromJson(isChecked_all_list_json_names,
                    ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < userBeansArray.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (userBeansArray[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            // adapter2 is still null until the first page with users has loaded.
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }

    private void http_getData(final int page) {
        // The team id is read from SPUtils and defaults to 0 when none is stored.
        int team_id = SPUtils.getInt(AcceptAddressBookActivity.this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app-host.example/api/team_structure/index")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Falls back to the resource message when the exception has no message.
                        LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) :
                                e.getMessage());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent570));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean bean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);

                        // Only status 1 updates the lists; any other status leaves the views and
                        // the refresh indicator as they were.
                        if (bean.getStatus() == 1) {
                            list_departments = bean.getData().getDepartments();
                            list_users = bean.getData().getUsers();

                            if (list_departments != null && list_departments.size() > 0) {
                                // A new department adapter is built for every response, which
                                // replaces the departments shown.
                                adapter = new AcceptDepartmentsAdapter(list_departments, mActivity);
                                // 证明人时隐藏选框
                                if ("certifierPerson".equals(certifierPerson)) {
                                    adapter.setShowRadioGroup(false);
                                } else {
                                    adapter.setShowRadioGroup(true);
                                }
                                // The adapter reports department toggles through refreshUI.
                                adapter.setCallback(mActivity);
                                lv.setAdapter(adapter);
                            }

                            if (list_users != null && list_users.size() > 0) {

                                // Restores the checked departments by matching stored
                                // department_id values against the freshly loaded departments.
                                // This runs only when the response also has users.
                                String spKey = "isChecked_departments";
                                String departments_isChecked_array_json = SPUtils.getString(mActivity, spKey, "");
                                if (!TextUtils.isEmpty(departments_isChecked_array_json) && !"[]".equals
                                        (departments_isChecked_array_json)) {
                                    Gson gson = new Gson();
                                    ZuzhiJiaGouBean.DataBean.DepartmentsBean[] departments_isChecked_array = gson
                                            .fromJson(departments_isChecked_array_json,
                                                    ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
                                    for (int i = 0; i < departments_isChecked_array.length; i++) {
                                        for (int j = 0; j < list_departments.size(); j++) {
                                            if (departments_isChecked_array[i].getDepartment_id() == list_departments
                                                    .get(j).getDepartment_id()) {
                                                list_departments.get(j).setDepartment_isChecked(1);
                                            }
                                        }
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }


                                // This page is the method parameter, so it refers to the page
                                // actually requested.
                                if (page == 1) {
                                    // 清空原有数据
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);

                                // Applies the stored user selections to the users just added,
                                // before the list is drawn.
                                setNames_setSelected();

                                // The user adapter is created once over AllList; later pages only
                                // need a notify because they share that list.
                                if (adapter2 == null) {
                                    adapter2 = new LeaderAdapter(AllList, mActivity);
                                    lv2.setAdapter(adapter2);
                                } else {
                                    adapter2.notifyDataSetChanged();
                                }

                            }
                            // Ends the pull indicator for any successful response, even one with
                            // no users.
                            pullRefresh.onRefreshComplete();
                        }
                    }
                });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The back button sets RESULT_OK and saves the checked departments before closing;
            // tv_sure closes without saving.
            case R.id.iv_back:
                setResult(RESULT_OK);
                saveSelectedDepartmemts();

                finish();
                break;
            case R.id.tv_sure:
                finish();
                break;
        }
    }

    /**
     * Writes the departments whose isChecked flag is 1 as JSON under "isChecked_departments". If
     * no departments are loaded, nothing is written and the earlier stored value stays.
     */
    private void saveSelectedDepartmemts() {
        selected_departments.clear();
        if (list_departments != null && list_departments.size() > 0) {
            for (int i = 0; i < list_departments.size(); i++) {
                if (list_departments.get(i).getDepartment_isChecked() == 1)
                    selected_departments.add(list_departments.get(i));
            }
            SPUtils.putString(this, "isChecked_departments", new Gson().toJson(selected_departments));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The hardware back key saves the departments and closes on key down, consuming
                // the event. Unlike the back button, it sets no result.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    saveSelectedDepartmemts();
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void refreshUI(int position_last_clicked) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Saves the checked departments first, so the JSON read below includes the toggle that
        // just happened.
        saveSelectedDepartmemts();

        String spKey = "isChecked_departments";
        String departments_isChecked_array_json = SPUtils.getString(mActivity, spKey, "");
        if (!TextUtils.isEmpty(departments_isChecked_array_json) && !"[]".equals
                (departments_isChecked_array_json)) {
            buffer_department_name = new StringBuffer();
            Gson gson = new Gson();
            ZuzhiJiaGouBean.DataBean.DepartmentsBean[] departments_isChecked_array = gson.fromJson
                    (departments_isChecked_array_json, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
            for (int i = 0; i < departments_isChecked_array.length; i++) {
                String department_name = departments_isChecked_array[i].getDepartment_name();
                if (i == 0) {
                    buffer_department_name.append(department_name);
                } else {
                    buffer_department_name.append("、" + department_name);
                }
            }
            // Stores the joined department names for setNames_setSelected, which puts them before
            // the user names.
            SPUtils.putString(this, "isChecked_departments_persons", buffer_department_name.toString());

            // buffer holds user names built by setNames_setSelected. It is null when that method
            // last found no stored users.
            if (buffer != null) {
                names.setText(buffer_department_name.toString() + "、" + buffer.toString());
            } else {
                names.setText(buffer_department_name.toString());
            }

        } else {
            // With no departments checked the label falls back to the user names or an empty
            // string, and the stored department names are cleared.
            if (buffer != null) {
                names.setText(buffer.toString());
            } else {
                names.setText("");
            }
            SPUtils.putString(this, "isChecked_departments_persons", "");
        }
    }
}
