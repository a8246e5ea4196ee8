/*
 * Shows a phone-and-password login form whose button background reflects whether both fields hold
 * text, and submits only after a consent checkbox is ticked and READ_PHONE_STATE is granted. The
 * submission path runs onClick, then submit, then checkPermissionAndLogin, then http_login, which
 * posts the phone number, an MD5 of the password and an MD5 of the device IMEI while a modal popup
 * dims the window. A success status stores the returned profile through SPUtils, opens
 * MainActivity with the incoming "json" extra, registers a JPush alias and tag, and finishes. A
 * broadcast receiver registered in initView and unregistered in onDestroy lets other components
 * close this screen.
 */
package com.project.shangdao360.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.bean.LoginSuccessBean;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.util.DisplayUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.CustomPopWindow;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

/**
 * Every clickable view set up in initView uses this activity as its listener, so all taps route
 * through the single onClick switch.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_newUserRegister;
    /**
     * Chooses the branch the next eye click takes: true makes the password visible and sets it to
     * false, while false masks the password and sets it to true.
     */
    private boolean flag = false;
    private RelativeLayout rl_eye, rl_delete;
    private Button btn_login;//登录按钮
    private TextView tv_forgetPwd;
    private EditText et_phone, et_pwd;
    private ImageView iv_eye, iv_delete;
    /**
     * Despite the names, these are true when the field is non-empty; each watcher reads the
     * other's flag so the button takes its clickable look only when both fields hold text.
     */
    private boolean phoneIsNull = false;
    private boolean pwdIsNull = false;
    /**
     * Filled by submit from the trimmed fields and read later by http_login, which may run after
     * an asynchronous permission grant, so they must be set before the request starts.
     */
    private String pwd;
    private String user_photo;
    private String mobile;
    private String phone;
    /**
     * Carried unchanged from the launching intent to MainActivity on success; it may be null if
     * the launcher sent no such extra.
     */
    private String json;
    private TextView tv_tcp, tv_yinsi;
    /**
     * Kept as a field so the dialog's button listeners can dismiss it; each show_yinsi call
     * replaces it with a new dialog.
     */
    private Dialog dialog;
    private CircleImageView user_icon;
    private CheckBox check_yinsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.initSystemBar(this, R.color.wode_bg);
        setContentView(R.layout.activity_login);
        // initView looks up every view by id, so it must run after setContentView has inflated the
        // layout.
        initView();
    }

    private void initView() {

        tv_tcp = (TextView) findViewById(R.id.tv_tcp);
        tv_tcp.setOnClickListener(this);
        tv_yinsi = (TextView) findViewById(R.id.tv_yinsi);
        tv_yinsi.setOnClickListener(this);
        check_yinsi = (CheckBox) findViewById(R.id.check_yinsi);
        check_yinsi.setOnClickListener(this);

        json = getIntent().getStringExtra("json");

        btn_login = (Button) findViewById(R.id.btn_login);
        tv_newUserRegister = (TextView) findViewById(R.id.tv_newUserRegister);
        tv_forgetPwd = (TextView) findViewById(R.id.tv_forgetPwd);

        btn_login.setOnClickListener(this);
        tv_newUserRegister.setOnClickListener(this);
        tv_forgetPwd.setOnClickListener(this);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);//设置数字键盘
        rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        rl_delete.setOnClickListener(this);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        //设置密码框字体
        Typeface ttf = Typeface.DEFAULT;
        et_pwd.setTypeface(ttf);
        // The password starts masked; the eye toggle later switches between this masking and
        // HideReturnsTransformationMethod.
        et_pwd.setTransformationMethod(new PasswordTransformationMethod());
        iv_eye = (ImageView) findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(this);
        rl_eye = (RelativeLayout) findViewById(R.id.rl_eye);
        rl_eye.setOnClickListener(this);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);

        user_icon = (CircleImageView) findViewById(R.id.user_icon);
        // The avatar file name is saved by a previous successful login and is empty on first run;
        // the logo set as the error drawable covers a failed load.
        String photo = SPUtils.getString(LoginActivity.this, "user_photo", "");//头像
        Picasso.with(LoginActivity.this)
                .load("http://file.example/php-oa/images/" + photo)
                .error(R.mipmap.logo)
                .into(user_icon);

        //EditText输入内容和提示文字大小不同 在代码中设置
        EditTextHintTextSize.setHintTextSize(et_phone, "请输入手机号", 16);
        EditTextHintTextSize.setHintTextSize(et_pwd, "请输入密码", 16);
        //动态广播
        IntentFilter filter = new IntentFilter();
        // Any component broadcasting this action makes the activity finish; the receiver stays
        // registered until onDestroy.
        filter.addAction("com.finshLoginActivity");
        registerReceiver(mReceiver, filter);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, so whitespace-only input counts as
                // empty, hiding the clear icon and reverting the button look.
                if (!TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    iv_delete.setVisibility(View.VISIBLE);
                    phoneIsNull = true;
                    //两文本框都不为空时
                    if (pwdIsNull) {
                        // Only the look changes: the button stays clickable either way, and submit
                        // validates both fields on its own.
                        btn_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                    btn_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    phoneIsNull = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirrors the phone watcher, but there is no clear icon to toggle for the password.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
                    pwdIsNull = true;
                    if (phoneIsNull) {//两文本框都不为空时
                        btn_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_clickable));
                    }
                } else {
                    btn_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button));
                    pwdIsNull = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_newUserRegister://用户注册
                Intent intent1 = new Intent(LoginActivity.this, RegisterOneActivity.class);
                startActivity(intent1);
                break;
            // Clearing the text fires the phone watcher, which hides the clear icon and resets
            // phoneIsNull to false.
            case R.id.iv_delete:
            case R.id.rl_delete:
                et_phone.setText("");
                break;
            // The icon and its wrapper both toggle visibility, so a tap anywhere on the enlarged
            // area works.
            case R.id.iv_eye:
            case R.id.rl_eye:
                //点击小眼睛
                if (flag) {
                    //设置EditText的密码为可见的
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = false;
                    iv_eye.setImageResource(R.mipmap.eye);
                } else {
                    //设置EditText的密码为不可见的
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = true;
                    iv_eye.setImageResource(R.mipmap.show_eye);
                }
                break;
            case R.id.tv_forgetPwd:
                Intent intent2 = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_tcp:
                Intent intent4 = new Intent(this, TCPActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_yinsi:
                show_yinsi();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order (consent, then phone, then password) and stop at the first failure with
     * a toast; only emptiness is checked here, not the phone format or the password length.
     */
    private void submit() {
        if (!check_yinsi.isChecked()) {
            ToastUtils.showToast(this, "请先阅读并同意隐私协议！");
            return;
        }

        phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        pwd = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入6-20位密码");
            return;
        }

        // Only reached with consent given and both fields non-empty; phone and pwd are already
        // stored in fields for http_login.
        checkPermissionAndLogin();

    }

    /**
     * The IMEI read in http_login depends on this permission, so login never starts without it.
     */
    String[] permission = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Both branches run the same three steps: show the popup, dim the window to 0.5, then send the
     * request. When permission must be asked for, these steps run in the listener once it is
     * granted, and a denial only shows a toast, leaving the form untouched. Request code 1006 ties
     * the result, forwarded by onRequestPermissionsResult, to this listener.
     */
    private void checkPermissionAndLogin() {
        if (!MPermissionUtils.checkPermissions(this, permission)) {
            MPermissionUtils.requestPermissionsResult(this, 1006, permission, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    showPopopwindow_commit();
                    backgroundAlpha(0.5f);
                    http_login();
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showToast(LoginActivity.this, "请到授权管理打开电话权限");
                }
            });
        } else {
            showPopopwindow_commit();
            backgroundAlpha(0.5f);
            http_login();
        }

    }

    /**
     * The request is asynchronous, and both callbacks close the popup and restore full window
     * alpha before acting on the outcome.
     */
    private void http_login() {
        // The request carries MD5Utils digests of the IMEI and of the password instead of the raw
        // values; the phone number is sent trimmed but otherwise as typed.
        final String md5Str = MD5Utils.getMD5Str(CommonUtil.getIMEI(this));//手机唯一标识码
        String md5Str2 = MD5Utils.getMD5Str(pwd);
        OkHttpUtils
                .post()
                .url("https://oa.example/api/login_mc/index")
                .addParams("mobile", phone)
                .addParams("password", md5Str2)
                .addParams("login_mobile_code", md5Str)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure the popup closes and the exception goes to
                        // LogErrorUtil; no status handling happens.
                        if (mPopWindow_commit != null) {
                            mPopWindow_commit.dissmiss();
                            backgroundAlpha(1f);
                        }
                        LogErrorUtil.error(e, LoginActivity.this);
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e("登录");
                        Gson gson = new Gson();
                        try {
                            // A parse failure, or a success status whose getData() is null, throws
                            // into the catch below, which shows a generic data-format toast.
                            LoginSuccessBean loginBean = gson.fromJson(response, LoginSuccessBean.class);
                            int status = loginBean.getStatus();
                            String msg = loginBean.getMsg();
                            // Closed before branching so every parsed status, including ones the
                            // switch does not list, leaves the form usable again.
                            if (mPopWindow_commit != null) {
                                mPopWindow_commit.dissmiss();
                                backgroundAlpha(1f);
                            }
                            // Statuses 1 and -98 share the success path; -99 and -100 show fixed
                            // texts; 0, 2 and -97 show the server's msg; any other status only
                            // closes the popup and shows nothing.
                            switch (status) {
                                case 1:
                                case -98:
                                    ToastUtils.showToast(LoginActivity.this, msg);

                                    // Every profile value is copied into SPUtils so other screens
                                    // can read the session there (token, team, user, department);
                                    // the stored user_photo is the file initView loads on the next
                                    // visit.
                                    int team_id = loginBean.getData().getTeam_id();
                                    String login_token = loginBean.getData().getLogin_token();
                                    int department_id = loginBean.getData().getDepartment_id();
                                    String department_name = loginBean.getData().getDepartment_name();
                                    mobile = loginBean.getData().getMobile();
                                    int user_id = loginBean.getData().getUser_id();
                                    String user_name = loginBean.getData().getUser_name();

                                    user_photo = loginBean.getData().getUser_photo();
                                    int show_chart = loginBean.getData().getShow_chart();
                                    SPUtils.putInt(LoginActivity.this, "show_chart", show_chart);
                                    SPUtils.putString(LoginActivity.this, "user_photo", user_photo);
                                    SPUtils.putInt(LoginActivity.this, "team_id", team_id);
                                    SPUtils.putString(LoginActivity.this, "login_token", login_token);
                                    SPUtils.putInt(LoginActivity.this, "user_id", user_id);
                                    SPUtils.putString(LoginActivity.this, "user_name", user_name);
                                    SPUtils.putString(LoginActivity.this, "mobile", mobile);
                                    SPUtils.putString(LoginActivity.this, "department_name", department_name);
                                    SPUtils.putInt(LoginActivity.this, "department_id", department_id);

                                    Intent intentlogin;
                                    intentlogin = new Intent(LoginActivity.this, MainActivity.class);
                                    // Forwards the extra received at launch, unchanged.
                                    intentlogin.putExtra("json", json);
                                    startActivity(intentlogin);

                                    //通过Set的方式
                                    Set<String> tags = new HashSet<>();
                                    // The tag set holds only the team id as a string and the alias
                                    // is the user id; for example team_id 12 and user_id 345 give
                                    // tags {"12"} and alias "345". The callback result is only
                                    // logged.
                                    String mTeamid = team_id + "";
                                    tags.add(mTeamid);
                                    JPushInterface.setAliasAndTags(getApplicationContext(), String.valueOf(user_id), tags, new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {
                                            LogUtil.e("返回码" + i + "别名" + s + set.toString());
                                        }
                                    });
                                    // Finishing after starting MainActivity removes the login
                                    // screen from the back stack, so pressing back from the main
                                    // screen does not return here.
                                    LoginActivity.this.finish();
                                    break;

                                case -99:
                                    ToastUtils.showToast(LoginActivity.this, "登录超时");
                                    break;
                                case -100:
                                    ToastUtils.showToast(LoginActivity.this, "登录信息过期");
                                    break;
                                case 0:
                                    ToastUtils.showToast(LoginActivity.this, msg);
                                    break;
                                case 2:
                                    ToastUtils.showToast(LoginActivity.this, msg);
                                    break;
                                case -97:
                                    ToastUtils.showToast(LoginActivity.this, msg);
                                    break;
                            }
                        } catch (Exception e) {
                            // Reached alike for malformed JSON and for a success status with
                            // missing data.
                            ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * 弹出框 PopupWindow方法提交登陆
     */
    private CustomPopWindow mPopWindow_commit;

    /**
     * A new popup is built for each login attempt; with outside-touch dismissal off, it stays up
     * until a response callback dismisses it, and its dismiss listener restores full alpha.
     */
    private void showPopopwindow_commit() {
        View PopView_commit = LayoutInflater.from(this).inflate(R.layout.layout_now_login, null);
        mPopWindow_commit = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(PopView_commit)
                .enableOutsideTouchableDissmiss(false)// 点击外儿是否消失
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                })
                .create();
        mPopWindow_commit.showAtLocation(PopView_commit, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 while the login popup is showing, 1
        // to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //广播接收者
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the action so only the one registered in initView closes the screen.
            if (intent.getAction().equals("com.finshLoginActivity")) {
                LoginActivity.this.finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in initView; the receiver is tied to this activity's context
        // and must be released when it is destroyed.
        super.onDestroy();
        //销毁广播接收者
        unregisterReceiver(mReceiver);
    }

    /**
     * The MPermissionUtils listener in checkPermissionAndLogin only learns the outcome of request
     * 1006 through this forwarding.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 只传递不处理
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hides the soft keyboard before opening the dialog; its two buttons set the consent checkbox,
     * so reading the dialog can both tick and untick consent.
     */
    private void show_yinsi() {
        CommonUtil.hintKbTwo(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_yinsi, null);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);

        Button btn_cancle = (Button) v.findViewById(R.id.tv_cancle);
        Button btn_queding = (Button) v.findViewById(R.id.tv_queding);
        dialog = new AlertDialog.Builder(this)
                .setView(v)
                .show();
        // The size is set after show(), once the dialog window exists, and is fixed in pixels at
        // 800 by 1200 whatever the screen size; the transparent background lets the layout's own
        // shape show.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //设置宽高
        params.width = 800;
        params.height = 1200;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Cancel dismisses the dialog and unticks consent, so submit refuses until consent is
        // given again.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    check_yinsi.setChecked(false);
                }

            }
        });
        // Confirm dismisses the dialog and ticks consent, which is the first check submit makes.
        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    check_yinsi.setChecked(true);
                }
            }
        });

    }

}
