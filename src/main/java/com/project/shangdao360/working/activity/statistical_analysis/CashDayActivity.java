/*
 * Shows a day-by-day cash table for the period passed in the intent's "date" extra. onCreate binds
 * views, links the header and data scroll views, wires row clicks, then reLoadingData shows the
 * loading state and posts the date to the server. The callback parses a CashBean, stores its rows
 * in the data field and switches to the normal, empty or error view. DataAdapter reads that same
 * field, so data is set before the adapter is created. Tapping a row opens DetailActivity with
 * that row's date.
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

/**
 * @类名：CashDayActivity
 * @描述：现金统计的当前时段的现金详细信息
 */

public class CashDayActivity extends BaseActivity {
    LinearLayout ivBack;

    private MyListView mData;
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;
    private DataAdapter mDataAdapter;
    private List<CashBean.DataBean> data;
    /**
     * Starts as an empty string, but bundle.getString returns null if the extras lack a "date"
     * key, so the value sent can still be null.
     */
    private String date = "";//时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_day);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initPageView();

        init();
        reLoadingData();
    }

    private void init() {
        mData = (MyListView) findViewById(R.id.lv_data);
        mDataHorizontal = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        mHeaderHorizontal = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);

        //表头与数据区横向同步滚动
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            date = bundle.getString("date");
        }

        mData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter returns the element of data at this position, so the date passed on
                // is the one shown in the tapped row.
                CashBean.DataBean bean = (CashBean.DataBean) adapterView.getAdapter().getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("date", bean.getDate());
                IntentUtil.intent(mActivity, DetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void reLoadingData() {
        // Switches to the loading view first; the request's callback then replaces it with the
        // normal, empty or error view.
        setLoadLoadingView();
        initData();
    }

    private void initData() {
        OkHttpUtils.post()
                .url("http://oa.example/api_jxc/Statistics/statistics_cash_list_by_day")
                .addParams("date", date)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("现金统计（日）" + response);
                        try {
                            Gson gson = new Gson();
                            // A malformed body, or an empty one that parses to null, throws into
                            // the catch below, which shows the error view and a syntax-error
                            // toast.
                            CashBean bean = gson.fromJson(response, CashBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();

                            // Only status 1 counts as success; any other status shows the server's
                            // msg in a toast.
                            if (status == 1) {
                                data = bean.getData();
                                if (data != null && data.size() > 0) {
                                    setNormalView();
                                    // The adapter is created once. Later loads replace data with a
                                    // new list, and notifyDataSetChanged makes the adapter, which
                                    // reads the data field on each call, show it.
                                    if (mDataAdapter == null) {
                                        mDataAdapter = new DataAdapter();
                                        mData.setAdapter(mDataAdapter);
                                    } else {
                                        mDataAdapter.notifyDataSetChanged();
                                    }
                                } else {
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
     * Holds no list of its own. It reads the activity's data field on every call, so it shows
     * whatever the latest response stored.
     */
    class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A row view and holder are built only when no recycled view is offered. A recycled
            // view carries its holder in its tag, so the lookups are skipped on reuse.
            if (view == null) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_data_cash, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvDate.setText(data.get(i).getDate());
            holder.tvInAmount.setText(data.get(i).getTotal_in_amount());
            holder.tvOutAmount.setText(data.get(i).getTotal_out_amount());
            return view;
        }

        class ViewHolder {
            TextView tvDate;
            TextView tvInAmount;
            TextView tvOutAmount;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
