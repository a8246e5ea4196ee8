/*
 * Shows a paged, searchable list of goods with their stock in each store. onCreate binds the
 * views, then init sets up the pull listeners, the Enter-key search and an adapter on goodsList,
 * then reLoadingData starts the first load. http_initData posts the page and the search text,
 * turns each goods' store rows into one display row through sortData, and appends those rows to
 * goodsList. page moves on only after a non-empty successful load, so it names the next page to
 * fetch.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.working.activity.statistical_analysis.SyncHorizontalScrollView;
import com.project.shangdao360.working.adapter.GoodsStoreAdapter;
import com.project.shangdao360.working.newOrder.bean.GoodsStoreBean;
import com.project.shangdao360.working.newOrder.bean.NewGoodsStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;

public class GoodsStoreActivity extends BaseActivity {
    private MyListView myListView;

    private int page = 1;
    EditText et_search;
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    PullToRefreshScrollView sv;
    private SyncHorizontalScrollView mDataHorizontal;
    private SyncHorizontalScrollView mHeaderHorizontal;
    /**
     * Rows drawn by the adapter, which holds this same list, so every load clears it or appends to
     * it in place.
     */
    List<NewGoodsStore> goodsList = new ArrayList<>();
    GoodsStoreAdapter adapter;


    private void init(){
        // These views are looked up directly, not by the binder.
        myListView = (MyListView)findViewById(R.id.lv_data);
        mDataHorizontal = (SyncHorizontalScrollView)findViewById(R.id.data_horizontal);

        //初始化下拉进度条
        PullToRefreshUtil.initIndicator_scrollview(sv);
        //设置scrollview的刷新和加载监听事件
        sv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新
                page = 1;
                // Clearing before the request leaves the list empty while page 1 loads.
                goodsList.clear();
                http_initData();
            }

            // Pull up uses page as it stands, because a successful non-empty load has already
            // moved it on; after a failure the same page is asked for again.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载
                http_initData();
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key up restarts the list from page 1 with the current search text.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { //修改回车键功能
                    reLoadingData();
                }
                return false;
            }
        });
        // The adapter is created once here and afterwards only notified.
        adapter = new GoodsStoreAdapter(goodsList, mActivity);
        myListView.setAdapter(adapter);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_store);
        ButterKnife.bind(this);
        initPageView();
        init();
        // The first load runs after init, so the adapter and listeners exist when the response
        // arrives.
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        goodsList.clear();
        page = 1;
        setLoadLoadingView();
        http_initData();
    }
        private void http_initData() {
            int team_id = SPUtils.getInt(this, "team_id", 0);
            // The search text is sent untrimmed as memory_code, at 20 rows a page.
            OkHttpUtils.post()
                    .url("http://erp.trade-office.example/api_jxc/store_goods/get_store_goods_list")
                    .addParams("page", page + "")
                    .addParams("memory_code", et_search.getText().toString())
                    .addParams("limit", "20")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            //连接超时
                            LogUtil.e("ERROR:"+e.toString());
                            // A failure leaves page unchanged, so the next pull retries the same
                            // page.
                            ToastUtils.showToast(mActivity, "连接超时");
                            setLoadErrorView();
                        }
                        @Override
                        public void onResponse(Call call, String response) {
                            LogUtil.e("Result"+response);
                            try {
                                GoodsStoreBean goodsStoreBean = new Gson().fromJson(response, GoodsStoreBean.class);
                                if (goodsStoreBean.getStatus() == 1) {
                                    if(goodsStoreBean.getData()!=null)
                                    {
                                        // sortData turns each inner list into one row, so a
                                        // response with 20 inner lists adds 20 rows.
                                        goodsList.addAll(sortData(goodsStoreBean.getData()));
                                    }
                                    adapter.notifyDataSetChanged();
                                    // An empty page 1 shows the empty view. An empty later page
                                    // keeps the rows shown and only toasts the no-more-data hint.
                                    if (goodsStoreBean.getData().size() == 0 && page == 1) {
                                        setLoadEmptyView();
                                    } else {
                                        setNormalView();
                                    }
                                    if (goodsStoreBean.getData().size() == 0 && page > 1) {
                                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.load_no_data_hint));
                                    }
                                    // Because page advances only after a non-empty page, pulling
                                    // after the end asks for the same page again. Example: pages 1
                                    // and 2 are full and page 3 is empty, so page stays 3.
                                    if (goodsStoreBean.getData().size() > 0) {
                                        page++;
                                    }
                                } else {
                                    // A failed status on a later page keeps the loaded rows and
                                    // only shows the message.
                                    if (page == 1) {
                                        setLoadErrorView();
                                    }
                                    ToastUtils.showCenterToast(mActivity, goodsStoreBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                setLoadErrorView();
                                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                            }

                        }

                        // Each inner list is one goods across stores, and name and price are set
                        // from every row, so the last row wins. A store is added only if no line
                        // of the text already starts with its whole name and ": ". Example:
                        // rows North 5 and South 0 give "North: 5\nSouth: \n", where a zero count
                        // prints as blank.
                        private Collection<? extends NewGoodsStore> sortData(List<List<GoodsStoreBean.StoreBean>> data) {
                            List<NewGoodsStore> newGoodsStoreList = new ArrayList<>();
                            for (int i = 0;i<data.size();i++){
                                NewGoodsStore newGoodsStore = new NewGoodsStore();
                                StringBuilder store_name_p = new StringBuilder();
                                for (int k = 0;k<data.get(i).size();k++){
                                    GoodsStoreBean.StoreBean storeBean = data.get(i).get(k);
                                    newGoodsStore.setGoods_name(storeBean.getGoods_name());
                                    newGoodsStore.setGoods_price(storeBean.getGoods_cost_price());
                                    // A newline is put before both the text and the name. That
                                    // lets the first line match and stops a name from matching the
                                    // end of a longer one; for example, with "Big North: 5"
                                    // already present, North is still added.
                                    if (!("\n" + store_name_p).contains("\n" + storeBean.getStore_name() + ": ")){
                                        store_name_p.append(storeBean.getStore_name()+": "+(storeBean.getStore_g_count()==0 ? "" :storeBean.getStore_g_count()) + "\n");
                                    }
                                    newGoodsStore.setStore_name(store_name_p.toString());
                                }
                                // An empty inner list still adds a row, one with no fields set.
                                newGoodsStoreList.add(newGoodsStore);
                            }
                            return newGoodsStoreList;
                        }

                        // Runs after the response or the error has been handled; the pull
                        // indicator is completed only while it reports refreshing.
                        @Override
                        public void onAfter() {
                            //数据刷新完毕
                            if (sv.isRefreshing()) {
                                sv.onRefreshComplete();
                            }
                        }
                    });
        }

}
