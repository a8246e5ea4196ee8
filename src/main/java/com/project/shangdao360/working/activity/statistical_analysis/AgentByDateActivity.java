/*
 * Shows the per-person sales ranking for one day, using the date and a total-amount string from
 * the launching intent. onCreate binds views, sets up the page states and pairs the header and
 * data scrollers. It copies the extras into the date field and the total text view, then calls
 * reLoadingData. That method shows the loading state and posts the date to the statistics
 * endpoint. The callback parses AgentByDateBean, stores its list in the shared data field read by
 * the adapter, and picks the normal, empty or error state.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//当日市场销售量排行
public class AgentByDateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_sum_amount)
    TextView tvSumAmount;
    List<AgentByDateBean.DataBean> AllList = new ArrayList<>();

    private int page = 1;

    private MyListView mData;
    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;

    private List<AgentByDateBean.DataBean> data;

    private DataAdapter mDataAdapter;

    /**
     * Starts empty and keeps that value when the intent has no extras at all; otherwise it takes
     * the date extra.
     */
    private String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_by_date);
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    private void init() {
        mData = findViewById(R.id.lv_data);
        mDataHorizontal = findViewById(R.id.data_horizontal);
        mHeaderHorizontal = findViewById(R.id.header_horizontal);

        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        // The total text is set only inside this branch. Without extras, the view keeps whatever
        // its layout defines.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            date=extras.getString("date");
            String sumAmount = extras.getString("sum_amount");
            tvSumAmount.setText(sumAmount);
        }
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        // The loading state is shown first. The callback later swaps it for the normal, empty or
        // error state.
        initData(page);
    }


    private void initData(final int pageNum) {
        OkHttpUtils.post()
                .url("http://api.example/api_jxc/Statistics/statistics_market_bill_by_day")
                .addParams("date", date)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("人员当日销售额排行"+response);
                try {
                    AgentByDateBean bean = new Gson().fromJson(response, AgentByDateBean.class);
                    int status = bean.getStatus();
                    String msg = bean.getMsg();

                    // Only status 1 counts as success. Any other status shows the error state and
                    // toasts the server's msg.
                    if(status==1){
                        data=bean.getData();
                        // A missing or empty list shows the empty state instead of the table.
                        if(data!=null&&data.size()>0){
                            setNormalView();

                            // The adapter is built once, on the first non-empty result. Later
                            // results just notify it, since it reads the data field that was just
                            // replaced.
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

    /**
     * Only the back view is registered for clicks, so the switch has one case, which closes the
     * activity.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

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
            // A row is inflated only when none is available to recycle. The holder rides on the
            // view's tag, so reused rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_data_agent_by_date, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each row shows the worker's name, sales volume and collected amount, in that order,
            // as strings taken unchanged from the bean.
            viewHolder.tvName.setText(data.get(position).getWorker_name());
            viewHolder.tvTotalGoodsAmount.setText(data.get(position).getSales_volume());
            viewHolder.tvAccountReceive.setText(data.get(position).getAmount_collection());

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_total_goods_amount)
            TextView tvTotalGoodsAmount;
            @BindView(R.id.tv_account_receive)
            TextView tvAccountReceive;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
