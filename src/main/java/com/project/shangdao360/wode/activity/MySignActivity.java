/*
 * Pages through the myoutsign endpoint and shows the rows in a pull-to-refresh list; tapping a row
 * opens SignDetailActivity for that record. initView wires the views and listeners and shows the
 * loading view, then onCreate requests page 1. Pull-down resets the page field to 1 and pull-up
 * advances it, and each request carries the page it was sent with. The callbacks use that captured
 * value to decide whether to clear the list, and the error path also compares it with the field to
 * roll the field back.
 */
package com.project.shangdao360.wode.activity;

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
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.wode.adapter.MySignAdapter;
import com.project.shangdao360.wode.bean.MySignBean;
import com.project.shangdao360.working.activity.SignDetailActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MySignActivity extends BaseActivity {

    private LinearLayout iv_back;
    /**
     * Rows from every page loaded since the last page-1 response. Page 1 clears it and later pages
     * append.
     */
    private List<MySignBean.DataBean> AllList = new ArrayList<>();
    private MySignAdapter adapter;
    private int page = 1;
    private PullToRefreshListView lv_mySign;
    private View layout_noData;
    private View layout_now_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign);
        initView();
        http_getData(1);
    }

    private void http_getData(final int page) {
        OkHttpUtils.post().url("https://oa.teamwork.example/api/mine/myoutsign")
                .addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Rolls the field back only if no newer request has moved it. With the field at 3
                // and page 3 failing, it returns to 2, so the next pull-up asks for 3 again. If a
                // pull-down has since set it to 1, the check fails and the field stays at 1.
                if (page > 1 && MySignActivity.this.page == page) {
                    MySignActivity.this.page = page - 1;
                }
                layout_now_loading.setVisibility(View.GONE);
                lv_mySign.onRefreshComplete();
                LogErrorUtil.error(e, MySignActivity.this);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                // There is no try here, so a body Gson cannot parse, or a null data list with
                // status 1, throws an exception that this method does not catch.
                MySignBean mySignBean = new Gson().fromJson(response, MySignBean.class);
                int status = mySignBean.getStatus();
                List<MySignBean.DataBean> data = mySignBean.getData();
                // Only status 1 updates the list.
                if (status == 1) {
                    if (data.size() > 0) {
                        if (page == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        // The adapter is created once, on the first non-empty page. Later pages
                        // change AllList in place and only ask the adapter to redraw.
                        if (adapter == null) {
                            adapter = new MySignAdapter(AllList, MySignActivity.this);
                            lv_mySign.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page leaves the current rows in place, which is how
                        // running past the last page looks.
                        if (page == 1) {
                            layout_noData.setVisibility(View.VISIBLE);
                            lv_mySign.setVisibility(View.GONE);
                        }
                    }
                }
                // These two lines run for every status, so the loading view and the pull indicator
                // are cleared even when the list is not updated.
                layout_now_loading.setVisibility(View.GONE);
                lv_mySign.onRefreshComplete();
            }
        });

    }

    private void initView() {
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);//显示加载界面
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        lv_mySign = (PullToRefreshListView) findViewById(R.id.lv_mySign);
        //下拉刷新和上拉加载样式
        PullToRefreshUtil.initIndicator(lv_mySign);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_mySign.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page += 1;
                http_getData(page);
            }
        });
        lv_mySign.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through parent.getAdapter() rather than the adapter field, so
                // the position is resolved by the adapter the ListView itself holds, which counts
                // any header rows the list adds.
                MySignBean.DataBean dataBean = (MySignBean.DataBean) parent.getAdapter().getItem(position);
                int user_id = dataBean.getUser_id();
                int signInfoId = dataBean.getOutside_sign_id();
                Intent intent = new Intent(MySignActivity.this, SignDetailActivity.class);
                intent.putExtra("user_id", user_id);
                intent.putExtra("outside_sign_id", signInfoId);
                // SignDetailActivity receives the record's user id and outside sign id, plus a tag
                // that is fixed at 2 for this screen.
                intent.putExtra("tag", 2);
                startActivity(intent);
            }
        });
    }
}
