/*
 * Shows a paged list of cash-flow detail rows for one pay_id and date range taken from the
 * launching Intent. onCreate binds the views, prepares the pull-to-refresh list with an adapter
 * over mDatas, then starts the first load. Pull-down resets page to 1 and pull-up advances it
 * before each request. startLoadData posts page, a fixed limit of 20, pay_id and both times. Its
 * callback either replaces mDatas (page 1) or appends to it, then notifies the adapter, which
 * shares mDatas by reference.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jmessage.support.google.gson.Gson;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.newOrder.adapter.CashDetailAdapter;
import com.project.shangdao360.working.newOrder.bean.NewCashBeanDetail;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CashDetailActivity extends BaseActivity2 {

    PullToRefreshListView lv;

    CashDetailAdapter adapter;

    TextView detail_name;

    /**
     * This is the 1-based page for the next request. Pull-up increments it before loading, and the
     * failure paths for later pages step it back.
     */
    int page = 1;
    LinearLayout ivBack;

    /**
     * Defaults to 0 when the Intent has no "pay_id" extra, and is sent as a decimal string.
     */
    int pay_id = 0;

    String startTime;
    String endTime;

    /**
     * This list is handed to the adapter, so it is only cleared and appended and never reassigned,
     * which keeps the adapter seeing the same instance.
     */
    private List<NewCashBeanDetail.NewCash2> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cash_detail);
        // Must run after setContentView so the binder can find lv, detail_name and iv_back; init
        // dereferences lv right after.
        ButterKnife.bind(this);
        pay_id = getIntent().getIntExtra("pay_id", 0);
        startTime = getIntent().getStringExtra("sTime");
        endTime = getIntent().getStringExtra("eTime");
        initPageView();
        // init must come before reLoadingData so the refresh listener and adapter exist when the
        // first response arrives with page still 1.
        init();
        reLoadingData();

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void reLoadingData() {
        // The loading view is shown only on this path; pull gestures call startLoadData directly
        // and keep the list visible.
        setLoadLoadingView();
        startLoadData();
    }

    void init() {
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from page 1 so the response replaces mDatas instead of
                // appending to it.
                page = 1;
                startLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after page 1 has loaded, a pull-up sets page to 2 and the response rows
                // are appended after the first 20.
                page++;
                startLoadData();
            }
        });
        adapter = new CashDetailAdapter(mActivity, mDatas);
        lv.setAdapter(adapter);

    }

    private void startLoadData() {
        OkHttpUtils.post()
                .url("http://api.example/api_jxc/statistics/statistics_cash_detail")
                .addParams("page", page + "")
                .addParams("limit", "20")
                .addParams("pay_id", pay_id + "")//id
                .addParams("start_time", startTime)//开始时间
                .addParams("end_time", endTime)//结束时间
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // Only a failed first page replaces the screen with the error view. A
                        // failed later page keeps the shown rows and rolls page back, e.g. from 3
                        // to 2, so the next pull-up asks for page 3 again.
                        if (page == 1) {
                            setLoadErrorView();
                        } else {
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                            page--;
                        }
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("cash_flow--DD----" + response);
                        try {
                            NewCashBeanDetail cash = new Gson().fromJson(response, NewCashBeanDetail.class);
                            if (cash.getStatus() == 1) {
                                // getData() is checked for null, but its inner list is read
                                // directly; if that list is null the exception lands in the catch
                                // below.
                                if (cash.getData() != null && cash.getData().getData().size() > 0) {
                                    setNormalView();
                                    if (page == 1) {
                                        mDatas.clear();
                                    }
                                    mDatas.addAll(cash.getData().getData());
                                    adapter.notifyDataSetChanged();

                                } else if (page == 1) {
                                    mDatas.clear();
                                    adapter.notifyDataSetChanged();
                                    setLoadEmptyView();
                                } else {
                                    ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));
                                }
                                lv.onRefreshComplete();
                            } else {
                                // A status other than 1 is handled like a network error: the error
                                // view on page 1, otherwise the server's msg is toasted and page
                                // rolls back.
                                if (page == 1) {
                                    setLoadErrorView();

                                } else {
                                    ToastUtils.showToast(mActivity, cash.getMsg());
                                    page--;

                                }
                            }

                        } catch (Exception e) {
                            LogUtil.e("e---1---" + e.getMessage());
                            // Any exception inside the try block is caught here, including ones
                            // raised while updating the list. It follows the same page-1 versus
                            // later-page split.
                            if (page == 1) {
                                setLoadErrorView();
                            } else {
                                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));

                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        // onAfter runs after either onError or onResponse, so it closes the
                        // refresh indicator on paths that did not already do so, such as a status
                        // other than 1 or an exception.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });


    }

}
