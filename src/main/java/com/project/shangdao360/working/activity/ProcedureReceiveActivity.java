/*
 * Shows a paged, pull-to-refresh list of workflow items fetched from a remote endpoint for the
 * team id kept in shared preferences. Pulling down or a "com.refresh" broadcast reloads page 1,
 * and pulling up asks for the next page. http_getData merges each successful page into AllList,
 * builds the adapter on the first non-empty result and afterwards only notifies it. The page field
 * is shared by the listeners and both callbacks, which step it back when a later page fails or
 * comes back empty. Tapping a row opens ProcedureDetailActivity with that row's wfnd_id.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.ProcedureReceiveBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProcedureReceiveActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lv)
    PullToRefreshListView lv;

    /**
     * 1-based number of the most recently requested page; pull-down and the broadcast reset it to
     * 1, and pull-up advances it.
     */
    private int page = 1;
    private CommonAdaper<ProcedureReceiveBean.DataBean> adapter;
    /**
     * Rows from every page loaded so far, in arrival order; cleared only when a page-1 response
     * brings data.
     */
    private List<ProcedureReceiveBean.DataBean> AllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedure_receive);
        // Binding must come before init, which uses lv.
        ButterKnife.bind(this);
        initPageView();
        setLoadLoadingView();
        // The loading view is set before the first request, so it stays until a callback swaps in
        // the list, empty or error view.
        init();
        http_getData(1);
    }

    private void init() {
        PullToRefreshUtil.initIndicator(lv);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is advanced before the request; a failed request steps it back.
                page++;
                http_getData(page);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the row through the parent's adapter rather than AllList keeps position
                // lined up with any header rows the list view adds.
                ProcedureReceiveBean.DataBean dataBean = (ProcedureReceiveBean.DataBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mActivity, ProcedureDetailActivity.class);
                intent.putExtra("wfnd_id", dataBean.getWfnd_id());
                startActivity(intent);
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refresh");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(mReceiver, intentFilter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setLoadLoadingView();
            page = 1;
            http_getData(1);
        }
    };


    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        http_getData(1);
    }

    /**
     * The page parameter shadows the field, so the callbacks see the page this request asked for,
     * while ProcedureReceiveActivity.this.page is the live counter.
     */
    private void http_getData(final int page) {
        // Falls back to team 0 when no team id is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post()
                .url("https://oa.example/api/user_workflow/wf_recivelist")
                .addParams("team_id", team_id + "")
                .addParams("page", "" + page)
                .addParams("status", "5")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, mActivity);
                // Steps back only if no newer request has moved the counter: a failed page 3 with
                // the field still at 3 sets it to 2, but after a pull-down reset to 1 it stays at
                // 1.
                if (page > 1 && ProcedureReceiveActivity.this.page == page) {
                    ProcedureReceiveActivity.this.page = page - 1;
                }
                setLoadErrorView();
                lv.onRefreshComplete();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                ProcedureReceiveBean procedureReceiveBean = new Gson().fromJson(response, ProcedureReceiveBean.class);
                int status = procedureReceiveBean.getStatus();
                String msg = procedureReceiveBean.getMsg();
                // Status 1 means success; any other status shows the error view and the server's
                // msg as a toast.
                if (status == 1) {
                    List<ProcedureReceiveBean.DataBean> data = procedureReceiveBean.getData();
                    if (data != null && data.size() > 0) {
                        setNormalView();
                        // A page-1 response replaces the rows, so pull-down refreshes and
                        // broadcasts don't duplicate them, while later pages append.
                        if (page == 1) {
                            AllList.clear();
                        }
                        AllList.addAll(data);
                        // The adapter is built once, on the first non-empty result; after that
                        // only a change notice is sent.
                        if (adapter == null)
                            setData(AllList);
                        else
                            adapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        // A null or empty later page keeps the loaded rows and steps the counter
                        // back.
                        ProcedureReceiveActivity.this.page = page - 1;
                    } else {
                        // A null or empty first page switches to the empty view.
                        setLoadEmptyView();
                    }
                } else {
                    setLoadErrorView();
                    ToastUtils.showToast(mActivity, msg);
                }
                // Runs on every path of this callback, so the pull indicator stops whether data,
                // an empty page or an error status came back.
                lv.onRefreshComplete();
            }
        });
    }

    private void setData(List<ProcedureReceiveBean.DataBean> AllList) {
        adapter = new CommonAdaper<ProcedureReceiveBean.DataBean>(this, AllList, R.layout.item_procedure_receive) {
            @Override
            public void convert(ViewHolder holder, ProcedureReceiveBean.DataBean dataBean, int position) {
                holder.setImageByUrl(R.id.iv_icon, "http://file.example/php-oa/images/" + dataBean.getUser_photo());
                holder.setText(R.id.tv_name, dataBean.getUser_name());
                holder.setText(R.id.link_content, dataBean.getProcess_requirements());
                holder.setText(R.id.link_name, dataBean.getWfn_name());
                holder.setText(R.id.procedure_name, dataBean.getWf_name());

                int status = dataBean.getStatus();
                int uwf_create_time = dataBean.getUwf_create_time();
                String create_time = dataBean.getCreate_time();
                int end_time = dataBean.getEnd_time();


                // A zero timestamp counts as unset and blanks the date; end_time follows the same
                // rule below.
                if (uwf_create_time != 0) {
                    holder.setText(R.id.tv_date, DateFormat.changeDateFive(uwf_create_time));
                } else {
                    holder.setText(R.id.tv_date, "");
                }

                if (!TextUtils.isEmpty(create_time)) {
                    // Keeps the first 16 characters of create_time, so any non-empty value must be
                    // at least that long, or substring throws.
                    holder.setText(R.id.tv_startTime, create_time.substring(0, 16));
                } else {
                    holder.setText(R.id.tv_startTime, "");
                }

                if (end_time != 0) {
                    holder.setText(R.id.tv_endTime, DateFormat.changeDateFive(end_time));
                } else {
                    holder.setText(R.id.tv_endTime, "");
                }

                // Status 0 gets its own label. 1 to 3 use tabTextColor and 4 is shown in red,
                // while any other value leaves tv_status as this call found it.
                if (status != 0) {
                    switch (status) {
                        case 1:
                            holder.setText(R.id.tv_status, "进行中");
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.tabTextColor));
                            break;
                        case 2://已推送
                            holder.setText(R.id.tv_status, "已推送");
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.tabTextColor));
                            break;
                        case 3:
                            holder.setText(R.id.tv_status, "已结束");
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.tabTextColor));
                            break;
                        case 4:
                            holder.setText(R.id.tv_status, "检验未通过");
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.red));
                            break;
                    }
                } else {
                    holder.setText(R.id.tv_status, "待验收");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.tabTextColor));
                }
            }
        };
        lv.setAdapter(adapter);
    }


    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from init, so no reload is started after the activity is
        // destroyed.
        unregisterReceiver(mReceiver);
    }
}
