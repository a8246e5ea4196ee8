/*
 * Lists a user's past leave requests page by page and opens a chosen one in LeaveOrderActivity.
 * The user id comes from the launch intent and the team id from saved settings; http_getData posts
 * both together with a page number. Pull-down resets page to 1 and reloads, while pull-up
 * increments it and appends. Loaded rows collect in AllList, which backs one adapter created on
 * the first non-empty reply.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.adapter.LeaveRecordAdapter;
import com.project.shangdao360.working.bean.LeaveRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LeaveRecordActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private PullToRefreshListView pull_refresh;
    private LeaveRecordAdapter adapter;
    private int user_id;
    /**
     * Last page requested; pull-down sets it to 1, pull-up raises it, and onError can step it
     * back.
     */
    private int page = 1;
    private List<LeaveRecordBean.DataBean> AllList = new ArrayList<>();
    private View layout_now_loading;
    private View layout_noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_record);
        initView();
        http_getData(1);
    }

    private void http_getData(final int p) {
        final int team_id = SPUtils.getInt(this, "team_id", 0);

        OkHttpUtils.post().url("https://oa.leaveapp.example/api/afl_ea/aflhistory")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_id + "")
                .addParams("page", p + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // Rolls back a failed load-more so the next pull-up asks for the same page. For
                // example, page 3 fails, page returns to 2, and the next pull-up requests 3 again.
                // It only applies while page still equals p, so a pull-down to 1 in the meantime
                // is not undone.
                if (p > 1 && page == p) {
                    page--;
                }
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                Gson gson = new Gson();
                LeaveRecordBean bean = gson.fromJson(response, LeaveRecordBean.class);
                List<LeaveRecordBean.DataBean> data = bean.getData();
                if (bean.getStatus() == 1) {
                    if (data.size() > 0) {
                        // A first page replaces earlier rows so a pull-down does not duplicate
                        // them; later pages append.
                        if (p == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        // The adapter is built once over AllList; later pages only notify it that
                        // the list changed.
                        if (adapter == null) {
                            adapter = new LeaveRecordAdapter(AllList, LeaveRecordActivity.this);
                            pull_refresh.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (p == 1) {
                        layout_noData.setVisibility(View.VISIBLE);
                        pull_refresh.setVisibility(View.GONE);
                    }
                }
                layout_now_loading.setVisibility(View.GONE);
                // This runs for every status, so the refresh indicator is always reset here.
                pull_refresh.onRefreshComplete();
            }
        });
    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        // Defaults to 0 when the launcher passes no user_id; LeaveOrderActivity passes the
        // applicant's id.
        user_id = getIntent().getIntExtra("user_id", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        pull_refresh = (PullToRefreshListView) findViewById(R.id.pull_refresh);
        iv_back.setOnClickListener(this);
        PullToRefreshUtil.initIndicator(pull_refresh);
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                http_getData(page);
            }
        });
        pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LeaveRecordBean.DataBean item = (LeaveRecordBean.DataBean) adapterView.getAdapter().getItem(i);
                int afl_id = item.getAfl_id();
                Intent intent = new Intent(LeaveRecordActivity.this, LeaveOrderActivity.class);
                intent.putExtra("afl_id", afl_id);
                // tag true makes LeaveOrderActivity load this afl_id as the logged-in user and
                // hide its approve/reject bar.
                intent.putExtra("tag", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
