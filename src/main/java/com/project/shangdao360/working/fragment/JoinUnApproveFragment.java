/*
 * Keeps a paged list of team join requests for the team id kept in preferences. Page 1 is reloaded
 * on view creation, on pull-down and on every com.refreshdata broadcast, and pull-up loads the
 * next page. Each load takes a new number from loads, and callbacks from any earlier load are
 * ignored, so an answer that raced a reload cannot overwrite newer rows. The receiver is
 * registered in onCreateView and removed in onDestroyView, which keeps the two paired when the
 * view is re-created. getType() is the one hook subclasses change.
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
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.JoinApproveDetailActivity;
import com.project.shangdao360.working.adapter.JoinApproveAdapter;
import com.project.shangdao360.working.bean.JoinApproveBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 待审批 tab of the join approvals: requests to join the team that wait for a decision (type 1),
 * paged by pull-to-refresh. Broadcasts the pending count ("com.unApproved.number", extra
 * "unApproved_number") and reloads on "com.refreshdata", which the detail screens send after a
 * decision. A row opens JoinApproveDetailActivity.
 */
public class JoinUnApproveFragment extends Fragment {

    private PullToRefreshListView lv;
    private View layout_now_loading;
    private View layout_noData;
    /**
     * Last page asked for. Reloads set it to 1, pull-up raises it, and a failure of the latest
     * load lowers it.
     */
    private int page = 1;
    /**
     * Final and shared with the adapter, so it is only ever cleared and refilled.
     */
    private final List<JoinApproveBean.DataBean> AllList = new ArrayList<>();
    private JoinApproveAdapter adapter;
    /** Number of the latest load: an answer to an older one (sent before a decision) is stale. */
    private int loads;

    /** 1: waiting for a decision, 2: decided */
    protected int getType() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_approve, container, false);
        layout_now_loading = view.findViewById(R.id.now_loading);
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading.setVisibility(View.VISIBLE);
        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JoinApproveBean.DataBean dataBean = (JoinApproveBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), JoinApproveDetailActivity.class);
                intent.putExtra("dataBean", dataBean);
                // The detail flag is true only for type 2, the list of requests already decided.
                intent.putExtra("JoinDoneApproveFragment", getType() == 2);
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
                // The page is raised before the request; onError steps it back if this is still
                // the latest load.
                page += 1;
                http_getData(page);
            }
        });
        // Registered on the activity, so onDestroyView must unregister it from that same activity.
        getActivity().registerReceiver(mReceiver, new IntentFilter("com.refreshdata"));
        // The first load runs here rather than in onResume, so it runs once per view creation.
        http_getData(1);
        return view;
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A decision made on a detail screen reloads this list from page 1.
            page = 1;
            http_getData(page);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * The parameter shadows the field: callbacks use the parameter for the page asked for and the
     * field for the counter.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        // Example: pull-up sends load 4, then a refresh broadcast sends load 5. When load 4's
        // answer arrives, 4 no longer equals 5, so it is dropped and only load 5 fills the list.
        final int load = ++loads;
        OkHttpUtils.post()
                .url("https://oa.example/api/team_framework/invitelist")
                .addParams("team_id", team_id + "")
                .addParams("type", getType() + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // isAdded() keeps a detached fragment away from its views. The roll-back
                        // runs only for the latest load, so an older failure cannot move a counter
                        // that a newer load has set.
                        if (isAdded() && load == loads) {
                            if (page > 1) {
                                JoinUnApproveFragment.this.page = page - 1;
                            }
                            layout_now_loading.setVisibility(View.GONE);
                            lv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // Stale or detached answers are dropped before anything changes, including
                        // the indicators a newer load owns.
                        if (!isAdded() || load != loads) {
                            return;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                        JoinApproveBean bean = new Gson().fromJson(response, JoinApproveBean.class);
                        if (bean.getStatus() != 1) {
                            ToastUtils.showToast(getActivity(), bean.getMsg());
                            return;
                        }
                        // Only the pending list sends a count, and it is the server's count field,
                        // not the number of rows loaded.
                        if (getType() == 1) {
                            Intent intent = new Intent("com.unApproved.number");
                            intent.putExtra("unApproved_number", bean.getCount());
                            getActivity().sendBroadcast(intent);
                        }
                        // A page-1 answer replaces all rows, and later pages append.
                        if (page == 1) {
                            AllList.clear();
                        }
                        if (bean.getData() != null) {
                            AllList.addAll(bean.getData());
                        }
                        // The adapter is built on the first successful answer and notified after
                        // that.
                        if (adapter == null) {
                            adapter = new JoinApproveAdapter(AllList, getActivity());
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The list view itself is never hidden. Only the no-data view toggles, and
                        // it shows while AllList is empty.
                        layout_noData.setVisibility(AllList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
