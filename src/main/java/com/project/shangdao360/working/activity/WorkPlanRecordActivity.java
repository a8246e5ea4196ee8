/*
 * Lists the work-plan history of the user given by the "useId" extra as a pull-to-refresh paged
 * list, and opens WorkPlanDetailActivity for a tapped entry. http_getData posts the team id, user
 * id and page. On status 1 it clears AllList when page 1 has data, appends the page, and either
 * creates the adapter once or notifies it. Pull-down resets page to 1, pull-up increments it, and
 * onError rolls it back and releases the loading view and indicator.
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
import com.project.shangdao360.working.adapter.WorkPlanRecordAdapter;
import com.project.shangdao360.working.bean.WorkPlanRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 工作计划-》历史记录
 */
public class WorkPlanRecordActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private PullToRefreshListView lv;
    private WorkPlanRecordAdapter adapter;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * Id of the user whose history is listed, from the "useId" extra.
     */
    private int useId;
    /**
     * Backs the adapter across pages; only a non-empty page 1 clears it.
     */
    private List<WorkPlanRecordBean.DataBean> AllList = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan_record);
        initView();
        http_getData(1);
    }

    private void http_getData(final int page_num) {
        int team_id = SPUtils.getInt(this,"team_id",0);
        OkHttpUtils.post().url("https://oa.example/api/wp_ea/wphistory")
                .addParams("team_id",team_id+"")
                .addParams("user_id",useId+"")
                .addParams("page",page_num+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // Example: pull-up to page 4 fails while page is 4, so page becomes 3 and the next
                // pull-up asks for 4 again; if a pull-down has reset page to 1, it is left at 1.
                if (page_num > 1 && page == page_num) {
                    page = page_num - 1;
                }
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                WorkPlanRecordBean workPlanRecordBean = new Gson().fromJson(response, WorkPlanRecordBean.class);
                int status = workPlanRecordBean.getStatus();
                List<WorkPlanRecordBean.DataBean> data = workPlanRecordBean.getData();
                // Only a status of 1 hides the loading view and ends the refresh on this path.
                if(status==1) {
                    if (data.size() > 0) {
                        if (1 == page_num) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        if (adapter == null) {
                            adapter = new WorkPlanRecordAdapter(AllList, WorkPlanRecordActivity.this);
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page 1 swaps the list for the no-data view; an empty later page
                        // leaves the list as it is.
                        if (1 == page_num) {
                            layout_noData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }
                    }
                    layout_now_loading.setVisibility(View.GONE);
                    lv.onRefreshComplete();
                }
            }
        });
    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        useId = getIntent().getIntExtra("useId",0);
        iv_back= (LinearLayout) findViewById(R.id.iv_back);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        iv_back.setOnClickListener(this);
        ArrayList<String> strings = new ArrayList<>();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item through parent.getAdapter() resolves position against the
                // adapter the list actually holds, which includes any header views the list adds.
                WorkPlanRecordBean.DataBean dataBean= (WorkPlanRecordBean.DataBean) parent.getAdapter().getItem(position);
                int user_id = dataBean.getUser_id();
                int work_plan_id = dataBean.getWork_plan_id();
                Intent intent = new Intent(WorkPlanRecordActivity.this, WorkPlanDetailActivity.class);
                intent.putExtra("user_id",user_id);
                intent.putExtra("work_plan_id",work_plan_id);
                // With tag true, the detail screen takes its plan id from "work_plan_id" and its
                // user id from SPUtils, so the "user_id" extra set here is replaced there.
                intent.putExtra("tag",true);
                startActivity(intent);
            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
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
        }
    }
}
