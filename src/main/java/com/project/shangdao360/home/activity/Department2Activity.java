/*
 * Shows the members of one department as a paged, checkable list and keeps the chosen names in
 * shared preferences. onCreate reads the department passed in the intent and loads page 1.
 * http_getData posts to the structure endpoint and appends each page's users to AllList, which the
 * adapter displays. Taps on a row, on select-all or on the refresh gestures change isChecked on
 * AllList entries. setNames then writes the selection under "DepartmentPersons" and
 * "DepartmentList_idSelect", and initPersons rebuilds the names label from that and three other
 * stored strings. Leaving by the back button or back key reports through setResult whether every
 * loaded user is checked.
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
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Fields without modifiers are assigned by the generated view binder during ButterKnife.bind in
 * onCreate.
 */
public class Department2Activity extends BaseActivity {


    LinearLayout ivBack;
    NoScrollListview lvBumen;
    TextView title;
    RelativeLayout rlSearch;
    TextView personType;
    TextView names;
    PullToRefreshScrollView pullRefresh;
    TextView tvSelectAll;
    LinearLayout llSelectAll;
    private List<BumenBean2.DataBean.UsersBean> list_users;

    private DepartmentAdapter adapter_users;
    /**
     * Copied from the intent's department; department_id goes into every request, and
     * department_isChecked set to 1 makes the first loaded page start fully selected.
     */
    private int department_id;
    private int department_isChecked;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;

    //定义全局的一个集合
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    /**
     * Next page to request; raised by pull-up and lowered again by onError if that request fails.
     */
    private int page = 1;

    /**
     * Rebuilt by setNames from the checked users and stored as JSON so a later visit can restore
     * the selection.
     */
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<BumenBean2.DataBean.UsersBean>();

