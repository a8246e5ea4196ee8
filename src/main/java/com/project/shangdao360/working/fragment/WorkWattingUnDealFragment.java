/*
 * Shows a paged, pull-to-refresh list of work items that the server returns for request type "1"
 * and the stored team id, and reports the server's count to the rest of the app. Loading and
 * paging follow the same path as WorkWattingDoneDealFragment. Page 1 loads on view creation,
 * onResume, a pull-down and the "com.refresh.data" broadcast, and pull-up loads the next page.
 * Results collect in AllList behind one adapter. Each status-1 response also broadcasts
 * "com.undeal.number" with the count, and tapping a row opens WorkWattingDetailActivity with this
 * list's own source flag.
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

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.WorkWattingDetailActivity;
import com.project.shangdao360.working.adapter.WorkWattingAdapter;
import com.project.shangdao360.working.bean.WorkWattingBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 待处理的工作 fragment
 * A simple {@link Fragment} subclass.
 */
public class WorkWattingUnDealFragment extends Fragment {

    private PullToRefreshListView lv;
    private View layout_now_loading;
    private View layout_noData;
    /**
     * Shared next-page counter; every page-1 load sets it to 1 and pull-up raises it.
     */
    private int page = 1;
    /**
     * Created on the first non-empty result and reset in onDestroyView, so each new view gets a
     * fresh adapter over the same AllList.
     */
    private WorkWattingAdapter adapter;

    //保存所有的待处理的数据
    private List<WorkWattingBean.DataBean> AllList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_watting_un_deal, container, false);
        // Views must be found before the request, whose callbacks update them.
        initView(view);
        //获取待处理工作列表
        http_getData(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取待处理工作列表
        page = 1;
        // Reloads page 1 each time the fragment returns to the foreground; a page-1 answer clears
        // AllList before adding, so repeated loads replace rows rather than duplicate them.
        http_getData(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver in initView, one registration per created view.
        getActivity().unregisterReceiver(mReceiver);
        adapter = null;
    }

    /**
     * page is kept by the callbacks and can differ from the field when an answer arrives late; the
     * team id defaults to 0 when none was saved.
     */
    private void http_getData(final int page) {
        int teamId = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://office.example/api/work_undo/index")
                .addParams("team_id", teamId + "")
                .addParams("type", "1")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                        // Roll back a failed pull-up only while the counter still points at that
                        // page, e.g. counter 4 after a pull-up, page 4 fails, and the counter
                        // returns to 3; if a pull-down has meanwhile reset it to 1, it is left
                        // alone.
                        if (page > 1 && WorkWattingUnDealFragment.this.page == page) {
                            WorkWattingUnDealFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            WorkWattingBean bean = new Gson().fromJson(response, WorkWattingBean.class);
                            int status = bean.getStatus();
                            // The count comes from the response itself, not from the list size,
                            // and is the value broadcast below.
                            int count = bean.getCount();
                            List<WorkWattingBean.DataBean> list = bean.getData();
                            if (status == 1) {
                                //发送广播
                                Intent intent = new Intent("com.undeal.number");
                                intent.putExtra("undealNumber", count);
                                // The activity can be gone when a late answer arrives, and the
                                // broadcast is skipped in that case.
                                if (getActivity() != null) {
                                    getActivity().sendBroadcast(intent);
                                }
                                // An empty page 1 shows the no-data view; an empty later page
                                // keeps the rows already listed.
                                if (list.size() > 0) {
                                    layout_noData.setVisibility(View.GONE);
                                    lv.setVisibility(View.VISIBLE);
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(list);
                                    if (adapter == null) {
                                        adapter = new WorkWattingAdapter(AllList, getActivity());
                                        // hideView(true) is applied once, when the adapter is
                                        // created; WorkWattingDoneDealFragment does not call it.
                                        adapter.hideView(true);
                                        lv.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (page == 1) {
                                        layout_noData.setVisibility(View.VISIBLE);
                                        lv.setVisibility(View.GONE);
                                    }

                                }
                            }
                            // Runs for every parsed response, also when status is not 1, ending
                            // the loading view and the pull animation.
                            layout_now_loading.setVisibility(View.GONE);
                            lv.onRefreshComplete();
                        } catch (Exception e) {
                            // getString needs the fragment attached, so an answer that cannot be
                            // parsed is reported only while the fragment is added.
                            if (isAdded()) {
                                ToastUtils.showCenterToast(getActivity(), getString(R.string.data_syntax_exception));
                            }
                        }


                    }
                });
    }

    private void initView(View view) {
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the clicked row from the list's adapter and passes its work_undo_id to the
                // detail screen.
                WorkWattingBean.DataBean item = (WorkWattingBean.DataBean) parent.getAdapter().getItem(position);
                int work_undo_id = item.getWork_undo_id();
                Intent intent = new Intent(getActivity(), WorkWattingDetailActivity.class);
                intent.putExtra("work_undo_id", work_undo_id);
                // Source flag for the detail screen; WorkWattingDoneDealFragment sends
                // "idFromDoneDeal" instead.
                intent.putExtra("isFromWorkWattingUnDealFragment", true);
                startActivity(intent);

            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request; onError lowers it again if this page fails.
                page++;
                http_getData(page);
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.refresh.data");
        // mReceiver reloads page 1 whenever "com.refresh.data" is broadcast, the same action
        // WorkWattingDoneDealFragment listens for, so one broadcast refreshes both lists.
        getActivity().registerReceiver(mReceiver, filter);


    }

    /**
     * One receiver instance per fragment, registered on each view creation and removed in
     * onDestroyView.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.refresh.data")) {
                page = 1;
                http_getData(page);
            }
        }
    };
}
