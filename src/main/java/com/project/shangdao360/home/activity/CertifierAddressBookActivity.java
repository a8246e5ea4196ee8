/*
 * Shows a team's structure, with departments in one list and users in another, and lets the user
 * pick people and departments, keeping the picks through SPUtils under string keys. onCreate binds
 * views and starts a paged POST request. initView then reads intent extras and sets listeners, and
 * init registers a receiver that finishes the screen on the "com.finish" action. Tapping a user
 * toggles its check and rewrites the JSON list under "isChecked_all_ListJson". Tapping a
 * department opens CertifierDepartmentActivity, and the department adapter's callback refreshUI
 * stores the checked departments and their joined names. setNames_setSelected rebuilds the names
 * label from the stored keys and re-marks loaded users.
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

import butterknife.BindView;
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

public class CertifierAddressBookActivity extends BaseActivity implements AcceptDepartmentsAdapter.Callback {


    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.lv)
    NoScrollListview lv;
    @BindView(R.id.lv2)
    NoScrollListview lv2;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.pull_refresh)
    PullToRefreshScrollView pullRefresh;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private AcceptDepartmentsAdapter adapter;
    private LeaderAdapter adapter2;
    private String isChecked_all_ListJson;
    /**
     * Selected user names joined with "、"; null when no users are stored. refreshUI reads it to
     * combine department and user names.
     */
    private StringBuffer buffer;
    private String certifierPerson;
    /**
     * Read from the intent; it only picks the label text and is forwarded to the department
     * screen.
     */
    private boolean isFromServiceDetailActivity;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    /**
     * Users accumulated across pages. It is the backing list of adapter2, so it is changed in
     * place and notified, never replaced.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();
    private StringBuffer buffer_department_name;
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> selected_departments = new ArrayList<>();

    /**
     * Current page; pull-up increments it and pull-down resets it to 1.
     */
    private int page = 1;
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    private String[] split;
    /**
     * Taken from the intent (0 when absent) and only forwarded to CertifierDepartmentActivity.
     */
    private int typeCode;

    /**
     * Reference to this for use inside anonymous listeners and callbacks.
     */
    CertifierAddressBookActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before this request because the response callback writes to
        // lv, lv2, names and pullRefresh.
        http_getData(page);
        initView();

        init();
    }

    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.finish");
        // Paired with unregisterReceiver in onDestroy; any broadcast of the "com.finish" action
        // closes this screen.
        registerReceiver(mReceiver, filter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    private void initView() {
        typeCode = getIntent().getIntExtra("typeCode", 0);
        String user_ids = getIntent().getStringExtra("user_ids");
        if (!TextUtils.isEmpty(user_ids))
            split = user_ids.split(",");
        // Default label. It is replaced only when the certifierPerson extra equals
        // "certifierPerson", and then isFromServiceDetailActivity chooses between the two other
        // labels.
        personType.setText("审批人:");
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        isFromServiceDetailActivity = getIntent().getBooleanExtra("isFromServiceDetailActivity", false);
        if ("certifierPerson".equals(certifierPerson)) {

            if (isFromServiceDetailActivity) {
                personType.setText("绑定用户:");
            } else {
                personType.setText("证明人:");
                isFromServiceDetailActivity = false;
            }
        }

        // With mode DISABLED the pull gestures do not start a refresh; the listener below only
        // pages while a mode allowing pulls is set.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reloading page 1 makes the response handler clear AllList before adding users.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A later page appends its users to AllList instead of replacing them.
                ++page;
                http_getData(page);
            }

        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked department travels as an intent extra, so DepartmentsBean is passed
                // through putExtra's Serializable or Parcelable overload.
                departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, CertifierDepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("certifierPerson", certifierPerson);
                intent.putExtra("isFromServiceDetailActivity", isFromServiceDetailActivity);
                intent.putExtra("typeCode", typeCode);
                startActivity(intent);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);

                // Toggles the user. A checked user (1) is unchecked and removed from the stored
                // list by user_id; otherwise it is checked and appended, and a new list is started
                // when nothing is stored.
                if (usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);
                    isChecked_all_ListJson = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
                    if (!TextUtils.isEmpty(isChecked_all_ListJson)) {
                        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList
                        // before any remove or add.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list_db = Arrays.asList(new Gson().fromJson(isChecked_all_ListJson, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = new ArrayList<>(list_db);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getUser_id() == usersBean.getUser_id()) {
                                list.remove(i);
                            }
                        }
                        SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(list));
                    }
                } else {
                    usersBean.setIsChecked(1);
                    String db_data = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
                    if (!TextUtils.isEmpty(db_data)) {
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list_db = Arrays.asList(new Gson().fromJson(db_data, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = new ArrayList<>(list_db);
                        list.add(usersBean);
                        SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(list));
                    } else {
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list_db = new ArrayList<>();
                        list_db.add(usersBean);
                        SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(list_db));
                    }
                }
                // The adapter is notified for the changed check mark, then the label is rebuilt
                // from the list just written.
                adapter2.notifyDataSetChanged();
                setNames_setSelected();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the label and checks follow whatever is stored
        // under the two keys at that moment.
        setNames_setSelected();

    }

    private void setNames_setSelected() {
        String db_data = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
        String departmentsJson = SPUtils.getString(this, "isChecked_departments_persons", "");

        // "[]" counts as no users because the toggle handler writes it after the last user is
        // removed; the label then shows only the stored department names.
        if (TextUtils.isEmpty(db_data) || "[]".equals(db_data)) {
            buffer = null;
            names.setText(departmentsJson);
        } else {
            buffer = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] data_array = new Gson().fromJson(db_data, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            // Joins names with "、": users A and B give "A、B"; with stored departments "D" the
            // label becomes "D、A、B".
            for (int i = 0; i < data_array.length; i++) {
                if (i == 0) {
                    buffer.append(data_array[i].getUser_name());
                } else {
                    buffer.append("、" + data_array[i].getUser_name());
                }
            }

            if (!TextUtils.isEmpty(departmentsJson)) {
                names.setText(departmentsJson + "、" + buffer.toString());
            } else {
                names.setText(buffer.toString());
            }
        }
        // Marks loaded users whose user_id appears in the stored list. It only ever sets 1, so
        // unchecking relies on the click handler having already set 0 on the same object.
        if (!TextUtils.isEmpty(db_data)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] data_array = new Gson().fromJson(db_data, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < data_array.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (data_array[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }

    private void http_getData(final int pageNum) {
        // Defaults to 0 when no team_id is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.tradeportal.example/api/team_structure/index")
                .addParams("team_id", team_id + "")
                .addParams("page", pageNum + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Logs the exception message, or the fallback string resource when the
                        // message is null, and shows that resource as a toast.
                        LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) : e.getMessage());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent570));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean bean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        // Only status 1 is handled; for any other status nothing is updated and
                        // onRefreshComplete is not called.
                        if (bean.getStatus() == 1) {
                            list_departments = bean.getData().getDepartments();
                            list_users = bean.getData().getUsers();

                            if (null != list_departments && list_departments.size() > 0) {
                                // A new adapter is built on every response that has departments,
                                // so lv shows only the latest response's departments. The radio
                                // group is hidden in certifierPerson mode.
                                adapter = new AcceptDepartmentsAdapter(list_departments, mActivity);
                                if ("certifierPerson".equals(certifierPerson)) {
                                    adapter.setShowRadioGroup(false);
                                } else {
                                    adapter.setShowRadioGroup(true);
                                }
                                adapter.setCallback(mActivity);
                                lv.setAdapter(adapter);
                            }

                            if (null != list_departments && list_departments.size() > 0) {
                                // Restores department checks from the stored list, matched by
                                // department_id. This runs whenever the response contains
                                // departments.
                                String data = SPUtils.getString(mActivity, "isChecked_departments", "");
                                if (!TextUtils.isEmpty(data) && !"[]".equals(data)) {
                                    ZuzhiJiaGouBean.DataBean.DepartmentsBean[] data_array = new Gson().fromJson(data, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
                                    for (int i = 0; i < data_array.length; i++) {
                                        for (int j = 0; j < list_departments.size(); j++) {
                                            if (data_array[i].getDepartment_id() == list_departments.get(j).getDepartment_id()) {
                                                list_departments.get(j).setDepartment_isChecked(1);
                                            }
                                        }
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            }

                            if (null != list_users && list_users.size() > 0) {
                                // Page 1 replaces the accumulated users and later pages append:
                                // two pages of 10 users leave 20 in AllList.
                                if (pageNum == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // On the first load adapter2 is still null, so this only marks
                                // AllList; the adapter created next starts with those marks.
                                setNames_setSelected();

                                // adapter2 is created once around the AllList reference; later
                                // pages only notify it.
                                if (null == adapter2) {
                                    adapter2 = new LeaderAdapter(AllList, mActivity);
                                    lv2.setAdapter(adapter2);
                                } else {
                                    adapter2.notifyDataSetChanged();
                                }
                            }
                            pullRefresh.onRefreshComplete();
                        }
                    }
                });

    }

    /**
     * The back view sets RESULT_OK and stores the checked departments before finishing. tv_sure
     * only finishes, so its departments reach storage through refreshUI.
     */
    public void onClick(View view) {
        switch (view.getId()) {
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
     * 若返回按钮按下，存储选中的部门到sp中
     */
    private void saveSelectedDepartmemts() {
        // Rebuilt from the current check flags each time. When no departments are loaded the
        // stored value stays untouched; with none checked it stores "[]".
        selected_departments.clear();
        if (null != list_departments && list_departments.size() > 0) {
            for (int i = 0; i < list_departments.size(); i++) {
                if (list_departments.get(i).getDepartment_isChecked() == 1) {
                    selected_departments.add(list_departments.get(i));
                }
            }
            SPUtils.putString(this, "isChecked_departments", new Gson().toJson(selected_departments));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听手机上 返回按钮点击
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            saveSelectedDepartmemts();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void refreshUI(int department_id) {
        // The adapter calls this after a department change. saveSelectedDepartmemts reads
        // department_isChecked from list_departments, so the adapter must update those flags
        // before calling.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        //单选了一个部门后存储部门信息到sp中
        saveSelectedDepartmemts();
        //显示全部人员的名字+选中部门人员的名字
        String departmentsList_data = SPUtils.getString(mActivity, "isChecked_departments", "");
        if (!TextUtils.isEmpty(departmentsList_data) && !"[]".equals(departmentsList_data)) {
            buffer_department_name = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.DepartmentsBean[] data_array_departments = new Gson().fromJson(departmentsList_data, ZuzhiJiaGouBean.DataBean.DepartmentsBean[].class);
            for (int i = 0; i < data_array_departments.length; i++) {
                String name1 = data_array_departments[i].getDepartment_name();
                // Joins department names with "、", for example departments X and Y give "X、Y".
                if (i == 0) {
                    buffer_department_name.append(name1);
                } else {
                    buffer_department_name.append("、" + name1);
                }
            }
            //单选部门的人员名称
            SPUtils.putString(this, "isChecked_departments_persons", buffer_department_name.toString());
            // buffer holds user names from the last setNames_setSelected run and is null when that
            // run found no users.
            if (buffer != null) {//选中部门人员的名称
                names.setText(buffer_department_name.toString() + "、" + buffer.toString());
            } else {
                names.setText(buffer_department_name.toString());
            }
        } else {
            if (buffer != null) {
                names.setText(buffer.toString());
            } else {
                // With no departments and no users the label is emptied, and the stored department
                // names are reset below so setNames_setSelected shows none either.
                names.setText("");
            }
            //单选部门的人员名称
            SPUtils.putString(this, "isChecked_departments_persons", "");
        }
    }
}
