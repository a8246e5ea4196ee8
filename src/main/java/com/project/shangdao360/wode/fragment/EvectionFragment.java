/*
 * Lists EvectionApprovedBean records from the mine/mybt endpoint in a pull-to-refresh list, one
 * page per request. initView shows the loading view and hooks up the refresh and click listeners,
 * and then onCreateView asks for page 1. Each reply goes through Gson. A status-1 reply with rows
 * replaces AllList on page 1 or appends to it on later pages, and the one adapter over AllList is
 * created or notified. The page field is shared by the pull listeners and the callbacks, so the
 * order of pulls and replies decides what it holds.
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
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.EvectionApplyOrderActivity;
import com.project.shangdao360.working.adapter.EvectionApprovedAdapter;
import com.project.shangdao360.working.bean.EvectionApprovedBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvectionFragment extends Fragment {


    private PullToRefreshListView    pull_refresh;

    private View                     layout_noData, layout_now_loading;
    /**
     * Last page asked for. It is shadowed inside http_getData by the parameter of the same name,
     * hence the EvectionFragment.this.page writes there.
     */
    private int                      page        = 1;
    /**
     * Rows across all loaded pages. It is emptied only when a page-1 reply brings rows.
     */
    private List<EvectionApprovedBean.DataBean> AllList = new ArrayList<>();
    private EvectionApprovedAdapter             adapter;

    public EvectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_evection, container, false);

        initView(view);
        http_getData(1);
        return view;
    }

    /**
     * Sends the page number as a string form parameter and handles the reply asynchronously in the
     * callback below.
     */
    private void http_getData(final int page) {
        OkHttpUtils.post()
                .url("https://oa.example/api/mine/mybt")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The toast is given an empty message.
                        ToastUtils.showToast(getActivity(), "");
                        // On failure the loading view is hidden and the refresh is completed. The
                        // list is left as it is and a failed later page steps the counter back.
                        if (page > 1 && EvectionFragment.this.page == page) {
                            // Example: a pull-up moves the field from 1 to 2, and that request
                            // fails. The field still matches 2, so it drops back to 1 and the next
                            // pull-up requests page 2 again.
                            EvectionFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        // The body is parsed as EvectionApprovedBean, and its data list and status
                        // are read before the branch.
                        EvectionApprovedBean evectionApprovedBean = gson.fromJson(response, EvectionApprovedBean.class);
                        List<EvectionApprovedBean.DataBean> data = evectionApprovedBean.getData();
                        int status = evectionApprovedBean.getStatus();

                        // Status 1 is the only case that updates rows.
                        if (status == 1) {
                            if (data.size() > 0) {
                                // A page-1 reply clears the old rows first, so a pull-down does
                                // not duplicate them.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                // Only the first non-empty reply builds the adapter and attaches
                                // it. After that, AllList is changed in place and the adapter is
                                // notified.
                                if (adapter == null) {
                                    adapter = new EvectionApprovedAdapter(AllList, getActivity());
                                    pull_refresh.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty reply hides the list behind the no-data view only on
                                // page 1. On a later page it leaves the shown rows as they are.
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
        // Shown before the first request goes out; either callback hides it again.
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
                // The clicked row is fetched from the list view's adapter and cast to
                // EvectionApprovedBean.DataBean.
                EvectionApprovedBean.DataBean da = (EvectionApprovedBean.DataBean) parent.getAdapter().getItem(position);
                int business_trip_id = da.getBusiness_trip_id();

                Intent intent = new Intent(getActivity(), EvectionApplyOrderActivity.class);
                // Passes business_trip_id as an int extra to EvectionApplyOrderActivity, plus a
                // string flag whose key and value match.
                intent.putExtra("business_trip_id", business_trip_id);
                intent.putExtra("isFromEvectionFragment", "isFromEvectionFragment");
                startActivity(intent);
            }
        });
    }

}
