/*
 * Shows a paged, pull-to-refresh list of customers from the customer index endpoint (request type
 * 2). Tapping a customer opens PersonAfterRecordActivity with the customer's id, province, city
 * and district. onCreateView builds the views and asks for page 1. Pull-down reloads page 1,
 * pull-up asks for the next page, and a "com.refresh.client" broadcast also restarts at page 1.
 * Every request goes through http_getData, whose callback replaces or extends the shared AllList
 * the adapter shows. The callback also rolls the page counter back when a later page fails.
 */
package com.project.shangdao360.working.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.activity.PersonAfterRecordActivity;
import com.project.shangdao360.working.adapter.ClientManagerUselessAdapter;
import com.project.shangdao360.working.bean.ClientManagerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UselessFragment extends Fragment {

    private View layout_now_loading;
    private PullToRefreshListView lv;
    private View layout_noData;
    /**
     * Holds only the rows of the most recent response; the accumulated rows live in AllList.
     */
    private List<ClientManagerBean.DataBean> list_unvalid;
    private ClientManagerUselessAdapter adapter;
    /**
     * Number of the last page requested, starting at 1; pull-up raises it before the request, and
     * a failed request may lower it again.
     */
    private int page = 1;

    /**
     * The adapter keeps a reference to this one list, so it is only cleared and appended to, never
     * reassigned; a new list object would leave the adapter showing the old rows.
     */
    private List<ClientManagerBean.DataBean> AllList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_useless, container, false);
        initView(view);
        // Loads the first page as soon as the views exist, matching the field's starting value of
        // 1.
        http_getData(1);
        return view;
    }

    private void initView(View view) {
        layout_noData = view.findViewById(R.id.noData);
        lv = (PullToRefreshListView) view.findViewById(R.id.pull_refresh);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View v, int position, long id) {
                // The click position counts any header rows the pull-to-refresh list adds, so the
                // item is read through the parent's adapter, which resolves positions the same
                // way, rather than by indexing AllList.
                ClientManagerBean.DataBean dataBean = (ClientManagerBean.DataBean) parent.getAdapter().getItem(position);
                int customer_id = dataBean.getCustomer_id();
                String province = dataBean.getProvince();
                String city = dataBean.getCity();
                String district = dataBean.getDistrict();
                Intent i = new Intent(getActivity(), PersonAfterRecordActivity.class);
                i.putExtra("customer_id",customer_id);
                i.putExtra("province",province);
                i.putExtra("city",city);
                i.putExtra("district",district);
                i.putExtra("fromUseless",true);
                startActivity(i);

                    }

                });
                lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Pull-down restarts paging at 1, so the response clears AllList before
                        // adding rows.
                        page = 1;
                        http_getData(page);
                    }
                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Pull-up moves the counter first, e.g. from 2 to 3, and requests page 3;
                        // onError undoes this step if that request fails.
                        page++;
                        http_getData(page);
                    }
                });
                //刷新列表广播
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.refresh.client");
                // getActivity() must host the receiver, so registration happens only while the
                // fragment is attached; onDestroy unregisters under the same check.
                if (isAdded()) {
                    getActivity().registerReceiver(mReceiver, filter);
                }
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                if (isAdded()) {
                    getActivity().unregisterReceiver(mReceiver);
                }
            }

            /**
             * Created together with the fragment, so the object registered in initView is the same
             * one unregistered in onDestroy.
             */
            BroadcastReceiver mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // On the refresh action the list restarts at page 1, and the rows already
                    // loaded are cleared once the response arrives.
                    if (intent.getAction().equals("com.refresh.client")) {
                        page = 1;
                        http_getData(1);
                    }
                }
            };

            /**
             * The parameter shadows the field: the callbacks below see this request's page number,
             * while UselessFragment.this.page is the live counter.
             */
            private void http_getData(int page) {
                // The team id comes from shared preferences, 0 when none is stored, and is sent as
                // text along with type 2 and the page number.
                int teamId = SPUtils.getInt(getActivity(), "team_id", 0);
                OkHttpUtils.post()
                        .url("https://oa.example/api/customer/index")
                        .addParams("team_id", teamId+"")
                        .addParams("type", "2")
                        .addParams("page", page+"")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                // Rolls back only when a later page failed and nothing has moved
                                // the counter since; e.g. counter 3, page 3 fails, counter becomes
                                // 2, so the next pull-up asks for page 3 again, but after a
                                // pull-down reset to 1 it stays 1.
                                if (page > 1 && UselessFragment.this.page == page) {
                                    UselessFragment.this.page = page - 1;
                                }
                                // Ends the refresh animation on failure too, so the list does not
                                // stay in its refreshing state.
                                lv.onRefreshComplete();
                            }

                            @Override
                            public void onResponse(Call call, String response) {
                                LogUtil.e("无效客户"+response);
                                Gson gson = new Gson();
                                ClientManagerBean bean = gson.fromJson(response, ClientManagerBean.class);
                                int status = bean.getStatus();
                                if (status == 1) {
                                    list_unvalid = bean.getData();
                                    if (list_unvalid.size() > 0) {
                                        layout_noData.setVisibility(View.GONE);
                                        lv.setVisibility(View.VISIBLE);
                                        // Page 1 replaces the accumulated rows; any later page is
                                        // appended after them.
                                        if (page == 1) {
                                            AllList.clear();
                                        }
                                        AllList.addAll(list_unvalid);
                                        // The adapter is built on the first non-empty response and
                                        // afterwards only notified, since it reads AllList
                                        // directly.
                                        if (adapter == null) {
                                            adapter = new ClientManagerUselessAdapter(AllList, getActivity());
                                            lv.setAdapter(adapter);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // An empty later page keeps the rows already shown; only
                                        // an empty first page switches to the no-data view.
                                        if (page == 1) {
                                            layout_noData.setVisibility(View.VISIBLE);
                                            lv.setVisibility(View.GONE);
                                        }
                                    }
                                    lv.onRefreshComplete();
                                }
                            }
                        });
            }
        }
