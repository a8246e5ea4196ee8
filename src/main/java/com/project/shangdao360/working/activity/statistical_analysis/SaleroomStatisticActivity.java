/*
 * Shows sales statistics in a pull-to-refresh list, either per day or per month, chosen by
 * bz_type. onCreate binds the views, sets up the list and loads page 1. initData posts the page,
 * the limit and a date to the endpoint for the current mode, parses the reply with Gson and adds
 * the rows to AllList, which DataAdapter reads. Tapping a row in month mode stores its date in
 * itemDate and switches to day mode, so that date replaces the computed one for exactly one
 * request. The field page is shared by the pull handlers, the tab clicks and the request
 * callbacks, which step it back on failure.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.working.newOrder.NewUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
* 销售额统计
 *
 */

public class SaleroomStatisticActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    @BindView(R.id.txt_day)
    TextView txt_day;
    @BindView(R.id.txt_month)
    TextView txt_month;
    @BindView(R.id.lv)
    PullToRefreshListView lv;


    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;

    private MyListView mData;
    private DataAdapter mDataAdapter;

    /**
     * Backing list of DataAdapter; it is replaced only when page 1 succeeds with rows and is
     * appended to by later pages.
     */
    List<SaleroomStatisticsBean.DataBean> AllList = new ArrayList<>();

    /**
     * Rows of the latest successful reply.
     */
    private List<SaleroomStatisticsBean.DataBean> data;
    /**
     * Page counter. Pull-up raises it before the request, and failure or an empty later page
     * lowers it again.
     */
    private int page = 1;
    int bz_type = 1; //1 日  2 月
    String date = "";
    /**
     * Date taken from a tapped month row; when not empty it overrides the computed date, and every
     * reply or error resets it to "".
     */
    String itemDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleroom_statistic);
        // Binding must come before init, because init configures lv.
        ButterKnife.bind(this);
        initPageView();
        init();
        reLoadingData();
    }

    private void init() {
        PullToRefreshUtil.initIndicator(lv);
        // Pull-down reloads from page 1, and pull-up asks for the next page.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes a successful reply clear AllList instead of appending to
                // it.
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: at page 2, pull-up requests page 3; if page 3 fails or returns no rows,
                // page is set back to 2.
                page++;
                initData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drill-down works only in month mode; taps in day mode do nothing.
                if (bz_type == 2) {
                    SaleroomStatisticsBean.DataBean o = (SaleroomStatisticsBean.DataBean) parent.getAdapter().getItem(position);
                    itemDate = o.getDate();
                    LogUtil.e("itemDate:" + itemDate);
                    // The click runs the day tab's onClick case, which sets bz_type to 1, resets
                    // page and calls initData, where itemDate supplies the date.
                    txt_day.performClick();
                }
            }
        });

        // The adapter reads AllList directly, so an update only needs notifyDataSetChanged.
        mDataAdapter = new DataAdapter();
        lv.setAdapter(mDataAdapter);

    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        initData(1);
    }


    /**
     * The parameter page shadows the field; the callbacks compare the two to tell whether this
     * request is still the latest.
     */
    private void initData(final int page) {
        String url = "";
        if (bz_type == 1) {
            url = "http://api.example/api_jxc/statistics/statistics_but_profit_by_day";
            // In day mode the date comes from NewUtil.getFirstDate, and in month mode from
            // getLastYear, both keyed by the page number.
            date = NewUtil.getFirstDate(page);
        } else {
            url = "http://api.example/api_jxc/statistics/statistics_but_profit_by_month2";
            date = NewUtil.getLastYear(page);
        }

        // A date from a drill-down wins over the computed date.
        if (!TextUtils.isEmpty(itemDate)) {
            date = itemDate;
        }
        LogUtil.e("xiaoshou:" + url + "<>" + date + "<>" + page);
        // Posts page, a fixed limit of 40 rows, and date as form parameters.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", page + "")
                .addParams("limit", "40")
                .addParams("date", date + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                        // The drill-down date is dropped on failure as well, so a retry uses the
                        // computed date.
                        itemDate = "";
                        // The rollback happens only if no newer request has changed the field
                        // since. Example: a failed page 3 restores 2, but a reset to 1 made in the
                        // meantime is kept.
                        if (page > 1 && SaleroomStatisticActivity.this.page == page) {
                            SaleroomStatisticActivity.this.page = page - 1;
                        }
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        itemDate = "";
                        LogUtil.e("销售额统计（月)" + response);
                        try {
                            SaleroomStatisticsBean saleroomStatisticsBeans = new Gson().fromJson(response, SaleroomStatisticsBean.class);
                            int status = saleroomStatisticsBeans.getStatus();
                            String msg = saleroomStatisticsBeans.getMsg();
                            // Any status other than 1 shows the error view and the server's msg as
                            // a toast.
                            if (status == 1) {
                                data = saleroomStatisticsBeans.getData();
                                if (data != null && data.size() > 0) {
                                    setNormalView();
                                    // A first page replaces the list, and later pages append to
                                    // it.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(data);
                                    if (null == mDataAdapter) {
                                        mDataAdapter = new DataAdapter();
                                        mData.setAdapter(mDataAdapter);
                                    } else {
                                        // The list redraws from the updated AllList.
                                        mDataAdapter.notifyDataSetChanged();
                                    }

                                } else if (page > 1) {
                                    // A null or empty later page keeps the loaded rows and steps
                                    // the counter back.
                                    SaleroomStatisticActivity.this.page = page - 1;
                                } else {
                                    // A null or empty first page shows the empty view and leaves
                                    // AllList unchanged.
                                    setLoadEmptyView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            // Stops the pull-to-refresh indicator after the reply has been
                            // handled.
                            lv.onRefreshComplete();
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.txt_day, R.id.txt_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_day:  //日
                // Selecting the day tab highlights it in blue and reloads from page 1 using the
                // day endpoint.
                bz_type = 1;
                txt_day.setTextColor(getResources().getColor(R.color.blue));
                txt_month.setTextColor(getResources().getColor(R.color.black));
                page = 1;
                initData(page);
                break;
            case R.id.txt_month:  //月
                // Selecting the month tab does the same with the month endpoint; bz_type must be
                // set before initData, which reads it to choose the URL.
                page = 1;
                bz_type = 2;
                txt_day.setTextColor(getResources().getColor(R.color.black));
                txt_month.setTextColor(getResources().getColor(R.color.blue));
                initData(page);
                break;
        }
    }

    /**
     * Formats a date as yyyy-MM-dd, with a new formatter on each call.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Adapter over the activity's AllList; row ids are the positions.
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
            // Rows are recycled: a new row is inflated only when there is no convertView, and its
            // holder is kept in the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(
                        R.layout.item_data, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvDate.setText(AllList.get(position).getDate());
            holder.tvTotalGoodsAmount.setText(AllList.get(position).getTotal_goods_amount());
            // The third column shows the row's gross profit percent and the fourth its gross
            // profit.
            holder.tvPlanMonthPercent.setText(AllList.get(position).getGross_profit_percent());
            holder.tvPastMonthPercent.setText(AllList.get(position).getGross_profit());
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
             * Binds the row's four TextViews through ButterKnife once, when the row is inflated.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
