/*
 * Shows paged search results for workmates in an expandable list. A broadcast carrying a "fields"
 * string starts a new search at page 1. Pull-down reloads page 1 and pull-up asks for the next
 * page, all through http_getResult. That method posts team_id, fields and page and merges the
 * parsed rows into AllList, which the adapter shares. The receiver lives from onCreateView to
 * onDestroyView, and each request toggles the loading overlay, the no-data view and the pull
 * view's visibility.
 */
package com.project.shangdao360.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.contacts.bean.SecondModel;
import com.project.shangdao360.contacts.bean.ThirdModel;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CustomExpandableListView;
import com.project.shangdao360.message.adapter.SearchMateResultAdapter;
import com.project.shangdao360.message.bean.SearchWorkmateBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkmateFragment extends Fragment {

    private PullToRefreshScrollView pull_refresh;
    /**
     * Page last requested: reset to 1 on a new search or pull-down, raised before a pull-up
     * request, and lowered again if that request fails.
     */
    private int page = 1;
    private ExpandableListView elv_client;
    private List<SecondModel> listSecondModel_workMate;
    /**
     * Last search term from the broadcast, reused by both pull gestures; null until the first
     * broadcast arrives.
     */
    private String fields;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * Rows gathered across pages; the adapter is built on this same list, so changing it in place
     * and calling notifyDataSetChanged is enough to refresh.
     */
    List<SearchWorkmateBean.DataBean> AllList = new ArrayList<>();
    private SearchMateResultAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
//         初始化view
        View view = inflater.inflate(R.layout.fragment_workmate, container, false);
        initView(view);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sendfields");     //只有持有相同的action的接受者才能接收此广播
        // Registered on the activity rather than the fragment, so it must be paired with the
        // unregister in onDestroyView, or the receiver would outlive the views it touches.
        getActivity().registerReceiver(mReceiver, intentFilter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new search term always restarts from page 1, with the loading overlay shown and
            // any earlier no-data view hidden.
            fields = intent.getStringExtra("fields");
            layout_now_loading.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
            page = 1;
            http_getResult(fields, page);
        }
    };

    //请求接口
    private void http_getResult(String fields, final int page) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/search/user")
                .addParams("team_id", team_id + "")
                .addParams("fields", fields)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // Here page is the request's own captured value. The field is only rolled back if
                // it still matches: if a pull-up moved it from 2 to 3 and page 3 fails, it returns
                // to 2 so the next pull-up asks for 3 again. If a newer search has since set it to
                // 1, this stale failure leaves it alone, and page 1 is never lowered.
                if (page > 1 && WorkmateFragment.this.page == page) {
                    WorkmateFragment.this.page = page - 1;
                }
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                SearchWorkmateBean searchWorkmateBean = new Gson().fromJson(response, SearchWorkmateBean.class);
                int status = searchWorkmateBean.getStatus();
                List<SearchWorkmateBean.DataBean> data = searchWorkmateBean.getData();
                // Only status 1 changes the list; any other status just clears the spinners below.
                if (status == 1) {
                    if (data.size() > 0) {
                        //有数据加载的时候
                        pull_refresh.setVisibility(View.VISIBLE);
                        //第一页进来的时候，将之前的数据全部清除掉
                        if (page == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        //为每条结果挂上子项列表
                        for (int i = 0; i < data.size(); i++) {
                            // Each result gets exactly one empty ThirdModel child, so every group
                            // has a single child row to expand into.
                            int sizeForThirdModel = 1; //每个一级条目下面有1个子项
                            List<ThirdModel> listThirdModel = new ArrayList<>();
                            data.get(i).setListThirdModel(listThirdModel);
                            for (int k = 0; k < sizeForThirdModel; k++) {
                                ThirdModel thirdModel = new ThirdModel();
                                listThirdModel.add(thirdModel);
                            }
                        }
                        // The adapter is created on the first non-empty result and reused after
                        // that, since it already holds AllList.
                        if (mAdapter == null) {
                            mAdapter = new SearchMateResultAdapter(getActivity(), AllList);
                            elv_client.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        //没数据加载的时候就是第一页
                        if (page == 1) {
                            layout_noData.setVisibility(View.VISIBLE);
                            pull_refresh.setVisibility(View.GONE);
                        }
                    }
                }
                // The loading view and the pull spinner are reset whatever the status.
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }
        });
    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void initView(View view) {
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        pull_refresh = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh);
        // Stays hidden until a non-empty result arrives.
        pull_refresh.setVisibility(View.GONE);
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getResult(fields, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Raised before the request; onError lowers it again on failure, but an empty
                // later page leaves it raised.
                page++;
                http_getResult(fields, page);
            }
        });

        elv_client = (CustomExpandableListView) view.findViewById(R.id.elv_client);
        //设置一级列表向下展开监听
        elv_client.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Works like an accordion: opening one group collapses all the others, so at most
                // one group is open. mAdapter is set here because groups exist only after it is
                // attached.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    //判断其它的一级列表是否是展开状态
                    if (groupPosition != i) {
                        //将其它展开的一级列表变为未展开状态
                        elv_client.collapseGroup(i);
                    }
                }
            }
        });
    }

}
