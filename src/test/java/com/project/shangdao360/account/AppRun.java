/*
 * Walks the whole account flow on screen: from the launcher activity to login, then registration,
 * back to login and into the main screen's four tabs, printing each screen's visible texts along
 * the way. The mobile, password and team come from system properties with defaults. The picture
 * and SMS codes are read from the server the run talks to, so no human input is needed.
 */
package com.project.shangdao360.account;

import android.app.Activity;
import android.widget.ImageView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.RegisterOneActivity;
import com.project.shangdao360.home.activity.RegisterTwoActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

/**
 * Starts the app from its launcher under Robolectric against the stand-in back end (started here),
 * registers an account and logs in through the screens with typed input, opens each of the four
 * tabs, and prints what every screen shows. Not a test (surefire does not pick it up by itself):
 * mvn -o -B -ntp test -Dtest=AppRun [-Dapp.mobile=13812345678 -Dapp.password=abc123 -Dapp.team=...]
 */
public class AppRun extends Screens {

    /**
     * Prints the activity's simple class name in brackets, followed by its visible texts joined by
     * " | ".
     */
    private static void show(Activity a) {
        System.out.println("[" + a.getClass().getSimpleName() + "] " + String.join(" | ", texts(a)));
    }

    @Test
    public void run() throws Exception {
        String mobile = System.getProperty("app.mobile", "13812345678");
        String password = System.getProperty("app.password", "abc123");
        String team = System.getProperty("app.team", "示例科技");
        grantPhone();
        Activity welcome = launch();
        System.out.println("stand-in back end at " + server.origin());
        System.out.println("[" + welcome.getClass().getSimpleName() + "] (1 s splash, no login stored)");
        LoginActivity login = next(welcome, LoginActivity.class);
        show(login);
        tap(login, R.id.tv_newUserRegister);
        final RegisterOneActivity one = next(login, RegisterOneActivity.class);
        // Waits up to 5000 ms for the picture-code image to load, so that the code the server last
        // issued belongs to this screen before it is typed.
        idleUntil(() -> ((ImageView) one.findViewById(R.id.iv_yanzheng_code)).getDrawable() != null, 5000);
        show(one);
        type(one, R.id.et_phonenumber, mobile);
        type(one, R.id.et_yanzhengma, server.lastPictureCode());
        System.out.println("  typed " + mobile + " and the picture code " + server.lastPictureCode());
        tap(one, R.id.btn_next);
        RegisterTwoActivity two = next(one, RegisterTwoActivity.class);
        show(two);
        // The SMS code is looked up by the typed mobile; it is read only after btn_next has moved
        // the flow on to this screen.
        type(two, R.id.et_yanzhengma, server.lastSmsCode(mobile));
        type(two, R.id.et_pwd, password);
        type(two, R.id.et_username, "张三");
        type(two, R.id.et_teamName, team);
        System.out.println("  typed the SMS code, password, name 张三 and company " + team);
        tap(two, R.id.btn_register);
        // Waits for the registration reply, so the toast printed next is the one that reply
        // raised.
        answersArrive();
        System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Registration returns to the same LoginActivity instance, so typing goes into the login
        // object obtained earlier and no new screen is awaited.
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, password);
        // Ticking the privacy box is required; without it the login button only shows the
        // agreement message.
        tap(login, R.id.check_yinsi);
        System.out.println("  back on LoginActivity: typed " + mobile + " / " + password + ", agreed, 登录");
        tap(login, R.id.btn_login);
        MainActivity main = next(login, MainActivity.class);
        answersArrive();
        // tabs and names are paired by index, and index i is also the pager position whose
        // fragment is printed, so all three orders must agree.
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4};
        String[] names = {"消息", "工作台", "通讯录", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            answersArrive();
            // The fragment's view is read after answersArrive, so the printed texts include what
            // its replies filled in.
            androidx.fragment.app.Fragment f = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager))
                    .getAdapter()).getItem(i);
            System.out.println("[MainActivity / " + names[i] + "] "
                    + String.join(" | ", texts(f.getView())));
        }
    }
}
