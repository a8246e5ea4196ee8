/*
 * Walks the forgotten-password flow that starts from the login screen. stepTwo fills in the phone
 * and picture code on ForgetPwdActivity and returns the second step, where the SMS code and new
 * password are entered. One test checks that the old password is refused and the new one opens the
 * main screen. The other checks the second step's messages for an empty code, a short password and
 * an unregistered mobile, in that order.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.ForgetPwdActivity;
import com.project.shangdao360.home.activity.ForgetPwdTwoActivity;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;

import org.junit.Test;

import standin.Account;

/** Resetting a forgotten password with picture and SMS codes. */
public class PasswordTest extends Screens {

    private static ForgetPwdTwoActivity stepTwo(LoginActivity login, String mobile) throws Exception {
        tap(login, R.id.tv_forgetPwd);
        final ForgetPwdActivity one = next(login, ForgetPwdActivity.class);
        // The mobile and picture code are typed only once the code image has loaded, so the screen
        // has requested its picture code before the server is asked for it.
        idleUntil(() -> ((ImageView) one.findViewById(R.id.iv_code)).getDrawable() != null, 5000);
        type(one, R.id.et_phoneNumber, mobile);
        type(one, R.id.et_yanzhengma, server.lastPictureCode());
        tap(one, R.id.btn_next);
        return next(one, ForgetPwdTwoActivity.class);
    }

    @Test
    public void newPasswordWorksForTheNextLogin() throws Exception {
        Account a = newAccount("改密测试团队");
        grantPhone();
        LoginActivity login = next(launch(), LoginActivity.class);
        ForgetPwdTwoActivity two = stepTwo(login, a.mobile);
        type(two, R.id.et_yanzhengma, server.lastSmsCode(a.mobile));
        type(two, R.id.et_newPwd, "newpass8");
        tap(two, R.id.btn_confirm);
        toastShows("密码修改成功");
        // Success finishes the second step. The test then goes back to the same LoginActivity it
        // started from.
        assertTrue(two.isFinishing());

        type(login, R.id.et_phone, a.mobile);
        type(login, R.id.et_pwd, a.password);
        // The privacy checkbox is ticked once, and the second login tap relies on it still being
        // ticked.
        tap(login, R.id.check_yinsi);
        tap(login, R.id.btn_login);
        toastShows("密码错误");
        type(login, R.id.et_pwd, "newpass8");
        tap(login, R.id.btn_login);
        next(login, MainActivity.class);
    }

    @Test
    public void mistakesAndUnknownMobileShowTheirMessages() throws Exception {
        grantPhone();
        LoginActivity login = next(launch(), LoginActivity.class);
        // The test expects this mobile to be unregistered. The local checks come first: an empty
        // code, then a password shorter than 6 characters, and only then the server's answer.
        ForgetPwdTwoActivity two = stepTwo(login, "13500000009");
        tap(two, R.id.btn_confirm);
        toastShows("请输入验证码");
        type(two, R.id.et_yanzhengma, server.lastSmsCode("13500000009"));
        type(two, R.id.et_newPwd, "12");
        tap(two, R.id.btn_confirm);
        toastShows("请输入6-20位密码");
        type(two, R.id.et_newPwd, "123456");
        tap(two, R.id.btn_confirm);
        toastShows("该手机号未注册");
    }
}
