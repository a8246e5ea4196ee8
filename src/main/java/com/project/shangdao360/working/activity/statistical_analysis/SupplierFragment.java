/*
 * Shows a paged table of supplier bill rows, fetched by date from a remote statistics endpoint,
 * inside a pull-to-refresh scroll view whose header and data areas are linked horizontal scroll
 * views. Loading starts in initDataInfo through reLoadingData, which requests page 1. Pulling down
 * resets page to 1, and pulling up increments it before calling initData. Each non-empty response
 * is appended to AllList, which a page-1 result first clears, and the single DataAdapter renders
 * AllList in red for rows flagged is_red. The date sent with each request is whatever the last
 * setDate call stored.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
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

public class SupplierFragment extends BaseFragment {


    @BindView(R.id.lv_data)
    MyListView lvData;
    @BindView(R.id.data_horizontal)
    SyncHorizontalScrollView dataHorizontal;
    @BindView(R.id.header_horizontal)
    SyncHorizontalScrollView headerHorizontal;
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.sv)
    PullToRefreshScrollView sv;
    private DataAdapter mDataAdapter;
    private List<DetailBean.DataBean.SupplierBillListBean> data;
    private String date;
    /**
     * Holds every row loaded so far across pages. The adapter reads this list directly, so each
     * change is followed by creating the adapter or calling notifyDataSetChanged.
     */
    List<DetailBean.DataBean.SupplierBillListBean> AllList = new ArrayList<>();

    /**
     * The page the pull handlers last requested, starting at 1. initData steps it back after a
     * failed or empty later page, so the next pull-up asks for that page again.
     */
    private int page = 1;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();
        init();
    }

    @Override
    protected void initDataInfo() {
        //加载数据
        setLoadLoadingView();
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        initData(1);
    }

    private void init() {

        // Registers each horizontal view with the other, in both directions, which links the
        // header row with the data rows.
        dataHorizontal.setScrollView(headerHorizontal);
        headerHorizontal.setScrollView(dataHorizontal);

        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts at page 1, and the response for page 1 clears AllList before
                // its rows are added.
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter is raised before the request is sent, and a failed or empty reply
                // lowers it again in initData.
                page++;
                initData(page);
            }
        });
    }

    public void setDate(String date) {
        this.date = date;
    }


    /**
     * The page argument is final, so the callbacks can compare it with the field page and roll
     * back only when no newer pull has already changed the counter.
     */
    private void initData(final int page) {
        OkHttpUtils
                .post()
                .url("http://oa.example/api_jxc/Statistics/statistics_cash_list_by_people")
                .addParams("date", date)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                        setLoadErrorView();
                        // Example: a pull-up raised page from 2 to 3 and that request fails, so
                        // page is set back to 2. If another pull had already moved page to 4, the
                        // field is left alone.
                        if (page > 1 && SupplierFragment.this.page == page) {
                            SupplierFragment.this.page = page - 1;
                        }
                        // Ends the pull indicator after a network error too.
                        sv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e("供应商明细"+s);
                        try {
                            DetailBean mDetailBean = new Gson().fromJson(s, DetailBean.class);
                            int status = mDetailBean.getStatus();
                            String msg = mDetailBean.getMsg();
                            // A status of 1 means success. Any other value shows the error view
                            // and the server's msg as a toast.
                            if (status == 1) {
                                DetailBean.DataBean data = mDetailBean.getData();
                                if (data != null) {
                                    SupplierFragment.this.data = data.getSupplier_bill_list();
                                    if (SupplierFragment.this.data != null && SupplierFragment.this.data.size() > 0) {
                                        setNormalView();
                                        // A first page replaces all earlier rows, while later
                                        // pages append to them.
                                        if (page == 1) {
                                            AllList.clear();
                                        }
                                        AllList.addAll(SupplierFragment.this.data);
                                        // The adapter is created and attached once, on the first
                                        // non-empty result. After that the list is only told that
                                        // its data changed.
                                        if (mDataAdapter == null) {
                                            mDataAdapter = new DataAdapter();
                                            lvData.setAdapter(mDataAdapter);
                                        } else {
                                            mDataAdapter.notifyDataSetChanged();
                                        }
                                    } else if (page > 1) {
                                        // A null or empty later page keeps the loaded rows and
                                        // steps the counter back.
                                        SupplierFragment.this.page = page - 1;
                                    } else {
                                        // A null or empty first page switches to the empty view.
                                        setLoadEmptyView();
                                    }
                                } else if (page > 1 && SupplierFragment.this.page == page) {
                                    // A missing data object on a later page only rolls the counter
                                    // back and leaves the current view as it is.
                                    SupplierFragment.this.page = page - 1;
                                }
                            } else {
                                setLoadErrorView();
                                if (page > 1 && SupplierFragment.this.page == page) {
                                    SupplierFragment.this.page = page - 1;
                                }
                                // The isAdded check guards the toast, since getActivity can return
                                // null once the fragment is detached.
                                if (isAdded()) {
                                    ToastUtils.showToast(getActivity(), msg);
                                }
                            }
                            // Reached on every path that does not throw, including empty pages and
                            // non-success statuses.
                            sv.onRefreshComplete();
                        } catch (Exception e) {
                            // A parse failure, such as a body Gson cannot map to DetailBean, shows
                            // the error view and a centred toast.
                            setLoadErrorView();
                            if (page > 1 && SupplierFragment.this.page == page) {
                                SupplierFragment.this.page = page - 1;
                            }
                            if (isAdded()) {
                                ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定ButterKnife
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. A second call on the same Unbinder would throw.
        unbinder1.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier;
    }


    /**
     * Renders the rows of AllList, using each row's position as its item id.
     */
    class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return AllList.size();
        }

        @Override
        public Object getItem(int position) {
            return AllList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // The row is inflated without a parent. The ViewHolder is stored as the view's
                // tag, so a recycled view skips the lookups.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_supplier_customer, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvDate.setText(AllList.get(position).getBill_time());
            holder.tvBillCode.setText(AllList.get(position).getBill_code());
            holder.tvBillAccount.setText(AllList.get(position).getBill_account());
            holder.tvSettledAmount.setText(AllList.get(position).getSettled_amount());
            holder.tvSettleBalanceAmount.setText(AllList.get(position).getSettle_balance_amount());
            // Both branches set the colour of all five fields, because a recycled row view would
            // otherwise keep the red of an earlier row.
            if (AllList.get(position).getIs_red() == 1) {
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
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_bill_code)
            TextView tvBillCode;
            @BindView(R.id.tv_bill_account)
            TextView tvBillAccount;
            @BindView(R.id.tv_settled_amount)
            TextView tvSettledAmount;
            @BindView(R.id.tv_settle_balance_amount)
            TextView tvSettleBalanceAmount;

            /**
             * Fills the five TextViews from the row view through the row's ButterKnife binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
