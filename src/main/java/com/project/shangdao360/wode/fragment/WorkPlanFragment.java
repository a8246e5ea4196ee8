/*
 * Loads pages of work plans from a POST endpoint into a pull-to-refresh list and opens a detail
 * screen for the tapped plan. onCreateView looks up the views through initView and then requests
 * page 1. Pulling down resets to page 1 and pulling up asks for the next page, and both go through
 * http_getData. The page counter, the accumulated AllList and the lazily created adapter are
 * shared by the pull listeners and the request callbacks, so each reply either replaces the rows
 * (page 1) or extends them.
 */
package com.project.shangdao360.wode.fragment;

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
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.wode.adapter.Wode_Work_PlanAdapter;
import com.project.shangdao360.wode.bean.Wode_Work_PlanBean;
import com.project.shangdao360.working.activity.WorkPlanDetailActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkPlanFragment extends Fragment {

    /**
     * Loading spinner shown from initView until the first reply or error, and the empty-state view
     * shown only when page 1 comes back without rows.
     */
    private View layout_now_loading, layout_noData;
    private PullToRefreshListView pull_refresh;

    /**
     * Last requested page, starting at 1; the pull listeners move it before each request and
     * onError may move it back.
     */
    private int page = 1;//第几页
    /**
     * Every row loaded so far across pages; the adapter is built on this same list object.
     */
    private List<Wode_Work_PlanBean.DataBean> AllList = new ArrayList<>();
    private Wode_Work_PlanAdapter adapter;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work_plan, container ,false);

        initView(view);

        // Must come after initView, because the callbacks use the views it looks up.
        http_getData(page);

        return view;
    }

    /**
     * Posts the page number as a string parameter and merges the reply into AllList; page_http is
     * captured per request so the callbacks know which page they answer even if page changes
     * meanwhile.
     */
    private void http_getData(final int page_http) {

        OkHttpUtils
                .post()
                .url("https://oa.example/api/mine/myplan")
                .addParams("page", page_http + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, getActivity());
                        // Rolls page back only while this failed request is still the latest one:
                        // page 3 fails while page is 3, so page becomes 2 and the next pull-up
                        // asks for 3 again; if a pull-down has already reset page to 1, nothing is
                        // rolled back.
                        if (page_http > 1 && page == page_http) {
                            page = page_http - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);

                        Wode_Work_PlanBean totalBean = new Gson().fromJson(response, Wode_Work_PlanBean.class);
                        int status = totalBean.getStatus();
                        List<Wode_Work_PlanBean.DataBean> data = totalBean.getData();

                        // Only status 1 touches the rows; any other status just stops the
                        // indicators and leaves page where the listener set it.
                        if (status == 1) {

                            if (data != null && data.size() > 0) {
                                // Page 1 replaces the rows so a pull-down refresh does not
                                // duplicate them; later pages append.
                                if (page_http == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);

                                //刷新数据
                                if (adapter == null) {
                                    // The first non-empty reply creates the adapter over AllList
                                    // and attaches it; later replies only notify it, since their
                                    // rows were added to that same list.
                                    adapter = new Wode_Work_PlanAdapter(AllList, getActivity());
                                    pull_refresh.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                //显示无数据界面
                                if (page_http == 1) {
                                    // An empty page 1 swaps the list for the empty-state view; an
                                    // empty later page leaves the shown rows as they are.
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

    private void initView(View view) {
        pull_refresh = (PullToRefreshListView) view.findViewById(R.id.pull_refresh);
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);

        //显示加载界面
        layout_now_loading.setVisibility(View.VISIBLE);

        //初始化下拉刷新
        PullToRefreshUtil.initIndicator(pull_refresh);

        // OnRefreshListener2 gives separate callbacks for pulling down and pulling up.
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

        pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter the clicked list reports, and its work_plan_id
                // goes to the detail screen together with a tag flag set to true.
                Wode_Work_PlanBean.DataBean item = (Wode_Work_PlanBean.DataBean) parent.getAdapter().getItem(position);
                int work_plan_id = item.getWork_plan_id();
                Intent intent = new Intent(getActivity(), WorkPlanDetailActivity.class);
                intent.putExtra("work_plan_id", work_plan_id);
                intent.putExtra("tag", true);
                startActivity(intent);
            }
        });

    }
}
