/*
 * Shows a team's organisation chart so the user can pick people. It fetches the departments and
 * users for the team_id stored in SPUtils. Tapping a department opens a department screen for a
 * result, and tapping a user toggles that user's isChecked flag. Selections are kept as SPUtils
 * strings: setNames stores the checked users' names and a JSON list, and initPersons, run on every
 * resume, joins those names with the department and search-result names into the names label. Any
 * broadcast with the action com.finish closes the screen; its receiver is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class GoodsGrantAddressBookActivity extends BaseActivity implements DepartmentsAdapter.Callback {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    LinearLayout ivBack;
    NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;//人员分类
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView tvSure;

    private DepartmentsAdapter adapter;
    private LeaderAdapter adapter2;

    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    /**
     * Holds the users from every page loaded so far, and is the list given to LeaderAdapter;
     * setNames scans it for checked users.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();

    /**
     * Matches results from the department screen in onActivityResult.
     */
    private int REQUEST_CODE = 100;

    /**
     * The last page requested: reset to 1 on pull-down and incremented on pull-up.
     */
    private int page = 1;

    /**
     * Rebuilt on every setNames call from the users in AllList whose isChecked is 1.
     */
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * The department last tapped in lv, which onActivityResult marks checked or unchecked.
     */
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private int department_id;
    private String sub_buffer_names;
    private String user_name;
    private boolean isFromGoodsGrantActivity;

    /**
     * A reference to the activity for the anonymous listeners and callbacks, where this would mean
     * the inner object.
     */
    GoodsGrantAddressBookActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        // Must run before http_getData and initView, since both use the bound view fields.
        ButterKnife.bind(this);
        http_getData(page);
        initView();
        init();
    }

    private void init() {
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action finishes the screen, which lets another screen close it.
        intentFilter.addAction("com.finish");
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(mReceiver);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void initView() {

        // When true, the department adapter is told to hide its radio group in http_getData.
        isFromGoodsGrantActivity = getIntent().getBooleanExtra("isFromGoodsGrantActivity", false);
        personType.setText(SPUtils.getString(this,"personType",""));
        // Clears this screen's earlier selections on entry, the two search-result keys too.
        SPUtils.putString(this,"AddressBookPersons","");
        SPUtils.putString(this,"AddressBookSearchResultPersons","");
        SPUtils.putString(this,"DepartmentSearchResultPersons","");
        SPUtils.putString(this,"DepartmentPersons","");
        // The department selection list is reset too, so stale department picks are not shown.
        SPUtils.putString(this,"DepartmentList_idSelect","");

        // With the mode set to DISABLED the pull gestures are off, so the listener below is
        // reached only if the mode is changed.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // On pull-down, the stored address-book names are cleared and the label is redrawn
                // before reloading. Page 1 makes http_getData clear AllList.
                page = 1;
                SPUtils.putString(mActivity,"AddressBookPersons","");
                initPersons();
                http_getData(page );

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Incremented before the request, so the response is appended as the next page.
                page++;
                http_getData(page );
            }

        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stored in a field so onActivityResult can update this same bean once the
                // department screen returns.
                departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, GoodsGrantDepartmentActivity.class);
                // Putting the bean as an extra requires its class to be Serializable or
                // Parcelable.
                intent.putExtra("departmentsBean", departmentsBean);

                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // Any value other than 1 becomes 1, so the first tap checks an unset user.
                if (usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);
                } else {
                    usersBean.setIsChecked(1);
                }
                adapter2.notifyDataSetChanged();

                // Recomputes the selection from all of AllList, not only the tapped user.
                setNames();

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so names stored by the department and
        // search screens appear in the label.
        initPersons();
    }

    //初始化人员分类
    private void initPersons() {
        // An empty string means that source has no selection.
        String addressBookPersons = SPUtils.getString(this,"AddressBookPersons","");
        String addressBookSearchResultPersons = SPUtils.getString(this,"AddressBookSearchResultPersons","");
        String departmentPersons = SPUtils.getString(this,"DepartmentPersons","");
        String departmentSearchResultPersons = SPUtils.getString(this,"DepartmentSearchResultPersons","");

        // The eight blocks cover each combination of the three other sources being empty or not,
        // and exactly one of them matches. Each block puts addressBookPersons first when it is
        // non-empty. For example, with "A" for address-book names, "B" for department names and
        // the rest empty, the block at 304 gives "A、B".
        if(!"".equals(addressBookSearchResultPersons)&& !"".equals(departmentPersons)&& !"".equals(departmentSearchResultPersons)){
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons+"、"+addressBookSearchResultPersons+"、"+departmentPersons+"、"+ departmentSearchResultPersons);
            }else {
                names.setText(addressBookSearchResultPersons+"、"+departmentPersons+"、"+ departmentSearchResultPersons);
            }
        }
        // When all three other sources are empty, the label shows only the address-book names, or
        // is cleared.
        if("".equals(addressBookSearchResultPersons)&& "".equals(departmentPersons)&& "".equals(departmentSearchResultPersons)){//都为空的情况
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons);
            }else{
                names.setText("");
            }
        }
        if (!"".equals(addressBookSearchResultPersons) && !"".equals(departmentPersons)&& "".equals(departmentSearchResultPersons)) {
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons + "、" + addressBookSearchResultPersons + "、" + departmentPersons);
            }else {
                names.setText(addressBookSearchResultPersons + "、" + departmentPersons);
            }
        }
        if (!"".equals(addressBookSearchResultPersons)  && "".equals(departmentPersons)&& !"".equals(departmentSearchResultPersons)) {
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons + "、" + addressBookSearchResultPersons + "、" + departmentSearchResultPersons);
            }else {
                names.setText(addressBookSearchResultPersons + "、" + departmentSearchResultPersons);
            }
        }
        if (!"".equals(addressBookSearchResultPersons) && "".equals(departmentPersons)&& "".equals(departmentSearchResultPersons)) {
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons + "、" + addressBookSearchResultPersons);
            }else{
                names.setText(addressBookSearchResultPersons);
            }
        }
        if ("".equals(addressBookSearchResultPersons) && !"".equals(departmentPersons)&&"".equals(departmentSearchResultPersons)) {
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons + "、" + departmentPersons);
            }else{
                names.setText(departmentPersons);
            }
        }
        if ("".equals(addressBookSearchResultPersons) && "".equals(departmentPersons)&& !"".equals(departmentSearchResultPersons)) {
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons + "、" + departmentSearchResultPersons);
            }else{
                names.setText(departmentSearchResultPersons);
            }
        }
        if ("".equals(addressBookSearchResultPersons) && !"".equals(departmentPersons) && !"".equals(departmentSearchResultPersons)) {
            if(!"".equals(addressBookPersons)){
                names.setText(addressBookPersons + "、" + departmentPersons + "、" + departmentSearchResultPersons);
            }else{
                names.setText(departmentPersons + "、" + departmentSearchResultPersons);
            }
        }



    }

    private void setNames() {
        // Each name is appended with a leading 、 separator, and the first separator is stripped at
        // 348.
        StringBuffer buffer_names = new StringBuffer();
        // Cleared first so the list reflects only the current checks.
        list_idSelect.clear();

        if (AllList != null && AllList.size() > 0) {
            for (int j = 0; j < AllList.size(); j++) {
                if (AllList.get(j).getIsChecked() == 1) {
                    list_idSelect.add(AllList.get(j));
                    SPUtils.putString(this,"AddressBookList_idSelect",new Gson().toJson(list_idSelect));
                    buffer_names.append("、" + AllList.get(j).getUser_name());

                } else {
                    // Each unchecked user clears the stored names and redraws the label. If any
                    // user is checked, the names are rewritten at 349; if none are, the label
                    // stays free of address-book names and the JSON list is "[]".
                    SPUtils.putString(this,"AddressBookPersons","");
                    initPersons();
                }
            }
            // Written again after the loop so that an empty selection is also saved.
            SPUtils.putString(this,"AddressBookList_idSelect",new Gson().toJson(list_idSelect));
            if (buffer_names.length() > 0) {
                // Drops the leading separator: "、A、B" becomes "A、B".
                sub_buffer_names = buffer_names.substring(1).toString();
                SPUtils.putString(this,"AddressBookPersons",sub_buffer_names);
                initPersons();
            }
        }
    }

    private void http_getData(final int page) {
        // Falls back to 0 when no team_id has been stored.
        int team_id = SPUtils.getInt(this,"team_id",0);

        OkHttpUtils
                .post()
                .url("https://oa.example/api/team_structure/index")
                .addParams("team_id", "" + team_id)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // Logs the exception message, or the fallback error text when the message
                        // is null.
                        LogUtil.e(e.getMessage()==null?getResources().getString(R.string.textContent570):e.getMessage());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent570));


                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        ZuzhiJiaGouBean bean = gson.fromJson(response, ZuzhiJiaGouBean.class);
                        // Only status 1 updates the lists and ends the refresh; any other status
                        // leaves the screen as it was.
                        if (bean.getStatus() == 1) {

                            list_departments = bean.getData().getDepartments();
                            list_users = bean.getData().getUsers();

                            if (list_departments.size() > 0) {
                                // A new department adapter is built on each response, so lv shows
                                // only the latest response's departments instead of adding to
                                // them.
                                adapter = new DepartmentsAdapter(list_departments,mActivity);
                                adapter.setCallback(mActivity);
                                if(isFromGoodsGrantActivity){
                                    adapter.setShowRadioGroup(false);
                                }
                                lv.setAdapter(adapter);

                            }

                            if (list_users.size() > 0) {
                                // Page 1 replaces the loaded users and later pages append, so
                                // after pages 1 and 2, AllList holds both pages' users.
                                if(page==1){
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                //最顶层的人员列表
                                if (adapter2==null) {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results from the department screen started with REQUEST_CODE are
        // handled.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            // selectAll true marks the tapped department checked (1), otherwise unchecked (0), and
            // the list is then redrawn.
            boolean selectAll = data.getBooleanExtra("selectAll", false);
            if (!selectAll) {

                departmentsBean.setDepartment_isChecked(0);
            } else {
                departmentsBean.setDepartment_isChecked(1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:

                // Returning from the search screen runs onResume, which rebuilds the label from
                // the stored name strings.
                ActivitySkipUtil.skipAnotherActivity(this, AddressBookSearchActivity.class);

                break;

            // Confirm only closes the screen; the selection stays in the SPUtils keys written
            // above.
            case R.id.tv_sure:
                finish();
                break;
        }
    }


    @Override
    public void refreshUI(int department_id) {
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }


    }
}
