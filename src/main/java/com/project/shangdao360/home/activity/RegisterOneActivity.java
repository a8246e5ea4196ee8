/*
 * First registration step: collects a phone number and the text of a server-issued image captcha,
 * then asks the server to send an SMS code to that phone. The captcha image is fetched on every
 * resume and again when the image is tapped. submit() validates both fields, saves the phone under
 * the preference key "phonenumber" for the next step, shows a blocking popup over a dimmed window
 * and posts the request. A successful reply opens RegisterTwoActivity, and this screen stays open
 * underneath until the "com.register.success" broadcast from that step closes it.
 */
package com.project.shangdao360.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class RegisterOneActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout iv_back;
    private Button btn_next;
    private ImageView iv_delete;
    private TextView tv_agreement;
    private EditText et_phonenumber;
    private String phonenumber;
    private RelativeLayout rl_delete;
    private EditText et_yanzhengma;
    private String yanzhengma;
    private ImageView iv_yanzheng_code;
    private CustomPopWindow mPopWindow_commit;
    /**
     * True while the phone field holds non-blank text; together with codeIsNull it decides which
     * background the next button shows.
     */
    private boolean phoneIsNull = false;
    /**
     * True while the captcha field holds non-blank text, mirroring phoneIsNull for the other
     * field.
     */
    private boolean codeIsNull = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the agreement page or
        // the second step, so the captcha image is reloaded each time and not only on first start.
        http_getYanZhengCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call that initView makes during onCreate, so the
        // receiver stays registered from onCreate until onDestroy.
        unregisterReceiver(mReceiver);
    }

    /**
     * Loads the captcha image with a GET and shows it in iv_yanzheng_code; a null bitmap leaves
     * the previous image in place.
     */
    private void http_getYanZhengCode() {

        OkHttpUtils.get()
                .url("https://oa.registry-service.example/api/user/getimgcode.html")
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,RegisterOneActivity.this);
                        // This request also runs on the first resume, before any popup has been
                        // built, hence the null check before dismissing; the window alpha is reset
                        // either way.
                        if (mPopWindow_commit!=null) {
                            mPopWindow_commit.dissmiss();
                        }
                        backgroundAlpha(1.0f);
                    }

                    @Override
                    public void onResponse(Call call, Bitmap bitmap) {

                        if (bitmap!=null) {
                            iv_yanzheng_code.setImageBitmap(bitmap);
                        }
                    }
                });

    }


    /**
     * Posts the trimmed phone and captcha text, so it must run only after submit() has filled
     * phonenumber and yanzhengma.
     */
    private void http_getMessageCode() {
        OkHttpUtils.post()
                .url("https://oa.registry-service.example/api/user/getsmscode")
                .addParams("mobile",phonenumber)
                .addParams("img_code",yanzhengma)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e,RegisterOneActivity.this);
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtil.e(s);

                        SmsCodeBean smsCodeBean=new Gson().fromJson(s,SmsCodeBean.class);

                        // Only status 1 moves on: status 1 becomes "1" and matches, while 0 or any
                        // other value stays on this screen.
                        int status = smsCodeBean.getStatus();
                        String msg = smsCodeBean.getMsg();
                        if ("1".equals(String.valueOf(status))){
                            startActivity(new Intent(RegisterOneActivity.this,RegisterTwoActivity.class));
                        }
                        // The server's msg is toasted on success and on failure alike, so the user
                        // always sees the server's reason.
                        ToastUtils.showToast(RegisterOneActivity.this,msg);
                        // The popup and the dim are cleared in every outcome; the popup's own
                        // dismiss listener also restores alpha, so the next call repeats it.
                        mPopWindow_commit.dissmiss();
                        backgroundAlpha(1.0f);
                    }
                });


    }


    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        btn_next = (Button) findViewById(R.id.btn_next);
        iv_back.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
        et_phonenumber.setOnClickListener(this);
        rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        rl_delete.setOnClickListener(this);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        et_yanzhengma.setOnClickListener(this);
        iv_yanzheng_code = (ImageView) findViewById(R.id.iv_yanzheng_code);
        iv_yanzheng_code.setOnClickListener(this);

        EditTextHintTextSize.setHintTextSize(et_phonenumber,"请输入手机号",16);
        EditTextHintTextSize.setHintTextSize(et_yanzhengma,"请输入图形验证码",16);

        //添加广播
        IntentFilter filter=new IntentFilter();
        // Action that RegisterTwoActivity sends after a successful registration; receiving it
        // closes this first step too.
        filter.addAction("com.register.success");
        registerReceiver(mReceiver,filter);


        et_phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // trim() makes whitespace-only input count as empty, so "  " hides the delete icon
                // and clears phoneIsNull.
                if (!TextUtils.isEmpty(et_phonenumber.getText().toString().trim())){
                    iv_delete.setVisibility(View.VISIBLE);
                    phoneIsNull =true;
                    // The clickable look is applied only when the other field is already filled,
                    // and clearing either field restores selector_button. The background is only
                    // visual: the button reacts to clicks in any state, and submit() repeats the
                    // checks.
                    if (codeIsNull) {
                        btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                }else{
                    iv_delete.setVisibility(View.INVISIBLE);
                    btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    phoneIsNull =false;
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

                if (!TextUtils.isEmpty(et_yanzhengma.getText().toString().trim())){
                    codeIsNull =true;
                    if (phoneIsNull) {
                        btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                }else{
                    btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    codeIsNull =false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Created as a field initializer, so it already exists when initView registers it during
     * onCreate.
     */
    BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.register.success".equals(intent.getAction())){
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(RegisterOneActivity.this, ServiceAgreementActivity.class));
                break;
            // Both the icon and its surrounding layout clear the phone field; setText("") also
            // fires the watcher, which hides the icon and resets phoneIsNull.
            case R.id.iv_delete:
            case R.id.rl_delete:
                et_phonenumber.setText("");
                break;
            case R.id.btn_next:
                submit();
                break;
            case R.id.iv_yanzheng_code:
                // Tapping the captcha image requests a new image.
                http_getYanZhengCode();
                break;
        }
    }

    private void submit() {
        // The phone is saved before validation, so even an empty value overwrites the stored one;
        // RegisterTwoActivity posts this stored value as the mobile number.
        phonenumber = et_phonenumber.getText().toString().trim();
        //把电话号码存起来
        SPUtils.putString(this,"phonenumber",phonenumber);

        if (TextUtils.isEmpty(phonenumber)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }

        // Both fields are checked only for emptiness; the phone format is not checked here.
        yanzhengma = et_yanzhengma.getText().toString().trim();

        if (TextUtils.isEmpty(yanzhengma)){
            ToastUtils.showToast(this, "请输入正确的验证码");
            return;
        }
        // The popup is shown and the window dimmed before the request starts, and both callback
        // paths of http_getMessageCode dismiss the popup and restore alpha 1.0.
        showPopopwindow_commit();
        backgroundAlpha(0.5f);

        //请求发送短信验证码借口
        http_getMessageCode();

    }

    private void showPopopwindow_commit() {
        // A new popup is built on each submit; outside taps can't close it while the request runs,
        // and its dismiss listener brings the window back to full opacity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_nowloading, null);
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
    public void backgroundAlpha(float bgAlpha)
    {
        // Alpha applies to the whole activity window, so 0.5 dims everything behind the popup and
        // 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
