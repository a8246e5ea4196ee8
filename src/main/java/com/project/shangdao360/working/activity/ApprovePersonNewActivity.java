/*
 * Walks the team's organization one department at a time so the user can pick a person, and also
 * offers actions on the current department. Each instance loads the sub-departments and users of
 * department_id from team_structure/index, page by page, on creation, on every resume and on
 * pull-to-refresh; users from all loaded pages collect in AllList. Tapping a sub-department opens
 * another instance of this activity for the child, passing the breadcrumb text through the SPUtils
 * key "baseName2". Tapping a user broadcasts the choice under "com.select.manager" and then sends
 * "COM.FINISH", which every instance is registered for, so the whole drill-down chain closes
 * together. The remaining buttons open search, add-employee, add-department and edit-department
 * screens, and an edit result with delsuccess 1 closes this screen.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.ZuZhiJiaGouList2Adapter;
import com.project.shangdao360.working.adapter.ZuZhiJiaGouTwoListOneAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ManagerNameBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApprovePersonNewActivity extends BaseActivity implements View.OnClickListener, ZuZhiJiaGouList2Adapter.Callback {
    private ZuZhiJiaGouList2Adapter adapter;
    private NoScrollListview lv, lv_bumen;
    private PullToRefreshScrollView pull_refresh;
    /**
     * Page most recently requested; pull-up increments it before the request, pull-down and
     * onResume reset it to 1, and onError can roll it back by one.
     */
    private int page = 1;
    private List<BumenBean2.DataBean.UsersBean> list_users;
    /**
     * Created on the first non-empty response and reused afterwards; it holds AllList itself, so
     * later additions only need notifyDataSetChanged.
     */
    private ZuZhiJiaGouList2Adapter adapter_users;
    private int counts;
    private TextView tv_bumenName;
    private LinearLayout iv_back;
    private ImageView iv_search;
    private ImageView iv_add;
    private View line;
    private String department_name;
    private boolean isFromBumen;
    private RelativeLayout rl_setBumen;
    private RelativeLayout rl_addEmployee;
    private RelativeLayout rl_addDepartment;
    private String team_name;
    private int department_id;
    private String department_name_son;
    private View view_line;
    /**
     * Users from every page loaded so far, cleared when a page-1 response arrives; the rl_setBumen
     * handler reads managers from this list.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();
    private boolean is_click;
    private TextView tv_team_name;
    private View layout_now_loading;
    private View layout_noData;
    boolean isClick = false;
    /**
     * Request code for the EditBumenActivity launch, checked in onActivityResult.
     */
    private int REQUEST_CODE = 1;
    private String manager_ame;
    ApprovePersonNewActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_person_new);
        initView();
        // onResume also runs after onCreate and requests page 1 again, so the first display sends
        // two page-1 requests; each page-1 response clears AllList first, so the later one
        // replaces the earlier.
        http_getData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getInt returns 0 when "delsuccess" is absent, so only an explicit value of 1 from the
        // edit screen closes this activity.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int delsuccess = bundle.getInt("delsuccess");
            if (delsuccess == 1) {
                LogUtil.e("===onActivityResult===");
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The page parameter shadows the field; inside the callback, page means the requested page,
     * and the field is reached as ApprovePersonNewActivity.this.page.
     */
    private void http_getData(int page) {
        final int team_id = SPUtils.getInt(this, "team_id",0);
        OkHttpUtils.post().url("https://oa.example/api/team_structure/index")
                .addParams("team_id", team_id+"")
                .addParams("department_id", department_id+"")
                .addParams("page", page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showToast(ApprovePersonNewActivity.this.mActivity,"");
                        // Rolls back a failed later page so the next pull-up asks for it again.
                        // Example: the field is 3 and page 3 fails, so the field becomes 2 and the
                        // next pull-up requests 3. The equality check skips the rollback if a
                        // refresh has already reset the field to 1.
                        if (page > 1 && ApprovePersonNewActivity.this.page == page) {
                            ApprovePersonNewActivity.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("部门" + response);
                        BumenBean2 bean = new Gson().fromJson(response, BumenBean2.class);
                        // The same JSON body is parsed twice: BumenBean2 supplies status, message
                        // and users, and ZuzhiJiaGouTwoSonBumenBean supplies the sub-departments.
                        // list_bumen is null when the data object is missing.
                        ZuzhiJiaGouTwoSonBumenBean sonBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                        List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> list_bumen = sonBumenBean.getData() != null ? sonBumenBean.getData().getDepartments() : null;
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if (status == 1) {
                            if (list_bumen.size() >= 0) {
                                // The sub-department list gets a new adapter on each successful
                                // response, including later pages, so it always shows the latest
                                // response's departments.
                                ZuZhiJiaGouTwoListOneAdapter adapter = new ZuZhiJiaGouTwoListOneAdapter(list_bumen, mActivity);
                                lv_bumen.setAdapter(adapter);
                            }
                            list_users = bean.getData().getUsers();
                            // An empty user page leaves AllList, the adapter and the divider lines
                            // unchanged, so reaching the end of the data just adds nothing.
                            if (list_users.size() > 0) {
                                line.setVisibility(View.VISIBLE);
                                view_line.setVisibility(View.VISIBLE);
                                // A page-1 response clears the accumulated users, so a refresh
                                // replaces the list instead of appending duplicates.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list_users);
                                if (adapter_users == null) {
                                    adapter_users = new ZuZhiJiaGouList2Adapter(AllList, mActivity);
                                    adapter_users.setCallback(mActivity);
                                    lv.setAdapter(adapter_users);
                                } else {
                                    adapter_users.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.showToast(mActivity,msg);
                        }
                        // Both branches, like onError, hide the overlay and call
                        // onRefreshComplete, so the pull indicator does not stay in its refreshing
                        // state.
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to this screen, so employees or departments added in
        // child screens show up.
        page = 1;
        http_getData(page);
    }

    private void initView() {
        // Stored only to be forwarded as "is_click" when opening AddBumenActivity.
        is_click = getIntent().getBooleanExtra("isClick", false);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = findViewById(R.id.iv_back);
        iv_search = findViewById(R.id.iv_search);
        iv_add = findViewById(R.id.iv_add);
        lv = findViewById(R.id.lv);
        lv_bumen = findViewById(R.id.lv_bumen);
        rl_addEmployee = findViewById(R.id.rl_addEmployee);
        rl_addDepartment = findViewById(R.id.rl_addDepartment);
        tv_team_name = findViewById(R.id.tv_team_name);
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        rl_addEmployee.setOnClickListener(this);
        rl_addDepartment.setOnClickListener(this);
        rl_setBumen = findViewById(R.id.rl_setBumen);
        rl_setBumen.setOnClickListener(this);
        tv_bumenName = findViewById(R.id.tv_bumenName);
        view_line = findViewById(R.id.view_line);
        line = findViewById(R.id.line);
        department_name = getIntent().getStringExtra("department_name");
        team_name = getIntent().getStringExtra("team_name");
        department_id = getIntent().getIntExtra("department_id", 0);
        department_name_son = getIntent().getStringExtra("department_name_son");
        boolean tag = getIntent().getBooleanExtra("tag", false);
        // tag is true only when a parent instance opened this one from its sub-department list.
        // The breadcrumb is then the parent's stored text plus ">" plus this department's name in
        // blue. Example: the parent shows "Team>Sales", tapping "East" makes this screen show
        // "Team>Sales>East" with only "East" colored.
        if(tag){
            SpannableStringBuilder builder = new SpannableStringBuilder(department_name_son);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            builder.setSpan(span,0,builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //点击全部返回（面包屑）
            String baseName = SPUtils.getString(this,"baseName2","");
            SpannableStringBuilder builder1 = new SpannableStringBuilder(baseName+">");
            tv_team_name.setText(builder1.append(builder));
        }else {
            // Top-level case: team name, ">" and the department name, with the department name
            // colored #0099EE.
            SpannableStringBuilder builder_team = new SpannableStringBuilder(team_name+">");
            SpannableStringBuilder builder = new SpannableStringBuilder(department_name);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            builder.setSpan(span,0,builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_team_name.setText(builder_team.append(builder));
        }
        // counts is read from the Intent here and not used elsewhere in this class.
        counts = getIntent().getIntExtra("counts", 0);
        isFromBumen = getIntent().getBooleanExtra("isFromBumen", false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BumenBean2.DataBean.UsersBean bean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                String avatar = bean.getUser_photo();
                String name = bean.getUser_name();
                int employee_id = bean.getUser_id();
                GridViewSelectManagerBean managerBean = new GridViewSelectManagerBean();
                managerBean.setManager_photo(avatar);
                managerBean.setManager_name(name);
                managerBean.setUser_id(employee_id);
                // Sends the selection first and then "COM.FINISH", so every instance in the
                // drill-down chain, each registered for it, finishes along with this one.
                Intent intent = new Intent("com.select.manager");
                intent.setPackage(getPackageName());
                intent.putExtra("bean",managerBean);
                sendBroadcast(intent);
                Intent finishIntent = new Intent("COM.FINISH");
                finishIntent.setPackage(getPackageName());
                sendBroadcast(finishIntent);
                finish();
            }
        });
        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The child instance receives only department_id, department_name_son, tag and
                // isClick; its other extras, such as department_name, team_name and isFromBumen,
                // fall back to their defaults.
                Intent intent = new Intent(mActivity, ApprovePersonNewActivity.class);
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean bean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int depart_ment_id = bean.getDepartment_id();
                String depart_mentName = bean.getDepartment_name();
                intent.putExtra("department_id", depart_ment_id);
                intent.putExtra("department_name_son", depart_mentName);
                intent.putExtra("tag", true);
                intent.putExtra("isClick", true);
                //传全部文字过去
                String baseName = tv_team_name.getText().toString();
                SPUtils.putString(mActivity,"baseName2",baseName);
                startActivity(intent);
            }
        });
        pull_refresh = findViewById(R.id.pull_refresh);
        PullToRefreshUtil.initIndicator_scrollview(pull_refresh);
        // Pull-down reloads page 1 and pull-up requests the next page; both reuse http_getData,
        // which appends or replaces based on the page.
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                http_getData(page);
            }
        });
        // Every instance registers for "COM.FINISH" so a selection made at any depth closes all of
        // them; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("COM.FINISH");
        registerReceiver(mReceiver, filter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("COM.FINISH".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Opens SearchEmployeeActivity with no extras.
                startActivity(new Intent(mActivity, SearchEmployeeActivity.class));
                break;
            case R.id.iv_add: {
                Intent intent = new Intent(mActivity, SelectManagerActivity.class);
                // isFromBumen is sent as the int 1 here, while rl_addDepartment sends the boolean
                // field under the same key.
                intent.putExtra("isFromBumen", 1);
                intent.putExtra("department_id", department_id);
                startActivity(intent);
                break;
            }
            case R.id.rl_addEmployee:
                /*添加成员*/
                if (isFromBumen) {
                    Intent intent1 = new Intent(mActivity, com.project.shangdao360.contacts.activity.AddEmployeeActivity.class);
                    intent1.putExtra("department_name_son", department_name);
                    intent1.putExtra("department_id", department_id);
                    intent1.putExtra("flag", true);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mActivity, com.project.shangdao360.contacts.activity.AddEmployeeActivity.class);
                    intent1.putExtra("department_name_son", department_name_son);
                    intent1.putExtra("department_id", department_id);
                    intent1.putExtra("flag", true);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_addDepartment:
                Intent intent = new Intent(mActivity, AddBumenActivity.class);
                intent.putExtra("isFromBumen", isFromBumen);
                intent.putExtra("department_name", department_name);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name_son", department_name_son);
                intent.putExtra("is_click", is_click);
                startActivity(intent);
                break;
            case R.id.rl_setBumen:
                // Collects the users marked is_manager == 1 from the pages loaded so far. They are
                // stored as JSON under "manager_json" in shared preferences before
                // EditBumenActivity opens.
                List<ManagerNameBean> list_manager_all = new ArrayList<>();
                //遍历出管理员存入list
                for (int i = 0; i < AllList.size(); i++) {
                    if (AllList.get(i).getIs_manager() == 1) {
                        String manager_name = AllList.get(i).getUser_name();
                        int manager_id = AllList.get(i).getUser_id();
                        ManagerNameBean bean = new ManagerNameBean();
                        bean.setName(manager_name);
                        bean.setId(manager_id);
                        list_manager_all.add(bean);
                    }
                }
                String manager_json = new Gson().toJson(list_manager_all);
                SPUtils.putString(this, "manager_json", manager_json);

                Intent intent2 = new Intent(mActivity, EditBumenActivity.class);
                intent2.putExtra("department_name", department_name);
                intent2.putExtra("department_name_son", department_name_son);
                intent2.putExtra("department_id", department_id);
                intent2.putExtra("team_name", team_name);
                intent2.putExtra("isFromBumen", isFromBumen);
                // Started for a result so onActivityResult can close this screen when the edit
                // reports delsuccess 1.
                startActivityForResult(intent2, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public String getManagerName(String name) {
        this.manager_ame = name;
        return name;
    }
}
