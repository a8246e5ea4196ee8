/*
 * Test helpers that start the app at its launcher screen with a stored login. They then follow the
 * activities the app starts by reading Robolectric's queue of started Intents. next() drains that
 * queue until an Intent for the wanted class appears and builds that activity from it, so every
 * screen a test touches is created by the test itself. The view helpers search the visible view
 * tree for an exact text, and tapItem and item use that search to find list rows and grid cells.
 */
package com.project.shangdao360.workbench;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.Account;
import standin.StandInTest;

/** How the part's tests walk the app: start it logged in, follow the screens it opens, tap. */
abstract class AppFlow extends StandInTest {

    /** The app started from its launcher screen with a's stored login; its main screen once shown. */
    static MainActivity openApp(Account a) throws InterruptedException {
        // storeLogin comes first so the launcher screen finds a logged-in user.
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        // the device id the token login hashes (the app reads it from Settings.System)
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a62");
        // The phone-state permission is granted up front so startup does not stop to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Intents left over from an earlier openApp in the same test are cleared, so next() below
        // finds the MainActivity of this run.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Advancing the main looper's clock by one second lets work the launcher screen posts with
        // a delay run, up to starting MainActivity.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return next(MainActivity.class).get();
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Intents for other classes are popped and dropped on the way, so a later next() or
            // nextIntent() cannot see them. The loop stops at the match, so Intents after it stay
            // queued.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // setup() takes the activity through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** The Intent of the next screen the app starts (also one for another app, such as a browser). */
    static Intent nextIntent() throws InterruptedException {
        final Intent[] found = new Intent[1];
        // Unlike next(), this takes whatever Intent comes first, whatever its target.
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    static <F extends Fragment> F tab(MainActivity main, Class<F> cls) {
        // Tabs are looked up by class among the main screen's added fragments, and the first
        // instance wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** Waits until a toast said that. */
    static void toastSays(String msg) throws InterruptedException {
        try {
            waitFor(() -> ShadowToast.showedToast(msg));
        } catch (AssertionError e) {
            // On timeout the failure names the latest toast shown, to tell which message came
            // instead.
            throw new AssertionError("no toast \"" + msg + "\", latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Whether some TextView under root shows exactly that text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The visible TextView under root that shows exactly that text, or null. */
    static TextView find(View root, String text) {
        // A hidden view hides its whole subtree, so nothing under a GONE or INVISIBLE parent
        // counts as shown.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is on the full text: a view showing 日报: does not match 日报.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row or cell of the list or grid that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                // Children are only the laid-out rows, so the adapter position is the first
                // visible position plus the child index. For example, child 2 with position 5
                // first gives position 7.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row or cell of the list or grid that shows that text. */
    static View item(AdapterView<?> list, String text) {
        // The first laid-out child that shows the text is returned. Rows that are not laid out are
        // not searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
