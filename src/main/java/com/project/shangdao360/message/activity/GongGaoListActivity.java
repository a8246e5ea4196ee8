/*
 * Shows a paged list of announcements for the team id kept in shared preferences, fetched by POST
 * one page at a time. The request runs on every resume, on every pull down and on every pull up,
 * always through http_getData. Pull down and resume go back to page 1, and pull up asks for the
 * next page. Each successful page is parsed with Gson and appended to AllList, the one list the
 * adapter reads. On page 1 AllList is cleared first. If a request fails, the page counter is
 * stepped back.
 */
package com.project.shangdao360.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.message.adapter.GonggaoAdapter;
import com.project.shangdao360.message.bean.GonggaoListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GongGaoListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private PullToRefreshListView lv;
    private GonggaoAdapter adapter;
    /**
     * Holds only the page from the latest response; AllList keeps all pages loaded so far.
     */
    private List<GonggaoListBean.DataBean> list;
    /**
     * One-based page number of the last page asked for. Pull up raises it before the request, and
     * onError lowers it again if that request fails.
     */
    private int page = 1;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * Backing list handed to the adapter. It is changed in place with clear and addAll, never
     * replaced, so notifyDataSetChanged sees the new rows.
     */
    private List<GonggaoListBean.DataBean> AllList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_list);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so the first load also comes from here. Coming back to this
        // screen always reloads from the first page.
        page=1;
        http_getData(page);
    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading =  findViewById(R.id.now_loading);
        // Stays visible until the first response or error hides it.
        layout_now_loading.setVisibility(View.VISIBLE);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv= (PullToRefreshListView) findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        PullToRefreshUtil.initIndicator(lv);

        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                http_getData(page);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter is raised before the request is sent. If the request fails, onError
                // steps it back, so the same page is asked for on the next pull.
                page=page+1;
                http_getData(page);

            }
        });

    }


    /**
     * The parameter shadows the field, so the callbacks see the page this request was made for.
     * Example: a pull up from page 2 asks for page 3; if that fails, the field is set back to 2.
     */
    private void http_getData(final int page) {
        // With no stored team id this sends 0.
        int teamId = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.portal.example/api/announce/announcelist")
                .addParams("team_id", teamId+"")
                .addParams("type", "2")
                .addParams("page", page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Page 1 is never lowered, so the counter cannot drop to 0.
                        if(page>1){
                            GongGaoListActivity.this.page=page-1;
                        }
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        GonggaoListBean gonggaoListBean = new Gson().fromJson(response, GonggaoListBean.class);
                        int status = gonggaoListBean.getStatus();
                        String msg = gonggaoListBean.getMsg();
                        list=gonggaoListBean.getData();
                        if(status==1){
                            if(list.size()>0){
                                //列表有数据
                                layout_noData.setVisibility(View.GONE);
                                lv.setVisibility(View.VISIBLE);
                                // Example: page 1 brings 10 rows and page 2 brings 5, so AllList
                                // holds 15. A later pull down clears it and holds the new 10.
                                if(page==1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list);
                                // The adapter is created only once, from the first non-empty page.
                                // After that only a notify is needed, because it shares AllList.
                                if(adapter==null){
                                    adapter=new GonggaoAdapter(AllList,GongGaoListActivity.this);
                                    lv.setAdapter(adapter);
                                }else{
                                    adapter.notifyDataSetChanged();
                                }

                            }else{
                                //列表无数据
                                if(page==1){
                                    // The no-data view shows only for an empty first page. An
                                    // empty later page leaves the rows already on screen.
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            // Any status other than 1 shows the server message and leaves the list
                            // as it was.
                            ToastUtils.showToast(GongGaoListActivity.this,msg);
                        }
                        // The loading view and the pull indicator are reset whatever the status.
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onClick(View v) {
     // Only the back view is registered with this listener.
     switch (v.getId()){
         case R.id.iv_back:
             finish();
             break;

     }
    }
}
