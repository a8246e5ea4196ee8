/*
 * Shows a paged list of evection records that the server returns for type 1 and the team_id kept
 * in SPUtils, with pull-down to reload and pull-up to fetch the next page. The refresh listeners,
 * onResume and the HTTP callback share the page counter and AllList. The adapter wraps AllList
 * once, so later responses only clear or append to it and then notify. Each response with status 1
 * also broadcasts the server's count under the action com.Evection.number. Tapping a row opens
 * EvectionApplyOrderActivity with the row's ea_id, data_id and user_id.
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
import com.project.shangdao360.home.util.LogErrorUtil;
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

public class EvectionUnApprovedFragment extends Fragment {
    private PullToRefreshListView lv;
    /**
     * Rows of every page loaded so far. The adapter holds this same list, so it is cleared and
     * appended in place and never replaced.
     */
    private List<EvectionApprovedNewBean.DataBean> AllList = new ArrayList<>();
    private EvectionApprovedNewAdapter adapter;
    /**
     * Number of the page last requested, starting at 1. The refresh listeners and onResume set it,
     * and onError steps it back.
     */
    private int page = 1;
    /**
     * layout_now_loading is shown from initView until the first response or error; layout_noData
     * is shown only when page 1 comes back empty.
     */
    private View layout_noData,layout_now_loading;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evection_un_approved, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        lv = view.findViewById(R.id.lv);
        layout_noData = view.findViewById(R.id.noData);
        layout_now_loading = view.findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EvectionApprovedNewBean.DataBean item = (EvectionApprovedNewBean.DataBean) parent.getAdapter().getItem(position);

                int ea_id = item.getEa_id();
                int data_id = item.getData_id();
                int user_id = item.getUser_id();

                Intent intent=new Intent(getActivity(),EvectionApplyOrderActivity.class);
                intent.putExtra("ea_id",ea_id);
                intent.putExtra("data_id",data_id);
                intent.putExtra("user_id",user_id);
                startActivity(intent);

            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up raises the counter before asking: with page 2 loaded the request is for
                // page 3, and onError moves it back to 2 if that request fails.
                page++;
                http_getData(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, which replaces the rows and sends the
        // count broadcast again.
        page = 1;
        http_getData(1);
    }

    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(getActivity(), "team_id", 0);

        OkHttpUtils.post().url("https://oa.example/api/bt_ea/index")
                .addParams("team_id",team_id+"")
                .addParams("type","1")
                .addParams("page",page+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e,getActivity());
                // Steps back only when a later page failed and no newer request has moved the
                // field. If page 3 fails while the field is still 3, it becomes 2 and the next
                // pull-up asks for 3 again. A pull-down in the meantime (field 1) is left alone.
                if (page > 1 && EvectionUnApprovedFragment.this.page == page) {
                    EvectionUnApprovedFragment.this.page = page - 1;
                }
                // Both callbacks hide the loading view and end the refresh animation, even when
                // nothing was loaded.
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("出差待审批："+response);

                Gson gson=new Gson();
                EvectionApprovedNewBean approvedBean = gson.fromJson(response, EvectionApprovedNewBean.class);
                List<EvectionApprovedNewBean.DataBean> data = approvedBean.getData();

                int status = approvedBean.getStatus();
                // count comes from the response's own count field and is broadcast as it is, not
                // derived from AllList.
                int count = approvedBean.getCount();

                // The broadcast and the list update happen only when status is 1.
                if(status==1){

                    //发送广播
                    Intent intent = new Intent("com.Evection.number");
                    intent.putExtra("count",count);

                    if (getActivity()!=null)
                    getActivity().sendBroadcast(intent);


                    if(data!=null&&data.size()>0){
                        layout_noData.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);

                        if(page==1){
                            // Page 1 clears first, so a reload replaces the rows instead of
                            // appending duplicates.
                            AllList.clear();
                        }
                        AllList.addAll(data);

                        if(adapter==null){
                            adapter = new EvectionApprovedNewAdapter(AllList,getActivity());
                            lv.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }

                    }else{
                        // An empty later page changes nothing, so the rows already loaded stay
                        // visible.
                        if(page==1){
                            layout_noData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }
                    }
                }
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }
        });

    }
}
