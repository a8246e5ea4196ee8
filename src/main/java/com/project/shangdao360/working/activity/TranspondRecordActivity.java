/*
 * Shows a paged, pull-to-refresh list of records for the work_undo_id passed in the launch extras.
 * onCreate binds the views, reads the extras and installs the listeners in init, then
 * reLoadingData fetches page 1. http_getData posts team_id, work_undo_id and page. A response for
 * page 1 replaces the rows in AllList, and a response for a later page appends to it. The single
 * adapter wraps that same list and is refreshed with notifyDataSetChanged. Tapping a row opens
 * WorkIssueDetailActivity with that row's ids.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.TranspondRecordAdapter;
import com.project.shangdao360.working.bean.TranspondRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TranspondRecordActivity extends BaseActivity {

    LinearLayout ivBack;
    PullToRefreshListView lv;
    /**
     * Stays 0 when the activity is launched without extras, and is then sent as "0".
     */
    private int work_undo_id;
    /**
     * Holds the last page requested. A pull-up raises it before the request, and a failed or empty
     * later page steps it back.
     */
    private int page=1;
    /**
     * The adapter is built around this same list object, so it must be changed in place and never
     * reassigned.
     */
    List<TranspondRecordBean.DataBean> AllList = new ArrayList<>();
    private TranspondRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transpond_record);
        ButterKnife.bind(this);
        initPageView();
        // init must run before reLoadingData because it sets work_undo_id, which the request
        // reads.
        init();
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        // The page is passed directly, and a page-1 response clears AllList before adding rows.
        http_getData(1);
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            work_undo_id = extras.getInt("work_undo_id");
        }
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter is raised first. For example, it goes from 2 to 3 and page 3 is
                // requested. If that request fails or comes back empty, it returns to 2, so the
                // next pull-up asks for 3 again.
                page++;
                http_getData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is resolved through the adapter the list view actually holds, instead
                // of indexing AllList by position.
                TranspondRecordBean.DataBean item = (TranspondRecordBean.DataBean) parent.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("work_undo_id",item.getWork_undo_id());
                bundle.putInt("user_id",item.getUser_id());
                bundle.putBoolean("isFromTranspondRecordActivity",true);
                IntentUtil.intent(mActivity, WorkIssueDetailActivity.class,bundle);
            }
        });
    }

    /**
     * page is the requested number captured by the callbacks. It is compared with the field to
     * check whether the field still refers to this request.
     */
    private void http_getData(final int page) {
        // Read from shared preferences, defaulting to 0 when no team is stored.
        int teamId = SPUtils.getInt(this,"team_id",0);
        OkHttpUtils.post().url("https://oa.company.example/api/work_issue_new/issue_child_list")
                .addParams("team_id", teamId+"")
                .addParams("work_undo_id",work_undo_id+"")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,mActivity);
                        setLoadErrorView();
                        // The field is rolled back only for later pages and only if no other
                        // refresh has moved it since. Page-1 failures never change the counter.
                        if (page > 1 && TranspondRecordActivity.this.page == page) {
                            TranspondRecordActivity.this.page = page - 1;
                        }
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        TranspondRecordBean bean = new Gson().fromJson(response, TranspondRecordBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if(status==1){
                            List<TranspondRecordBean.DataBean> data = bean.getData();
                            if(data!=null&&data.size()>0){
                                setNormalView();
                                // This is the request's own page number, not the field, so a late
                                // page-1 reply still replaces the list.
                                if(page==1){
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                // The adapter is created on the first non-empty reply; later
                                // replies only notify it because it shares AllList.
                                if(adapter==null){
                                    adapter = new TranspondRecordAdapter(AllList,mActivity);
                                    lv.setAdapter(adapter);
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                            }else if (page > 1) {
                                // A null or empty later page keeps the loaded rows and steps the
                                // counter back.
                                TranspondRecordActivity.this.page = page - 1;
                            }else {
                                // An empty first page shows the empty view.
                                setLoadEmptyView();
                            }
                        }else {
                            // Any status other than 1 shows the error view along with the server's
                            // message.
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity,msg);
                        }
                        // The pull indicator is ended on every response path, as onError also
                        // does.
                        lv.onRefreshComplete();
                    }
                });
    }

    /**
     * Receives clicks from the view binder, which only wires iv_back.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
