/*
 * Lists bills awaiting review, page by page, in a pull-to-refresh list. onCreate requests page 1
 * and then sets up the refresh listeners, row clicks and a receiver for "com.refresh.result". Pull
 * down, reLoadingData and that broadcast all restart at page 1, while pull up asks for page + 1.
 * Each non-empty reply updates page and replaces or extends AllList, which one adapter displays.
 * The receiver registered in init is unregistered in onDestroy.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.BillsCheckBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BillsCheckActivity extends BaseActivity {

    LinearLayout ivBack;
    /**
     * These are set from the tapped row just before navigating and are read only in that click
     * handler.
     */
    private int bill_type_code, ed_bill_data_id;
    PullToRefreshListView lv;
    /**
     * 当前页码
     */
    private int page = 1;

    /**
     * 保存所有的数据
     */
    private List<BillsCheckBean.DataBean> AllList = new ArrayList<>();
    /**
     * The adapter is created once, on the first non-empty page, and wraps AllList itself, so later
     * pages only need notifyDataSetChanged.
     */
    private CommonAdaper<BillsCheckBean.DataBean> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills_check);
        ButterKnife.bind(this);


        initPageView();
        setLoadLoadingView();

        http_initData(page);


        init();
    }

    @Override
    public void reLoadingData() {
        // Starts over from page 1, the same as a pull-down.
        page = 1;
        http_initData(1);
    }

    private Intent intent;

    private void init() {
        intent = new Intent();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refresh.result");
        // This registration is matched by unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, intentFilter);


        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page without changing page, which advances only when
                // that page comes back with rows.
                http_initData(page + 1);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the list's own adapter, so position and item stay
                // consistent even if the list view wraps the adapter with header rows.
                BillsCheckBean.DataBean item = (BillsCheckBean.DataBean) parent.getAdapter().getItem(position);
                bill_type_code = item.getBill_type_code();
                ed_bill_data_id = item.getEd_bill_data_id();
                String ed_bill_account = item.getEd_bill_account();

                CommonUtil.skipToOrderDetail(bill_type_code, ed_bill_data_id, mActivity, 0, ed_bill_account);
            }
        });
    }


    /**
     * 请求数据
     */
    private void http_initData(final int currentPage) {
        // currentPage is final so the callback knows which page this reply belongs to.
        OkHttpUtils.post()
                .url("http://oa.bizapp.example/api_jxc/Examine/get_examine_list")
                .addParams("page", currentPage + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);// 打印onError方法异常
                        // A network error switches to the error view even when earlier pages are
                        // already shown, and always stops the refresh animation.
                        setLoadErrorView();
                        lv.onRefreshComplete();

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("审核列表" + response);


                        try {
                            BillsCheckBean billsCheckBean = new Gson().fromJson(response, BillsCheckBean.class);
                            int status = billsCheckBean.getStatus();
                            String msg = billsCheckBean.getMsg();
                            if (status == 1) {
                                List<BillsCheckBean.DataBean> dataBeanList = billsCheckBean.getData();
                                // An empty page shows the empty view even on a pull-up, and page
                                // is left unchanged, so the next pull-up asks for the same number
                                // again.
                                if (dataBeanList != null && dataBeanList.size() > 0) {
                                    setNormalView();
                                    // page records the last page that returned rows. Example: with
                                    // page at 3, a pull-up requests 4; if it returns rows, page
                                    // becomes 4, otherwise it stays 3.
                                    page = currentPage;
                                    // Page 1 replaces the list, and later pages append. Example:
                                    // 10 rows on screen plus 10 more from page 2 gives 20 rows.
                                    if (currentPage == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(dataBeanList);
                                    if (adapter == null) {
                                        setData(AllList);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    setLoadEmptyView();
                                }
                                //更新完成
                                lv.onRefreshComplete();
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                                lv.onRefreshComplete();
                            }

                        } catch (Exception e) {
                            setLoadEmptyView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                            lv.onRefreshComplete();
                        }

                    }
                });
    }

    /**
     * 展示数据
     *
     * @param dataBeanList
     */
    private void setData(List<BillsCheckBean.DataBean> dataBeanList) {
        // Each row shows type, code, agent, source, company, operator and amount; a bill_time of 0
        // means no date, and any other value is formatted by DateFormat.changeDateTwo.
        adapter = new CommonAdaper<BillsCheckBean.DataBean>(mActivity, dataBeanList, R.layout.item_bills_check) {

            @Override
            public void convert(ViewHolder holder, BillsCheckBean.DataBean dataBean, int position) {
                holder.setText(R.id.bill_type_name, dataBean.getBill_type_name());

                holder.setText(R.id.order_number, dataBean.getEd_bill_code());

                holder.setText(R.id.person, dataBean.getAgent_name());

                holder.setText(R.id.bill_from, dataBean.getFrom_name());

                holder.setText(R.id.bill_name, dataBean.getCompany_name());

                holder.setText(R.id.controler, dataBean.getWorker_real_name());

                holder.setText(R.id.amount, dataBean.getEd_bill_account());

                int bill_time = dataBean.getBill_time();

                if (bill_time != 0) {
                    holder.setText(R.id.tv_date, DateFormat.changeDateTwo(bill_time));
                } else {
                    // The date is set to empty explicitly because rows are reused, and a reused
                    // row would otherwise keep the previous bill's date.
                    holder.setText(R.id.tv_date, "");
                }


            }
        };
        lv.setAdapter(adapter);
    }


    /**
     * The back view is the only click this handler acts on.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in init, so the receiver does not outlive the
        // activity.
        unregisterReceiver(mReceiver);
    }


    /**
     * Any "com.refresh.result" broadcast shows the loading view and reloads from page 1, which
     * replaces AllList with fresh rows.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            setLoadLoadingView();
            page = 1;
            http_initData(1);
        }

    };

}
