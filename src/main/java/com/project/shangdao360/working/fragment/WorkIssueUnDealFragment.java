/*
 * Lists unhandled work issues (type 1 of the issue list endpoint) page by page with
 * pull-to-refresh. Tapping one opens WorkIssueDetailActivity with the issue, user and work_undo
 * ids. Loading starts in onResume at page 1 on every resume. Pull-down reloads page 1 and pull-up
 * fetches the next page through http_getData. Each successful response also broadcasts the
 * server's count on "com.workissue_undeal.myreceiver". The rows accumulate in AllList, which the
 * adapter shares, and the page counter is rolled back when a later page fails.
 */
package com.project.shangdao360.working.fragment;

import android.content.Intent;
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
import com.project.shangdao360.working.activity.WorkIssueDetailActivity;
import com.project.shangdao360.working.adapter.WorkIssueRecordAdapter;
import com.project.shangdao360.working.bean.WorkIssueRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WorkIssueUnDealFragment extends Fragment {

    private PullToRefreshListView pull_refresh;
    private View layout_noData;
    /**
     * Number of the last page requested; raised by pull-up and possibly lowered again by onError.
     */
    private int page = 1;
    private View layout_now_loading;
    /**
     * Shared by reference with the adapter, so it is only cleared and appended to, never replaced.
     */
    private List<WorkIssueRecordBean.DataBean> AllList = new ArrayList<>();
    private WorkIssueRecordAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_issue_un_deal, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Resuming always reloads from page 1, so changes made on the detail screen show up when
        // the user comes back.
        http_getData(1);
    }

    private void initView(View view) {
        pull_refresh = view.findViewById(R.id.pull_refresh);
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        // Hidden again by either callback once a request fails or returns status 1.
        layout_now_loading.setVisibility(View.VISIBLE);
        PullToRefreshUtil.initIndicator(pull_refresh);
        pull_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read through the parent's adapter because the position counts any header rows
                // the pull-to-refresh list adds.
                WorkIssueRecordBean.DataBean dataBean = (WorkIssueRecordBean.DataBean) parent.getAdapter().getItem(position);
                int issue_id = dataBean.getIssue_id();
                int user_id = dataBean.getUser_id();
                int work_undo_id = dataBean.getWork_undo_id();
                Intent i = new Intent(getActivity(),WorkIssueDetailActivity.class);
                i.putExtra("issue_id",issue_id);
                i.putExtra("user_id",user_id);
                // No isFromDoneDeal extra is added here, unlike the handled-issue list.
                i.putExtra("work_undo_id",work_undo_id);
                startActivity(i);
            }
        });

        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raises the counter first, e.g. 2 to 3, then requests page 3; a failure steps it
                // back to 2.
                page++;
                http_getData(page);
            }
        });
    }

    /**
     * The final parameter is the page of this request; the callbacks compare it with the live
     * counter WorkIssueUnDealFragment.this.page.
     */
    private void http_getData(final int page) {
        // Team id 0 is sent when none is stored in preferences; type is 1 for this list.
        int teamId = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/work_issue/issuelist")
                .addParams("team_id", teamId+"")
                .addParams("type", "1")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        // Steps back only when the failed page is later than 1 and still equals
                        // the counter; e.g. counter 3, page 3 fails, counter becomes 2, so the
                        // next pull-up retries page 3.
                        if (page > 1 && WorkIssueUnDealFragment.this.page == page) {
                            WorkIssueUnDealFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response+"----");
                        Gson gson = new Gson();
                        WorkIssueRecordBean bean = gson.fromJson(response, WorkIssueRecordBean.class);
                        int status = bean.getStatus();
                        int count = bean.getCount();
                        List<WorkIssueRecordBean.DataBean> data = bean.getData();
                        if (status == 1) {
                            //已办未办数量
                            Intent intent = new Intent("com.workissue_undeal.myreceiver");
                            intent.putExtra("effective_number", count);
                            // The response arrives asynchronously, and the fragment may have left
                            // its activity by then, so the broadcast is skipped in that case.
                            if (getActivity() != null) {
                                getActivity().sendBroadcast(intent);
                            }
                            if (data.size() > 0) {
                                layout_noData.setVisibility(View.GONE);
                                pull_refresh.setVisibility(View.VISIBLE);
                                // Page 1 replaces the rows; later pages are appended.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if (adapter == null) {
                                    adapter = new WorkIssueRecordAdapter(AllList, getActivity());
                                    // hideView(true) is applied once, when the adapter is first
                                    // built; later responses reuse the configured adapter and only
                                    // notify it.
                                    adapter.hideView(true);
                                    pull_refresh.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty later page keeps the rows already shown; only an empty
                                // first page switches to the no-data view.
                                if (page == 1) {
                                    layout_noData.setVisibility(View.VISIBLE);
                                    pull_refresh.setVisibility(View.GONE);
                                }
                            }
                            layout_now_loading.setVisibility(View.GONE);
                            pull_refresh.onRefreshComplete();
                        }
                    }
                });
    }
}
