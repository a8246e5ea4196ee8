/*
 * Edits one account record identified by wp_id. onCreate binds the views and reads wp_id and ip
 * from the launch extras; ip only fills etIp. http_initData then loads the current values, and
 * setData copies them into the fields. Pressing confirm calls http_sure, which posts the edited
 * name, appid, secret and number. A commit dialog stays open until the reply arrives, and the
 * screen closes on status 1. The token, url and ip fields are shown but never sent.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.OfficialInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UpdateInformationActivity extends BaseActivity {
    EditText name;
    EditText appid;
    EditText secret;
    EditText wxName;
    EditText tokenName;
    EditText urlName;
    Button btnSure;
    EditText etIp;
    private int wp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_information);
        ButterKnife.bind(this);
        initPageView();

        // The extras must exist and hold wp_id as an Integer; otherwise unboxing or the cast
        // throws.
        wp_id = (int) getIntent().getExtras().get("wp_id");
        // A missing ip leaves the field empty, because setText treats null as an empty string.
        String ip = (String) getIntent().getExtras().get("ip");
        etIp.setText(ip);
        http_initData();
    }

    @Override
    public void reLoadingData() {
        http_initData();
    }

    private void http_initData() {
        // The loading view is shown first, so retries through reLoadingData also show it.
        setLoadLoadingView();
        int teamId = SPUtils.getInt(this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.company.example/api/wechat_public/getpublic_info")
                .addParams("team_id", teamId + "")
                .addParams("wp_id", wp_id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        // the response carries the account secret, so it is not logged
                        OfficialInfoBean bean = new Gson().fromJson(response, OfficialInfoBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        if(status==1){
                            OfficialInfoBean.DataBean data = bean.getData();
                            // When status is 1 but data is null, no view change is made.
                            if(data!=null){
                                setNormalView();
                                setData(data);
                            }
                        }else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity,msg);
                        }
                    }
                });
    }

    /**
     * wx_name fills the name field and wx_number fills wxName; http_sure reverses this same
     * mapping.
     */
    private void setData(OfficialInfoBean.DataBean data) {
        name.setText(data.getWx_name()); //微信名称
        appid.setText(data.getAppid()); //appid
        secret.setText(data.getSecret()); //secret
        wxName.setText(data.getWx_number()); //微信号
        // Token and url are display-only and are not part of the update request.
        tokenName.setText(data.getToken());
        urlName.setText(data.getUrl());
    }

    private void http_sure() {
        // The dialog is opened before the request and closed in both callbacks.
        CommitDialgUtil.showCommitDialog(this);
        int teamId = SPUtils.getInt(this, "team_id", 0);
        // These locals shadow the view fields, which is why the fields are read through this.
        String name = this.name.getText().toString();
        String appid = this.appid.getText().toString();
        String secret = this.secret.getText().toString();
        String wxName = this.wxName.getText().toString();
        OkHttpUtils.post().url("https://oa.company.example/api/wechat_public/updatepublic")
                .addParams("team_id", teamId + "")
                .addParams("wp_id", wp_id + "")
                .addParams("wx_name", name) //微信名称
                .addParams("appid", appid) //appid
                .addParams("secret", secret) //secret
                .addParams("wx_number", wxName) //微信号
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // A failed submit also switches the page to the error view.
                        setLoadErrorView();
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean bean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = bean.getStatus();
                        String msg = bean.getMsg();
                        // The server message is shown for every status, but only status 1 closes
                        // the screen.
                        ToastUtils.showToast(mActivity, msg);
                        CommitDialgUtil.closeCommitDialog();
                        if (status == 1) {
                            finish();
                        }
                    }
                });
    }


    /**
     * Receives clicks from the view binder for the back view and the confirm button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_sure:
                http_sure();
                break;
        }
    }

}
