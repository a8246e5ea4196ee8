/*
 * A feedback form where the user enters feedback text, an image captcha code, a name and a phone
 * number. onCreate binds etName and etPhone through ButterKnife before initView, because initView
 * sets hints on those two fields. The captcha image is loaded at start and again each time it is
 * tapped. On commit, submit copies the trimmed inputs into fields and checks them, then shows a
 * blocking popup, dims the window and calls http_commit, which reads those fields. The response
 * closes the popup and restores full alpha, and the activity finishes only on status 1.
 */
package com.project.shangdao360.wode.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.project.shangdao360.wode.bean.FeedBackCommitSuccessBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout iv_back;//返回
    private EditText et_feedBackContent;//反馈内容
    /**
     * Snapshot of the feedback text taken by submit and sent by http_commit; yanzhengma, user_name
     * and user_mobile below are filled and read the same way.
     */
    private String feedBackContent;//反馈内容
    private Button btn_commit;//提交
    private CustomPopWindow mPopWindow_commit;//现在提交
    private TextView tv_number;//剩餘字書
    /**
     * Character count of the feedback text, recomputed on every edit and used only for the counter
     * label.
     */
    private int length = 0;
    private String yanzhengma;
    private String user_name;
    private String user_mobile;
    private EditText et_yanzhengma;
    private TextView tv_yanzhengma;
    private ImageView iv_yanzheng_code;
    /**
     * Package-private so the generated FeedBackActivity$$ViewBinder in the same package can assign
     * it during ButterKnife.bind.
     */
    EditText etName;
    EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Must run before initView: etName and etPhone are null until this binding, and initView
        // passes them to setHintTextSize.
        ButterKnife.bind(this);
        initView();
        // Loads the first captcha image as soon as the form opens, so the user has a code to type
        // before submitting.
        http_getYanZhengCode();
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        et_feedBackContent = (EditText) findViewById(R.id.et_feedBackContent);
        tv_yanzhengma = (TextView) findViewById(R.id.tv_yanzhengma);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        iv_yanzheng_code = (ImageView) findViewById(R.id.iv_yanzheng_code);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        tv_number = (TextView) findViewById(R.id.tv_number);

        iv_back.setOnClickListener(this);
        iv_yanzheng_code.setOnClickListener(this);
        btn_commit.setOnClickListener(this);

        EditTextHintTextSize.setHintTextSize(et_feedBackContent, "请输入您要反馈的内容", 14);
        EditTextHintTextSize.setHintTextSize(et_yanzhengma, "请输入验证码", 16);
        EditTextHintTextSize.setHintTextSize(etName, "请输入反馈人姓名", 16);
        EditTextHintTextSize.setHintTextSize(etPhone, "请输入反馈人电话", 16);

        // 显示已输入的字数
        et_feedBackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not the change; for example 12 characters typed
                // shows "12/240", where 240 is a fixed number in the label.
                length = et_feedBackContent.getText().toString().length();
                tv_number.setText(length + "/" + "240");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sent once when the form is set up; onDestroy sends the matching open action, so the two
        // broadcasts bracket the activity's lifetime.
        sendBroadcast(new Intent("COM.CLOSE_SUSPEND"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendBroadcast(new Intent("COM.OPEN_SUSPEND"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yanzheng_code:
                http_getYanZhengCode();//获取验证码
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_commit:
                CommonUtil.hintKbTwo(this);
                submit();
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void http_commit() {
//        feedback_contents    用户反馈
//        img_code    图片验证码
//        user_name    用户名称
//        user_mobile    用户电话
        OkHttpUtils.post()
                .url("https://api.example/api/mine/myfeedback")
                .addParams("img_code", yanzhengma)
                .addParams("feedback_contents", feedBackContent)
                .addParams("user_name", user_name)
                .addParams("user_mobile", user_mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On network failure only the popup and dimming are undone, and the form
                        // stays filled so the user can tap commit again.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                        LogErrorUtil.error(e,FeedBackActivity.this);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // The reply is parsed as FeedBackCommitSuccessBean; status 1 means
                        // success, and any other status shows the server's msg while keeping the
                        // form open.
                        FeedBackCommitSuccessBean feedBackCommitSuccessBean = new Gson().fromJson(response, FeedBackCommitSuccessBean.class);
                        int status = feedBackCommitSuccessBean.getStatus();
                        String msg = feedBackCommitSuccessBean.getMsg();
                        if (status == 1) {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            ToastUtils.showToast(FeedBackActivity.this, "提交成功");
                            finish();
                        } else {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1.0f);
                            ToastUtils.showToast(FeedBackActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void http_getYanZhengCode() {
        // Fetches a fresh captcha bitmap, both at start and from the image's click handler.
        String url = "https://api.example/api/user/getimgcode.html";
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onResponse(Call call, Bitmap response) {
                        // A null bitmap leaves the previous captcha image in place.
                        if (response != null) {
                            iv_yanzheng_code.setImageBitmap(response);
                        }
                    }

                    // Load errors are ignored, so the old image (or none) stays shown and the user
                    // can tap to retry.
                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    private void submit() {
        // Trimmed values are checked, so input made only of spaces counts as empty.
        feedBackContent = et_feedBackContent.getText().toString().trim();
        yanzhengma = et_yanzhengma.getText().toString().trim();
        user_name = etName.getText().toString().trim();
        user_mobile = etPhone.getText().toString().trim();
        // Fields are checked in a fixed order and only the first empty one is reported; the
        // request is sent only when all four are non-empty.
        if (TextUtils.isEmpty(feedBackContent)) {
            Toast.makeText(this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(yanzhengma)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(user_name)) {
            Toast.makeText(this, "请输入反馈人姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(user_mobile)) {
            Toast.makeText(this, "请输入反馈人电话", Toast.LENGTH_SHORT).show();
        } else {
            // The popup is shown before dimming and before the request, so its dismissal by either
            // callback can undo both.
            showPopopwindow_commit();
            backgroundAlpha(0.5f);
            http_commit();
        }
    }

    private void showPopopwindow_commit() {
        //找到布局的view
        View contentview = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // Outside taps cannot dismiss this popup, so it stays until a response or error closes it;
        // its dismiss listener also restores full window alpha.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentview)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentview, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window: submit uses 0.5 to dim the window while the
     * popup is open, and each closing path sets 1.0 again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
