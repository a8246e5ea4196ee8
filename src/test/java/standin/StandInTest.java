package standin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import standin.backend.StandInServer;

/**
 * Base of the app's Robolectric tests: one stand-in back end per test JVM (started on a free
 * port on first use; newBackEnd() gives one test a back end of its own), the app pointed at it
 * through api.server, a way to wait for its answers, and accounts made through it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected static StandInServer server;
    private static StandInServer shared;
    private static int accounts;

    @Before
    public void pointAppAtStandIn() throws IOException {
        synchronized (StandInTest.class) {
            if (shared == null) {
                shared = StandInServer.start(0);
            }
            server = shared;
        }
        pointAt(server);
    }

    /** After a test that had a back end of its own: it stops once the app's answers have come. */
    @After
    public void stopOwnBackEnd() throws InterruptedException {
        if (server != shared) {
            answersArrive();
            server.stop();
        }
    }

    /**
     * Points the app, for the rest of this test, at a new back end with nothing stored yet, as a
     * team's first bills find it.
     */
    protected static void newBackEnd() throws IOException {
        synchronized (StandInTest.class) {
            server = StandInServer.start(0);
        }
        pointAt(server);
    }

    /** The app's requests go to that back end, and its plain URL fetches (pictures) through it as their proxy. */
    private static void pointAt(StandInServer s) {
        System.setProperty("api.server", s.origin());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", s.origin().replaceFirst(".*:", ""));
    }

    /**
     * Runs the main looper (where the app's HTTP answers are delivered) until the condition
     * holds; fails after timeoutMillis.
     */
    protected static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        for (long waited = 0; ; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (waited >= timeoutMillis) {
                throw new AssertionError("not reached within " + timeoutMillis + " ms");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Waits until every request the app sent has answered and each answer reached its screen
     * (requests those answers send too), so none lands on a screen the test closes next.
     */
    protected static void answersArrive() throws InterruptedException {
        final Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // an answer is posted to the main looper before its call leaves the dispatcher
        idleUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 5000);
    }

    /** Runs what the main looper has to do now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The page at that address as the stand-in serves it (at the address's path and query) to the
     * app's WebView that loads it; fails unless it is there.
     */
    protected static String page(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) OkHttpUtils.target(url).url().openConnection();
        assertEquals("GET " + url, 200, c.getResponseCode());
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Pulls the view down from its top as a finger does, far enough to start its refresh. */
    protected static void pullDown(View pullToRefresh) {
        drag(pullToRefresh, 5, 100, 300);
    }

    /** Pushes the view up from its end as a finger does, far enough to start loading more. */
    protected static void pullUp(View pullToRefresh) {
        drag(pullToRefresh, 300, 200, 0);
    }

    /** A finger down at y = from, moved through via to to, and lifted there. */
    private static void drag(View view, float from, float via, float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, via, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** Waits until the team's logistics companies a bill screen loads as it opens include that one. */
    protected static void logisticsLoaded(String company) throws InterruptedException {
        waitFor(() -> MyApplication.LogistData.stream().anyMatch(l -> company.equals(l.getLogist_name())));
    }

    /** Runs the main looper until the condition holds, for at most 8 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        idleUntil(condition, 8000);
    }

    /**
     * A new registered, logged-in account with a team of its own (teamName null: no team) that has
     * seen the festival greeting, whose dialog would otherwise open on the main screen at any moment.
     */
    protected static Account newAccount(String teamName) throws IOException {
        Account a = ungreetedAccount(teamName);
        JsonObject greeting = a.post("/api/festival/festival_show").getAsJsonObject("data");
        if (!greeting.get("path").getAsString().isEmpty()) {
            a.post("/api/festival/read_done", "fp_id", greeting.get("fp_id").getAsString());
        }
        return a;
    }

    /** A new registered, logged-in account that the main screen greets with the festival picture. */
    protected static Account ungreetedAccount(String teamName) throws IOException {
        int n;
        synchronized (StandInTest.class) {
            n = ++accounts;
        }
        return Account.register(server, String.format("139%08d", n), "123456", "测试用户" + n, teamName);
    }

    /**
     * Stores the account's login as LoginActivity does, so the app starts logged in: launched at
     * WelcomeActivity it logs in with the token (login_mc/tokenLogin), which also gives the app's
     * own HTTP session to that user.
     */
    protected static void storeLogin(Account a) {
        Context c = RuntimeEnvironment.getApplication();
        SPUtils.putInt(c, "team_id", a.teamId);
        SPUtils.putString(c, "login_token", a.token);
        SPUtils.putInt(c, "user_id", a.userId);
        SPUtils.putString(c, "user_name", a.userName);
        SPUtils.putString(c, "mobile", a.mobile);
    }
}
