/*
 * Shows a paged, pull-to-refresh list of storage locations for one warehouse and returns the
 * tapped one to the caller. onCreate reads the extras, wires the adapter and listeners, then calls
 * reLoadingData, which resets to page 1 and fetches. Pull-down refetches page 1, and pull-up asks
 * for the next page; both go through http_getData. A response for page 1 replaces AllList and
 * later pages append to it. The shared field page is rolled back when a later-page request fails,
 * so the next pull-up retries that same page.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.GoodsSiteBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择货位: lists the storage locations of the warehouse in extra "store_id", marks the one in
 * extra "site_id", and hands the chosen one back with RESULT_OK as site_id and site_number.
 */
public class SelectGoodsSiteActivity extends BaseActivity {
    private PullToRefreshListView lv;
    private int store_id;
    private int site_id;
    /**
     * Next page to request, counting from 1; reset to 1 by pull-down and reLoadingData, and raised
     * by pull-up before the request is sent.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it is changed in place and then followed by
     * notifyDataSetChanged, so it must not be swapped for a new list object.
     */
    private List<GoodsSiteBean.DataBean> AllList = new ArrayList<>();
    private CommonAdaper<GoodsSiteBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods_site);
        initPageView();
        // A missing extra gives 0, which is sent to the server as store_id 0; for site_id it
        // highlights only a row whose own site_id is 0.
        store_id = getIntent().getIntExtra("store_id", 0);
        site_id = getIntent().getIntExtra("site_id", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        adapter = new CommonAdaper<GoodsSiteBean.DataBean>(this, AllList, R.layout.item_picker_row) {
            @Override
            public void convert(ViewHolder holder, GoodsSiteBean.DataBean item, int position) {
                holder.setText(R.id.tv_name, item.getSite_number());
                holder.setText(R.id.tv_info, item.getSite_code());
                // The row matching the site_id passed in is drawn in tabTextColor and every other
                // row in textColor1, so the current choice stands out.
                holder.setTextColor(R.id.tv_name, getResources().getColor(item.getSite_id() == site_id ? R.color.tabTextColor : R.color.textColor1));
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
                page++;
                http_getData();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the parent's adapter rather than by indexing AllList
                // with position, since that adapter accounts for any header views the list adds
                // ahead of the data rows.
                GoodsSiteBean.DataBean item = (GoodsSiteBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("site_id", item.getSite_id());
                intent.putExtra("site_number", item.getSite_number());
                // The caller receives the chosen id and its display number together, and the
                // screen closes at once.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        reLoadingData();
    }

    @Override
    public void reLoadingData() {
        // A full reload always starts again from the first page, whatever page a pull-up had
        // reached.
        page = 1;
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // The page number is captured when the request starts, because page may move on if the
        // user pulls again before this response arrives; both callbacks compare against this copy.
        final int currentPage = page;
        OkHttpUtils.post()
                .url("http://oa.trade-office.example/api_jxc/brand/get_site_list")
                .addParams("store_id", store_id + "")
                .addParams("page", currentPage + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Only a failed later page is rolled back, and only when no newer pull has
                        // changed page meanwhile; e.g. pull-up raises page from 2 to 3, the
                        // request fails, page returns to 2, and the next pull-up asks for 3 again.
                        if (currentPage > 1 && page == currentPage) {
                            page = currentPage - 1;
                        }
                        setLoadErrorView();
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("货位列表" + response);
                        // The refresh indicator is stopped before parsing, so it ends even when
                        // the body is refused or throws.
                        lv.onRefreshComplete();
                        try {
                            GoodsSiteBean bean = new Gson().fromJson(response, GoodsSiteBean.class);
                            // Any status other than 1 is a refusal: the rows already held stay in
                            // AllList, but the error view is shown together with the server's msg.
                            if (bean.getStatus() != 1) {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                                return;
                            }
                            // Page 1 replaces the list and later pages append; a later page with
                            // null data adds nothing and leaves the earlier rows.
                            if (currentPage == 1) {
                                AllList.clear();
                            }
                            if (bean.getData() != null) {
                                AllList.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
                            // The empty view appears only when no rows are held at all, so an
                            // empty later page still shows the rows loaded before it.
                            if (AllList.size() > 0) {
                                setNormalView();
                            } else {
                                setLoadEmptyView();
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, getResources().getString(R.string.textContent860));
                        }
                    }
                });
    }
}
