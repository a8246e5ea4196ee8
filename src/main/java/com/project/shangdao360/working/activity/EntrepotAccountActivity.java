/*
 * Shows a paged list of stock-in and stock-out bills, plus the quantity and amount totals the
 * server computes, for filters passed in by the caller's intent. onCreate reads the filters,
 * builds the adapter and the pull listeners, then calls reLoadingData, which resets to page 1 and
 * shows the loading state before http_getData posts the request. Every load shares the page field
 * and AllList: a page 1 response replaces the rows, later pages append to them, and each
 * successful response overwrites the totals.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.EntrepotAccountBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 仓库明细账：按日记账的筛选条件（日期、单据类型、搜索对象）列出出入库单据和合计数量、合计金额，
 * 点一行以只读方式打开单据。
 */
public class EntrepotAccountActivity extends BaseActivity {

    private PullToRefreshListView lv;
    private TextView tv_total_count, tv_total_amount;
    /**
     * Page most recently asked for; pull-up raises it before the request, and a failed later page
     * lowers it again in onError.
     */
    private int page = 1;
    private int bill_type_code, data_id;
    private String start_time, end_time, data_type;
    private CommonAdaper<EntrepotAccountBean.DataBean.BillListBean> adapter;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<EntrepotAccountBean.DataBean.BillListBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrepot_account);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        tv_total_count = (TextView) findViewById(R.id.tv_total_count);
        tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        // Missing numeric filters default to 0 and are still sent to the server as "0".
        bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
        data_id = getIntent().getIntExtra("data_id", 0);
        data_type = getIntent().getStringExtra("data_type");
        // Absent string extras become empty strings so that none of the request parameters is
        // null.
        if (start_time == null) start_time = "";
        if (end_time == null) end_time = "";
        if (data_type == null) data_type = "";
        initPageView();
        PullToRefreshUtil.initIndicator(lv);
        adapter = new CommonAdaper<EntrepotAccountBean.DataBean.BillListBean>(mActivity, AllList, R.layout.item_account) {
            @Override
            public void convert(ViewHolder holder, EntrepotAccountBean.DataBean.BillListBean bean, int position) {
                holder.setText(R.id.tv_date, bean.getBill_time());
                holder.setText(R.id.tv_order_name, bean.getBill_type_name());
                holder.setText(R.id.textViewOne, bean.getTotal_count());
                holder.setText(R.id.textViewTwo, bean.getStore_name());
            }
        };
        lv.setAdapter(adapter);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number moves forward before the request is sent; onError moves it back
                // if that request fails.
                page += 1;
                http_getData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the list's own adapter at the clicked position, not from an
                // index into AllList.
                EntrepotAccountBean.DataBean.BillListBean bean = (EntrepotAccountBean.DataBean.BillListBean) parent.getAdapter().getItem(position);
                CommonUtil.skipToOrderDetail(bean.getBill_type(), bean.getBill_data_id(), mActivity, 1);
            }
        });
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // Resetting to 1 makes the response clear AllList, so a reload never appends to rows from
        // an earlier load.
        page = 1;
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // Captures the page this request is for, because page can change through another pull
        // before the response arrives.
        final int requestPage = page;
        OkHttpUtils.post()
                .url("http://oa.tradeoffice.example/api_jxc/Add_Up/get_store_list")
                .addParams("page", requestPage + "")
                .addParams("start_time", start_time)
                .addParams("end_time", end_time)
                .addParams("bill_type_code", bill_type_code + "")
                .addParams("data_id", data_id + "")
                .addParams("data_type", data_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Rolls the counter back only if no newer pull has moved it. For example,
                        // if page 3 fails while page is still 3, page becomes 2 and the next
                        // pull-up asks for 3 again. If a pull-down has meanwhile set page to 1, it
                        // is left alone.
                        if (requestPage > 1 && page == requestPage) page = requestPage - 1;
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            EntrepotAccountBean bean = new Gson().fromJson(response, EntrepotAccountBean.class);
                            if (bean.getStatus() == 1) {
                                EntrepotAccountBean.DataBean data = bean.getData();
                                // Only a first-page response clears the list. For example, page 1
                                // with 15 rows and then page 2 with 15 rows gives 30 rows, while a
                                // new page 1 drops back to its own rows.
                                if (requestPage == 1) {
                                    AllList.clear();
                                }
                                if (data != null) {
                                    // The totals cover the whole filter, not one page, so each
                                    // response simply overwrites them.
                                    tv_total_count.setText(data.getTotal_count());
                                    tv_total_amount.setText(data.getTotal_amount());
                                    if (data.getBill_list() != null) {
                                        AllList.addAll(data.getBill_list());
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // The empty view depends on all rows held so far, so an empty
                                // later page keeps the rows already shown.
                                if (AllList.size() == 0) {
                                    setLoadEmptyView();
                                } else {
                                    setNormalView();
                                }
                            } else {
                                // Any status other than 1 replaces the list with the error view,
                                // even on a later page, and shows the server's message.
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // onAfter runs after success and after error alike; it calls
                        // onRefreshComplete only while the view is in its refreshing state, as it
                        // is after a pull gesture.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }
}
