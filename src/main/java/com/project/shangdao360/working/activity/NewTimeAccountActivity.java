/*
 * Shows a paged, pull-to-refresh list of bills for the time range, bill type and data id given by
 * the launching intent, plus three summary amounts. onCreate binds views, reads the extras in
 * init, installs the refresh and row listeners, then requests page 1. Pull-down resets to page 1
 * and pull-up moves to the next page, both through http_getData. Each response is parsed into
 * TimeAccountBean and gathered in AllList. setData builds the adapter and summary texts once, on
 * the first non-empty page, and later pages only notify the adapter.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.TimeAccountBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewTimeAccountActivity extends BaseActivity {

    @BindView(R.id.lv)
    PullToRefreshListView lv;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.deduct_amount)
    TextView deductAmount;
    @BindView(R.id.other_amount)
    TextView otherAmount;
    /**
     * The last requested page, counting from 1. Pull-up raises it before the request, and a failed
     * or empty later page lowers it again so the next pull-up asks for the same number.
     */
    private int page = 1;
    private Intent intent;
    /**
     * ed_bill_data_id holds the bill id of the most recently tapped row.
     */
    private int bill_type_code, data_id, ed_bill_data_id;
    private String start_time, end_time, data_type;
    private CommonAdaper<TimeAccountBean.DataBean.BillListBean> adapter;
    /**
     * Backing data for the adapter. It is cleared only on a successful non-empty page 1, so
     * refreshes replace the rows and later pages append to them.
     */
    private List<TimeAccountBean.DataBean.BillListBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_time_account);
        ButterKnife.bind(this);
        //加載頁面初始化
        initPageView();
        setLoadLoadingView();
        // init must run before http_getData, because the request reads the time range, bill type,
        // data id and data type that init loads from the intent.
        init();
        http_getData(1);
    }
    private void init() {
        intent = new Intent();
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        bill_type_code = getIntent().getIntExtra("bill_type_code", 0);
        data_id = getIntent().getIntExtra("data_id", 0);
        data_type = getIntent().getStringExtra("data_type");
        // A missing data_type extra is turned into an empty string before it is sent as a request
        // parameter.
        if (data_type==null){
            data_type="";
        }
        //初始化刷新指示器
        PullToRefreshUtil.initIndicator(lv);
        //刷新事件
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page 1, which replaces AllList when the response
                // succeeds.
                page = 1;
                http_getData(page);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 loaded, page becomes 3; if page 3 comes back empty,
                // onResponse sets it back to 2.
                page += 1;
                http_getData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the parent's adapter, so position is resolved by the
                // adapter the list view actually holds rather than by indexing AllList.
                TimeAccountBean.DataBean.BillListBean billListBean = (TimeAccountBean.DataBean.BillListBean) parent.getAdapter().getItem(position);
                int item_bill_type_code =  billListBean.getBill_type();
                ed_bill_data_id =  billListBean.getBill_data_id();
                //跳转到单据详情页面
                CommonUtil.skipToOrderDetail(item_bill_type_code,ed_bill_data_id,mActivity,1);
            }
        });
    }
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    //重新加载数据
    @Override
    public void reLoadingData() {
        // A retry always asks for page 1 again.
        setLoadLoadingView();
        http_getData(1);
    }

    /**
     * The page parameter is the page this request asked for. It can differ from the field when
     * pulls overlap, so the callbacks compare the two before rolling back.
     */
    private void http_getData(final int page) {
        OkHttpUtils.post()
                .url("http://oa.tradeoffice.example/api_jxc/Add_Up/get_order_list")
                .addParams("page", page+"")
                .addParams("start_time", start_time)
                .addParams("end_time", end_time)
                .addParams("bill_type_code", bill_type_code+"")
                .addParams("data_id", data_id + "")
                .addParams("data_type", data_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        //加载失败页面
                        setLoadErrorView();
                        // Rolls back only when no later pull has moved the field. Example: a
                        // request for page 3 fails while the field is still 3, and the field
                        // becomes 2. A failure on page 1 never changes the field.
                        if (page > 1 && NewTimeAccountActivity.this.page == page) {
                            NewTimeAccountActivity.this.page = page - 1;
                        }
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            Gson gson = new Gson();
                            TimeAccountBean bean = gson.fromJson(response, TimeAccountBean.class);
                            int status = bean.getStatus();
                            String msg = bean.getMsg();
                            // Only status 1 is treated as success; any other status shows the
                            // error view and the server's message.
                            if (status == 1) {
                                TimeAccountBean.DataBean data = bean.getData();
                                if (data != null) {
                                    List<TimeAccountBean.DataBean.BillListBean> bill_list = data.getBill_list();
                                    if (bill_list != null && bill_list.size() > 0) {
                                        //显示正常页面
                                        setNormalView();
                                        //若页数等于1,则为刷新操作，则先清空旧数据再添加数据
                                        if (page == 1) {
                                            AllList.clear();
                                        }
                                        AllList.addAll(bill_list);
                                        // A null adapter marks the first non-empty page, because
                                        // setData is the only place the adapter is assigned.
                                        if (adapter == null) {
                                            setData(AllList,data);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }else if (page == 1) {
                                        setLoadEmptyView();
                                    } else {
                                        NewTimeAccountActivity.this.page = page - 1;
                                    }
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            //刷新完毕
                            lv.onRefreshComplete();
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    //适配器
    private void setData(List<TimeAccountBean.DataBean.BillListBean> AllList, TimeAccountBean.DataBean data) {
        adapter = new CommonAdaper<TimeAccountBean.DataBean.BillListBean>(mActivity, AllList, R.layout.item_account) {
            @Override
            public void convert(ViewHolder holder, TimeAccountBean.DataBean.BillListBean bean, int position) {
                holder.setText(R.id.tv_date, bean.getBill_time());
                holder.setText(R.id.tv_order_name, bean.getBill_type_name());
                holder.setText(R.id.textViewOne, bean.getBill_total_amount());
                holder.setText(R.id.textViewTwo, bean.getWorker_name());
            }
        };
        // The adapter is set only here, so the list and the three amounts below are filled from
        // the first non-empty response.
        lv.setAdapter(adapter);
        // The summary amounts come from the data object of that first response only; later pages
        // do not rewrite them.
        totalAmount.setText(data.getTotal_amount());
        deductAmount.setText(data.getDeduct_amount());
        otherAmount.setText(data.getOther_amount());
    }
}
