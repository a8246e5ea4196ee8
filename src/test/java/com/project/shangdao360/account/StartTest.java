/*
 * Covers what the launcher's splash does with the login state. A stored token leads to
 * MainActivity on the workbench page with the team taken from the server. A token made stale by a
 * later login with another device code leads to login with a message. No token leads straight to
 * login.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.view.NoScrollViewPager;

import org.junit.Test;

import standin.Account;

/** The launcher's splash logs in with the stored token, or sends the user to log in. */
public class StartTest extends Screens {

    @Test
    public void storedTokenOpensTheWorkbenchOfTheTeam() throws Exception {
        Account a = newAccount("启动测试团队");
        storeLogin(a);
        // team_id is zeroed after storeLogin, so the final assert can pass only if the token login
        // writes the team back.
        SPUtils.putInt(org.robolectric.RuntimeEnvironment.getApplication(), "team_id", 0);
        grantPhone();
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        MainActivity main = next(welcome, MainActivity.class);
        // Page 1 is the workbench tab.
        assertEquals(1, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // the team comes from the token login's answer, not from what was stored
        assertEquals(a.teamId, SPUtils.getInt(main, "team_id", 0));
    }

    @Test
    public void tokenOfAnEarlierLoginIsRefusedAfterLoggingInOnAnotherPhone() throws Exception {
        Account a = newAccount("换机测试团队");
        storeLogin(a);
        // A password login carrying another login_mobile_code, with the password hashed by the
        // app's own MD5Utils. After it, the stored token is expected to be refused.
        a.post("/api/login_mc/index", "mobile", a.mobile, "password",
                com.project.shangdao360.home.util.MD5Utils.getMD5Str(a.password), "login_mobile_code", "another-phone");
        grantPhone();
        Activity welcome = launch();
        next(welcome, LoginActivity.class);
        toastShows("账号已在其它设备登录，此设备不允许再次登录");
    }

    @Test
    public void withoutTokenTheSplashOpensLogin() throws Exception {
        // Without storeLogin or grantPhone, the splash goes straight to login.
        next(launch(), LoginActivity.class);
    }
}
