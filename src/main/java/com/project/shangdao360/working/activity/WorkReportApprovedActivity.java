/*
 * Shows a paged, pull-to-refresh list of the stored team's work reports, opens a month-report or
 * work-report detail for a tapped entry, and opens a search screen. Loading starts in onResume
 * rather than onCreate, so each return to this screen reloads page 1. http_initData posts the team
 * id and page. On status 1 it clears AllList when page 1 has data, appends the page, and creates
 * the adapter once or notifies it. Pull-down resets page, pull-up increments it, and onError rolls
 * it back.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.message.adapter.WorkReprotAdapter;
import com.project.shangdao360.message.bean.WorkReprotBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**消息的审批页面**/
public class WorkReportApprovedActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private PullToRefreshListView lv;
    private RelativeLayout rl_search;
    private WorkReprotAdapter adapter;
    /**
     * Holds only the most recent page from the server; the list shows AllList.
     */
    private List<WorkReprotBean.DataBean> data;
    /**
     * Reused by each item click and rebuilt every time.
     */
    private Intent intent;
    /**
     * Backs the adapter across pages; a non-empty page 1 clears it first.
     */
    List<WorkReprotBean.DataBean> AllList = new ArrayList<>();
    private int page = 1;
    private View layout_noData;
    private View layout_now_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_approved);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page keeps a later pull-up in step with the fresh page 1.
        page=1;
        http_initData(1);
    }

    private void http_initData(final int page_num) {
        int teamid = SPUtils.getInt(this,"team_id",0);
        OkHttpUtils.post().url("https://oa.example/api/wr_ea/index")
                .addParams("team_id",teamid+"")
                .addParams("page",page_num+"")
                .build().execute(new StringCallback() {
            // On failure nothing is logged; the loading view and pull indicator are released.
            @Override
            public void onError(Call call, Exception e) {
                // Example: pull-up to page 2 fails while page is 2, so page returns to 1; if a
                // pull-down has already reset page to 1, nothing changes.
                if(page_num>1&&page==page_num){
                    page=page_num-1;
                }
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                WorkReprotBean workReprotBean = new Gson().fromJson(response, WorkReprotBean.class);
                int status = workReprotBean.getStatus();
                if(status==1){
                    data = workReprotBean.getData();
                    if (data.size() > 0) {
                        if (1 == page_num) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        if (adapter == null) {
                            adapter = new WorkReprotAdapter(AllList, WorkReportApprovedActivity.this);
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // Any empty page shows the no-data toast, including pages after the first;
                        // only an empty page 1 also shows the no-data view, and the list is not
                        // hidden here.
                        ToastUtils.showToast(mActivity,mActivity.getResources().getString(R.string.load_no_data_hint));
                        if(1==page_num)
                            layout_noData.setVisibility(View.VISIBLE);
                    }
                    // Reached only for status 1; other statuses leave the loading view and
                    // indicator as they are.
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
        iv_back= (LinearLayout) findViewById(R.id.iv_back);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_search.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WorkReprotBean.DataBean dataBean = (WorkReprotBean.DataBean) parent.getAdapter().getItem(position);
                int data_id = dataBean.getData_id();
                int user_id = dataBean.getUser_id();
                int work_report_type = dataBean.getWork_report_type();
                // Type 3 opens MonthReportDetailActivity and every other type opens
                // WorkReportDetailActivity; both receive the same "data_id" and "user_id" extras.
                if(work_report_type==3){
                    intent = new Intent(WorkReportApprovedActivity.this, MonthReportDetailActivity.class);
                }else{
                    intent = new Intent(WorkReportApprovedActivity.this, WorkReportDetailActivity.class);
                }
                intent.putExtra("data_id",data_id);
                intent.putExtra("user_id",user_id);
                startActivity(intent);
            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                http_initData(page);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(this, WorkReportApprovedSearchResultActivity.class);
                startActivity(intent);//开启搜索页面
                break;
        }
    }
}
