/*
 * Shows a paged, pull-to-refresh list of type 1 records from the same endpoint as the type 2
 * fragment, for the team id stored in preferences. The view is built and page 1 requested in
 * onCreateView, and page 1 is requested again in every onResume. Pull gestures move the shared
 * page field, and each status 1 response replaces or extends AllList behind a single adapter. Each
 * status 1 response also broadcasts the server's count, so the total can reach other screens even
 * when no rows change.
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
import com.project.shangdao360.working.activity.BaoXiaoApplyOrderActivity;
import com.project.shangdao360.working.adapter.BaoXiaoApprovedAdapter;
import com.project.shangdao360.working.bean.BaoXiaoApprovedBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//报销的未办
public class BaoXiaoUnApprovedFragment extends Fragment {
    private PullToRefreshListView lv;
    /**
     * Latest requested page; raised on pull-up, reset to 1 on pull-down and resume, and lowered
     * again when a later page fails.
     */
    private int page = 1;
    private BaoXiaoApprovedAdapter adapter;
    /**
     * Given to the adapter once; responses clear or extend this same list, then notify the
     * adapter.
     */
    private List<BaoXiaoApprovedBean.DataBean> AllList = new ArrayList<>();
    private View layout_noData;
    private View layout_now_loading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_xiao_un_approved, container, false);
        initView(view);
        http_getData(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, so records handled on the detail screen are
        // refetched when the user comes back.
        page = 1;
        http_getData(1);
    }

    /**
     * The page argument is final so the callback can use it; it stays the page this request asked
     * for, while the field may have moved on.
     */
    private void http_getData(final int page) {
        // Falls back to team 0 when no team id was saved.
        int teamId = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://api.office.example/api/reim_ea/index")
                .addParams("team_id", "" + teamId)
                .addParams("type", "1")//1待处理，2已处理
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // For a failed page 4 requested by pull-up, the field still reads 4 and
                        // becomes 3; if the user pulled down since, the field no longer matches
                        // and is left alone. Page 1 never steps back.
                        if (page > 1 && BaoXiaoUnApprovedFragment.this.page == page) {
                            BaoXiaoUnApprovedFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        BaoXiaoApprovedBean bean = new Gson().fromJson(response, BaoXiaoApprovedBean.class);
                        int status = bean.getStatus();
                        int count = bean.getCount();
                        List<BaoXiaoApprovedBean.DataBean> data = bean.getData();
                        if (status == 1) {
                            // Sent before the rows are checked, so an empty result still announces
                            // its count, e.g. 0; receivers registered for this action get it as
                            // the count extra.
                            Intent intent = new Intent("com.baoxiao.number");
                            intent.putExtra("count", count);
                            // After the fragment is detached getActivity returns null, so the
                            // broadcast is skipped.
                            if (getActivity() != null) {
                                getActivity().sendBroadcast(intent);
                            }
                            if (data.size() > 0) {
                                layout_noData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);

                                // Clearing only for page 1 lets pull-up pages accumulate while a
                                // refresh starts over.
                                if (page == 1) {
                                    AllList.clear();
                                }

                                AllList.addAll(data);
                                // The first non-empty response creates the adapter and attaches
                                // it; later ones reuse it.
                                if (adapter == null) {
                                    adapter = new BaoXiaoApprovedAdapter(AllList, getActivity());
                                    lv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Nothing changes for an empty later page; an empty first page
                                // replaces the list with the no-data view.
                                if (page == 1) {
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                }
                            }
                            // Loading view and pull indicator are only reset inside the status 1
                            // branch.
                            layout_now_loading.setVisibility(View.GONE);
                            lv.onRefreshComplete();
                        }
                    }
                });
    }

    private void initView(View view) {
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);

        lv = view.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row comes from the adapter the list exposes, not from AllList.
                BaoXiaoApprovedBean.DataBean dataBean = (BaoXiaoApprovedBean.DataBean) parent.getAdapter().getItem(position);
                int ea_id = dataBean.getEa_id();
                int data_id = dataBean.getData_id();
                int user_id = dataBean.getUser_id();
                Intent intent = new Intent(getActivity(), BaoXiaoApplyOrderActivity.class);
                intent.putExtra("ea_id", ea_id);
                intent.putExtra("data_id", data_id);
                intent.putExtra("user_id", user_id);
                // Unlike the type 2 list, no extra marks where the detail screen was opened from.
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
                page = page + 1;
                http_getData(page);
            }
        });
    }
}
