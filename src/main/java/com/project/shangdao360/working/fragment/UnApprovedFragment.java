/*
 * Shows the team's leave requests of type 1 from the afl_ea index endpoint in a pull-to-refresh
 * list. Tapping a row opens LeaveOrderActivity for that request. Each successful reply broadcasts
 * the server's count under the action com.unApproved.myreceiver with the extra unApproved_number.
 * initView shows the loading view and wires the pull gestures to the page counter. http_getData
 * posts one page; its callback replaces AllList on page 1 or appends later pages, then switches
 * between the list and the no-data view. onCreateView and onResume both load page 1.
 */
package com.project.shangdao360.working.fragment;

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
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.activity.LeaveOrderActivity;
import com.project.shangdao360.working.adapter.UnApprovedAdapter;
import com.project.shangdao360.working.bean.LeaveApproveBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnApprovedFragment extends Fragment {

    /**
     * Root view inflated in onCreateView and handed to initView.
     */
    private View view;
    private PullToRefreshListView lv;
    private View layout_now_loading;
    private View layout_noData;
    /**
     * Last page requested. Pull-down and onResume set it to 1, pull-up adds 1, and a failed
     * pull-up undoes its step.
     */
    private int page = 1;
    /**
     * Rows shown so far; page 1 clears it and later pages append to it.
     */
    List<LeaveApproveBean.DataBean> AllList = new ArrayList<>();
    /**
     * Built once over AllList on the first non-empty page; later pages only call
     * notifyDataSetChanged.
     */
    private UnApprovedAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_unapproved, container, false);
        initView(view);
        http_getData(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means a pull-up after coming back asks for page 2.
        page = 1;
        http_getData(1);
    }


    private void initView(View view) {
        layout_now_loading = view.findViewById(R.id.now_loading);
        layout_noData = view.findViewById(R.id.noData);
        // The loading view is visible from creation until the first request fails or returns
        // status 1.
        layout_now_loading.setVisibility(View.VISIBLE);
        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        /*设置监听器*/
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the parent's adapter, not from AllList, because position
                // also counts any header rows the pull-to-refresh list adds.
                LeaveApproveBean.DataBean dataBean = (LeaveApproveBean.DataBean) parent.getAdapter().getItem(position);
                int ea_id = dataBean.getEa_id();
                int data_id = dataBean.getData_id();
                int user_id = dataBean.getUser_id();

                // The order screen receives ea_id, data_id and user_id as int extras.
                Intent intent = new Intent(getActivity(), LeaveOrderActivity.class);
                intent.putExtra("ea_id", ea_id);
                intent.putExtra("data_id", data_id);
                intent.putExtra("user_id", user_id);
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
                page += 1;
                http_getData(page);
            }
        });
    }

    /**
     * The parameter shadows the page field; the callbacks compare the two to tell whether this
     * request is still the newest pull.
     */
    private void http_getData(final int page){
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://office.company.example/api/afl_ea/index")
                .addParams("team_id", team_id+"")
                .addParams("type", 1+"")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Failures are logged; the list stays as it was.
                        LogUtil.e(e.getMessage());
                        // Example: a failed page-2 pull-up with the field still at 2 sets it back
                        // to 1, so the next pull-up retries page 2. If a pull-down has already
                        // reset the field, it is left as is.
                        if (page > 1 && UnApprovedFragment.this.page == page) {
                            UnApprovedFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        LeaveApproveBean bean = gson.fromJson(response, LeaveApproveBean.class);
                        int status = bean.getStatus();
                        // Only status 1 touches the list, the views or the broadcast.
                        if(status == 1){
                            List<LeaveApproveBean.DataBean> data = bean.getData();
                            // count is the server's figure, not the number of rows loaded, so
                            // paging does not change what is broadcast.
                            int count = bean.getCount();
                            Intent intent = new Intent("com.unApproved.myreceiver");
                            intent.putExtra("unApproved_number", count);
                            // The reply can arrive after the fragment has detached; without an
                            // activity there is nothing to send the broadcast through.
                            if (getActivity() != null) {
                                getActivity().sendBroadcast(intent);
                            }

                            layout_now_loading.setVisibility(View.INVISIBLE);
                            if(data.size()>0) {
                                layout_noData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                                // Clearing first makes a page-1 reload replace the rows rather
                                // than repeat them.
                                if(page==1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if(adapter==null){
                                    adapter = new UnApprovedAdapter(AllList, getActivity());
                                    lv.setAdapter(adapter);
                                }else{
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                // An empty later page marks the end of the list and leaves the
                                // shown rows in place.
                                if(page==1){
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                }
                            }
                            // The loading view ends up GONE, so it takes no layout space once data
                            // has arrived.
                            layout_now_loading.setVisibility(View.GONE);
                            lv.onRefreshComplete();
                        }
                    }
                });
    }
}
