/*
 * Lets the user pick people from one department's member list, or open its sub-departments, for a
 * role chosen by an intent extra. Members and sub-departments are fetched from the server by team
 * id and department id. Picks are stored as a JSON array of user id and name in SPUtils under
 * "isChecked_all_List_json". Every instance of this screen reads and writes that store, so picks
 * made in child screens for sub-departments add up. The names label is rebuilt from that store
 * plus a stored department-name string. Confirm broadcasts "com.finish", which makes every open
 * instance finish.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.DepartmentAdapter;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.ZuZhiJiaGouTwoListOneAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class AcceptDepartmentActivity extends BaseActivity {
    LinearLayout ivBack;
    NoScrollListview lvBumen;
    TextView title;
    RelativeLayout rlSearch;
    TextView names;
    TextView personType;
    PullToRefreshScrollView pullRefresh;
    TextView tvSelectAll;
    LinearLayout llSelectAll;
    NoScrollListview lvDepartment;
    /**
     * Users from the most recent response only; AllList keeps the running total.
     */
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private DepartmentAdapter adapter_users;
    /**
     * Backs adapter_users; its isChecked flags mirror the stored selection for users on this
     * screen.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    private ZuzhiJiaGouBean.DataBean.UsersBean bean;
    private int page = 1;
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * True while the next select-all tap should check everyone, matching the "全选" label; false
     * when it should uncheck, matching "取消".
     */
    private boolean isSeletAll = true;
    /**
     * Only its size is used, as a count of checked users.
     */
    List<Integer> select_list = new ArrayList<>();
    AcceptDepartmentActivity mActivity = this;
    /**
     * Working copy of the stored selection, reused by both select-all branches.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1;
    private String certifierPerson;
    private String department_name;
    private int department_id;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private int department_isChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound fields, and initView must set
        // department_id before http_getData sends it.
        setContentView(R.layout.activity_deparment);
        ButterKnife.bind(this);
        initPageView();
        initView();
        init();
        http_getData(page);
    }

    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.finish");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each instance registers for this action, so one confirm closes the whole chain of
            // department screens.
            finish();
        }
    };

    @Override
    public void reLoadingData() {
        http_getData(page);
    }

    private void initView() {
        setLoadLoadingView();
        setNames_setSelected();
        personType.setText("审批人:");
        // Label choice from the "certifierPerson" extra: "certifierPerson" gives "证明人:",
        // "receivePerson" gives "接收人:", and any other value keeps "审批人:".
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        if ("certifierPerson".equals(certifierPerson)) {
            personType.setText("证明人:");
        }
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        if ("receivePerson".equals(certifierPerson)) {
            personType.setText("接收人:");
        }
        // Pulling is turned off; one request with limit 500 loads the list.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        // The department can come from a serialized bean or, below, from plain id and name extras.
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }
        // Set when a sub-department row opens a new instance; those extras then override anything
        // taken from the bean.
        if (getIntent().getBooleanExtra("isFromMySelf", false)) {
            department_id = getIntent().getIntExtra("department_id", 0);
            department_name = getIntent().getStringExtra("department_name");
        }
        title.setText(department_name);
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a new instance for the tapped sub-department and forwards certifierPerson,
                // so the child screen shows the same role label.
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean item = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = item.getDepartment_id();
                String department_name = item.getDepartment_name();
                Intent intent = new Intent(mActivity, AcceptDepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("certifierPerson", certifierPerson);
                startActivity(intent);
            }
        });
        //点击条目单选
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles one user. Unchecking removes that user id from the store. Checking
                // appends the id and name, and creates the list when nothing is stored yet.
                BumenBean2.DataBean.UsersBean item = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                if (item.getIsChecked() == 1) {
                    item.setIsChecked(0);
                    String json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                    if (!TextUtils.isEmpty(json)) {
                        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList
                        // before items are removed.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = Arrays.asList(new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1 = new ArrayList<>(isCheckedList);
                        for (int i = 0; i < isCheckedList1.size(); i++) {
                            if (isCheckedList1.get(i).getUser_id() == item.getUser_id()) {
                                isCheckedList1.remove(i);
                            }
                        }
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                    }
                } else {
                    item.setIsChecked(1);
                    String json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                    if (!TextUtils.isEmpty(json)) {
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = Arrays.asList(new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1 = new ArrayList<>(isCheckedList);
                        ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        bean.setUser_id(item.getUser_id());
                        bean.setUser_name(item.getUser_name());
                        isCheckedList1.add(bean);
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                    } else {
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1 = new ArrayList<>();
                        ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        bean.setUser_id(item.getUser_id());
                        bean.setUser_name(item.getUser_name());
                        isCheckedList1.add(bean);
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                    }
                }
                // Order matters: the adapter redraws the new flag, changeTextContent updates the
                // select-all label, and the names label is rebuilt from the updated store.
                adapter_users.notifyDataSetChanged();
                changeTextContent();
                setNames_setSelected();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the label and flags when coming back from a child screen or search, which may
        // have changed the store.
        setNames_setSelected();
    }


    private void setNames_setSelected() {
        String json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
        String department_names = SPUtils.getString(this, "isChecked_departments_persons", "");
        //设置审批人，证明人，接收人
        if (!TextUtils.isEmpty(json) && (!"[]".equals(json))) {
            StringBuffer sb = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] users = new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < users.length; i++) {
                if (i == 0) {
                    sb.append(users[i].getUser_name());
                } else {
                    sb.append("、" + users[i].getUser_name());
                }
            }
            if (!TextUtils.isEmpty(department_names)) {
                names.setText(department_names + "、" + sb.toString());//显示员工的选中
            } else {
                names.setText(sb.toString());//显示员工的选中
            }
        } else {
            names.setText(department_names);//显示部门的选中
        }
        //设置选中的员工赋值为1
        if (!TextUtils.isEmpty(json)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] users = new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < users.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (users[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            if (adapter_users != null) {
                adapter_users.notifyDataSetChanged();
            }
            changeTextContent();
        }
    }

    /**
     * Compares the count of checked users with AllList's size. Example: 3 of 3 checked gives "取消"
     * and isSeletAll false. An empty list also takes that branch, since 0 equals 0.
     */
    private void changeTextContent() {
        select_list.clear();
        for (int i = 0; i < AllList.size(); i++) {
            if (AllList.get(i).getIsChecked() == 1) {
                select_list.add(AllList.get(i).getIsChecked());
            }
        }
        if (select_list.size() == AllList.size()) {
            tvSelectAll.setText("取消");
            isSeletAll = false;
        } else {
            tvSelectAll.setText("全选");
            isSeletAll = true;
        }
    }

    private void http_getData(final int page) {
        // team_id comes from SPUtils, with 0 when unset.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.company.example/api/team_structure/index")
                .addParams("team_id", team_id + "")
                .addParams("department_id", department_id + "")
                .addParams("page", page + "")
                .addParams("limit", "500")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(mActivity, "");
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);
                        // The same response is parsed twice, once for users and status and once
                        // for sub-departments.
                        BumenBean2 bean = new Gson().fromJson(response, BumenBean2.class);
                        ZuzhiJiaGouTwoSonBumenBean bean1 = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> departments = bean1.getData() != null ? bean1.getData().getDepartments() : null;
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        // The normal view is shown before the status check, which may replace it
                        // with the empty view.
                        setNormalView();
                        if (status == 1) {
                            if (departments != null && departments.size() >= 0) {
                                ZuZhiJiaGouTwoListOneAdapter oneAdapter = new ZuZhiJiaGouTwoListOneAdapter(departments, mActivity);
                                lvDepartment.setAdapter(oneAdapter);
                            }
                            list_users = bean.getData().getUsers();
                            if (list_users != null && list_users.size() > 0) {
                                // The first page replaces the list instead of appending to it.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // On the first load the stored selection is applied to AllList
                                // before the adapter exists, so the list first appears with the
                                // right checks.
                                if (adapter_users == null) {
                                    setNames_setSelected();//设置之前选中的下面员工
                                    adapter_users = new DepartmentAdapter(AllList, mActivity);
                                    lvBumen.setAdapter(adapter_users);
                                } else {
                                    adapter_users.notifyDataSetChanged();
                                }
                            }

                        } else {
                            // Any status other than 1 shows the empty view and the server's
                            // message.
                            setLoadEmptyView();
                            ToastUtils.showToast(mActivity, msg);
                        }

                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result is set before finishing, so the caller receives the selectAll flag.
                isCheckAll();
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
            case R.id.tv_sure:
                // Confirm sends no data; the selection the caller needs is already in the store.
                sendBroadcast(new Intent("com.finish"));
                break;
            case R.id.ll_selectAll:
                if (AllList != null && AllList.size() > 0) {
                    // With nothing stored, every listed user is stored. Otherwise only users whose
                    // flag is 0 are appended, so users already stored are not added twice.
                    if (isSeletAll) {
                        String json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                        if (TextUtils.isEmpty(json)) {
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = new ArrayList<>();
                            for (int i = 0; i < AllList.size(); i++) {
                                bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                bean.setUser_id(AllList.get(i).getUser_id());
                                bean.setUser_name(AllList.get(i).getUser_name());
                                isCheckedList.add(bean);
                            }
                            SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList));
                            setNames_setSelected();
                        } else {
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = Arrays.asList(new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                            isCheckedList1 = new ArrayList<>(isCheckedList);
                            for (int i = 0; i < AllList.size(); i++) {
                                if (AllList.get(i).getIsChecked() == 0) {
                                    bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                    bean.setUser_id(AllList.get(i).getUser_id());
                                    bean.setUser_name(AllList.get(i).getUser_name());
                                    isCheckedList1.add(bean);
                                }
                            }
                            SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                            setNames_setSelected();
                        }
                        isSeletAll = false;
                        tvSelectAll.setText("取消");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(1);
                        }
                    } else {
                        // Removes from the store only entries whose id matches a listed user, so
                        // picks from other departments remain.
                        String json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                        if (!TextUtils.isEmpty(json)) {
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = Arrays.asList(new Gson().fromJson(json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                            isCheckedList1 = new ArrayList<>(isCheckedList);
                            for (int i = 0; i < AllList.size(); i++) {
                                for (int j = 0; j < isCheckedList1.size(); j++) {
                                    if (AllList.get(i).getUser_id() == isCheckedList1.get(j).getUser_id()) {
                                        isCheckedList1.remove(j);
                                    }
                                }
                            }
                            SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                            setNames_setSelected();
                        }
                        isSeletAll = true;
                        tvSelectAll.setText("全选");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(0);
                        }
                    }
                    // AllList is only filled in the response handler, which also creates
                    // adapter_users, so the adapter exists whenever this branch runs.
                    adapter_users.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Reports true when every listed user is checked, and also when the list is empty or null.
     * Example: flags 1,0,1 stop at the second user and report false.
     */
    private void isCheckAll() {
        boolean isCheckAll = true;
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {
                    isCheckAll = false;//没有全部被选中
                    break;
                } else {
                    isCheckAll = true;//每一个都被选中了
                }
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("selectAll", isCheckAll));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same path as the back button, and returning true stops
        // the default handling from finishing the screen a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isCheckAll();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
