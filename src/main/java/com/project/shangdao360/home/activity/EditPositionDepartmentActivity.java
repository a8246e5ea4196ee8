/*
 * Shows one department's users and sub-departments, lets the user tick users, and keeps the picks
 * in SharedPreferences under keys chosen by the "code" intent extra (101 to 107). onCreate binds
 * the views, reads the department from the intent and fetches page 1. http_getData fills the
 * sub-department list and appends users to AllList; on the first load it restores ticks from saved
 * JSON, the department's isChecked flag and the eaUserIdsBean extra. Each tick or select-all
 * change runs setNames, which rewrites the saved selection and names; initPersons then rebuilds
 * the names line from those names plus address-book and search-result names. Tapping a
 * sub-department opens another copy of this screen with the same code, and leaving by back returns
 * whether every loaded user is ticked.
 */
package com.project.shangdao360.home.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.project.shangdao360.home.adapter.DepartmentAdapter;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.ZuZhiJiaGouTwoListOneAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.EditZhiChengBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/*
    审批人、知会人选择部门界面
 */
public class EditPositionDepartmentActivity extends BaseActivity {

    /**
     * These view fields are filled by the generated ViewBinder inside ButterKnife.bind and are
     * null before onCreate binds them.
     */
    LinearLayout ivBack;
    NoScrollListview lvBumen;
    TextView title;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView tvSelectAll;
    LinearLayout llSelectAll;
    NoScrollListview lvDepartment;

    private DepartmentAdapter adapter_users;
    /**
     * setNames rebuilds this list with the ticked users in AllList order, then saves it as JSON
     * under the code's "...DepartmentList_idSelect" key.
     */
    List<BumenBean2.DataBean.UsersBean> list_idSelect;
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private String addressBookList_idSelect;
    /**
     * Holds every user loaded so far across pages: page 1 replaces the contents and later pages
     * append. The adapter is built on this same list, so flags set here show up after
     * notifyDataSetChanged.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    /**
     * The page for the next request. Pull-down resets it to 1, pull-up adds one, and onError rolls
     * it back when a later page fails.
     */
    private int page = 1;
    /**
     * True means the next select-all click ticks everyone. changeTextContent and onClick keep this
     * flag in step with the select-all label.
     */
    private boolean isSeletAll = true;
    /**
     * Only its size is read, as the count of ticked users in changeTextContent.
     */
    List<Integer> select_list;
    /**
     * Read from the intent in initPersons, which runs in onResume; until then it is 0, which
     * matches no case in the switches.
     */
    private int code;
    private String departmentPersons;
    private String addressBookPersons;
    /**
     * Set only when the screen is opened with a departmentsBean extra; the same object is passed
     * on to the search screen.
     */
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private String json_departmentList_idSelect;
    /**
     * Sent as the department_id parameter of every request; it stays 0 if neither the bean nor the
     * extras supply it.
     */
    private int department_id;
    private String department_name;
    private boolean isFromAddZhiChengActivity;
    /**
     * When 1, the first load ticks every user as it arrives.
     */
    private int department_isChecked;
    /**
     * Lets the anonymous listeners and HTTP callbacks use this activity as a Context.
     */
    EditPositionDepartmentActivity mActivity = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        ButterKnife.bind(this);
        // initPageView and initView use the bound views, so they must follow ButterKnife.bind.
        initPageView();
        initView();

