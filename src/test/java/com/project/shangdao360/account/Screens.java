/*
 * Base for the UI tests. Its helpers launch the app from its launcher intent, follow each screen
 * to the next by the intent it started, type into fields, tap views and read what is shown, all on
 * the Robolectric main looper. Screens are chained: launch and start build and resume an activity,
 * nextIntent waits for the activity it starts, and next checks that activity's class and starts
 * it. Waits go through idleUntil, which idles while HTTP answers arrive. The @After hook drains
 * answers for this package's tests so none lands in the next test.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.project.shangdao360.home.activity.MainActivity;

import standin.Account;
import standin.StandInTest;

/**
 * The app's own screens driven as a user does: started from the launcher, each next screen
 * started from the intent the previous one sent, text typed into fields, views tapped.
 */
public abstract class Screens extends StandInTest {

    /**
     * The phone permission granted and the device id set (token and password login hash it; the
     * app reads it from Settings.System, which a device answers from Settings.Secure).
     */
    protected static void grantPhone() {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed id is used, so every run hashes the same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61");
        // Camera and storage are granted up front along with phone state, so no screen stops at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the app logged in as the account (token login) and opens its main screen. */
    protected static MainActivity mainOf(Account a) throws InterruptedException {
        // The login is stored and the phone granted before launch, so the splash finds the token.
        storeLogin(a);
        grantPhone();
        return next(launch(), MainActivity.class);
    }

    /** Starts the activity the launcher starts, through the 1 s splash. */
    protected static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        Activity a = start(intent);
        // Advances the looper clock 1.1 s, just past the splash's 1 s delay, so the splash has
        // started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return a;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            // The intent must name its component explicitly, because the class is loaded by that
            // name.
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so the activity is ready
            // for taps.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that doesn't load fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen to start the next one, checks it is the expected kind, and opens it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent i = nextIntent(from);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return (T) start(i);
    }

    /** The next intent the screen (or the app) started, waiting for an HTTP answer if need be. */
    protected static Intent nextIntent(final Activity from) throws InterruptedException {
        final Intent[] found = new Intent[1];
        // The lambda stores each polled intent in the array to get it out, and polls for up to 5
        // s. Each started intent is consumed, so it is returned only once.
        idleUntil(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        return found[0];
    }

    /** The view of the main screen's tab of that fragment class. */
    protected static View tabView(MainActivity main, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment of that class among the support fragment
        // manager's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /**
     * The cast fails if the id does not name an EditText.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void tap(View v) {
        // A missing view fails here. Idling after the click runs whatever the click posted, such
        // as a started activity or a shown toast.
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** After each of this part's tests: no answer is left to land in the next test. */
    @After
    public void noAnswerLeftInFlight() throws InterruptedException {
        // Runs only for tests in this package, and skips subclasses in other packages.
        if (getClass().getPackage().getName().equals(Screens.class.getPackage().getName())) {
            answersArrive();
        }
    }

    /** Lets the screen's pending HTTP answers arrive (about a second). */
    protected static void settle() throws InterruptedException {
        // 50 rounds of idling plus a 20 ms sleep give about a second of wall time for answers from
        // other threads to post back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until a toast with that text was shown (others' toasts may follow it). */
    protected static void toastShows(final String text) throws InterruptedException {
        try {
            // showedToast checks every toast shown so far, so a later toast doesn't hide the one
            // looked for. On timeout the error is rewritten with the latest toast's text.
            idleUntil(() -> ShadowToast.showedToast(text), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" expected, latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        // The latest popup across the whole application, not per activity.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p.getContentView();
    }

    /** Every shown text of the view tree (texts, or hints of empty fields), in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Views that are not visible are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field gives its hint instead. Text is trimmed and blank entries are
            // dropped, so " 已读 " gives "已读".
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.toString().trim().length() > 0) {
                out.add(s.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
