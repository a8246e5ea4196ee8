/*
 * Lists goods a user can pick for an order, loads them page by page from the goods-list endpoint,
 * and returns the tapped item to the caller. initView reads ids, a keyword and four caller flags
 * from the intent, then calls switch_set_data, which sends either initData (sell and
 * advance-output callers, with supplier, customer and store ids) or http_getData (stock-in and
 * purchase callers, page and keyword only). Enter in the search box, pull-down, pull-up and
 * reLoadingData all set the shared page and fields before calling switch_set_data again. Both
 * response handlers fill the shared AllList behind one adapter.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.LoadingAndRetryManager;
import com.project.shangdao360.working.adapter.SelectShangpinAdapter;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//可选择的商品列表

/*
 搜商品 确认添加商品页面
 入库单 进货单选择 商品
 紧急出库单 出库单 销售订单需要区分是出库还是入库
 */
public class AddNewShangpinActivity extends BaseActivity {

    /**
     * Default for select_goods_type when the intent carries no value.
     */
    public static int SELECT_GOODS_TYPE_SELL = 1;//默认从销售单 进入 选择商品列表

    public static int SELECT_GOODS_TYPE_PURCHASE = 2;//从采购/进货单 进入 选择商品列表

    /**
     * Set by AddNewShangpinActivity$$ViewBinder during ButterKnife.bind, and null again after
     * unbind.
     */
    LinearLayout ivBack;

    PullToRefreshListView lv;

    EditText etSearch;

    private SelectShangpinAdapter adapter;

    private LoadingAndRetryManager mLoadingAndRetryManager;

    /**
     * One-based page shared by every request; pull-up raises it before sending, and a failed later
     * page is rolled back in onError.
     */
    private int page = 1;

    /**
     * Backing list of the adapter: a page-1 reply replaces its content, later pages append to it.
     */
    private List<SelectShangpinBean.DataBean> AllList = new ArrayList<>();

    /**
     * Current keyword sent as memory_code; kept as "" rather than null when there is none.
     */
    private String fields = "";

    /**
     * Passed to setResult as the result code, not used to start another screen.
     */
    private int REQUEST_CODE = 328;

    /**
     * This and the next two ids are sent only by initData and stay 0 when the intent lacks them.
     */
    private int supplier_id = 0;

    private int customer_id = 0;

    private int store_id = 0;

