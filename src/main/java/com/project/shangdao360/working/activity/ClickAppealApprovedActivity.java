/*
 * Lists the team's pending sign-apply requests in a pull-to-refresh list and posts a handling
 * decision for each. onCreate binds views, sets up the list and loads page 1. Pull-down reloads
 * page 1, pull-up fetches the next page, and http_initData merges each page into AllList, which
 * the adapter shares. The adapter calls back into showCommit to handle an item at once, or into
 * showDialog to collect a reason first. Both store the item's ids in fields and end in check,
 * whose success reloads page 1 from the server.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.PullToRefreshUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.adapter.ClockApprovedAdapter;
import com.project.shangdao360.working.bean.ClockApprovedBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 点击申诉审批
 */
public class ClickAppealApprovedActivity extends BaseActivity implements ClockApprovedAdapter.CallBack {

    @BindView(R.id.pull_refresh)
    PullToRefreshListView pullRefresh;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    /**
     * Starts at 1, and each pull-down sets it back to 1. Each pull-up adds one, and the next page is
     * appended to the list.
     */
    private int page=1;

    /**
     * Handed to the adapter by reference. Pages are cleared or appended in place and the adapter
     * is only notified, so this list object must stay the same instance.
     */
    private List<ClockApprovedBean.DataBean> AllList=new ArrayList<>();
    private ClockApprovedAdapter adapter;
    /**
     * id, type and ssm_id hold the item the adapter last asked to handle. check sends ssm_id from
     * this field and id and type from its arguments, which carry the same values here.
     */
    private int id;
    private int type;
    private int ssm_id;
    private Dialog dialog;
    private EditText et_cause;
    /**
     * Reason text sent with every handle request. It starts empty and is set only by the dialog's
     * confirm button.
     */
    private String so_no_reason="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_appeal_approved);
        // Binding must happen before init, which uses pullRefresh.
        ButterKnife.bind(this);
        initPageView();
        init();
        http_initData(page);
    }

    @Override
    public void reLoadingData() {
        http_initData(page);
    }

    private void init() {
        // The loading state stays until the first response swaps it for the normal, empty or error
        // view.
        setLoadLoadingView();
        PullToRefreshUtil.initIndicator(pullRefresh);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                http_initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                http_initData(page);
            }
        });
    }

    /**
     * page is a copy of the field taken at call time. The callbacks compare it with the field and
     * roll the counter back only if no newer request has changed it since. Example: a pull-up
     * moves the field from 2 to 3 and the request fails; the field is still 3, so it returns to 2
     * and the next pull-up asks for 3 again.
     */
    private void http_initData(final int page) {
        // Team id comes from shared preferences; 0 is sent when none is stored.
        int team_id = SPUtils.getInt(this,"team_id",0);
        OkHttpUtils.post()
                .url("https://oa.service.example/api/sign_apply/checkLists")
                .addParams("team_id", team_id+"")
                .addParams("page", page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,ClickAppealApprovedActivity.this);
                        setLoadErrorView();
                        if (page > 1 && ClickAppealApprovedActivity.this.page == page) {
                            ClickAppealApprovedActivity.this.page = page - 1;
                        }
                        // Runs on both outcomes; without it the pull indicator keeps spinning.
                        pullRefresh.onRefreshComplete();
                    }
                    @Override
                    public void onResponse(Call call,  String response) {
                        LogUtil.e(response);
                        ClockApprovedBean clockDetailsBean = new Gson().fromJson(response, ClockApprovedBean.class);
                        // The response status: 1 means the list came back. Any other value shows
                        // the message, and the error view when nothing is loaded yet.
                        int parent_id = clockDetailsBean.getStatus();
                        String msg = clockDetailsBean.getMsg();
                        if (parent_id==1){
                            List<ClockApprovedBean.DataBean> data = clockDetailsBean.getData();
                            // An empty first page switches to the empty view. An empty later page
                            // keeps the list and steps the page counter back.
                            if (data!=null&&data.size()>0){
                                setNormalView();
                                // Page 1 replaces the list contents; later pages are appended
                                // after them.
                                if (page == 1) {
                                    AllList.clear();
                                }
                                AllList.addAll(data);
                                // The first non-empty load creates the adapter and registers this
                                // activity as its callback. Later loads only notify it, since it
                                // already holds AllList.
                                if (adapter == null) {
                                    adapter = new ClockApprovedAdapter(AllList, ClickAppealApprovedActivity.this);
                                    adapter.setCallBack(ClickAppealApprovedActivity.this);
                                    pullRefresh.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }else if (page == 1) {
                                setLoadEmptyView();
                            }else {
                                ClickAppealApprovedActivity.this.page = page - 1;
                            }
                        }else {
                            // The error view is shown even when earlier pages are already listed.
                            setLoadErrorView();
                            ToastUtils.showToast(ClickAppealApprovedActivity.this, msg);
                        }
                        pullRefresh.onRefreshComplete();
                    }
                });
    }

    //点击事件
    @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showDialog(int id,int type,int ssm_id) {
        this.id=id;
        this.type = type;
        this.ssm_id = ssm_id;
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_refuse_apply, null);
        et_cause = (EditText) inflate.findViewById(R.id.et_cause);
        View button = inflate.findViewById(R.id.btn_sure);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(inflate);
        dialog.show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null){
                    String cause = et_cause.getText().toString();
                    so_no_reason=cause;
                    dialog.dismiss();
                    check(id,type);
                }
            }
        });
    }

    @Override
    public void showCommit(int id,int type,int ssm_id) {
        this.id=id;
        this.type = type;
        this.ssm_id = ssm_id;
        check(id,type);
    }

    /**
     * Shows a blocking progress dialog, then posts team id, ssm_id, so_id, type and reason. On a
     * network error it only closes the progress dialog. Status 1 closes it and reloads from page
     * 1; any other status closes it and shows the server message.
     */
    private void check(int id,int type) {
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this,"team_id",0);
        OkHttpUtils.post()
                .url("https://oa.service.example/api/sign_apply_new/handleApply")
                .addParams("team_id", team_id+"")
                .addParams("ssm_id", ssm_id+"")
                .addParams("so_id", id+"")
                .addParams("type", type+"")
                .addParams("so_no_reason", so_no_reason)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,ClickAppealApprovedActivity.this);
                        CommitDialgUtil.closeCommitDialog();
                    }
                    @Override
                    public void onResponse(Call call,  String response) {
                        LogUtil.e(response);

                        CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int parent_id = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        if (parent_id==1){
                            CommitDialgUtil.closeCommitDialog();
                            // The field is reset before reloading, so the next pull-up continues
                            // from page 2.
                            page = 1;
                            http_initData(page);
                        }else {
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showToast(ClickAppealApprovedActivity.this, msg);
                        }
                        ToastUtils.showToast(ClickAppealApprovedActivity.this, msg);
                    }
                });
    }
}
