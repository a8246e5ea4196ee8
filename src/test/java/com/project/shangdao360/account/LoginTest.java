/*
 * Checks the login screen. A correct login through the privacy dialog ends on the main screen with
 * the team and user saved in shared preferences, and the terms link loads a page. Wrong input
 * yields each validation message in turn.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.TCPActivity;
import com.project.shangdao360.home.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** Logging in with phone number and password on the login screen. */
public class LoginTest extends Screens {

    @Test
    public void typedPhoneAndPasswordOpenTheMainScreen() throws Exception {
        Account a = newAccount("登录测试团队");
        grantPhone();
        LoginActivity login = next(launch(), LoginActivity.class);
        type(login, R.id.et_phone, a.mobile);
        type(login, R.id.et_pwd, a.password);
        // agreeing in the privacy dialog ticks the box
        tap(login, R.id.tv_yinsi);
        Dialog privacy = ShadowDialog.getLatestDialog();
        tap(privacy.findViewById(R.id.tv_queding));
        assertTrue(((CheckBox) login.findViewById(R.id.check_yinsi)).isChecked());
        tap(login, R.id.btn_login);
        toastShows("登录成功");
        MainActivity main = next(login, MainActivity.class);
        // The saved team_id and user_name must match the account created on the server.
        assertEquals(a.teamId, SPUtils.getInt(main, "team_id", 0));
        assertEquals(a.userName, SPUtils.getString(main, "user_name", ""));
    }

    @Test
    public void theServiceTermsOpenFromTheLoginScreen() throws Exception {
        LoginActivity login = next(launch(), LoginActivity.class);
        tap(login, R.id.tv_tcp);
        TCPActivity terms = next(login, TCPActivity.class);
        // The WebView's last loaded URL is fetched through page, and the page text doubles as the
        // assertion message, so a wrong page shows what was actually loaded.
        String page = page(shadowOf((WebView) terms.findViewById(R.id.wv)).getLastLoadedUrl());
        assertTrue(page, page.contains("服务协议"));
    }

    @Test
    public void mistakesAndRefusalsShowTheirMessages() throws Exception {
        Account a = newAccount("登录错误团队");
        grantPhone();
        LoginActivity login = next(launch(), LoginActivity.class);
        // Checks run in order: agreement, then phone, then password length, then the server's
        // answer. Each step changes one thing, so the next check's message is the one that
        // appears.
        tap(login, R.id.btn_login);
        toastShows("请先阅读并同意隐私协议！");
        tap(login, R.id.check_yinsi);
        tap(login, R.id.btn_login);
        toastShows("请输入正确的手机号");
        type(login, R.id.et_phone, a.mobile);
        tap(login, R.id.btn_login);
        toastShows("请输入6-20位密码");
        // "wrong-password" has 14 characters, within 6 to 20, so it passes the local length check
        // and reaches the server, which rejects it.
        type(login, R.id.et_pwd, "wrong-password");
        tap(login, R.id.btn_login);
        toastShows("密码错误");
        // The password field still holds the wrong password, but with an unknown number the server
        // reports the number as unregistered instead.
        type(login, R.id.et_phone, "13600000000");
        tap(login, R.id.btn_login);
        toastShows("该手机号未注册");
        assertTrue(!login.isFinishing());
    }
}