        http_getData(page);

    }

    @Override
    public void reLoadingData() {
        // Refetches whatever page is current; after a failed later page, that is the previous
        // page, because onError rolls the field back.
        http_getData(page);
    }

    private void initView() {

        setLoadLoadingView();

        list_idSelect = new ArrayList<>();
        select_list = new ArrayList<>();

        // Forwarded unchanged to nested copies of this screen opened from sub-department rows.
        isFromAddZhiChengActivity = getIntent().getBooleanExtra("isFromAddZhiChengActivity", false);

        personType.setText("审批人:");

        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        // department_isChecked is taken only from the bean, so a nested screen opened with
        // isFromMySelf starts with it at 0.
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }
        // The explicit id and name extras are read second, so they win over a departmentsBean when
        // both are given.
        if (getIntent().getBooleanExtra("isFromMySelf", false)) {
            department_id = getIntent().getIntExtra("department_id", 0);
            department_name = getIntent().getStringExtra("department_name");
        }


        title.setText(department_name);

        // A sub-department row opens a new copy of this screen for that department. isFromMySelf
        // makes the new copy take its id and name from the extras, and code is passed on so it
        // reads and writes the same preference keys.
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean item = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = item.getDepartment_id();
                String department_name = item.getDepartment_name();

                Intent intent = new Intent(mActivity, EditPositionDepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("isFromAddZhiChengActivity", isFromAddZhiChengActivity);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("code", code);
                startActivity(intent);

            }
        });
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BumenBean2.DataBean.UsersBean item = (BumenBean2.DataBean.UsersBean) adapterView.getAdapter().getItem(i);
                // Toggles the tapped user: 1 becomes 0, and any other value becomes 1.
                if (item.getIsChecked() == 1) {//如果是选中状态，变非选中状态
                    item.setIsChecked(0);
                } else {//取反
                    item.setIsChecked(1);
                }

                //刷新
                adapter_users.notifyDataSetChanged();

                //保存序列化数据
                setNames();

                //非全选
                changeTextContent();
            }

        });
        // The indicator is set up before the listener, and the listener handles both pull
        // directions.
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down clears this code's saved department names and redraws the names line
                // without them. It then refetches page 1, which replaces AllList. With a code
                // outside 101 to 107, nothing is cleared.
                page = 1;
                switch (code) {
                    case 101:
                        SPUtils.putString(mActivity, "DepartmentPersons", "");
                        break;
                    case 102:
                        SPUtils.putString(mActivity, "Department_evectionPersons", "");
                        break;
                    case 103:
                        SPUtils.putString(mActivity, "Department_baoxiaoPersons", "");
                        break;
                    case 104:
                        SPUtils.putString(mActivity, "Department_signPersons", "");
                        break;
                    case 105:
                        SPUtils.putString(mActivity, "Department_dimissionPersons", "");
                        break;
                    case 106:
                        SPUtils.putString(mActivity, "Department_workreportPersons", "");
                        break;
                    case 107:
                        SPUtils.putString(mActivity, "Department_cardUnusualPersons", "");
                        break;
                }
                initPersons();
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // On success the next page's users are appended to AllList; on failure onError
                // restores the previous page number.
                page++;
                http_getData(page);
            }
        });
    }

    private void changeTextContent() {
        // Counts the ticked users in AllList and sets the select-all label and isSeletAll to
        // match. Example: with 3 users and 2 ticked, 2 != 3, so the label goes back to "全选" and
        // the next click ticks everyone. An empty AllList gives 0 == 0 and shows "取消".
        select_list.clear();
        for (int i = 0; i < AllList.size(); i++) {
            if (AllList.get(i).getIsChecked() == 1) {
                select_list.add(AllList.get(i).getIsChecked());
            }
        }

        //对比列表长度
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

        // Runs on every return to this screen, so names picked on the search screen or on a nested
        // department screen appear in the names line.
        initPersons();
    }

    private void initPersons() {
        // For a code outside 101 to 107, both person fields keep what they held before, which is
        // null on the first call.
        code = getIntent().getIntExtra("code", 0);
        switch (code) {
            case 101:
                addressBookPersons = SPUtils.getString(this, "AddressBookPersons", "");
                departmentPersons = SPUtils.getString(this, "DepartmentPersons", "");
                break;
            case 102:
                addressBookPersons = SPUtils.getString(this, "evectionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_evectionPersons", "");
                break;
            case 103:
                addressBookPersons = SPUtils.getString(this, "baoxiaoPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_baoxiaoPersons", "");
                break;
            case 104:
                addressBookPersons = SPUtils.getString(this, "signPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_signPersons", "");
                break;
            case 105:
                addressBookPersons = SPUtils.getString(this, "dimissionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_dimissionPersons", "");
                break;
            case 106:
                addressBookPersons = SPUtils.getString(this, "workreportPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_workreportPersons", "");
                break;
            case 107:
                addressBookPersons = SPUtils.getString(this, "cardUnusualPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_cardUnusualPersons", "");
                break;
        }
        // These two search-result keys are shared by every code, unlike the per-code keys above.
        String addressBookSearchPersons = SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String departmentSearchPersons = SPUtils.getString(this, "DepartmentSearchResultPersons", "");

        // The eight blocks below cover each empty/non-empty mix of the two search strings and the
        // department string, and each block then branches on the address-book string. Non-empty
        // parts are joined with "、" in this order: address book, address-book search, department,
        // department search. Example: address book "A", both search strings empty and department
        // "B、C" gives "A、B、C".
        if (!"".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons + "、" + departmentPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(addressBookSearchPersons + "、" + departmentPersons + "、" + departmentSearchPersons);
            }
        }
        if ("".equals(addressBookSearchPersons) && "".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons);
            } else {
                names.setText("");
            }

        }
        if (!"".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons + "、" + departmentPersons);
            } else {
                names.setText(addressBookSearchPersons + "、" + departmentPersons);
            }

        }
        if (!"".equals(addressBookSearchPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(addressBookSearchPersons + "、" + departmentSearchPersons);
            }
        }
        if (!"".equals(addressBookSearchPersons) && "".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchPersons);
            } else {
                names.setText(addressBookSearchPersons);
            }

        }
        if ("".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons);
            } else {
                names.setText(departmentPersons);
            }

        }
        if ("".equals(addressBookSearchPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(departmentSearchPersons);
            }
        }
        if ("".equals(addressBookSearchPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons + "、" + departmentSearchPersons);
            } else {
                names.setText(departmentPersons + "、" + departmentSearchPersons);
            }

        }
    }

    // 设置名字
    private void setNames() {
        // Rebuilds list_idSelect from AllList and stores the result for the current code. Every
        // ticked user rewrites the JSON with the list built so far, so the last write holds all of
        // them. Every unticked user clears the saved department names and redraws the names line.
        // Example: with X ticked, Y unticked and Z ticked, the buffer is "、X、Z" and the saved
        // names become "X、Z".
        StringBuffer stringBuffer = new StringBuffer();
        list_idSelect.clear();
        // With no users loaded, nothing is read or written.
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 1) {
                    list_idSelect.add(AllList.get(i));
                    //保存序列化数据
                    int code = getIntent().getIntExtra("code", 0);
                    switch (code) {
                        case 101:
                            SPUtils.putString(this, "DepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 102:
                            SPUtils.putString(this, "evectionDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 103:
                            SPUtils.putString(this, "baoxiaoDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 104:
                            SPUtils.putString(this, "signDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 105:
                            SPUtils.putString(this, "dimissionDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 106:
                            SPUtils.putString(this, "workreportDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 107:
                            SPUtils.putString(this, "cardUnusualDepartmentList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                    }

                    // Each name is prefixed with the separator; substring(1) below removes the
                    // first one.
                    stringBuffer.append("、" + AllList.get(i).getUser_name());
                } else {
                    //表示其中一个人取消选中时，清空SP人名，重新顺序赋值给SP
                    int code = getIntent().getIntExtra("code", 0);
                    switch (code) {
                        case 101:
                            SPUtils.putString(this, "DepartmentPersons", "");
                            break;
                        case 102:
                            SPUtils.putString(this, "Department_evectionPersons", "");
                            break;
                        case 103:
                            SPUtils.putString(this, "Department_baoxiaoPersons", "");
                            break;
                        case 104:
                            SPUtils.putString(this, "Department_signPersons", "");
                            break;
                        case 105:
                            SPUtils.putString(this, "Department_dimissionPersons", "");
                            break;
                        case 106:
                            SPUtils.putString(this, "Department_workreportPersons", "");
                            break;
                        case 107:
                            SPUtils.putString(this, "Department_cardUnusualPersons", "");
                            break;
                    }
                    initPersons();
                }
            }
            // With nothing ticked, the JSON key is emptied; an empty key later makes initSelected
            // untick everyone.
            if (list_idSelect.isEmpty()) {
                switch (getIntent().getIntExtra("code", 0)) {
                    case 101:
                        SPUtils.putString(this, "DepartmentList_idSelect", "");
                        break;
                    case 102:
                        SPUtils.putString(this, "evectionDepartmentList_idSelect", "");
                        break;
                    case 103:
                        SPUtils.putString(this, "baoxiaoDepartmentList_idSelect", "");
                        break;
                    case 104:
                        SPUtils.putString(this, "signDepartmentList_idSelect", "");
                        break;
                    case 105:
                        SPUtils.putString(this, "dimissionDepartmentList_idSelect", "");
                        break;
                    case 106:
                        SPUtils.putString(this, "workreportDepartmentList_idSelect", "");
                        break;
                    case 107:
                        SPUtils.putString(this, "cardUnusualDepartmentList_idSelect", "");
                        break;
                }
            }
            // Reached only when at least one user is ticked. The names key then gets the full
            // joined string and initPersons redraws the names line; with no ticks, the key keeps
            // the empty value written by the unticked branch.
            if (stringBuffer.length() > 0) {
                //返回第一个位置之后的字符串
                String substring = stringBuffer.substring(1).toString();
                switch (getIntent().getIntExtra("code", 0)) {
                    case 101:
                        SPUtils.putString(this, "DepartmentPersons", substring);
                        break;
                    case 102:
                        SPUtils.putString(this, "Department_evectionPersons", substring);
                        break;
                    case 103:
                        SPUtils.putString(this, "Department_baoxiaoPersons", substring);
                        break;
                    case 104:
                        SPUtils.putString(this, "Department_signPersons", substring);
                        break;
                    case 105:
                        SPUtils.putString(this, "Department_dimissionPersons", substring);
                        break;
                    case 106:
                        SPUtils.putString(this, "Department_workreportPersons", substring);
                        break;
                    case 107:
                        SPUtils.putString(this, "Department_cardUnusualPersons", substring);
                        break;
                    default:
                        break;
                }

                initPersons();
            }
        }
    }

    private void http_getData(final int page) {
        // Posts the team from preferences, this department, the page and a limit of 500. The page
        // parameter shadows the field, so the callbacks can compare the requested page with the
        // field's current value.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://api.company.example/api/team_structure/index")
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
                        // The pull-up increment is undone only if no later request has moved the
                        // field since; page 1 is never rolled back.
                        if (page > 1 && EditPositionDepartmentActivity.this.page == page) {
                            EditPositionDepartmentActivity.this.page = page - 1;
                        }
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);
                        // The same body is parsed twice: once for the status and users, once for
                        // the sub-departments.
                        BumenBean2 bumenBean = new Gson().fromJson(response, BumenBean2.class);
                        ZuzhiJiaGouTwoSonBumenBean zuzhiJiaGouTwoSonBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);

                        // With no data object this is null, and the sub-department list is left as
                        // it was.
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> two_departmentsBeans = zuzhiJiaGouTwoSonBumenBean.getData() != null ? zuzhiJiaGouTwoSonBumenBean.getData().getDepartments() : null;

                        int status = bumenBean.getStatus();
                        String msg = bumenBean.getMsg();

                        // The normal view is restored before the status check; a non-1 status then
                        // switches to the empty view.
                        setNormalView();
                        if (status == 1) {
                            // 子部门
                            if (two_departmentsBeans != null && two_departmentsBeans.size() >= 0) {
                                // The sub-department adapter is replaced on every successful
                                // response, including later pages.
                                ZuZhiJiaGouTwoListOneAdapter zuZhiJiaGouTwoListOneAdapter = new ZuZhiJiaGouTwoListOneAdapter(two_departmentsBeans, mActivity);
                                lvDepartment.setAdapter(zuZhiJiaGouTwoListOneAdapter);

                            }

                            // 员工
                            list_users = bumenBean.getData().getUsers();
                            // A missing or empty user list leaves AllList and the adapter
                            // unchanged; on page 1 the old list is not cleared either.
                            if (list_users != null && list_users.size() > 0) {
                                if (page == 1) {
                                    AllList.clear();
                                }

                                AllList.addAll(list_users);

                                // This runs before the flags are restored below, so on the first
                                // load the label reflects the flags as the server sent them.
                                changeTextContent();

                                // Flags are restored only while no adapter exists, which means
                                // only on the first load that returns users. Later pages and
                                // pull-down refreshes just notify the adapter, so their users keep
                                // the server's flags.
                                if (adapter_users == null) {

                                    //全选
                                    if (department_isChecked == 1) {
                                        if (AllList != null && AllList.size() > 0) {
                                            for (int i = 0; i < AllList.size(); i++) {
                                                AllList.get(i).setIsChecked(1);
                                            }
                                            //保存序列化数据
                                            setNames();
                                        }
                                        tvSelectAll.setText("取消");
                                    }

                                    switch (getIntent().getIntExtra("code", 0)) {
                                        case 101:
                                            json_departmentList_idSelect = SPUtils.getString(mActivity, "DepartmentList_idSelect", "");
                                            break;
                                        case 102:
                                            json_departmentList_idSelect = SPUtils.getString(mActivity, "evectionDepartmentList_idSelect", "");
                                            break;
                                        case 103:
                                            json_departmentList_idSelect = SPUtils.getString(mActivity, "baoxiaoDepartmentList_idSelect", "");
                                            break;
                                        case 104:
                                            json_departmentList_idSelect = SPUtils.getString(mActivity, "signDepartmentList_idSelect", "");
                                            break;
                                        case 105:
                                            json_departmentList_idSelect = SPUtils.getString(mActivity, "dimissionDepartmentList_idSelect", "");
                                            break;
                                        case 106:
                                            json_departmentList_idSelect = SPUtils.getString(mActivity, "workreportDepartmentList_idSelect", "");
                                            break;
                                        case 107:
                                            json_departmentList_idSelect = SPUtils.getString(mActivity, "cardUnusualDepartmentList_idSelect", "");
                                            break;
                                    }
                                    // Saved users are matched to loaded ones by user_id and only
                                    // ever get ticked, never unticked.
                                    if (!"".equals(json_departmentList_idSelect)) {
                                        BumenBean2.DataBean.UsersBean[] idSelectBumenBeans = new Gson().fromJson(json_departmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
                                        List<BumenBean2.DataBean.UsersBean> idSelect = Arrays.asList(idSelectBumenBeans);
                                        for (int i = 0; i < AllList.size(); i++) {
                                            for (int j = 0; j < idSelect.size(); j++) {
                                                if (AllList.get(i).getUser_id() == idSelect.get(j).getUser_id()) {
                                                    AllList.get(i).setIsChecked(1);
                                                }
                                            }

                                        }

                                    }

                                    // initSelected applies the saved JSON again, or unticks
                                    // everyone if none is saved. initFirstSelected runs after it,
                                    // so the edit-screen ids survive that clearing.
                                    initSelected();
                                    //审批人页面点击编辑
                                    initFirstSelected();
                                    // The adapter is built last, so it opens with every restored
                                    // tick in place.
                                    adapter_users = new DepartmentAdapter(AllList, mActivity);
                                    lvBumen.setAdapter(adapter_users);
                                } else {
                                    adapter_users.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // On a non-1 status, the empty view and the server's message are
                            // shown.
                            setLoadEmptyView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                        // Stops the refresh animation on success and on a non-1 status alike;
                        // onError stops it separately.
                        pullRefresh.onRefreshComplete();
                    }
                });
    }

    // 审批人页面点击编辑
    private void initFirstSelected() {
        // Ticks every loaded user whose id appears in the comma-separated user_ids of the
        // eaUserIdsBean extra, then saves through setNames. Both ids and names must be non-empty,
        // and each entry must be a plain integer because Integer.valueOf parses it as is. Example:
        // "12,30" ticks users 12 and 30.
        EditZhiChengBean.DataBean.EaUserIdsBean eaUserIdsBean = (EditZhiChengBean.DataBean.EaUserIdsBean) getIntent().getSerializableExtra("eaUserIdsBean");

        if (eaUserIdsBean != null) {
            String user_ids = eaUserIdsBean.getUser_ids();
            String user_names = eaUserIdsBean.getUser_names();

            if (!TextUtils.isEmpty(user_ids) && !TextUtils.isEmpty(user_names)) {
                String[] split = user_ids.split(",");

                if (split != null && split.length > 0) {
                    List<String> stringList = Arrays.asList(split);
                    if (AllList != null && AllList.size() > 0) {
                        for (int i = 0; i < AllList.size(); i++) {
                            for (int j = 0; j < stringList.size(); j++) {
                                if (AllList.get(i).getUser_id() == Integer.valueOf(stringList.get(j)))
                                    AllList.get(i).setIsChecked(1);
                            }
                        }
                        setNames();
                    }
                }

            }

        }

    }

    private void initSelected() {
        // Reads this code's saved selection. If it exists, users with the same user_id are ticked
        // and the adapter is refreshed when one exists; if it is empty, every loaded user is
        // unticked.
        switch (getIntent().getIntExtra("code", 0)) {
            case 101:
                addressBookList_idSelect = SPUtils.getString(mActivity, "DepartmentList_idSelect", "");
                break;
            case 102:
                addressBookList_idSelect = SPUtils.getString(mActivity, "evectionDepartmentList_idSelect", "");
                break;
            case 103:
                addressBookList_idSelect = SPUtils.getString(mActivity, "baoxiaoDepartmentList_idSelect", "");
                break;
            case 104:
                addressBookList_idSelect = SPUtils.getString(mActivity, "signDepartmentList_idSelect", "");
                break;
            case 105:
                addressBookList_idSelect = SPUtils.getString(mActivity, "dimissionDepartmentList_idSelect", "");
                break;
            case 106:
                addressBookList_idSelect = SPUtils.getString(mActivity, "workreportDepartmentList_idSelect", "");
                break;
            case 107:
                addressBookList_idSelect = SPUtils.getString(mActivity, "cardUnusualDepartmentList_idSelect", "");
                break;
        }
        if (!"".equals(addressBookList_idSelect)) {
            // The saved entries are parsed as ZuzhiJiaGouBean users, but only user_id is compared.
            ZuzhiJiaGouBean.DataBean.UsersBean[] idSelectTwoBumenBeans = new Gson().fromJson(addressBookList_idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);

            for (int i = 0; i < idSelectTwoBumenBeans.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (idSelectTwoBumenBeans[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }

            }
            if (adapter_users != null) {
                adapter_users.notifyDataSetChanged();
            }

        } else {
            if (AllList != null && AllList.size() > 0) {
                for (int i = 0; i < AllList.size(); i++) {
                    AllList.get(i).setIsChecked(0);
                }
            }
        }
    }


    public void onClick(View view) {
        // Handles the three views wired with listeners by the binder.
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回值
                isCheckAll();
                finish();
                break;
            case R.id.ll_selectAll:
                // AllList is filled only in the response branch that also creates adapter_users,
                // so the adapter exists whenever this list is non-empty.
                if (AllList != null && AllList.size() > 0) {
                    // Every user is ticked or unticked according to isSeletAll, and the flag and
                    // label then flip for the next click.
                    if (isSeletAll) {
                        isSeletAll = false;
                        tvSelectAll.setText("取消");
                        for (int j = 0; j < AllList.size(); j++) {
                            AllList.get(j).setIsChecked(1);
                        }
                    } else {
                        isSeletAll = true;
                        tvSelectAll.setText("全选");
                        for (int j = 0; j < AllList.size(); j++) {
                            AllList.get(j).setIsChecked(0);
                        }
                    }
                    //刷新适配器
                    adapter_users.notifyDataSetChanged();
                    //序列化存值
                    setNames();
                }
                break;
            case R.id.rl_search:
                // Passes departmentsBean, which is null when this screen was opened from a
                // sub-department row.
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
        }
    }

    // 返回值
    private void isCheckAll() {
        // The result is true unless some loaded user has isChecked 0, so an empty list reports
        // true. Any non-zero value counts as ticked.
        boolean isCheck = true;

        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {
                    isCheck = false;
                    break;
                }
            }
        }
        // 返回标志
        Intent intentCheck = new Intent().putExtra("selectAll", isCheck);
        setResult(Activity.RESULT_OK, intentCheck);
    }

    //返回值
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key, on key down, takes the same path as the back button. Returning true
        // consumes the event, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isCheckAll();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
