/*
 * Simulates a tap on a push notification by sending the broadcast that tapNotification builds,
 * then checks which activity the app starts for the JSON payload. With the main screen running, an
 * announcement payload opens the detail screen directly. With MainActivity destroyed and the
 * process reported as cached, the payload goes through the splash to the main screen, which then
 * forwards to the approval result screen. With nothing logged in, it opens login and carries the
 * raw JSON. started reads the intent from the application's shadow, because the broadcast, not an
 * activity, starts the screen.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.message.activity.GongGaoListActivity;
import com.project.shangdao360.message.activity.GonggaoDetailActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.wode.activity.ApprovedResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

import java.time.Duration;
import java.util.Collections;

/** A tapped push notification (the JPush SDK's broadcast) opens the screen it names. */
public class PushTest extends Screens {

    /** The broadcast the push SDK sends when its notification is tapped. */
    private static void tapNotification(String payload) {
        // The main looper is idled after sending, so the receiver runs and starts its activity
        // before the test reads the started intents.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1001)
                .putExtra("cn.jpush.android.EXTRA", payload));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // getNextStartedActivity consumes the intent, so each call sees the next screen started
        // app-wide.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen opened", i != null);
        return i;
    }

    @Test
    public void announcementPushOpensTheAnnouncementWhileTheAppRuns() throws Exception {
        Account boss = newAccount("推送团队");
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "2", "announce_title", "端午放假安排",
                "announce_contents", "6月10日至12日放假", "department_ids", "", "user_ids", ""));
        // The announcement id is read back from the type-2 list, taking its first entry as the one
        // just created.
        int id = boss.ok(boss.post("/api/announce/announcelist", "type", "2")).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("announce_id").getAsInt();
        MainActivity main = mainOf(boss);
        // The payload carries the announcement id and the user id as data_id and user_id. The
        // asserts expect both to be copied into the detail intent, with isFromJpush set.
        tapNotification("{\"code\":205,\"data_id\":" + id + ",\"user_id\":" + boss.userId + ",\"message_push_id\":9}");
        Intent i = started();
        assertEquals(GonggaoDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getIntExtra("data_id", 0));
        assertEquals(boss.userId, i.getIntExtra("user_id", 0));
        assertTrue(i.getBooleanExtra("isFromJpush", false));
        // its page (the address in path form) as the screen's WebView loads it; reading it marks it read
        Activity detail = start(i);
        // The WebView's last loaded address is turned into its page text, so the announcement's
        // contents can be checked.
        String page = page(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page, page.contains("6月10日至12日放假"));
        // Back on the main screen, the message tab's announcement row opens the list. There the
        // same announcement must now show as read (已读), and the 5 s wait covers the list's
        // request.
        tap(main, R.id.ll_tab1);
        tap(tabView(main, MessageFragment.class).findViewById(R.id.rl_gonggao));
        GongGaoListActivity list = next(main, GongGaoListActivity.class);
        idleUntil(() -> texts(list).contains("端午放假安排") && texts(list).contains("已读"), 5000);
    }

    @Test
    public void pushAfterTheMainScreenClosedGoesThroughTheSplashToTheMessageTab() throws Exception {
        Account a = newAccount("冷启动推送团队");
        // the user closed the main screen; the app's process stays in the background
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen's startup requests are let finish before it is destroyed, so none lands
        // afterwards.
        answersArrive();
        closed.destroy();
        Application app = RuntimeEnvironment.getApplication();
        // The process list is replaced by a single entry for this package at IMPORTANCE_CACHED.
        // This is the background state the splash path depends on.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(process));
        // Intents started by the closed main screen are dropped, so started() returns only what
        // the notification causes.
        shadowOf(app).clearNextStartedActivities();
        // The login is stored after the main screen closes, so the splash can log in with the
        // token.
        storeLogin(a);
        grantPhone();
        tapNotification("{\"code\":212}");
        Intent splash = started();
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        Activity welcome = start(splash);
        // Idles 1.1 s of looper time, just past the splash delay, as launch() does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        MainActivity main = next(welcome, MainActivity.class);
        // The main screen opens on page 0 and then starts ApprovedResultActivity for the payload
        // handed through the splash.
        assertEquals(0, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(ApprovedResultActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }

    @Test
    public void pushWhenLoggedOutOpensLoginWithThePayload() throws Exception {
        // Nothing is stored or started in this test before the tap, so the receiver sends the user
        // to login.
        tapNotification("{\"code\":213}");
        Intent i = started();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        // The payload string travels in the json extra, byte for byte.
        assertEquals("{\"code\":213}", i.getStringExtra("json"));
    }
}
