/*
 * Lets the user pick a person from the team's structure, with departments listed in lv and the
 * team's users in lv2. http_getData fetches them from one of two endpoints, chosen by the tag
 * extra. Choosing a department opens ApprovePersonNewActivity with the department and the tag.
 * Choosing a user broadcasts the com.select.manager action carrying a GridViewSelectManagerBean
 * and then finishes. The receiver registered in initView finishes this screen on that same action,
 * so a user chosen on any screen that sends it also closes this one; pull-up loads further pages
 * of users into AllList_users.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.project.shangdao360.working.adapter.ApprovePersonListOneAdapter;
import com.project.shangdao360.working.adapter.ApprovePersonListTwoAdapter;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 * 审批人调整
 * */
public class ApprovePersonActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private ImageView iv_search;
    private View line;
    private ListView lv, lv2;
    private TextView tv_teamName;
    private PullToRefreshScrollView pull_refresh;
    /**
     * Last page requested; pull-up increments it before the request and onError steps it back.
     */
    private int page = 1;
    /**
     * Read from the launching intent at the end of initView. A value of 1 selects the check_user
     * endpoint, hides search, and is forwarded to department screens.
     */
    private int tag;
    private ApprovePersonListTwoAdapter adapter2;
    private View layout_now_loading;
    private String team_name;
    private String url;
    private List<ZuzhiJiaGouBean.DataBean.DepartmentsBean> list_departments;
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> list_users;
    /**
     * Users from every loaded page accumulate here; nothing on this screen clears the list,
     * because pull-down does nothing.
     */
    private List<ZuzhiJiaGouBean.DataBean.UsersBean> AllList_users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_person);
        initView();
        http_getData(1);
    }

    /**
     * The page argument is only sent to the server; the decision to step back in onError reads the
     * field instead.
     */
    private void http_getData(int page) {
        if (tag == 1) {
            url = "https://oa.example/api/team_structure/check_user";
            lv.setClickable(false);
        } else {
            url = "https://oa.example/api/team_structure/index";
        }

        int team_id = SPUtils.getInt(ApprovePersonActivity.this, "team_id", 0);
        OkHttpUtils.post().url(url)
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast(ApprovePersonActivity.this, "连接异常");
                LogUtil.e(e.getMessage());
                // Any failed request with the field above 1 steps it back by one, so a failed
                // pull-up from 2 to 3 leaves it at 2 for the next attempt.
                if (ApprovePersonActivity.this.page > 1) {
                    ApprovePersonActivity.this.page--;
                }
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                ZuzhiJiaGouBean bean = new Gson().fromJson(response, ZuzhiJiaGouBean.class);
                int status = bean.getStatus();
                bean.getMsg();

                if (status == 1) {
                    // The name is stored in a field and applied by the handler's message 0, which
                    // carries no data and reads team_name when handled. The name is also passed on
                    // to department screens.
                    team_name = bean.getData().getTeam_name();
                    handler.sendEmptyMessage(0);

                    list_departments = bean.getData().getDepartments();
                    list_users = bean.getData().getUsers();
                    // A non-empty departments list replaces lv's adapter on each response; an
                    // empty one leaves the earlier adapter in place.
                    if (list_departments.size() > 0) {
                        ApprovePersonListOneAdapter adapter = new ApprovePersonListOneAdapter(list_departments, ApprovePersonActivity.this);
                        lv.setAdapter(adapter);
                        layout_now_loading.setVisibility(View.GONE);
                    }

                    if (list_users.size() > 0) {
                        layout_now_loading.setVisibility(View.GONE);

                        // Drops entries whose user_id equals the user_id stored through SPUtils
                        // before the page is appended.
                        for (int i = 0; i < list_users.size(); i++) {
                            if (list_users.get(i).getUser_id() == SPUtils.getInt(ApprovePersonActivity.this, "user_id", 0)) {
                                list_users.remove(i);
                            }
                        }

                        AllList_users.addAll(list_users);

                        // The adapter wraps AllList_users itself, so later pages only need
                        // notifyDataSetChanged.
                        if (adapter2 == null) {
                            adapter2 = new ApprovePersonListTwoAdapter(AllList_users, ApprovePersonActivity.this);
                            lv2.setAdapter(adapter2);
                        } else {
                            adapter2.notifyDataSetChanged();
                        }
                    } else {
                        // When this page has no users, the view with id line is hidden.
                        line.setVisibility(View.GONE);
                    }
                }
                pull_refresh.onRefreshComplete();
            }
        });
    }

    /**
     * Created with no looper argument, so the handler binds to the thread constructing the
     * activity, which is the main thread, and runs setText there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tv_teamName.setText(team_name);
            }

        }
    };

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        line = (View) findViewById(R.id.line);
        lv = (ListView) findViewById(R.id.lv);
        lv2 = (ListView) findViewById(R.id.lv2);

        lv.setFocusable(false);
        lv2.setFocusable(false);

        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        tv_teamName = (TextView) findViewById(R.id.tv_teamName);
        tv_teamName.setOnClickListener(this);

        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);

        pull_refresh = (PullToRefreshScrollView) findViewById(R.id.pull_refresh);
        PullToRefreshUtil.initIndicator_scrollview(pull_refresh);

        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        // Registered here and unregistered in onDestroy; the two calls must stay paired or
        // unregisterReceiver throws.
        registerReceiver(mReceiver, filter);

        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The department is read through the list's own adapter rather than by index into
                // list_departments.
                ZuzhiJiaGouBean.DataBean.DepartmentsBean bean = (ZuzhiJiaGouBean.DataBean.DepartmentsBean) parent.getAdapter().getItem(position);
                int department_id = bean.getDepartment_id();
                String department_name = bean.getDepartment_name();

                Intent intent = new Intent(ApprovePersonActivity.this, ApprovePersonNewActivity.class);
                intent.putExtra("department_id", department_id);
                intent.putExtra("department_name", department_name);
                intent.putExtra("team_name", team_name);
                intent.putExtra("tag", tag);
                startActivity(intent);
            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuzhiJiaGouBean.DataBean.UsersBean bean = (ZuzhiJiaGouBean.DataBean.UsersBean) parent.getAdapter().getItem(position);
                String user_photo = bean.getUser_photo();
                String user_name = bean.getUser_name();
                int user_id = bean.getUser_id();

                GridViewSelectManagerBean selectBean = new GridViewSelectManagerBean();
                selectBean.setManager_photo(user_photo);
                selectBean.setManager_name(user_name);
                selectBean.setUser_id(user_id);

                // This broadcast also reaches this activity's own receiver and that of any other
                // open screen registered for the action, and each of them finishes.
                Intent intent = new Intent();// 创建Intent对象
                intent.setAction("com.select.manager");// 设置Intent action属性
                intent.putExtra("bean", selectBean);// 添加附加信息
                sendBroadcast(intent);// 发送广播

                finish();
            }
        });

        // tag is read last in initView but before onCreate's first http_getData, which depends on
        // it to pick the endpoint.
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            iv_search.setVisibility(View.GONE);
            lv.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search:
                Intent intent = new Intent(ApprovePersonActivity.this, ApprovePersonSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes whether the selection came from this screen's lv2 or from another screen
            // that sends the same action.
            if ("com.select.manager".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

}
