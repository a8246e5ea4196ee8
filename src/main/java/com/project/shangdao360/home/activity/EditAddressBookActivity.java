/*
 * Shows the team's departments and users fetched from a paged HTTP endpoint and lets the user tick
 * users as approvers. The ticked set is kept as a JSON array under a storage key chosen by the
 * incoming typeCode extra. onCreate binds views, starts the first request, then sets up the list
 * listeners and a receiver that closes the screen on a com.finish broadcast. Each response fills
 * the department list and appends users to AllList, and setNames_setSelected re-reads the stored
 * set to rebuild the names line and re-mark ticked users. Tapping a user toggles it in storage;
 * tapping a department opens EditDepartmentActivity, and onResume reloads the names on return.
 */
package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * Implements DepartmentsAdapter.Callback so the department adapter can ask this screen to redraw
 * through refreshUI.
 */
public class EditAddressBookActivity extends BaseActivity implements DepartmentsAdapter.Callback {

    LinearLayout ivBack;
    NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    /**
     * Hold only the latest response's lists; list_users is also appended into AllList.
     */
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    private DepartmentsAdapter adapter;
    private LeaderAdapter adapter2;
    /**
     * Accumulates users across pages: page 1 replaces its contents and later pages append. The
     * LeaderAdapter is built on this same list, so changes here show after notifyDataSetChanged.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();
    private int REQUEST_CODE = 100;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    /**
     * Next page to request; pull-down resets it to 1 and pull-up increments it before requesting.
     */
    private int page = 1;
    /**
     * Read from the intent in initView and used to pick which stored approver key is read and
     * written. Codes other than 201 to 205, 208 and 209 match no key, which leaves the JSON empty.
     */
    private int typeCode;
    private String[] split;
    TextView tvSure;
    private String isChecked_all_list_json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        // Views must be bound before http_getData and initView, because both use the bound fields.
        ButterKnife.bind(this);
        http_getData(page);
        initView();
        init();
    }

    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.finish");
        // Paired with unregisterReceiver in onDestroy; any sender of the com.finish action closes
        // this screen.
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    private void initView() {
        // Defaults to 0 when absent, and 0 matches no storage key.
        typeCode = getIntent().getIntExtra("typeCode", 0);
        String user_ids = getIntent().getStringExtra("user_ids");
        if (!TextUtils.isEmpty(user_ids)) {
            // Comma-separated ids from the caller are split into the split field; an empty or
            // missing extra leaves it null.
            split = user_ids.split(",");
        }
        personType.setText("审批人:");
        // Pull gestures are disabled here, so the refresh listener below runs only if the mode is
        // changed later.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts from page 1, which clears AllList when the response arrives.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up increments before requesting, so page holds the number of the latest
                // page asked for.
                page++;
                http_getData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is cast to a department bean and passed on together with
                // typeCode.
                departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, EditDepartmentActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                intent.putExtra("typeCode", typeCode);
                startActivity(intent);
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Toggle: a checked user is removed from the stored set and an unchecked one is
                // added, and the in-memory flag is flipped to match.
                int isChecked = usersBean.getIsChecked();
                if (isChecked == 1) {
                    //就要remove掉该元素
                    usersBean.setIsChecked(0);
                    // typeCode selects which form's stored approver list is edited
                    int typeCode = getIntent().getIntExtra("typeCode", 0);
                    // Each supported code reads its own key; reading the intent again gives the
                    // same value as the typeCode field.
                    switch (typeCode) {
                        case 201:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                            break;
                        case 202:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                            break;
                        case 203:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                            break;
                        case 204:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                            break;
                        case 205:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                            break;
                        case 208:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                            break;
                        case 209:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                            break;
                    }
                    // If nothing is stored there is nothing to remove, so the uncheck only changes
                    // the in-memory flag.
                    if (!TextUtils.isEmpty(isChecked_all_list_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] listdata = new Gson().fromJson(isChecked_all_list_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(listdata);
                        // Arrays.asList is fixed size, so it is copied into an ArrayList before
                        // entries are removed or added.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list1 = new ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean>(list);
                        // Matches by user_id rather than by object identity, because the
                        // deserialized beans are new objects.
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i).getUser_id() == usersBean.getUser_id()) {
                                list1.remove(i);
                            }
                        }
                        // Writes the reduced list back under the key it was read from; an emptied
                        // list is stored as the JSON [] rather than as an empty string.
                        switch (typeCode) {
                            case 201:
                                SPUtils.putString(mActivity, "sign_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 202:
                                SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 203:
                                SPUtils.putString(mActivity, "evection_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 204:
                                SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 205:
                                SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 208:
                                SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 209:
                                SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                        }
                    }
                } else {
                    //就要加入该元素
                    usersBean.setIsChecked(1);
                    String isChecked_all_list_json = "";
                    switch (typeCode) {
                        case 201:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                            break;
                        case 202:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                            break;
                        case 203:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                            break;
                        case 204:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                            break;
                        case 205:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                            break;
                        case 208:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                            break;
                        case 209:
                            isChecked_all_list_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                            break;
                    }
                    // When a stored set exists the user is appended to it; otherwise a new
                    // one-element list starts the set.
                    if (!TextUtils.isEmpty(isChecked_all_list_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] listdata = new Gson().fromJson(isChecked_all_list_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(listdata);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list1 = new ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean>(list);
                        list1.add(usersBean);
                        switch (EditAddressBookActivity.this.typeCode) {
                            case 201:
                                SPUtils.putString(mActivity, "sign_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 202:
                                SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 203:
                                SPUtils.putString(mActivity, "evection_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 204:
                                SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 205:
                                SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 208:
                                SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                            case 209:
                                SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", new Gson().toJson(list1));
                                break;
                        }
                    } else {
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = new ArrayList<>();
                        list.add(usersBean);
                        switch (typeCode) {
                            case 201:
                                SPUtils.putString(mActivity, "sign_isChecked_all_List_json", new Gson().toJson(list));
                                break;
                            case 202:
                                SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(list));
                                break;
                            case 203:
                                SPUtils.putString(mActivity, "evection_isChecked_all_List_json", new Gson().toJson(list));
                                break;
                            case 204:
                                SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", new Gson().toJson(list));
                                break;
                            case 205:
                                SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", new Gson().toJson(list));
                                break;
                            case 208:
                                SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", new Gson().toJson(list));
                                break;
                            case 209:
                                SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", new Gson().toJson(list));
                                break;
                        }
                    }
                }
                // Redraws the user list with the flipped flag and rebuilds the names line from
                // storage, so both reflect the change.
                adapter2.notifyDataSetChanged();
                setNames_setSelected();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads storage each time the screen returns to the front, so the names line and ticks
        // match what is stored now, including changes made while another screen was in front.
        setNames_setSelected();
    }

    /**
     * Reads the stored set for the current typeCode and joins the user names with 、 into the names
     * line. It then sets isChecked to 1 on each AllList user whose user_id is stored. Example:
     * stored users named A and B give A、B. It only sets flags and never clears them; clearing
     * happens in the lv2 click handler.
     */
    private void setNames_setSelected() {
        int typeCode = getIntent().getIntExtra("typeCode", 0);
        String isChecked_all_list_json = "";
        switch (typeCode) {
            case 201:
                isChecked_all_list_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                break;
            case 202:
                isChecked_all_list_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                break;
            case 203:
                isChecked_all_list_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                break;
            case 204:
                isChecked_all_list_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                break;
            case 205:
                isChecked_all_list_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                break;
            case 208:
                isChecked_all_list_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                break;
            case 209:
                isChecked_all_list_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                break;
        }
        if (!TextUtils.isEmpty(isChecked_all_list_json)) {
            StringBuffer sb = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] listdata = new Gson().fromJson(isChecked_all_list_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            // The separator goes before every name except the first, so three stored names give
            // two separators.
            for (int i = 0; i < listdata.length; i++) {
                if (i == 0) {
                    sb.append(listdata[i].getUser_name());
                } else {
                    sb.append("、" + listdata[i].getUser_name());
                }
            }
            names.setText(sb.toString());
        } else {
            names.setText("");
        }
        if (!TextUtils.isEmpty(isChecked_all_list_json)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] listdata = new Gson().fromJson(isChecked_all_list_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < listdata.length; i++) {
                // Nested scan over stored and loaded users costs stored times loaded comparisons;
                // users from later pages get ticked because this runs again after each response.
                for (int j = 0; j < AllList.size(); j++) {
                    if (listdata[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            // adapter2 is null until the first page with users arrives, for example when onResume
            // calls this early.
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();

            }
        }
    }

    private void http_getData(final int page) {
        // team_id defaults to 0 when nothing is stored; both parameters are sent as strings.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/team_structure/index")
                .addParams("team_id", "" + team_id)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Falls back to a fixed resource message when the exception has none, and
                        // stops the refresh indicator so the pull UI does not stay spinning.
                        LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) : e.getMessage());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent570));
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean zuzhiJiaGouBean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        // Only status 1 is treated as success; any other status leaves the lists
                        // as they were.
                        if (zuzhiJiaGouBean.getStatus() == 1) {
                            list_departments = zuzhiJiaGouBean.getData().getDepartments();
                            list_users = zuzhiJiaGouBean.getData().getUsers();
                            if (list_departments != null && list_departments.size() > 0) {
                                // The department adapter is rebuilt from each response's list, so
                                // a new response replaces the departments rather than appending to
                                // them.
                                adapter = new DepartmentsAdapter(list_departments, mActivity);
                                // The activity is passed as the adapter's callback so that
                                // refreshUI is called back here.
                                adapter.setCallback(mActivity);
                                lv.setAdapter(adapter);
                            }
                            if (list_users != null && list_users.size() > 0) {
                                // Uses the page argument captured when the request was made, not
                                // the field, so a reset while the request is in flight does not
                                // change which branch runs.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // Marks stored users in AllList before the adapter first draws, so
                                // the ticks show on first display.
                                setNames_setSelected();
                                // The adapter is created once over AllList; later pages only
                                // notify it, since it already holds the same list.
                                if (adapter2 == null) {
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back returns RESULT_OK; the confirm button finishes without setting a result, so
                // the caller receives the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_sure:
                finish();
                break;
        }
    }

    /**
     * Set to the instance when the field initialises, before onCreate runs; used as the Context
     * and callback in the listeners above.
     */
    EditAddressBookActivity mActivity = this;

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast closes the screen, whatever the intent contains.
            finish();
        }
    };

    @Override
    public void refreshUI(int department_id) {
        // Redraws the department list when the adapter asks; the adapter is null until a response
        // with departments has arrived.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
