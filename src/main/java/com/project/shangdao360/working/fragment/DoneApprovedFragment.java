/*
 * Shows a paged, pull-to-refresh list of type 2 records from the afl_ea list endpoint for the
 * stored team and opens LeaveOrderActivity for a tapped row. onCreateView inflates the layout into
 * the view field, wires listeners and requests page 1; onResume resets the counter and requests
 * page 1 again. Pull-down and pull-up change the shared page field before calling http_getData.
 * That request's callback replaces or extends AllList behind one adapter. Any parsed response ends
 * the loading view and the pull indicator, whatever its status.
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
import com.project.shangdao360.working.adapter.DoneApprovedAdapter;
import com.project.shangdao360.working.bean.LeaveApproveBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//已批
public class DoneApprovedFragment extends Fragment {
    private PullToRefreshListView lv;
    private View view;
    /**
     * Built once from AllList on the first non-empty response; null until then.
     */
    private DoneApprovedAdapter adapter;
    /**
     * Page counter shared by the pull listeners and the callbacks; it starts at 1 and is set back
     * to 1 on every resume and pull-down.
     */
    private int page = 1;
    private View layout_now_loading;
    private View layout_noData;

    /**
     * Rows of all loaded pages; cleared on page 1, appended to on later pages.
     */
    List<LeaveApproveBean.DataBean> AllList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_done_approved, container, false);
        initView(view);
        http_getData(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without this reset, a pull-up after returning to the screen would continue from the old
        // page number while the list holds only page 1.
        page = 1;
        http_getData(1);
    }

    private void initView(View view) {
        layout_now_loading = view.findViewById(R.id.now_loading);
        layout_noData = view.findViewById(R.id.noData);
        // Visible until the first response or error.
        layout_now_loading.setVisibility(View.VISIBLE);

        List<LeaveApproveBean.DataBean> list = new ArrayList<>();
        lv = view.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from parent's adapter at the clicked position.
                LeaveApproveBean.DataBean dataBean = (LeaveApproveBean.DataBean) parent.getAdapter().getItem(position);
                int ea_id = dataBean.getEa_id();
                int data_id = dataBean.getData_id();
                int user_id = dataBean.getUser_id();
                Intent intent = new Intent(getActivity(), LeaveOrderActivity.class);
                intent.putExtra("ea_id", ea_id);
                intent.putExtra("data_id", data_id);
                intent.putExtra("user_id", user_id);
                // Tells LeaveOrderActivity the record was opened from this type 2 list.
                intent.putExtra("isFromDoneApproved", true);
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
                // Raised before the request; if the request fails, onError lowers it again.
                page = page + 1;
                http_getData(page);
            }
        });
    }

    /**
     * The final page argument is the page this request asked for; the field of the same name may
     * be changed by other pulls before the response arrives.
     */
    private void http_getData(final int page){
        OkHttpUtils
                .post()
                .url("https://api.office.example/api/afl_ea/index")
                .addParams("team_id", SPUtils.getInt(getActivity(), "team_id", 0) + "")
                .addParams("type", "2")//1待处理，2已处理
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Logs only the exception message; the list stays as it was.
                        LogUtil.e(e.getMessage());
                        // A failed page 2 when the field is still 2 sets it to 1, so the next
                        // pull-up retries page 2; a failed page 1 keeps it at 1.
                        if (page > 1 && DoneApprovedFragment.this.page == page) {
                            DoneApprovedFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        LeaveApproveBean bean = new Gson().fromJson(response, LeaveApproveBean.class);
                        int status = bean.getStatus();
                        if (status == 1) {
                            List<LeaveApproveBean.DataBean> list = bean.getData();
                            if (list.size() > 0) {
                                layout_noData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                                // A new first page replaces all rows, so a pull-down on a list of
                                // 30 rows leaves just the rows of page 1.
                                if (page==1)
                                    AllList.clear();

                                AllList.addAll(list);
                                if (adapter == null) {
                                    adapter = new DoneApprovedAdapter(AllList, getActivity());
                                    lv.setAdapter(adapter);
                                } else
                                    adapter.notifyDataSetChanged();

                            }else {
                                // An empty later page keeps the current rows; only an empty first
                                // page switches to the no-data view.
                                if (page==1){
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Outside the status check, so a response with another status still hides
                        // the loading view and ends the pull.
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();

                    }
                });
    }
}
