/*
 * Lists records from the bt_ea index endpoint (type 2) for the stored team in a paged
 * pull-to-refresh list, and opens a record's order screen on tap. Pull-down, onCreateView and
 * every onResume load page 1, whose reply replaces AllList. Pull-up moves page ahead before its
 * request and appends the reply. The adapter is created once over AllList and then only notified,
 * and page is stepped back when a later-page request errors.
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
import com.project.shangdao360.working.activity.EvectionApplyOrderActivity;
import com.project.shangdao360.working.adapter.EvectionApprovedNewAdapter;
import com.project.shangdao360.working.bean.EvectionApprovedNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvectionDoneApprovedFragment extends Fragment {

    private PullToRefreshListView lv;
    private View layout_noData;
    private View layout_now_loading;

    /**
     * Backing list of the adapter; page-1 replies clear it, later pages append to it.
     */
    private List<EvectionApprovedNewBean.DataBean> AllList = new ArrayList<>();
    private int page = 1;
    private EvectionApprovedNewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evection_done_approved, container, false);

        initView(view);
        // onCreateView and onResume both request page 1, so the first display sends two requests;
        // each page-1 reply clears AllList first, so the list is not doubled.
        http_getData(1);
        return view;
    }

    private void initView(View view) {
        lv = (PullToRefreshListView) view.findViewById(R.id.lv);
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        // Stays visible until a response or an error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);

        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the list's own adapter; its ea_id, data_id and user_id
                // identify the record for the order screen, which is flagged as opened from here.
                EvectionApprovedNewBean.DataBean item = (EvectionApprovedNewBean.DataBean) parent.getAdapter().getItem(position);
                int ea_id = item.getEa_id();
                int data_id = item.getData_id();
                int user_id = item.getUser_id();
                Intent intent = new Intent(getActivity(), EvectionApplyOrderActivity.class);
                intent.putExtra("ea_id", ea_id);
                intent.putExtra("data_id", data_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("isFromEvectionDoneFragment",true);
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
                // page moves ahead before the reply arrives; onError steps it back.
                page++;
                http_getData(page);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        http_getData(1);
    }

    /**
     * page_record is the page this request asked for; the callbacks compare it with the field
     * page, which later pulls may have changed.
     */
    private void http_getData(final int page_record) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post().url("https://oa.office-host.example/api/bt_ea/index")
                .addParams("team_id", team_id + "")
                .addParams("type", "2")
                .addParams("page", page_record + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // E.g. a pull-up to 4 errors while page is still 4, so page returns to 3 and the
                // next pull-up asks for 4 again; if a pull-down set page to 1 first, it stays 1.
                if (page_record > 1 && page == page_record) {
                    page = page_record - 1;
                }
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                EvectionApprovedNewBean retailBean = new Gson().fromJson(s, EvectionApprovedNewBean.class);
                List<EvectionApprovedNewBean.DataBean> data = retailBean.getData();
                int status = retailBean.getStatus();
                int count = retailBean.getCount();
                if (status == 1) {
                    // An empty later page leaves the list as it is; an empty page 1 shows the
                    // no-data layout instead.
                    if (data.size() > 0) {
                        layout_noData.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);

                        if (page_record == 1)
                            AllList.clear();

                        AllList.addAll(data);
                        // Created once and set on the list; later replies only notify, since the
                        // adapter wraps AllList.
                        if (adapter == null) {
                            adapter = new EvectionApprovedNewAdapter(AllList, getActivity());
                            lv.setAdapter(adapter);
                        } else
                            adapter.notifyDataSetChanged();
                    } else if (page_record == 1) {
                        layout_noData.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                    }
                }
                // Runs for every parsed reply, a non-1 status included, so the loading layout and
                // the pull gesture end.
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }
        });
    }
}
