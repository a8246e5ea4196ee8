/*
 * Loads purchase pre-orders for one examine_status page by page into AllList, which a CommonAdaper
 * built in initView displays. BaseFragment supplies the lifecycle hooks and the loading, error,
 * empty and normal views that the callbacks switch between. reLoadingData and pull-down restart at
 * page 1, while pull-up asks for the next page; a failed later page steps the counter back.
 * Subclasses change only the status asked for and the detail screen a tap opens.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.BaseFragment;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.activity.JinhuoOrderDetailActivity;
import com.project.shangdao360.working.bean.PrePurchaseListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Purchase pre-orders waiting for review (进货单审批, 未审批). A row opens the review screen; the
 * number of rows loaded goes to the host in broadcast com.unApprove.count.
 */
public class JinhuoUnApproveFragment extends BaseFragment {
    /**
     * The callbacks check this for null before touching it.
     */
    PullToRefreshListView lv;
    /**
     * Last page asked for. Reloads set it to 1, pull-up raises it, and a failure of that same page
     * lowers it.
     */
    private int page = 1;
    /**
     * Rows loaded so far, shared with the adapter and changed only in place.
     */
    private List<PrePurchaseListBean.DataBean> AllList = new ArrayList<>();
    private CommonAdaper<PrePurchaseListBean.DataBean> adapter;

    /**
     * examine_status asked for: 0 = waiting for review.
     */
    protected int examineStatus() {
        return 0;
    }

    /**
     * Opens the review screen through the host, whose onActivityResult reloads both lists after
     * a review.
     */
    protected void openDetail(PrePurchaseListBean.DataBean item) {
        Intent intent = new Intent(mActivity, JinhuoOrderDetailActivity.class);
        intent.putExtra("purchase_code", item.getPurchase_code());
        intent.putExtra("isFromJinhuoUnApproveFragment", true);
        // The host activity starts the screen, so the result with HANDLE_SECCUSS_REQUEST_CODE is
        // delivered to the activity and not to this fragment.
        mActivity.startActivityForResult(intent, JinhuoOrderDetailActivity.HANDLE_SECCUSS_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jinhuo_approve;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();
        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        adapter = new CommonAdaper<PrePurchaseListBean.DataBean>(mActivity, AllList, R.layout.item_picker_row) {
            @Override
            public void convert(ViewHolder holder, PrePurchaseListBean.DataBean item, int position) {
                holder.setText(R.id.tv_name, item.getPurchase_code());
                // Supplier, store and total are joined with two spaces. The creation time is
                // appended only when it is non-zero, so a row with time 0 ends at the amount.
                holder.setText(R.id.tv_info, item.getSupplier_name() + "  " + item.getStore_name() + "  ￥" + item.getTotal_amount()
                        + (item.getCreate_time() == 0 ? "" : "  " + DateFormat.changeDate(item.getCreate_time())));
            }
        };
        lv.setAdapter(adapter);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request; onError lowers it again if this page
                // fails.
                page++;
                http_getData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openDetail((PrePurchaseListBean.DataBean) parent.getAdapter().getItem(position));
            }
        });
    }

    @Override
    protected void initDataInfo() {
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        page = 1;
        // Only this path shows the full-page loading view. Pull-down reloads keep the rows on
        // screen while they refresh.
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // The page is copied before the request, so the callbacks know what was asked for even if
        // the field changes meanwhile.
        final int currentPage = page;
        OkHttpUtils.post()
                .url("http://oa.trade-office.example/api_jxc/pre_purchase/get_prepurchase_list")
                .addParams("examine_status", examineStatus() + "")
                .addParams("page", currentPage + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Example: pull-up moves the field from 2 to 3 and page 3 fails; the field
                        // still equals 3, so it goes back to 2. If reLoadingData set it to 1
                        // meanwhile, it stays 1.
                        if (currentPage > 1 && page == currentPage) {
                            page = currentPage - 1;
                        }
                        setLoadErrorView();
                        if (lv != null) {
                            lv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("进货单审批列表" + response);
                        // An answer that arrives while lv is null returns without touching rows or
                        // views.
                        if (lv == null) {
                            return;
                        }
                        lv.onRefreshComplete();
                        // Parsing and the update sit in one try, so a malformed body shows the
                        // error view and a toast instead of throwing out of the callback.
                        try {
                            PrePurchaseListBean bean = new Gson().fromJson(response, PrePurchaseListBean.class);
                            if (bean.getStatus() != 1) {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                                return;
                            }
                            // A page-1 answer replaces all rows, and later pages append.
                            if (currentPage == 1) {
                                AllList.clear();
                            }
                            if (bean.getData() != null) {
                                AllList.addAll(bean.getData());
                            }
                            // The adapter is notified before the view state is chosen, so the
                            // normal view opens on current rows.
                            adapter.notifyDataSetChanged();
                            if (AllList.size() > 0) {
                                setNormalView();
                            } else {
                                setLoadEmptyView();
                            }
                            // Only the pending list broadcasts. The count is AllList.size(), the
                            // rows loaded so far, so it grows as more pages are pulled; for
                            // example, two loaded pages send their combined size.
                            if (examineStatus() == 0) {
                                Intent count = new Intent("com.unApprove.count");
                                count.putExtra("count", AllList.size());
                                mActivity.sendBroadcast(count);
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }
}
