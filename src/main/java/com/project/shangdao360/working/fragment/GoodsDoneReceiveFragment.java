/*
 * Shows a paged list of goods-receive records that the server returns for type 1 and the team_id
 * kept in SPUtils. It switches between loading, normal, empty and error states through methods
 * inherited from BaseFragment. The refresh listeners, onResume, reLoadingData and the HTTP
 * callback share the page counter and AllList, and the adapter wraps AllList once and is only
 * notified afterwards. Tapping a row opens GoodsGrantDetailActivity with the row bean and the flag
 * isFromGoodsDoneReceiveFragment set to true.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.BaseFragment;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.activity.GoodsGrantDetailActivity;
import com.project.shangdao360.working.adapter.GoodsReceiveAdapter;
import com.project.shangdao360.working.bean.GoodsReceiveBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodsDoneReceiveFragment extends BaseFragment {
    Unbinder unbinder;

    private GoodsReceiveAdapter adapter;

    /**
     * Number of the page last requested, starting at 1. onError and an empty later page step it
     * back.
     */
    private int page = 1;
    private List<GoodsReceiveBean.DataBean> AllList = new ArrayList<>();

    // bound by GoodsDoneReceiveFragment$$ViewBinder
    PullToRefreshListView pullRefresh;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();

        init();
    }

    @Override
    protected int getLayoutId() {
        // Same layout resource as GoodsUnReceiveFragment; both need a pull_refresh view for their
        // binders.
        return R.layout.fragment_goods_un_receive;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the loading state before reloading page 1 on every return to the foreground.
        setLoadLoadingView();

        // Starts again from page 1, which replaces the loaded rows.
        page = 1;
        initData(page);
    }

    private void init() {
        setLoadLoadingView();
        PullToRefreshUtil.initIndicator(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raises the counter before asking, for example from 2 to 3. A failure or an empty
                // page 3 brings it back to 2.
                page++;
                initData(page);
            }
        });

        pullRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsReceiveBean.DataBean item = (GoodsReceiveBean.DataBean) parent.getAdapter().getItem(position);

                Intent intent = new Intent(getActivity(), GoodsGrantDetailActivity.class);
                intent.putExtra("ReceiveBean", item);
                // The bean travels as an extra together with a true flag that
                // GoodsUnReceiveFragment does not send.
                intent.putExtra("isFromGoodsDoneReceiveFragment", true);
                startActivity(intent);
            }
        });
    }

    private void initData(final int page) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);

        OkHttpUtils.post().url("https://oa.example/api/goods_receive/receiveLists")
                .addParams("team_id", team_id + "")
                .addParams("type", "1")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, getActivity());
                // Any failed request shows the error state, including a failed later page.
                setLoadErrorView();
                // Steps back only when a later page failed and the field still holds that page. A
                // pull-down that reset it to 1 in the meantime is kept.
                if (page > 1 && GoodsDoneReceiveFragment.this.page == page) {
                    GoodsDoneReceiveFragment.this.page = page - 1;
                }
                pullRefresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("物品已接收" + response);

                Gson gson = new Gson();
                GoodsReceiveBean goodsReceiveBean = gson.fromJson(response, GoodsReceiveBean.class);

                int status = goodsReceiveBean.getStatus();
                goodsReceiveBean.getMsg();
                if (status == 1) {
                    List<GoodsReceiveBean.DataBean> data = goodsReceiveBean.getData();
                    if (data != null && data.size() > 0) {
                        // Any non-empty page, first or later, switches back to the normal list
                        // view.
                        setNormalView();
                        if (page == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(data);

                        if (adapter == null) {
                            adapter = new GoodsReceiveAdapter(AllList, getActivity());
                            // Skips attaching when pullRefresh is null at the time the response
                            // arrives. The rows are still kept in AllList and the adapter.
                            if (pullRefresh != null)
                                pullRefresh.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else if (page > 1) {
                        // A null or empty later page keeps the loaded rows and steps the counter
                        // back.
                        GoodsDoneReceiveFragment.this.page = page - 1;
                    } else {
                        // A null or empty first page switches to the empty view.
                        setLoadEmptyView();
                    }
                }
                // Ends the refresh animation for every response, including one with another
                // status.
                if (pullRefresh != null)
                    pullRefresh.onRefreshComplete();
            }
        });
    }

    @Override
    protected void initDataInfo() {
    }

    @Override
    public void reLoadingData() {

        // Retries the current page number, for example page 1 after the first load failed.
        initData(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
