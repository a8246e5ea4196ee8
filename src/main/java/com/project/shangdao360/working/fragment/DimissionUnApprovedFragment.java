/*
 * Shows a paged, pull-to-refresh list of resignation applications waiting for a decision (type 1)
 * for the team id kept in preferences. onResume and pull-down reload page 1, and pull-up asks for
 * the next page. Answers are parsed with Gson into AllList, which the adapter shares. Each
 * successful answer also sends the server's pending count to the host. A failed later page steps
 * the shared page counter back, and tapping a row opens DimissionApplyActivity with the item.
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
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.activity.DimissionApplyActivity;
import com.project.shangdao360.working.adapter.DimissionUnApprovedAdapter;
import com.project.shangdao360.working.bean.DimissionUnApprovedBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Resignation applications waiting for my decision (leave_office/index type 1); the count goes to the host's tab as broadcast com.un_number.
 * A row opens DimissionApplyActivity.
 */
public class DimissionUnApprovedFragment extends Fragment {

    private PullToRefreshListView lv;
    private View layout_now_loading;
    private View layout_noData;
    /**
     * Last page asked for. Reloads reset it to 1, pull-up raises it, and onError lowers it again
     * after a failed later page.
     */
    private int page = 1;
    /**
     * Every row loaded so far, shared with the adapter and changed only in place.
     */
    private List<DimissionUnApprovedBean.DataBean> AllList = new ArrayList<>();
    /**
     * Built on the first successful answer and notified after that.
     */
    private DimissionUnApprovedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dimission_un_approved, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a decision the list is reloaded, so a handled request moves to the other tab.
        page = 1;
        http_getData(page);
    }

    private void initView(View view) {
        layout_now_loading = view.findViewById(R.id.now_loading);
        layout_noData = view.findViewById(R.id.noData);
        // The loading view stays visible until the first answer or error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the list's own adapter, which keeps the position right
                // if header rows wrap it.
                DimissionUnApprovedBean.DataBean item = (DimissionUnApprovedBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), DimissionApplyActivity.class);
                // Only the bean is sent. The handled list adds an origin flag as well, but this
                // list adds none.
                intent.putExtra("UnApprovedBean", item);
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
                // The page is raised before the request. A failure of that page lowers it again in
                // onError.
                page += 1;
                http_getData(page);
            }
        });
    }

    /**
     * The parameter shadows the field, so the callbacks can tell the page they asked for from the
     * current counter.
     */
    private void http_getData(final int page) {
        // When no team id is stored the default 0 is still sent.
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.tradehub.example/api/leave_office/index")
                .addParams("team_id", team_id + "")
                .addParams("type", "1")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // Example: pull-up moves the field from 4 to 5 and page 5 fails; the field
                        // still equals 5, so it returns to 4. If a reload reset it to 1 meanwhile,
                        // the field stays at 1.
                        if (page > 1 && DimissionUnApprovedFragment.this.page == page) {
                            DimissionUnApprovedFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        DimissionUnApprovedBean bean = new Gson().fromJson(response, DimissionUnApprovedBean.class);
                        // The indicators stop before the status check, so a refused request also
                        // ends the pull.
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                        if (bean.getStatus() != 1) {
                            ToastUtils.showToast(getActivity(), bean.getMsg());
                            return;
                        }
                        // The number sent is the server's count field, not the number of rows
                        // loaded. It goes out on every successful page, so the host tab is
                        // refreshed on each pull.
                        Intent intent = new Intent("com.un_number");
                        intent.putExtra("number", bean.getCount());
                        // getActivity() is null once the fragment is detached; the broadcast is
                        // then skipped.
                        if (getActivity() != null) {
                            getActivity().sendBroadcast(intent);
                        }
                        List<DimissionUnApprovedBean.DataBean> data = bean.getData();
                        // A page-1 answer replaces all rows, and any later page appends.
                        if (page == 1) {
                            AllList.clear();
                        }
                        if (data != null) {
                            AllList.addAll(data);
                        }
                        // Only an empty first page shows the no-data view; an empty later page keeps the rows.
                        boolean empty = AllList.size() == 0;
                        layout_noData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        lv.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (adapter == null) {
                            adapter = new DimissionUnApprovedAdapter(AllList, getActivity());
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
