/*
 * Detail screen for one join request: it shows the applicant data passed in the starting intent
 * and lets the user agree or refuse. init fills the views from the dataBean extra, keeps ea_id for
 * later actions and registers a receiver that closes the screen. Agree hands ea_id to
 * SalaryStandardActivity, while refuse posts the result through http_refuse, which on success
 * broadcasts a refresh and finishes. onDestroy releases the receiver that init registered.
 */
package com.project.shangdao360.working.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.JoinApproveBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class JoinApproveDetailActivity extends BaseActivity {

    LinearLayout ivBack;
    CircleImageView ivIocn;
    TextView tvDate;
    TextView askforUserName;
    TextView mobile;
    TextView userPosition;
    TextView ssrName;
    TextView tvStatus;
    TextView inviteUserName;
    LinearLayout llBottom;
    TextView tvRefuse;
    RelativeLayout rlAgree;


    /**
     * Request id taken from the dataBean extra; it stays 0 if no bean was passed and is then sent
     * as 0 by both agree and refuse.
     */
    private int ea_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_approve_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // Defaults to false, so a caller that omits the flag gets llBottom shown.
        boolean isJoinDoneApproveFragment = getIntent().getBooleanExtra("JoinDoneApproveFragment", false);


        JoinApproveBean.DataBean dataBean = (JoinApproveBean.DataBean) getIntent().
                getSerializableExtra("dataBean");

        if (isJoinDoneApproveFragment) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }

        // With no bean, every detail view keeps its layout text and ea_id stays 0.
        if (dataBean != null) {
            String user_photo = dataBean.getUser_photo();
            int create_time = dataBean.getCreate_time();
            int ea_status = dataBean.getEa_status();
            ea_id = dataBean.getEa_id();

            inviteUserName.setText(dataBean.getInvite_user_name());
            askforUserName.setText(dataBean.getAskfor_user_name());
            mobile.setText(dataBean.getMobile());
            userPosition.setText(dataBean.getUser_position());
            ssrName.setText(dataBean.getSsr_name());
            // Only a non-empty photo name is loaded; the person image shows while loading and if
            // the load fails.
            if (!TextUtils.isEmpty(user_photo)) {
                Picasso.with(this).load("http://file.oa-office.example/php-oa/images/" + user_photo)
                        .placeholder(R.mipmap.person) // 占位符
                        .error(R.mipmap.person)  //出错的占位符
                        .into(ivIocn);
            }

            // A create_time of 0 is treated as absent and leaves tvDate unchanged.
            if (create_time != 0) {
                tvDate.setText(DateFormat.changeDateTwo(create_time));
            }
            // Status 0 shows the pending text, 1 the agreed text in tabTextColor and 2 the refused
            // text in red; any other value leaves tvStatus as the layout set it.
            if (ea_status != 0) {
                switch (ea_status) {
                    case 1:
                        tvStatus.setText("已同意");
                        tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
                        break;
                    case 2:
                        tvStatus.setText("已拒绝");
                        tvStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                }
            } else {
                tvStatus.setText("待审批");
                tvStatus.setTextColor(getResources().getColor(R.color.tabTextColor));
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.finish");
        // Any broadcast with this action closes this screen; onDestroy unregisters it.
        registerReceiver(mReceiver, intentFilter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_agree:

                // Agreeing sends no request here; it only opens SalaryStandardActivity with ea_id
                // as an extra.
                Intent intent = new Intent(JoinApproveDetailActivity.this,
                        SalaryStandardActivity.class);
                intent.putExtra("ea_id", ea_id);
                startActivity(intent);
                break;
            case R.id.tv_refuse:
                http_refuse();
                break;
        }
    }

    private void http_refuse() {
        // The dialog opened here is closed in both onError and onResponse.
        CommitDialgUtil.showCommitDialog(this);
        // Falls back to team 0 when no team_id has been stored.
        int teamId = SPUtils.getInt(this, "team_id", 0);
        // An ea_result of 2 is the same code init shows as refused; the probation and salary
        // fields are sent as empty strings.
        OkHttpUtils
                .post()
                .url("https://oa.oa-office.example/api/team_framework/invitesh")
                .addParams("team_id", teamId + "")
                .addParams("ea_id", ea_id + "")
                .addParams("ea_result", "2")
                .addParams("probation_endtime", "")//试用时长
                .addParams("probation_salary", "")//试用期薪资
                .addParams("correct_salary", "")//转正薪资
                .addParams("float_salary", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only logs and closes the dialog; the screen stays open.
                        LogErrorUtil.error(e,mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean commitBean = new Gson().fromJson(response,
                                CommitSuccessBean.class);
                        int status = commitBean.getStatus();
                        String msg = commitBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        // The server's msg is shown whatever the status, so a failure message
                        // reaches the user too.
                        ToastUtils.showToast(mActivity, msg);
                        // Only status 1 counts as success: receivers of com.refreshdata are
                        // notified and this screen closes; any other status keeps it open.
                        if (status == 1) {
                            Intent intent = new Intent("com.refreshdata");
                            sendBroadcast(intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init; removing it leaks the receiver past this activity.
        unregisterReceiver(mReceiver);
    }
}
