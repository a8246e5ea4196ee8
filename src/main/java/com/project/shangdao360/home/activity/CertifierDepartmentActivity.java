/*
 * Shows one department's users and its sub-departments, loaded from the team structure endpoint by
 * team_id and department_id, and lets the user pick people from them. Picks live in the
 * "isChecked_all_ListJson" preference rather than in the activity, so every nested department page
 * reads and writes one shared list. Each toggle, select-all or resume rewrites that list and then
 * re-reads it into the isChecked flags of AllList and the names line. Tapping a sub-department
 * opens another instance with isFromMySelf set. The confirm button broadcasts "com.finish", which
 * closes every open instance, while back reports whether every listed user is checked.
 */
package com.project.shangdao360.home.activity;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * 指定部门-负责人
 */
public class CertifierDepartmentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    /**
     * Lists the users of the current department; its rows come from AllList through adapter_users.
     */
    @BindView(R.id.lv_bumen)
    NoScrollListview lvBumen;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.pull_refresh)
    PullToRefreshScrollView pullRefresh;
    @BindView(R.id.tv_selectAll)
    TextView tvSelectAll;
    @BindView(R.id.ll_selectAll)
    LinearLayout llSelectAll;
    /**
     * Lists sub-departments; tapping one opens a nested page for it.
     */
    @BindView(R.id.lv_department)
    NoScrollListview lvDepartment;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Holds only the users of the latest response, while AllList accumulates them and is the list
     * the adapter displays.
     */
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private DepartmentAdapter adapter_users;
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();

    /**
     * Sent with every request; it comes from departmentsBean or, on nested pages, from the intent
     * extras, and stays 0 when neither supplies it.
     */
    private int department_id;
    private int department_isChecked;
    private String department_name;

    /**
     * Nothing here advances it, so reloads and retries always request page 1.
     */
    private int page = 1;

    /**
     * True means the next tap on the select-all row selects; changeTextContent recomputes it from
     * the flags.
     */
    private boolean isSeletAll = true;     //是否为全选
    private ZuzhiJiaGouBean.DataBean.DepartmentsBean departmentsBean;
    private String certifierPerson;
    private boolean isFromServiceDetailActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deparment);
        // Binding must happen before initView, which writes to the bound views.
        ButterKnife.bind(this);
        //执行方法
        initPageView();
        initView();
        init();
        // initView has to run first because it sets the department_id that this request sends.
        http_getData(page);
    }

    private void init() {
        //注册广播
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.finish");
        // Every live instance registers its own receiver, so one "com.finish" broadcast closes the
        // whole stack of department pages.
        registerReceiver(mReceiver, mFilter);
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
        // This pairs with the registration in init; Android reports a leaked receiver when an
        // activity is destroyed while still registered.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void reLoadingData() {
        // Retries from the load error view with the same page.
        http_getData(page);
    }

    private void initView() {
        //设置loading界面
        setLoadLoadingView();
        // Runs before any data arrives, so AllList is empty and mainly the names line is filled;
        // with a stored list, the empty-list count even sets the label to cancel until the users
        // load.
        setNames_setSelected();
        personType.setText("审批人:");
        certifierPerson = getIntent().getStringExtra("certifierPerson");
        isFromServiceDetailActivity = getIntent().getBooleanExtra("isFromServiceDetailActivity", false);
        // Only the extra value "certifierPerson" switches the label; the service-detail flag then
        // picks which of the two alternatives replaces the default.
        if ("certifierPerson".equals(certifierPerson)) {
            if (isFromServiceDetailActivity) {
                personType.setText("绑定用户:");
            } else {
                //证明人
                personType.setText("证明人:");
                isFromServiceDetailActivity = false;
            }

        }

        // Pull-to-refresh is turned off, so the single request below is the only load apart from
        // retries.
        pullRefresh.setMode(PullToRefreshBase.Mode.DISABLED);

        /**
         * 默认团队第一级
         */
        departmentsBean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");

        // Nested pages do not receive departmentsBean, so on them this stays null and the fields
        // keep their defaults until the extras below.
        if (departmentsBean != null) {
            department_id = departmentsBean.getDepartment_id();
            department_isChecked = departmentsBean.getDepartment_isChecked();
            department_name = departmentsBean.getDepartment_name();
        }
        /**
         * 从自己的界面跳转过来的
         */
        if (getIntent().getBooleanExtra("isFromMySelf", false)) {
            // Extras from a parent page override anything taken from departmentsBean.
            department_id = getIntent().getIntExtra("department_id", 0);
            department_name = getIntent().getStringExtra("department_name");

        }
        title.setText(department_name);
        //子部门跳转监听
        lvDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows of this list are sub-department beans from the sub-department adapter.
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean item = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = item.getDepartment_id();
                String department_name = item.getDepartment_name();
                // The child page receives the same certifierPerson and service-detail flag so it
                // shows the same label; it gets no departmentsBean.
                Intent intent = new Intent(mActivity, CertifierDepartmentActivity.class);
                intent.putExtra("isFromMySelf", true);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("certifierPerson", certifierPerson);
                intent.putExtra("isFromServiceDetailActivity", isFromServiceDetailActivity);
                startActivity(intent);
            }
        });
        //人员选中
        lvBumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //修改Bean类中的ischecked值
                BumenBean2.DataBean.UsersBean item = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                // A value of 1 means selected, so a tap flips the flag and mirrors the change into
                // the stored list.
                if (item.getIsChecked() == 1) {//被选中
                    item.setIsChecked(0);
                    String isChecked_all_json = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
                    // With nothing stored there is nothing to remove, and only the flag changes.
                    if (!TextUtils.isEmpty(isChecked_all_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] isChecked_all_arr = new Gson().fromJson(isChecked_all_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> membershipList = Arrays.asList(isChecked_all_arr);
                        // The fixed-size list from Arrays.asList is copied because remove on it
                        // throws UnsupportedOperationException.
                        ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1 = new ArrayList<>(membershipList);
                        for (int i = 0; i < isCheckedList1.size(); i++) {
                            // Entries are matched by user_id only, since stored entries carry just
                            // an id and a name.
                            if (isCheckedList1.get(i).getUser_id() == item.getUser_id()) {
                                isCheckedList1.remove(i);
                            }
                        }
                        SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(isCheckedList1));
                    }
                } else {//选中状态人员列表
                    item.setIsChecked(1);
                    //取出原来的数据
                    String isChecked_all_json = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
                    if (!TextUtils.isEmpty(isChecked_all_json)) {
                        ZuzhiJiaGouBean.DataBean.UsersBean[] isChecked_all_arr = new Gson().fromJson(isChecked_all_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                        List<ZuzhiJiaGouBean.DataBean.UsersBean> membershipList = Arrays.asList(isChecked_all_arr);
                        // This is copied for the same reason, because add on an Arrays.asList view
                        // throws.
                        ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> userBeanList = new ArrayList<>(membershipList);
                        ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        bean.setUser_id(item.getUser_id());
                        bean.setUser_name(item.getUser_name());
                        userBeanList.add(bean);
                        //存起来
                        SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(userBeanList));
                    } else {
                        // When nothing is stored yet, the first pick starts a new one-element
                        // array.
                        ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> userBeanList = new ArrayList<>();
                        ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                        bean.setUser_id(item.getUser_id());
                        bean.setUser_name(item.getUser_name());
                        userBeanList.add(bean);
                        String listJson = new Gson().toJson(userBeanList);
                        SPUtils.putString(mActivity, "isChecked_all_ListJson", listJson);
                    }

                }

                // The order matters: the label is recomputed from the flags, then the names are
                // rebuilt from the stored list, which also reapplies the flags.
                adapter_users.notifyDataSetChanged();
                changeTextContent();
                setNames_setSelected();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A child or search page may have changed the stored list, so the names and flags are
        // re-read each time this page returns to the front.
        setNames_setSelected();
    }

    /**
     * The selection is shared by all nested department pages through the "isChecked_all_ListJson"
     * preference, a JSON array of {user_id, user_name}. This method rebuilds the names line from
     * it and marks matching users in AllList. When a list is stored, every flag is reset first so
     * only stored users keep isChecked 1.
     */
    private void setNames_setSelected() {
        //给names赋值-------每进入一次页面重新赋值刷新数据
        String names_json = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
        // This second preference supplies department text placed before the user names; this class
        // reads it but never writes it.
        String string = SPUtils.getString(this, "isChecked_departments_persons", "");
        // For example, a stored list [A, B] with department text "D" shows "D、A、B", while "[]"
        // shows only "D".
        if (!TextUtils.isEmpty(names_json) && !"[]".equals(names_json)) {
            StringBuffer stringBuffer = new StringBuffer();
            ZuzhiJiaGouBean.DataBean.UsersBean[] isChecked_all_arr = new Gson().fromJson(names_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < isChecked_all_arr.length; i++) {
                if (i == 0) {
                    //第一个
                    stringBuffer.append(isChecked_all_arr[i].getUser_name());
                } else {
                    stringBuffer.append("、" + isChecked_all_arr[i].getUser_name());
                }
            }
            //再拼接部门的文字
            if (!TextUtils.isEmpty(string)) {
                names.setText(string + "、" + stringBuffer.toString());
            } else {
                names.setText(stringBuffer.toString());
            }
        } else {
            names.setText(string);
        }
        //遍历数据,是否选中--设置状态
        if (!TextUtils.isEmpty(names_json)) {
            ZuzhiJiaGouBean.DataBean.UsersBean[] isChecked_all_arr = new Gson().fromJson(names_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int j = 0; j < AllList.size(); j++) {
                // All flags are reset first so that a user removed on another page does not stay
                // checked here.
                AllList.get(j).setIsChecked(0);
            }
            for (int i = 0; i < isChecked_all_arr.length; i++) {
                for (int j = 0; j < AllList.size(); j++) {
                    if (isChecked_all_arr[i].getUser_id() == AllList.get(j).getUser_id()) {
                        AllList.get(j).setIsChecked(1);
                    }
                }
            }
            // The adapter is absent on the calls made before the first response.
            if (adapter_users != null) {
                adapter_users.notifyDataSetChanged();
            }
            //修改底部全选文字
            changeTextContent();
        }
    }

    /**
     * Holds only the value 1 once per checked user, so its size is the checked count.
     */
    List<Integer> select_list = new ArrayList<>();

    /**
     * 修改底部全选文字
     */
    private void changeTextContent() {
        // For example, with 3 users: 3 checked shows the cancel label and makes the next tap
        // deselect, while 2 checked shows the select-all label; an empty list counts as all
        // checked.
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

    private void http_getData(final int page) {
        // team_id comes from a preference and defaults to 0.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // A limit of 500 means one page carries at most 500 users.
        OkHttpUtils
                .post()
                .url("https://oa.example/api/team_structure/index")
                .addParams("team_id", team_id + "")
                .addParams("department_id", department_id + "")
                .addParams("page", page + "")
                .addParams("limit", "500")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(mActivity, "");
                        // The error view offers a retry, which calls reLoadingData.
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        //部门里面的人员
                        LogUtil.e("部门" + response);
                        // The same JSON is parsed twice: once for its users and status, and once
                        // for its sub-departments.
                        BumenBean2 bumenBean = new Gson().fromJson(response, BumenBean2.class);
                        //子部门
                        ZuzhiJiaGouTwoSonBumenBean twoBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> list_departments = twoBumenBean.getData() != null ? twoBumenBean.getData().getDepartments() : null;
                        int status = bumenBean.getStatus();
                        String msg = bumenBean.getMsg();

                        //正常显示
                        setNormalView();
                        if (status == 1) {
                            //请求成功
                            if (list_departments != null && list_departments.size() >= 0) {
                                //子部门适配器
                                ZuZhiJiaGouTwoListOneAdapter adapter = new ZuZhiJiaGouTwoListOneAdapter(list_departments, mActivity);
                                lvDepartment.setAdapter(adapter);
                            }
                            //部门人员
                            list_users = bumenBean.getData().getUsers();
                            if (list_users != null && list_users.size() > 0) {
                                // Clearing on page 1 stops a reload from appending the same users
                                // twice.
                                if (page == 1) {
                                    //如果是第一页,就把之前的数据清空
                                    //刷新清空数据列表
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                if (adapter_users == null) {
                                    // The stored picks are applied to AllList before the adapter
                                    // first draws it, so checked users show up at once.
                                    setNames_setSelected();
                                    // The adapter holds AllList itself, so later changes to it
                                    // appear after notifyDataSetChanged.
                                    adapter_users = new DepartmentAdapter(AllList, mActivity);
                                    lvBumen.setAdapter(adapter_users);
                                } else {
                                    adapter_users.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any status other than 1 shows the empty view and the server's
                            // message.
                            setLoadEmptyView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    /**
     * An alias of this, used by the anonymous listeners and callbacks.
     */
    CertifierDepartmentActivity mActivity = this;

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.ll_selectAll, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result has to be set before finish so that the caller receives it.
                isCheckAll();
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, SearchDepartmentEmployeeActivity.class);
                // On nested pages this field is null, so the search page receives no department.
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
                break;
            case R.id.ll_selectAll:
                //全选 && 取消全选
                //判断：刷新列表控件上是否存在数据
                if (AllList != null && AllList.size() > 0) {
                    if (isSeletAll) {
                        //从缓存中取值
                        String isChecked_all_json1 = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
                        // With nothing stored, every user on this page becomes the whole stored
                        // list.
                        if (TextUtils.isEmpty(isChecked_all_json1)) {
                            //当前全没选中
                            ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> allUserBeanList = new ArrayList<>();
                            for (int i = 0; i < AllList.size(); i++) {
                                ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                bean.setUser_id(AllList.get(i).getUser_id());
                                bean.setUser_name(AllList.get(i).getUser_name());
                                allUserBeanList.add(bean);
                            }
                            //存储数据
                            SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(allUserBeanList));
                            setNames_setSelected();
                        } else {
                            //取出原来存在的数据
                            ZuzhiJiaGouBean.DataBean.UsersBean[] isChecked_all_arr = new Gson().fromJson(isChecked_all_json1, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> membershipList = Arrays.asList(isChecked_all_arr);
                            isCheckedList1 = new ArrayList<>(membershipList);
                            //遍历找出少的那部分数据
                            for (int i = 0; i < AllList.size(); i++) {
                                if (AllList.get(i).getIsChecked() == 0) {
                                    ZuzhiJiaGouBean.DataBean.UsersBean bean = new ZuzhiJiaGouBean.DataBean.UsersBean();
                                    bean.setUser_id(AllList.get(i).getUser_id());
                                    bean.setUser_name(AllList.get(i).getUser_name());
                                    isCheckedList1.add(bean);
                                }
                            }
                            SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(isCheckedList1));
                            setNames_setSelected();
                        }


                        // The flags and label are also set directly, overriding whatever the
                        // re-read produced.
                        isSeletAll = false;
                        //修改文字
                        tvSelectAll.setText("取消");
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsChecked(1);
                        }
                    } else {
                        //取出原来存在的数据
                        String isChecked_all_json = SPUtils.getString(mActivity, "isChecked_all_ListJson", "");
                        if (!TextUtils.isEmpty(isChecked_all_json)) {
                            ZuzhiJiaGouBean.DataBean.UsersBean[] isChecked_all_arr = new Gson().fromJson(isChecked_all_json, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
                            List<ZuzhiJiaGouBean.DataBean.UsersBean> membershipList = Arrays.asList(isChecked_all_arr);
                            isCheckedList1 = new ArrayList<>(membershipList);
                            for (int i = 0; i < AllList.size(); i++) {
                                for (int j = 0; j < isCheckedList1.size(); j++) {
                                    if (AllList.get(i).getUser_id() ==
                                            isCheckedList1.get(j).getUser_id()) {
                                        //移除
                                        isCheckedList1.remove(j);
                                    }
                                }
                            }
                            // An emptied list is saved as "[]", which the names line treats as no
                            // users.
                            SPUtils.putString(mActivity, "isChecked_all_ListJson", new Gson().toJson(isCheckedList1));
                            setNames_setSelected();
                        }

                        //取消全选
                        isSeletAll = true;
                        //修改文字
                        tvSelectAll.setText("全选");
                        for (int i = 0; i < AllList.size(); i++) {
                            //取消的
                            AllList.get(i).setIsChecked(0);
                        }
                    }
                    //数据更新通知
                    adapter_users.notifyDataSetChanged();
                }
                break;
            case R.id.tv_sure:
                Intent intent_receiver = new Intent("com.finish");
                // The selection stays in the preference; this broadcast only closes the open
                // department pages, this one included.
                sendBroadcast(intent_receiver);
                break;
        }
    }

    /**
     * Reports true unless some listed user is unchecked, so an empty list also reports true.
     */
    private void isCheckAll() {
        boolean selectAll = true;
        if (AllList != null && AllList.size() > 0) {
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsChecked() == 0) {
                    selectAll = false;
                    break;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("selectAll", selectAll);
        // The result is always RESULT_OK; only the selectAll extra varies.
        setResult(Activity.RESULT_OK, intent);
    }

    List<BumenBean2.DataBean.UsersBean> list_idSelect = new ArrayList<>();
    /**
     * Shared by both select-all branches and rebuilt from the preference on each use.
     */
    private ArrayList<ZuzhiJiaGouBean.DataBean.UsersBean> isCheckedList1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back button, and returning true consumes the
        // event.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            //点击了返回键
            isCheckAll();
            finish();
            return true;
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }


}
