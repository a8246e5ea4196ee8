/*
 * Registers new accounts through the two registration screens from login. stepOne launches the
 * app, opens RegisterOneActivity and waits for its picture code. The first test then enters the
 * SMS code, password, name and team, and logs in to check the stored user name and team. The
 * second test makes each local and server-side mistake in turn and checks its toast.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.RegisterOneActivity;
import com.project.shangdao360.home.activity.RegisterTwoActivity;
import com.project.shangdao360.home.util.SPUtils;

import org.junit.Test;

/** Registering a new account with picture code and SMS code, then logging in with it. */
public class RegisterTest extends Screens {

    /**
     * A counter shared by the class's tests, so each test gets a different mobile. Starting from
     * zero, the first mobile is 137 followed by 00000001, giving 13700000001, then 13700000002.
     */
    private static int mobiles;

    private static String newMobile() {
        return String.format("137%08d", ++mobiles);
    }

    private static RegisterOneActivity stepOne() throws Exception {
        // The phone permission and device id are set before launch, as the login flow needs them.
        grantPhone();
        LoginActivity login = next(launch(), LoginActivity.class);
        tap(login, R.id.tv_newUserRegister);
        final RegisterOneActivity one = next(login, RegisterOneActivity.class);
        // Returns only after the picture code image has loaded, so server.lastPictureCode() is
        // asked after this screen's request.
        idleUntil(() -> ((ImageView) one.findViewById(R.id.iv_yanzheng_code)).getDrawable() != null, 5000);
        return one;
    }

    @Test
    public void registerWithCompanyThenLogIn() throws Exception {
        String mobile = newMobile();
        RegisterOneActivity one = stepOne();
        type(one, R.id.et_phonenumber, mobile);
        type(one, R.id.et_yanzhengma, server.lastPictureCode());
        tap(one, R.id.btn_next);
        RegisterTwoActivity two = next(one, RegisterTwoActivity.class);
        toastShows("验证码已发送至" + mobile);
        type(two, R.id.et_yanzhengma, server.lastSmsCode(mobile));
        type(two, R.id.et_pwd, "abc123");
        type(two, R.id.et_username, "王小明");
        type(two, R.id.et_teamName, "明天科技");
        tap(two, R.id.btn_register);
        toastShows("注册成功");
        // Registration success finishes both steps.
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());

        // A fresh launch logs in with the new mobile and password. The team name given at
        // registration must leave a nonzero team_id stored.
        LoginActivity login = next(launch(), LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.check_yinsi);
        tap(login, R.id.btn_login);
        MainActivity main = next(login, MainActivity.class);
        assertEquals("王小明", SPUtils.getString(main, "user_name", ""));
        assertTrue(SPUtils.getInt(main, "team_id", 0) != 0);
    }

    @Test
    public void mistakesAndWrongCodesShowTheirMessages() throws Exception {
        String mobile = newMobile();
        RegisterOneActivity one = stepOne();
        tap(one, R.id.btn_next);
        toastShows("请输入正确的手机号");
        type(one, R.id.et_phonenumber, mobile);
        tap(one, R.id.btn_next);
        toastShows("请输入正确的验证码");
        String right = server.lastPictureCode();
        // A wrong picture code is made by picking whichever of 0000 and 1111 differs from the
        // right one, so it is wrong even when the right code is 0000.
        type(one, R.id.et_yanzhengma, right.equals("0000") ? "1111" : "0000");
        tap(one, R.id.btn_next);
        toastShows("图片验证码错误");
        type(one, R.id.et_yanzhengma, right);
        tap(one, R.id.btn_next);
        RegisterTwoActivity two = next(one, RegisterTwoActivity.class);
        // The wrong SMS code is chosen the same way, from 000000 and 111111.
        type(two, R.id.et_yanzhengma, "000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        // With both a 3-character password and a wrong code, the password message must come first.
        // Only after the password is fixed is the SMS code reported as wrong.
        type(two, R.id.et_pwd, "abc");
        type(two, R.id.et_username, "李四");
        tap(two, R.id.btn_register);
        toastShows("请输入6-20位密码");
        type(two, R.id.et_pwd, "abc12345");
        tap(two, R.id.btn_register);
        toastShows("短信验证码错误");
        // The wrong SMS code leaves the second step open.
        assertTrue(!two.isFinishing());
    }
}
