/*
 * Shows a list of sales amounts, one row per date, for the date passed in the intent, and opens a
 * per-date agent screen when a row is tapped. onCreate binds views, calls initPageView and init,
 * then reLoadingData, which shows the loading view and posts the date to the statistics endpoint.
 * The reply is parsed into SaleroomStatisticsBean, and its list goes into the shared data field
 * that DataAdapter reads for its count, items and row text. Status 1 with rows shows the list, and
 * status 1 with no rows shows the empty view. Any other status, a network error or a parse failure
 * shows the error view.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SaleroomStatisticDayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    private MyListView mData;

    private SyncHorizontalScrollView mDataHorizontal;
    private SyncHorizontalScrollView mHeaderHorizontal;

    /**
     * Rows from the last status-1 reply; DataAdapter reads this field on every call, so it must be
     * non-null whenever the adapter is attached.
     */
    private List<SaleroomStatisticsBean.DataBean> data;

    /**
     * Stays empty when the intent has no extras; if extras exist but lack "date", getString sets
     * it to null.
     */
    private String date = "";

    private DataAdapter mDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleroom_statistic_day);
        ButterKnife.bind(this);

        initPageView();

        init();

        // Called last because the request needs the date read in init and mData found there.
        reLoadingData();
    }

    private void init() {
        mData = (MyListView) findViewById(R.id.lv_data);

        mDataHorizontal = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        mHeaderHorizontal = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);
        //设置两个水平控件的联动
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            date = extras.getString("date");
        }

        mData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItem returns data.get(i); the row's date and amount go to AgentByDateActivity
                // as "date" and "sum_amount".
                SaleroomStatisticsBean.DataBean item = (SaleroomStatisticsBean.DataBean) adapterView.getAdapter().getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("date", item.getDate());
                bundle.putString("sum_amount", item.getTotal_goods_amount());
                IntentUtil.intent(mActivity, AgentByDateActivity.class, bundle);
            }
        });
    }

    @Override
    public void reLoadingData() {
        // Overrides the base activity's reload hook; onCreate uses it for the first load too.
        setLoadLoadingView();
        initData();
    }

    private void initData() {
        OkHttpUtils.post().url("http://oa.example/api_jxc/Statistics/statistics_market_bill_by_month")
                .addParams("date", date)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("销售额统计（日）" + response);

                try {
                    SaleroomStatisticsBean bean = new Gson().fromJson(response, SaleroomStatisticsBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();
                    // Only status 1 counts as success; any other value shows the error view and
                    // the server's msg as a toast.
                    if (status == 1) {
                        data = bean.getData();
                        if (data != null && data.size() > 0) {
                            setNormalView();
                            // The adapter is created on the first non-empty result only; later
                            // results just replace data and notify, since the adapter reads the
                            // field each time.
                            if (mDataAdapter == null) {
                                mDataAdapter = new DataAdapter();
                                mData.setAdapter(mDataAdapter);
                            } else {
                                mDataAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null or empty list leaves the adapter untouched and shows the
                            // empty view.
                            setLoadEmptyView();
                        }
                    } else {
                        setLoadErrorView();
                        ToastUtils.showToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    /**
     * Reached through the debounced listener on ivBack; only iv_back closes the screen, and other
     * ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 加载数据适配器Adapter
     */
    class DataAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder stored as the tag only when
            // no view is reused; otherwise the tag returns the existing holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_data, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvDate.setText(data.get(position).getDate());
            holder.tvTotalGoodsAmount.setText(data.get(position).getTotal_goods_amount());

            //日统计不显示计划与环比百分比
            holder.tvPlanMonthPercent.setVisibility(View.GONE);
            holder.tvPastMonthPercent.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_total_goods_amount)
            TextView tvTotalGoodsAmount;
            @BindView(R.id.tv_plan_month_percent)
            TextView tvPlanMonthPercent;
            @BindView(R.id.tv_past_month_percent)
            TextView tvPastMonthPercent;

            /**
             * All four ids must exist in item_data, or binding fails when the row is created.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
