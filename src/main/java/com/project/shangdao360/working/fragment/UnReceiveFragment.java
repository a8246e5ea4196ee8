/*
 * Lists the team's goods-grant records of type 2 from the grantLists endpoint in a pull-to-refresh
 * list, on top of BaseFragment's loading, error, empty and normal state views. initView wires the
 * list, shows the loading state and loads the current page. initData's callback replaces or
 * extends AllList, picks the state view and broadcasts com.un_number with the number of rows
 * loaded. Tapping a row opens GoodsGrantDetailActivity with the whole record.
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
import com.project.shangdao360.working.adapter.GrantRecordUnReceiveAdapter;
import com.project.shangdao360.working.bean.GrantRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnReceiveFragment extends BaseFragment {


    /**
     * Package-private because the ViewBinder assigns and clears it directly; it must be bound
     * before init runs, and it is null after unbind.
     */
    PullToRefreshListView pullRefresh;
    Unbinder unbinder;
    /**
     * Last page requested. Pull-down sets it to 1, pull-up adds 1, and a failed pull-up gives the
     * 1 back.
     */
    private int page = 1;
    private GrantRecordUnReceiveAdapter adapter;
    /**
     * Rows shown so far; page 1 clears it and later pages append to it.
     */
    private List<GrantRecordBean.DataBean> AllList = new ArrayList<>();

    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        initPageView();
        init();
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
                page += 1;
                initData(page);
            }
        });
        //条目点击事件
        pullRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GrantRecordBean.DataBean dataBean = (GrantRecordBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), GoodsGrantDetailActivity.class);
                // The whole DataBean goes as the "bean" extra; putExtra accepts an object only as
                // Serializable or Parcelable.
                intent.putExtra("bean", dataBean);
                startActivity(intent);
            }
        });
    }

    /**
     * The parameter shadows the page field; the callbacks compare the two to tell whether this
     * request is still the newest pull.
     */
    private void initData(final int page) {
        int teamId = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://office.company.example/api/goods_grant/grantLists")
                .addParams("team_id", teamId + "")
                .addParams("type", 2 + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                        // Switches to the error state; reLoadingData is the retry path.
                        setLoadErrorView();
                        // Example: a failed page-3 pull-up with the field still at 3 sets it to 2,
                        // so a retry or the next pull-up asks for 3 again.
                        if (page > 1 && UnReceiveFragment.this.page == page) {
                            UnReceiveFragment.this.page = page - 1;
                        }
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);

                        Gson gson = new Gson();
                        GrantRecordBean bean = gson.fromJson(response, GrantRecordBean.class);
                        int status = bean.getStatus();
                        bean.getMsg();
                        if (status == 1) {
                            List<GrantRecordBean.DataBean> data = bean.getData();

                            // An empty first page switches to the empty view and reports 0. An empty
                            // later page keeps the rows already shown.
                            if ((data == null || data.size() <= 0) && page > 1 && !AllList.isEmpty()) {
                                // Nothing is broadcast in this case, so the count from the last
                                // non-empty page still stands.
                                setNormalView();
                            } else if (data == null || data.size() <= 0) {
                                Intent intent = new Intent("com.un_number");
                                intent.putExtra("number", 0);
                                if (getActivity() != null) {
                                    getActivity().sendBroadcast(intent);
                                }
                                // An empty reply also reaches this branch when it is a later page
                                // but no rows are loaded.
                                setLoadEmptyView();
                            } else {
                                setNormalView();
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if (adapter == null) {
                                    adapter = new GrantRecordUnReceiveAdapter(AllList, getActivity());
                                    // pullRefresh is null once the binder's unbind has run, so the
                                    // adapter is only attached while the list exists.
                                    if (pullRefresh != null) {
                                        pullRefresh.setAdapter(adapter);
                                    }
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                Intent intent = new Intent("com.un_number");
                                // This is the running total of loaded rows, not a server total: 10
                                // rows on page 1 and then 5 on page 2 broadcast 10 and then 15.
                                intent.putExtra("number", AllList.size());
                                if (getActivity() != null) {
                                    getActivity().sendBroadcast(intent);
                                }
                            }
                        }
                        // The refresh is ended for any status, but only while the list view is
                        // still bound.
                        if (pullRefresh != null) {
                            pullRefresh.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    protected void initDataInfo() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void reLoadingData() {
        // Retries the page value as it stands; a failed pull-up has already stepped it back.
        initData(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_un_receive;
    }
}
