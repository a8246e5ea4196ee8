/*
 * Lists blacklisted fans in a pull-to-refresh list, pages through them with a server cursor, and
 * lets the user check rows and remove them from the blacklist. The check state lives on each row
 * bean: row taps toggle it and http_delBlack reads it back, so a reload, which rebuilds AllList,
 * drops every check. Paging keeps two values in step, page counting requests and next_openid
 * holding the cursor, and both advance only when a page brings rows. A receiver registered for
 * com.refresh in onCreate and unregistered in onDestroy reloads the list after the picker
 * blacklists someone.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.SortAdapter;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.UserManageNewBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 公众号黑名单（wechat_user_new/blacklist，按 next_openid 翻页）。勾选后"移出黑名单"
 * （wechat_user_new/delblack）；"添加"打开粉丝列表选人拉黑，拉黑成功后的 "com.refresh" 广播使本页刷新。
 */
public class BlacklistActivity extends BaseActivity {

    private PullToRefreshListView lv;
    private int wp_id;
    /**
     * Number of the next page to request; reset to 1 for a fresh load and raised only after a
     * non-empty page.
     */
    private int page = 1;
    /**
     * Cursor returned with the last non-empty page and sent with the following request; page 1
     * always sends an empty one.
     */
    private String next_openid = "";
    /**
     * Backs the adapter directly, so it is cleared and filled in place.
     */
    private List<UserManageNewBean.DataBeanX.DataBean> AllList = new ArrayList<>();
    private SortAdapter adapter;

    /**
     * Any com.refresh broadcast, including the one AddMemberActivity sends after changing a tag,
     * restarts the list from page 1.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reLoadingData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        wp_id = getIntent().getIntExtra("wp_id", 0);
        lv = (PullToRefreshListView) findViewById(R.id.lv);
        initPageView();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        finish();
                        break;
                    case R.id.tv_add:
                        Intent intent = new Intent(mActivity, UserManageActivity.class);
                        intent.putExtra("wp_id", wp_id);
                        // The flag tells the picker it was opened for blacklisting; this screen
                        // does not wait for a result but relies on the com.refresh broadcast to
                        // reload.
                        intent.putExtra("isFromBlacklistActivity", true);
                        startActivity(intent);
                        break;
                    case R.id.btn_remove:
                        http_delBlack();
                        break;
                }
            }
        };
        findViewById(R.id.ll_back).setOnClickListener(listener);
        findViewById(R.id.tv_add).setOnClickListener(listener);
        findViewById(R.id.btn_remove).setOnClickListener(listener);
        PullToRefreshUtil.initIndicator(lv);
        adapter = new SortAdapter(mActivity, AllList);
        adapter.showIcon(true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the row through the list view's own adapter instead of
                // AllList.get(position), so header rows, if any, don't shift the index.
                UserManageNewBean.DataBeanX.DataBean item = (UserManageNewBean.DataBeanX.DataBean) parent.getAdapter().getItem(position);
                // Flips between 0 and 1; any value other than 0 becomes 0.
                item.setIsChecked(item.getIsChecked() == 0 ? 1 : 0);
                adapter.notifyDataSetChanged();
            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1, while pull-up requests whatever page is stored,
                // which the last non-empty response has already advanced.
                page = 1;
                http_getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                http_getData();
            }
        });
        registerReceiver(mReceiver, new IntentFilter("com.refresh"));
        reLoadingData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity and keep reloading a destroyed screen.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void reLoadingData() {
        // Resetting page makes http_getData send an empty cursor and makes its response clear the
        // list.
        page = 1;
        setLoadLoadingView();
        http_getData();
    }

    private void http_getData() {
        // Captured for the callbacks, because page may change before the response arrives and they
        // must know whether they answer a first page.
        final int requestPage = page;
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.tradeoffice.example/api/wechat_user_new/blacklist")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("page", requestPage + "")
                .addParams("next_openid", requestPage == 1 || next_openid == null ? "" : next_openid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // A failed later page keeps the rows already shown; only a failed first
                        // load swaps in the error view.
                        if (requestPage == 1) {
                            setLoadErrorView();
                        }
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            UserManageNewBean bean = new Gson().fromJson(response, UserManageNewBean.class);
                            if (bean.getStatus() == 1) {
                                List<UserManageNewBean.DataBeanX.DataBean> data = bean.getData() == null ? null : bean.getData().getData();
                                if (requestPage == 1) {
                                    // Only a first page replaces the list; later pages append to
                                    // it.
                                    AllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    AllList.addAll(data);
                                    next_openid = bean.getData().getNext_openid();
                                    // Set from requestPage instead of incremented, so two
                                    // overlapping responses for the same page leave the same next
                                    // value.
                                    page = requestPage + 1;
                                } else if (requestPage > 1) {
                                    ToastUtils.showToast(mActivity, getResources().getString(R.string.load_no_data_hint));
                                }
                                adapter.notifyDataSetChanged();
                                // A list that is still empty after the response shows the empty
                                // view instead of a blank list.
                                if (AllList.size() == 0) {
                                    setLoadEmptyView();
                                } else {
                                    setNormalView();
                                }
                            } else {
                                setLoadErrorView();
                                ToastUtils.showToast(mActivity, bean.getMsg());
                            }
                        } catch (Exception e) {
                            setLoadErrorView();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Ends the pull animation after success or error; the check skips loads
                        // started without a pull, such as reLoadingData.
                        if (lv.isRefreshing()) {
                            lv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 把勾选的粉丝移出黑名单。
     */
    private void http_delBlack() {
        // Collects the openids of checked rows, comma-separated; with rows a and c checked the
        // value is a,c.
        StringBuilder openids = new StringBuilder();
        for (UserManageNewBean.DataBeanX.DataBean item : AllList) {
            if (item.getIsChecked() == 1) {
                openids.append(openids.length() > 0 ? "," : "").append(item.getOpenid());
            }
        }
        // No checked rows means no request, only a hint.
        if (openids.length() == 0) {
            ToastUtils.showToast(mActivity, getString(R.string.select_user_hint));
            return;
        }
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.tradeoffice.example/api/wechat_user_new/delblack")
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("openids", openids.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitDialgUtil.closeCommitDialog();
                        try {
                            CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                            ToastUtils.showToast(mActivity, bean.getMsg());
                            if (bean.getStatus() == 1) {
                                // A successful removal reloads from page 1, which drops the
                                // removed fans and every check mark.
                                reLoadingData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }
}
