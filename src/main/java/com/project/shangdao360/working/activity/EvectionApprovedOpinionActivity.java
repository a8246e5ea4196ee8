/*
 * Collects an approval opinion and posts an agree or refuse decision for one business-trip
 * approval to the result endpoint. The opening screen passes ea_result and ea_id, and the button
 * label follows ea_result. A tap shows a progress popup, dims the window and sends the request.
 * Both outcomes dismiss the popup and restore full opacity; on success the screen also broadcasts
 * com.finish and com.Approved.finished and then closes itself.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.working.bean.AgreeSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EvectionApprovedOpinionActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;
    private EditText et_opinionContent;
    private RelativeLayout rl_camera;
    private NoScrollGridView gv_photo;
    private Button agree_Or_repulse;
    /**
     * 1 labels the button as agree. Any other value, including 0 from a missing extra, labels it
     * as refuse, and the value is sent unchanged.
     */
    private int ea_result;
    private CustomPopWindow mPopWindow_commit;
    /**
     * Approval id from the detail screen, sent as ea_id; 0 if the extra is missing.
     */
    private int ea_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evection_approved_opinion);
        initView();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        et_opinionContent = (EditText) findViewById(R.id.et_opinionContent);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        agree_Or_repulse = (Button) findViewById(R.id.agree_Or_repulse);
        EditTextHintTextSize.setHintTextSize(et_opinionContent, "请输入审批意见", 15);


        iv_back.setOnClickListener(this);
        agree_Or_repulse.setOnClickListener(this);
        ea_result = getIntent().getIntExtra("ea_result", 0);
        ea_id = getIntent().getIntExtra("ea_id", 0);
        if (ea_result == 1) {
            agree_Or_repulse.setText("同意申请");
        } else {
            agree_Or_repulse.setText("拒绝申请");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.agree_Or_repulse:
                // The popup is created before the request starts, so mPopWindow_commit is already
                // set when either callback dismisses it.
                showPopopwindow_commit();
                // Dims the window to half opacity while the request runs.
                backgroundAlpha(0.5f);
                http_agree_Or_repulse();
                break;
        }
    }

    private void http_agree_Or_repulse() {
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // The opinion is sent exactly as typed; an empty field sends an empty ea_contents.
        String ea_contents = et_opinionContent.getText().toString();
        OkHttpUtils
                .post()
                .url("https://oa.app-server.example/api/bt_ea/earesult")
                .addParams("team_id", team_id + "")
                .addParams("ea_id", ea_id + "")
                .addParams("ea_result", ea_result + "")
                .addParams("ea_contents", ea_contents)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure the screen stays open, so the user can tap the button again.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        ToastUtils.showToast(EvectionApprovedOpinionActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1f);
                        AgreeSuccessBean agreeSuccessBean = new Gson().fromJson(s, AgreeSuccessBean.class);
                        int status = agreeSuccessBean.getStatus();
                        // Only status 1 counts as success; any other status keeps the screen open
                        // and shows the failure toast.
                        if (status == 1) {
                            ToastUtils.showToast(EvectionApprovedOpinionActivity.this, "提交成功");
                            // com.finish makes the detail screen that opened this one close as
                            // well.
                            sendBroadcast(new Intent("com.finish"));
                            sendBroadcast(new Intent("com.Approved.finished"));
                            finish();
                        } else {
                            ToastUtils.showToast(EvectionApprovedOpinionActivity.this, "提交失败");
                        }

                    }
                });
    }
    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        //创建并显示popWindow
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity whenever the popup closes.
                        backgroundAlpha(1.0f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of this activity's whole window to the value passed in; the callers use
        // 0.5 to dim it and 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
