/*
 * Lists BaoXiaoApprovedBean records from the mine/myreim endpoint in a pull-to-refresh list, one
 * page per request. onCreateView runs initView, which shows the loading view and wires the
 * listeners, and then asks for page 1. http_getData posts the page number. On reply it fills the
 * shared AllList: page 1 replaces the rows and later pages append to them. The field page tracks
 * the last page asked for. Pull-down resets it to 1, pull-up advances it, and a failed later page
 * steps it back.
 */
package com.project.shangdao360.wode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.working.activity.BaoXiaoApplyOrderActivity;
import com.project.shangdao360.working.adapter.BaoXiaoApprovedAdapter;
import com.project.shangdao360.working.bean.BaoXiaoApprovedBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaoXiaoFragment extends Fragment {

    private PullToRefreshListView    pull_refresh;

    private View                     layout_noData, layout_now_loading;
    /**
     * Last page requested. The page parameter of http_getData shadows it, so the callbacks write
     * it as BaoXiaoFragment.this.page.
     */
    private int                      page        = 1;
    /**
     * Backing rows for the adapter. It grows across pages and is cleared only when page 1 returns
     * rows.
     */
    private List<BaoXiaoApprovedBean.DataBean> AllList = new ArrayList<>();
    private BaoXiaoApprovedAdapter             adapter;

    public BaoXiaoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bao_xiao, container, false);

        initView(view);
        http_getData(1);
        return view;
    }

    /**
     * Asynchronous: the result arrives in the StringCallback. Both callbacks hide the loading view
     * and end the refresh indicator.
     */
    private void http_getData(final int page) {
        OkHttpUtils.post()
                .url("https://oa.example/api/mine/myreim")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // Example: after a pull-up the field is 2, and the page-2 request fails.
                        // The field still equals 2, so it goes back to 1 and the next pull-up asks
                        // for page 2 again. If a pull-down has already set it to 1, it is left
                        // alone.
                        if (page > 1 && BaoXiaoFragment.this.page == page) {
                            BaoXiaoFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        BaoXiaoApprovedBean BaoXiaoApprovedBean = gson.fromJson(response, BaoXiaoApprovedBean.class);
                        int status = BaoXiaoApprovedBean.getStatus();
                        List<BaoXiaoApprovedBean.DataBean> data = BaoXiaoApprovedBean.getData();
                        // Only status 1 touches the list. Every status hides the loading view and
                        // ends the refresh.
                        if (status == 1) {
                            if (data.size() > 0) {
                                // Page 1 drops the earlier rows, so a pull-down shows only the
                                // fresh reply.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                // The adapter is built on the first non-empty reply. Later replies
                                // change AllList and only notify it.
                                if (adapter == null) {
                                    adapter = new BaoXiaoApprovedAdapter(AllList, getActivity());
                                    pull_refresh.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty first page swaps the list for the no-data view; an
                                // empty later page changes nothing on screen.
                                if (page == 1) {
                                    layout_noData.setVisibility(View.VISIBLE);
                                    pull_refresh.setVisibility(View.GONE);
                                }
                            }
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();// 刷新完毕
                    }
                });
    }

    private void initView(View view) {
        pull_refresh = (PullToRefreshListView) view.findViewById(R.id.pull_refresh);
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        // The loading view is shown here, before the first request, and is hidden by either
        // callback.
        layout_now_loading.setVisibility(View.VISIBLE);

        PullToRefreshUtil.initIndicator(pull_refresh);
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = page + 1;
                http_getData(page);
            }
        });
        pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read back through the list view's own adapter and cast to the bean
                // type.
                BaoXiaoApprovedBean.DataBean ba = (BaoXiaoApprovedBean.DataBean) parent.getAdapter().getItem(position);
                int reim_id = ba.getReim_id();

                Intent intent = new Intent(getActivity(), BaoXiaoApplyOrderActivity.class);
                // reim_id goes to BaoXiaoApplyOrderActivity as an int extra, together with a
                // string flag whose key and value are the same text.
                intent.putExtra("reim_id", reim_id);
                intent.putExtra("isFromBaoXiaoFragment", "isFromBaoXiaoFragment");
                startActivity(intent);
            }
        });
    }

}
