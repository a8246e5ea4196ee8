/*
 * Shows a paged, pull-to-refresh server list of warehouses filtered by a name from the launching
 * intent, and returns the tapped one to the caller. onCreate binds views, then initView reads the
 * filter and sets up the loading overlay, refresh and item-click listeners, and initData loads
 * page 1. The refresh listeners move the shared page field and call initData, whose callback
 * merges each page into AllList, the list the adapter shows. A tap sets result code 327 with
 * store_name and store_id and finishes; the back button finishes without a result.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.LoadingAndRetryManager;
import com.project.shangdao360.home.view.OnLoadingAndRetryListener;
import com.project.shangdao360.working.adapter.SelectEntrepotAdapter;
import com.project.shangdao360.working.bean.SearchCangkuResultBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectEntrepotActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.lv)
    PullToRefreshListView lv;

    /**
     * One-based number of the last page requested; pull-down resets it, pull-up advances it, and
     * retry reuses it.
     */
    private int page = 1;
    /**
     * Search text from the "cangku_name" extra; it may be null.
     */
    private String cangku_name;
    private LoadingAndRetryManager mLoadingAndRetryManager;
    /**
     * The same list instance is handed to the adapter, so notifyDataSetChanged is enough to show
     * new rows.
     */
    private List<SearchCangkuResultBean.DataBean> AllList=new ArrayList<SearchCangkuResultBean.DataBean>();
    private SelectEntrepotAdapter adapter;
    /**
     * Callers must compare against 327 in onActivityResult to receive the chosen store.
     */
    private int RESULT_CODE=327;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_entrepot);
        // Binding must come before initView, which uses lv.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because cangku_name is only read there.
        initData(page,cangku_name);

    }

    private void initView() {
        Intent intent = getIntent();
        cangku_name = intent.getStringExtra("cangku_name");

        // The manager hands its retry view to setRetryEvent so the reload button gets wired.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(this, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                SelectEntrepotActivity.this.setRetryEvent(retryView);
            }
        });
        mLoadingAndRetryManager.showLoading();
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initData(page,cangku_name);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before the request; for example, after page 2 is shown a pull-up asks
                // for page 3.
                page = page + 1;
                initData(page,cangku_name);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading through the parent's adapter keeps the position consistent with any
                // header rows the list view adds.
                SearchCangkuResultBean.DataBean dataBean = (SearchCangkuResultBean.DataBean) parent.getAdapter().getItem(position);
                String store_name = dataBean.getStore_name();
                int store_id = dataBean.getStore_id();
                Intent intent = new Intent();
                intent.putExtra("store_name",store_name);
                intent.putExtra("store_id",store_id);
                setResult(RESULT_CODE,intent);

                finish();

            }
        });

    }

    /**
     * Wires the reload button in the retry layout: it shows the loading state again and
     * re-requests the current page with the same filter.
     */
    public void setRetryEvent(View retryView) {
        Button btn_reload = (Button) retryView.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingAndRetryManager.showLoading();
                initData(page,cangku_name);
            }
        });

    }


    /**
     * The page parameter shadows the field and is final, so the callback checks the page actually
     * requested.
     */
    private void initData(final int page, String name) {
        // A null filter is sent as an empty memory_code value.
        if (name==null){
            name="";
        }
        OkHttpUtils.post()
                .url("https://oa.trade-office.example/api_jxc/store/get_store_list")
                .addParams("memory_code",name)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On network failure the retry layout and a toast are shown and the pull
                        // spinner is stopped.
                        mLoadingAndRetryManager.showRetry();
                        ToastUtils.showToast(SelectEntrepotActivity.this,SelectEntrepotActivity.this.getResources().getString(R.string.textContent461));
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("search_cangku------"+response);
                        try {
                            // Malformed JSON or a null bean falls into the catch below.
                            SearchCangkuResultBean baseBean = new Gson().fromJson(response, SearchCangkuResultBean.class);
                            int status = baseBean.getStatus();
                            String msg = baseBean.getMsg();
                            List<SearchCangkuResultBean.DataBean> data = baseBean.getData();
                            if (status==1){
                                if (data!=null&&data.size()>0){
                                    mLoadingAndRetryManager.showContent();

                                    // Page 1 replaces the rows and later pages append; two pages
                                    // of 10 give 20 rows.
                                    if (page==1){
                                        AllList.clear();
                                    }
                                    AllList.addAll(data);
                                    // The adapter is created on the first non-empty response and
                                    // reused afterward.
                                    if (adapter==null){
                                        adapter = new SelectEntrepotAdapter(AllList, SelectEntrepotActivity.this);
                                        lv.setAdapter(adapter);
                                    }else {
                                        adapter.notifyDataSetChanged();
                                    }

                                }else {
                                    // An empty later page keeps the rows already shown; only an
                                    // empty first page shows the empty state.
                                    if (page==1){
                                        mLoadingAndRetryManager.showEmpty();
                                    }

                                }

                            }else {
                                // Any status other than 1 shows retry and the server's message.
                                mLoadingAndRetryManager.showRetry();
                                ToastUtils.showToast(SelectEntrepotActivity.this,msg);
                            }

                            // Stops the spinner for both the success and the status-failure
                            // branches.
                            lv.onRefreshComplete();

                        } catch (Exception E) {
                            // A parse failure shows the empty state and a centered toast.
                            mLoadingAndRetryManager.showEmpty();
                            ToastUtils.showCenterToast(mActivity,SelectEntrepotActivity.this.getResources().getString(R.string.textContent860));
                        }


                    }

                });


    }


    /**
     * Reached through the binder's listener on iv_back; the keyboard is hidden before finishing,
     * so no result is set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.hintKbTwo(this);
                finish();
                break;
        }
    }

}