    private int select_goods_type = SELECT_GOODS_TYPE_SELL;
    //从哪个页面进入  决定调用的接口
    private boolean isFromRuKuOrderActivity;
    private boolean isFromSellOrderActivity;
    private boolean isFromJinhuoOrderDetailActivity;
    private boolean isFromAdvanceOutputOrderActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_shangpin);
        ButterKnife.bind(this);
        initView();
        initPageView();
        // Shows the loading state while the first request sent from initView is pending.
        setLoadLoadingView();
    }


    private void initView() {

        supplier_id = getIntent().getIntExtra("supplier_id", 0);

        customer_id = getIntent().getIntExtra("customer_id", 0);

        // Null or empty keywords become "" so requests never send null; a non-empty keyword
        // prefills the box with the cursor placed after its last character.
        fields = getIntent().getStringExtra("keywords");
        if (fields != null && !fields.equals("")) {
            etSearch.setText(fields);
            etSearch.setSelection(fields.length());
        } else {
            fields = "";
        }

        store_id = getIntent().getIntExtra("store_id", 0);
        select_goods_type = getIntent().getIntExtra("select_goods_type", SELECT_GOODS_TYPE_SELL);
        //获取上一级页面进入判断
        isFromRuKuOrderActivity = getIntent().getBooleanExtra("isFromRuKuOrderActivity",false);
        isFromSellOrderActivity = getIntent().getBooleanExtra("isFromSellOrderActivity",false);
        isFromJinhuoOrderDetailActivity = getIntent().getBooleanExtra("isFromJinhuoOrderDetailActivity",false);
        isFromAdvanceOutputOrderActivity =  getIntent().getBooleanExtra("isFromAdvanceOutputOrderActivity",false);
        // First load: page 1 with the incoming keyword.
        switch_set_data();

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's key-up starts a search, so one press sends one request; returning
                // false still lets the EditText handle the key itself.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    fields = etSearch.getText().toString().trim();
                    page = 1;
                    setLoadLoadingView();
                    switch_set_data();
                }
                return false;
            }
        });

        PullToRefreshUtil.initIndicator(lv);

        //下拉和上拉
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down asks for page 1, whose reply clears AllList before adding.
                page = 1;
                switch_set_data();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page, e.g. with pages 1 and 2 shown it requests page
                // 3.
                page++;
                switch_set_data();
            }
        });

        //条目点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectShangpinBean.DataBean item = (SelectShangpinBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("shangpin_bean", item);
                // The caller receives 328 as resultCode, not RESULT_OK, and finds the item under
                // "shangpin_bean".
                setResult(REQUEST_CODE, intent);
                finish();
            }
        });
    }

    //根据进入的页面选择请求的接口
    private void switch_set_data() {

        // Each flag is checked on its own: with no flag set nothing is requested, and with several
        // set each matching request is sent.
        if (isFromRuKuOrderActivity) {
            http_getData(page, fields);

        }
        if (isFromSellOrderActivity) {
            initData(page, fields);

        }
        if (isFromJinhuoOrderDetailActivity) {
            http_getData(page, fields);

        }
        if (isFromAdvanceOutputOrderActivity) {
            initData(page, fields);

        }
    }

    //重新加载数据
    @Override
    public void reLoadingData() {
        // Retry restarts with the loading view, page 1 and the current keyword.
        setLoadLoadingView();
        page = 1;
        switch_set_data();
    }

    //销售单/其它出库单 模块加载数据
    private void initData(final int page, String fields) {
        // Sends keyword, supplier, customer and store ids, and page; ids the caller did not pass
        // go out as 0.
        OkHttpUtils.post()
                .url("https://oa.erp-service.example/api_jxc/goods/get_goods_list")
                .addParams("memory_code", fields)
                .addParams("supplier_id", "" + supplier_id)
                .addParams("customer_id", "" + customer_id)
                .addParams("store_id", "" + store_id)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, AddNewShangpinActivity.this);
                        // Rolls back only if the user has not moved on: e.g. page 3 fails while
                        // the field is still 3, so it becomes 2 and the next pull-up asks for 3
                        // again. Page 1 is never lowered.
                        if (page > 1 && AddNewShangpinActivity.this.page == page) {
                            AddNewShangpinActivity.this.page = page - 1;
                        }
                        setLoadErrorView();
                        // Ends the pull indicator on failure as well as on success.
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("销售单/其它出库单 添加商品" + response);
                        Gson gson = new Gson();
                        SelectShangpinBean firmBeans = gson.fromJson(response, SelectShangpinBean.class);
                        int status = firmBeans.getStatus();
                        String msg = firmBeans.getMsg();
                        List<SelectShangpinBean.DataBean> data = firmBeans.getData();
                        // Status 1 means success; any other status shows the error view and the
                        // server's msg as a toast.
                        if (status == 1) {
                            if (data != null && data.size() > 0) {
                                setNormalView();
                                // This is the page the request was sent for, captured by the
                                // callback, so clearing depends on which page this reply answers.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if (adapter == null) {
                                    adapter = new SelectShangpinAdapter(AllList, AddNewShangpinActivity.this);
                                    // isShowEntrepotNameAndNumber(true) is applied only when this
                                    // path creates the adapter; later replies reuse it.
                                    adapter.isShowEntrepotNameAndNumber(true);
                                    lv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                //如果是第一页就走空页面布局
                                if (page== 1){
                                    // An empty later page leaves the shown list and view
                                    // unchanged.
                                    setLoadEmptyView();
                                }
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(AddNewShangpinActivity.this, msg);
                        }
                        lv.onRefreshComplete();
                    }
                });
    }

    //入库单/进货单 模块请求数据
    private void http_getData(final int page, String fields) {
        // Sends only page and keyword, with no supplier, customer or store id.
        OkHttpUtils.post()
                .url("https://oa.erp-service.example/api_jxc/goods/get_goods_list")
                .addParams("page", "" + page)
                .addParams("memory_code", fields)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, AddNewShangpinActivity.this.mActivity);
                        // Same page rollback as in initData.
                        if (page > 1 && AddNewShangpinActivity.this.page == page) {
                            AddNewShangpinActivity.this.page = page - 1;
                        }
                        setLoadErrorView();
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String string) {
                        LogUtil.e("入库单/进货单 添加商品" + string);
                        Gson gson = new Gson();
                        SelectShangpinBean beans = gson.fromJson(string, SelectShangpinBean.class);
                        int status = beans.getStatus();
                        String msg = beans.getMsg();
                        List<SelectShangpinBean.DataBean> data = beans.getData();
                        if (status == 1) {
                            if (data != null && data.size() > 0) {
                                setNormalView();
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if (adapter == null) {
                                    // The adapter made here does not get
                                    // isShowEntrepotNameAndNumber.
                                    adapter = new SelectShangpinAdapter(AllList, AddNewShangpinActivity.this);
                                    lv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                //如果是第一页就走空页面布局
                                if (page== 1){
                                    setLoadEmptyView();
                                }
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(AddNewShangpinActivity.this, msg);
                        }
                        lv.onRefreshComplete();
                    }
                });
    }

    /**
     * Receives the back-button click wired by the ViewBinder; clicks from other ids do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
