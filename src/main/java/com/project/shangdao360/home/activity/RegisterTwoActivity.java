/*
 * Second registration step: takes the SMS code, a password, the user's real name and an optional
 * team name, and posts them together with the phone number that the first step saved under the
 * preference key "phonenumber". Three text watchers each keep a flag for one required field and
 * switch the register button's background once all three hold text. submit() repeats the checks,
 * shows a blocking popup over a dimmed window and calls http_register(). On status 1 the activity
 * broadcasts "com.register.success", which the first step listens for, and then finishes, so
 * neither registration screen remains open.
 */
package com.project.shangdao360.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.bean.RegisterBean;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RegisterTwoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private EditText et_yanzhengma;
    private ImageView iv_delete;
    private EditText et_pwd;
    private ImageView iv_eye;
    /**
     * Holds the password display mode set by the last eye tap: true after masking and false after
     * revealing. It starts false, so the first tap masks.
     */
    private boolean flag = false;
    private EditText et_username;
    private Button btn_register;
    private ImageView iv_delete2;
    private RelativeLayout rl_delete;
    private RelativeLayout rl_eye;
    private RelativeLayout rl_delete2;
    private CustomPopWindow mPopWindow_commit;
    private String yanzhengma;
    private String pwd;
    private String username;
    /**
     * Each of these three flags is true while its field holds non-blank text, and all three must
     * be true for the clickable background.
     */
    private boolean codeIsNull = false;
    private boolean pwdIsNull = false;
    private boolean nameIsNull = false;
    /**
     * Optional field: it has no watcher and no check, and its raw text is sent as team_name.
     */
    private EditText et_teamName;
    private RelativeLayout rl_delete3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        initView();
    }


    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        btn_register = (Button) findViewById(R.id.btn_register);
        iv_back.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        et_yanzhengma.setOnClickListener(this);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_pwd.setOnClickListener(this);
        iv_eye = (ImageView) findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(this);
        et_username = (EditText) findViewById(R.id.et_username);
        et_username.setOnClickListener(this);
        iv_delete2 = (ImageView) findViewById(R.id.iv_delete2);
        iv_delete2.setOnClickListener(this);
        rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        rl_delete.setOnClickListener(this);
        rl_eye = (RelativeLayout) findViewById(R.id.rl_eye);
        rl_eye.setOnClickListener(this);
        rl_delete2 = (RelativeLayout) findViewById(R.id.rl_delete2);
        rl_delete2.setOnClickListener(this);
        et_teamName = (EditText) findViewById(R.id.et_teamName);
        rl_delete3 = (RelativeLayout) findViewById(R.id.rl_delete3);
        rl_delete3.setOnClickListener(this);


        EditTextHintTextSize.setHintTextSize(et_yanzhengma, "请输入手机验证码", 16);
        EditTextHintTextSize.setHintTextSize(et_pwd, "请输入6-20位密码", 16);
        EditTextHintTextSize.setHintTextSize(et_username, "请输入真实姓名", 16);


        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // trim() makes whitespace-only input count as empty, which hides the delete icon
                // and clears codeIsNull.
                if (!TextUtils.isEmpty(et_yanzhengma.getText().toString().trim())) {
                    iv_delete.setVisibility(View.VISIBLE);
                    codeIsNull = true;
                    // Only the field just edited is re-read, and the other two are taken from
                    // their flags, so the button turns clickable on whichever edit completes the
                    // set. The background is purely visual, and the button reacts to clicks in any
                    // state.
                    if (pwdIsNull && nameIsNull) {
                        btn_register.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }

                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                    btn_register.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    codeIsNull = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // No delete icon belongs to the password field; only the flag and the button
                // background follow it.
                if (!TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
                    pwdIsNull = true;
                    if (codeIsNull && nameIsNull) {
                        btn_register.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }

                } else {
                    // A field going empty resets the background at once, whatever the other flags
                    // hold.
                    btn_register.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    pwdIsNull = false;

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(et_username.getText().toString().trim())) {
                    iv_delete2.setVisibility(View.VISIBLE);
                    nameIsNull = true;
                    if (codeIsNull && pwdIsNull) {
                        btn_register.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                } else {
                    iv_delete2.setVisibility(View.INVISIBLE);
                    btn_register.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    nameIsNull = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
            case R.id.rl_delete:
                //验证码删除
                et_yanzhengma.setText("");
                break;
            case R.id.iv_delete2:
            case R.id.rl_delete2:
                //真实姓名删除
                et_username.setText("");
                break;
            case R.id.rl_delete3:
                //公司名称删除
                et_teamName.setText("");
                break;
            case R.id.iv_eye:
            case R.id.rl_eye:
                // Branches on the last mode. With flag true, HideReturnsTransformationMethod shows
                // the password as plain text and sets the eye icon; with flag false,
                // PasswordTransformationMethod masks it and sets show_eye. Trace: it starts false,
                // one tap masks (true), and a second tap reveals (false).
                if (flag) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = false;
                    iv_eye.setImageResource(R.mipmap.eye);
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = true;
                    iv_eye.setImageResource(R.mipmap.show_eye);
                }
                break;
            case R.id.btn_register:
                submit();
                break;
        }


    }

    private void submit() {
        yanzhengma = et_yanzhengma.getText().toString().trim();

        // Checks run in screen order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(yanzhengma)) {
            ToastUtils.showToast(this, "请输入正确的验证码");
            return;
        }
        pwd = et_pwd.getText().toString().trim();

        // Length is measured after trim(), so " abc12 " becomes "abc12" with 5 characters and is
        // rejected, while "abc123" passes; this check covers only the lower bound.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtils.showToast(this, "请输入6-20位密码");
            return;
        }
        username = et_username.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(this, "姓名不能为空");
            return;
        }

        // The popup and dim are set before the request, and both callback paths of http_register
        // dismiss the popup and restore alpha.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);
        http_register();
    }

    private void http_register() {

        // The server receives the MD5 digest of the trimmed password; this request never carries
        // the plain text.
        String str = MD5Utils.getMD5Str(pwd);

        //拿到注册获取验证码界面存储的手机号码
        String phonenumber = SPUtils.getString(this,"phonenumber","");
        OkHttpUtils.post()
                .url("https://oa.registry-service.example/api/user/register")
                .addParams("mobile", phonenumber)
                .addParams("sms_code", yanzhengma)
                .addParams("password", str)
                .addParams("user_name", username)
                .addParams("team_name",et_teamName.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only the exception message is logged; on a network failure the user gets
                        // no toast and sees only the popup closing.
                        LogUtil.e(e.getMessage());
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);

                        RegisterBean registerBean=new Gson().fromJson(s,RegisterBean.class);
                        int status = registerBean.getStatus();
                        String msg = registerBean.getMsg();
                        // Status 1 means success: the broadcast makes RegisterOneActivity finish,
                        // and then this activity finishes as well. Any other status keeps the form
                        // open so the user can correct it, and the server's msg is toasted in both
                        // cases.
                        if (status==1){
                            ToastUtils.showToast(RegisterTwoActivity.this,msg);
                            Intent intent=new Intent("com.register.success");
                            sendBroadcast(intent);
                            finish();
                        }else{
                            ToastUtils.showToast(RegisterTwoActivity.this,msg);
                        }

                        // Reached on both branches, after finish() in the success case, so the
                        // popup is always closed and the window alpha restored.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                    }
                });
    }

    private void showPopopwindow_commit() {
        // Uses layout_now_commit rather than the loading layout of the first step; outside taps
        // can't close the popup, and its dismiss listener restores full opacity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_now_commit, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applies to the whole activity window: 0.5 dims the form behind the popup, and 1.0 brings
        // it back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
