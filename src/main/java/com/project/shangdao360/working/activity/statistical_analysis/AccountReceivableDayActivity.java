/*
 * Shows a table of receivable amounts for the date passed in the launching intent. onCreate binds
 * views, sets up the page states, pairs two horizontal scrollers and reads the date, then calls
 * reLoadingData. That method shows the loading state and posts the date to the statistics
 * endpoint. The response callback parses the JSON into AccountReceivableBean and switches the page
 * to its normal, empty or error state. The list adapter reads the shared data field directly, so
 * each successful response replaces what the rows display.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//应收账款统计
public class AccountReceivableDayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    private MyListView mData;
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;

    /**
     * Each successful response replaces this list wholesale. The adapter holds no copy and reads
     * it on every getCount and getView call.
     */
    private List<AccountReceivableBean.DataBean> data;

    private DataAdapter mDataAdapter;

    /**
     * Starts empty and keeps that value when the intent has no extras at all; otherwise it takes
     * the date extra.
     */
    private String date="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_receivable_day);
        // Binding follows setContentView because the views must already be in the content for the
        // lookups to succeed.
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    private void init() {
        mData = findViewById(R.id.lv_data);
        mDataHorizontal = findViewById(R.id.data_horizontal);
        mHeaderHorizontal = findViewById(R.id.header_horizontal);

        // Each scroller is handed the other as its partner, in both directions, so the pairing is
        // symmetric.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            date=extras.getString("date");
        }
    }

    @Override
    public void reLoadingData() {
        // The loading state is shown before the request starts. The callback later replaces it
        // with the normal, empty or error state.
        setLoadLoadingView();
        initData();
    }

    private void initData() {
        OkHttpUtils.post()
                .url("http://api.example/api_jxc/Statistics/statistics_amount_collection_by_month")
                .addParams("date", date)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("应收款统计（日）"+response);
                try {
                    AccountReceivableBean bean = new Gson().fromJson(response, AccountReceivableBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();

                    // Only status 1 counts as success. Any other value shows the error state and
                    // toasts the server's msg text.
                    if(status==1){
                        data=bean.getData();
                        if(data!=null&&data.size()>0){
                            setNormalView();

                            // The adapter is created once, on the first non-empty result. Later
                            // results only notify it, because it already reads the replaced data
                            // field.
                            if(mDataAdapter==null){
                                mDataAdapter=new DataAdapter();
                                mData.setAdapter(mDataAdapter);
                            }else{
                                mDataAdapter.notifyDataSetChanged();
                            }
                        }else{
                            setLoadEmptyView();
                        }
                    }else{
                        setLoadErrorView();
                        ToastUtils.showToast(mActivity,msg);
                    }
                } catch (Exception e) {
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    /**
     * Serves rows straight from the activity's data field, which is non-empty whenever this
     * adapter is first set.
     */
    class DataAdapter extends BaseAdapter{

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
            ViewHolder viewHolder;
            // A fresh row is inflated only when the list has none to recycle. Its holder is stored
            // as the tag, so reused rows skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_account_receivable_data, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvDate.setText(data.get(position).getDate());
            viewHolder.tvSettledAmountTotal.setText(data.get(position).getSettled_amount_total());
            viewHolder.tvBillAccountTotal.setText(data.get(position).getBill_account_total());
            viewHolder.tvBalance.setText(data.get(position).getBalance());
            viewHolder.tvBalancePercent.setText(data.get(position).getBalance_percent());

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_settled_amount_total)
            TextView tvSettledAmountTotal;
            @BindView(R.id.tv_bill_account_total)
            TextView tvBillAccountTotal;
            @BindView(R.id.tv_balance)
            TextView tvBalance;
            @BindView(R.id.tv_balance_percent)
            TextView tvBalancePercent;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