    /**
     * True means the next select-all tap checks everyone, false means it unchecks everyone; the
     * button text is kept in step ("全选" versus "取消").
     */
    private boolean isSeletAll = true;
    /**
     * Only its size is used, to compare the number of checked users with the number loaded.
     */
    List<Integer> select_list = new ArrayList<>();
    /**
     * Kept so the anonymous callbacks can pass the activity as a Context.
     */
    Department2Activity mActivity = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);

        initPageView();
        initView();

        http_getData(page);
    }

    /**
     * Retry hook from BaseActivity; refetches whatever page is current rather than starting again
     * at 1.
     */
    @Override
    public void reLoadingData() {
        http_getData(page);
    }

    /**
     * Requires a serialized "departmentsBean" extra in the starting intent; without it the getters
     * below fail on null.
     */
    private void initView() {

        setLoadLoadingView();

        personType.setText(SPUtils.getString(this,"personType",""));
        Intent intent = getIntent();
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) intent.getSerializableExtra("departmentsBean");

        department_id = departmentsBean.getDepartment_id();
        department_isChecked = departmentsBean.getDepartment_isChecked();
        String department_name = departmentsBean.getDepartment_name();



        title.setText(department_name);

        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is taken from the adapter, which wraps AllList, so toggling it changes
                // the same object that setNames and changeTextContent read.
                BumenBean2.DataBean.UsersBean usersBean = (BumenBean2.DataBean.UsersBean) adapterView.getAdapter().getItem(i);
                if (usersBean.getIsChecked() == 1) {
                    usersBean.setIsChecked(0);

                } else {
                    usersBean.setIsChecked(1);

                }

                adapter_users.notifyDataSetChanged();
                setNames();
                changeTextContent();

            }
        });

        PullToRefreshUtil.initIndicator_scrollview(pullRefresh);

        // Pull down restarts at page 1 and clears the stored department names first, so the label
        // drops this department's names until the reload and a later selection write them back.
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                SPUtils.putString(mActivity,"DepartmentPersons","");
                initPersons();
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // Pull up asks for the next page; the results are appended to AllList in
                // onResponse.
                page = page + 1;
                http_getData(page);
            }
        });


    }

    /**
     * Syncs the select-all button with the list. With 3 users all checked, select_list has 3
     * entries and the button reads "取消"; with 2 of 3 checked it reads "全选". An empty AllList also
     * counts as all checked, because 0 equals 0.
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

    /**
     * The names label is rebuilt on each resume so preference values stored while this screen was
     * in the background are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPersons();
    }

    /**
     * Builds the names label from four stored strings, joined with "、" and skipping empty ones;
     * "AddressBookPersons" always comes first when present. The seven blocks below cover every
     * combination of the last three strings being empty or not, so exactly one runs. Example:
     * address book "A", search "", department "B", department search "" gives "A、B".
     */
    private void initPersons() {
        String addressBookPersons = SPUtils.getString(this,"AddressBookPersons","");
        String searchPersons = SPUtils.getString(this,"AddressBookSearchResultPersons","");
        String departmentPersons = SPUtils.getString(this,"DepartmentPersons","");
        String departmentSearchPersons = SPUtils.getString(this,"DepartmentSearchResultPersons","");

        if (!"".equals(searchPersons)&&!"".equals(departmentPersons)&&!"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons+"、"+departmentPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(searchPersons+"、"+departmentPersons+"、"+departmentSearchPersons);
            }
        }


        // All three empty leaves only the address-book names, or an empty label.
        if ("".equals(searchPersons)&&"".equals(departmentPersons)&&"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons);
            } else {
                names.setText("");
            }
        }

        if (!"".equals(searchPersons)&&!"".equals(departmentPersons)&&"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons+"、"+departmentPersons);
            } else {
                names.setText(searchPersons+"、"+departmentPersons);
            }
        }

        if (!"".equals(searchPersons)&&"".equals(departmentPersons)&&!"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(searchPersons+"、"+departmentSearchPersons);
            }
        }

        if (!"".equals(searchPersons)&&"".equals(departmentPersons)&&"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+searchPersons);
            } else {
                names.setText(searchPersons);
            }
        }

        if ("".equals(searchPersons)&&!"".equals(departmentPersons)&&"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+departmentPersons);
            } else {
                names.setText(departmentPersons);
            }
        }

        if ("".equals(searchPersons)&&"".equals(departmentPersons)&&!"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(departmentSearchPersons);
            }
        }

        if ("".equals(searchPersons)&&!"".equals(departmentPersons)&&!"".equals(departmentSearchPersons)) {
            if (!"".equals(addressBookPersons)) {
                names.setText(addressBookPersons+"、"+departmentPersons+"、"+departmentSearchPersons);
            } else {
                names.setText(departmentPersons+"、"+departmentSearchPersons);
            }
        }



    }
    /**
     * Collects the checked users into list_idSelect and their names into a string stored as
     * "DepartmentPersons". Each name is prefixed with "、" and the leading one is cut off
     * afterwards: checked "X" and "Y" give "、X、Y", stored as "X、Y". Each unchecked user clears the
     * stored names first, so if nothing is checked the key ends up empty. An empty AllList leaves
     * every stored value unchanged.
     */
    private void setNames() {
        StringBuffer stb = new StringBuffer();
        list_idSelect.clear();
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 1) {
                    list_idSelect.add(AllList.get(i));

                    stb.append( "、" + AllList.get(i).getUser_name());
                }else {
                    SPUtils.putString(this,"DepartmentPersons","");
                    initPersons();
                }
            }
            // The selection is stored as JSON even when it is empty, so clearing everything also
            // clears what a later visit restores.
            SPUtils.putString(this,"DepartmentList_idSelect",new Gson().toJson(list_idSelect));
            if (stb.length() > 0) {
                SPUtils.putString(this,"DepartmentPersons",stb.substring(1).toString());
                initPersons();
            }
        }
    }

    /**
     * 联系人
     */
    private void http_getData(final int page) {
        // team_id defaults to 0 when nothing is stored; each page asks for at most 200 users.
        int team_id = SPUtils.getInt(this, "team_id",0);
        OkHttpUtils.post().url("https://oa.example/api/team_structure/index")
                .addParams("team_id", team_id+"")
                .addParams("department_id", department_id + "")
                .addParams("page", page + "")
                .addParams("limit", 200 + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(mActivity, "");
                        setLoadErrorView();
                        // The page number is rolled back only if no newer pull has already moved
                        // it, so a failed page 3 resets it to 2 and the next pull-up retries page
                        // 3.
                        if (page > 1 && Department2Activity.this.page == page) {
                            Department2Activity.this.page = page - 1;
                        }
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);

                        // The same response is parsed once as the user list; status and msg come
                        // from this parse.
                        BumenBean2 bumenBean2 = new Gson().fromJson(response, BumenBean2.class);


                        //根据id查询下级部门的jaeson
                        ZuzhiJiaGouTwoSonBumenBean ZuzhiJiaGouTwoSonBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> child_departmentsBeans = ZuzhiJiaGouTwoSonBumenBean.getData() == null ? null : ZuzhiJiaGouTwoSonBumenBean.getData().getDepartments();


                        int status = bumenBean2.getStatus();
                        String msg = bumenBean2.getMsg();

                        if (status == 1) {
                            list_users = bumenBean2.getData().getUsers();
                            // An empty users list changes neither the view state nor AllList; only
                            // the refresh indicator is reset below.
                            if (list_users.size() > 0) {

                                setNormalView();

                                // Page 1 replaces the accumulated list, later pages append to it.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);

                                changeTextContent();

                                // The initial selection is applied only when the adapter is first
                                // created: all users if the department arrived checked, plus any
                                // user whose user_id is in the stored "DepartmentList_idSelect".
                                // Users from later pages keep the checked state the server sent.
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
                                    String array = SPUtils.getString(mActivity,"DepartmentList_idSelect","");
                                    if (!"".equals(array)) {
                                        List<BumenBean2.DataBean.UsersBean> imageurllist = Arrays.asList(new Gson().fromJson(array, BumenBean2.DataBean.UsersBean[].class));
                                        for (int i = 0; i < AllList.size();i++) {
                                            for (int j = 0 ; j < imageurllist.size();j++) {
                                                if (AllList.get(i).getUser_id() == imageurllist.get(j).getUser_id()) {
                                                    AllList.get(i).setIsChecked(1);
                                                }
                                            }
                                        }
                                    }
                                    adapter_users = new DepartmentAdapter(AllList, mActivity);
                                    lvBumen.setAdapter(adapter_users);
                                } else {
                                    // The adapter already holds AllList, so a notify is enough to
                                    // show appended or replaced rows.
                                    adapter_users.notifyDataSetChanged();
                                }

                            }

                        }else {
                            setLoadEmptyView();
                            ToastUtils.showToast(mActivity, msg);

                        }

                        // Called on both success and failure paths so the pull indicator never
                        // stays spinning.
                        pullRefresh.onRefreshComplete();

                    }
                });
    }


    /**
     * Receives clicks from the three views wired by the view binder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                isCheckAll();
                finish();
                break;

            // Flips every loaded user to checked or unchecked according to isSeletAll, then
            // refreshes the list and rewrites the stored selection through setNames.
            case R.id.ll_selectAll:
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

                if (adapter_users != null) {
                    adapter_users.notifyDataSetChanged();
                }
                setNames();

                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                // The search screen gets the same department object this screen was started with.
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reports "selectAll" true when no loaded user is unchecked; an empty list also reports true.
     * Result is always RESULT_OK, so the caller can update the department's checkbox.
     */
    private void isCheckAll() {
        boolean finish = true;
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {
                    finish = false;
                    break;
                }
            }
        }


        Intent intent = new Intent().putExtra("selectAll", finish);
        setResult(RESULT_OK, intent);
    }

    /**
     * The hardware back key takes the same path as the on-screen back button, so the result is set
     * before finishing; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isCheckAll();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
