/*
 * Shows the team's sign-in records of type 2 from the outsidesign_ea index endpoint in a
 * pull-to-refresh list. Tapping a row opens SignDetailActivity. The team id is read from
 * preferences and defaults to 0. http_getData posts one page; its callback either replaces AllList
 * (page 1) or appends to it, then switches between the list and the no-data view. onCreateView and
 * onResume both load page 1, and the pull gestures wired in initView move the page counter, which
 * a failed request may step back.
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
import com.project.shangdao360.working.activity.SignDetailActivity;
import com.project.shangdao360.working.adapter.SignCheckAdapter;
import com.project.shangdao360.working.bean.SignCheckBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SignDoneCheckFragment extends Fragment {


    /**
     * Bound in initView; every response and error ends its refresh animation through it.
     */
    private PullToRefreshListView lv;
    /**
     * Rows shown so far, in the order pages arrived; a page-1 response clears it and later pages
     * append to it.
     */
    private List<SignCheckBean.DataBean>AllList = new ArrayList<>();
    /**
     * Page of the last pull request. Pull-down and onResume reset it to 1 and pull-up adds 1.
     * onCreateView asks for page 1 without changing it.
     */
    private int page = 1;
    /**
     * Created on the first non-empty response and kept, so later pages only call
     * notifyDataSetChanged.
     */
    private SignCheckAdapter adapter;
    /**
     * Shown in place of the list when page 1 comes back empty.
     */
    private View layout_noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_sign_done_check, container, false);
        initView(inflate);
        http_getData(1);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means a pull-up after returning to the screen asks for page 2, not for a
        // page after an older count.
        page = 1;
        http_getData(1);
    }

    /**
     * The parameter shadows the page field; the callbacks compare the two to tell whether this
     * request is still the newest pull.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://office.company.example/api/outsidesign_ea/index")
                .addParams("team_id", team_id+"")
                .addParams("type", 2+"")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Steps back only when this failed request is the latest pull-up. If page
                        // 3 fails while the field is still 3, the field becomes 2 and the next
                        // pull-up asks for 3 again. If a pull-down has already reset the field to
                        // 1, it is left alone.
                        if (page > 1 && SignDoneCheckFragment.this.page == page) {
                            SignDoneCheckFragment.this.page = page - 1;
                        }
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        SignCheckBean bean = gson.fromJson(response, SignCheckBean.class);
                        int status = bean.getStatus();
                        List<SignCheckBean.DataBean> data = bean.getData();
                        // Only status 1 changes the list or the views; any other status just ends
                        // the refresh below.
                        if(status == 1){
                            if(data.size()>0) {
                                layout_noData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                                // Clearing first makes a page-1 reload replace the rows instead of
                                // duplicating them.
                                if(page==1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                if(adapter==null){
                                    adapter = new SignCheckAdapter(AllList, getActivity());
                                    lv.setAdapter(adapter);
                                }else{
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                // An empty later page means there are no more rows, so what is
                                // already shown stays.
                                if(page==1){
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Runs for every status, so the pull indicator never stays spinning after
                        // a reply.
                        lv.onRefreshComplete();
                    }
                });
    }

    private void initView(View inflate) {
        layout_noData = inflate.findViewById(R.id.noData);
        lv = (PullToRefreshListView) inflate.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        /*设置监听器*/
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the parent's adapter rather than from AllList, because
                // position counts any header rows the pull-to-refresh list wraps around the
                // adapter.
                SignCheckBean.DataBean dataBean = (SignCheckBean.DataBean) parent.getAdapter().getItem(position);
                int user_id = dataBean.getUser_id();
                int dataBean_id = dataBean.getData_id();
                Intent intent = new Intent(getActivity(), SignDetailActivity.class);
                // The detail screen receives user_id and data_id as int extras.
                intent.putExtra("user_id", user_id);
                intent.putExtra("data_id", dataBean_id);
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
                // Raises the field before the request, so onError can compare against it and undo
                // the step.
                page += 1;
                http_getData(page);
            }
        });
    }


}
