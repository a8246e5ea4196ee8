/*
 * Collects the approver's comment and submits an agree or refuse decision for one reimbursement
 * approval. ea_result and ea_id come from the intent, and the button text follows ea_result. A
 * click shows a blocking "committing" popup, dims the window and posts the decision. The callback
 * dismisses the popup and restores the window; on status 1 it broadcasts "com.finish" to close the
 * detail screen and "com.Approved.finished", then finishes itself.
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

/**
 * 报销申请审批意见
 *
 */
public class BaoXiaoApprovedOpinionActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private EditText et_opinionContent;
    private RelativeLayout rl_camera;//提交照片
    private NoScrollGridView gv_photo;

    /**
     * 1 labels the button as agree; any other value, including the default 0, labels it as refuse,
     * and the value is sent to the server unchanged.
     */
    private int ea_result;
    private Button agree_Or_repulse;
    private CustomPopWindow mPopWindow_commit;
    private int ea_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xiao_approved_opinion);
        initView();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        et_opinionContent = (EditText) findViewById(R.id.et_opinionContent);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        agree_Or_repulse = (Button) findViewById(R.id.agree_Or_repulse);

        EditTextHintTextSize.setHintTextSize(et_opinionContent,"请输入审批意见",15);

        iv_back.setOnClickListener(this);
        agree_Or_repulse.setOnClickListener(this);

        ea_result = getIntent().getIntExtra("ea_result",0);
        ea_id = getIntent().getIntExtra("ea_id",0);
        if (ea_result == 1){
            agree_Or_repulse.setText("同意申请");
        }else {
            agree_Or_repulse.setText("拒绝申请");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree_Or_repulse:
                // The popup must exist before the request starts, because both callbacks dismiss
                // mPopWindow_commit.
                showPopopwindow_commit();
                backgroundAlpha(0.5f);
                http_agree_Or_repulse();//提交
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * 提交通过或拒绝申请，通过ea_result区分
     */
    private void http_agree_Or_repulse() {

        int team_id = SPUtils.getInt(this,"team_id",0);
        // An empty comment is sent as an empty "ea_contents" value.
        String opinionContent = et_opinionContent.getText().toString();

        OkHttpUtils.post().url("https://oa.office.example/api/reim_ea/earesult")
                .addParams("team_id",team_id+"")
                .addParams("ea_id",ea_id+"")
                .addParams("ea_result",ea_result+"")//1同意，2拒绝
                .addParams("ea_contents",opinionContent)//理由
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.getMessage());
                // The popup's dismiss listener also resets the alpha, so the window is restored on
                // failure as well as success.
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
            }

            @Override
            public void onResponse(Call call, String s) {
                LogUtil.e(s);
                mPopWindow_commit.dissmiss();
                backgroundAlpha(1f);
                AgreeSuccessBean bean = new Gson().fromJson(s,AgreeSuccessBean.class);
                int status = bean.getStatus();
                // Only status 1 counts as success; any other status keeps this screen open so the
                // decision can be sent again.
                if (status == 1){
                    ToastUtils.showToast(BaoXiaoApprovedOpinionActivity.this,"提交成功");
                    // "com.finish" closes the detail screen, and "com.Approved.finished" tells any
                    // registered receiver that the approval is done.
                    sendBroadcast(new Intent("com.finish"));//关闭报销申请详情界面
                    sendBroadcast((new Intent("com.Approved.finished")));//通知审批已完成
                    finish();
                }else {
                    ToastUtils.showToast(BaoXiaoApprovedOpinionActivity.this,"提交失败");
                }
            }
        });

    }

    /**
     * 弹出框(提交中...)
     */
    private void showPopopwindow_commit() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // Outside touches do not dismiss this popup, so it stays up until a network callback
        // dismisses it.
        mPopWindow_commit  = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);//释放背景暗
                    }
                })
                .create();
        mPopWindow_commit .showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 明暗
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha: 0.5f while submitting and 1f to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

}
