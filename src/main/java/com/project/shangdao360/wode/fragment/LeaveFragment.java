/*
 * Lists LeaveApproveBean records from the mine/myafl endpoint in a pull-to-refresh list, one page
 * per request. onCreateView calls initView, which shows the loading view and sets the pull and
 * click listeners, and then requests page 1. http_getData posts the page number. The reply, parsed
 * with Gson, either replaces AllList on page 1 or appends to it, and one UnApprovedAdapter shows
 * AllList. The page field is advanced by pull-up, reset by pull-down and stepped back when a later
 * page fails. Tapping a row starts LeaveOrderActivity with that row's afl_id.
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
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.working.activity.LeaveOrderActivity;
import com.project.shangdao360.working.adapter.UnApprovedAdapter;
import com.project.shangdao360.working.bean.LeaveApproveBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LeaveFragment extends Fragment {
    private PullToRefreshListView  pull_refresh;

        private View                     layout_noData, layout_now_loading;
        /**
         * Last page requested. The parameter named page in http_getData hides it, so the callbacks
         * use LeaveFragment.this.page.
         */
        private int                      page        = 1;
        /**
         * All loaded rows. It is cleared only when a page-1 reply carries rows.
         */
        private List<LeaveApproveBean.DataBean> AllList = new ArrayList<>();
        /**
         * Created once on the first non-empty reply and kept for later pages.
         */
        private UnApprovedAdapter          adapter;


        public LeaveFragment() {
            // Required empty public constructor
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_leave, container, false);

            initView(view);
            http_getData(1);
            return view;
        }

        /**
         * Runs asynchronously. Every outcome, success or failure, ends by hiding the loading view
         * and completing the refresh.
         */
        private void http_getData(final int page) {
            OkHttpUtils.post()
                    .url("https://oa.example/api/mine/myafl")
                    .addParams("page", page + "")
                    .build()
                    .execute(new StringCallback() {
                        // On failure the loading view is hidden and the refresh indicator is
                        // completed. The list stays as it is.
                        @Override
                        public void onError(Call call, Exception e) {
                            // Example: the field is 3 after two pull-ups, and the page-3 request
                            // fails. The field still equals 3, so it becomes 2, and the next
                            // pull-up asks for 3 again. Page 1 is never stepped back.
                            if (page > 1 && LeaveFragment.this.page == page) {
                                LeaveFragment.this.page = page - 1;
                            }
                            layout_now_loading.setVisibility(View.GONE);
                            pull_refresh.onRefreshComplete();
                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            LogUtil.e(response);
                            Gson gson = new Gson();
                            // The body is parsed as LeaveApproveBean, from which status and the
                            // data list are read.
                            LeaveApproveBean unApprovedBean = gson.fromJson(response, LeaveApproveBean.class);
                            int status = unApprovedBean.getStatus();
                            List<LeaveApproveBean.DataBean> data = unApprovedBean.getData();
                            // Any status other than 1 skips the list update, but the loading view
                            // is still hidden and the refresh completed.
                            if (status == 1) {
                                if (data.size() > 0) {
                                    // Page 1 replaces the earlier rows so a pull-down does not
                                    // duplicate them.
                                    if (page == 1) {
                                        AllList.clear();
                                    }
                                    AllList.addAll(data);
                                    // The first non-empty reply attaches the adapter over AllList.
                                    // Later replies add to AllList and notify.
                                    if (adapter == null) {
                                        adapter = new UnApprovedAdapter(AllList, getActivity());
                                        pull_refresh.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Only an empty page 1 switches to the no-data view. An empty
                                    // later page keeps the current rows on screen.
                                    if (page == 1) {
                                        layout_noData.setVisibility(View.VISIBLE);
                                        pull_refresh.setVisibility(View.GONE);
                                    }
                                }
                            }
                            layout_now_loading.setVisibility(View.GONE);
                            pull_refresh.onRefreshComplete();// 刷新完毕
                        }
                    });


        }

        private void initView(View view) {
            pull_refresh = (PullToRefreshListView) view.findViewById(R.id.pull_refresh);
            layout_noData = view.findViewById(R.id.noData);
            layout_now_loading = view.findViewById(R.id.now_loading);
            // Visible until the first reply or failure hides it.
            layout_now_loading.setVisibility(View.VISIBLE);

            PullToRefreshUtil.initIndicator(pull_refresh);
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
                    // The row comes back from the list view's own adapter and is cast to
                    // LeaveApproveBean.DataBean.
                    LeaveApproveBean.DataBean da = (LeaveApproveBean.DataBean) parent.getAdapter().getItem(position);
                    int afl_id = da.getAfl_id();

                    Intent intent = new Intent(getActivity(), LeaveOrderActivity.class);
                    // afl_id goes as an int extra, and the string flag's key and value are the
                    // same text.
                    intent.putExtra("afl_id", afl_id);
                    intent.putExtra("isFromWodeLeaveFragment", "isFromWodeLeaveFragment");

                    startActivity(intent);
                }
            });
        }

    }
