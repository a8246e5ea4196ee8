/*
 * Shows one department's members and sub-departments fetched from the server, and lets the user
 * tick members under an approver label; the picks persist as a JSON array of user id/name in
 * SharedPreferences under a key chosen by the intent's typeCode. http_getData fills AllList and
 * sets both list adapters, while member taps, select-all and onResume rewrite or reread the stored
 * JSON and then call setNames_setSelected, which rebuilds the names text, marks AllList and
 * recomputes the toggle. Tapping a sub-department opens another instance with the same typeCode,
 * so every instance in the chain shares one stored selection. tv_sure broadcasts "com.finish",
 * which finishes each registered instance, and the back paths return RESULT_OK with a selectAll
 * flag.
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

public class EditDepartmentActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, and the binder in the same
     * package assigns them directly, which is why they are not private.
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
    TextView tvSure;
    /**
     * Comes from departmentsBean or from the isFromMySelf extras and is sent as the department_id
     * request parameter; it stays 0 if neither source supplies it.
     */
    private int department_id;
    private String department_name;
    /**
     * When this is 1, the first successful load marks every member as checked in memory.
     */
    private int department_isChecked;
    private boolean isHave;
    private DepartmentAdapter adapter_users;
    /**
     * Members of this department from the server response, each carrying an isChecked flag of 1 or
     * 0. The row adapter draws this same list, and the toggle label is computed from it.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>(); //所有列表
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList = new ArrayList<>();
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1;
    private ZuzhiJiaGouBean.DataBean.UsersBean bean;
    /**
     * Nothing here changes this from 1, so every load clears AllList and refills it.
     */
    private int page = 1;
    private String json_departmentList_idSelect;
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * When true, the next tap on ll_selectAll adds all members; when false, it removes them.
     * changeTextContent keeps this in step with the label.
     */
    private boolean isSeletAll = true;
    /**
     * Gets one entry per checked member from changeTextContent; only its size is compared against
     * AllList.
     */
    List<Integer> select_list = new ArrayList<>();//选中的人
    private String addressBookList_idSelect;
    private String addressBookPersons;
    private String departmentPersons;
    private ZuzhiJiaGouBean.DataBean.UsersBean zuzhiJiaGou_usersBean;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private int code;
    private boolean isFromAddZhiChengActivity;
    /**
     * Read from the intent with a default of 0, this picks which preferences key holds the
     * selection. Any code outside the handled cases reads an empty string and writes nothing.
     */
    private int typeCode;
    /**
     * Lets anonymous listeners and HTTP callbacks reach the activity, where a bare this would mean
     * the inner object.
     */
    EditDepartmentActivity mActivity = this;
    /**
     * Binding must come before initView, which writes to personType and title. initView must also
     * fill department_id before http_getData sends it. init then registers the finish receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        ButterKnife.bind(this);
        initPageView();
        initView();
        http_getData(page);
        init();
    }

    private void init() {
        // Every instance registers for this action, so one broadcast from tv_sure closes the whole
        // chain of nested department screens at once.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.finish");
        registerReceiver(mReceiver, intentFilter);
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
        // Pairs with the registration in init. Android throws IllegalArgumentException when it is
        // asked to unregister a receiver that is not registered.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void reLoadingData() {
        http_getData(page);
    }
    @Override
    protected void onResume() {
        // A nested instance or the search screen may have changed the stored list while this
        // screen was hidden, so the names and flags are reread every time it returns.
        super.onResume();
        setNames_setSelected();
    }
    private void initView() {
        // At this point AllList is still empty, so only the names text is set. changeTextContent
        // then sees 0 checked out of 0 and shows "取消" until the data arrives. This call works
        // before typeCode is assigned below because the method reads the intent itself.
        setLoadLoadingView();
        setNames_setSelected();
        Intent intent = getIntent();
        typeCode = intent.getIntExtra("typeCode", 0);
        personType.setText("审批人:");
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        Intent intent1 = getIntent();
        // This is non-null when the caller passes the department object. A nested instance passes
        // the id and name as plain extras instead, so there it stays null.
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) intent1.getSerializableExtra("departmentsBean");//取出序列化的对象
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }
        // The id and name passed from a sub-department tap override any values taken from
        // departmentsBean.
        if (getIntent().getBooleanExtra("isFromMySelf", false)) {
            department_id = getIntent().getIntExtra("department_id", 0);
            department_name = getIntent().getStringExtra("department_name");
        }
        title.setText(department_name);
        // Opens a new instance of this activity for the tapped sub-department. It forwards
        // typeCode so the child reads and writes the same stored selection, and it forwards code
        // and isFromAddZhiChengActivity unchanged.
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This cast relies on lvDepartment holding the ZuZhiJiaGouTwoListOneAdapter set in
                // http_getData, whose items are the sub-department beans.
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean departmentsBean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = departmentsBean.getDepartment_id();
                String department_name = departmentsBean.getDepartment_name();
                Intent intent1 = new Intent(mActivity, EditDepartmentActivity.class);
                intent1.putExtra("isFromMySelf", true);
                intent1.putExtra("isFromAddZhiChengActivity", isFromAddZhiChengActivity);
                intent1.putExtra("department_id", department_id);
                intent1.putExtra("department_name", department_name);
                intent1.putExtra("code", code);
                intent1.putExtra("typeCode", typeCode);
                startActivity(intent1);
            }
        });
        // Toggles one member's in-memory flag and mirrors the change into the stored JSON list for
        // the current typeCode.
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BumenBean2.DataBean.UsersBean usersBean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // A flag of 1 means the member is being unchecked, so it is removed from storage;
                // any other value means it is being checked, so it is appended.
                int isChecked = usersBean.getIsChecked();
                if(isChecked==1){
                    usersBean.setIsChecked(0);
                    String isChecked_all_List_json="";
                    switch (typeCode){
                        case 201:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                            break;
                        case 202:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                            break;
                        case 203:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                            break;
                        case 204:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                            break;
                        case 205:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                            break;
                        case 208:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                            break;
                        case 209:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                            break;
                    }
                    // If nothing is stored there is nothing to remove, so only the in-memory flag
                    // changes.
                    if (!TextUtils.isEmpty(isChecked_all_List_json)) {
                        //取出数组
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeans = Arrays.asList(new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList = new ArrayList<>(usersBeans);
                        for (int i = 0; i < usersBeanList.size(); i++) {
                            // Matches are made by user_id rather than by object, because the
                            // stored entries are new ZuzhiJiaGouBean objects decoded from JSON.
                            if (usersBeanList.get(i).getUser_id() == usersBean.getUser_id()) {
                                usersBeanList.remove(i);
                            }
                        }
                        // Writes the reduced list back under the same key it was read from.
                        switch (typeCode){
                            case 201:
                                SPUtils.putString(mActivity, "sign_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 202:
                                SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 203:
                                SPUtils.putString(mActivity, "evection_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 204:
                                SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 205:
                                SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 208:
                                SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 209:
                                SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                        }

                    }
                }else {
                    // Checking appends a new ZuzhiJiaGouBean entry that carries only the user id
                    // and name, which are the only fields setNames_setSelected later reads.
                    usersBean.setIsChecked(1);
                    String isChecked_all_List_json="";
                    switch (typeCode){
                        case 201:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                            break;
                        case 202:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                            break;
                        case 203:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                            break;
                        case 204:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                            break;
                        case 205:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                            break;
                        case 208:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                            break;
                        case 209:
                            isChecked_all_List_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                            break;
                    }
                    if (!TextUtils.isEmpty(isChecked_all_List_json)) {
                        //取出数组
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeans = Arrays.asList(new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList = new ArrayList<>(usersBeans);
                        ZuzhiJiaGouBean.DataBean.UsersBean usersBean_now = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        usersBean_now.setUser_id(usersBean.getUser_id());
                        usersBean_now.setUser_name(usersBean.getUser_name());
                        usersBeanList.add(usersBean_now);
                        switch (typeCode){
                            case 201:
                                SPUtils.putString(mActivity, "sign_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 202:
                                SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 203:
                                SPUtils.putString(mActivity, "evection_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 204:
                                SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 205:
                                SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 208:
                                SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 209:
                                SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                        }
                    }else {
                        // With no stored list yet, the selection starts as a one-element list that
                        // holds just this member.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList = new ArrayList<>();
                        ZuzhiJiaGouBean.DataBean.UsersBean usersBean_now = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        usersBean_now.setUser_id(usersBean.getUser_id());
                        usersBean_now.setUser_name(usersBean.getUser_name());
                        usersBeanList.add(usersBean_now);

                        switch (typeCode){
                            case 201:
                                SPUtils.putString(mActivity, "sign_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 202:
                                SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 203:
                                SPUtils.putString(mActivity, "evection_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 204:
                                SPUtils.putString(mActivity, "baoxiao_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 205:
                                SPUtils.putString(mActivity, "workReport_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 208:
                                SPUtils.putString(mActivity, "cardUnusual_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                            case 209:
                                SPUtils.putString(mActivity, "dismiss_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                break;
                        }

                    }
                }
                // The notify redraws the row from its changed flag. setNames_setSelected then
                // rebuilds the names text and the toggle from the list just written.
                adapter_users.notifyDataSetChanged();
                setNames_setSelected();
            }
        });
    }

    /**
     * Decodes the stored array and joins the user names with "、". For example, [{id 1,"A"},{id
     * 2,"B"}] gives "A、B". It then sets isChecked to 1 on each AllList member whose user_id
     * appears in the array. It only ever sets flags to 1 and never clears them, so unchecking has
     * to clear flags itself.
     */
    private void setNames_setSelected() {
        String isChecked_all_List_json="";
        Intent intent = getIntent();
        // This reads the intent directly instead of the typeCode field, which is why it can run
        // before initView assigns that field.
        int typeCode = intent.getIntExtra("typeCode", 0);

        switch (typeCode){
            case 201:
                isChecked_all_List_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                break;
            case 202:
                isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                break;
            case 203:
                isChecked_all_List_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                break;
            case 204:
                isChecked_all_List_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                break;
            case 205:
                isChecked_all_List_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                break;
            case 208:
                isChecked_all_List_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                break;
            case 209:
                isChecked_all_List_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                break;
        }
        // An empty or absent stored value blanks the names text and skips the marking step,
        // leaving the AllList flags as they are.
        if (!TextUtils.isEmpty(isChecked_all_List_json)) {
            StringBuffer buffer = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeans.length; i++) {
                // A separator is placed before every name except the first, so a single pick shows
                // just that name.
                if (i == 0) {
                    buffer.append(usersBeans[i].getUser_name());
                } else {
                    buffer.append("、" + usersBeans[i].getUser_name());
                }
            }
            names.setText(buffer.toString());
        }else {
            names.setText("");
        }
        if(!TextUtils.isEmpty(isChecked_all_List_json)){
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for(int i=0;i<usersBeans.length;i++){
                for (int j=0;j<AllList.size();j++){
                    if(usersBeans[i].getUser_id()==AllList.get(j).getUser_id()){
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            // The adapter is null until the first successful response, and AllList is empty before
            // then anyway.
            if(adapter_users!=null){
                adapter_users.notifyDataSetChanged();
            }
        }
        changeTextContent();
    }

    /**
     * Counts the checked members and compares the count with the size of AllList. For example,
     * with 3 of 3 checked the label reads "取消" and isSeletAll becomes false; with 2 of 3 checked
     * it reads "全选" and isSeletAll becomes true. An empty AllList counts as all checked, since 0
     * equals 0.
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
     * Posts team_id (from preferences, default 0), department_id, page and a limit of 500. The one
     * response carries both the member list and the sub-department list.
     */
    private void http_getData(final int page) {                     //联系人列表需要把部门id传过去
        int team_id = SPUtils.getInt(this, "team_id", 0);   //所在团队id
        OkHttpUtils
                .post()
                .url("https://oa.example/api/team_structure/index")
                .addParams("team_id", team_id + "")
                .addParams("department_id", department_id + "")
                .addParams("page", page + "")
                .addParams("limit", 500 + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request shows a toast and swaps the page to the error view.
                        ToastUtils.showToast(mActivity, "");
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);
                        // The same JSON is parsed twice: BumenBean2 gives status, msg and users,
                        // and ZuzhiJiaGouTwoSonBumenBean gives the sub-departments.
                        BumenBean2 bumenBean2 = new Gson().fromJson(response, BumenBean2.class);
                        ZuzhiJiaGouTwoSonBumenBean zuzhiJiaGouTwoSonBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        // If data is missing, the sub-department list is set to null rather than
                        // dereferenced.
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> departmentsBeanList = zuzhiJiaGouTwoSonBumenBean.getData() != null ? zuzhiJiaGouTwoSonBumenBean.getData().getDepartments() : null;
                        int status = bumenBean2.getStatus();
                        String msg = bumenBean2.getMsg();
                        // The normal view is shown first; the default branch below replaces it
                        // with the empty view when the status is not 1.
                        setNormalView();
                        switch (status) {
                            case 1:
                                if (departmentsBeanList != null && departmentsBeanList.size() >= 0) {
                                    // Each response gets a new sub-department adapter instead of
                                    // an update to the old one.
                                    ZuZhiJiaGouTwoListOneAdapter departmentAdapter = new ZuZhiJiaGouTwoListOneAdapter(departmentsBeanList, mActivity);
                                    lvDepartment.setAdapter(departmentAdapter);
                                }
                                list_users = bumenBean2.getData().getUsers();              //联系人信息
                                // An empty or missing user list leaves AllList, the member adapter
                                // and the toggle unchanged.
                                if (list_users != null && list_users.size() > 0) {
                                    String isChecked_all_List_json="";
                                    Intent intent = getIntent();
                                    int typeCode = intent.getIntExtra("typeCode", 0);
                                    switch (typeCode){
                                        case 201:
                                            isChecked_all_List_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                                            break;
                                        case 202:
                                            isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                                            break;
                                        case 203:
                                            isChecked_all_List_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                                            break;
                                        case 204:
                                            isChecked_all_List_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                                            break;
                                        case 205:
                                            isChecked_all_List_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                                            break;
                                        case 208:
                                            isChecked_all_List_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                                            break;
                                        case 209:
                                            isChecked_all_List_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                                            break;
                                    }
                                    // Clearing on page 1 stops a reload from appending duplicates
                                    // of the same members.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    // The flags at this point come from the server response only;
                                    // the stored selection is applied later by
                                    // setNames_setSelected.
                                    AllList.addAll(list_users);     //部门网络返回的所有数据

                                    // Sets the label from the server flags alone; on the first
                                    // load this is recomputed again by setNames_setSelected below.
                                    changeTextContent();

                                    // Only the first load creates the adapter and applies the
                                    // department-wide and stored selections. Later loads just
                                    // notify, and the stored picks are reapplied on the next
                                    // onResume.
                                    if (adapter_users == null) {
                                        // A department passed in with isChecked set to 1 gets
                                        // every member flagged in memory and the cancel label
                                        // shown. Nothing is written to preferences here.
                                        if (department_isChecked == 1) {
                                            if (AllList != null && AllList.size() > 0) {
                                                for (int i = 0; i < AllList.size(); i++) {
                                                    AllList.get(i).setIsChecked(1);
                                                }
                                            }
                                            tvSelectAll.setText("取消");
                                        }
                                        // Adds the stored picks to the flags and recomputes the
                                        // toggle. This runs before the adapter exists, so the
                                        // first draw already shows them.
                                        setNames_setSelected();
                                        // The adapter is handed AllList itself, so later changes
                                        // to its flags appear after notifyDataSetChanged.
                                        adapter_users = new DepartmentAdapter(AllList, mActivity);
                                        lvBumen.setAdapter(adapter_users);
                                    } else {
                                        adapter_users.notifyDataSetChanged();
                                    }

                                }
                                break;
                            default:
                                setLoadEmptyView();
                                ToastUtils.showToast(mActivity, msg);
                                break;
                        }
                    }
                });
    }


    /**
     * The binder routes iv_back, rl_search, ll_selectAll and tv_sure here, and the view id picks
     * the branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result has to be set before finish so that it reaches the caller.
                isCheckAll();
                finish();
                break;
            case R.id.rl_search:
                // The search screen receives departmentsBean, which is null when this instance was
                // opened from a sub-department tap.
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
            case R.id.ll_selectAll:
                //全选
                if (AllList != null && AllList.size() > 0) {
                    if (isSeletAll) {
                        String isChecked_all_List_json="";
                        Intent intent1 = getIntent();
                        int typeCode = intent1.getIntExtra("typeCode", 0);
                        switch (typeCode) {
                            case 201:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                                break;
                            case 202:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                                break;
                            case 203:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                                break;
                            case 204:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                                break;
                            case 205:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                                break;
                            case 208:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                                break;
                            case 209:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                                break;
                        }
                        // With nothing stored yet, the new list is every member of AllList,
                        // written as id/name pairs.
                        if (TextUtils.isEmpty(isChecked_all_List_json)) {
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeanList = new ArrayList<>();
                            for (int i = 0; i < AllList.size(); i++) {
                                ZuzhiJiaGouBean.DataBean.UsersBean usersBean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                usersBean.setUser_id(AllList.get(i).getUser_id());
                                usersBean.setUser_name(AllList.get(i).getUser_name());
                                usersBeanList.add(usersBean);
                            }
                            switch (typeCode) {
                                case 201:
                                    SPUtils.putString(this, "sign_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                    break;
                                case 202:
                                    SPUtils.putString(this, "isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                    break;
                                case 203:
                                    SPUtils.putString(this, "evection_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                    break;
                                case 204:
                                    SPUtils.putString(this, "baoxiao_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                    break;
                                case 205:
                                    SPUtils.putString(this, "workReport_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                    break;
                                case 208:
                                    SPUtils.putString(this, "cardUnusual_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                    break;
                                case 209:
                                    SPUtils.putString(this, "dismiss_isChecked_all_List_json", new Gson().toJson(usersBeanList));
                                    break;
                            }
                            setNames_setSelected();
                        } else {
                            //取出数组
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeans = Arrays.asList(new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                            isCheckedList1 = new ArrayList<>(usersBeans);
                            for (int i = 0; i < AllList.size(); i++) {
                                if (AllList.get(i).getIsChecked() == 0) {
                                    ZuzhiJiaGouBean.DataBean.UsersBean usersBean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                    usersBean.setUser_id(AllList.get(i).getUser_id());
                                    usersBean.setUser_name(AllList.get(i).getUser_name());
                                    isCheckedList1.add(usersBean);
                                }
                            }
                            switch (typeCode) {
                                case 201:
                                    SPUtils.putString(this, "sign_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 202:
                                    SPUtils.putString(this, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 203:
                                    SPUtils.putString(this, "evection_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 204:
                                    SPUtils.putString(this, "baoxiao_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 205:
                                    SPUtils.putString(this, "workReport_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 208:
                                    SPUtils.putString(this, "cardUnusual_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 209:
                                    SPUtils.putString(this, "dismiss_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                            }
                            setNames_setSelected();
                        }
                        // These lines run after setNames_setSelected, so they overwrite the label
                        // and flag that its changeTextContent computed from the not-yet-updated
                        // list.
                        isSeletAll = false;
                        tvSelectAll.setText("取消");
                        //全部设为选中
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(1);
                        }


                    } else {
                        //取消全选(变未选中)
                        String isChecked_all_List_json="";
                        Intent intent1 = getIntent();
                        int typeCode = intent1.getIntExtra("typeCode", 0);
                        switch (typeCode){
                            case 201:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "sign_isChecked_all_List_json", "");
                                break;
                            case 202:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                                break;
                            case 203:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "evection_isChecked_all_List_json", "");
                                break;
                            case 204:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "baoxiao_isChecked_all_List_json", "");
                                break;
                            case 205:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "workReport_isChecked_all_List_json", "");
                                break;
                            case 208:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "cardUnusual_isChecked_all_List_json", "");
                                break;
                            case 209:
                                isChecked_all_List_json = SPUtils.getString(mActivity, "dismiss_isChecked_all_List_json", "");
                                break;
                        }
                        if (!TextUtils.isEmpty(isChecked_all_List_json)) {
                            //取出数组
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> usersBeans = Arrays.asList(new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class));
                            isCheckedList1 = new ArrayList<>(usersBeans);
                            //从已选列表中移除本部门的人员
                            for (int i = 0; i < AllList.size(); i++) {
                                for (int j = 0; j < isCheckedList1.size(); j++) {
                                    if (AllList.get(i).getUser_id() == isCheckedList1.get(j).getUser_id()) {
                                        isCheckedList1.remove(j);
                                    }
                                }
                            }
                            switch (typeCode){
                                case 201:
                                    SPUtils.putString(this, "sign_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 202:
                                    SPUtils.putString(this, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 203:
                                    SPUtils.putString(this, "evection_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 204:
                                    SPUtils.putString(this, "baoxiao_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 205:
                                    SPUtils.putString(this, "workReport_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 208:
                                    SPUtils.putString(this, "cardUnusual_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                                case 209:
                                    SPUtils.putString(this, "dismiss_isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                                    break;
                            }
                            // setNames_setSelected cannot clear flags, so the loop below is what
                            // unchecks every row. When nothing was stored, no write happens, but
                            // the flags are still cleared.
                            setNames_setSelected();
                        }
                        //设置全选的name
                        isSeletAll = true;
                        tvSelectAll.setText("全选");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(0);
                        }
                    }
                    // Runs after either branch, so every row redraws from its new flag.
                    adapter_users.notifyDataSetChanged();
                }
                break;
            case R.id.tv_sure:
                // Every registered instance finishes, this one included. The selection is already
                // in preferences, so nothing else is passed along.
                sendBroadcast(new Intent("com.finish"));

                break;
        }
    }

    /*
        全部人员都选中时，返回的 selectAll 为 true
     */
    private void isCheckAll() {
        // An empty AllList leaves this true, so the caller is told that all members are selected.
        boolean isChecked_All = true;
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {
                    isChecked_All = false;
                    break;
                }
            }
        }
        // Always returns RESULT_OK. The caller tells the cases apart only through the selectAll
        // extra.
        setResult(RESULT_OK, new Intent().putExtra("selectAll", isChecked_All));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling back on ACTION_DOWN and returning true consumes the key, so the result is set
        // exactly as on iv_back and the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isCheckAll();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
