/*
 * Lists the team's workflows with paging and lets the user open, start, add or batch-delete them.
 * http_getData fetches a page and merges it into AllList, which backs the adapter that setData
 * creates on the first non-empty response. The tag field switches item clicks between opening a
 * workflow and toggling its check mark; ll_del enters that selection mode and ll_right either
 * sends the checked ids to http_del or leaves the mode. A "com.refresh" broadcast, a successful
 * delete, reLoadingData and pull-down all reload from page 1.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.ProcedureBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProcedureAddActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lv)
    PullToRefreshListView lv;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;//添加
    @BindView(R.id.ll_del)
    LinearLayout llDel;//批量删除
    @BindView(R.id.ll_right)
    LinearLayout llRight;//完成
    /**
     * Rows of the most recent response only; the accumulated rows live in AllList.
     */
    private List<ProcedureBean.DataBean> list;
    /**
     * Stays null until a non-empty page arrives, so notifyAdapter checks for null before using it.
     */
    private CommonAdaper<ProcedureBean.DataBean> adapter;
    private int tag;//标记位置 0未点击批量删除 1点击批量删除
    /**
     * Set by the done button to whether any row in AllList is checked.
     */
    private boolean flag;
    /**
     * wf_id of the last clicked item.
     */
    private int wf_id;
    /**
     * Every loaded row across pages. It is created once and passed to the adapter, so it is
     * cleared and filled in place and never replaced.
     */
    private List<ProcedureBean.DataBean> AllList = new ArrayList<>();
    /**
     * Highest page requested so far. Pull-up raises it before the request, and an empty or failed
     * later page lowers it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedure_add);
        ButterKnife.bind(this);
        http_getData(1);
        init();
        initPageView();
        setLoadLoadingView();
    }

    @Override
    public void reLoadingData() {
        setLoadLoadingView();
        http_getData(1);
    }

    private void init() {
        PullToRefreshUtil.initIndicator(lv);
        // Pull-down and pull-up both pass the page number explicitly, and the response handler
        // compares it with this field.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the response handler clear AllList before adding the fresh
                // rows.
                page = 1;
                http_getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; an empty page or a failed request
                // steps it back.
                page++;
                http_getData(page);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ProcedureBean.DataBean dataBean = (ProcedureBean.DataBean) adapterView.getAdapter().getItem(i);
                wf_id = dataBean.getWf_id();
                // In normal mode, tag 0, a click opens the workflow in AddProcedureActivity with
                // isFromClickItem set.
                if (tag == 0) {
                    Intent intent = new Intent(mActivity, AddProcedureActivity.class);
                    intent.putExtra("wf_id", wf_id);
                    intent.putExtra("isFromClickItem", true);
                    startActivity(intent);
                }
                // In selection mode, tag 1, a click flips the row's isChecked between 0 and 1 and
                // redraws the list.
                if (tag == 1) {
                    if (dataBean.getIsChecked() == 0) {
                        dataBean.setIsChecked(1);
                    } else {
                        dataBean.setIsChecked(0);
                    }
                    notifyAdapter();
                }
            }
        });
        // The receiver is registered here and unregistered in onDestroy, so init must run once per
        // created activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refresh");
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Any "com.refresh" broadcast reloads from page 1 and shows the loading view until the
     * response arrives.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setLoadLoadingView();
            page = 1;
            http_getData(1);
        }
    };

    /**
     * The page parameter is the page this request asks for; the callbacks compare it with the page
     * field so that only the matching pending pull-up is rolled back.
     */
    private void http_getData(final int page) {
        // team_id defaults to 0 when nothing is stored under that key.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/workflow/getWorkflowList")
                .addParams("team_id", team_id + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // Step back only if no other request has moved the counter since. Example:
                        // pull-up raises page from 2 to 3, the request fails, page returns to 2
                        // and the next pull-up asks for 3 again.
                        if (page > 1 && ProcedureAddActivity.this.page == page) {
                            ProcedureAddActivity.this.page = page - 1;
                        }
                        // Unlike the success path, any failure switches to the error view,
                        // whatever the page.
                        setLoadErrorView();
                        lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        // The body is parsed with Gson into ProcedureBean, whose status, msg and
                        // data drive the rest.
                        ProcedureBean o = gson.fromJson(response, ProcedureBean.class);
                        int status = o.getStatus();
                        String msg = o.getMsg();
                        if (status == 1) {
                            list = o.getData();
                            // An empty or null first page switches to the empty view; AllList is
                            // left as it was.
                            if (list != null && list.size() > 0) {
                                setNormalView();
                                // Page 1 replaces the accumulated rows; later pages append to
                                // them.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(list);
                                // The first non-empty page creates the adapter over AllList; after
                                // that, only notifications are needed.
                                if (adapter == null) {
                                    setData(AllList);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page > 1) {
                                // A null or empty later page keeps the loaded rows and steps the
                                // counter back.
                                ProcedureAddActivity.this.page = page - 1;
                            } else {
                                setLoadEmptyView();
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                        // The pull indicator is stopped in every branch that returns normally.
                        lv.onRefreshComplete();
                    }
                });
    }

    /**
     * Deletes all checked workflows in one request, showing a commit dialog until the reply or
     * error arrives.
     */
    private void http_del() {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);
        StringBuffer buffer = new StringBuffer();
        // Each checked id is added with a leading comma. Example: checked ids 5 and 9 give ",5,9".
        for (int i = 0; i < AllList.size(); i++) {
            if (AllList.get(i).getIsChecked() == 1) {
                buffer.append("," + AllList.get(i).getWf_id());
            }
        }
        String ids = buffer.toString();
        // Drops the first comma, so ",5,9" becomes "5,9". Callers reach this only when at least
        // one row is checked, so the string is never empty here.
        String substring = ids.substring(1, ids.length());
        OkHttpUtils
                .post()
                .url("https://oa.example/api/workflow/delworkflow")
                .addParams("team_id", team_id + "")
                .addParams("wf_ids", substring)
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
                        Gson gson = new Gson();
                        CommitSuccessBean o = gson.fromJson(response, CommitSuccessBean.class);
                        int status = o.getStatus();
                        String msg = o.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, msg);
                        // On success the list reloads from page 1 and the screen leaves selection
                        // mode: the batch-delete button returns and tag goes back to 0.
                        if (status == 1) {
                            page = 1;
                            http_getData(1);
                            llDel.setVisibility(View.VISIBLE);
                            llRight.setVisibility(View.INVISIBLE);
                            tag = 0;
                        }
                    }
                });
    }

    /**
     * The parameter is the AllList field itself, so the adapter and the activity share one list.
     */
    private void setData(final List<ProcedureBean.DataBean> AllList) {
        adapter = new CommonAdaper<ProcedureBean.DataBean>(this, AllList, R.layout.item_procedure) {
            @Override
            public void convert(ViewHolder holder, final ProcedureBean.DataBean bean, int position) {

                // Each row's start label opens StartProcedureActivity for that row's workflow,
                // separately from the row click.
                TextView tvS = (TextView) holder.getConvertView().findViewById(R.id.tv_start);//开始流程
                tvS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, StartProcedureActivity.class);
                        intent.putExtra("wf_id", bean.getWf_id());
                        startActivity(intent);
                    }
                });

                holder.setText(R.id.name, bean.getWf_name());
                // The check icon is shown only in selection mode, and its image follows isChecked.
                if (bean.getIsShowCheeck() == 1) {
                    holder.setVisibility(R.id.iv_icon, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_icon, View.GONE);
                }
                if (bean.getIsChecked() == 1) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_selected);
                } else {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.wifi_no_select);
                }
            }
        };
        lv.setAdapter(adapter);
    }

    @OnClick({R.id.ll_back, R.id.ll_add, R.id.ll_del, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回键
                finish();
                break;
            case R.id.ll_add://添加
                ActivitySkipUtil.skipAnotherActivity(this, AddProcedureActivity.class);
                break;
            // Entering selection mode swaps the batch-delete button for the done button, shows
            // every check icon and clears every check before tag becomes 1.
            case R.id.ll_del://批量删除
                if (AllList != null) {
                    llDel.setVisibility(View.INVISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    for (int i = 0; i < AllList.size(); i++) {
                        AllList.get(i).setIsShowCheeck(1);
                        AllList.get(i).setIsChecked(0);
                    }
                    notifyAdapter();
                    tag = 1;
                }
                break;
            // Done either deletes the checked rows or, when none are checked, leaves selection
            // mode. An empty AllList does neither and keeps the mode.
            case R.id.ll_right://批量删除-完成
                flag = false;
                if (AllList != null && AllList.size() > 0) {
                    for (int i = 0; i < AllList.size(); i++) {
                        if (AllList.get(i).getIsChecked() == 1) {
                            flag = true;
                        }
                    }
                    // With nothing checked, the check icons are hidden again and tag returns to 0
                    // without any request.
                    if (flag) {
                        http_del();
                    } else {//不进行批量删除
                        llDel.setVisibility(View.VISIBLE);
                        llRight.setVisibility(View.INVISIBLE);
                        for (int i = 0; i < AllList.size(); i++) {
                            AllList.get(i).setIsShowCheeck(0);
                        }
                        notifyAdapter();
                        tag = 0;
                    }
                }
                break;
        }
    }

    /**
     * Safe to call before the first page arrives, because the adapter may not exist yet.
     */
    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init.
        unregisterReceiver(mReceiver);
    }
}
