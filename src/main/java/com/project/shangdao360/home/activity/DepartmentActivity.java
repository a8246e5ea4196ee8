/*
 * Shows one department's sub-departments and members, lets the user check members, and saves that
 * choice in shared preferences under keys picked by the integer "code" extra. onCreate binds the
 * views, initView reads the department from the intent, and http_getData loads the department; its
 * response fills the sub-department list and appends members to AllList, which backs the member
 * adapter. Every change to the checks goes through setNames, which stores the checked users as
 * JSON plus a joined name string, and through initPersons, which rebuilds the header label from
 * stored strings. Leaving by the back button or the back key returns whether every member is
 * checked.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class DepartmentActivity extends BaseActivity {

    /**
     * Read from the intent in initView; it overrides the header prefix and is passed on to every
     * sub-department screen opened from here.
     */
    private boolean isFromAddZhiChengActivity;
    LinearLayout ivBack;
    NoScrollListview lvBumen;
    TextView title;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView tvSelectAll;
    LinearLayout llSelectAll;
    /**
     * Users from the most recent page only; AllList accumulates them across pages.
     */
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private DepartmentAdapter adapter_users;

    /**
     * Every loaded member across pages. The user adapter is built on this same list object, so
     * in-place check changes followed by notifyDataSetChanged update the rows.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    private int department_id;
    private String department_name;
    NoScrollListview lvDepartment;
    /**
     * 1-based page sent to the server; pull-down resets it to 1 and pull-up increments it.
     */
    private int page = 1;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    /**
     * Rebuilt from AllList on each setNames call; serialized into the id-list preference key.
     */
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * When 1, the first successful load checks every member.
     */
    private int department_isChecked;
    /**
     * Set from the intent in initPersons and forwarded to child screens, so nested screens read
     * and write the same preference keys.
     */
    private int code;
    private String addressBookPersons;
    private String departmentPersons;
    private String addressBookList_idSelect;
    private String json_departmentList_idSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        // Binding must come before initPageView and initView because both use the bound fields;
        // initView must run before the request because it sets department_id.
        ButterKnife.bind(this);
        initPageView();
        initView();
        http_getData(page);
    }


    /**
     * Retry hook that requests the current page again. After a failed page 3 it asks for page 3,
     * not page 1.
     */
    @Override
    public void reLoadingData() {
        http_getData(page);
    }

    /**
     * True means the next tap on the select-all row checks everyone. changeTextContent and onClick
     * keep it in step with the label text.
     */
    private boolean isSeletAll = true;

    /**
     * 控制件的初始化及数据的绑定
     */
    private void initView() {
        // Shows the loading state until a response handler switches to the normal, error or empty
        // view.
        setLoadLoadingView();

        isFromAddZhiChengActivity = getIntent().getBooleanExtra("isFromAddZhiChengActivity", false);
        // Prefix comes from the stored "personType" string unless this screen was opened with the
        // isFromAddZhiChengActivity flag.
        personType.setText(SPUtils.getString(this, "personType", ""));
        if (isFromAddZhiChengActivity) {
            personType.setText("审批人:");
        }
        // If no bean was passed, department_id stays 0 and the name stays null.
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }
        // Set when this activity opened itself for a sub-department. The plain id and name extras
        // then replace any bean values.
        if (getIntent().getBooleanExtra("isFromMySelf", false)) {
            department_id = getIntent().getIntExtra("department_id", 0);
            department_name = getIntent().getStringExtra("department_name");
        }
        title.setText(department_name);
        /**
         * 组织架构树,二级部门点击事件
         */
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean departmentsBean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = departmentsBean.getDepartment_id();
                String department_name = departmentsBean.getDepartment_name();
                Intent intent = new Intent(DepartmentActivity.this, DepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("isFromAddZhiChengActivity", isFromAddZhiChengActivity);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        });
        /**
         * 部门成员点击事件,切换选中状态
         */
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BumenBean2.DataBean.UsersBean usersBean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Only 1 counts as checked. Any other value is treated as unchecked, so a tap
                // turns it into 1.
                int isChecked = usersBean.getIsChecked();
                if (isChecked == 1) {
                    usersBean.setIsChecked(0);
                } else {
                    usersBean.setIsChecked(1);
                }
                // Redraws the rows, then setNames persists the new selection and changeTextContent
                // re-syncs the select-all label.
                adapter_users.notifyDataSetChanged();
                setNames();
                changeTextContent();
            }
        });
        //下拉刷新
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        // Pull gestures are off in DISABLED mode, so the listener below fires only if a mode is
        // enabled elsewhere.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Restarts at page 1, which makes the response clear AllList. The stored
                // DepartmentPersons string is emptied and the header rebuilt before reloading.
                page = 1;
                SPUtils.putString(DepartmentActivity.this, "DepartmentPersons", "");
                initPersons();
                http_getData(page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Any page other than 1 is appended to AllList rather than replacing it.
                page = page + 1;
                http_getData(page);

            }
        });


    }

    /**
     * Scratch list used only to count checked members.
     */
    List<Integer> select_list = new ArrayList<>();

    /**
     * Counts checked members and compares that count with AllList's size. With 3 of 3 checked, the
     * label shows the cancel text and the next tap unchecks all. With 2 of 3 checked, it shows the
     * select-all text. An empty AllList gives 0 == 0, which also counts as all checked.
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
        // Re-reads the stored name strings each time the screen returns to the foreground, so the
        // header follows whatever the preferences now hold.
        initPersons();
    }

    private void initPersons() {
        // The code picks which pair of preference keys holds the address-book names and this
        // department's names. A code outside 101–107 leaves both strings as they were from the
        // previous call.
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
        // The two search-result keys are fixed and do not depend on the code.
        String addressBookSearchResultPersons = SPUtils.getString(DepartmentActivity.this, "AddressBookSearchResultPersons", "");
        String departmentSearchResultPersons = SPUtils.getString(DepartmentActivity.this, "DepartmentSearchResultPersons", "");
        // The eight following blocks cover every empty/non-empty combination of the three values,
        // so exactly one of them runs. Each prepends addressBookPersons when it is not "". The
        // label ends up as the non-empty values joined with "、" in the order address book,
        // address-book search, department, department search. For example "A", "", "B、C", "" gives
        // "A、B、C".
        if (!"".equals(addressBookSearchResultPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchResultPersons + "、" + departmentPersons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(addressBookSearchResultPersons + "、" + departmentPersons + "、" + departmentSearchResultPersons);
            }
        }
        if ("".equals(addressBookSearchResultPersons) && "".equals(departmentPersons) && "".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons);
            } else {
                names.setText("");
            }
        }
        if (!"".equals(addressBookSearchResultPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchResultPersons + "、" + departmentPersons);
            } else {
                names.setText(addressBookSearchResultPersons + "、" + departmentPersons);
            }
        }
        if (!"".equals(addressBookSearchResultPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchResultPersons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(addressBookSearchResultPersons + "、" + departmentSearchResultPersons);
            }
        }
        if (!"".equals(addressBookSearchResultPersons) && "".equals(departmentPersons) && "".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + addressBookSearchResultPersons);
            } else {
                names.setText(addressBookSearchResultPersons);
            }
        }
        if ("".equals(addressBookSearchResultPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons);
            } else {
                names.setText(departmentPersons);
            }
        }
        if ("".equals(addressBookSearchResultPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(departmentSearchResultPersons);
            }
        }
        if ("".equals(addressBookSearchResultPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons + "、" + departmentSearchResultPersons);
            } else {
                names.setText(departmentPersons + "、" + departmentSearchResultPersons);
            }
        }
    }

    /**
     * Rebuilds list_idSelect from AllList and stores it as JSON, along with the joined names,
     * under keys picked by code. The JSON is rewritten after each checked user is added, so it
     * ends up holding all checked users. Each unchecked user clears the names key and refreshes
     * the header. With no user checked, the names key and the id-list key both end up empty.
     */
    private void setNames() {
        StringBuffer sb = new StringBuffer();
        list_idSelect.clear();
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 1) {
                    list_idSelect.add(AllList.get(i));
                    // The JSON for the checked users seen so far is rewritten after each addition,
                    // so the last write holds every checked user.
                    switch (getIntent().getIntExtra("code", 0)) {
                        case 101:
                            SPUtils.putString(DepartmentActivity.this, "DepartmentList_idSelect", (new Gson()).toJson(list_idSelect));
                            break;
                        case 102:
                            SPUtils.putString(DepartmentActivity.this, "evectionDepartmentList_idSelect", (new Gson()).toJson(list_idSelect));
                            break;
                        case 103:
                            SPUtils.putString(DepartmentActivity.this, "baoxiaoDepartmentList_idSelect", (new Gson()).toJson(list_idSelect));
                            break;
                        case 104:
                            SPUtils.putString(DepartmentActivity.this, "signDepartmentList_idSelect", (new Gson()).toJson(list_idSelect));
                            break;
                        case 105:
                            SPUtils.putString(DepartmentActivity.this, "dimissionDepartmentList_idSelect", (new Gson()).toJson(list_idSelect));
                            break;
                        case 106:
                            SPUtils.putString(DepartmentActivity.this, "workreportDepartmentList_idSelect", (new Gson()).toJson(list_idSelect));
                            break;
                        case 107:
                            SPUtils.putString(DepartmentActivity.this, "cardUnusualDepartmentList_idSelect", (new Gson()).toJson(list_idSelect));
                            break;

                    }
                    // Each name is prefixed with the separator; the leading one is stripped once
                    // the loop ends.
                    sb.append("、" + AllList.get(i).getUser_name());
                } else {
                    switch (getIntent().getIntExtra("code", 0)) {
                        case 101:
                            SPUtils.putString(DepartmentActivity.this, "DepartmentPersons", "");
                            SPUtils.putString(DepartmentActivity.this, "DepartmentList_idSelect", list_idSelect.isEmpty() ? "" : (new Gson()).toJson(list_idSelect));
                            break;
                        case 102:
                            SPUtils.putString(DepartmentActivity.this, "Department_evectionPersons", "");
                            SPUtils.putString(DepartmentActivity.this, "evectionDepartmentList_idSelect", list_idSelect.isEmpty() ? "" : (new Gson()).toJson(list_idSelect));
                            break;
                        case 103:
                            SPUtils.putString(DepartmentActivity.this, "Department_baoxiaoPersons", "");
                            SPUtils.putString(DepartmentActivity.this, "baoxiaoDepartmentList_idSelect", list_idSelect.isEmpty() ? "" : (new Gson()).toJson(list_idSelect));
                            break;
                        case 104:
                            SPUtils.putString(DepartmentActivity.this, "Department_signPersons", "");
                            SPUtils.putString(DepartmentActivity.this, "signDepartmentList_idSelect", list_idSelect.isEmpty() ? "" : (new Gson()).toJson(list_idSelect));
                            break;
                        case 105:
                            SPUtils.putString(DepartmentActivity.this, "Department_dimissionPersons", "");
                            SPUtils.putString(DepartmentActivity.this, "dimissionDepartmentList_idSelect", list_idSelect.isEmpty() ? "" : (new Gson()).toJson(list_idSelect));
                            break;
                        case 106:
                            SPUtils.putString(DepartmentActivity.this, "Department_workreportPersons", "");
                            SPUtils.putString(DepartmentActivity.this, "workreportDepartmentList_idSelect", list_idSelect.isEmpty() ? "" : (new Gson()).toJson(list_idSelect));
                            break;
                        case 107:
                            SPUtils.putString(DepartmentActivity.this, "Department_cardUnusualPersons", "");
                            SPUtils.putString(DepartmentActivity.this, "cardUnusualDepartmentList_idSelect", list_idSelect.isEmpty() ? "" : (new Gson()).toJson(list_idSelect));
                            break;
                    }
                    // Refreshes the header after the names key has been cleared.
                    initPersons();
                }
            }
            // Only when at least one user is checked. For checked users "Li" and "Wang", sb is
            // "、Li、Wang" and substring(1) yields "Li、Wang".
            if (sb.length() > 0) {
                String names = sb.substring(1).toString();
                switch (getIntent().getIntExtra("code", 0)) {
                    case 101:
                        SPUtils.putString(DepartmentActivity.this, "DepartmentPersons", names);
                        break;
                    case 102:
                        SPUtils.putString(DepartmentActivity.this, "Department_evectionPersons", names);
                        break;
                    case 103:
                        SPUtils.putString(DepartmentActivity.this, "Department_baoxiaoPersons", names);
                        break;
                    case 104:
                        SPUtils.putString(DepartmentActivity.this, "Department_signPersons", names);
                        break;
                    case 105:
                        SPUtils.putString(DepartmentActivity.this, "Department_dimissionPersons", names);
                        break;
                    case 106:
                        SPUtils.putString(DepartmentActivity.this, "Department_workreportPersons", names);
                        break;
                    case 107:
                        SPUtils.putString(DepartmentActivity.this, "Department_cardUnusualPersons", names);
                        break;
                }
                // Rebuilds the header from the newly stored names string.
                initPersons();
            }

        }
    }

    /**
     * 处理数据
     *
     * @param page
     */
    private void http_getData(final int page) {
        // team_id comes from preferences and defaults to 0 when it was never stored.
        int team_id = SPUtils.getInt(DepartmentActivity.this, "team_id", 0);
        String url = "https://oa.example/api/team_structure/index";
        // Requests up to 300 members per page for the current department; the callbacks below
        // update the views.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("team_id", team_id + "")         //企业id
                .addParams("department_id", department_id + "")      //子部门 ID
                .addParams("page", page + "")               //当前页
                .addParams("limit", 300 + "")            //当前页面的最大数据量
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(DepartmentActivity.this, "");
                        // Switches to the error view, from which reLoadingData can retry.
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);
                        // The same response text is parsed twice: BumenBean2 supplies status,
                        // message and users, and the other bean supplies the sub-departments.
                        BumenBean2 bumenBean2 = new Gson().fromJson(response, BumenBean2.class);
                        ZuzhiJiaGouTwoSonBumenBean zuzhiJiaGouTwoSonBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> departments = zuzhiJiaGouTwoSonBumenBean.getData() != null ? zuzhiJiaGouTwoSonBumenBean.getData().getDepartments() : null;
                        int status = bumenBean2.getStatus();
                        String msg = bumenBean2.getMsg();
                        // Leaves the loading state before the status is checked, so both the
                        // success path and the empty path start from the normal view.
                        setNormalView();
                        if (status == 1) {
                            // The sub-department adapter is replaced on every successful response,
                            // whatever the page.
                            if (departments != null && departments.size() >= 0) {
                                ZuZhiJiaGouTwoListOneAdapter zuZhiJiaGouTwoListOneAdapter = new ZuZhiJiaGouTwoListOneAdapter(departments, DepartmentActivity.this);
                                lvDepartment.setAdapter(zuZhiJiaGouTwoListOneAdapter);
                            }
                            list_users = bumenBean2.getData().getUsers();

                            // A page with no users changes neither AllList nor the adapter.
                            if (list_users != null && list_users.size() > 0) {
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // Syncs the label with the isChecked values as received, before
                                // any stored selection is applied.
                                changeTextContent();
                                // Only the first load with users builds the adapter. Later loads
                                // only notify it, so the check-all and restore steps below run
                                // once.
                                if (adapter_users == null) {
                                    if (department_isChecked == 1) {
                                        if (AllList != null && AllList.size() > 0) {
                                            for (int i = 0; i < AllList.size(); i++) {
                                                AllList.get(i).setIsChecked(1);
                                            }
                                            setNames();
                                        }
                                        tvSelectAll.setText("取消");
                                    }
                                    // Reads the stored selection for this code; "" means nothing
                                    // is stored.
                                    switch (getIntent().getIntExtra("code", 0)) {
                                        case 101:
                                            json_departmentList_idSelect = SPUtils.getString(DepartmentActivity.this, "DepartmentList_idSelect", "");
                                            break;
                                        case 102:
                                            json_departmentList_idSelect = SPUtils.getString(DepartmentActivity.this, "evectionDepartmentList_idSelect", "");
                                            break;
                                        case 103:
                                            json_departmentList_idSelect = SPUtils.getString(DepartmentActivity.this, "baoxiaoDepartmentList_idSelect", "");
                                            break;
                                        case 104:
                                            json_departmentList_idSelect = SPUtils.getString(DepartmentActivity.this, "signDepartmentList_idSelect", "");
                                            break;
                                        case 105:
                                            json_departmentList_idSelect = SPUtils.getString(DepartmentActivity.this, "dimissionDepartmentList_idSelect", "");
                                            break;
                                        case 106:
                                            json_departmentList_idSelect = SPUtils.getString(DepartmentActivity.this, "workreportDepartmentList_idSelect", "");
                                            break;
                                        case 107:
                                            json_departmentList_idSelect = SPUtils.getString(DepartmentActivity.this, "cardUnusualDepartmentList_idSelect", "");
                                            break;
                                    }
                                    if (!"".equals(json_departmentList_idSelect)) {
                                        // Marks every loaded member whose user_id appears in the
                                        // stored array. This compares every member against every
                                        // stored entry.
                                        BumenBean2.DataBean.UsersBean[] fromJson = new Gson().fromJson(json_departmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
                                        List<BumenBean2.DataBean.UsersBean> usersBeen = Arrays.asList(fromJson);
                                        for (int i = 0; i < AllList.size(); i++) {
                                            for (int j = 0; j < usersBeen.size(); j++) {
                                                if (AllList.get(i).getUser_id() == usersBeen.get(j).getUser_id()) {
                                                    AllList.get(i).setIsChecked(1);
                                                }
                                            }
                                        }
                                    }
                                    // initSelected reads the same key again. When the key is "",
                                    // it unchecks every member instead.
                                    initSelected();
                                    // The adapter is given AllList itself, which later appends and
                                    // notifyDataSetChanged calls rely on.
                                    adapter_users = new DepartmentAdapter(AllList, DepartmentActivity.this);
                                    lvBumen.setAdapter(adapter_users);
                                } else {
                                    adapter_users.notifyDataSetChanged();
                                }

                            }

                        } else {
                            setLoadEmptyView();
                            ToastUtils.showToast(DepartmentActivity.this, msg);
                        }

                        // Runs after every parsed response, including one with status other than
                        // 1, so a pull gesture's indicator is released.
                        pullRefresh.onRefreshComplete();
                    }
                });
    }

    /**
     * Applies the selection stored for the current code to AllList by user_id. An empty stored
     * string unchecks every member. The adapter is notified only if it already exists, which is
     * not the case during the first load.
     */
    private void initSelected() {
        switch (getIntent().getIntExtra("code", 0)) {
            case 101:
                addressBookList_idSelect = SPUtils.getString(this, "DepartmentList_idSelect", "");
                break;
            case 102:
                addressBookList_idSelect = SPUtils.getString(this, "evectionDepartmentList_idSelect", "");
                break;
            case 103:
                addressBookList_idSelect = SPUtils.getString(this, "baoxiaoDepartmentList_idSelect", "");
                break;
            case 104:
                addressBookList_idSelect = SPUtils.getString(this, "signDepartmentList_idSelect", "");
                break;
            case 105:
                addressBookList_idSelect = SPUtils.getString(this, "dimissionDepartmentList_idSelect", "");
                break;
            case 106:
                addressBookList_idSelect = SPUtils.getString(this, "workreportDepartmentList_idSelect", "");
                break;
            case 107:
                addressBookList_idSelect = SPUtils.getString(this, "cardUnusualDepartmentList_idSelect", "");
                break;
        }
        if (!"".equals(addressBookList_idSelect)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] fromJson = new Gson().fromJson(addressBookList_idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < fromJson.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (fromJson[i].getUser_id() == AllList.get(j).getUser_id()) {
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

    /**
     * Click target for the three views wired by the binder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Sets the activity result before finishing, so the caller receives the
                // all-checked flag.
                isCheckAll();
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(DepartmentActivity.this, SearchDepartmentEmployeeActivity.class);
                // The bean is null when this instance was opened from a sub-department tap,
                // because that intent carries only the id and name.
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
            case R.id.ll_selectAll:
                // With no members loaded the tap does nothing, and the label and flag stay as they
                // are.
                if (AllList != null && AllList.size() > 0) {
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
                    adapter_users.notifyDataSetChanged();
                    // Persists the bulk change just as a single member tap does.
                    setNames();
                }
                break;
        }
    }

    /**
     * Reports true unless some member has isChecked exactly 0. An empty AllList also reports true.
     */
    private void isCheckAll() {
        boolean isSelectAll = true;
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {
                    isSelectAll = false;
                    break;
                }
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("selectAll", isSelectAll));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down event of the back key, so the result is set once. Returning
        // true keeps the default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isCheckAll();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
