/*
 * Shows monthly profit statistics as a paged, pull-to-refresh table. onCreate binds the views,
 * links the header and data horizontal scrollers, sets the listeners and then requests page 1.
 * initData posts a page number, parses the JSON into ProfitStatisticsBean and appends the rows to
 * AllList, which the adapter reads directly. Page 1 replaces the list and later pages extend it.
 * Tapping a row opens the day-level screen for that row's date. The page counter is shared by the
 * refresh listeners and the response callbacks, which step it back when a later page fails or
 * comes back empty.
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

//利润统计（月）
public class ProfitStatisticsActivity extends BaseActivity {

    // bound by ProfitStatisticsActivity$$ViewBinder
    LinearLayout ivBack;
    PullToRefreshScrollView sv;

    private DataAdapter mDataAdapter;
    private MyListView mData;
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;

    /**
     * Every row loaded so far, across all pages. The adapter reads this list directly, so each
     * change to it must be followed by notifyDataSetChanged or by creating the adapter.
     */
    List<ProfitStatisticsBean.DataBean> AllList = new ArrayList<>();
    /**
     * Last page requested by pulling. Pull up increments it before the request is sent, and the
     * callbacks undo that increment on failure.
     */
    private int page = 1;
    /**
     * Rows from the most recent response only. AllList holds the full set.
     */
    private List<ProfitStatisticsBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_statistics);
        // Must run before init, which calls methods on sv.
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    private void init() {

        mData = (MyListView) findViewById(R.id.lv_data);

        mDataHorizontal = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        mHeaderHorizontal = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);

        // Each scroller is handed the other, so the header and data columns are linked in both
        // directions.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        /**
         * 点击list item之后打开该日期的利润统计。
         * 传递过去的position参数与整个数据集合的index是吻合的。
         */
        mData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // getItem returns the AllList entry at this position.
                ProfitStatisticsBean.DataBean item = (ProfitStatisticsBean.DataBean) parent.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("date",item.getDate());
                IntentUtil.intent(mActivity, ProfitStatisticsDayActivity.class,bundle);

            }
        });
        PullToRefreshUtil.initIndicator_scrollview(sv);
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes the response clear AllList before it adds the fresh rows.
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: after page 2, pulling up sets page to 3 and requests 3. If that fails
                // or returns no rows, the callback sets page back to 2.
                page += 1;
                initData(page);
            }
        });
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        initData(1);
    }

    /**
     * The parameter shadows the field. The callbacks compare the two through
     * ProfitStatisticsActivity.this.page.
     */
    private void initData(final int page) {
        OkHttpUtils.post().url("http://api.example/api_jxc/Statistics/statistics_but_profit").addParams("page", "" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                // Rolls back only when the counter still equals this request's page. If page 3
                // fails after the user has already pulled down to page 1, the counter stays at 1.
                if (page > 1 && ProfitStatisticsActivity.this.page == page) {
                    ProfitStatisticsActivity.this.page = page - 1;
                }
                // Called on every path so the pull indicator stops, whatever the outcome.
                sv.onRefreshComplete();
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("利润统计（月）" + response);
                try {
                    ProfitStatisticsBean bean = new Gson().fromJson(response, ProfitStatisticsBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();

                    // A status of 1 is success. Any other status shows the server's msg.
                    if (status == 1) {
                        data = bean.getData();
                        if (null != data && data.size() > 0) {
                            setNormalView();
                            // A first-page result replaces the list and does not append to it.
                            if (page == 1) {
                                AllList.clear();
                            }
                            AllList.addAll(data);
                            // The adapter is created on the first non-empty response and only
                            // notified after that.
                            if (null == mDataAdapter) {
                                mDataAdapter = new DataAdapter();
                                mData.setAdapter(mDataAdapter);
                            } else {
                                mDataAdapter.notifyDataSetChanged();
                            }

                        } else if (page > 1) {
                            // A null or empty later page keeps the loaded rows and steps the
                            // counter back.
                            ProfitStatisticsActivity.this.page = page - 1;
                        } else {
                            // An empty first page shows the empty state. An empty later page keeps
                            // the loaded rows.
                            setLoadEmptyView();
                        }

                    } else {
                        if (page > 1 && ProfitStatisticsActivity.this.page == page) {
                            ProfitStatisticsActivity.this.page = page - 1;
                        }
                        setLoadErrorView();
                        ToastUtils.showToast(mActivity, msg);
                    }
                    sv.onRefreshComplete();
                } catch (Exception e) {
                    sv.onRefreshComplete();
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                }
            }
        });

    }

    /**
     * Reached through the bound, debounced click listener. Only the back button is handled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Positions map one-to-one onto AllList indexes, and the item id is simply the position.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view to reuse. A recycled row
            // already carries its holder in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_profit_data, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //日期
            holder.tvDate.setText(AllList.get(position).getDate());
            //毛利
            holder.tvGrossProfit.setText(AllList.get(position).getGross_profit());
            //毛利率
            holder.tvGrossProfitPercent.setText(AllList.get(position).getGross_profit_percent());
            //费用
            holder.tvExpenses.setText(AllList.get(position).getExpenses());
            //费用率
            holder.tvExpensesPercent.setText(AllList.get(position).getExpenses_percent());
            //其他支出
            holder.tvOtherExpenses.setText(AllList.get(position).getOther_expenses());
            //其他支出率
            holder.tvOtherExpensesPercent.setText(AllList.get(position).getOther_expenses_percent());
            //净利润
            holder.tvNetProfit.setText(AllList.get(position).getNet_profit());
            //净利润率
            holder.tvNetProfitPercent.setText(AllList.get(position).getNet_profit_percent());
            return convertView;
        }

        class ViewHolder {
            // bound by ProfitStatisticsActivity$DataAdapter$ViewHolder$$ViewBinder
            TextView tvDate;
            TextView tvGrossProfit;
            TextView tvGrossProfitPercent;
            TextView tvExpenses;
            TextView tvExpensesPercent;
            TextView tvOtherExpenses;
            TextView tvOtherExpensesPercent;
            TextView tvNetProfit;
            TextView tvNetProfitPercent;

            ViewHolder(View view) {
                // Fills the nine TextView fields from the row view through the holder's view
                // binder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
