/*
 * Runs a paged search over work reports whenever a "com.sendfields" broadcast arrives, and lists
 * the matches in a pull-to-refresh list view. The broadcast stores the text in fields and resets
 * page to 1. Pull-down reloads page 1, pull-up moves to the next page, and both reuse the stored
 * text. Each reply is merged into AllList, which backs the single adapter, and tapping a row opens
 * WorkReportDetailActivity for that report.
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
import com.project.shangdao360.message.adapter.WorkReprotAdapter;
import com.project.shangdao360.message.bean.WorkReprotBean;
import com.project.shangdao360.working.activity.WorkReportDetailActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkReportFragment extends Fragment {

    private View layout_noData;
    private View layout_now_loading;
    private PullToRefreshListView lv;
    /**
     * Holds only the latest reply's page of reports; the accumulated rows live in AllList.
     */
    private List<WorkReprotBean.DataBean> data;
    private WorkReprotAdapter adapter;
    List<WorkReprotBean.DataBean> AllList = new ArrayList<>();
    private String fields;
    /**
     * Next page to request. The receiver and pull-down reset it to 1, pull-up advances it, and
     * onError moves it back.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_report, container, false);
        initView(view);
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sendfields");
        // Registered with the view and removed in onDestroyView, since the receiver changes views
        // that exist only in between.
        getActivity().registerReceiver(mReceiver, filter);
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
            fields = intent.getStringExtra("fields");
            layout_now_loading.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
            page = 1;
            http_getResult(fields, 1);
        }
    };

    private void http_getResult(String fields, final int page) {
        // Team id defaults to 0 when none is stored.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/search/report")
                .addParams("team_id", "" + team_id)
                .addParams("fields", fields)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more sets the counter to one below the failed page, so the next
                // pull-up asks for that page again. For example, page 4 fails, the counter becomes
                // 3, and the next pull-up requests 4. A failed first page leaves the counter at 1.
                if (page > 1) {
                    WorkReportFragment.this.page = page - 1;
                }
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                WorkReprotBean bean = new Gson().fromJson(s, WorkReprotBean.class);
                int status = bean.getStatus();
                if (status == 1) {
                    data = bean.getData();
                    if (data.size() > 0) {
                        lv.setVisibility(View.VISIBLE);
                        // Page 1 starts over, so earlier rows are cleared before the new ones are
                        // appended.
                        if (page == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        // Built once over AllList and only notified afterwards, which is why the
                        // list is changed in place rather than replaced.
                        if (adapter == null) {
                            adapter = new WorkReprotAdapter(AllList, getActivity());
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page keeps the rows already shown; only an empty first
                        // page switches to the no-data view.
                        if (page == 1) {
                            layout_noData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs for every response, whatever the status.
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }
        });
    }

    private void initView(View view) {

        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);

        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getResult(fields, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                http_getResult(fields, page);
            }
        });
        //预览中条目的点击
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped report from the adapter. Its report id goes into the Intent
                // under "data_id" and its user id under "user_id" for WorkReportDetailActivity.
                WorkReprotBean.DataBean itemBean = (WorkReprotBean.DataBean) parent.getAdapter().getItem(position);
                int work_report_id = itemBean.getWork_report_id();
                int user_id = itemBean.getUser_id();
                Intent intent = new Intent(getActivity(), WorkReportDetailActivity.class);
                intent.putExtra("data_id", work_report_id);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
            }
        });
    }
}
