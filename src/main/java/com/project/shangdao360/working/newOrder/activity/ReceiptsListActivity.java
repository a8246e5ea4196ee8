/*
 * Shows a searchable, paged list of bill records in a RecyclerView. Each request asks the server
 * for one page of 20 records matching keywords. The reply holds groups of records; these are
 * flattened, and a header row carrying only the days value goes in front of each new day. A
 * search, by button or Enter, restarts at page 1, and scrolling to the last row while idle fetches
 * the next page. page, isLoading and noMore are shared by the search path, the scroll listener and
 * the network callbacks. Tapping a record with a positive market_id opens its detail screen and
 * closes this one.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.newOrder.adapter.ReceiptsAdapter;
import com.project.shangdao360.working.newOrder.bean.ReceiptsModel;
import com.project.shangdao360.working.newOrder.bean.ReceiptsModel2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptsListActivity extends BaseActivity2 {

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind. They are null before that and
     * after unbind.
     */
    LinearLayout mIvBack;
    LinearLayout mLlSearch;
    EditText mEtSearch;
    View mLine;
    RecyclerView mLv;
    RelativeLayout mLayoutContent;
    LinearLayout mActivitySelectEntrepot;
    /**
     * Sent with every page request. It changes only when a search is started, so scroll-triggered
     * pages keep the current filter.
     */
    String keywords = "";
    /**
     * The 1-based page to request next. It is incremented only after a non-empty page has been
     * shown, so a failed or empty request retries the same page.
     */
    private int page = 1;
    /**
     * True from the start of a request until onAfter. It stops the scroll listener from firing
     * overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * Set when a later page comes back empty, which stops further scroll loads. Only startLoadData
     * clears it.
     */
    private boolean noMore = false;
    private List<ReceiptsModel> mDatas = new ArrayList<>();
    /**
     * Rows shown by the adapter, which is built over this list. Every change to it is followed by
     * notifyDataSetChanged.
     */
    List<ReceiptsModel2> model2Lists = new ArrayList<>();
    private ReceiptsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts);
        // Must run before initView, which uses mEtSearch and mLv.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        startLoadData();
    }

    /**
     * Resetting page to 1 makes the response replace the list instead of appending to it, and
     * clearing noMore lets scrolling load again for the new search.
     */
    private void startLoadData() {
        page = 1;
        noMore = false;
        initData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.hintKbTwo(this);
                finish();
                break;
            case R.id.ll_search:
                // The keyword is read from the field at tap time and kept for later pages.
                keywords = mEtSearch.getText().toString();
                reLoadingData();
                break;
            default:
                break;
        }
    }

    private void initView() {

        if (!TextUtils.isEmpty(keywords)) {
            mEtSearch.setText(keywords);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one Enter press start one search, not one for
                // key down and one for key up. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    keywords = mEtSearch.getText().toString();
                    reLoadingData();
                    return true;
                }
                return false;
            }
        });

        adapter = new ReceiptsAdapter(model2Lists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLv.setLayoutManager(layoutManager);
        mLv.setHasFixedSize(true);
        mLv.setAdapter(adapter);

        mLv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //最后一个可见的ITEM
                int visibleItemCount = recyclerView.getChildCount();

                // Loads more only when scrolling has stopped with the last row visible. For
                // example, with 25 rows, a last visible position of 24 qualifies if there are
                // children, no load is running and noMore is false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (totalCount - 1)
                        && visibleItemCount > 0 && !isLoading && !noMore) {
                    initData();
                }
            }
        });

        adapter.setOnItemClickListener(new ReceiptsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Header rows from dealData never get a market_id set. Rows without a positive id,
                // or a stale position, are ignored.
                if (position < model2Lists.size() && model2Lists.get(position).getMarket_id() > 0){
                    Intent intent = new Intent(mActivity, BillMarketDetailActivity.class);
                    intent.putExtra("id", model2Lists.get(position).getMarket_id());
                    intent.putExtra("needNet", true);
                    startActivity(intent);
                    // This screen is closed, so going back from the detail does not return here.
                    finish();
                }
            }
        });
    }

    private void initData() {
        // Set before the request goes out, so a scroll event during the wait cannot start a second
        // fetch.
        isLoading = true;

        OkHttpUtils.post()
                .url("http://api.example/api_jxc//market/bill_list3")
                .addParams("keywords", keywords)
                .addParams("page", page + "")
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // A first-page failure replaces the content with the error view. A later
                        // failure only shows a toast and keeps both the list and page.
                        if (page == 1) {
                            setLoadErrorView();
                        } else {
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("search_customer------" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            final int status = jsonObject.getInt("status");
                            if (status == 1) {
                                // data is an array of arrays. The inner arrays are flattened into
                                // lists in order. The per-group models list is built but never
                                // read.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                List<ReceiptsModel2> lists = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    List<ReceiptsModel2> models = new ArrayList<>();
                                    JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                                    for (int j = 0; j < jsonArray1.length(); j++){
                                        ReceiptsModel2 model = new ReceiptsModel2();
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                        model.setMarket_id(jsonObject1.getInt("market_id"));
                                        model.setCustomer_name(jsonObject1.getString("customer_name"));
                                        model.setSc_address(jsonObject1.getString("sc_address"));
                                        model.setReal_amount(jsonObject1.getString("real_amount"));
                                        model.setSc_tel(jsonObject1.getString("sc_tel"));
                                        model.setDays(jsonObject1.getString("days"));
                                        models.add(model);
                                        lists.add(model);
                                    }
                                }

                                // Emptiness is judged by the number of groups, not the number of
                                // records.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    setNormalView();
                                    String date = "";
                                    if (page == 1){
                                        model2Lists.clear();
                                    }else {
                                        // The last shown row's days goes to dealData, so a page
                                        // that continues the same day gets no second header.
                                        date = model2Lists.get(model2Lists.size() - 1).getDays();
                                    }
                                    model2Lists.addAll(dealData(lists, date));
                                    adapter.notifyDataSetChanged();
                                    // The next scroll load asks for the following page.
                                    page++;
                                } else {
                                    if (page == 1) {
                                        model2Lists.clear();
                                        adapter.notifyDataSetChanged();
                                        setLoadEmptyView();
                                    } else {
                                        // An empty later page means the end of the results.
                                        noMore = true;
                                        ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e("e------" + e.toString());
                            // A parse error or missing key is handled like a network error: the
                            // error view on page 1, a centered toast otherwise.
                            if (page == 1) {
                                setLoadErrorView();
                            } else {
                                ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after either onResponse or onError, so the next scroll load is
                        // unblocked whatever the outcome.
                        isLoading = false;
                    }
                });
    }

    /**
     * Inserts a header row, holding only the days value, before each run of records with a new
     * day. For example, days [A, A, B] with oldDate "X" give header A, A, A, header B, B. With
     * oldDate "A" they give A, A, header B, B.
     */
    private List<ReceiptsModel2> dealData(List<ReceiptsModel2> models, String oldDate){
        List<ReceiptsModel2> list = new ArrayList<>();
        String date = "";
        for (int j = 0; j < models.size(); j++){
            ReceiptsModel2 model2 = models.get(j);
            // A header is added when the day differs from the previous record on this page and
            // from the last day already shown.
            if (!model2.getDays().equals(date) && !model2.getDays().equals(oldDate)){
                ReceiptsModel2 model3 = new ReceiptsModel2();
                model3.setDays(model2.getDays());
                list.add(model3);
            }
            date = model2.getDays();
            list.add(model2);
        }
        return list;
    }
}
