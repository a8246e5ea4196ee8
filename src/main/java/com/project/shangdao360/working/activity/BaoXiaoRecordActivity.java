/*
 * Loads one user's records from a server page by page and shows them in a pull-to-refresh list,
 * opening a detail screen when a row is tapped. initView reads user_id from the launching intent
 * and wires up the listeners, and onCreate then requests page 1. The page field is shared: the
 * refresh listener sets or advances it before each request, and the failure callback rolls it
 * back. AllList collects every loaded page and is the same list object the adapter shows, so new
 * pages are added to it and the adapter is notified instead of being replaced.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.project.shangdao360.working.adapter.BaoXiaoRecordAdapter;
import com.project.shangdao360.working.bean.BaoXiaoRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaoXiaoRecordActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView lv;
    private LinearLayout iv_back;
    private View layout_now_loading;
    private View layout_noData;
    private BaoXiaoRecordAdapter adapter;
    /**
     * Page most recently requested, counted from 1; pull-down resets it to 1 and pull-up increases
     * it.
     */
    private int page = 1;
    /**
     * Rows of all loaded pages in order; the adapter is given this list itself, so changes appear
     * after notifyDataSetChanged.
     */
    private List<BaoXiaoRecordBean.DataBean> AllList = new ArrayList<>();
    /**
     * Set in initView from the intent extra, 0 when the extra is absent, and sent with every
     * request.
     */
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiao_record);

        // Must run before the request, because it sets user_id and the view fields that the
        // callbacks use.
        initView();

        http_getData(1);
    }



    /**
     * Sends team, user and page number, then merges the result into AllList. The callbacks run
     * after this method returns, so they compare the requested pager with the shared page field as
     * it is at that time.
     */
    private void http_getData(final int pager) {
        // Team id comes from shared preferences and is 0 when it was never stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
               .post()
                .url("https://oa.company.example/api/reim_ea/reimhistory")
                .addParams("team_id",team_id+"")
                .addParams("user_id",user_id+"")
                .addParams("page",pager+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Undo the pull-up increment only if page has not moved since. For
                        // example, page 3 fails while page is still 3, so page drops back to 2 and
                        // the next pull-up asks for 3 again; page 1 is never rolled back.
                        if (pager > 1 && page == pager) {
                            page--;
                        }
                        // The spinner is hidden and the pull gesture ended on failure too, or the
                        // list would stay in its refreshing state.
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        BaoXiaoRecordBean baoXiaoRecordBean = new Gson().fromJson(response, BaoXiaoRecordBean.class);
                        int status = baoXiaoRecordBean.getStatus();
                        List<BaoXiaoRecordBean.DataBean> data = baoXiaoRecordBean.getData();
                        if (status == 1) {
                            if (data.size() > 0) {
                                // Page 1 (the first load or a pull-down) replaces the rows; later
                                // pages are appended.
                                if (pager == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);

                                // The adapter is created once, with the first non-empty page, and
                                // reused after that.
                                if (adapter == null) {
                                    adapter = new BaoXiaoRecordAdapter(AllList, BaoXiaoRecordActivity.this);
                                    lv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            }else {
                                // An empty first page shows the no-data view in place of the list;
                                // an empty later page leaves the list as it is.
                                if(pager == 1){
                                    layout_noData.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Reached for every response, whatever its status.
                        layout_now_loading.setVisibility(View.GONE);
                        lv.onRefreshComplete();
                    }
                });
    }

    private void initView() {
        layout_noData = (View) findViewById(R.id.noData);
        layout_now_loading = (View) findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        user_id = getIntent().getIntExtra("user_id", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object is taken from the adapter the click came from, and only its
                // reim_id and a true tag are passed on.
                int id_ = ((BaoXiaoRecordBean.DataBean) parent.getAdapter().getItem(position)).getReim_id();
                Intent intent = new Intent(BaoXiaoRecordActivity.this,BaoXiaoApplyOrderActivity.class);
                intent.putExtra("reim_id",id_);
                intent.putExtra("tag",true);
                startActivity(intent);
            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, which clears AllList when its response arrives.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page; if that request fails, onError takes this
                // increment back.
                page++;
                http_getData(page);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This activity is the click listener only for the back view.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }

    }
}
