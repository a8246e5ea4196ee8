/*
 * Shows the team's organisation structure, with departments in one list and people in a second,
 * and lets the user tick people. The ticked names and users are stored through SPUtils under keys
 * chosen by the intent's "code" extra (101–107). http_getData posts the team id and page and fills
 * both adapters; initSelected restores earlier ticks from stored JSON before the people adapter is
 * first built. Ticking a person runs setNames, which writes the selection's JSON and its joined
 * names; initPersons then rebuilds the names label from the stored strings, and it also runs on
 * every resume. Tapping a department opens DepartmentActivity for a result, and the returned
 * selectAll flag is copied onto that department.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements DepartmentsAdapter.Callback so the department adapter can ask this screen to redraw
 * through refreshUI.
 */
public class AddressBookActivity extends BaseActivity implements DepartmentsAdapter.Callback {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the companion
     * ViewBinder, which assigns them directly, so they cannot be private.
     */
    LinearLayout ivBack;
    NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;

    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    /**
     * Holds every user loaded so far across pages and backs adapter2. It is cleared and refilled
     * in place, never replaced, so the adapter's reference stays valid.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();

    private DepartmentsAdapter adapter;
    private LeaderAdapter adapter2;

    /**
     * Request code for DepartmentActivity; onActivityResult reacts only to results that carry it.
     */
    private int REQUEST_CODE = 100;
    /**
     * The department last tapped in lv, kept so onActivityResult knows which department to update.
     */
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private int department_id;
    private String idSelect;
    private String user_name;
    //标志：是否来自物资发放页面 - default false
    private boolean isFromGoodsGrantActivity;
    private String sub_buffer_names;
    /**
     * The page of users to request next. Pull-down resets it to 1 and pull-up adds 1.
     */
    private int page = 1;
    /**
     * Stored name strings for the current code, reread by initPersons.
     */
    private String addressBookPersons;
    private String departmentPersons;
    /**
     * The intent's code extra, copied in initPersons and forwarded to DepartmentActivity; it is 0
     * when the extra is absent.
     */
    private int code;
    //标志：是否来自AddZhiChengActivity
    private boolean isFromAddZhiChengActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        // Must run before initView and before the network callback, because both use the bound
        // view fields.
        ButterKnife.bind(this);
        // Loads page 1 of the structure; the result arrives through the StringCallback in
        // http_getData.
        http_getData(page);
        initView();
    }

    private void initView() {
        // Both flags default to false. isFromGoodsGrantActivity makes the department adapter show
        // radio buttons; isFromAddZhiChengActivity overrides the label and is passed on to
        // DepartmentActivity.
        isFromGoodsGrantActivity = getIntent().getBooleanExtra("isFromGoodsGrantActivity", false);
        isFromAddZhiChengActivity = getIntent().getBooleanExtra("isFromAddZhiChengActivity", false);

        // Shows the stored personType label unless the AddZhiCheng flag replaces it just below.
        personType.setText(SPUtils.getString(this, "personType", ""));
        if (isFromAddZhiChengActivity) {
            //来自AddZhiChengActivity，显示---审批人
            personType.setText("审批人:");
        }

        //下拉刷新
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        // While the mode is DISABLED, neither gesture triggers the listener below.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);//禁用刷新、上拉，也即没有下拉刷新效果
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A full reload: clears the AddressBookPersons string whatever the code is,
                // redraws the label, then fetches page 1, whose response clears AllList.
                page = 1;
                SPUtils.putString(AddressBookActivity.this, "AddressBookPersons", "");
                initPersons();
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Fetches the next page; its users are appended to AllList.
                page += 1;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored in a field so that onActivityResult can write the returned selection onto
                // this same object.
                departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(AddressBookActivity.this, DepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("code", code);
                intent.putExtra("isFromAddZhiChengActivity", isFromAddZhiChengActivity);
                // The result is handled in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Toggles the user between 1 (ticked) and 0; any other value becomes 1.
                if (usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);
                } else {
                    usersBean.setIsChecked(1);
                }
                adapter2.notifyDataSetChanged();
                // Persists the new selection and refreshes the names label.
                setNames();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored names on each resume, so strings written while another screen was in
        // front show up here.
        initPersons();
    }

    /**
     * Picks the two stored name strings for the current code, then joins them with the two
     * search-result strings into the names label.
     */
    private void initPersons() {
        code = getIntent().getIntExtra("code", 0);
        switch (code) {
            // Codes 101–107 each map to their own pair of keys. Any other code leaves both fields
            // at their earlier values.
            case 101:
                //通讯簿
                addressBookPersons = SPUtils.getString(this, "AddressBookPersons", "");
                departmentPersons = SPUtils.getString(this, "DepartmentPersons", "");
                break;
            case 102:
                //出差
                addressBookPersons = SPUtils.getString(this, "evectionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_evectionPersons", "");
                break;
            case 103:
                //报销
                addressBookPersons = SPUtils.getString(this, "baoxiaoPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_baoxiaoPersons", "");
                break;
            case 104:
                //签到
                addressBookPersons = SPUtils.getString(this, "signPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_signPersons", "");
                break;
            case 105:
                //离职交接
                addressBookPersons = SPUtils.getString(this, "dimissionPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_dimissionPersons", "");
                break;
            case 106:
                //工作汇报
                addressBookPersons = SPUtils.getString(this, "workreportPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_workreportPersons", "");
                break;
            case 107:
                //打卡异常
                addressBookPersons = SPUtils.getString(this, "cardUnusualPersons", "");
                departmentPersons = SPUtils.getString(this, "Department_cardUnusualPersons", "");
                break;
        }

        // These two search-result keys are shared by all codes.
        String searchPersons = SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String departmentSearchPersons = SPUtils.getString(this, "DepartmentSearchResultPersons", "");
        // The eight blocks below cover every empty and non-empty mix of searchPersons,
        // departmentPersons and departmentSearchPersons, so exactly one of them sets the label.
        // addressBookPersons is prefixed with 、 whenever it is non-empty. Example:
        // addressBookPersons "A", searchPersons "B", departmentPersons "" and
        // departmentSearchPersons "C" reach the fourth block and give "A、B、C".
        if (!"".equals(searchPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchPersons)){
            //case 1：若三字段都存在
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons+"、"+departmentPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(searchPersons+"、"+departmentPersons+"、"+departmentSearchPersons);
            }
        }
        // When all three are empty, the label shows only addressBookPersons, or is cleared.
        if ("".equals(searchPersons) && "".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            //case 2：若三字段都为空
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons);
            } else {
                names.setText("");
            }
        }
        if (!"".equals(searchPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            //case 3：若仅一字段为空
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons+"、"+departmentPersons);
            } else {
                names.setText(searchPersons+"、"+departmentPersons);
            }
        }
        if (!"".equals(searchPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(searchPersons+"、"+departmentSearchPersons);
            }
        }
        // Only searchPersons is set.
        if (!"".equals(searchPersons) && "".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons);
            } else {
                names.setText(searchPersons);
            }
        }
        // Only departmentPersons is set.
        if ("".equals(searchPersons) && !"".equals(departmentPersons) && "".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+departmentPersons);
            } else {
                names.setText(departmentPersons);
            }
        }
        // Only departmentSearchPersons is set.
        if ("".equals(searchPersons) && "".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(departmentSearchPersons);
            }
        }
        // Both department strings are set, with no search result.
        if ("".equals(searchPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+departmentPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(departmentPersons+"、"+departmentSearchPersons);
            }
        }
    }

    //多选
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * Rebuilds list_idSelect and the joined names from every ticked entry of AllList, and stores
     * both under the keys for the current code.
     */
    private void setNames() {
        StringBuffer buffer_names = new StringBuffer();
        // Cleared first so each call reflects only the current ticks.
        list_idSelect.clear();
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 1) {
                    // The JSON is rewritten after every ticked entry, so the last write holds all
                    // ticked users; initSelected reads it back.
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
                    // Each name is preceded by 、, and the leading one is stripped after the loop.
                    buffer_names.append("、"+AllList.get(i).getUser_name());
                } else {
                    // An unticked entry clears the stored names. It clears the stored JSON only if
                    // no ticked entry has come before it; ticked entries later in the list rewrite
                    // the JSON anyway.
                    switch (getIntent().getIntExtra("code", 0)) {
                        case 101:
                            SPUtils.putString(this, "AddressBookPersons", "");
                            if (list_idSelect.isEmpty()) SPUtils.putString(this, "AddressBookList_idSelect", "");
                            break;
                        case 102:
                            SPUtils.putString(this, "evectionPersons", "");
                            if (list_idSelect.isEmpty()) SPUtils.putString(this, "evection_idSelect", "");
                            break;
                        case 103:
                            SPUtils.putString(this, "baoxiaoPersons", "");
                            if (list_idSelect.isEmpty()) SPUtils.putString(this, "baoxiao_idSelect", "");
                            break;
                        case 104:
                            SPUtils.putString(this, "signPersons", "");
                            if (list_idSelect.isEmpty()) SPUtils.putString(this, "sign_idSelect", "");
                            break;
                        case 105:
                            SPUtils.putString(this, "dimissionPersons", "");
                            if (list_idSelect.isEmpty()) SPUtils.putString(this, "dimission_idSelect", "");
                            break;
                        case 106:
                            SPUtils.putString(this, "workreportPersons", "");
                            if (list_idSelect.isEmpty()) SPUtils.putString(this, "workreport_idSelect", "");
                            break;
                        case 107:
                            SPUtils.putString(this, "cardUnusualPersons", "");
                            if (list_idSelect.isEmpty()) SPUtils.putString(this, "cardUnusual_idSelect", "");
                            break;
                    }
                    // Redraws the label from the just-cleared string; the block after the loop
                    // restores it if any entry is ticked.
                    initPersons();
                }
            }
            // Example: ticked users Li and Wang give "、Li、Wang", which is stored as "Li、Wang".
            // With nothing ticked the buffer stays empty and the cleared strings stand.
            if (buffer_names.length() > 0) {
                sub_buffer_names = buffer_names.substring(1).toString();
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
                // Redraws the label with the final string.
                initPersons();
            }
        }
    }

    //获取组织架构
    private void http_getData(final int page) {
        // Posts the team id (0 if none is stored), the page, and a fixed limit of 100 users per
        // page. The page parameter shadows the field, so the callback sees the value that was
        // sent.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app.example/api/team_structure/index")
                .addParams("team_id", "" + team_id)
                .addParams("page", "" + page)
                .addParams("limit", "100")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Failures are logged, using a fallback text when the exception has no
                        // message, and shown as a toast.
                        LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) : e.getMessage());
                        ToastUtils.showToast(AddressBookActivity.this, getResources().getString(R.string.textContent570));
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean zuzhiJiaGouBean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        // Only status 1 updates the lists and ends the pull indicator.
                        if (zuzhiJiaGouBean.getStatus() == 1) {
                            list_departments = zuzhiJiaGouBean.getData().getDepartments();
                            list_users = zuzhiJiaGouBean.getData().getUsers();
                            if (list_departments != null && list_departments.size() > 0) {
                                // A new department adapter is built on each successful response
                                // that has departments, replacing the previous one.
                                adapter = new DepartmentsAdapter(list_departments, AddressBookActivity.this);
                                adapter.setCallback(AddressBookActivity.this);
                                if (isFromGoodsGrantActivity) {
                                    //圆圈单选
                                    adapter.setShowRadioGroup(true);
                                }
                                lv.setAdapter(adapter);
                            }
                            if (list_users != null && list_users.size() > 0) {
                                // Page 1 starts the user list over; later pages append to it.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // initSelected runs only before the first people adapter is made,
                                // so stored ticks are applied to that first batch only. Later
                                // responses just refresh the existing adapter over AllList.
                                if (adapter2 == null) {
                                    initSelected();
                                    adapter2 = new LeaderAdapter(AllList, AddressBookActivity.this);
                                    lv2.setAdapter(adapter2);
                                } else {
                                    adapter2.notifyDataSetChanged();
                                }
                            }
                            // Ends the pull indicator once the data is in place.
                            pullRefresh.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Restores ticks from the JSON stored for the current code by matching user_id against
     * AllList. When nothing is stored, every loaded user is unticked.
     */
    private void initSelected() {
        switch (getIntent().getIntExtra("code", 0)){
            case 101:
                idSelect = SPUtils.getString(this, "AddressBookList_idSelect", "");
                break;
            case 102:
                idSelect = SPUtils.getString(this, "evection_idSelect", "");
                break;
            case 103:
                idSelect = SPUtils.getString(this, "baoxiao_idSelect", "");
                break;
            case 104:
                idSelect = SPUtils.getString(this, "sign_idSelect", "");
                break;
            case 105:
                idSelect = SPUtils.getString(this, "dimission_idSelect", "");
                break;
            case 106:
                idSelect = SPUtils.getString(this, "workreport_idSelect", "");
                break;
            case 107:
                idSelect = SPUtils.getString(this, "cardUnusual_idSelect", "");
                break;
        }
        if (!"".equals(idSelect) && idSelect != null) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            // Example: stored users with ids 3 and 7 tick the AllList entries that have those ids;
            // stored ids not among the loaded users are skipped.
            for (int i = 0; i < usersBeans.length; i ++) {
                for (int j = 0; j < AllList.size(); j ++) {
                    if (usersBeans[i].getUser_id() == AllList.get(j).getUser_id()){
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
        } else {
            if (AllList != null && AllList.size() > 0) {
                for (int i = 0; i < AllList.size(); i ++) {
                    AllList.get(i).setIsChecked(0);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from DepartmentActivity with RESULT_OK count. A missing selectAll extra
        // reads as false and gives 0.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (!data.getBooleanExtra("selectAll", false)) {
                departmentsBean.setDepartment_isChecked(0);
            } else {
                departmentsBean.setDepartment_isChecked(1);
            }
            // Redraws the department list with the new checked state.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The click target for both views wired by the ViewBinder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns RESULT_OK without extras; the selection itself lives in the storage
                // written by setNames.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_search:
                ActivitySkipUtil.skipAnotherActivity(this, AddressBookSearchActivity.class);
                break;
        }
    }

    @Override
    public void refreshUI(int department_id) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
