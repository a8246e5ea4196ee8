/*
 * Shows departments and users fetched page by page from a server and lets the user tick people.
 * The ticks are kept in shared preferences under a set of keys chosen by the int extra "code" (101
 * to 107). onCreate binds views and loads page 1, and http_getData fills AllList and both lists.
 * initSelected restores saved ticks once, when the user list first gets an adapter. Each tap on a
 * user runs setNames, which rewrites the stored selection and joined names and then calls
 * initPersons to rebuild the names label from the stored strings. Department rows open
 * EaDepartmentActivity for a result, and onDestroy broadcasts the stored people selections.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.project.shangdao360.home.adapter.DepartmentsAdapter;
import com.project.shangdao360.home.adapter.LeaderAdapter;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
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
import java.util.List;

import okhttp3.Call;

/**
 * 联系人
 */
public class EaAddressBookActivity extends BaseActivity implements DepartmentsAdapter.Callback {

    /**
     * Bound by the view binder in onCreate, so these fields are null before ButterKnife.bind runs
     * and again after unbinding.
     */
    LinearLayout ivBack;
    NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView title;
    private boolean isFromGoodsGrantActivity;
    private boolean isFromAddZhiChengActivity;
    /**
     * Accumulates users across pages: page 1 clears it and later pages append to it. It is the
     * list the user adapter is built on, and it is what setNames and onDestroy scan for ticked
     * entries.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();
    /**
     * Request code for EaDepartmentActivity; onActivityResult only reacts to results that carry
     * it.
     */
    private int REQUEST_CODE = 100;
    private DepartmentsAdapter adapter;
    private LeaderAdapter adapter2;
    /**
     * Current page for http_getData; pull-down resets it to 1 and pull-up increments it.
     */
    private int page = 1;
    /**
     * Rebuilt from scratch on every setNames call, so it only holds the users ticked at that
     * moment.
     */
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list_idSelect = new ArrayList<>();//选中的人员集合
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;//人员
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;//子部门
    /**
     * The department row last tapped, kept so onActivityResult knows which row's check state to
     * update.
     */
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;//子部们对象
    private int department_id;
    private String sub_buffer_names;//选中人员的拼接
    private String idSelect;//保存的选中人员
    private int ea_type_code;
    private String user_name;
    /**
     * Copied from the "code" extra by initPersons and forwarded to EaDepartmentActivity so that
     * screen can use the same key set.
     */
    private int code;
    private String addressBookPersons;
    private String departmentPersons;
    EaAddressBookActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        // Binding must come before initView, which dereferences the bound views right away.
        ButterKnife.bind(this);
        initView();
        http_getData(page);
    }

    private void initView() {
        // Pulling starts disabled on the scroll view. The listener below only fires if pulling is
        // enabled.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        title.setText("联系人");
        isFromGoodsGrantActivity = getIntent().getBooleanExtra("isFromGoodsGrantActivity", false);
        isFromAddZhiChengActivity = getIntent().getBooleanExtra("isFromAddZhiChengActivity", false);
        // The stored label is replaced by the fixed text two lines below, so the shown label is
        // always "审批人:".
        personType.setText((String) SPUtils.getString(this, "personType", ""));
        if (isFromAddZhiChengActivity) {
            personType.setText("审批人:");
        }
        personType.setText("审批人:");
        // Sent as a request parameter by http_getData; 0 when the extra is absent.
        ea_type_code = getIntent().getIntExtra("ea_type_code", 0);
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts over at page 1, which makes http_getData clear AllList. The
                // stored names for code 101 are also blanked before the label is rebuilt.
                page = 1;
                SPUtils.putString(mActivity, "AddressBookPersons", "");
                initPersons();

                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up requests the next page, which http_getData appends to AllList.
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved in a field because the matching result arrives later in onActivityResult.
                departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, EaDepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("code", code);
                intent.putExtra("ea_type_code", ea_type_code);
                intent.putExtra("isFromAddZhiChengActivity", isFromAddZhiChengActivity);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean item = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Toggles the tick between 1 and 0. setNames then rescans AllList to rebuild the
                // stored selection and the label.
                if (item.getIsChecked() == 1) {
                    item.setIsChecked(0);
                } else {
                    item.setIsChecked(1);
                }
                adapter2.notifyDataSetChanged();
                setNames();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the search or department screens, so the
        // label picks up names those screens stored in preferences.
        initPersons();
    }

    /**
     * Reads the saved names for the key pair chosen by code, plus two search-result keys shared by
     * all codes. It writes them into the names label joined with "、". A code outside 101 to 107
     * leaves the previous values of both fields in place.
     */
    private void initPersons() {
        code = getIntent().getIntExtra("code", 0);
        switch (code) {
            case 101:
                addressBookPersons = (String) SPUtils.getString(this, "AddressBookPersons", "");
                departmentPersons = (String) SPUtils.getString(this, "DepartmentPersons", "");
                break;
            case 102:
                addressBookPersons = (String) SPUtils.getString(this, "evectionPersons", "");
                departmentPersons = (String) SPUtils.getString(this, "Department_evectionPersons", "");
                break;
            case 103:
                addressBookPersons = (String) SPUtils.getString(this, "baoxiaoPersons", "");
                departmentPersons = (String) SPUtils.getString(this, "Department_baoxiaoPersons", "");
                break;
            case 104:
                addressBookPersons = (String) SPUtils.getString(this, "signPersons", "");
                departmentPersons = (String) SPUtils.getString(this, "Department_signPersons", "");
                break;
            case 105:
                addressBookPersons = (String) SPUtils.getString(this, "dimissionPersons", "");
                departmentPersons = (String) SPUtils.getString(this, "Department_dimissionPersons", "");

                break;
            case 106:
                addressBookPersons = (String) SPUtils.getString(this, "workreportPersons", "");
                departmentPersons = (String) SPUtils.getString(this, "Department_workreportPersons", "");
                break;
            case 107:
                addressBookPersons = (String) SPUtils.getString(this, "cardUnusualPersons", "");
                departmentPersons = (String) SPUtils.getString(this, "Department_cardUnusualPersons", "");
                break;
        }
        String searchResultPersons = (String) SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String department_searchResultPersons = (String) SPUtils.getString(this, "DepartmentSearchResultPersons", "");
        // Exactly one of these eight blocks matches the three search/department strings, since
        // together they cover every empty/non-empty combination. Non-empty parts are joined in the
        // fixed order address book, search, department, department search, and the address-book
        // part is put in front when it is non-empty. Example: address book "A", search "",
        // department "B", department search "" matches the block at 302 and shows "A、B".
        if (!"".equals(searchResultPersons) && !"".equals(departmentPersons) && !"".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + searchResultPersons + "、" + departmentPersons + "、" + department_searchResultPersons);
            } else {
                names.setText(searchResultPersons + "、" + departmentPersons + "、" + department_searchResultPersons);
            }
        }
        // When nothing came from search or departments, the label shows only the address-book
        // names, or is cleared.
        if ("".equals(searchResultPersons) && "".equals(departmentPersons) && "".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons);
            } else {
                names.setText("");
            }
        }
        if (!"".equals(searchResultPersons) && !"".equals(departmentPersons) && "".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + searchResultPersons + "、" + departmentPersons);
            } else {
                names.setText(searchResultPersons + "、" + departmentPersons);
            }
        }
        if (!"".equals(searchResultPersons) && "".equals(departmentPersons) && !"".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + searchResultPersons + "、" + department_searchResultPersons);
            } else {
                names.setText(searchResultPersons + "、" + department_searchResultPersons);
            }
        }
        if (!"".equals(searchResultPersons) && "".equals(departmentPersons) && "".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + searchResultPersons);
            } else {
                names.setText(searchResultPersons);
            }
        }
        if ("".equals(searchResultPersons) && !"".equals(departmentPersons) && "".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons);
            } else {
                names.setText(departmentPersons);
            }
        }
        if ("".equals(searchResultPersons) && "".equals(departmentPersons) && !"".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + department_searchResultPersons);
            } else {
                names.setText(department_searchResultPersons);
            }
        }

        if ("".equals(searchResultPersons) && !"".equals(departmentPersons) && !"".equals(department_searchResultPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons + "、" + departmentPersons + "、" + department_searchResultPersons);
            } else {
                names.setText(departmentPersons + "、" + department_searchResultPersons);
            }
        }

    }


    /**
     * Walks AllList once, collecting ticked users into list_idSelect and their names into buffer.
     * Each ticked user causes the JSON of the selection gathered so far to be written under the
     * code's selection key. When the loop ends, that key holds every ticked user.
     */
    private void setNames() {
        StringBuffer buffer = new StringBuffer();
        // Cleared first because the list is rebuilt from the current ticks on every call.
        list_idSelect.clear();
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 1) {//添加选中的人员
                    list_idSelect.add(AllList.get(i));
                    switch (getIntent().getIntExtra("code", 0)) {
                        case 101:
                            SPUtils.putString(this, "AddressBookList_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 102:
                            SPUtils.putString(this, "evection_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 103:
                            SPUtils.putString(this, "baoxiao_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 104:
                            SPUtils.putString(this, "sign_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 105:
                            SPUtils.putString(this, "dimission_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 106:
                            SPUtils.putString(this, "workreport_idSelect", new Gson().toJson(list_idSelect));
                            break;
                        case 107:
                            SPUtils.putString(this, "cardUnusual_idSelect", new Gson().toJson(list_idSelect));
                            break;
                    }
                    // Each name gets a leading separator; the first one is stripped after the
                    // loop.
                    buffer.append("、" + AllList.get(i).getUser_name());
                } else {//删除取消勾选的人员
                    // For an unticked user, the stored joined names are blanked. For codes 102 to
                    // 107 the selection key is also rewritten with the users ticked before this
                    // position, or "" if there are none yet. Code 101 leaves its selection key as
                    // it was.
                    switch (getIntent().getIntExtra("code", 0)) {
                        case 101:
                            SPUtils.putString(this, "AddressBookPersons", "");
                            break;
                        case 102:
                            SPUtils.putString(this, "evectionPersons", "");
                            SPUtils.putString(this, "evection_idSelect", list_idSelect.isEmpty() ? "" : new Gson().toJson(list_idSelect));
                            break;
                        case 103:
                            SPUtils.putString(this, "baoxiaoPersons", "");
                            SPUtils.putString(this, "baoxiao_idSelect", list_idSelect.isEmpty() ? "" : new Gson().toJson(list_idSelect));
                            break;
                        case 104:
                            SPUtils.putString(this, "signPersons", "");
                            SPUtils.putString(this, "sign_idSelect", list_idSelect.isEmpty() ? "" : new Gson().toJson(list_idSelect));
                            break;
                        case 105:
                            SPUtils.putString(this, "dimissionPersons", "");
                            SPUtils.putString(this, "dimission_idSelect", list_idSelect.isEmpty() ? "" : new Gson().toJson(list_idSelect));
                            break;
                        case 106:
                            SPUtils.putString(this, "workreportPersons", "");
                            SPUtils.putString(this, "workreport_idSelect", list_idSelect.isEmpty() ? "" : new Gson().toJson(list_idSelect));
                            break;
                        case 107:
                            SPUtils.putString(this, "cardUnusualPersons", "");
                            SPUtils.putString(this, "cardUnusual_idSelect", list_idSelect.isEmpty() ? "" : new Gson().toJson(list_idSelect));
                            break;
                    }
                    // The label is rebuilt after every unticked entry, so it reflects the blanked
                    // names until the final write below.
                    initPersons();
                }
            }
            // Only runs when at least one user is ticked. With nobody ticked, the names key keeps
            // the "" written in the loop.
            if (buffer.length() > 0) {
                // Drops the leading separator. Example: ticked users A and C give buffer "、A、C"
                // and stored names "A、C".
                sub_buffer_names = buffer.substring(1).toString();
                switch (getIntent().getIntExtra("code", 0)) {
                    case 101:
                        SPUtils.putString(this, "AddressBookPersons", sub_buffer_names);
                        break;
                    case 102:
                        SPUtils.putString(this, "evectionPersons", sub_buffer_names);
                        break;
                    case 103:
                        SPUtils.putString(this, "baoxiaoPersons", sub_buffer_names);
                        break;
                    case 104:
                        SPUtils.putString(this, "signPersons", sub_buffer_names);
                        break;
                    case 105:
                        SPUtils.putString(this, "dimissionPersons", sub_buffer_names);
                        break;
                    case 106:
                        SPUtils.putString(this, "workreportPersons", sub_buffer_names);
                        break;
                    case 107:
                        SPUtils.putString(this, "cardUnusualPersons", sub_buffer_names);
                        break;
                }
                initPersons();
            }
        }
    }

    /**
     * 网络获取数据
     *
     * @param page
     */
    private void http_getData(final int page) {
        // Posts ea_type_code, page and a fixed limit of 50 per page. Both callbacks run on the
        // main thread under okhttp-utils, so they touch views directly.
        OkHttpUtils.post()
                .url("https://oa.example/api/user_ea/getUserEaList")
                .addParams("ea_type_code", ea_type_code + "")
                .addParams("page", page + "")
                .addParams("limit", "50")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // On a network failure only a toast is shown. The refresh indicator is not
                        // completed here.
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent570));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // A reply whose status is not 1 changes nothing, and the refresh indicator
                        // is left running.
                        ZuzhiJiaGouBean bean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        if (bean.getStatus() == 1) {
                            list_departments = bean.getData().getDepartments();
                            list_users = bean.getData().getUsers();
                            // Departments are not paged. Each successful reply builds a fresh
                            // adapter, replacing the rows shown before.
                            if (list_departments != null && list_departments.size() > 0) {
                                adapter = new DepartmentsAdapter(list_departments, mActivity);
                                adapter.setCallback(mActivity);//设置回调，重新刷新（实时更新父部门的CheckBox）
                                if (isFromGoodsGrantActivity) {
                                    adapter.setShowRadioGroup(true);
                                }
                                lv.setAdapter(adapter);
                            }
                            if (list_users != null && list_users.size() > 0) {
                                // Uses the page argument captured when the request was sent, not
                                // the field, so a later page change cannot affect this check.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // The user adapter is made only once. initSelected therefore
                                // applies saved ticks only to the first non-empty batch, and later
                                // pages appear through notifyDataSetChanged alone.
                                if (adapter2 == null) {
                                    initSelected();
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
     * 初始化已选择的人员
     */
    private void initSelected() {
        // Picks the saved selection key by code. With any other code, idSelect keeps its earlier
        // value, which is null on the first call.
        switch (getIntent().getIntExtra("code", 0)) {
            case 101:
                idSelect = (String) SPUtils.getString(mActivity, "AddressBookList_idSelect", "");
                break;
            case 102:
                idSelect = (String) SPUtils.getString(mActivity, "evection_idSelect", "");
                break;
            case 103:
                idSelect = (String) SPUtils.getString(mActivity, "baoxiao_idSelect", "");
                break;
            case 104:
                idSelect = (String) SPUtils.getString(mActivity, "sign_idSelect", "");
                break;
            case 105:
                idSelect = (String) SPUtils.getString(mActivity, "dimission_idSelect", "");
                break;
            case 106:
                idSelect = (String) SPUtils.getString(mActivity, "workreport_idSelect", "");
                break;
            case 107:
                idSelect = (String) SPUtils.getString(mActivity, "cardUnusual_idSelect", "");
                break;
        }
        // The null test also covers an unknown code on the first call, which falls to the else
        // branch and unticks everyone.
        if (!"".equals(idSelect) && idSelect != null) {
            // Ticks every user in AllList whose user_id matches an entry in the saved JSON array.
            // Saved users missing from AllList are ignored, and nothing is unticked on this path.
            ZuzhiJiaGouBean.DataBean.UsersBean[] userList = new Gson().fromJson(idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < userList.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (userList[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
        } else {
            if (AllList != null && AllList.size() > 0) {
                for (int i = 0; i < AllList.size(); i++) {
                    AllList.get(i).setIsChecked(0);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or a result that is not RESULT_OK, leave the
        // department rows unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The department screen reports through "selectAll" whether all its people were
            // ticked. That sets the remembered row's check state to 1 or 0.
            if (!data.getBooleanExtra("selectAll", false)) {
                departmentsBean.setDepartment_isChecked(0);
            } else {
                departmentsBean.setDepartment_isChecked(1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // RESULT_OK is set before finish so the caller receives it; the selection itself
                // travels through preferences and the onDestroy broadcast.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_search://搜索
                ActivitySkipUtil.skipAnotherActivity(this, AddressBookSearchActivity.class);
                break;
        }
    }

    /**
     * 设置选中人员回调
     *
     * @param department_id
     */
    @Override
    public void refreshUI(int department_id) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If users are loaded and none are ticked, the code-101 selection key is emptied, whatever
        // code this screen was opened with.
        if (AllList != null && AllList.size() > 0) {
            boolean isUnchecked = true;
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 1) {
                    isUnchecked = false;
                }
            }
            if (isUnchecked) {
                SPUtils.putString(this, "AddressBookList_idSelect", "");
            }
        }
        // Every user saved under the address-book and department selection keys is turned into a
        // manager entry with photo, name and id. The list is not deduplicated, so a user stored
        // under both keys appears twice.
        List<GridViewSelectManagerBean> listSelectManage = new ArrayList<>();
        String addressBookList_idSelect = (String) SPUtils.getString(mActivity, "AddressBookList_idSelect", "");
        String departmentList_idSelect = (String) SPUtils.getString(mActivity, "DepartmentList_idSelect", "");
        if (!TextUtils.isEmpty(addressBookList_idSelect)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] mArrayList = new Gson().fromJson(addressBookList_idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < mArrayList.length; i++) {
                GridViewSelectManagerBean bean = new GridViewSelectManagerBean();
                bean.setManager_photo(mArrayList[i].getUser_photo());
                bean.setManager_name(mArrayList[i].getUser_name());
                bean.setUser_id(mArrayList[i].getUser_id());
                listSelectManage.add(bean);
            }
        }
        if (!TextUtils.isEmpty(departmentList_idSelect)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] mArrayList = new Gson().fromJson(departmentList_idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < mArrayList.length; i++) {
                GridViewSelectManagerBean bean = new GridViewSelectManagerBean();
                bean.setManager_photo(mArrayList[i].getUser_photo());
                bean.setManager_name(mArrayList[i].getUser_name());
                bean.setUser_id(mArrayList[i].getUser_id());
                listSelectManage.add(bean);
            }
        }
        // The broadcast is sent even when both keys are empty, carrying an empty list.
        Intent intent = new Intent("com.select.manager");
        intent.putExtra("listSelectManage", (Serializable) listSelectManage);
        sendBroadcast(intent);
    }

}
