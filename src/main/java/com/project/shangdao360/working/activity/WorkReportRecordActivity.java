/*
 * Shows a paged list of one user's work-report records and opens the detail screen for a tapped
 * record. The user id comes from the launching intent and the team id from SPUtils; both go into
 * every POST along with a page number. Pull-down resets to page 1 and replaces the list, while
 * pull-up asks for the next page and appends it. The `page` field and `AllList` are shared between
 * the refresh listener and the network callbacks: `page` tracks the last page requested, and
 * `AllList` is the one list the adapter displays.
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
import com.project.shangdao360.working.adapter.WorkReportRecordAdapter;
import com.project.shangdao360.working.bean.WorkReportRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 汇报记录
 */

public class WorkReportRecordActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView lv;
    private View layout_noData;
    private LinearLayout iv_back;
    private WorkReportRecordAdapter adapter;
    private int userId;
    /**
     * Single backing list handed to the adapter by reference, so clearing or appending here
     * followed by notifyDataSetChanged is enough to update the screen.
     */
    private List<WorkReportRecordBean.DataBean> AllList = new ArrayList<>();
    /**
     * Last page number requested; the pull-up handler advances it before each request and onError
     * can move it back by one.
     */
    private int page = 1;
    private Intent intent;
    private View layout_now_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_record);
        initView();
        http_getData(1);
    }

    /**
     * The parameter shadows the field so each callback knows which page its own response belongs
     * to, even if the field has moved on since.
     */
    private void http_getData(final int page) {
        // Falls back to team id 0 when none has been stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.teamwork.example/api/wr_ea/wrhistory")
                .addParams("team_id", team_id + "")
                .addParams("user_id", userId + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Rolls back a failed pull-up only if no newer request has changed the
                        // field. Example: the field is 3, the page-3 request fails, so the field
                        // returns to 2 and the next pull-up asks for 3 again; if a pull-down had
                        // reset it to 1 first, 1 != 3 and nothing changes. Page 1 is never
                        // decremented.
                        if (page > 1 && WorkReportRecordActivity.this.page == page) {
                            WorkReportRecordActivity.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        WorkReportRecordBean bean = new Gson().fromJson(response, WorkReportRecordBean.class);
                        int status = bean.getStatus();
                        List<WorkReportRecordBean.DataBean> data = bean.getData();
                        // Only a status of 1 fills the list. The loading view and the refresh
                        // indicator end for every status.
                        if (status == 1) {
                            if (data.size() > 0) {
                                if (page == 1) {
                                    // Clearing only on page 1 makes pull-down replace the list,
                                    // while later pages append to it.
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                // The adapter is created on the first non-empty response and bound
                                // to AllList; later responses reuse it.
                                if (adapter == null) {
                                    adapter = new WorkReportRecordAdapter(AllList, WorkReportRecordActivity.this);
                                    lv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page == 1) {
                                // Only an empty first page switches to the no-data view; an empty
                                // later page leaves the current rows in place.
                                layout_noData.setVisibility(View.VISIBLE);
                                lv.setVisibility(View.GONE);
                            }
                        }
                        // Runs for every response, so the loading view and the pull indicator stop
                        // even when the status is not 1.
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                });
    }

    private void initView() {
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        // Stays visible until the first request ends in onResponse or onError.
        layout_now_loading.setVisibility(View.VISIBLE);
        PullToRefreshUtil.initIndicator(lv);
        // Defaults to 0 when the launcher sends no userId.
        userId = getIntent().getIntExtra("userId", 0);

        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets the shared page counter so the response clears AllList before adding
                // rows.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // The counter moves before the request goes out; onError undoes this if that
                // request fails.
                page++;
                http_getData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads the record through the AdapterView's own adapter, so any adapter wrapping
                // the list maps the position, instead of indexing AllList directly.
                WorkReportRecordBean.DataBean bean = (WorkReportRecordBean.DataBean) adapterView.getAdapter().getItem(position);
                int work_report_id = bean.getWork_report_id();
                int user_id = bean.getUser_id();
                // Work report type 3 opens the month detail screen; every other type opens the
                // shared detail screen.
                if (bean.getWork_report_type() == 3) {
                    //月报明细
                    intent = new Intent(mActivity, MonthReportDetailActivity.class);
                } else {
                    //日报、周报明细
                    intent = new Intent(mActivity, WorkReportDetailActivity.class);
                }
                // Both detail screens receive the same three extras: report id, the record's user
                // id and the boolean tag.
                intent.putExtra("work_report_id", work_report_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("tag", true);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
