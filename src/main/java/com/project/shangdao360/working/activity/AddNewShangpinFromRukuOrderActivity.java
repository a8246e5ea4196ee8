/*
 * Goods picker opened from a stock-in order: lists goods for the intent's supplier_id page by
 * page, filtered by a keyword, and returns the tapped item. initView wires the search box,
 * pull-to-refresh, item taps and a LoadingAndRetryManager, then onCreate sends the first request.
 * Enter, pull-down, pull-up and the reload button each set the shared page and fields and call
 * initData, whose callback switches the manager between content, empty and retry states and fills
 * AllList behind one adapter.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.LoadingAndRetryManager;
import com.project.shangdao360.home.view.OnLoadingAndRetryListener;
import com.project.shangdao360.working.adapter.SelectShangpinAdapter;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddNewShangpinFromRukuOrderActivity extends BaseActivity {

    LinearLayout ivBack;

    PullToRefreshListView lv;

    EditText etSearch;

    private SelectShangpinAdapter adapter;

    private LoadingAndRetryManager mLoadingAndRetryManager;

    /**
     * 0 when the intent lacks the extra; sent with every request.
     */
    private int supplier_id;

    private int page = 1;

    private List<SelectShangpinBean.DataBean> AllList = new ArrayList<>();

    /**
     * Starts as "", so the first request has an empty keyword.
     */
    private String fields = "";

    /**
     * Result code handed to setResult, so callers see 328 instead of RESULT_OK.
     */
    private int REQUEST_CODE = 328;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_shangpin_from_ruku_order);
        ButterKnife.bind(this);
        // initView must run first because it creates mLoadingAndRetryManager, which the request
        // callbacks use.
        initView();
        initData(page, fields);
    }

    private void initView() {
        supplier_id = getIntent().getIntExtra("supplier_id",0);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    fields = etSearch.getText().toString().trim();
                    // Search starts again from page 1.
                    page = 1;
                    // Safe to use here because the key listener only fires after initView has
                    // created the manager.
                    mLoadingAndRetryManager.showLoading();
                    initData(page, fields);
                }
                return false;
            }
        });
        // The manager hands its retry view to setRetryEvent so the reload button there can be
        // wired.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(this, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
              AddNewShangpinFromRukuOrderActivity.this.setRetryEvent(retryView);
            }
        });
        mLoadingAndRetryManager.showLoading();//默认加载中界面



        //给listview添加 刷新监听
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page 1, which clears AllList when the reply arrives.
                page = 1;
                initData(page, fields);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the following page, e.g. 2 becomes 3.
                page++;
                initData(page, fields);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectShangpinBean.DataBean item = (SelectShangpinBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("shangpin_bean",item);
                setResult(REQUEST_CODE,intent);
                finish();
            }
        });
    }

    //设置重新加载
    public void setRetryEvent(View retryView) {
        // Reload resends the current page and keyword; after a failed pull-up page keeps its
        // raised value, so that same page is asked for again.
        retryView.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingAndRetryManager.showLoading();
                initData(page, fields);
            }
        });

    }

    private void initData(final int page, String fields) {
        // Uses the stock-in goods endpoint with keyword, supplier_id and page.
        OkHttpUtils.post()
                .url("https://oa.erp-service.example/api/stockin/getgoods")
                .addParams("memory_code", fields)
                .addParams("supplier_id", "" + supplier_id)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // Any failure, on any page, switches to the retry view and shows a toast.
                        mLoadingAndRetryManager.showRetry();//发生异常显示重新加载
                        ToastUtils.showToast(AddNewShangpinFromRukuOrderActivity.this, getResources().getString(R.string.textContent461));
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("shangpin_search_result--------" + response);
                        Gson gson = new Gson();
                        SelectShangpinBean firmBeans = gson.fromJson(response, SelectShangpinBean.class);
                        int status = firmBeans.getStatus();
                        String msg = firmBeans.getMsg();
                        List<SelectShangpinBean.DataBean> data = firmBeans.getData();
                        // Status 1 means success; other values show the retry view with the
                        // server's msg.
                        if (status == 1) {
                            if (data != null && data.size() > 0) {
                                mLoadingAndRetryManager.showContent();//请求成功并且有数据
                                // Uses the page captured for this request, so only a page-1 reply
                                // clears the list.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if (adapter == null) {
                                    adapter = new SelectShangpinAdapter(AllList, AddNewShangpinFromRukuOrderActivity.this);
                                    lv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            } else {//如果是第一页就显示空界面
                                // An empty later page keeps the list and current state as they
                                // are.
                                if (page == 1) {
                                    mLoadingAndRetryManager.showEmpty();//设置为空界面
                                }

                            }
                        } else {
                            mLoadingAndRetryManager.showRetry();
                            //错误处理
                            ToastUtils.showToast(AddNewShangpinFromRukuOrderActivity.this, msg);
                        }
                        // Stops the pull indicator in every response branch.
                        lv.onRefreshComplete();
                    }
                });
    }

    /**
     * Target of the back-button click wired by the ViewBinder.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
