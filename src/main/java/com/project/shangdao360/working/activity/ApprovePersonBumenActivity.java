/*
 * Lists the users of one department, identified by the department_id, department_name and
 * team_name extras, in a pull-to-refresh list that loads server pages into AllList. Pull-down
 * resets the page counter to 1 so the response replaces the rows, and pull-up advances it so the
 * response is appended. Tapping a user broadcasts the com.select.manager action with a
 * GridViewSelectManagerBean and finishes. The receiver registered in initView also finishes this
 * screen on that action, so a selection made on another screen that sends it closes this one too.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.adapter.SelectManagerBumenAdapter;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.GridViewSelectManagerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 * 审批人调整-部门
 * */
public class ApprovePersonBumenActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private ImageView iv_search;
    private TextView tv_bumenName, tv_teamName;
    private PullToRefreshListView pull_refresh;
    private SelectManagerBumenAdapter adapter;
    private View layout_now_loading;
    /**
     * Last page requested; shared by both pull listeners and the request callbacks.
     */
    private int page = 1;
    private String department_name, team_name;
    /**
     * Both come from the launching intent: department_id is sent with every request, and tag 1
     * picks the check_user endpoint and hides search.
     */
    private int department_id, tag;
    private String url;
    /**
     * Handed to the adapter once and then cleared or appended in place.
     */
    private List<BumenBean2.DataBean.UsersBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_person_bumen);
        initView();
        // Runs after initView has read department_id and tag, which this request depends on.
        http_getData(1);
    }

    private void initView() {
        layout_now_loading = findViewById(R.id.now_loading);
        // Shown until the first response or error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        pull_refresh = (PullToRefreshListView) findViewById(R.id.pull_refresh);

        department_name = getIntent().getStringExtra("department_name");
        team_name = getIntent().getStringExtra("team_name");
        department_id = getIntent().getIntExtra("department_id", 0);
        tv_teamName = (TextView) findViewById(R.id.tv_teamName);
        tv_bumenName = (TextView) findViewById(R.id.tv_bumenName);
        tv_teamName.setText(team_name);
        tv_bumenName.setText(department_name);

        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.select.manager");
        registerReceiver(mReceiver, filter);

        pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item through parent's adapter rather than indexing AllList keeps the
                // position in the list's own numbering, which includes any header rows the list
                // adds.
                BumenBean2.DataBean.UsersBean bean = (BumenBean2.DataBean.UsersBean) parent.getAdapter().getItem(position);
                String user_photo = bean.getUser_photo();
                String user_name = bean.getUser_name();
                int user_id = bean.getUser_id();

                GridViewSelectManagerBean selectBean = new GridViewSelectManagerBean();
                selectBean.setManager_photo(user_photo);
                selectBean.setManager_name(user_name);
                selectBean.setUser_id(user_id);

                Intent intent = new Intent();// 创建Intent对象
                intent.setAction("com.select.manager");// 设置Intent action属性
                intent.putExtra("bean", selectBean);// 添加附加信息
                // The receiver below also hears this broadcast, so finish is reached from both
                // paths.
                sendBroadcast(intent);// 发送广播

                finish();
            }
        });

        PullToRefreshUtil.initIndicator(pull_refresh);
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1, which makes the response clear AllList before
                // adding.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances the counter before the request; onError steps it back.
                page++;
                http_getData(page);
            }
        });

        // Read last in initView but before onCreate's first request.
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            iv_search.setVisibility(View.GONE);
        }
    }

    /**
     * The callbacks test the final page parameter; the field may have been moved by another pull
     * before the response arrives.
     */
    private void http_getData(final int page) {
        if (tag == 1) {
            url = "https://oa.example/api/team_structure/check_user";
        } else {
            url = "https://oa.example/api/team_structure/index";
        }

        int team_id = SPUtils.getInt(ApprovePersonBumenActivity.this, "team_id", 0);
        OkHttpUtils.post().url(url)
                .addParams("team_id", team_id + "")
                .addParams("department_id", department_id + "")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, ApprovePersonBumenActivity.this);
                // A failed later page, such as a pull-up to 3, decrements the field so the next
                // pull-up asks for 3 again; a failed first page leaves the field at 1.
                if (page > 1) {
                    ApprovePersonBumenActivity.this.page--;
                }
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                BumenBean2 listBean = new Gson().fromJson(response, BumenBean2.class);
                int status = listBean.getStatus();
                listBean.getMsg();

                // Any status other than 1 changes no rows; the loading view and the indicator are
                // still cleared below.
                if (status == 1) {
                    List<BumenBean2.DataBean.UsersBean> users = listBean.getData().getUsers();
                    // An empty users list changes nothing, so a pull-down that returns no users
                    // keeps the previous rows, and a pull-up that returns none keeps the advanced
                    // counter.
                    if (users.size() > 0) {
                        // Entries whose user_id matches the one stored through SPUtils are removed
                        // before the page is merged.
                        for (int i = 0; i < users.size(); i++) {
                            if (users.get(i).getUser_id() == SPUtils.getInt(ApprovePersonBumenActivity.this, "user_id", 0)) {
                                users.remove(i);
                            }
                        }

                        if (page == 1) {
                            AllList.clear();
                        }

                        AllList.addAll(users);
                        // The adapter is created on the first non-empty page and only notified
                        // afterwards, since it wraps AllList itself.
                        if (adapter == null) {
                            adapter = new SelectManagerBumenAdapter(AllList, ApprovePersonBumenActivity.this);
                            pull_refresh.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    }
                }

                // Runs for any response, even an empty one, so the loading view goes
                // away and the pull indicator stops.
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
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
                Intent intent = new Intent(ApprovePersonBumenActivity.this, ApprovePersonBumenSearchActivity.class);
                intent.putExtra("team_name", team_name);
                intent.putExtra("department_name", department_name);
                intent.putExtra("department_id", department_id);
                startActivity(intent);
                break;
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this screen when a selection is broadcast from here or from another screen
            // using the same action.
            if ("com.select.manager".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView.
        unregisterReceiver(mReceiver);
    }
}
