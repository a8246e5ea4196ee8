/*
 * Shows the team's appeal records in a pull-to-refresh list, loading them one server page at a
 * time. Pull-down and pull-up both set the shared page counter and call http_initData. Its
 * callback merges the page into AllList, re-sorts the list by sp_sign_time with the newest first,
 * and refreshes the adapter. The counter is stepped back when a later page fails or comes back
 * empty, so the next pull-up asks for the same page again.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.adapter.AppealRecordAdapter;
import com.project.shangdao360.working.bean.AppealRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/*申诉记录界面*/
public class AppealRecordActivity extends BaseActivity {

    /**
     * These two fields are package-visible rather than private because the generated binder
     * assigns them directly in ButterKnife.bind.
     */
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.pull_refresh)
    PullToRefreshListView pullRefresh;
    private int page = 1;
    private AppealRecordAdapter adapter;
    /**
     * The same list object is handed to the adapter and is only cleared and refilled afterwards,
     * so notifyDataSetChanged picks up each change.
     */
    private List<AppealRecordBean.DataBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_record);
        // Binding must run before init, which uses pullRefresh.
        ButterKnife.bind(this);
        initPageView();
        init();

        http_initData(page);
    }

    /**
     * Requests the page the counter currently holds; after a failed later page, the counter has
     * already been stepped back.
     */
    @Override
    public void reLoadingData() {
        http_initData(page);
    }

    private void init() {
        setLoadLoadingView();

        PullToRefreshUtil.initIndicator(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter moves before the request is made; the callbacks undo the move if
                // that page brings nothing.
                page++;
                http_initData(page);
            }
        });
    }

    /**
     * The page parameter is a frozen copy for the callbacks, while the field may be changed by
     * another pull before this response arrives.
     */
    private void http_initData(final int page) {
        int team_id = SPUtils.getInt(AppealRecordActivity.this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/sign_apply/lists")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, AppealRecordActivity.this);
                setLoadErrorView();
                // The counter steps back only for a later page whose number the field still holds.
                // If a pull-up to 3 fails while the field is 3, the field becomes 2. If a
                // pull-down reset the field to 1 in the meantime, it stays at 1.
                if (page > 1 && AppealRecordActivity.this.page == page) {
                    AppealRecordActivity.this.page = page - 1;
                }
                pullRefresh.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                AppealRecordBean appealRecordBean = new Gson().fromJson(response, AppealRecordBean.class);
                int status = appealRecordBean.getStatus();
                appealRecordBean.getMsg();
                // Any other status leaves the list and the view untouched and only stops the
                // refresh indicator below.
                if (status == 1) {
                    List<AppealRecordBean.DataBean> list = appealRecordBean.getData();
                    if (list != null && list.size() > 0) {
                        setNormalView();

                        // A first-page response replaces the rows instead of appending, so
                        // pull-down shows a fresh list.
                        if (page == 1) {
                            AllList.clear();
                        }

                        AllList.addAll(list);

                        //降序排序
                        Collections.sort(AllList, new Comparator<AppealRecordBean.DataBean>() {
                            @Override
                            public int compare(AppealRecordBean.DataBean o1, AppealRecordBean.DataBean o2) {
                                // Larger sp_sign_time values come first: for (5, 9) this returns
                                // 1, which places 9 ahead. The whole merged list is re-sorted, so
                                // rows from a later page can land among earlier ones.
                                if (o1.getSp_sign_time() < o2.getSp_sign_time()) {
                                    return 1;
                                } else if (o1.getSp_sign_time() == o2.getSp_sign_time()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });

                        // The adapter is built on the first non-empty response and is only
                        // notified after that.
                        if (adapter == null) {
                            adapter = new AppealRecordAdapter(AllList, AppealRecordActivity.this);
                            pullRefresh.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else if (page > 1) {
                        // A null or empty later page keeps the loaded rows and steps the counter back.
                        AppealRecordActivity.this.page = page - 1;
                    } else {
                        // A null or empty first page switches to the empty view.
                        setLoadEmptyView();
                    }

                }
                pullRefresh.onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
        }
    }
}
