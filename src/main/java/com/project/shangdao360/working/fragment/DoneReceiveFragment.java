/*
 * Lists goods-grant records of type 1 for the stored team, page by page, on top of BaseFragment's
 * layout and status-view hooks. initView wires listeners in init and requests the current page;
 * pull-down restarts at page 1, pull-up advances the shared page field, and reLoadingData repeats
 * the page the field holds. Each status 1 response replaces or extends AllList behind one adapter,
 * and a tapped row opens GoodsGrantDetailActivity with the whole row object. An error calls
 * setLoadErrorView and an empty first page calls setLoadEmptyView.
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
import com.project.shangdao360.working.adapter.GrantRecordDoneReceiveAdapter;
import com.project.shangdao360.working.bean.GrantRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DoneReceiveFragment extends BaseFragment {

    /**
     * Assigned from R.id.pull_refresh by DoneReceiveFragment$$ViewBinder, whose unbind sets it
     * back to null.
     */
    PullToRefreshListView pullRefresh;
    Unbinder unbinder;
    private GrantRecordDoneReceiveAdapter adapter;
    /**
     * Latest requested page; a later page that fails or comes back null or empty lowers it again.
     */
    private int page = 1;
    /**
     * Rows of all loaded pages, given to the adapter once and then changed in place.
     */
    private List<GrantRecordBean.DataBean> AllList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_done_receive;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPageView();
        init();
        // page is 1 on a new instance, so the first request loads the top of the list.
        initData(page);
    }

    @Override
    protected void initDataInfo() {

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
                // Raised before the request so initData gets the next page, e.g. 2 after the first
                // load.
                page = page + 1;
                initData(page);
            }
        });
        pullRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GrantRecordBean.DataBean dataBean = (GrantRecordBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), GoodsGrantDetailActivity.class);
                // This putExtra overload takes only Serializable or Parcelable values, so the row
                // type must be one of them.
                intent.putExtra("bean",dataBean);
                startActivity(intent);
            }
        });
    }
    private void initData(final int page) {
        // Team id saved in preferences, or 0 when none is stored.
        int id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://api.office.example/api/goods_grant/grantLists")
                .addParams("team_id", id + "")
                .addParams("type", "1")//1：已接收，2：已发放
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                        setLoadErrorView();
                        // A failed page 3 with the field still at 3 sets it to 2, so the next
                        // pull-up or reload asks for page 3 or 2 again; a newer pull-down that set
                        // it to 1 is not overwritten.
                        if (page > 1 && DoneReceiveFragment.this.page == page) {
                            DoneReceiveFragment.this.page = page - 1;
                        }
                        pullRefresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("已接收"+response);
                        GrantRecordBean bean = new Gson().fromJson(response, GrantRecordBean.class);
                        int status = bean.getStatus();
                        String message = bean.getMsg();
                        // Any other status leaves rows and views unchanged; only the pull
                        // indicator is ended below.
                        if (status == 1) {
                            List<GrantRecordBean.DataBean> list = bean.getData();
                            // Null or empty data shows the empty view on page 1 and steps a later
                            // page back.
                            if (list != null && list.size() > 0) {
                                setNormalView();
                                // Page 1 replaces the rows; later pages append to them.
                                if (page == 1) {
                                    AllList.clear();
                                }

                                AllList.addAll(list);

                                if (adapter == null) {
                                    adapter = new GrantRecordDoneReceiveAdapter(AllList, getActivity());
                                    // pullRefresh is null once the binder's unbind has run, so a
                                    // late response skips the list.
                                    if (pullRefresh != null)
                                        pullRefresh.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page > 1) {
                                // A null or empty later page keeps the loaded rows and steps the
                                // counter back.
                                DoneReceiveFragment.this.page = page - 1;
                            } else {
                                setLoadEmptyView();
                            }
                        }
                        if (pullRefresh != null)
                            pullRefresh.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void reLoadingData() {
        initData(page);
    }
}
