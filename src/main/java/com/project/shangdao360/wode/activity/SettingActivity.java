/*
 * Settings screen with rows for changing the password, a push on/off switch, the about-us and
 * feedback pages, and logout. The push state lives in SPUtils under the key str, as on or off, and
 * it drives both the switch icon and the JPush calls. onCreate reads it to pick the icon, and the
 * click handler flips it. Logout, after a confirm dialog, resets the stored session values, opens
 * LoginActivity and sends the com.EXIT_LOGIN broadcast.
 */
package com.project.shangdao360.wode.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.activity.ForgetPwdActivity;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.util.SPUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    private boolean flag = false;
    private LinearLayout iv_back;
    private RelativeLayout rl_updatePwd;
    private ImageView iv_on_off;
    private RelativeLayout rl_aboutUs;
    private RelativeLayout rl_feedback;
    private Button btn_ExitLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        // An empty stored value shows the on icon. Otherwise only the exact text off shows the off
        // icon, and any other text shows on.
        if ("".equals(SPUtils.getString(this, "str", ""))){//默认值
            iv_on_off.setImageResource(R.mipmap.on);
        }else if ("off".equals(SPUtils.getString(this, "str", "off"))){
            iv_on_off.setImageResource(R.mipmap.off);
        }else {
            iv_on_off.setImageResource(R.mipmap.on);
        }
    }

    private void initView() {
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        rl_updatePwd = (RelativeLayout) findViewById(R.id.rl_updatePwd);
        iv_on_off = (ImageView) findViewById(R.id.iv_on_off);
        rl_aboutUs = (RelativeLayout) findViewById(R.id.rl_aboutUs);
        rl_feedback = (RelativeLayout) findViewById(R.id.rl_feedback);
        btn_ExitLogin = (Button) findViewById(R.id.btn_ExitLogin);
        iv_back.setOnClickListener(this);
        rl_updatePwd.setOnClickListener(this);
        iv_on_off.setOnClickListener(this);
        rl_aboutUs.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        btn_ExitLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_updatePwd:
                Intent intent = new Intent(this,ForgetPwdActivity.class);
                // The same ForgetPwdActivity is opened here, told through the isFromUpdatePwd
                // extra that it came from this row.
                intent.putExtra("isFromUpdatePwd",true);
                startActivity(intent);
                break;
            case R.id.iv_on_off:
                // an unset value means push is on, as shown in onCreate
                if ("off".equals(SPUtils.getString(this, "str", "on"))){
                    iv_on_off.setImageResource(R.mipmap.on);
                    SPUtils.putString(this, "str", "on");
                    // Each tap writes the new state, swaps the icon and calls JPush in the same
                    // branch, so the stored text, the icon and the push service move together.
                    JPushInterface.resumePush(getApplicationContext());
                }else {
                    iv_on_off.setImageResource(R.mipmap.off);
                    SPUtils.putString(this, "str", "off");
                    JPushInterface.stopPush(getApplicationContext());
                }
                break;
            case R.id.rl_aboutUs:
                startActivity(new Intent(this,AboutUsActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this,FeedBackActivity.class));
                break;
            case R.id.btn_ExitLogin:
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so it ends only through one of its two buttons. The negative button's
                // null listener simply closes it.
                new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage("确定退出登录吗?")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout writes 0 for user_id and empty strings for login_token
                                // and json_list_latelyUsed, rather than removing the keys.
                                SPUtils.putInt(SettingActivity.this,"user_id",0);
                                SPUtils.putString(SettingActivity.this,"login_token","");
                                SPUtils.putString(SettingActivity.this, "json_list_latelyUsed", "");
                                finish();
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent);
                                // The broadcast goes out after this screen is finished and
                                // LoginActivity is started. What it triggers depends on the
                                // receivers registered for that action.
                                Intent exitLoginIntent = new Intent("com.EXIT_LOGIN");//发送退出登录广播
                                sendBroadcast(exitLoginIntent);
                            }
                        }).show();
                break;
            // Clicks from any other view fall through here and do nothing.
            default:
                break;
        }
    }
}
