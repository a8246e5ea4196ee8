/*
 * Shows the team's sign-in records of type 1 from the outsidesign_ea index endpoint in a
 * pull-to-refresh list. Tapping a row opens SignDetailActivity. On each successful reply it also
 * broadcasts the server's count under the action com.sign.number for any registered receiver.
 * http_getData posts one page; its callback replaces AllList on page 1 or appends later pages, and
 * hides the loading view. onCreateView and onResume both request a page, and the pull gestures
 * wired in initView move the page counter, which a failed request may step back.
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

public class SignUnCheckFragment extends Fragment {


    private PullToRefreshListView lv;
    /**
     * Rows shown so far; page 1 clears it and later pages append to it.
     */
    private List<SignCheckBean.DataBean>AllList = new ArrayList<>();
    /**
     * Last page requested. Pull-down and onResume set it to 1, pull-up adds 1, and a failed
     * pull-up takes the 1 back.
     */
    private int page = 1;
    /**
     * Built once over AllList on the first non-empty page; later pages only notify it.
     */
    private SignCheckAdapter adapter;
    /**
     * Loading indicator; hidden once a request ends, whether it failed or succeeded.
     */
    private View layout_now_loading;
    private View layout_noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_sign_un_check, container, false);
        initView(inflate);
        // Uses the field, which is still 1 unless a pull-up raised it while this fragment instance
        // lived.
        http_getData(page);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the field keeps the next pull-up at page 2 after returning to the screen.
        page = 1;
        http_getData(1);
    }

    /**
     * The parameter shadows the field; the callbacks compare the two to see whether this request
     * is still the newest pull.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);
        OkHttpUtils.post()
                .url("https://office.company.example/api/outsidesign_ea/index")
                .addParams("team_id", team_id+"")
                .addParams("type", 1+"")
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Example: a failed page-4 pull-up with the field still at 4 sets it to 3,
                        // so the next pull-up retries 4. A failure after a pull-down has set the
                        // field to 1 changes nothing.
                        if (page > 1 && SignUnCheckFragment.this.page == page) {
                            SignUnCheckFragment.this.page = page - 1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        SignCheckBean bean = gson.fromJson(response, SignCheckBean.class);
                        int status = bean.getStatus();
                        // count is taken from the response, not from the number of rows loaded, so
                        // it does not grow as pages are appended.
                        int count = bean.getCount();
                        List<SignCheckBean.DataBean> data = bean.getData();
                        if(status == 1){
                            // The count is sent even when this page is empty, so a receiver also
                            // sees 0.
                            Intent intent = new Intent("com.sign.number");
                            intent.putExtra("count", count);
                            // The reply can arrive after the fragment has left its activity, and
                            // then there is no context to send the broadcast from.
                            if (getActivity() != null) {
                                getActivity().sendBroadcast(intent);
                            }
                            if(data.size()>0) {
                                layout_noData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                                // A page-1 reload replaces the rows instead of adding a second
                                // copy.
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
                                // An empty later page means the list has ended; the rows already
                                // shown stay.
                                if(page==1){
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                }
                            }
                            layout_now_loading.setVisibility(View.GONE);
                            lv.onRefreshComplete();
                        }
                    }
                });
    }

    private void initView(View inflate) {
        layout_noData = inflate.findViewById(R.id.noData);
        layout_now_loading = inflate.findViewById(R.id.now_loading);
        lv = (PullToRefreshListView) inflate.findViewById(R.id.lv);
        PullToRefreshUtil.initIndicator(lv);
        /*设置监听器*/
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the parent's adapter, so any header rows the
                // pull-to-refresh list adds are counted in position.
                SignCheckBean.DataBean dataBean = (SignCheckBean.DataBean) parent.getAdapter().getItem(position);
                int user_id = dataBean.getUser_id();
                int dataBean_id = dataBean.getData_id();
                // The detail screen gets user_id and data_id as int extras.
                Intent intent = new Intent(getActivity(), SignDetailActivity.class);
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
                // Raised before the request, so the error path can tell whether to step it back.
                page += 1;
                http_getData(page);
            }
        });
    }


}
