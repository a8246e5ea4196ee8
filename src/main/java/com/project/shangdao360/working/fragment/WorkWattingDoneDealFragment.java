/*
 * Shows a paged, pull-to-refresh list of work items that the server returns for request type "2"
 * and the team id stored under "team_id". Every load goes through http_getData. Page 1 is loaded
 * on view creation, onResume, a pull-down or a "com.refresh.data" broadcast, and each pull-up asks
 * for the next page. Pages collect in AllList, which the adapter wraps directly, so appending and
 * calling notifyDataSetChanged is enough to show new rows. All these paths share the page counter,
 * and the receiver registered in initView is released in onDestroyView.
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

public class WorkWattingDoneDealFragment extends Fragment {

    private View layout_now_loading;
    private View layout_noData;
    private PullToRefreshListView lv;
    /**
     * Next page to request; pull-up raises it before loading, and every page-1 load resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Built once over AllList on the first non-empty result, and cleared in onDestroyView so a
     * recreated view gets a new adapter bound to its new list view.
     */
    private WorkWattingAdapter adapter;
    //保存所有的已处理的数据
    private List<WorkWattingBean.DataBean> AllList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_watting_done_deal, container, false);
        // initView must run first, because the callbacks of the request below update
        // layout_now_loading and lv.
        initView(view);
        //获取已处理的工作列表
        http_getData(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取已处理的工作列表
        page = 1;
        http_getData(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerReceiver in initView; each view creation registers once, so each
        // destruction removes it once.
        getActivity().unregisterReceiver(mReceiver);
        adapter = null;
    }

    /**
     * The parameter page is the page this request asks for, and the callback keeps it; the field
     * of the same name may have moved on when the answer arrives, so the callback compares the two
     * through WorkWattingDoneDealFragment.this.page. The team id falls back to 0 when none is
     * stored.
     */
    private void http_getData(final int page) {
        int teamId = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://office.example/api/work_undo/index")
                .addParams("team_id", teamId + "")
                .addParams("type", "2")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,getActivity());
                        // Undo a failed pull-up only if no newer load changed the counter since,
                        // e.g. counter 2, pull-up sets it to 3, the request for 3 fails, and the
                        // counter returns to 2 so the next pull-up asks for 3 again; page-1
                        // failures leave it at 1.
                        if (page > 1 && WorkWattingDoneDealFragment.this.page == page) {
                            WorkWattingDoneDealFragment.this.page = page - 1;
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
                            List<WorkWattingBean.DataBean> list = bean.getData();
                            // For any status other than 1, the list views stay as they are; only
                            // the loading indicator and pull animation end.
                            if (status == 1) {
                                // An empty page 1 switches to the no-data view; an empty later
                                // page leaves the rows already shown.
                                if (list.size() > 0) {
                                    layout_noData.setVisibility(View.GONE);
                                    lv.setVisibility(View.VISIBLE);
                                    // A page-1 result replaces everything collected so far; later
                                    // pages are appended in the order their answers arrive.
                                    if(page == 1){
                                        AllList.clear();
                                    }
                                    AllList.addAll(list);
                                    if(adapter == null){
                                        adapter = new WorkWattingAdapter(AllList,getActivity());
                                        lv.setAdapter(adapter);
                                    }else{
                                        adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    if (page == 1) {
                                        layout_noData.setVisibility(View.VISIBLE);
                                        lv.setVisibility(View.GONE);
                                    }

                                }
                            }
                            // Reached for every parsed response, whatever the status, ending both
                            // the first-load indicator and the pull animation.
                            layout_now_loading.setVisibility(View.GONE);
                            lv.onRefreshComplete();
                        } catch (Exception e) {
                            // The answer may arrive after the fragment has left its activity, and
                            // getString needs it attached, so the toast is shown only while added.
                            if (isAdded()){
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
                // The row object is taken from the list's own adapter for the clicked position and
                // cast to DataBean.
                WorkWattingBean.DataBean item = (WorkWattingBean.DataBean) parent.getAdapter().getItem(position);
                int work_undo_id = item.getWork_undo_id();
                Intent intent = new Intent(getActivity(), WorkWattingDetailActivity.class);
                intent.putExtra("work_undo_id", work_undo_id);
                // Marks the detail screen as opened from this list; WorkWattingUnDealFragment
                // sends a different extra key.
                intent.putExtra("idFromDoneDeal",true);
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
                // Moves the shared counter forward before the request; onError steps it back if
                // this page fails.
                page++;
                http_getData(page);
            }
        });

        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action reloads page 1 through mReceiver below.
        filter.addAction("com.refresh.data");
        getActivity().registerReceiver(mReceiver, filter);


    }

    /**
     * Created with the fragment, so the same instance is registered and unregistered each time the
     * view is rebuilt.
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
