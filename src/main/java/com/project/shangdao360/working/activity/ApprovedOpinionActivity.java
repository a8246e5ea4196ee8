/*
 * Submits an approver's decision and written opinion for one approval entry. ea_id and ea_result
 * arrive as Intent extras, and ea_result 1 labels the button as agree while any other value labels
 * it as reject. Tapping the button shows a "submitting" popup that an outside touch cannot close,
 * dims the window to half opacity and posts team_id, ea_id, ea_result and the opinion text. On
 * status 1 it sends the "com.finish" and "com.Approved.finished" broadcasts and closes. On a
 * network error or any other status it restores the window and shows a message, and the screen
 * stays open for another try.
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

public class ApprovedOpinionActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout iv_back;
    private Button agree_Or_repulse;
    private RelativeLayout rl_camera;//拍照
    private NoScrollGridView gv_photo;
    private EditText et_opinionContent;
    private CustomPopWindow mPopWindow_commit;//正在提交的对话框

    /**
     * Decision code from the Intent; 1 means agree, and a missing extra gives 0, which shows the
     * reject label.
     */
    private int ea_result;
    /**
     * Id of the approval entry, sent unchanged; defaults to 0 if the extra is missing.
     */
    private int ea_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_opinion);
        initView();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);

        et_opinionContent = (EditText) findViewById(R.id.et_opinionContent);

        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);

        agree_Or_repulse = (Button) findViewById(R.id.agree_Or_repulse);

        //设置提示输入框字体大小
        EditTextHintTextSize.setHintTextSize(et_opinionContent,"请输入审批意见",15);


        iv_back.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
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
                // The popup is created before the request starts, so mPopWindow_commit is set by
                // the time either callback calls dissmiss().
                showPopopwindow_commit();
                backgroundAlpha(0.5f);
                http_agree_Or_repulse();
                break;
        }
    }

    private void http_agree_Or_repulse(){
        int team_id= SPUtils.getInt(ApprovedOpinionActivity.this,"team_id",0);
        // The opinion text is sent as typed, without trimming, and may be empty.
        String opinion = et_opinionContent.getText().toString();
        OkHttpUtils
            .post()
            .url("https://oa.example/api/afl_ea/earesult")
            .addParams("team_id",team_id+"")
            .addParams("ea_id", ea_id + "")
            .addParams("ea_result", ea_result + "")
            .addParams("ea_contents", opinion)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the popup is closed and full opacity restored, so the
                        // user can tap the button again.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                        ToastUtils.showToast(ApprovedOpinionActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        //解析数据
                        LogUtil.e(response);
                        //取消对话框
                        mPopWindow_commit.dissmiss();
                        // The dismiss listener also resets opacity; setting it here again leaves
                        // the same final value.
                        backgroundAlpha(1.0f);
                        Gson gson=new Gson();
                        AgreeSuccessBean agreeSuccessBean = gson.fromJson(response, AgreeSuccessBean.class);
                        int status = agreeSuccessBean.getStatus();
                        String message = agreeSuccessBean.getMsg();
                        if (status == 1) {
                            ToastUtils.showToast(ApprovedOpinionActivity.this, "提交成功");
                            // Two separate broadcasts let other screens react to a finished
                            // approval; they only arrive at receivers registered for these
                            // actions.
                            Intent intent = new Intent("com.finish");
                            sendBroadcast(intent);
                            Intent intent2 = new Intent("com.Approved.finished");
                            sendBroadcast(intent2);
                            finish();
                        } else {
                            ToastUtils.showToast(ApprovedOpinionActivity.this, message);
                        }
                    }
                });
    }

    //正在提交的对话框
    private void showPopopwindow_commit() {
        //加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // Disabling outside-touch dismissal keeps the popup up until one of the request callbacks
        // closes it.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity whenever the popup closes, whatever path closes
                        // it.
                        backgroundAlpha(1f);
                    }
                })
                .create();
        // 显示PopUpWindow
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing alpha on the attributes object has no visible effect until setAttributes
        // applies it; 0.5f dims the window and 1.0f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
