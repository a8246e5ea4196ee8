/*
 * Lets the user pick a customer from a searchable, paged list and returns the chosen row to the
 * caller as an activity result. The search text comes from a "keywords" extra, the search button
 * or the Enter key, and is sent as memory_code. startLoadData resets page to 1 and picks initData
 * or initCustomerData by whether customer is empty. Both methods post the same parameters and
 * handle the reply the same way. A non-empty successful reply appends rows to mDatas, which the
 * adapter shares, and advances page so the next pull-up fetches the following page.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.common.model.ResultModel;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.newOrder.adapter.CustomerSelectAdapter;
import com.project.shangdao360.working.newOrder.bean.CustomerSelect2Model;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomerSelectActivity extends BaseActivity2 {
    PullToRefreshListView lv;
    EditText et_search;
    LinearLayout ivBack;
    LinearLayout llSearch;
    View line;
    RelativeLayout layoutContent;
    LinearLayout activitySelectEntrepot;
    /**
     * This is the next page to request. startLoadData resets it to 1, and it advances only after a
     * non-empty successful reply, so a failed request leaves it unchanged and the same page is
     * asked for again.
     */
    private int page = 1;
    /**
     * Sent as memory_code. It holds whatever the Intent or the search box last supplied.
     */
    private String keywords;
    /**
     * When non-empty, startLoadData routes through initCustomerData instead of initData.
     */
    private String customer;
    private List<CustomerSelect2Model> mDatas = new ArrayList<>();
    private CustomerSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_select);
        // Binding must come before initView, which reads et_search and lv.
        ButterKnife.bind(this);
        initPageView();
        initView();
        reLoadingData();
        customer = getIntent().getStringExtra("customer");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                CommonUtil.hintKbTwo(this);
                finish();
                break;
            case R.id.ll_search:
                // The search button and the Enter key both copy the box text into keywords and
                // restart from page 1 with the loading view shown.
                keywords = et_search.getText().toString();
                reLoadingData();
                break;
        }
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        startLoadData();
    }


    private void startLoadData() {
        // Every full reload starts from page 1 so the reply replaces mDatas rather than appending
        // to it.
        page = 1;
        if (TextUtils.isEmpty(customer)) {
            initData();
        } else {
            initCustomerData();
        }

    }

    private void initView() {
        getIntent().getExtras();
        keywords = getIntent().getStringExtra("keywords");
        // Prefills the box with the incoming keywords and puts the cursor at the end, e.g. "abc"
        // gives selection 3.
        if (!TextUtils.isEmpty(keywords)) {
            et_search.setText(keywords);
            et_search.setSelection(et_search.getText().length());
        }
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter is acted on, so one press triggers one reload.
                // Returning true consumes that event, while other keys fall through to normal
                // editing.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    keywords = et_search.getText().toString();
                    reLoadingData();
                    return true;
                } else {
                    return false;
                }
            }
        });
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down goes through startLoadData, which resets page and chooses the request
                // by customer.
                startLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up calls initData directly with the current page. Example: after a first
                // load of 20 rows page is 2, so the rows of page 2 are appended.
                initData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken from the adapter the ListView reports for this position, rather
                // than indexing mDatas directly.
                CustomerSelect2Model my = (CustomerSelect2Model) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("customer_name", my.getCustomer_name());
                intent.putExtra("customer_id", my.getCustomer_id());
                intent.putExtra("logist_name", my.getLogist_name());
                intent.putExtra("logist_id", my.getLogist_id());
                // Passing the whole model through putExtra needs CustomerSelect2Model to be
                // Serializable or Parcelable, since those are the object overloads Intent offers.
                intent.putExtra("customser", my);
                intent.putExtra("customer_mobile", my.getCustomer_unit_mobile());
                intent.putExtra("preset_price", my.getPreset_price());
                // preset_price is also kept in a static field on MyApplication, so it stays
                // readable in the process after this screen finishes.
                MyApplication.preset_price = my.getPreset_price();
                // RESULT_OK and these extras reach the caller only if it started this activity for
                // a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The adapter holds mDatas itself, so the callbacks below refresh it by mutating the list
        // and calling notifyDataSetChanged.
        adapter = new CustomerSelectAdapter(mActivity, mDatas);
        lv.setAdapter(adapter);
    }


    private void initData() {
        OkHttpUtils.post()
                .url("http://api.example/api_jxc/customer/get_customer_list")
                .addParams("memory_code", keywords)
                .addParams("page", page + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // A network failure on page 1 shows the error view. On later pages it only
                        // shows a toast and leaves page unchanged, so the next pull-up retries the
                        // same page.
                        if (page == 1) {
                            setLoadErrorView();
                        } else {
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));

                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("search_customer------" + response);
                        try {

                            // The anonymous TypeReference keeps the generic
                            // List<CustomerSelect2Model> type, so fastjson builds model objects
                            // rather than generic maps.
                            ResultModel<List<CustomerSelect2Model>> resultModel = (ResultModel<List<CustomerSelect2Model>>) JSON.parseObject(response, new TypeReference<ResultModel<List<CustomerSelect2Model>>>() {
                            });
                            if (resultModel.getStatus() == 1) {
                                // Example: page 1 returning 20 rows clears the list, adds them and
                                // sets page to 2. A later page with no rows only shows a toast and
                                // keeps page where it is.
                                if (resultModel.getData() != null && resultModel.getData().size() > 0) {
                                    setNormalView();
                                    if (page == 1) {
                                        mDatas.clear();
                                    }
                                    mDatas.addAll(resultModel.getData());
                                    adapter.notifyDataSetChanged();
                                    page++;
                                } else if (page == 1) {
                                    mDatas.clear();
                                    adapter.notifyDataSetChanged();
                                    setLoadEmptyView();
                                } else {
                                    ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));
                                }

                            } else {
                                // A status other than 1 is shown like a network failure, using the
                                // server's msg on later pages.
                                if (page == 1) {
                                    setLoadErrorView();

                                } else {
                                    ToastUtils.showToast(mActivity, resultModel.getMsg());

                                }
                            }

                        } catch (Exception e) {
                            LogUtil.e("e------" + e.toString());
                            // Any exception in the try block, from parsing or from updating the
                            // list, lands here, and page is not advanced.
                            if (page == 1) {
                                setLoadErrorView();
                            } else {
                                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));

                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        // onAfter runs after both onError and onResponse, so a load started by a
                        // pull gesture always ends its refresh indicator here.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Uses the same endpoint and parameters as initData and handles the reply the same way;
     * customer itself is not sent in the request.
     */
    private void initCustomerData() {
        OkHttpUtils.post()
                .url("http://api.example/api_jxc/customer/get_customer_list")
                .addParams("memory_code", keywords)
                .addParams("page", page + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        if (page == 1) {
                            setLoadErrorView();
                        } else {
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));

                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("search_customer------" + response);
                        try {

                            ResultModel<List<CustomerSelect2Model>> resultModel = (ResultModel<List<CustomerSelect2Model>>) JSON.parseObject(response, new TypeReference<ResultModel<List<CustomerSelect2Model>>>() {
                            });
                            if (resultModel.getStatus() == 1) {
                                if (resultModel.getData() != null && resultModel.getData().size() > 0) {
                                    setNormalView();
                                    if (page == 1) {
                                        mDatas.clear();
                                    }
                                    mDatas.addAll(resultModel.getData());
                                    adapter.notifyDataSetChanged();
                                    // Same paging rule as initData: page moves forward only after
                                    // a non-empty successful reply.
                                    page++;
                                } else if (page == 1) {
                                    mDatas.clear();
                                    adapter.notifyDataSetChanged();
                                    setLoadEmptyView();
                                } else {
                                    ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));
                                }

                            } else {
                                if (page == 1) {
                                    setLoadErrorView();

                                } else {
                                    ToastUtils.showToast(mActivity, resultModel.getMsg());

                                }
                            }

                        } catch (Exception e) {
                            LogUtil.e("e------" + e.toString());
                            if (page == 1) {
                                setLoadErrorView();
                            } else {
                                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));

                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }
}
