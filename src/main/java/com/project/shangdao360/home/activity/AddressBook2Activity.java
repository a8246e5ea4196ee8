/*
 * Shows a team's organisation as two lists, departments and users, and lets the user tick users to
 * build a joined list of names. onCreate binds the views, requests page 1 of the team structure,
 * and then sets up listeners. Pull-down reloads page 1, while pull-up asks for the next page and
 * appends its users to AllList. Ticking a user flips its isChecked flag, and setNames rebuilds the
 * selection and saves the names and a JSON list in SPUtils. initPersons joins those saved names
 * with the DepartmentPersons and search-result keys into the names label. Tapping a department
 * opens Department2Activity, whose selectAll result sets that department's check flag.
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

public class AddressBook2Activity extends BaseActivity implements DepartmentsAdapter.Callback{

    LinearLayout ivBack;
    NoScrollListview lv;
    NoScrollListview lv2;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    /**
     * Each successful response replaces both lists.
     */
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    // 全部人员
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList = new ArrayList<>();
    private DepartmentsAdapter adapter;
    private LeaderAdapter adapter2;
    private String user_name;
    private int department_id;
    /**
     * Request code that matches Department2Activity's result in onActivityResult.
     */
    private int REQUEST_CODE=100;
    /**
     * Holds the department row tapped last; onActivityResult sets its check flag, so it must be
     * assigned before a result arrives.
     */
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    /**
     * Holds the current page; 1 means a fresh load that replaces AllList.
     */
    private int page = 1;
    /**
     * setNames rebuilds this list from the checked users in AllList.
     */
    List<ZuzhiJiaGouBean.DataBean.UsersBean> list_idSelect = new ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean>();
    private String sub_buffer_names;
    /**
     * Read from the launching Intent in initView; when true, department rows show a radio group.
     */
    private boolean isFromGoodsGrantActivity;
    /**
     * An explicit reference for the anonymous listeners and callbacks, where this would name the
     * inner class.
     */
    AddressBook2Activity mActivity=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);

        ButterKnife.bind(this);

        // The request is sent before initView runs; its result arrives through the StringCallback
        // in http_getData.
        http_getData(page);

        initView();
    }

    private void initView() {
        isFromGoodsGrantActivity = getIntent().getBooleanExtra("isFromGoodsGrantActivity",false);
        personType.setText(SPUtils.getString(this,"personType",""));
        // Clears the stored selection names so the screen starts with nobody picked; the two
        // search-result keys are not cleared here.
        SPUtils.putString(this,"AddressBookPersons","");
        SPUtils.putString(this,"DepartmentPersons","");
        SPUtils.putString(this,"DepartmentList_idSelect","");

        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes onResponse clear AllList before adding the reloaded users.
                page = 1;
                //清空所有选中的人员
                SPUtils.putString(mActivity,"AddressBookPersons","");
                // Redraws the label right after AddressBookPersons is cleared.
                initPersons();
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is not rolled back when a request returns no users; a failed request steps
                // it back.
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Kept in a field so onActivityResult can update this department once
                // Department2Activity returns.
                departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(i);
                Intent intent = new Intent(mActivity, Department2Activity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                startActivityForResult(intent,REQUEST_CODE);

            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(i);
                // Flips isChecked between 1 and 0; any value other than 1 counts as unchecked and
                // becomes 1.
                if (usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);
                } else {
                    usersBean.setIsChecked(1);
                }
                // The row is redrawn and then setNames rebuilds the saved selection from every
                // flag in AllList.
                adapter2.notifyDataSetChanged();
                setNames();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the label whenever the screen comes back, picking up any change to the stored
        // selection keys.
        initPersons();
    }

    /**
     * Joins the four stored name strings with 、 in a fixed order: address book, address-book
     * search, department, then department search, skipping any that are empty. The eight if blocks
     * cover the eight empty or non-empty combinations of the last three strings, so exactly one
     * block runs on each call.
     */
    private void initPersons() {
        String AddressBookPersons = SPUtils.getString(this, "AddressBookPersons", "");
        String AddressBookSearchResultPersons = SPUtils.getString(this, "AddressBookSearchResultPersons", "");
        String DepartmentPersons = SPUtils.getString(this, "DepartmentPersons", "");
        String DepartmentSearchResultPersons = SPUtils.getString(this, "DepartmentSearchResultPersons", "");
        if(!"".equals(AddressBookSearchResultPersons)&&!"".equals(DepartmentPersons)&&!"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
               // Example: with all four strings set to A, B, C and D, the label reads A、B、C、D.
               names.setText(AddressBookPersons+"、"+AddressBookSearchResultPersons+"、"+DepartmentPersons+"、"+DepartmentSearchResultPersons);
            }else {
                names.setText(AddressBookSearchResultPersons+"、"+DepartmentPersons+"、"+DepartmentSearchResultPersons);
            }
        }
        // When the last three strings are all empty, the label shows AddressBookPersons alone, or
        // nothing at all.
        if("".equals(AddressBookSearchResultPersons)&&"".equals(DepartmentPersons)&&"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
                names.setText(AddressBookPersons);
            }else {
                names.setText("");
            }
        }
        if(!"".equals(AddressBookSearchResultPersons)&&!"".equals(DepartmentPersons)&&"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
                names.setText(AddressBookPersons+"、"+AddressBookSearchResultPersons+"、"+DepartmentPersons);
            }else {
                names.setText(AddressBookSearchResultPersons+"、"+DepartmentPersons);
            }
        }
        if(!"".equals(AddressBookSearchResultPersons)&&"".equals(DepartmentPersons)&&!"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
                names.setText(AddressBookPersons+"、"+AddressBookSearchResultPersons+"、"+DepartmentSearchResultPersons);
            }else {
                names.setText(AddressBookSearchResultPersons+"、"+DepartmentSearchResultPersons);
            }
        }
        if(!"".equals(AddressBookSearchResultPersons)&&"".equals(DepartmentPersons)&&"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
                names.setText(AddressBookPersons+"、"+AddressBookSearchResultPersons);
            }else {
                names.setText(AddressBookSearchResultPersons);
            }
        }
        if("".equals(AddressBookSearchResultPersons)&&!"".equals(DepartmentPersons)&&"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
                names.setText(AddressBookPersons+"、"+DepartmentPersons);
            }else {
                names.setText(DepartmentPersons);
            }
        }
        if("".equals(AddressBookSearchResultPersons)&&"".equals(DepartmentPersons)&&!"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
                names.setText(AddressBookPersons+"、"+DepartmentSearchResultPersons);
            }else {
                names.setText(DepartmentSearchResultPersons);
            }
        }
        if("".equals(AddressBookSearchResultPersons)&&!"".equals(DepartmentPersons)&&!"".equals(DepartmentSearchResultPersons)){
            if(!"".equals(AddressBookPersons)){
                names.setText(AddressBookPersons+"、"+DepartmentPersons+"、"+DepartmentSearchResultPersons);
            }else {
                names.setText(DepartmentPersons+"、"+DepartmentSearchResultPersons);
            }
        }

    }

    /**
     * Rebuilds list_idSelect and the joined names from the isChecked flags in AllList, then saves
     * both to SPUtils and refreshes the label. If AllList is empty, nothing is written.
     */
    private void setNames() {
        StringBuffer names = new StringBuffer();
        // Cleared first so that unticked users drop out of the selection.
        list_idSelect.clear();
        if (AllList != null && AllList.size() > 0) {
            for (int z = 0; z < AllList.size(); z++) {
                if (AllList.get(z).getIsChecked() == 1) {
                    list_idSelect.add(AllList.get(z));
                    names.append("、" + AllList.get(z).getUser_name());
                } else {
                    // Each unchecked user clears AddressBookPersons and redraws the label; if any
                    // user is still checked, the block after the loop writes the new names back.
                    SPUtils.putString(this,"AddressBookPersons","");
                   initPersons();
                }
            }
            // Written after the loop, so it holds every checked user, or an empty list when
            // nothing is checked.
            SPUtils.putString(this, "AddressBookList_idSelect", new Gson().toJson(list_idSelect));

            // Every name was appended with a leading 、, so substring(1) drops only the first one.
            // For example, with A and C checked, 、A、C becomes A、C. When nothing is checked,
            // nothing is written here, because the loop has already cleared AddressBookPersons.
            if (names.length() > 0) {
                sub_buffer_names = names.substring(1).toString();
                SPUtils.putString(this,"AddressBookPersons",sub_buffer_names);
                initPersons();
            }
        }

    }

    /**
     * Posts team_id, read from SPUtils with 0 when absent, and the page number. The parameter
     * shadows the field, so the callbacks see the page this request asked for even if the field
     * has moved on.
     */
    private void http_getData(final int page) {
        int teamId = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.teamoffice.example/api/team_structure/index")
                .addParams("team_id", "" + teamId)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Falls back to the localized error text when the exception carries no
                        // message.
                        LogUtil.e(e.getMessage() == null ? getResources().getString(R.string.textContent570) : e.getMessage());
                        ToastUtils.showToast(mActivity,getResources().getString(R.string.textContent570));
                        // Steps the field back only while no later request has changed it. For
                        // example, a failed page 3 leaves page at 2, so the next pull-up asks for
                        // 3 again; page 1 is never stepped back.
                        if (page > 1 && AddressBook2Activity.this.page == page) {
                            AddressBook2Activity.this.page = page - 1;
                        }
                        // Called on both the error and the response path so the pull indicator
                        // stops either way.
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        ZuzhiJiaGouBean zuzhiJiaGouBean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                        // Only status 1 is handled. On any other status the lists stay as they are.
                        if (zuzhiJiaGouBean.getStatus() == 1) {
                            // Departments are replaced rather than paged. A new DepartmentsAdapter
                            // is set only when the response has departments, so an empty list
                            // leaves the earlier adapter showing.
                            list_departments = zuzhiJiaGouBean.getData().getDepartments();
                            list_users = zuzhiJiaGouBean.getData().getUsers();

                            if (list_departments.size() > 0) {
                                adapter = new DepartmentsAdapter(list_departments, mActivity);
                                adapter.setCallback(mActivity);
                                if(isFromGoodsGrantActivity){
                                    adapter.setShowRadioGroup(true);
                                }
                                lv.setAdapter(adapter);
                            }

                            // Users build up across pages in AllList; a page with no users changes
                            // nothing.
                            if (list_users.size() > 0) {
                                // A page 1 response replaces the list, which stops a pull-down
                                // reload from duplicating users.
                                if (page == 1)
                                    AllList.clear();
                                AllList.addAll(list_users);
                                // adapter2 is created once over AllList itself, so later pages
                                // only need notifyDataSetChanged.
                                if (adapter2 == null) {
                                    adapter2 = new LeaderAdapter(AllList, mActivity);
                                    lv2.setAdapter(adapter2);
                                } else
                                    adapter2.notifyDataSetChanged();
                            }
                        }
                        pullRefresh.onRefreshComplete();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when the result is RESULT_OK, so a cancelled Department2Activity
        // leaves the department's flag unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            boolean selectAll = data.getBooleanExtra("selectAll", false);
            if(!selectAll){
                departmentsBean.setDepartment_isChecked(0);
            }else {
                departmentsBean.setDepartment_isChecked(1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached through the listeners that the view binder attaches to iv_back and rl_search.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                ActivitySkipUtil.skipAnotherActivity(this,AddressBookSearchActivity.class);
                break;
        }
    }

    @Override
    public void refreshUI(int department_id) {
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }
}
