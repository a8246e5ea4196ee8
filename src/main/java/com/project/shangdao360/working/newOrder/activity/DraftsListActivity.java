/*
 * Shows a paged list of drafts loaded from an order-list endpoint and, when a row is tapped,
 * fetches that draft's detail and returns it to the calling screen as the activity result.
 * onCreate binds views, sets up the RecyclerView and starts the first load. initData posts the
 * current page, and its callback either replaces the list (page 1) or appends to it, after
 * dealData inserts date header rows. The shared page counter decides which page is requested and
 * whether a failure shows the full error view or only a toast. Scrolling to the last row while
 * idle requests the next page.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.DraftsModel;
import com.project.shangdao360.working.newOrder.NewUtil;
import com.project.shangdao360.working.newOrder.adapter.DraftsListAdapter;
import com.project.shangdao360.working.newOrder.bean.DraftsModelDetail;
import com.project.shangdao360.working.newOrder.bean.ReceiptsListModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class DraftsListActivity extends BaseActivity2 {
    LinearLayout mIvBack;
    View mLine;
    RecyclerView mLv;
    RelativeLayout mLayoutContent;
    LinearLayout mActivitySelectEntrepot;
    String keywords = "";
    private DraftsListAdapter adapter;
    /**
     * Next page to request: reset to 1 by startLoadData and raised only after a successful load
     * that returned rows, so an empty or failed page is asked for again on the next scroll.
     */
    private int page = 1;
    private List<ReceiptsListModel> mDatas = new ArrayList<>();
    List<ReceiptsListModel> model2Lists = new ArrayList<>();
    /**
     * Rows handed to the adapter: draft items mixed with the header rows dealData creates, which
     * carry only a bill time.
     */
    List<DraftsModel.DataBeanX.DataBean> draftsData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts);
        // Must run before initView, which dereferences mLv.
        ButterKnife.bind(this);
        initPageView();
        initView();
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        startLoadData();
    }

    private void startLoadData() {
        // Resetting to 1 makes the initData callback clear the list instead of appending, and
        // makes failures show the error view.
        page = 1;
        initData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                // Hides the soft keyboard before closing so it does not remain over the previous
                // screen.
                CommonUtil.hintKbTwo(this);
                finish();
            }
        }
    }


    private void initView() {
        adapter = new DraftsListAdapter(draftsData);
        mLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLv.setHasFixedSize(true);
        mLv.setAdapter(adapter);
        mLv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();//可见item数量
                // Loads more only when scrolling has stopped, the last row is visible and rows are
                // attached; with 20 rows and findLastVisibleItemPosition returning 19 the next
                // page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem == totalItemCount - 1) && childCount > 0) {
                    initData();
                }
            }
        });
        adapter.setOnItemClickListener(new DraftsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bounds check guards against a stale position, and rows without a positive
                // market id are ignored.
                if (position < draftsData.size() && draftsData.get(position).getMarket_id() > 0) {
                    setLoadLoadingView();
                    http_getData(draftsData.get(position).getMarket_id());
                }
            }
        });
    }

    //请求对应id的单据详情
    private void http_getData(int bill_id) {
        LogUtil.e("market_id: " + String.valueOf(bill_id));
        OkHttpUtils.post().url("https://oa.erp-portal.example/api_jxc/Market/get_market_info")
                .addParams("market_id", bill_id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                try {
                    DraftsModelDetail detail=new Gson().fromJson(s,DraftsModelDetail.class);
                    // With status 1 and detail data, the detail goes back under the extra
                    // "marketorder" with result code -1 (Activity.RESULT_OK), and the screen
                    // closes; otherwise the server message is shown over the empty view.
                    if (detail.getStatus()==1&&detail.getData()!=null){
                        setNormalView();
                        Intent intent = new Intent();
                        intent.putExtra("marketorder", detail.getData());
                        setResult(-1, intent);
                        CommonUtil.hintKbTwo(mActivity);
                        finish();
                    }else {
                        setLoadEmptyView();
                        ToastUtils.showToast(mActivity, detail.getMsg());
                    }
                } catch (Exception e) {
                    // Malformed JSON or a null parse result lands here and shows the error view.
                    LogUtil.e("LYG: " + e.getMessage());
                    setLoadErrorView();
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    //获取数据
    private void initData() {
        // The page number is sent as text with a time window whose start comes from
        // NewUtil.getOldDate(-30) and whose end is the current time.
        OkHttpUtils.post().url("https://oa.erp-portal.example/api_jxc//market/order_list")
                .addParams("start_time", NewUtil.getOldDate(-30))
                .addParams("page", page + "")
                .addParams("end_time", NewUtil.getTime(new Date())).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // A failed first load replaces the loading view; a failed later page keeps the
                // rows already shown and only toasts.
                if (page == 1) {
                    setLoadErrorView();
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent461));
                }
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e("DraftsList------" + s);
                try {
                    DraftsModel model = new Gson().fromJson(s, DraftsModel.class);
                    if (model.getStatus() == 1) {
                        List<DraftsModel.DataBeanX.DataBean> data = model.getData().getData();
                        // A null or empty list on page 1 clears the rows and shows the empty view;
                        // on later pages it means no more data, and page stays unchanged.
                        if (data != null && data.size() > 0) {
                            setNormalView();
                            String lastDay = "";
                            if (page == 1) {
                                draftsData.clear();
                            } else {
                                // The last shown row's bill time is passed to dealData so a day
                                // that continues from the previous page gets no second header.
                                lastDay = draftsData.get(draftsData.size() - 1).getBill_time();
                            }
                            draftsData.addAll(dealData(data, lastDay));
                            // Refreshes the whole list because page 1 replaces the rows while
                            // later pages append them.
                            adapter.notifyDataSetChanged();
                            // 请求数据成功，页码+1
                            page++;
                        } else {
                            if (page == 1) {
                                draftsData.clear();
                                adapter.notifyDataSetChanged();
                                setLoadEmptyView();
                            } else {
                                ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.load_no_data_hint));
                            }
                        }
                    } else {
                        // A status other than 1 shows the message; on page 1 the error view
                        // replaces the loading view, otherwise the view and page are left as they are.
                        if (page == 1) {
                            setLoadErrorView();
                        }
                        ToastUtils.showToast(mActivity, model.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures, including a null bill time thrown from dealData, end here;
                    // the first page shows the error view and later pages only show a toast.
                    LogUtil.e("e------" + e.toString());
                    if (page == 1) {
                        setLoadErrorView();
                    } else {
                        ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                    }
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    //处理数据
    private List<DraftsModel.DataBeanX.DataBean> dealData(List<DraftsModel.DataBeanX.DataBean> model2Lists, String dayOld) {
        // Builds a new list with a header row before each run of items that share a bill time. For
        // example, items with times A, A, B and dayOld "" give header A, A, A, header B, B; the
        // same items with dayOld A give A, A, header B, B.
        List<DraftsModel.DataBeanX.DataBean> mList = new ArrayList<>();
        String oldDay = "";
        for (int i = 0; i < model2Lists.size(); i++) {
            DraftsModel.DataBeanX.DataBean model=model2Lists.get(i);
            // A header is added when the time differs from the previous item and from dayOld, so
            // dayOld only suppresses the header for the first run; input is assumed grouped by
            // day.
            if (!model.getBill_time().equals(oldDay) && !model.getBill_time().equals(dayOld)) {
                DraftsModel.DataBeanX.DataBean mm=new DraftsModel.DataBeanX.DataBean();
                mm.setBill_time(model.getBill_time());
                mList.add(mm);
            }
            // Updated for every item, so consecutive items with the same time share one header.
            oldDay = model.getBill_time();

            mList.add(model);
        }
        return mList;
    }
}
