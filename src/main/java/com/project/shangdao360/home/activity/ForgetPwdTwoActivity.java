/*
 * Handles the second step of password recovery. The user types the SMS code and a new password,
 * and the screen posts them together with the phone number that ForgetPwdActivity saved under
 * "phoneNumber" in SPUtils. The password is sent as the result of MD5Utils.getMD5Str, not as
 * typed. On status 1 it broadcasts "com.commit.success", which makes the first step finish, and
 * then finishes itself. Text watchers keep the confirm button's look in step with both fields, an
 * eye toggle switches the password field between masked and plain text, and submit() validates the
 * input before the request.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.bean.ForgetPwdBean;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ForgetPwdTwoActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout iv_back;
    private Button btn_confirm;
    private CustomPopWindow mPopWindow_commit;
    /**
     * SMS code read by submit() and sent by http_commit() as sms_code.
     */
    private String yanzhengma;
    /**
     * Trimmed new password taken at the last submit; only its MD5Utils form is sent to the server.
     */
    private String newPwd;
    private EditText et_yanzhengma;
    private EditText et_newPwd;
    private RelativeLayout rl_delete;
    private ImageView iv_delete;
    private ImageView iv_eye;
    private RelativeLayout rl_eye;
    /**
     * Drives the eye toggle: true means the next tap reveals the password, false means the next
     * tap masks it.
     */
    private boolean flag = false;
    private TextView tv_title;
    /**
     * True while the SMS code field holds non-blank text; paired with newPwdIsNull to decide the
     * button look.
     */
    private boolean codeIsNull = false;
    /**
     * True while the password field holds non-blank text.
     */
    private boolean newPwdIsNull = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_two);
        initView();

        // Only changes the title; unlike the first step, the extra is not stored.
        boolean isFromUpdatePwd = getIntent().getBooleanExtra("isFromUpdatePwd", false);
        if (isFromUpdatePwd) {
            tv_title.setText("修改密码");
        }
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_title = findViewById(R.id.tv_title);

        iv_back.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        et_yanzhengma = findViewById(R.id.et_yanzhengma);
        et_yanzhengma.setInputType(InputType.TYPE_CLASS_NUMBER);//设置输入只能为数字
        et_yanzhengma.setOnClickListener(this);
        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);

        et_newPwd = findViewById(R.id.et_newPwd);
        // Sets the default typeface, then starts the field masked with
        // PasswordTransformationMethod.
        et_newPwd.setTypeface(Typeface.DEFAULT);
        et_newPwd.setTransformationMethod(new PasswordTransformationMethod());
        et_newPwd.setOnClickListener(this);
        iv_eye = findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(this);


        rl_delete = findViewById(R.id.rl_delete);
        rl_delete.setOnClickListener(this);
        rl_eye = findViewById(R.id.rl_eye);
        rl_eye.setOnClickListener(this);

        //设置手机验证码输入框中HintText字体大小
        EditTextHintTextSize.setHintTextSize(et_yanzhengma,"请输入手机验证码",16);
        //设置新密码输入框中HintText字体大小
        EditTextHintTextSize.setHintTextSize(et_newPwd,"请输入6-20位密码",16);

        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Follows the same pattern as the first step. A non-blank code shows the delete
                // icon and makes the button look clickable only when a password is also typed. A
                // blank code hides the icon and resets the button.
                if (!TextUtils.isEmpty(et_yanzhengma.getText().toString().trim())) {
                    iv_delete.setVisibility(View.VISIBLE);
                    codeIsNull = true;
                    if (newPwdIsNull) {
                        btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                }else {
                    iv_delete.setVisibility(View.INVISIBLE);
                    btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    codeIsNull = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A password made only of spaces counts as empty because of trim, so the button
                // keeps its default look.
                if (!TextUtils.isEmpty(et_newPwd.getText().toString().trim())) {
                    newPwdIsNull = true;
                    if (codeIsNull) {
                        btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                }else {
                    btn_confirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    newPwdIsNull = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Taps on the two EditTexts also land here and match no case.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
            case R.id.rl_delete:
                et_yanzhengma.setText("");
                break;
            case R.id.iv_eye:
            case R.id.rl_eye:
                // The field starts masked with flag false, so the first tap applies the mask again
                // and sets flag to true. The second tap switches to
                // HideReturnsTransformationMethod and shows the text, and later taps keep
                // alternating.
                if (flag) {
                    et_newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = false;
                    iv_eye.setImageResource(R.mipmap.eye);
                }else {
                    et_newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = true;
                    iv_eye.setImageResource(R.mipmap.show_eye);
                }
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    //提交信息的方法
    private void submit() {
        yanzhengma = et_yanzhengma.getText().toString().trim();
        if (TextUtils.isEmpty(yanzhengma)) {
            ToastUtils.showToast(this,"请输入验证码");
            return;
        }
        newPwd = et_newPwd.getText().toString().trim();

        // A 5-character password is rejected with the hint text as the message; 6 or more
        // characters pass this check.
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            ToastUtils.showToast(this,"请输入6-20位密码");

            return;
        }
        // The popup is shown and the window dimmed before the request; the callbacks undo both.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        http_commit();
    }

    //判定信息是否正确的方法
    private void http_commit() {
        // Reads the number stored by the first step; if none was stored, an empty string is sent.
        String phoneNumber = SPUtils.getString(this, "phoneNumber", "");
        // MD5Utils.getMD5Str turns the password into the form the server receives.
        String newPwd_md5 = MD5Utils.getMD5Str(newPwd);
        OkHttpUtils.post()
                .url("https://service.example/api/user/forgetpsd")
                .addParams("mobile", phoneNumber)
                .addParams("sms_code", yanzhengma)
                .addParams("password", newPwd_md5)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.getMessage());
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1);
                    }

                    @Override
                    public void onResponse(Call call, final String response) {

                        LogUtil.e(response);

                        Gson gson = new Gson();

                        ForgetPwdBean forgetPwdBean = gson.fromJson(response, ForgetPwdBean.class);
                        int status = forgetPwdBean.getStatus();
                        String msg = forgetPwdBean.getMsg();
                        // Compares the status as a string, which for an int gives the same result
                        // as status == 1.
                        if ("1".equals(String.valueOf(status))) {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1);
                            ToastUtils.showToast(ForgetPwdTwoActivity.this, msg);
                            // Tells ForgetPwdActivity, which is still open with its receiver
                            // registered, to finish, so success returns the user past both steps.
                            Intent intent = new Intent("com.commit.success");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            // On any other status the user stays here with the server's message
                            // and can edit the fields and submit again.
                            ToastUtils.showToast(ForgetPwdTwoActivity.this, msg);
                        }

                        // Runs on both branches so the popup and the dimmed window never outlive
                        // the reply.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1);
                    }
                });
    }


    //提交过程中，显示的PopupWindow.
    private void showPopopwindow_commit() {
        // 设置布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        // 设置pop.
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false) //点击外部不消失
                .setOnDissmissListener(new PopupWindow.OnDismissListener() { // 设置pop消失监听
                    @Override
                    public void onDismiss() {


                        backgroundAlpha(1f);
                    }
                })
                .create();// 创建pop

         // Shown centred; outside taps cannot dismiss it, so it stays until a callback closes it.
         mPopWindow_commit.showAtLocation(view, Gravity.CENTER, 0, 0);

    }



    /**
     * 设置透明度
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of this activity's window: 0.5 while the popup is up, 1 afterwards.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
