/*
 * Shows a paged, pull-to-refresh list of one user's business-trip applications from the history
 * endpoint, and opens the detail screen for a tapped row. The user_id extra chooses whose history
 * is listed. The page field tracks the last page requested: pull-down resets it to 1 and pull-up
 * advances it. The rows from every page collect in AllList, which the single adapter displays.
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
import com.project.shangdao360.working.adapter.EvectionApplyRecordAdapter;
import com.project.shangdao360.working.bean.EvectionApplyRecordbean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvectionApplyRecordActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private PullToRefreshListView lv;
    private int user_id;
    private View layout_noData;
    private View layout_now_loading;
    private EvectionApplyRecordAdapter adapter;

    /**
     * Pages are 1-based. This field is the last page requested, and the error callback compares
     * against it.
     */
    private int page = 1;
    /**
     * The adapter uses this list directly, so rows added here appear after notifyDataSetChanged.
     */
    private List<EvectionApplyRecordbean.DataBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evection_apply_record);
        initView();
        http_getData(1);
    }

    /**
     * The page parameter is the page this request was made for. The field of the same name may
     * have changed before the callback runs.
     */
    private void http_getData(final int page) {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.app-server.example/api/bt_ea/bthistory")
                .addParams("team_id", team_id + "")
                .addParams("user_id", user_id + "")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed later page is requested again by the next pull-up.
                if (page > 1 && EvectionApplyRecordActivity.this.page == page) {
                    EvectionApplyRecordActivity.this.page = page - 1;
                }
                // The overlay and the refresh indicator stop on failure just as they do on
                // success.
                layout_now_loading.setVisibility(View.GONE);
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                EvectionApplyRecordbean evectionApplyRecordbean = new Gson().fromJson(s, EvectionApplyRecordbean.class);
                int status = evectionApplyRecordbean.getStatus();
                List<EvectionApplyRecordbean.DataBean> data = evectionApplyRecordbean.getData();
                // Any status other than 1 leaves the list unchanged.
                if (status == 1) {
                    if (data.size() > 0) {
                        // Page 1 replaces the rows; later pages are appended.
                        if (page == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        // The adapter is created once over AllList, and after that it is only
                        // notified.
                        if (adapter == null) {
                            adapter = new EvectionApplyRecordAdapter(AllList, EvectionApplyRecordActivity.this);
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page swaps the list for the no-data view; an empty later
                        // page leaves the list as it is.
                        if (page == 1) {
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

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);
        // Applicant whose history is listed; 0 when the extra is missing.
        user_id = getIntent().getIntExtra("user_id", 0);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        iv_back.setOnClickListener(this);
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item through the parent's adapter keeps position and item in step,
                // because position counts any header views the list adds.
                EvectionApplyRecordbean.DataBean item = (EvectionApplyRecordbean.DataBean) parent.getAdapter().getItem(position);
                int business_trip_id = item.getBusiness_trip_id();
                Intent intent = new Intent(EvectionApplyRecordActivity.this, EvectionApplyOrderActivity.class);
                intent.putExtra("business_trip_id", business_trip_id);
                // With tag true, the detail screen requests this trip for the logged-in user and
                // hides its agree/refuse bar.
                intent.putExtra("tag", true);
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
                // The field is advanced before the request is sent, so the error callback can roll
                // it back.
                page++;
                http_getData(page);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
