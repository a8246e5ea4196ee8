/*
 * Looks up customers by a search code and returns the chosen customer to the caller. The first
 * query comes from the launching intent; later queries come from the search box. Results are
 * fetched a page at a time and collected in AllList, which SearchClientAdapter displays. The
 * fields page and code are shared by every trigger: Enter, the search button, pull-down and reload
 * reset page to 1, while pull-up increments it. A page-1 response replaces the rows and later
 * pages append. Tapping a row returns ids and names with result code 326 and stores the preset
 * price in MyApplication.preset_price.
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
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.LoadingAndRetryManager;
import com.project.shangdao360.working.adapter.SearchClientAdapter;
import com.project.shangdao360.working.bean.SearchClientResultBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * desc: 模糊查询
 */
public class SearchClientActivity extends BaseActivity {

    /**
     * These four are filled by SearchClientActivity$$ViewBinder in ButterKnife.bind and nulled
     * again on unbind.
     */
    EditText etSearch;
    PullToRefreshListView lv;
    LinearLayout ivBack;
    LinearLayout llSearch;

    List<SearchClientResultBean> list = new ArrayList<SearchClientResultBean>();
    /**
     * The adapter keeps this same list instance, so clearing or appending here followed by
     * notifyDataSetChanged updates the list view.
     */
    private List<SearchClientResultBean.DataBean> AllList = new ArrayList<SearchClientResultBean.DataBean>();
    private String code;
    /**
     * One-based number of the most recently requested page; onError lowers it again when a later
     * page fails.
     */
    private int page = 1;
    private SearchClientAdapter adapter;
    /**
     * Passed to setResult, so the caller must match 326 rather than RESULT_OK.
     */
    private int RESULT_CODE = 326;
    private LoadingAndRetryManager mLoadingAndRetryManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_client);
        // Binding must come before initView, which uses etSearch and lv straight away.
        ButterKnife.bind(this);
        initView();//获取etSearch的内容赋值之后在列表显示默认搜索的数据
        initPageView();
        setLoadLoadingView();
        initData(page, code);
    }


    private void initView() {
        // 把默认的搜索内容赋上去
        code = getIntent().getExtras().get("code").toString();
        etSearch.setText(code);//设置内容
        etSearch.setSelection(etSearch.length());//光标放在最后
        //通过键盘监听，若不加action判断会多处发一次请求
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // The trimmed box text replaces code, so later pull-down and pull-up requests
                    // page through this new query.
                    String key = etSearch.getText().toString().trim();
                    setLoadLoadingView();
                    code = key;
                    page = 1;
                    initData(page,code);
                }
                return false;//不拦截键盘事件，交给edittext去处理
            }
        });
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新要做什么事情，把当前页码置为1， 调用请求数据方法
                page = 1;
                initData(page,code);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request. If that request fails, onError lowers
                // it again: a failed fetch of page 3 leaves page at 2.
                page = page+1;
                initData(page, code);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取listview里面对应的项 id,name
                SearchClientResultBean.DataBean dataBean = (SearchClientResultBean.DataBean) parent.getAdapter().getItem(position);
                String customer_name = dataBean.getCustomer_name();
                int customer_id = dataBean.getCustomer_id();
                int logist_id = dataBean.getLogist_id();
                String logist_name = dataBean.getLogist_name();
                int agent_id = dataBean.getAgent_id();
                String agent_name = dataBean.getAgent_name();
                Intent intent = new Intent();
                intent.putExtra("customer_name", customer_name);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("logist_id", logist_id);
                intent.putExtra("logist_name", logist_name);
                intent.putExtra("agent_id", agent_id);
                intent.putExtra("agent_name", agent_name);
                // The preset price is not put in the intent; it goes into a static application
                // field instead.
                MyApplication.preset_price = dataBean.getPreset_price();
                // The custom result code is set before finish so it reaches the activity that
                // started this one.
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        page = 1;
        initData(1, code);
    }

    /**
     * The final parameter page is captured by the callback and shadows the field, so the callback
     * can compare the requested page with the field's value at response time.
     */
    private void initData(final int page, String code) {
        OkHttpUtils.post()
                .url("https://oa.api.example/api_jxc/Customer/get_customer_list")
                .addParams("memory_code", code)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        setLoadErrorView();
                        ToastUtils.showToast(SearchClientActivity.this, getResources().getString(R.string.textContent461));
                        // Rolls back only a failed later page that is still current. For example,
                        // a failed pull-up to page 3 sets page back to 2. If a new search has
                        // since reset the field to 1, the comparison fails and nothing changes.
                        if (page > 1 && SearchClientActivity.this.page == page) {
                            SearchClientActivity.this.page = page - 1;
                        }
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e("search_client------" + s);
                        try {
                            Gson gson = new Gson();
                            SearchClientResultBean searchClientResultBean = gson.fromJson(s, SearchClientResultBean.class);
                            int status = searchClientResultBean.getStatus();
                            String msg = searchClientResultBean.getMsg();
                            List<SearchClientResultBean.DataBean> list = searchClientResultBean.getData();
                            if (status == 1) {
                                if (list != null && list.size() > 0) {
                                    setNormalView();
                                    // Page 1 means a new query or refresh, so old rows are dropped
                                    // before the new ones are added.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(list);
                                    // The adapter is created once, on the first non-empty
                                    // response; after that only a notify is needed.
                                    if (adapter == null) {
                                        adapter = new SearchClientAdapter(AllList, SearchClientActivity.this);
                                        lv.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                } else if (page == 1) {
                                    setLoadEmptyView();
                                }
                            } else {
                                // Any status other than 1 shows the error view and the server's
                                // msg text.
                                setLoadErrorView();
                                ToastUtils.showToast(SearchClientActivity.this, msg);
                            }
                            lv.onRefreshComplete();

                        } catch (Exception e) {
                            setLoadEmptyView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Reached through the binder's debouncing listeners for iv_back and ll_search.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing.
                CommonUtil.hintKbTwo(this);
                finish();
                break;
            case R.id.ll_search:
                String key = etSearch.getText().toString().trim();
                setLoadLoadingView();
                code = key;
                page = 1;
                // Same reset-and-search sequence as the Enter key handler, with key passed
                // directly.
                initData(page, key);
                break;
        }
    }
}
