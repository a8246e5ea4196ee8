/*
 * Lists customer bills for the date set through setDate, one page at a time, inside a
 * pull-to-refresh scroll view. initDataInfo shows the loading view and requests page 1; pulling
 * down reloads page 1 and pulling up asks for the next page. Each successful page is appended to
 * AllList, which is cleared only when page 1 arrives, and DataAdapter renders AllList rather than
 * the latest page. The page field tracks the last page asked for and is rolled back when a later
 * page fails, so the next pull-up retries it.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.BaseFragment;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @类名：CustomerFragment
 * @描述：客户明细统计
 */

public class CustomerFragment extends BaseFragment {

    MyListView lvData;
    SyncHorizontalScrollView dataHorizontal;
    SyncHorizontalScrollView headerHorizontal;
    PullToRefreshScrollView sv;

    Unbinder unbinder, unbinder1;
    private List<DetailBean.DataBean.CustomerBillListBean> data;
    private DataAdapter mDataAdapter;
    /**
     * Set only through setDate; initData sends whatever value it holds when the request is built.
     */
    private String date;//时间
    List<DetailBean.DataBean.CustomerBillListBean> AllList = new ArrayList<>();//已加载的全部数据
    /**
     * Page counter changed by the pull gestures and by rollbacks in the callbacks; each request
     * uses the page argument it was given, and reLoadingData asks for page 1 without touching this
     * field.
     */
    private int page = 1;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();
        init();
    }

    @Override
    protected void initDataInfo() {
        //初始化数据
        setLoadLoadingView();
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        //重新加载数据
        initData(1);

    }

    private void init() {
        //表头与数据区横向同步滚动
        dataHorizontal.setScrollView(headerHorizontal);
        headerHorizontal.setScrollView(dataHorizontal);

        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes the response clear AllList before adding rows.
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter is raised before the request. The callbacks lower it again if that
                // page fails or comes back empty, so the next pull-up asks for the same page.
                page += 1;
                initData(page);
            }
        });
    }

    public void setDate(String date) {
        this.date = date;
    }
    /**
     * The page parameter shadows the field. Inside the callbacks, page is the number sent with
     * this request, and CustomerFragment.this.page is the current counter.
     */
    private void initData(int page) {
        OkHttpUtils.post()
                .url("http://oa.example/api_jxc/Statistics/statistics_cash_list_by_people")
                .addParams("date", date)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                        setLoadErrorView();
                        // Rolls back only if no newer pull has moved the counter since this
                        // request; a failed page 1 needs no rollback. Example: a request for page
                        // 3 fails while the counter is still 3, so the counter becomes 2.
                        if (page > 1 && CustomerFragment.this.page == page) {
                            CustomerFragment.this.page = page - 1;
                        }
                        // Stops the pull indicator after a failed request.
                        sv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("客户明细" + response);
                        try {
                            Gson gson = new Gson();
                            // An unparsable body or a null result throws into the catch, which
                            // handles it like a failed status.
                            DetailBean bean = gson.fromJson(response, DetailBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();

                            if (status == 1) {
                                DetailBean.DataBean dataBean = bean.getData();
                                if (dataBean != null) {
                                    data = dataBean.getCustomer_bill_list();
                                    if (data != null && data.size() > 0) {
                                        setNormalView();
                                        // Page 1 replaces the loaded rows and later pages append
                                        // to them. Example: page 1 with 20 rows, then page 2 with
                                        // 5 rows, leaves 25 rows in AllList.
                                        if (page == 1) {
                                            AllList.clear();
                                        }
                                        AllList.addAll(data);
                                        // The adapter is created once and reads AllList on each
                                        // call, so later pages only need notifyDataSetChanged.
                                        if (mDataAdapter == null) {
                                            mDataAdapter = new DataAdapter();
                                            lvData.setAdapter(mDataAdapter);
                                        } else {
                                            mDataAdapter.notifyDataSetChanged();
                                        }
                                    } else if (page > 1) {
                                        // A null or empty later page keeps the loaded rows and
                                        // steps the counter back.
                                        CustomerFragment.this.page = page - 1;
                                    } else {
                                        // A null or empty first page switches to the empty view.
                                        setLoadEmptyView();
                                    }
                                }
                            } else {
                                setLoadErrorView();
                                if (page > 1 && CustomerFragment.this.page == page) {
                                    CustomerFragment.this.page = page - 1;
                                }
                                // The response can arrive after the fragment has left its
                                // activity, when getActivity returns null, so the toast is shown
                                // only while the fragment is added.
                                if (isAdded()) {
                                    ToastUtils.showToast(getActivity(), msg);
                                }
                            }
                            sv.onRefreshComplete();
                        } catch (Exception e) {
                            setLoadErrorView();
                            if (page > 1 && CustomerFragment.this.page == page) {
                                CustomerFragment.this.page = page - 1;
                            }
                            if (isAdded()) {
                                // getString also needs an attached fragment, which is why it sits
                                // inside the isAdded check.
                                ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                            }
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has created the root view, and keeps the unbinder so
        // onDestroyView can clear the fields.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same unbinder throws, so this must stay paired one-to-one with
        // the bind in onCreateView.
        unbinder1.unbind();
    }


    class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return AllList.size();
        }

        @Override
        public Object getItem(int i) {
            return AllList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Rows are inflated only when no recycled view is offered; a recycled view already
            // carries its holder in its tag.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_supplier_customer, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvDate.setText(AllList.get(i).getBill_time());
            holder.tvBillCode.setText(AllList.get(i).getBill_code());
            holder.tvBillAccount.setText(AllList.get(i).getBill_account());
            holder.tvSettledAmount.setText(AllList.get(i).getSettled_amount());
            holder.tvSettleBalanceAmount.setText(AllList.get(i).getSettle_balance_amount());
            // An is_red of 1 colors every cell red, and any other value sets the normal color. The
            // normal color is set explicitly because a recycled row keeps the color from its last
            // use.
            if (AllList.get(i).getIs_red() == 1) {
                holder.tvDate.setTextColor(getResources().getColor(R.color.red));
                holder.tvBillCode.setTextColor(getResources().getColor(R.color.red));
                holder.tvBillAccount.setTextColor(getResources().getColor(R.color.red));
                holder.tvSettledAmount.setTextColor(getResources().getColor(R.color.red));
                holder.tvSettleBalanceAmount.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.tvDate.setTextColor(getResources().getColor(R.color.textColor1));
                holder.tvBillCode.setTextColor(getResources().getColor(R.color.textColor1));
                holder.tvBillAccount.setTextColor(getResources().getColor(R.color.textColor1));
                holder.tvSettledAmount.setTextColor(getResources().getColor(R.color.textColor1));
                holder.tvSettleBalanceAmount.setTextColor(getResources().getColor(R.color.textColor1));
            }
            return view;
        }

        class ViewHolder {
            TextView tvDate;
            TextView tvBillCode;
            TextView tvBillAccount;
            TextView tvSettledAmount;
            TextView tvSettleBalanceAmount;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
