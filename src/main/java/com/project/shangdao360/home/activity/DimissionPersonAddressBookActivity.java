/*
 * Lets the user pick people, and departments, from a paged organization list for an approval-style
 * form. Chosen people are kept as a JSON array of user beans in SPUtils storage, not only in
 * memory, so picks made here and on the department screen it opens stay in step. onCreate binds
 * the views, reads mode extras, registers a finish receiver and fetches page 1. Each response
 * fills the department list and appends users to AllList; setNames_setSelected then rebuilds the
 * summary text and checked flags from storage. Department checks are saved under a separate key,
 * and on destroy the stored people are broadcast as GridViewSelectManagerBean items.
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
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class DimissionPersonAddressBookActivity extends BaseActivity implements AcceptDepartmentsAdapter.Callback {

    LinearLayout ivBack;
    NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView tvSure;

    private AcceptDepartmentsAdapter adapter;
    /**
     * Users from all loaded pages; cleared on page 1 and backing adapter2, so later pages appear
     * through notifyDataSetChanged without a new adapter.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();
    /**
     * Current page sent to the server; starts at 1, reset to 1 on pull-down, incremented on
     * pull-up.
     */
    private int page = 1;
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    private LeaderAdapter adapter2;

    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    /**
     * Joined names of the stored people from the last non-empty setNames_setSelected run; stays
     * null until then, and refreshUI appends it after the department names.
     */
    private StringBuffer buffer;
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> selected_departments = new ArrayList<>();
    private StringBuffer buffer_department_name;
    DimissionPersonAddressBookActivity mActivity = this;
    private int ea_type_code;
    private int typeCode;
    private String certifierPerson;
    private String dimissonPerson;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private String[] split;
    private Intent intent;
    private boolean isFromDimissionPerson;
    /**
     * Last JSON read from storage by the lv2 click handler when unchecking a person.
     */
    private String isChecked_all_List_dimissionPerson_json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        // Binding must happen before initView, which writes to personType and installs listeners
        // on the bound lists.
        ButterKnife.bind(this);
        initView();
        init();
        http_getData(page);
    }

    private void init() {
        IntentFilter filter = new IntentFilter();
        // Any broadcast with the action "com.finish" closes this screen; the receiver is removed
        // again in onDestroy.
        filter.addAction("com.finish");
        registerReceiver(mReceiver, filter);
    }

    private void initView() {
        // Both codes default to 0 when the extras are absent; ea_type_code is posted to the server
        // and both are passed on to the department screen.
        typeCode = getIntent().getIntExtra("typeCode", 0);
        ea_type_code = getIntent().getIntExtra("ea_type_code", 0);
        String user_ids = getIntent().getStringExtra("user_ids");
        // split stays null when user_ids is missing or empty.
        if(!TextUtils.isEmpty(user_ids)) {
            split = user_ids.split(",");
        }

        // The label starts with the default role text; dimissonPerson is checked last, so it wins
        // when both mode extras are set.
        personType.setText("审批人:");
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        if ("certifierPerson".equals(certifierPerson)) {
            personType.setText("证明人:");
        }
        dimissonPerson = getIntent().getStringExtra("dimissonPerson");
        if ("dimissonPerson".equals(dimissonPerson)) {
            personType.setText("离职人:");
        }
        isFromDimissionPerson = getIntent().getBooleanExtra("isFromDimissionPerson", false);

        // With Mode.DISABLED no pull gesture is available, although the refresh listener below is
        // still attached.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //刷新
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A page other than 1 makes the response handler append its users to AllList
                // instead of replacing them.
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped department and the current mode extras are passed to
                // DimissionPersonDepartmentActivity so the pick can continue there.
                ZuzhiJiaGouBean.DataBean.DepartmentsBean item = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                departmentsBean = item;

                Intent intent = new Intent(mActivity, DimissionPersonDepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("certifierPerson", certifierPerson);
                intent.putExtra("dimissonPerson", dimissonPerson);
                intent.putExtra("typeCode", typeCode);
                intent.putExtra("ea_type_code", ea_type_code);
                startActivity(intent);
            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Toggles the person. On uncheck the stored array loses entries with this user_id;
                // on check this user is appended. Storage is what setNames_setSelected reads.
                if(usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);
                    /*
                    取消选中后，从已保存的选中人员中移除该人员
                     */
                    isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
                    if(!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)) {
                        Gson gson = new Gson();
                        ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = gson.fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList = Arrays.asList(usersBeans);
                        // Arrays.asList returns a fixed-size list, so it is copied into an
                        // ArrayList before remove can be called on it.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeans_new = new ArrayList<>(usersBeanList);
                        for (int i = 0; i < usersBeans_new.size(); i++) {
                            if(usersBeans_new.get(i).getUser_id() == usersBean.getUser_id()) {
                                usersBeans_new.remove(i);
                            }
                        }
                        String json = gson.toJson(usersBeans_new);
                        SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", json);
                    }
                } else {
                    usersBean.setIsChecked(1);
                    String checkedJson = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
                    if(!TextUtils.isEmpty(checkedJson)) {
                        Gson gson = new Gson();
                        ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = gson.fromJson(checkedJson, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList = Arrays.asList(usersBeans);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeans_new = new ArrayList<>(usersBeanList);
                        usersBeans_new.add(usersBean);
                        String json = gson.toJson(usersBeans_new);
                        SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", json);
                    } else {
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeans_new = new ArrayList<>();
                        usersBeans_new.add(usersBean);
                        String json = new Gson().toJson(usersBeans_new);
                        SPUtils.putString(mActivity, "isChecked_all_List_dimissionPerson_json", json);
                    }
                }

                // Redraws the check marks, then rebuilds the summary from the storage written
                // above.
                adapter2.notifyDataSetChanged();
                setNames_setSelected();
            }
        });
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, while AllList is still empty, so at first only the
        // summary text changes; check flags are applied again when page data arrives.
        super.onResume();
        /*
            回显已经选中的人员
         */
        setNames_setSelected();
    }

    /**
     * Builds the summary as the stored department-name string, then the stored people joined by
     * "、". For example, departments "Sales" and people A and B give "Sales、A、B", and no people
     * gives only the department string, which may be empty.
     */
    private void setNames_setSelected() {
        String isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
        String isChecked_departments_dimission_persons = SPUtils.getString(this, "isChecked_departments_dimission_persons", "");
        // "[]" counts as empty, so removing the last person leaves the department string alone
        // without a trailing separator.
        if(!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json) && !"[]".equals(isChecked_all_List_dimissionPerson_json)) {
            buffer = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeans.length; i++) {
                if(i == 0) {
                    buffer.append(usersBeans[i].getUser_name());
                } else {
                    buffer.append("、" + usersBeans[i].getUser_name());
                }
            }
            if(!TextUtils.isEmpty(isChecked_departments_dimission_persons)) {
                names.setText(isChecked_departments_dimission_persons + "、" + buffer.toString());
            } else {
                names.setText(buffer.toString());
            }
        } else {
            names.setText(isChecked_departments_dimission_persons);
        }
        // Flags are only set to 1 here, matched by user_id against every loaded user; unchecking
        // is done directly by the lv2 click handler.
        if(!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeans.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if(usersBeans[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            // adapter2 is still null before the first page of users has been shown.
            if(adapter2 != null) adapter2.notifyDataSetChanged();
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Posts ea_type_code, the page number and a page size of 50; the response both lists
     * departments and pages users.
     */
    private void http_getData(final int page) {
        SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.company.example/api/user_ea/getUserEaList")
                .addParams("ea_type_code", "" + ea_type_code)
                .addParams("page", "" + page)
                .addParams("limit", "50")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Falls back to the generic error text when the exception carries no
                        // message.
                        LogUtil.e(e.getMessage() == null ?
                                getResources().getString(R.string.textContent570) : e.getMessage());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent570));
                        // Stops the refresh indicator so the list can be pulled again after a
                        // failure.
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean bean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        // Only status 1 updates the lists; any other status leaves the lists and
                        // views as they were.
                        if (bean.getStatus() == 1) {
                            // Departments are replaced on every response, and a non-empty list
                            // gets a fresh adapter.
                            list_departments = bean.getData().getDepartments();
                            list_users = bean.getData().getUsers();

                            if (list_departments != null && list_departments.size() > 0) {
                                adapter = new AcceptDepartmentsAdapter(list_departments, mActivity);
                                if("certifierPerson".equals(certifierPerson)) {
                                    adapter.setShowRadioGroup(false);
                                } else {
                                    adapter.setShowRadioGroup(false);
                                }
                                // The adapter reports department check changes back through
                                // refreshUI.
                                adapter.setCallback(mActivity);
                                lv.setAdapter(adapter);
                            }
                            if (list_users != null && list_users.size() > 0) {

                                /*
                                默认把已经选择的部门显示出来
                                 */
                                String isChecked_departments_json = SPUtils.getString(mActivity, "isChecked_departments", "");
                                // Restores stored department checks by department_id onto the
                                // freshly loaded departments; "[]" means none are stored.
                                if (!TextUtils.isEmpty(isChecked_departments_json)) {
                                    if(!"[]".equals(isChecked_departments_json)) {
                                        Gson gson = new Gson();
                                        ZuzhiJiaGouBean.DataBean.DepartmentsBean[] departmentsBeans = gson.fromJson(isChecked_departments_json, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
                                        for (int i = 0; i < departmentsBeans.length; i++) {
                                            for (int j = 0; j < list_departments.size(); j++) {
                                                if(departmentsBeans[i].getDepartment_id() == list_departments.get(j).getDepartment_id()) {
                                                    list_departments.get(j).setDepartment_isChecked(1);
                                                }
                                            }
                                        }
                                        if(adapter != null) adapter.notifyDataSetChanged();
                                    }
                                }

                                // Page 1 replaces the list; for example page 2 adds up to 50 more
                                // users after the first 50.
                                if (page == 1) AllList.clear();
                                AllList.addAll(list_users);
                                // Check flags are restored on AllList before the adapter is
                                // created or notified, so the first draw already shows them.
                                setNames_setSelected();

                                // The adapter is created once over AllList; later pages only
                                // notify it.
                                if (adapter2 == null) {
                                    adapter2 = new LeaderAdapter(AllList, mActivity);

                                    lv2.setAdapter(adapter2);
                                } else {
                                    adapter2.notifyDataSetChanged();
                                }
                            }
                            // Ends the refresh indicator after a successful response.
                            pullRefresh.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Handles taps on the views wired to onClick.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back reports RESULT_OK and saves the department checks before finishing.
                setResult(RESULT_OK);
                saveSelectedDepartmemts();
                finish();
            case R.id.tv_sure:
                finish();
                break;
        }
    }

    private void saveSelectedDepartmemts() {
        // Rebuilt from scratch on each call, so it holds only departments checked right now.
        selected_departments.clear();
        // With no departments loaded the stored value is left untouched, keeping whatever was
        // saved earlier.
        if (list_departments != null && list_departments.size() > 0) {
            for (int i = 0; i < list_departments.size(); i++) {
                if (list_departments.get(i).getDepartment_isChecked() == 1) {
                    selected_departments.add(list_departments.get(i));
                }
            }
            // Departments whose department_isChecked is 1 are written as a JSON array, which is
            // "[]" when none are checked.
            SPUtils.putString(this, "isChecked_departments", new Gson().toJson(selected_departments));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back also saves the department checks; returning true consumes the key so the
        // default back handling does not run as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            saveSelectedDepartmemts();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //AcceptDepartmentsAdapter 的回调
    @Override
    public void refreshUI(int department_id) {
        // Redraws the department list, saves its checks, then rebuilds the summary with department
        // names first and people after. For example, Sales and HR with buffer "A" show
        // "Sales、HR、A". No departments show only buffer, or an empty text when buffer is null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Saving first makes the read below see the checks the adapter just changed.
        saveSelectedDepartmemts();


        String isChecked_departments_json = SPUtils.getString(mActivity, "isChecked_departments", "");
        if (!TextUtils.isEmpty(isChecked_departments_json)) {
            if("[]".equals(isChecked_departments_json)) {
                if(buffer != null) {
                    names.setText(buffer.toString());
                } else {
                    names.setText("");
                }
                // Clears the stored department string so setNames_setSelected stops prefixing
                // department names.
                SPUtils.putString(this, "isChecked_departments_dimission_persons", "");
            } else {
                buffer_department_name = new StringBuffer();
                ZuzhiJiaGouBean.DataBean.DepartmentsBean[] departmentsBeans = new Gson().fromJson(isChecked_departments_json, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
                for (int i = 0; i < departmentsBeans.length; i++) {
                    String department_name = departmentsBeans[i].getDepartment_name();
                    if(i == 0) {
                        buffer_department_name.append(department_name);
                    } else {
                        buffer_department_name.append("、" + department_name);
                    }
                }
                // Stored so setNames_setSelected can put the department names in front of the
                // people on its next run.
                SPUtils.putString(this, "isChecked_departments_dimission_persons", buffer_department_name.toString());
                if(buffer != null) {
                    names.setText(buffer_department_name.toString() + "、" + buffer.toString());
                } else {
                    names.setText(buffer_department_name.toString());
                }
            }
        } else {
            if(buffer != null) {
                names.setText(buffer.toString());
            } else {
                names.setText("");
            }
            SPUtils.putString(this, "isChecked_departments_dimission_persons", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in init.
        unregisterReceiver(mReceiver);

        // Built from storage, so an empty list is broadcast when no people are stored.
        List<GridViewSelectManagerBean> listSelectManage = new ArrayList<>();
        String isChecked_all_List_dimissionPerson_json = SPUtils.getString(mActivity, "isChecked_all_List_dimissionPerson_json", "");
        if(!TextUtils.isEmpty(isChecked_all_List_dimissionPerson_json) && !"[]".equals(isChecked_all_List_dimissionPerson_json)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_dimissionPerson_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeans.length; i++) {
                GridViewSelectManagerBean gridViewSelectManagerBean = new GridViewSelectManagerBean();
                gridViewSelectManagerBean.setManager_photo(usersBeans[i].getUser_photo());
                gridViewSelectManagerBean.setManager_name(usersBeans[i].getUser_name());
                gridViewSelectManagerBean.setUser_id(usersBeans[i].getUser_id());
                listSelectManage.add(gridViewSelectManagerBean);
            }
        }
        // The broadcast action depends on the isFromDimissionPerson extra read in initView.
        if(isFromDimissionPerson) {
            intent = new Intent("com.select.dimissionperson");
        } else {
            intent = new Intent("com.select.manager");
        }
        // ArrayList is Serializable, so the cast selects the Serializable putExtra overload.
        intent.putExtra("listSelectManage", (Serializable) listSelectManage);
        sendBroadcast(intent);

    }
}
