/*
 * Shows one goods grant record and, for a pending receipt, lets the user accept or refuse it.
 * onCreate binds the views and calls init, which fills them from a GrantRecordBean or
 * GoodsReceiveBean item passed in the Intent and decides whether the accept/refuse bar is shown.
 * Taps go to onClick. Accept and refuse both call http_commit, which posts the decision with the
 * gr_id saved by init and closes the screen only when the server reports success.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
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
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.GoodsReceiveBean;
import com.project.shangdao360.working.bean.GrantRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 物品发放详情页
 */
public class GoodsGrantDetailActivity extends BaseActivity {
    LinearLayout ivBack;
    TextView name;
    TextView number;
    TextView receivePerson;
    TextView date;
    TextView isRecyle;
    TextView remark;
    LinearLayout llBottom;
    TextView title;
    RelativeLayout rlAgree;
    TextView tvRefuse;
    TextView grantPerson;
    /**
     * Set only from the ReceiveBean extra; when that extra is missing it stays 0, and that is the
     * value http_commit sends.
     */
    private int gr_id;
    private GrantRecordBean.DataBean bean;
    private GoodsReceiveBean.DataBean receiveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_grant_detail);
        // Binding must come before init, since init writes to the bound TextViews.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        bean = (GrantRecordBean.DataBean) getIntent().getSerializableExtra("bean");
        // Both extras are read; if both are present the receive block runs second and its values
        // replace those of the grant record.
        receiveBean = (GoodsReceiveBean.DataBean) getIntent().getSerializableExtra("ReceiveBean");
        if(bean!=null){
            String gg_name = bean.getGg_name();
            String user_grant_num = bean.getUser_grant_num();
            String user_name = bean.getUser_name();
            int grant_time = bean.getGrant_time();
            int is_recycle = bean.getIs_recycle();
            String gg_remark = bean.getGg_remark();
            name.setText(gg_name);
            // Prefixing "" turns a null count into the text "null" instead of an empty field.
            number.setText(""+user_grant_num);
            receivePerson.setText(user_name);
            date.setText(DateFormat.changeDateFive(grant_time));
            remark.setText(gg_remark);
            // Only 0 and 1 pick a label; any other is_recycle value leaves whatever text the
            // layout gave the view.
            if(is_recycle==0){
                isRecyle.setText(getResources().getString(R.string.textContent636));
            }
            if(is_recycle==1){
                isRecyle.setText(getResources().getString(R.string.textContent635));
            }
        }
        if(receiveBean!=null){
            gr_id = receiveBean.getGr_id();
            int gr_status = receiveBean.getGr_status();
            String gg_name = receiveBean.getGg_name();
            String user_grant_num = receiveBean.getUser_grant_num();
            String user_name = receiveBean.getUser_name();
            int grant_time = receiveBean.getGrant_time();
            int is_recycle = receiveBean.getIs_recycle();
            String gg_remark = receiveBean.getGg_remark();
            name.setText(gg_name);
            number.setText(""+user_grant_num);
            receivePerson.setText(user_name);
            date.setText(DateFormat.changeDateFive(grant_time));
            remark.setText(gg_remark);
            if(is_recycle==0){
                isRecyle.setText(getResources().getString(R.string.textContent636));
            }
            if(is_recycle==1){
                isRecyle.setText(getResources().getString(R.string.textContent635));
            }
            // Coming from the done-receive list always hides the bar; otherwise it is hidden only
            // for gr_status 2, so for example status 1 keeps accept and refuse visible.
            if(getIntent().getBooleanExtra("isFromGoodsDoneReceiveFragment",false)){
                llBottom.setVisibility(View.GONE);
                title.setText(getResources().getString(R.string.textContent592));
                grantPerson.setText("发放人:");
            }else {
                // Title and grant-person label are set the same way in both branches; only the
                // bar's visibility differs.
                title.setText(getResources().getString(R.string.textContent592));
                grantPerson.setText("发放人:");
                if(gr_status==2){
                    llBottom.setVisibility(View.GONE);
                }else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Reached through the binder's debounced click listeners for the back, agree and refuse views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_agree://同意
                //commit,1-同意; 2-拒绝
                http_commit(1);
                break;
            case R.id.tv_refuse://拒绝
                //commit,1-同意; 2-拒绝
                http_commit(2);
                break;
        }
    }
    /**
     * 确认领取
     * commit,1-同意; 2-拒绝
     */
    private void http_commit(int type) {
        // The dialog opened here is closed in each callback branch: success, server failure or
        // transport error.
        CommitDialgUtil.showCommitDialog(this);
        // team_id comes from shared preferences and falls back to 0 when it was never stored.
        int team_id = SPUtils.getInt(this,"team_id",0);
        // Every parameter is sent as a string; for example refusing record 12 in team 3 posts
        // team_id=3, gr_id=12, type=2.
        OkHttpUtils.post()
                .url("https://oa.office-portal.example/api/goods_receive/result")
                .addParams("team_id",""+team_id)
                .addParams("gr_id",""+gr_id)
                .addParams("type",""+type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // This path closes the dialog and logs the error.
                CommitDialgUtil.closeCommitDialog();
                LogErrorUtil.error(e, GoodsGrantDetailActivity.this);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                Gson gson = new Gson();
                // The body is read as JSON with status and msg fields, and the server's msg is
                // shown in both outcomes.
                CommitSuccessBean bean1 = gson.fromJson(s,CommitSuccessBean.class);
                int status = bean1.getStatus();
                String msg = bean1.getMsg();
                // Only status 1 closes the screen; any other status leaves it open so the user can
                // try again.
                if(status==1){
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showToast(GoodsGrantDetailActivity.this, msg);
                    finish();
                }else {
                    CommitDialgUtil.closeCommitDialog();
                    ToastUtils.showToast(GoodsGrantDetailActivity.this, msg);
                }
            }
        });
    }
}
