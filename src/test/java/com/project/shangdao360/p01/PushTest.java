package com.project.shangdao360.p01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.message.activity.GonggaoDetailActivity;
import com.project.shangdao360.wode.activity.ApprovedResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

import java.time.Duration;
import java.util.Collections;

/** P01-J06: a tapped push notification (the JPush SDK's broadcast) opens the screen it names. */
public class PushTest extends Screens {

    /** The broadcast the push SDK sends when its notification is tapped. */
    private static void tapNotification(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1001)
                .putExtra("cn.jpush.android.EXTRA", payload));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen opened", i != null);
        return i;
    }

    @Test
    public void announcementPushOpensTheAnnouncementWhileTheAppRuns() throws Exception {
        mainOf(newAccount("推送团队"));
        tapNotification("{\"code\":205,\"data_id\":7,\"user_id\":3,\"message_push_id\":9}");
        Intent i = started();
        assertEquals(GonggaoDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("data_id", 0));
        assertEquals(3, i.getIntExtra("user_id", 0));
        assertTrue(i.getBooleanExtra("isFromJpush", false));
    }

    @Test
    public void pushAfterTheMainScreenClosedGoesThroughTheSplashToTheMessageTab() throws Exception {
        Account a = newAccount("冷启动推送团队");
        // the user closed the main screen; the app's process stays in the background
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        answersArrive();
        closed.destroy();
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(process));
        shadowOf(app).clearNextStartedActivities();
        storeLogin(a);
        grantPhone();
        tapNotification("{\"code\":212}");
        Intent splash = started();
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        Activity welcome = start(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        MainActivity main = next(welcome, MainActivity.class);
        assertEquals(0, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(ApprovedResultActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }

    @Test
    public void pushWhenLoggedOutOpensLoginWithThePayload() throws Exception {
        tapNotification("{\"code\":213}");
        Intent i = started();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("{\"code\":213}", i.getStringExtra("json"));
    }
}
