/*
 * Lists one department of an organisation tree for picking people: it posts the department id,
 * page and ea_type_code to a server, shows the returned child departments and users, and lets the
 * user toggle users one by one or all at once. The picked users are kept as a JSON array under the
 * shared-preference key isChecked_all_List_json, which every instance of this screen reads and
 * writes, so a selection survives moving into sub-departments. Tapping a child department opens a
 * new instance with the same role extras; confirming broadcasts com.finish, which each registered
 * instance answers by finishing. Leaving reports through setResult whether all listed users are
 * selected.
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

public class NewEaDepartmentActivity extends BaseActivity {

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
    /**
     * Accumulates loaded users and is the backing list of adapter_users; each item's isChecked
     * flag (1 selected, 0 not) is this screen's view of the selection.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    TextView tvSure;
    /**
     * Passed to http_getData, where page 1 clears AllList before the new users are added.
     */
    private int page = 1;
    private int department_id;
    private String department_name;
    private DepartmentAdapter adapter_users;
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private boolean isFromAddProcedureActivity, isFromWorkIssueActivity;
    private String certifierPerson, dimissonPerson;
    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * True means the select-all control will select everyone, false means it will clear;
     * changeTextContent and the select-all branch keep it in step with the label.
     */
    private boolean isSeletAll = true;
    /**
     * Scratch list refilled by changeTextContent; only its size is used.
     */
    List<Integer> select_list = new ArrayList<>();
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1;
    private int ea_type_code;   //ea的类型码
    private int department_isChecked;//部门的选中状态
    private ZuzhiJiaGouBean.DataBean.UsersBean bean;
    /**
     * Alias for this, used inside anonymous listeners and callbacks where this would refer to the
     * inner object.
     */
    NewEaDepartmentActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        // Binding must follow setContentView so the ids exist; initView then relies on the bound
        // views.
        ButterKnife.bind(this);
        initPageView();
        initView();
        init();
        // The first request uses page 1; its callback fills AllList and creates the user adapter.
        http_getData(page);//请求获取网络的数据
    }

    /**
     * Registered in init for the com.finish action that the confirm button sends, so confirming
     * closes this screen and every other registered instance stacked under it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.finish");
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, which onCreate always performs.
        unregisterReceiver(mReceiver);
    }


    @Override
    public void reLoadingData() {
        // Repeats the same request with the current page and department.
        http_getData(page);//请求获取网络的数据
    }

    private void initView() {
        setLoadLoadingView();
        // Runs before any users are loaded, so AllList is empty; if a selection is already stored,
        // changeTextContent sees 0 of 0 checked and shows the cancel label until data arrives.
        setNames_setSelected();
        personType.setText("审批人:");
        ea_type_code = getIntent().getIntExtra("ea_type_code", 0); //ea的类型码
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        // The label checks run in order and each later match overwrites the text; a launch with
        // both certifierPerson and isFromWorkIssueActivity shows the isFromWorkIssueActivity
        // label.
        if ("certifierPerson".equals(certifierPerson)) {
            personType.setText("证明人:");
        }
        dimissonPerson = getIntent().getStringExtra("dimissonPerson");
        if ("dimissonPerson".equals(dimissonPerson)) {
            personType.setText("离职人:");
        }
        //是否来自添加流程
        isFromAddProcedureActivity = getIntent().getBooleanExtra("isFromAddProcedureActivity", false);
        if (isFromAddProcedureActivity) {
            personType.setText("工作人:");
        }
        isFromWorkIssueActivity = getIntent().getBooleanExtra("isFromWorkIssueActivity", false);
        if (isFromWorkIssueActivity) {
            personType.setText("接收人:");
        }

        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        // The department comes from a serialized departmentsBean when present; the isFromMySelf
        // extras, set when this screen opens itself for a child, are read afterwards and so take
        // precedence. With neither, department_id stays 0 and the title gets a null name.
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }
        boolean sonDepartment = getIntent().getBooleanExtra("isFromMySelf", false);
        if (sonDepartment) {
            department_id = getIntent().getIntExtra("department_id", 0);
            department_name = getIntent().getStringExtra("department_name");
        }
        title.setText(department_name);
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped child department in a new instance, forwarding the role extras
                // so the label and ea_type_code stay the same.
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean departmentsBean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = departmentsBean.getDepartment_id();
                String department_name = departmentsBean.getDepartment_name();
                Intent intent = new Intent(mActivity, NewEaDepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("isFromAddProcedureActivity", isFromAddProcedureActivity);
                intent.putExtra("certifierPerson", certifierPerson);
                intent.putExtra("dimissonPerson", dimissonPerson);
                intent.putExtra("isFromWorkIssueActivity", isFromWorkIssueActivity);
                intent.putExtra("ea_type_code", ea_type_code);
                startActivity(intent);
            }
        });
        //选中需要发送给谁
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles one user and mirrors the change in the stored JSON: deselecting removes
                // entries with that user_id, selecting appends an entry with id and name, starting
                // a new array when nothing is stored.
                BumenBean2.DataBean.UsersBean bean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                if (bean.getIsChecked() == 1) {   //取消选中的状态
                    bean.setIsChecked(0);
                    String isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                    if (!TextUtils.isEmpty(isChecked_all_List_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(usersBeans);
                        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList
                        // before elements are removed.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> myList = new ArrayList<>(list);
                        for (int i = 0; i < myList.size(); i++) {
                            if (myList.get(i).getUser_id() == bean.getUser_id()) {
                                myList.remove(i);
                            }
                        }
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(myList));
                    }
                } else { //选中的状态
                    bean.setIsChecked(1);
                    String isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                    if (!TextUtils.isEmpty(isChecked_all_List_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(usersBeans);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> myList = new ArrayList<>(list);
                        // Only id and name are stored; other user fields are not kept in
                        // preferences.
                        ZuzhiJiaGouBean.DataBean.UsersBean selectedUser = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        selectedUser.setUser_id(bean.getUser_id());
                        selectedUser.setUser_name(bean.getUser_name());
                        myList.add(selectedUser);
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(myList));
                    } else {
                        // With nothing stored yet, the list starts with just this user.
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> myList = new ArrayList<>();
                        ZuzhiJiaGouBean.DataBean.UsersBean selectedUser = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        selectedUser.setUser_id(bean.getUser_id());
                        selectedUser.setUser_name(bean.getUser_name());
                        myList.add(selectedUser);
                        SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(myList));
                    }
                }
                // After the toggle the list redraws, the select-all label is recomputed and the
                // names line is rebuilt from the updated preference.
                adapter_users.notifyDataSetChanged();
                changeTextContent();
                setNames_setSelected();

            }
        });
    }

    /**
     * 重新从前一个页面回来刷新一次数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A child instance of this screen writes the same preference key, so on return the names
        // line and check flags are refreshed from it.
        setNames_setSelected();
    }

    /**
     * 显示选中的人并同步列表的选中状态
     */
    private void setNames_setSelected() {
        // Two stored strings feed the names line: isChecked_departments_persons, used as ready
        // text, and the JSON user list, whose names are joined with 、. Example: text D and users
        // A, B give D、A、B.
        String isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
        String isChecked_departments_persons = SPUtils.getString(this, "isChecked_departments_persons", "");
        // An empty string and the literal [] both mean no stored users; then only the department
        // text is shown, which may itself be empty.
        if (!TextUtils.isEmpty(isChecked_all_List_json) && !"[]".equals(isChecked_all_List_json)) {
            StringBuffer stringBuffer = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeans.length; i++) {
                if (i == 0) {
                    stringBuffer.append(usersBeans[i].getUser_name());
                } else {
                    stringBuffer.append("、" + usersBeans[i].getUser_name());
                }
            }
            if (!TextUtils.isEmpty(isChecked_departments_persons)) {
                names.setText(isChecked_departments_persons + "、" + stringBuffer.toString());
            } else {
                names.setText(stringBuffer.toString());
            }
        } else {
            names.setText(isChecked_departments_persons);
        }

        // Marks stored users in AllList as checked by matching user_id, comparing every stored
        // entry with every loaded user; this step only sets flags to 1, so clearing flags is left
        // to the callers.
        if (!TextUtils.isEmpty(isChecked_all_List_json)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < usersBeans.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (usersBeans[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            // adapter_users is null until the first load that returns users.
            if (adapter_users != null) {
                adapter_users.notifyDataSetChanged();
            }
            changeTextContent();
        }

    }

    /**
     * 改变全选的文字内容
     * 全选和取消的变化
     */
    private void changeTextContent() {
        // Counts checked users; when all are checked, including an empty AllList, the control
        // shows its cancel label and isSeletAll becomes false. Example: 3 of 3 checked gives
        // cancel, 2 of 3 gives select-all.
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
     * Posts ea_type_code, department_id, page and a limit of 500, then parses the same response
     * twice: once for users and status, once for child departments.
     */
    private void http_getData(final int page) {
        SPUtils.getInt(this, "team_id", 0);
        //请求接口数据
        OkHttpUtils.post()
                .url("https://oa.example/api/user_ea/getUserEaList")
                .addParams("ea_type_code", ea_type_code + "")
                .addParams("department_id", department_id + "")//部门id
                .addParams("page", page + "")
                .addParams("limit", "500")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(mActivity, "");
                        // A failed request switches to the error view provided by the base class.
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);
                        BumenBean2 bean_response = new Gson().fromJson(response, BumenBean2.class);
                        //部门实体类
                        ZuzhiJiaGouTwoSonBumenBean bumen = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        //子部门列表
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> departmentsBeen = bumen.getData() != null ? bumen.getData().getDepartments() : null;

                        int status = bean_response.getStatus();
                        String msg = bean_response.getMsg();
                        // The normal view is shown before status is checked; any status other than
                        // 1 then switches to the empty view and shows the server message.
                        setNormalView();
                        if (status == 1) {
                            if (departmentsBeen != null && departmentsBeen.size() >= 0) {
                                ZuZhiJiaGouTwoListOneAdapter adapter = new ZuZhiJiaGouTwoListOneAdapter(departmentsBeen, mActivity);
                                lvDepartment.setAdapter(adapter);
                            }
                            list_users = bean_response.getData().getUsers();
                            if (list_users != null && list_users.size() > 0) {
                                // Page 1 replaces the list and later pages append; an empty user
                                // list leaves AllList unchanged.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                // On the first load setNames_setSelected runs before the adapter
                                // is created, so stored selections set the flags on the new items
                                // first; later loads only notify the existing adapter, which
                                // shares AllList.
                                if (adapter_users == null) {
                                    setNames_setSelected();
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

                    }
                });
    }

    /**
     * Single handler for the four click views bound by the view binder, told apart by id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result must be set before finish so the caller receives it.
                isCheckAll();
                finish();
                break;
            case R.id.tv_sure:
                // Every registered instance of this activity receives com.finish and finishes,
                // closing the whole chain of department screens.
                sendBroadcast(new Intent("com.finish"));
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                // Forwards the departmentsBean from the launch intent; instances opened for a
                // child department never received one.
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
            case R.id.ll_selectAll:
                // Does nothing when no users are loaded.
                if (AllList != null && AllList.size() > 0) {
                    if (isSeletAll) {        //全选
                        String isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                        // Select all: with nothing stored, every user in AllList is written;
                        // otherwise only users whose flag is 0 are appended, so users already
                        // stored, here or by other department instances, are not added again.
                        if (TextUtils.isEmpty(isChecked_all_List_json)) {
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> myList = new ArrayList<>();
                            for (int i = 0; i < AllList.size(); i++) {
                                bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                bean.setUser_id(AllList.get(i).getUser_id());
                                bean.setUser_name(AllList.get(i).getUser_name());
                                myList.add(bean);
                            }
                            SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(myList));
                            setNames_setSelected();
                        } else {
                            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(usersBeans);
                            isCheckedList1 = new ArrayList<>(list);
                            for (int i = 0; i < AllList.size(); i++) {
                                if (AllList.get(i).getIsChecked() == 0) {
                                    bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                    bean.setUser_id(AllList.get(i).getUser_id());
                                    bean.setUser_name(AllList.get(i).getUser_name());
                                    isCheckedList1.add(bean);
                                }
                            }
                            SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                            setNames_setSelected();
                        }
                        // Flags and label are set directly rather than through changeTextContent,
                        // since every item is now checked.
                        isSeletAll = false;
                        tvSelectAll.setText("取消");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(1);
                        }
                    } else {     //取消
                        // Cancel: removes from the stored list the entries whose user_id is in
                        // AllList, leaving selections made in other departments in place.
                        String isChecked_all_List_json = SPUtils.getString(mActivity, "isChecked_all_List_json", "");
                        if (!TextUtils.isEmpty(isChecked_all_List_json)) {
                            ZuzhiJiaGouBean.DataBean.UsersBean[] usersBeans = new Gson().fromJson(isChecked_all_List_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> list = Arrays.asList(usersBeans);
                            isCheckedList1 = new ArrayList<>(list);
                            for (int i = 0; i < AllList.size(); i++) {
                                for (int j = 0; j < isCheckedList1.size(); j++) {
                                    if (AllList.get(i).getUser_id() == isCheckedList1.get(j).getUser_id()) {
                                        isCheckedList1.remove(j);
                                    }
                                }
                            }
                            SPUtils.putString(mActivity, "isChecked_all_List_json", new Gson().toJson(isCheckedList1));
                            setNames_setSelected();
                        }
                        isSeletAll = true;
                        tvSelectAll.setText("全选");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(0);
                        }
                    }
                    // adapter_users is non-null here, because AllList only gains items in the same
                    // load that creates the adapter.
                    adapter_users.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Reports selectAll as true unless a loaded user has flag 0; an empty AllList also gives true.
     * Example: flags 1, 1, 0 give false.
     */
    private void isCheckAll() {
        boolean selectAll = true;
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {     //有一个没选中就不是全选
                    selectAll = false;
                    break;
                }
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("selectAll", selectAll));
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the on-screen back view so the result is set before finishing;
        // returning true consumes the key, and other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isCheckAll();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
