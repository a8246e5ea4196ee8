/*
 * Fetches rows from the abnormal sign list endpoint and shows them in a pull-to-refresh list, with
 * a loading view and a no-data view around it. onCreate builds the views through initView, which
 * puts the loading view up, and then asks for page 1. The response callback parses the JSON with
 * Gson, merges the rows into AllList, and creates or refreshes the adapter. The page field and the
 * http_getData parameter are separate values: the refresh listener updates the field and passes it
 * in, and the callback reads only the copy it captured.
 */
package com.project.shangdao360.wode.activity;

import android.os.Bundle;
import android.view.View;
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
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.wode.adapter.MyKaoqinAdapter;
import com.project.shangdao360.wode.bean.MyKaoQinBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyKaoqinActivity extends BaseActivity {

    private LinearLayout iv_back;
    private PullToRefreshListView pull_refresh;
    /**
     * Holds the rows of every page loaded so far. Page 1 replaces its contents and later pages
     * append, so pages 1 and 2 of 10 and 5 rows leave 15 entries.
     */
    private List<MyKaoQinBean.DataBean> AllList = new ArrayList<>();
    private MyKaoqinAdapter adapter;
    private int page = 1;
    private View layout_noData;
    private View layout_now_loading;
    /**
     * Names the activity for the anonymous callbacks below, where a bare this would mean the
     * callback object.
     */
    MyKaoqinActivity mActivity = this;//获取当前Activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kaoqin);
        initView();
        http_getData(1);
    }

    /**
     * The request body carries no parameters, so page only decides, in the callback, whether
     * AllList is cleared before new rows are added.
     */
    private void http_getData(final int page) {
        SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.teamwork.example/api/Sign_new/getAbnormalSignList")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                layout_now_loading.setVisibility(View.GONE);
                // A failed request leaves AllList and the adapter untouched and only swaps the
                // loading view for the no-data view.
                layout_noData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e("我的考勤" + response);

                try {
                    // A body that does not parse into this bean, or a status-1 reply with a null
                    // data list, throws inside this try and ends in the catch below.
                    MyKaoQinBean KaoQinBean = new Gson().fromJson(response, MyKaoQinBean.class);
                    int status = KaoQinBean.getStatus();
                    String msg = KaoQinBean.getMsg();
                    List<MyKaoQinBean.DataBean> data = KaoQinBean.getData();
                    if (status == 1) {
                        if (data.size() > 0) {
                            if (page == 1) {
                                AllList.clear();
                            }
                            AllList.addAll(data);
                            // The adapter is made once, on the first non-empty page. After that
                            // AllList is changed in place and the adapter is only told to redraw.
                            if (adapter == null) {
                                adapter = new MyKaoqinAdapter(AllList, mActivity);
                                pull_refresh.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page changes nothing, so running past the last page
                            // keeps the rows already shown.
                            if (page == 1) {
                                layout_noData.setVisibility(View.VISIBLE);
                                pull_refresh.setVisibility(View.GONE);
                            }
                        }
                        // The loading view is hidden and the refresh indicator stopped for every
                        // status. Any other status also shows msg.
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                    } else {
                        layout_now_loading.setVisibility(View.GONE);
                        pull_refresh.onRefreshComplete();
                        ToastUtils.showToast(mActivity, msg);
                    }
                } catch (Exception e) {
                    // This path does not touch the loading view or the refresh indicator, so both
                    // keep the state they had before the response arrived.
                    ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                }
            }
        });
    }

    private void initView() {
        pull_refresh = (PullToRefreshListView) findViewById(R.id.pull_refresh);
        layout_noData = findViewById(R.id.noData);
        layout_now_loading = findViewById(R.id.now_loading);
        layout_now_loading.setVisibility(View.VISIBLE);//显示加载界面
        //下拉刷新和上拉加载样式
        PullToRefreshUtil.initIndicator(pull_refresh);
        // DISABLED turns off both pull gestures, so as configured the list is loaded once, from
        // onCreate, and the listener below runs only if the mode is changed.
        pull_refresh.setMode(PullToRefreshBase.Mode.DISABLED);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, which makes the callback clear AllList before
                // adding the fresh rows.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The field is advanced before the request and is not moved back if that request
                // fails or returns no rows.
                page += 1;
                http_getData(page);
            }
        });

    }
}
