/*
 * Shows monthly receivable totals as a paged table whose header and data rows are linked for
 * sideways scrolling, with pull down to reload and pull up to fetch the next page. The field page
 * is shared between the refresh listener and the request callbacks: pulls set it before calling
 * initData, and callbacks step it back when a later page fails or comes back empty. Each non-empty
 * page is appended to AllList, which the single DataAdapter reads directly, and page 1 clears it
 * first. Tapping a row opens the daily view for that row's date.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.IntentUtil;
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

//应收款统计（月）
public class AccountReceivableActivity extends BaseActivity {

    LinearLayout ivBack;
    /**
     * Holds every row loaded so far, in request order. The adapter reads from it, and it is
     * cleared only when a first page arrives with rows.
     */
    List<AccountReceivableBean.DataBean> AllList = new ArrayList<>();
    PullToRefreshScrollView sv;
    private MyListView mData;
    private SyncHorizontalScrollView mHeaderHorizontal, mDataHorizontal;
    /**
     * Holds only the most recent page's rows, not the whole list.
     */
    private List<AccountReceivableBean.DataBean> data;
    private DataAdapter mDataAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_receivable);
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    private void init() {
        mData = (MyListView) findViewById(R.id.lv_data);
        mDataHorizontal = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        mHeaderHorizontal = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);
        // Each scroll view is handed the other, so the link runs in both directions.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        mData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back through the adapter, and its date1 is passed under the key
                // date.
                AccountReceivableBean.DataBean item = (AccountReceivableBean.DataBean) parent.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("date", item.getDate1());
                IntentUtil.intent(mActivity, AccountReceivableDayActivity.class, bundle);
            }
        });


        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull down always restarts at page 1, which clears AllList once a non-empty page
                // arrives.
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is advanced before the request; an empty page or a failed request steps
                // it back.
                page = page + 1;
                initData(page);
            }
        });

    }


    @Override
    public void reLoadingData() {
        // Unlike a pull, this shows the loading view before requesting the first page.
        setLoadLoadingView();
        page = 1;
        initData(1);
    }

    /**
     * The parameter page is the page this request was for, and it hides the field, so the counter
     * is reached as AccountReceivableActivity.this.page. Example: after pulls up to page 3, a
     * failed request for 3 sets the counter to 2. If a pull down reset the counter to 1 in the
     * meantime, it no longer equals 3 and is left alone.
     */
    private void initData(final int page) {

        OkHttpUtils.post()
                .url("https://oa.erp-vendor.example/api_jxc/Statistics/statistics_amount_collection")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        if (page > 1 && AccountReceivableActivity.this.page == page) {
                            AccountReceivableActivity.this.page = page - 1;
                        }
                        // Every path through both callbacks calls onRefreshComplete so the pull
                        // indicator stops.
                        sv.onRefreshComplete();
                        setLoadErrorView();
                    }


                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("应收款统计（月）" + response);
                        try {
                            AccountReceivableBean bean = new Gson().fromJson(response, AccountReceivableBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            if (status == 1) {
                                data = bean.getData();
                                if (data != null && data.size() > 0) {
                                    setNormalView();
                                    // The first page replaces earlier rows and later pages append.
                                    // For example, if each page held 20 rows, the table would show
                                    // 40 rows after page 2.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(data);

                                    // The adapter is set once and reads AllList live, so later
                                    // pages only need notifyDataSetChanged.
                                    if (mDataAdapter == null) {
                                        mDataAdapter = new DataAdapter();
                                        mData.setAdapter(mDataAdapter);
                                    } else {
                                        mDataAdapter.notifyDataSetChanged();
                                    }
                                } else if (page > 1) {
                                    // A null or empty later page keeps the loaded rows and steps
                                    // the counter back.
                                    AccountReceivableActivity.this.page = page - 1;
                                } else {
                                    // A null or empty first page switches to the empty view.
                                    setLoadEmptyView();
                                }
                            } else {
                                // Any status other than 1 shows the server's msg as a toast.
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            sv.onRefreshComplete();
                        } catch (Exception e) {
                            if (page > 1 && AccountReceivableActivity.this.page == page) {
                                AccountReceivableActivity.this.page = page - 1;
                            }
                            sv.onRefreshComplete();
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }


    class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts AllList rather than data, so the table grows as pages are appended.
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
            ViewHolder viewHolder = null;
            // Rows are reused through the view tag: a new row is inflated and its holder stored
            // only when convertView is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_account_receivable_data, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Values are shown as returned by the bean, with no formatting applied here.
            viewHolder.tvDate.setText(AllList.get(position).getDate1());
            viewHolder.tvSettledAmountTotal.setText(AllList.get(position).getSettled_amount_total());
            viewHolder.tvBillAccountTotal.setText(AllList.get(position).getBill_account_total());
            viewHolder.tvBalance.setText(AllList.get(position).getBalance());
            viewHolder.tvBalancePercent.setText(AllList.get(position).getBalance_percent());
            return convertView;
        }


        class ViewHolder {
            TextView tvDate;
            TextView tvSettledAmountTotal;
            TextView tvBillAccountTotal;
            TextView tvBalance;
            TextView tvBalancePercent;

            /**
             * Binds the five cells of this row view through the row-holder binder.
             */
            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }


    /**
     * Only the back view is routed here, and it closes the page.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
