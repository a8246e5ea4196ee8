/*
 * Handles the first step of password recovery. The screen shows an image captcha fetched from the
 * server, collects a phone number and the captcha text, and asks the server to send an SMS code to
 * that phone. On status 1 it opens ForgetPwdTwoActivity and tells it whether the password-change
 * path was used; the phone number is kept in SPUtils under "phoneNumber" for that screen to read.
 * Two text watchers keep the next button's look in step with whether both fields hold text, while
 * submit() does the real checks. A broadcast receiver registered in initView and removed in
 * onDestroy finishes this screen once step two reports success, so both screens close together.
 */
package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.bean.SmsCodeBean;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout iv_back;
    private Button btn_next;
    private EditText et_phoneNumber;
    private ImageView iv_delete;
    private RelativeLayout rl_delete;
    private ImageView iv_code;
    /**
     * Captcha text read by submit() and sent by http_getCode() as img_code; it holds the value
     * taken at the last submit, not the live field.
     */
    private String yanzhengma;
    /**
     * True while the phone field holds non-blank text; together with codeIsNull it decides when
     * the next button gets the clickable background.
     */
    private boolean phoneIsNull = false;
    /**
     * True while the captcha field holds non-blank text.
     */
    private boolean codeIsNull = false;
    private CustomPopWindow mPopWindow_commit;
    private String phoneNumber;
    private EditText et_yanzhengma;
    private TextView tv_title;
    /**
     * Set in onCreate when the screen was opened for a password change, and forwarded unchanged to
     * ForgetPwdTwoActivity as isFromUpdatePwd.
     */
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initView();

        // The extra defaults to false; when true it only changes the title and is remembered in
        // flag for the next step.
        boolean isFromUpdatePwd = getIntent().getBooleanExtra("isFromUpdatePwd", false);
        if (isFromUpdatePwd) {
            tv_title.setText("修改密码");
            flag = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads a new captcha image on every resume, so returning from step two or from another
        // app always shows a freshly fetched image.
        http_getYanZhengCode();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initView, which runs from onCreate, so the receiver stays
        // registered for the activity's whole life.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        btn_next = findViewById(R.id.btn_next);
        tv_title = findViewById(R.id.tv_title);

        iv_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        et_phoneNumber = findViewById(R.id.et_phoneNumber);
        et_phoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phoneNumber.setOnClickListener(this);
        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);

        et_yanzhengma = findViewById(R.id.et_yanzhengma);
        et_yanzhengma.setOnClickListener(this);
        rl_delete = findViewById(R.id.rl_delete);
        rl_delete.setOnClickListener(this);
        iv_code = findViewById(R.id.iv_code);
        iv_code.setOnClickListener(this);

        //设置手机号输入框中HintText字体大小
        EditTextHintTextSize.setHintTextSize(et_phoneNumber,"请输入手机号",16);
        //设置验证码输入框中HintText字体大小
        EditTextHintTextSize.setHintTextSize(et_yanzhengma,"请输入图形验证码",16);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the action that ForgetPwdTwoActivity broadcasts after a successful reset.
        intentFilter.addAction("com.commit.success");
        registerReceiver(mReceiver,intentFilter);

        //输入框输入监听
        et_phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of spaces counts as blank because of trim. Blank input hides the
                // delete icon and resets the button; non-blank input shows the icon and makes the
                // button look clickable only if the captcha field is also filled. For example,
                // typing a phone number while the captcha is empty leaves the default selector
                // background.
                if (!TextUtils.isEmpty(et_phoneNumber.getText().toString().trim())) {
                    iv_delete.setVisibility(View.VISIBLE);
                    phoneIsNull = true;
                    if (codeIsNull) {
                        btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                }else {
                    iv_delete.setVisibility(View.INVISIBLE);
                    btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    phoneIsNull = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher: the button changes only when the phone field is
                // already filled, and clearing the captcha always reverts it.
                if (!TextUtils.isEmpty(et_yanzhengma.getText().toString().trim())) {
                    codeIsNull = true;
                    if (phoneIsNull) {
                        btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                }else {
                    btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    codeIsNull = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps on the two EditTexts also arrive here but match no case, so they do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_code:
                http_getYanZhengCode();
                break;
            case R.id.iv_delete:
            case R.id.rl_delete:
                // Both the icon and its surrounding layout clear the phone field; the watcher then
                // hides the icon and resets the button.
                et_phoneNumber.setText("");
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    //提交验证码的方法
    private void submit() {
        phoneNumber = et_phoneNumber.getText().toString().trim();
        // Saved before validation so ForgetPwdTwoActivity can read the same number through
        // SPUtils; an empty input is stored too and then rejected below.
        SPUtils.putString(this,"phoneNumber",phoneNumber);
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(this,"请输入正确的手机号");
            return;
        }
        yanzhengma = et_yanzhengma.getText().toString().trim();
        if (TextUtils.isEmpty(yanzhengma)) {
            ToastUtils.showToast(this,"请输入验证码");
            return;
        }
        // The loading popup is shown and the window dimmed before the request; both the error and
        // the response callbacks dismiss it and restore alpha 1.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);

        http_getCode();
    }

    //发送验证码
    private void http_getCode() {
        // Posts the phone and captcha text; the captcha image is not reloaded here, so getting a
        // new one after a failed attempt takes a tap on iv_code.
        OkHttpUtils.post()
                .url("https://service.example/api/user/getsmscode")
                .addParams("mobile",phoneNumber)
                .addParams("img_code",yanzhengma)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, ForgetPwdActivity.this);
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1);

                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson = new Gson();
                        SmsCodeBean smsCodeBean = gson.fromJson(response, SmsCodeBean.class);
                        int status = smsCodeBean.getStatus();
                        String msg = smsCodeBean.getMsg();
                        // Status 1 opens step two; any other status only shows the server's
                        // message and leaves the user here to retry.
                        if (status == 1) {
                            Intent intent = new Intent(ForgetPwdActivity.this, ForgetPwdTwoActivity.class);
                            intent.putExtra("isFromUpdatePwd",flag);
                            startActivity(intent);
                            ToastUtils.showToast(ForgetPwdActivity.this,msg);
                        }else {
                            ToastUtils.showToast(ForgetPwdActivity.this,msg);
                        }

                        // Runs for both outcomes, so the popup never stays on screen after a
                        // reply.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1);
                    }
                });

    }

    //初始化验证码
    private void http_getYanZhengCode() {
        // Fetches the captcha as a Bitmap; called from onResume and from taps on iv_code.
        OkHttpUtils.get()
                .url("https://service.example/api/user/getimgcode.html")
                .build()
                .execute(new BitmapCallback() {

                    @Override
                    public void onResponse(Call call, Bitmap bitmap) {
                        // A null bitmap leaves the previous image in place, and because errors are
                        // ignored the old image also stays after a failed load.
                        if (bitmap != null) {
                            iv_code.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    //获取验证码过程中，显示的PopupWindow.
    private void showPopopwindow_commit() {
        // 设置布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.layout_nowloading, null);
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

         // Centred over the window with no offset; outside taps do not close it because outside
         // dismissal was disabled above.
         mPopWindow_commit.showAtLocation(view, Gravity.CENTER, 0, 0);

    }


    //广播的内部类
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果是我们定义的那个广播
            if("com.commit.success".equals(intent.getAction())){
                finish();
            }
        }
    };

    /**
     * 设置透明度
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window: 0.5 dims it behind the popup, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }



}
