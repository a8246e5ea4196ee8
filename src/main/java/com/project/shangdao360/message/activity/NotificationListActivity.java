/*
 * Loads the notice list page by page through a form POST and merges each response into AllList,
 * which the adapter holds by reference. The page field tracks the last page asked for: onResume
 * and pull-down set it to 1, pull-up increases it, and a failed load-more moves it back. A
 * response for page 1 replaces the list, and later pages are appended. The loading view is hidden
 * after the first reply of any kind, and the no-data view follows whether AllList is empty.
 */
package com.project.shangdao360.message.activity;

import android.os.Bundle;
import android.view.View;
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
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.message.adapter.NotificationAdapter;
import com.project.shangdao360.message.bean.NotificationListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Paged notice list (通知, request type "1"): pulling down reloads page 1, pulling up appends the
 * next page; a row opens NotificationDetailActivity.
 */
public class NotificationListActivity extends BaseActivity implements View.OnClickListener {
    private PullToRefreshListView lv;
    private NotificationAdapter adapter;
    /**
     * The last page requested; the callback's own page parameter shadows it inside http_getData.
     */
    private int page = 1;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * The same list object is given to the adapter, so it is only ever cleared and refilled, never
     * replaced.
     */
    private List<NotificationListBean.DataBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        // Stays visible until the first request from onResume answers, whether it succeeds or
        // fails.
        layout_now_loading.setVisibility(View.VISIBLE);
        LinearLayout iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = page + 1;
                http_getData(page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // read states change when a notice is opened, so the first page is reloaded on return
        page = 1;
        http_getData(page);
    }

    private void http_getData(final int page) {
        // The team the list is loaded for, read from saved preferences, with 0 when none is
        // stored.
        int teamId = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.portal.example/api/announce/announcelist")
                .addParams("team_id", teamId + "")
                .addParams("type", "1")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Rolls back a failed load-more, so the next pull-up asks for the same
                        // page again; for example, if page 3 fails, page goes back to 2. This
                        // happens only if no newer request has changed page since, and a failed
                        // page 1 is never rolled back.
                        if (page > 1 && NotificationListActivity.this.page == page) NotificationListActivity.this.page = page - 1;
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                        ToastUtils.showToast(NotificationListActivity.this, "连接超时");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        layout_now_loading.setVisibility(View.GONE);
                        // The pull indicator is stopped before parsing, so it also stops when the
                        // server reports an error status.
                        lv.onRefreshComplete();
                        NotificationListBean bean = new Gson().fromJson(response, NotificationListBean.class);
                        // On a non-1 status the server's message is shown and the list stays as it
                        // was.
                        if (bean.getStatus() != 1) {
                            ToastUtils.showToast(NotificationListActivity.this, bean.getMsg());
                            return;
                        }
                        List<NotificationListBean.DataBean> list = bean.getData();
                        // Page 1 replaces the list, while later pages are appended after the rows
                        // already there.
                        if (page == 1) {
                            AllList.clear();
                        }
                        if (list != null) {
                            AllList.addAll(list);
                        }
                        // The adapter is created on the first successful response and only
                        // notified after that, since it shares AllList.
                        if (adapter == null) {
                            adapter = new NotificationAdapter(AllList, NotificationListActivity.this);
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Checked after every successful load, so an empty first page shows the
                        // no-data view and a later non-empty reload hides it.
                        layout_noData.setVisibility(AllList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
