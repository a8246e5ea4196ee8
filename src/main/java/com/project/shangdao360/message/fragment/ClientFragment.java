/*
 * Runs a paged customer search whenever a "com.sendfields" broadcast arrives, and shows the
 * matches in an expandable list inside a pull-to-refresh scroll view. The broadcast stores the
 * search text in fields and resets page to 1. Pull-down reloads page 1 and pull-up moves to the
 * next page, and both reuse the stored text. http_getResult posts the team id from SPUtils, the
 * text and the page, then merges the reply into AllList, which backs the one adapter. The receiver
 * and the two callbacks switch the loading, no-data and list views on and off.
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
import com.project.shangdao360.contacts.bean.ClientThirdModel;
import com.project.shangdao360.contacts.bean.SecondModel;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.CustomExpandableListView;
import com.project.shangdao360.message.bean.SearchClientBean;
import com.project.shangdao360.working.adapter.SearchClientResultAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClientFragment extends Fragment {

    private View layout_noData, layout_noData1, layout_now_loading;
    private CustomExpandableListView elv_client;
    /**
     * Next page to request, shared by the receiver, the pull listeners and the error callback that
     * rolls it back.
     */
    private int page = 1;
    /**
     * Search text from the last broadcast; it stays null until one arrives, so any pull before
     * that reuses a null value.
     */
    private String fields;
    /**
     * The adapter is built once over this list and is afterwards only notified, so results are
     * cleared and refilled here in place.
     */
    List<SearchClientBean.DataBean> AllList = new ArrayList<>();
    private SearchClientResultAdapter mAdapter;
    private PullToRefreshScrollView pull_refresh;
    private List<SecondModel> listSecondModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client, container, false);
        initView(view);
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sendfields");
        // The receiver is registered here with the view and unregistered in onDestroyView, because
        // it writes to views that exist only between those two calls.
        getActivity().registerReceiver(mReceiver, filter);

        return view;
    }

    /**
     * Each broadcast starts a fresh search: it stores the text, resets paging and shows the
     * loading view before the request goes out.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fields = intent.getStringExtra("fields");
            page = 1;
            layout_now_loading.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
            http_getResult(fields, 1);
        }
    };

    /**
     * Page 1 replaces the accumulated results and higher pages append to them. Only a response
     * with status 1 updates the results.
     */
    private void http_getResult(String fields, final int page) {
        // Falls back to team id 0 when none is stored.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/search/customer")
                .addParams("team_id", "" + team_id)
                .addParams("fields", fields)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // A failed load-more hands the page back, so the next pull-up asks for the same
                // page again. For example, the field is 3, the request for page 3 fails, the field
                // becomes 2, and the next pull-up requests 3. The equality check leaves the
                // counter alone if a pull-down or a new search has already reset it.
                if (page > 1 && ClientFragment.this.page == page) {
                    ClientFragment.this.page--;
                }
                layout_now_loading.setVisibility(View.GONE);
                pull_refresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                SearchClientBean bean = new Gson().fromJson(s, SearchClientBean.class);
                int status = bean.getStatus();
                List<SearchClientBean.DataBean> data = bean.getData();

                if (status == 1) {
                    if (data.size() > 0) {
                        pull_refresh.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            // Page 1 means a new search or a pull-down, so earlier results are
                            // dropped before the new ones are added.
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        //初始化二级条目数据
                        for (int i = 0; i < data.size(); i++) {
                            //二级条目集合
                            List<ClientThirdModel> listThirdModel = new ArrayList<>();
                            //将二级条目添加到一级条目对象中
                            data.get(i).setListThirdModel(listThirdModel);
                            //初始化二级条目内容
                            for (int j = 0; j < 1; j++) {
                                //添加二级条目
                                listThirdModel.add(new ClientThirdModel());
                            }
                        }
                        // The adapter is created on the first non-empty reply and reused after
                        // that; later replies only notify it, because AllList changed in place.
                        if (mAdapter == null) {
                            mAdapter = new SearchClientResultAdapter(getActivity(), AllList);
                            elv_client.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page keeps the current list; only an empty first page
                        // switches to the no-data view.
                        if (page == 1) {
                            layout_noData.setVisibility(View.VISIBLE);
                            pull_refresh.setVisibility(View.GONE);
                        }
                    }
                    layout_now_loading.setVisibility(View.GONE);
                    pull_refresh.onRefreshComplete();
                } else {
                    layout_now_loading.setVisibility(View.GONE);
                    pull_refresh.onRefreshComplete();
                }
            }
        });
    }

    /**
     * 初始化控件
     * */
    private void initView(View view) {
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);

        pull_refresh = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh);
        // Stays hidden until a reply with results makes it visible.
        pull_refresh.setVisibility(View.GONE);
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                http_getResult(fields, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter advances before the request; onError undoes the step if the request
                // fails.
                page++;
                http_getResult(fields, page);
            }
        });

        elv_client = (CustomExpandableListView) view.findViewById(R.id.elv_client);
        // Keeps at most one group open by collapsing all the others whenever one expands.
        elv_client.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //循环判断当前展开的条目和其他条目
                for (int i = 0; i < mAdapter.getGroupCount(); i++){
                    if (groupPosition != i) {
                        elv_client.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }

}
