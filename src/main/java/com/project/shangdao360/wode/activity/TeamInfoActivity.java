/*
 * Shows the current team's logo and team size text, and a button whose destination depends on the
 * is_apply_leave value the server returns. ButterKnife binds the four view fields and the click
 * handler through TeamInfoActivity$$ViewBinder. onResume shows the loading view and fetches the
 * team detail each time the screen comes back, so returning from either leave screen refreshes
 * is_apply_leave. The response callback fills the views and records is_apply_leave, which onClick
 * then reads.
 */
package com.project.shangdao360.wode.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.TeamDetailBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TeamInfoActivity extends BaseActivity {

    /**
     * These fields are package-private because TeamInfoActivity$$ViewBinder, in the same package,
     * assigns them directly.
     */
    LinearLayout ivBack;
    Button btnApplyDimisson;
    ImageView ivIcon;
    TextView tvNumber;
    /**
     * Starts at 0 until a response arrives, so the apply button does nothing before the first
     * load.
     */
    private int is_apply_leave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info);
        ButterKnife.bind(this);
        initPageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLoadLoadingView();
        http_initData();
    }

    @Override
    public void reLoadingData() {
        // A retry repeats the request without calling setLoadLoadingView first, unlike onResume.
        http_initData();
    }

    private void http_initData() {
        // With the default of 0, a missing team_id is sent as the text 0.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.teamwork.example/api/team/detail")
                .addParams("team_id", "" + team_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogErrorUtil.error(e, TeamInfoActivity.this);
                setLoadErrorView();
            }

            @Override
            public void onResponse(Call call, String response) {
                LogUtil.e(response);
                TeamDetailBean teamDetailBean = new Gson().fromJson(response, TeamDetailBean.class);
                int status = teamDetailBean.getStatus();
                String msg = teamDetailBean.getMsg();
                TeamDetailBean.DataBean data = teamDetailBean.getData();
                // This is set before the status check, so it updates even when the status is not
                // 1, as long as data is present.
                if (data != null) {
                    is_apply_leave = data.getIs_apply_leave();// 1表示在审核 2 表示可以申请
                }
                // setNormalView runs first and the failure branch then switches to the error view,
                // so a reply with any status other than 1 ends on the error screen, with the
                // server msg in a toast.
                setNormalView();// 显示正常界面
                if (status == 1) {
                    String logo = data.getTeam_logo();
                    String team_size = data.getTeam_size();
                    // The stored logo name is appended to the file server's image path. While the
                    // image loads, or if the download fails, the bundled logo image is shown.
                    Picasso.with(TeamInfoActivity.this).load("http://file.teamwork.example/php-oa/images/"+logo).placeholder(R.mipmap.logo).error(R.mipmap.logo).into(ivIcon);
                    tvNumber.setText(team_size);
                }else {
                    ToastUtils.showToast(TeamInfoActivity.this, msg);
                    setLoadErrorView();
                }
            }
        });
    }


    /**
     * Called by TeamInfoActivity$$ViewBinder for clicks on both the back button and the apply
     * button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply_dimisson:
                // A value of 1 opens the approval result screen and 2 opens the apply screen. A
                // value of 0, or any other value, makes the tap do nothing.
                if (is_apply_leave == 1) {
                    ActivitySkipUtil.skipAnotherActivity(this, ApprovedResultActivity.class);
                }
                if (is_apply_leave == 2) {
                    ActivitySkipUtil.skipAnotherActivity(this, ApplyDimissonActivity.class);
                }
                break;
        }
    }
}
