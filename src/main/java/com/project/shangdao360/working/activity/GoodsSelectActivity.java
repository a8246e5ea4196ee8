/*
 * Lets the user pick goods from a paged, searchable server list and hands the choice back to the
 * caller with setResult. Intent extras set single or multiple picking, a starting keyword, and
 * supplier and customer ids. A positive id makes the g_bill box visible and clicks it, and that
 * click starts the first load. Every load goes through http_getData, which posts the page, the
 * keyword, the ids and the box state, then fills AllList, the list the adapter draws. Search,
 * pulls, the box listener and reLoadingData each reset or advance page before calling it.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.GoodsSelectAdapter;
import com.project.shangdao360.working.bean.SelectShangpinBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodsSelectActivity extends BaseActivity {

    //选择商品类型
    public static int SELECT_GOODS_TYPE_SELL = 1;      //销售类型
    public static int SELECT_GOODS_TYPE_PURCHASE = 2;  //采购类型

    LinearLayout ivBack;

    PullToRefreshListView lv;

    EditText etSearch;

    LinearLayout llSearch;

    TextView but_confirm;

    CheckBox g_bill;// 是否显示历史开单的商品物品

    /**
     * Number of the page the next or pending request asks for, at 20 rows a page. Pull-up raises
     * it before the request, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Every loaded row across pages, in server order. The adapter is built on this same list, so
     * isSelect marks survive paging but are lost when page 1 is reloaded and replaces the items.
     */
    private List<SelectShangpinBean.DataBean> AllList = new ArrayList<>();
    private GoodsSelectAdapter adapter;
    /**
     * Keyword sent as memory_code; initView keeps it non-null, because http_getData calls length()
     * on it.
     */
    private String fields = "";
    private int REQUEST_CODE = 328;

    private int supplier_id = 0;
    private int customer_id = 0;
    private int store_id = 0;
    private int select_goods_type = SELECT_GOODS_TYPE_SELL; //默认是销售类型的商品

    private boolean isFromRuKuOrderActivity = false;    //是否来源入库的选择运单的Activity

    private boolean isFromSellOrderActivity = false;    //是否来源销售单列表

    private boolean isFromJinhuoOrderDetailActivity = false;    //是否来源进货单详情界面

    private boolean isFromAdvanceOutputOrderActivity = false;//是否来源提前出库操作

    /**
     * 单选选择商品
     *
     */
    private boolean isSingle = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_select);
        ButterKnife.bind(this);

        initView();
        initPageView();
        setLoadLoadingView();

    }

    private void initView() {
        // In single mode a row tap returns at once, so the confirm button is hidden.
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        if (isSingle) {
            but_confirm.setVisibility(View.GONE);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing keyword becomes empty, so setText and setSelection get a valid length; the
            // cursor is placed after the prefilled text.
            fields = bundle.getString("fields");
            if (fields == null) {
                fields = "";
            }
            etSearch.setText(fields);
            etSearch.setSelection(fields.length());
        }
        supplier_id = getIntent().getIntExtra("supplier_id", 0);
        customer_id = getIntent().getIntExtra("customer_id", 0);
        store_id = getIntent().getIntExtra("store_id", 0);
        select_goods_type = getIntent().getIntExtra("select_goods_type", SELECT_GOODS_TYPE_SELL);
        isFromRuKuOrderActivity = getIntent().getBooleanExtra("isFromRuKuOrderActivity", false);

        isFromSellOrderActivity = getIntent().getBooleanExtra("isFromSellOrderActivity", false);

        isFromJinhuoOrderDetailActivity = getIntent().getBooleanExtra("isFromJinhuoOrderDetailActivity", false);


        isFromAdvanceOutputOrderActivity = getIntent().getBooleanExtra("isFromAdvanceOutputOrderActivity", false);



        // 输入关键字进行搜索 start
        etSearch.setOnKeyListener(new View.OnKeyListener() {//输入完后按键盘上的搜索键【回车键改为了搜索】
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key up runs the search once per Enter press. Returning false
                // leaves the event to the field's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { //修改回车键功能
                    fields = etSearch.getText().toString().trim();
                    setLoadLoadingView();
                    page = 1;
                    http_getData(page, fields);
                }
                return false;
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, android.view.KeyEvent keyEvent) {
                // This branch runs only while the history box is checked. Unchecking the box fires
                // its change listener, which reloads page 1 through reLoadingData, and customer_id
                // is set to 0 after that.
                if (id == EditorInfo.IME_ACTION_SEARCH && g_bill.isChecked()) {
                    AllList.clear();
                    fields = etSearch.getText().toString().trim();
                    setLoadLoadingView();
                    if (g_bill.isChecked()) {
                        g_bill.setChecked(false);
                        customer_id = 0;
                    } else {
                        http_getData(page, fields);
                    }

                    return true;
                }
                return false;
            }
        });  // 输入关键字进行搜索 end


        //初始化下拉进度条
        PullToRefreshUtil.initIndicator(lv);
        //设置listview的刷新和加载监听事件
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                page = 1;
                // Pull down restarts at page 1, so the response replaces AllList instead of adding
                // to it.
                http_getData(page, fields);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                page++;
                // Pull up asks for the next page, whose rows are appended. If that request fails,
                // onError steps page back so the next pull asks for it again.
                http_getData(page, fields);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item through parent's adapter rather than from AllList keeps the
                // position matched to the row if the list adds header rows.
                SelectShangpinBean.DataBean dataBean = (SelectShangpinBean.DataBean) parent.getAdapter().getItem(position);
                if (isSingle) {
                    Intent intent = new Intent();
                    // Single mode returns one bean under shangpin_bean, while confirm returns a
                    // list under the same key, so the caller must know which mode it asked for.
                    intent.putExtra("shangpin_bean", dataBean);
                    setResult(RESULT_OK, intent);
                    CommonUtil.hintKbTwo(mActivity);
                    finish();
                } else {
                    // Multiple mode flips isSelect between 0 and 1 on the shared item; confirm
                    // later collects the items marked 1.
                    dataBean.setIsSelect(dataBean.getIsSelect() == 1 ? 0 : 1);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        g_bill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                // Any change to the box starts a page 1 reload, whether it comes from the user,
                // from performClick or from setChecked in code.
                reLoadingData();
            }
        });
        LogUtil.e(supplier_id + "");
        LogUtil.e(customer_id + "");

        // When an id is present, the box is shown and performClick toggles it, so the first load
        // comes from the change listener. Otherwise the load starts here and the box stays hidden.
        if (supplier_id > 0 || customer_id > 0) {
            g_bill.setVisibility(View.VISIBLE);
            g_bill.performClick();
        } else {
            http_getData(page, fields);
            g_bill.setVisibility(View.GONE);

        }
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        page = 1;
        http_getData(page, fields);
    }

    /**
     * 网络请求商品列表数据
     */
    private void http_getData(final int page, String fields) {
        // A non-empty keyword forces the box on. If that changes its state, the listener starts
        // its own page 1 load before this request is built.
        if (fields.length() > 0) {
            g_bill.setChecked(true);
        }
        OkHttpUtils.post()
                .url("http://erp.trade-office.example/api_jxc/goods/get_goods_list")
                .addParams("page", page + "")
                .addParams("limit", "20")
                .addParams("memory_code", fields)
                .addParams("customer_id", customer_id + "")
                .addParams("supplier_id", supplier_id + "")
                .addParams("g_bill", (g_bill.isChecked() ? 0 : 1) + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Only a failed later page whose number is still current is rolled back.
                        // Example: pull-up moves page to 3, page 3 fails, page returns to 2, and
                        // the next pull asks for 3 again. A failed page 1, or a page already reset
                        // by a newer load, is left alone.
                        if (page > 1 && GoodsSelectActivity.this.page == page) {
                            GoodsSelectActivity.this.page = page - 1;
                        }
                        setLoadErrorView();
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("商品" + response);
                        try {
                            SelectShangpinBean selectShangpinBean = new Gson().fromJson(response, SelectShangpinBean.class);
                            int status = selectShangpinBean.getStatus();
                            String msg = selectShangpinBean.getMsg();
                            List<SelectShangpinBean.DataBean> data = selectShangpinBean.getData();

                            if (status == 1) {
                                if (data != null && data.size() > 0) {
                                    setNormalView();
                                    // Page 1 replaces the list and later pages append to it; for
                                    // example, page 1 with 20 rows and then page 2 with 5 rows
                                    // leave 25 rows.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(data);
                                    // The adapter is created on the first non-empty result and
                                    // then reused, bound to AllList itself.
                                    if (adapter == null) {
                                        adapter = new GoodsSelectAdapter(AllList, mActivity);
                                        lv.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty later page ends paging quietly and keeps the rows
                                    // already shown.
                                    if (page == 1) {
                                        setLoadEmptyView();
                                    }
                                }
                            } else {//数据请求错误
                                // A status other than 1 shows the error view even when earlier
                                // pages are loaded, and the server's msg appears as a toast.
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, msg);
                            }
                            lv.onRefreshComplete(); //数据刷新完毕

                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }


    public void onClick(View view) {
        CommonUtil.hintKbTwo(mActivity);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                // Clearing AllList first drops earlier picks, so confirm returns only items loaded
                // after this search.
                AllList.clear();
                fields = etSearch.getText().toString().trim();
                setLoadLoadingView();
                page = 1;
                // Unchecking a checked box fires the listener's reload while customer_id still has
                // its old value. The explicit request below then runs with customer_id at 0.
                if (g_bill.isChecked()) {
                    g_bill.setChecked(false);
                    customer_id = 0;
                }
                http_getData(page, fields);
                break;
            case R.id.but_confirm:
                List<SelectShangpinBean.DataBean> temp = new ArrayList<>();
                // Only rows still in AllList are scanned, so marks count only on the pages
                // currently loaded.
                for (SelectShangpinBean.DataBean dataBean : AllList) {
                    if (dataBean.getIsSelect() == 1) {
                        temp.add(dataBean);
                    }
                }
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // The list is an ArrayList, which is Serializable, so the cast holds; the caller
                // reads the list from the shangpin_bean extra.
                bundle.putSerializable("shangpin_bean", (Serializable) temp);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                CommonUtil.hintKbTwo(mActivity);
                finish();
                break;
        }
    }


}
