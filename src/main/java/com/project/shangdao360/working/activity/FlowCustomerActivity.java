/*
 * Shows a paged list of customer goods flow records, with total count and amount labels, loaded by
 * POST requests of 20 rows a page. onCreate binds views, then init wires the pull-to-refresh, the
 * search box and the adapter, then reLoadingData fetches page 1. The page field is shared by every
 * load: a pull-down or reload sets it to 1, and only a response that brought rows advances it, so
 * a pull-up asks for the next unseen page. Pressing enter in the search box either clears the
 * customer filter and reloads, or opens a customer search screen whose result sets customer_id
 * before another reload.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.FlowCustomerDataModel;
import com.project.shangdao360.common.model.FlowCustomerModel;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.working.activity.statistical_analysis.SyncHorizontalScrollView;
import com.project.shangdao360.working.adapter.FlowCustomerAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FlowCustomerActivity extends BaseActivity {

    PullToRefreshScrollView sv;
    EditText et_search;

    FlowCustomerAdapter adapter;

    /**
     * Next page to request; the pull-up listener does not change it, only onResponse does.
     */
    private int page = 1;

    private MyListView myListView;
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;
    TextView tv_total_count;
    TextView tv_total_amount;

    /**
     * Backs the adapter; this one list instance is cleared and appended to, so
     * notifyDataSetChanged sees the new rows.
     */
    List<FlowCustomerModel> dataList = new ArrayList<>();

    //按代码搜索
    private int customer_id = 0;//通过输入代码匹配出的客户id 0-全部客户

    private void init() {
        myListView = (MyListView) findViewById(R.id.lv_data);
        mDataHorizontal = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        mHeaderHorizontal = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);
        // Each horizontal scroller is given the other, so scrolling either the header or the data
        // columns keeps both aligned.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts at page 1 so onResponse clears the list before adding;
                // pull-up keeps the current page.
                page = 1;
                http_initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                http_initData();
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of enter acts, so one press triggers once. Returning false
                // leaves the key to the EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Empty text drops the customer filter and reloads; otherwise the typed code
                    // goes to the search screen under request code 101.
                    if (et_search.getText().toString().equals("")) {
                        customer_id = 0;
                        reLoadingData();
                    } else {
                        Intent intent = new Intent(mActivity, SearchClientActivity.class);
                        intent.putExtra("code", et_search.getText().toString());
                        startActivityForResult(intent, 101);
                    }
                }
                return false;
            }
        });

        adapter = new FlowCustomerAdapter(dataList, mActivity);
        myListView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Only result code 326 for request 101 updates customer_id, which falls back to 0
                // if the extra is missing; any other result leaves the filter unchanged.
                if (resultCode == 326) {
                    customer_id = data.getIntExtra("customer_id", 0);
                    reLoadingData();
                }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_customer);
        // Must follow setContentView so the binder finds the views, and precede init, which uses
        // sv and et_search.
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    //重写本方法重新加载数据
    @Override
    public void reLoadingData() {
        // Resetting page makes the response replace the list rather than append to it.
        page = 1;
        setLoadLoadingView();
        http_initData();
    }

    //http:获取客户商品流水列表
    private void http_initData() {
        // team_id comes from shared preferences, defaulting to 0 when unset.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // Every page request sends both filters: the search box's current text as memory_code and
        // the chosen customer_id.
        OkHttpUtils
                .post()
                .url("http://api.example/api_jxc/blotter/flow_customer_goods")
                .addParams("page", page + "")
                .addParams("team_id", team_id + "")
                .addParams("memory_code", et_search.getText().toString())
                .addParams("limit", "20")
                .addParams("customer_id", customer_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e("ERROR:" + e.toString());
                        ToastUtils.showToast(mActivity, "连接超时");
                        // page is left unchanged here, so a retry asks for the same page.
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("Result" + response);
                        try {
                            ResultModel<FlowCustomerDataModel> result = JSON.parseObject(response, new TypeReference<ResultModel<FlowCustomerDataModel>>() {
                            });
                            if (result.getStatus() == 1) {
                                tv_total_count.setText(mActivity.getResources().getString(R.string.goods_count_hint) + ":" + CommonUtil.handleGoodsCount(result.getData().getTotal_count()));
                                tv_total_amount.setText(mActivity.getResources().getString(R.string.goods_amount_hint) + ":" + result.getData().getTotal_amount());
                                // Page 1 replaces the rows and later pages append. For example,
                                // page 1 returns 20 rows and page becomes 2; a pull-up then
                                // requests page 2 and appends its rows.
                                if (page == 1) {
                                    dataList.clear();
                                }
                                if (result.getData() != null) {
                                    dataList.addAll(result.getData().getGoods_list());
                                }
                                adapter.notifyDataSetChanged();
                                // An empty first page shows the empty view; an empty later page
                                // keeps the normal view and adds a no-more-data toast below.
                                if (result.getData().getGoods_list().size() == 0 && page == 1) {
                                    setLoadEmptyView();
                                } else {
                                    setNormalView();
                                }
                                if (result.getData().getGoods_list().size() == 0 && page > 1) {
                                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.load_no_data_hint));
                                }
                                // Advances only after rows arrived, so a pull-up after an empty
                                // page asks for that same page again.
                                if (result.getData().getGoods_list().size() > 0) {
                                    page++;
                                }
                            } else {
                                ToastUtils.showCenterToast(mActivity, result.getMsg());
                            }
                        } catch (Exception e) {
                            // Reached when parsing or handling the response throws, for example on
                            // malformed JSON; the error view replaces the list.
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // onAfter follows both success and error and ends the pull spinner; the
                        // check skips loads not started by a pull, such as reLoadingData.
                        if (sv.isRefreshing()) {
                            sv.onRefreshComplete();
                        }
                    }
                });
    }

}
