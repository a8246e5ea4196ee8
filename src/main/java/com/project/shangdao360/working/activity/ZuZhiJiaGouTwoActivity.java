/*
 * Shows one department of the team structure: its sub-departments in one list and its members in a
 * paged list. Both lists come from one POST request keyed by the team id from preferences, the
 * department id from the intent and a page number. Members from every loaded page collect in
 * AllList, which backs the member adapter. Tapping a sub-department reopens this same activity for
 * the child, and tapping a member opens the employee editor. Pull-down reloads page 1, pull-up
 * requests the next page, and a department-settings result with delsuccess equal to 1 closes the
 * screen.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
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
import com.project.shangdao360.working.bean.ManagerNameBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouTwoSonBumenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZuZhiJiaGouTwoActivity extends BaseActivity implements View.OnClickListener, ZuZhiJiaGouList2Adapter.Callback {
    private ImageView iv_add;
    private NoScrollListview lv;
    /**
     * Page of members last requested. It is set back to 1 by pull-down and onResume, raised by
     * pull-up, and stepped back by onError when a later page fails.
     */
    private int page = 1;
    private ZuZhiJiaGouList2Adapter adapter;
    /**
     * Read from the intent extra with default 0, sent with every request, and forwarded to the
     * add, edit and settings screens.
     */
    private int department_id;
    private View layout_now_loading, layout_noData;
    /**
     * Chooses whether department_name or department_name_son is sent to AddEmployeeActivity as the
     * department name.
     */
    private boolean isFromBumen;
    /**
     * Holds only the members of the page just returned; AllList holds all of them.
     */
    private List<BumenBean2.DataBean.UsersBean> list_users;
    private ZuZhiJiaGouList2Adapter adapter_users;
    private ImageView iv_search;
    private int counts;
    private RelativeLayout rl_addEmployee, rl_addDepartment;
    private NoScrollListview lv_bumen;
    private TextView tv_team_name;
    private TextView tv_bumenName;
    private RelativeLayout rl_setBumen;
    private TextView tv_name;
    private TextView tv_number;
    private String department_name;
    /**
     * Matches the result from EditBumenActivity in onActivityResult.
     */
    private int REQUEST_CODE = 1;
    private String manager_ame;
    private String team_name;
    /**
     * Comes from the "isClick" extra, which is true when this screen was opened by tapping a
     * sub-department, and is forwarded to AddBumenActivity.
     */
    private boolean is_click;
    private String department_name_son;
    private View line;
    private LinearLayout iv_back;
    private View view_line;
    boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the first request, because the callbacks use layout_now_loading
        // and pull_refresh and the request sends the department_id that initView reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_zhi_jia_gou_two);
        initView();
        http_getData(1);
    }

    //部门被删除后 关闭本页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the settings screen started with REQUEST_CODE gets here.
        // delsuccess 1 means the department was removed, so this screen closes; any other value
        // leaves it open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            if (data.getExtras().getInt("delsuccess") == 1) {
                LogUtil.e("===onActivityResult===");
                finish();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 联网获取子部门 下的人
    private void http_getData(final int i) {
        // Falls back to 0 when no team id has been stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.example/api/team_structure/index")
                .addParams("team_id", team_id + "")
                .addParams("department_id", department_id + "")
                .addParams("page", i + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast(ZuZhiJiaGouTwoActivity.this, "连接异常");
                // A failed pull-up has i > 1. If page still equals i, it is stepped back so the
                // next pull-up asks for the same page again. For example, page 3 fails, page
                // becomes 2, and the next pull-up requests 3 again. A failed page-1 load leaves
                // page as it is.
                if (i > 1 && page == i) {
                    page = i - 1;
                }
                // Hides the loading view and ends the pull animation on failure as well, so the
                // indicator does not stay spinning.
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("部门" + response);

                // The same JSON is parsed twice: BumenBean2 supplies status, msg and users, and
                // the second bean supplies the sub-departments.
                BumenBean2 bumen = new Gson().fromJson(response, BumenBean2.class);
                ZuzhiJiaGouTwoSonBumenBean zuzhiJiaGouTwoSonBumenBean = new Gson().fromJson(response, ZuzhiJiaGouTwoSonBumenBean.class);
                // departments is null when the response has no data object.
                List<ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean> departments = zuzhiJiaGouTwoSonBumenBean.getData() != null ? zuzhiJiaGouTwoSonBumenBean.getData().getDepartments() : null;

                int status = bumen.getStatus();
                String msg = bumen.getMsg();
                if (status == 1) {
                    //有子部门 就 适配 子部门
                    if (departments.size() >= 0) {
                        // A new adapter is built on every successful response, so the
                        // sub-department list is replaced rather than paged.
                        ZuZhiJiaGouTwoListOneAdapter adapter = new ZuZhiJiaGouTwoListOneAdapter(departments, ZuZhiJiaGouTwoActivity.this);
                        lv_bumen.setAdapter(adapter);
                    }
                    list_users = bumen.getData().getUsers();

                    // Page 1 clears the accumulated members, so pull-down and onResume replace the
                    // list instead of appending duplicates.
                    if (i == 1) {
                        AllList.clear();
                    }
                    // An empty later page changes nothing, so pulling up past the last page keeps
                    // the rows already shown.
                    if (list_users.size() > 0) {
                        // The divider views show once at least one member has arrived.
                        line.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        AllList.addAll(list_users);
                        // The adapter is created on the first non-empty page and bound to AllList
                        // itself, so later pages only need addAll plus notifyDataSetChanged.
                        if (adapter_users == null) {
                            adapter_users = new ZuZhiJiaGouList2Adapter(AllList, ZuZhiJiaGouTwoActivity.this);
                            adapter_users.setCallback(ZuZhiJiaGouTwoActivity.this);
                            lv.setAdapter(adapter_users);
                        } else {
                            adapter_users.notifyDataSetChanged();
                        }
                    } else if (adapter_users != null) {
                        // This covers an empty page 1 after the clear above: notifying lets rows
                        // from an earlier load disappear.
                        adapter_users.notifyDataSetChanged();
                    }
                } else {
                    // Any status other than 1 shows the server message and leaves AllList
                    // untouched.
                    ToastUtils.showToast(ZuZhiJiaGouTwoActivity.this, msg);
                }
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume means a member or department changed on another screen
        // is shown fresh when the user returns.
        page = 1;
        http_getData(1);
    }

    /**
     * Members from all pages loaded so far, in server order. It is used by the member adapter,
     * member taps and the manager collection in onClick.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();

    private PullToRefreshScrollView pull_refresh;

    private void initView() {
        is_click = getIntent().getBooleanExtra("isClick", false);

        layout_now_loading = findViewById(R.id.now_loading);
        // Stays visible until the first response or error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        lv = (NoScrollListview) findViewById(R.id.lv);
        lv_bumen = (NoScrollListview) findViewById(R.id.lv_bumen);
        rl_addEmployee = (RelativeLayout) findViewById(R.id.rl_addEmployee);
        rl_addDepartment = (RelativeLayout) findViewById(R.id.rl_addDepartment);
        tv_team_name = (TextView) findViewById(R.id.tv_team_name);

        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        rl_addEmployee.setOnClickListener(this);
        rl_addDepartment.setOnClickListener(this);

        rl_setBumen = (RelativeLayout) findViewById(R.id.rl_setBumen);
        rl_setBumen.setOnClickListener(this);
        tv_bumenName = (TextView) findViewById(R.id.tv_bumenName);

        view_line = findViewById(R.id.view_line);
        line = findViewById(R.id.line);


        //设置标题
        department_name = getIntent().getStringExtra("department_name");
        team_name = getIntent().getStringExtra("team_name");
        department_id = getIntent().getIntExtra("department_id", 0);
        department_name_son = getIntent().getStringExtra("department_name_son");
        // tag is true only when this activity was started from a sub-department tap. The title is
        // then the parent's saved title plus ">" plus the child name in blue. For example, saved
        // "Team>Sales" and child "East" give "Team>Sales>East", with "East" coloured. Otherwise
        // the title is team_name + ">" + department_name, with the department part coloured.
        boolean tag = getIntent().getBooleanExtra("tag", false);
        if (tag) {
            SpannableStringBuilder slash = new SpannableStringBuilder(department_name_son);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            slash.setSpan(foregroundColorSpan, 0, slash.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Written by the parent screen just before it starts this one, so each nesting level
            // adds one segment.
            String baseName = SPUtils.getString(this, "baseName2", "");
            SpannableStringBuilder append = new SpannableStringBuilder(baseName + ">").append(slash);
            tv_team_name.setText(append);

        } else {
            SpannableStringBuilder append = new SpannableStringBuilder(team_name + ">");
            SpannableStringBuilder slash = new SpannableStringBuilder(department_name);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            slash.setSpan(foregroundColorSpan, 0, slash.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder append1 = append.append(slash);
            tv_team_name.setText(append1);
        }
        counts = getIntent().getIntExtra("counts", 0);
        isFromBumen = getIntent().getBooleanExtra("isFromBumen", false);

        //点击 item 的点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes AllList directly because the member adapter is built on that
                // same list.
                Intent intent = new Intent(ZuZhiJiaGouTwoActivity.this, EditEmployeeActivity.class);

                intent.putExtra("user_name", AllList.get(position).getUser_name());
                intent.putExtra("mobile", AllList.get(position).getMobile());
                intent.putExtra("user_position", AllList.get(position).getUser_position());
                intent.putExtra("department_name", AllList.get(position).getDepartment_name());
                intent.putExtra("department_id", AllList.get(position).getDepartment_id());
                intent.putExtra("user_id", AllList.get(position).getUser_id());

                startActivity(intent);
            }
        });

        //点击部门的话
        lv_bumen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a new instance of this activity for the child department. Only the
                // department id, child name, tag and isClick are passed, so team_name and
                // department_name are not set in the child.
                Intent intent = new Intent(ZuZhiJiaGouTwoActivity.this, ZuZhiJiaGouTwoActivity.class);
                ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean departmentsBean = (ZuzhiJiaGouTwoSonBumenBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = departmentsBean.getDepartment_id();
                String department_name = departmentsBean.getDepartment_name();
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name_son", department_name);
                intent.putExtra("tag", true);
                intent.putExtra("isClick", true);
                // Saves the full current title as plain text (toString drops the colour span), so
                // the child can prefix it to its own name.
                SPUtils.putString(ZuZhiJiaGouTwoActivity.this, "baseName2", tv_team_name.getText().toString());
                startActivity(intent);
            }
        });

        pull_refresh = (PullToRefreshScrollView) findViewById(R.id.pull_refresh);
        PullToRefreshUtil.initIndicator_scrollview(pull_refresh);
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The response to page 1 clears AllList, so the list is rebuilt from the top.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the request, and onError lowers it again if this page
                // fails.
                page++;
                http_getData(page);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search:
                Intent intentSearch = new Intent(this, SearchEmployeeActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.iv_add:
                Intent intentAddEmployee = new Intent(this, SelectManagerActivity.class);
                intentAddEmployee.putExtra("isFromBumen", 1);
                intentAddEmployee.putExtra("department_id", department_id);
                startActivity(intentAddEmployee);
                break;
            case R.id.rl_addEmployee:

                // Both branches send the department name under the key department_name_son. The
                // value is department_name when opened from a department and department_name_son
                // otherwise.
                if (isFromBumen) {
                    Intent intent3 = new Intent(this, com.project.shangdao360.contacts.activity.AddEmployeeActivity.class);
                    intent3.putExtra("department_name_son", department_name);
                    intent3.putExtra("department_id", department_id);
                    intent3.putExtra("flag", true);
                    startActivity(intent3);
                } else {
                    Intent intent = new Intent(this, com.project.shangdao360.contacts.activity.AddEmployeeActivity.class);
                    intent.putExtra("department_name_son", department_name_son);
                    intent.putExtra("department_id", department_id);
                    intent.putExtra("flag", true);
                    startActivity(intent);
                }
                break;
            case R.id.rl_addDepartment:
                Intent intentAddBumen = new Intent(this, AddBumenActivity.class);
                intentAddBumen.putExtra("isFromBumen", isFromBumen);
                intentAddBumen.putExtra("department_name", department_name);
                intentAddBumen.putExtra("department_id", department_id);
                intentAddBumen.putExtra("department_name_son", department_name_son);
                intentAddBumen.putExtra("is_click", is_click);
                startActivity(intentAddBumen);

                break;

            case R.id.rl_setBumen:
                List<ManagerNameBean> manager_name = new ArrayList<>();
                // Collects the members with is_manager 1 as name and id pairs. Only pages loaded
                // so far are searched.
                for (int i = 0; i < AllList.size(); i++) {
                    if (AllList.get(i).getIs_manager() == 1) {
                        String user_name = AllList.get(i).getUser_name();
                        int user_id = AllList.get(i).getUser_id();
                        ManagerNameBean managerNameBean = new ManagerNameBean();
                        managerNameBean.setName(user_name);
                        managerNameBean.setId(user_id);
                        manager_name.add(managerNameBean);
                    }
                }
                String managerJson = new Gson().toJson(manager_name);
                // The manager list goes to preferences as JSON under manager_json rather than in
                // the intent.
                SPUtils.putString(this, "manager_json", managerJson);

                Intent intent2 = new Intent(this, EditBumenActivity.class);
                intent2.putExtra("department_name", department_name);
                intent2.putExtra("department_name_son", department_name_son);
                intent2.putExtra("department_id", department_id);
                intent2.putExtra("team_name", team_name);
                intent2.putExtra("isFromBumen", isFromBumen);
                // Started for a result so that onActivityResult can close this screen after the
                // department is deleted.
                startActivityForResult(intent2, REQUEST_CODE);
                break;

            default:
                break;
        }
    }

    @Override
    public String getManagerName(String name) {
        manager_ame = name;
        return name;
    }

}
