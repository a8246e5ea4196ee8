/*
 * Shows one department's members as a checkable list together with its sub-departments, both read
 * from one paged POST keyed by team_id and department_id. Checking members, by tap or by the
 * select-all toggle, changes isChecked on the shared AllList. setNames then stores the checked
 * users as JSON and their names in preferences, and initPersons rebuilds the combined names line
 * from four stored name strings. Tapping a sub-department opens another instance of this activity.
 * The confirm button broadcasts "com.finish", and each open instance finishes when it receives it,
 * while leaving by back reports whether every listed member is checked.
 */
package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.adapter.DepartmentAdapter;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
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

public class GoodsGrantDepartmentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.lv_bumen)
    NoScrollListview lvBumen;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.pull_refresh)
    PullToRefreshScrollView pullRefresh;
    @BindView(R.id.tv_selectAll)
    TextView tvSelectAll;
    @BindView(R.id.ll_selectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.lv_department)
    NoScrollListview lvDepartment;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * list_users is only the latest page from the server. AllList collects all pages and is the
     * list given to DepartmentAdapter, so checks set on AllList are what the list draws.
     */
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private DepartmentAdapter adapter_users;
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    /**
     * 1-based page number; pull-down resets it to 1 and pull-up increments it.
     */
    private int page = 1;
    private String department_name;
    private int department_id;
    /**
     * Taken from the intent bean; a value of 1 makes the first load pre-check every member.
     */
    private int department_isChecked;
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * True means the next tap on the select-all toggle checks everyone; false means it unchecks
     * everyone.
     */
    private boolean isSeletAll = true;
    /**
     * Used only to count the checked members in changeTextContent.
     */
    List<Integer> select_list = new ArrayList<>();
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;

    /**
     * Lets the anonymous listeners and callbacks below refer to the activity, where this would
     * mean the listener.
     */
    GoodsGrantDepartmentActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        // Binding must come before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initPageView();
        initView();
        init();
        http_getData(page);
    }

    /**
     * Registers mReceiver for "com.finish"; onDestroy unregisters it, so each instance listens
     * only while it exists.
     */
    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.finish");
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

    @Override
    public void reLoadingData() {
        http_getData(page);
    }

    private void initView() {
        setLoadLoadingView();
        personType.setText(SPUtils.getString(this, "personType", ""));
        // The bean may be absent. In that case department_id stays 0 and department_name null
        // unless the isFromMySelf extras below set them.
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }

        // These extras override the bean; they are what the sub-department click sends when it
        // opens a nested level.
        if (getIntent().getBooleanExtra("isFromMySelf", false)) {
            department_id = getIntent().getIntExtra("department_id", 0);
            department_name = getIntent().getStringExtra("department_name");
        }

        title.setText(department_name);
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from the ZuZhiJiaGouTwoListOneAdapter built in onResponse, so getItem
                // is expected to return a sub-department bean.
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean departmentsBean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = departmentsBean.getDepartment_id();
                String department_name = departmentsBean.getDepartment_name();
                Intent intent = new Intent(mActivity, GoodsGrantDepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                startActivity(intent);
            }
        });
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BumenBean2.DataBean.UsersBean usersBean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Toggles between 1 and 0; any value other than 1 becomes 1.
                if (usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);
                } else {
                    usersBean.setIsChecked(1);
                }
                adapter_users.notifyDataSetChanged();
                // setNames stores the selection and names first, then changeTextContent updates
                // the toggle label from the same isChecked values.
                setNames();
                changeTextContent();
            }
        });

        // While the mode stays DISABLED, pulls do not trigger the refresh listener below.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                // Clears this department's stored names before reloading page 1, so the names line
                // drops them until members are checked again.
                SPUtils.putString(mActivity, "DepartmentPersons", "");
                initPersons();
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Requests the next page; onResponse appends it to AllList.
                page++;
                http_getData(page);
            }
        });
    }

    /**
     * Counts checked members and compares the count with AllList's size. For example, 3 of 3
     * checked sets "取消" and isSeletAll false, while 2 of 3 sets "全选" and isSeletAll true. An empty
     * list also counts as all checked, since 0 equals 0.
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


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the names line each time the screen returns, so names stored by other screens
        // in the same preferences show up.
        initPersons();
    }

    /**
     * The eight branches below cover every empty or non-empty combination of ADNameS, DPName and
     * DPNameS. Each one joins the non-empty strings with "、" in the fixed order ADName, ADNameS,
     * DPName, DPNameS. For example, ADName "A", DPName "B" and the other two empty gives "A、B".
     */
    private void initPersons() {
        String ADName = SPUtils.getString(this, "AddressBookPersons", "");
        String ADNameS = SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String DPName = SPUtils.getString(this, "DepartmentPersons", "");
        String DPNameS = SPUtils.getString(this, "DepartmentSearchResultPersons", "");

        if (!"".equals(ADNameS) && !"".equals(DPName) && !"".equals(DPNameS)) {
            if (!"".equals(ADName)) {
                names.setText(ADName + "、" + ADNameS + "、" + DPName + "、" + DPNameS);
            } else {
                names.setText(ADNameS + "、" + DPName + "、" + DPNameS);
            }
        }

        // The empty branch is intentional: when any of the three is set, one of the later blocks
        // writes the text, so only the all-empty case is handled here.
        if (!"".equals(ADNameS) || !"".equals(DPName) || !"".equals(DPNameS)) {

        } else {// 都為空
            if (!"".equals(ADName)) {
                names.setText(ADName);
            } else {
                names.setText("");
            }
        }

        if (!"".equals(ADNameS) && !"".equals(DPName) && "".equals(DPNameS)) {
            if (!"".equals(ADName)) {
                names.setText(ADName + "、" + ADNameS + "、" + DPName);
            } else {
                names.setText(ADNameS + "、" + DPName);
            }
        }

        if (!"".equals(ADNameS) && "".equals(DPName) && !"".equals(DPNameS)) {
            if (!"".equals(ADName)) {
                names.setText(ADName + "、" + ADNameS + "、" + DPNameS);
            } else {
                names.setText(ADNameS + "、" + DPNameS);
            }
        }

        if (!"".equals(ADNameS) && "".equals(DPName) && "".equals(DPNameS)) {
            if (!"".equals(ADName)) {
                names.setText(ADName + "、" + ADNameS);
            } else {
                names.setText(ADNameS);
            }
        }

        if ("".equals(ADNameS) && !"".equals(DPName) && "".equals(DPNameS)) {
            if (!"".equals(ADName)) {
                names.setText(ADName + "、" + DPName);
            } else {
                names.setText(DPName);
            }
        }

        if ("".equals(ADNameS) && "".equals(DPName) && !"".equals(DPNameS)) {
            if (!"".equals(ADName)) {
                names.setText(ADName + "、" + DPNameS);
            } else {
                names.setText(DPNameS);
            }
        }

        if ("".equals(ADNameS) && !"".equals(DPName) && !"".equals(DPNameS)) {
            if (!"".equals(ADName)) {
                names.setText(ADName + "、" + DPName + "、" + DPNameS);
            } else {
                names.setText(DPName + "、" + DPNameS);
            }
        }

    }

    /**
     * Rebuilds list_idSelect from the checked members, saves it as JSON under
     * "DepartmentList_idSelect", and saves the checked names under "DepartmentPersons". Each
     * unchecked member clears "DepartmentPersons" during the loop, and the write after the loop
     * restores it when anyone is checked. For members Li (checked) and Wang (unchecked), the
     * buffer becomes "、Li" and "Li" is stored. When AllList is empty, nothing is written.
     */
    private void setNames() {
        StringBuffer buffer = new StringBuffer();
        list_idSelect.clear();
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 1) {
                    list_idSelect.add(AllList.get(i));
                    SPUtils.putString(this, "DepartmentList_idSelect", new Gson().toJson(list_idSelect));
                    // Every name gets a leading "、", which substring(1) strips once after the
                    // loop.
                    buffer.append("、" + AllList.get(i).getUser_name());

                } else {
                    SPUtils.putString(this, "DepartmentPersons", "");
                    initPersons();
                }
            }
            // This write also runs when nothing is checked, so the stored selection becomes an
            // empty JSON array.
            SPUtils.putString(this, "DepartmentList_idSelect", new Gson().toJson(list_idSelect));
            if (buffer.length() > 0) {
                SPUtils.putString(this, "DepartmentPersons", buffer.substring(1).toString());
                initPersons();
            }
        }
    }

    private void http_getData(final int pageNum) {

        // team_id comes from preferences and defaults to 0.
        int team_id = SPUtils.getInt(this, "team_id", 0);

        // All parameters are sent as strings, with up to 300 records requested per page.
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/team_structure/index")
                .addParams("team_id", team_id + "")
                .addParams("department_id", department_id + "")
                .addParams("page", pageNum + "")
                .addParams("limit", "300")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(mActivity, "");
                        // A network failure replaces the loading view with the error view.
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);
                        // The same response is parsed twice. BumenBean2 supplies status, msg and
                        // users, and ZuzhiJiaGouTwoSonBumenBean supplies sub-departments.
                        // getData() is read before the status check and may be null on failure.
                        BumenBean2 bumenBean2 = new Gson().fromJson(response, BumenBean2.class);
                        // Both beans read the same JSON.
                        ZuzhiJiaGouTwoSonBumenBean bumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> departmentsBeans = bumenBean.getData() != null ? bumenBean.getData().getDepartments() : null;
                        int status = bumenBean2.getStatus();
                        String msg = bumenBean2.getMsg();
                        // Leaves the loading view on every response; a status other than 1 then
                        // switches to the empty view below.
                        setNormalView();
                        if (status == 1) {
                            if (departmentsBeans != null && departmentsBeans.size() >= 0) {
                                // The sub-department list gets a fresh adapter on each successful
                                // response instead of growing across pages.
                                ZuZhiJiaGouTwoListOneAdapter adapter = new ZuZhiJiaGouTwoListOneAdapter(departmentsBeans, mActivity);
                                lvDepartment.setAdapter(adapter);
                            }

                            list_users = bumenBean2.getData().getUsers();
                            // An empty user page leaves AllList and the member adapter unchanged.
                            if (list_users.size() > 0) {
                                setNormalView();
                                // Page 1 replaces the collected members, and later pages append to
                                // them.
                                if (pageNum == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                changeTextContent();//改变textView 的内容
                                // adapter_users is null only until the first page with users
                                // arrives. Pre-checking and restoring the saved selection
                                // therefore happen only on that first load; later loads just
                                // refresh the existing adapter.
                                if (adapter_users == null) {
                                    // When the department itself was checked, every member is
                                    // marked and setNames saves them.
                                    if (department_isChecked == 1) {
                                        if (AllList != null && AllList.size() > 0) {
                                            for (int i = 0; i < AllList.size(); i++) {
                                                AllList.get(i).setIsChecked(1);
                                            }
                                            setNames();
                                        }
                                        tvSelectAll.setText("取消");
                                    }

                                    // Restores the saved selection by user_id. For example, saved
                                    // ids {4, 9} mark members 4 and 9 if they are on the list, and
                                    // saved ids not found in AllList are ignored.
                                    String DepartmentList_idSelect = SPUtils.getString(mActivity, "DepartmentList_idSelect", "");
                                    if (!"".equals(DepartmentList_idSelect)) {
                                        BumenBean2.DataBean.UsersBean[] usersBeansS = new Gson().fromJson(DepartmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
                                        List<BumenBean2.DataBean.UsersBean> selectList = Arrays.asList(usersBeansS);
                                        for (int i = 0; i < AllList.size(); i++) {
                                            for (int j = 0; j < selectList.size(); j++) {
                                                if (AllList.get(i).getUser_id() == selectList.get(j).getUser_id()) {
                                                    AllList.get(i).setIsChecked(1);
                                                }
                                            }
                                        }
                                    }

                                    adapter_users = new DepartmentAdapter(AllList, mActivity);
                                    lvBumen.setAdapter(adapter_users);
                                } else {
                                    adapter_users.notifyDataSetChanged();
                                }
                            }

                        } else {
                            setLoadEmptyView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                        // Called after every parsed response, including non-1 statuses, to end any
                        // refresh indicator.
                        pullRefresh.onRefreshComplete();
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.rl_search, R.id.tv_sure, R.id.ll_selectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result must be set before finish so the calling screen receives the
                // selectAll flag.
                isCheckAll();
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                // Passes the bean from this screen's intent, which is null when this level was
                // opened through the isFromMySelf extras.
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
            case R.id.tv_sure:
                // The selection is already in preferences through setNames. Here mReceiver just
                // finishes each open instance, this one included.
                Intent brodcontIntent = new Intent("com.finish");
                sendBroadcast(brodcontIntent);
                break;
            case R.id.ll_selectAll:
                // Sets every member to one state, then setNames stores the new selection and
                // names.
                if (isSeletAll) {
                    isSeletAll = false;
                    tvSelectAll.setText("取消");
                    for (int i = 0; i < AllList.size(); i++) {
                        AllList.get(i).setIsChecked(1);
                    }
                } else {
                    isSeletAll = true;
                    tvSelectAll.setText("全选");
                    for (int i = 0; i < AllList.size(); i++) {
                        AllList.get(i).setIsChecked(0);
                    }
                }
                // adapter_users is null until the first page with users arrives, so the refresh is
                // skipped before then.
                if (adapter_users != null) {
                    adapter_users.notifyDataSetChanged();
                }
                setNames();
                break;

        }
    }

    /**
     * selectAll stays true when AllList is empty and becomes false at the first member with
     * isChecked 0. For example, states [1, 0, 1] give false. The flag is returned with RESULT_OK
     * under "selectAll".
     */
    private void isCheckAll() {
        boolean selectAll = true;
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {
                    selectAll = false;
                    break;
                }
            }
        }
        Intent intent = new Intent();
        setResult(RESULT_OK, intent.putExtra("selectAll", selectAll));//用于通知前页面是否全部选中
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like iv_back. Returning true stops the default back handling from
        // running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isCheckAll();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
