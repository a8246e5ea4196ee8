/*
 * Shared steps for the goods tests, which drive the real screens under Robolectric against a
 * backend reached through Account and server. tileController logs in, starts the welcome screen,
 * picks up the main screen from the intent it sends and taps a workbench tile. nextController is
 * the one route by which any later screen is created, always from the intent the previous screen
 * started. tap and tapItem lay out views and idle the main looper so click handlers run. The
 * waiting helpers (ready, toastShows, pickInDialog) poll through waitFor until server answers have
 * landed. Each call order follows how a user moves through the screens.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.working.activity.BasicsSetActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.Account;
import standin.StandInTest;
import standin.backend.Store;

/**
 * How the goods tests walk the app: a team manager whose workbench holds the part's tiles, the app
 * started logged in from its launcher, each screen opened from the intent the previous one
 * sent, fields typed, views tapped, results handed back as the system does.
 */
abstract class GoodsScreens extends StandInTest {

    /** That field of the first record a list answer holds. */
    static String id(JsonObject answer, String field) {
        // Throws if the answer has no data array or the array is empty, so callers must ask only
        // for lists known to hold a record.
        return answer.getAsJsonArray("data").get(0).getAsJsonObject().get(field).getAsString();
    }

    /** A team manager whose often-used tiles are the goods part's modules. */
    static Account boss(String team) throws IOException {
        // Passing a team name creates a new team whose manager is the returned account.
        Account a = newAccount(team);
        // The module ids are the four tiles the goods tests tap; ok fails the test unless the
        // server accepts the list.
        a.ok(a.post("/api/work_module/set_default_module", "default_module", "1006012,1008007,1001006,1003006"));
        return a;
    }

    /** The app started from its launcher logged in as the account, and the screen its workbench tile opens. */
    static <T extends Activity> T openTile(Account a, String tile, Class<T> screen) throws InterruptedException {
        // get returns the screen after setup has run create, start, resume and visible on it.
        return tileController(a, tile, screen).get();
    }

    /** As openTile, with the controller that moves the screen through its lifecycle (tile null: the main screen). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> tileController(Account a, String tile, Class<T> screen)
            throws InterruptedException {
        // The login is stored before the welcome screen starts, so the app starts already logged
        // in.
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        // The same device id is written into the Secure and System tables, each keyed by the
        // ANDROID_ID name, so a read from either table returns the same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7c1e5a9d3f2b4e08");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7c1e5a9d3f2b4e08");
        // The permissions are granted up front so screens that check them run on instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Intents started earlier in the test are discarded so nextController cannot match a stale
        // MainActivity intent.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Runs the main-looper tasks due within the next 1100 ms, giving the welcome screen the
        // time it needs to start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ActivityController<MainActivity> shell = nextController(MainActivity.class);
        if (tile == null) {
            return (ActivityController<T>) shell;
        }
        MainActivity main = shell.get();
        // The loop has no break, so if several WorkingFragments are attached the last one's grid
        // is used.
        GridView grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkingFragment) {
                grid = f.getView().findViewById(R.id.gv_often_use);
            }
        }
        assertNotNull("no workbench", grid);
        final GridView tiles = grid;
        // Tiles come from a server answer, so the grid is polled until a cell shows the tile's
        // text.
        waitFor(() -> find(tiles, tile) != null);
        tapItem(tiles, tile);
        return nextController(screen);
    }

    /** The master-data form that the 基础设置 menu row opens, once the lists it loads have answered. */
    static <T extends Activity> T openForm(Account a, int row, Class<T> form) throws InterruptedException {
        // Each call opens a fresh main screen and menu, so forms opened one after another in a
        // test start from a clean state.
        BasicsSetActivity menu = openTile(a, "基础设置", BasicsSetActivity.class);
        tap(menu, row);
        // ready is applied so the form's first lists have loaded before any field is typed or
        // tapped.
        return ready(next(form));
    }

    /**
     * Waits, as a user must before tapping, until every answer the app asked for has come and no
     * dialog of the screen (its waiting spinner) is showing; the screen.
     */
    static <T extends Activity> T ready(T screen) throws InterruptedException {
        // Both conditions are needed: answers must have arrived, and the screen's loading dialog
        // must have been dismissed in response to them.
        answersArrive();
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                // A dialog's context may be a wrapper, such as a themed context around the
                // activity. The chain is unwrapped until the activity or a non-wrapper is reached.
                while (c != screen && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                // Dialogs of other screens, and dialogs already closed, do not hold up the wait.
                if (c == screen && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        return screen;
    }

    /** After each test: no answer is left to land in the next test. */
    @After
    public void noAnswerLeftInFlight() throws InterruptedException {
        // Without this, a late answer could reach a screen of the next test and change its state.
        answersArrive();
    }

    /**
     * A new account that joins the boss's team as a member (through an invitation, as the account
     * part's join route takes it).
     */
    static Account member(Account boss) throws IOException {
        Account m = newAccount(null);
        // The invitation row is inserted straight into the store, because join accepts only
        // numbers that hold an invitation to the team.
        server.store().table("invite").insert(Store.rec("team_id", boss.teamId, "mobile", m.mobile, "user_name", m.userName,
                "department_id", 0, "user_position", "", "state", 0));
        m.ok(m.post("/api/team/join", "team_id", String.valueOf(boss.teamId), "mobile", m.mobile));
        // The local Account is updated by hand so later posts and grants made for the member name
        // the boss's team.
        m.teamId = boss.teamId;
        return m;
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        return nextController(cls).get();
    }

    /** As next(cls), with the controller that moves the screen through its lifecycle. */
    static <T extends Activity> ActivityController<T> nextController(Class<T> cls) throws InterruptedException {
        // A one-element array lets the lambda passed to waitFor hand the matched intent back out.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Non-matching intents are taken off the queue and dropped, so an earlier start of
            // another screen cannot block the match. Once a match is found, the loop stops
            // draining.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // The screen is built from the intent the app actually sent, so its extras reach the
        // screen as they would on a device.
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** The finished screen's result handed back to the one that started it. */
    static void giveBack(Activity picker, Activity to) {
        // Results are handed back only from a finished screen, because the app sets a result and
        // finishes in one step.
        assertTrue("the picker is still open", picker.isFinishing());
        // Passing the picker's own start intent lets Robolectric find the request code the caller
        // used, so onActivityResult sees the right request.
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling runs any work the result handler posted to the main looper before the test
        // continues.
        idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        // A missing view fails here with a plain assertion rather than a NullPointerException
        // inside performClick.
        assertNotNull(v);
        v.performClick();
        // Click handlers often post work; idling runs it so the next assertion sees its effect.
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the form's code (fetched on opening) and returns it. */
    static String code(Activity form) throws InterruptedException {
        // The code arrives from the server after the form opens, so the field is polled until it
        // is non-empty.
        waitFor(() -> text(form, R.id.tv_code).length() > 0);
        return text(form, R.id.tv_code);
    }

    /** Waits until a toast with that text was shown. */
    static void toastShows(String msg) throws InterruptedException {
        try {
            waitFor(() -> ShadowToast.showedToast(msg));
        } catch (AssertionError e) {
            // On timeout, the error names the latest toast, which usually shows what the app said
            // instead.
            throw new AssertionError("toast \"" + msg + "\" expected, latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps 保存 and waits for the answer's toast (toasts shown before do not count). */
    static void save(Activity form, String toast) throws InterruptedException {
        // ShadowToast.reset clears earlier toasts, so a toast with the same text from an earlier
        // save cannot satisfy the wait.
        ShadowToast.reset();
        tap(form, R.id.ll_save);
        toastShows(toast);
    }

    /** Waits for the pick-list dialog (dialog_jxc_add_popup) to show a row of that text and taps it. */
    static void pickInDialog(String row) throws InterruptedException {
        final View[] content = new View[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing counts, and its pick list is looked up anew on
            // each poll.
            content[0] = d == null || !d.isShowing() ? null : d.findViewById(R.id.lv_popup);
            return content[0] != null && find(content[0], row) != null;
        });
        tapItem((AdapterView<?>) content[0], row);
    }

    /** The visible TextView under root that shows exactly that text, or null. */
    static TextView find(View root, String text) {
        // A hidden view hides its whole subtree, so matching skips INVISIBLE and GONE branches as
        // a user would.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly; a row showing 苏打水 is not found by 苏打.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order is
            // returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row of the list or grid that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        // A ListView makes its row children only after layout, so without this step the loop would
        // see no rows.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                // Child indexes count from the first row on screen. With the first visible
                // position at 3, child 1 is adapter position 4.
                int position = list.getFirstVisiblePosition() + i;
                // performItemClick goes through the list's OnItemClickListener with the same
                // position and id a touch would give.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        // The rows checked are only those laid out within the measured height, so a row past the
        // first 1920 pixels is reported as missing.
        throw new AssertionError("no row shows " + text);
    }

    /** Lays the view out on a phone-sized area, as the screen would. */
    static void layout(View v) {
        // A view that already has a width is left alone, so layout done by the screen is not
        // undone.
        if (v.getWidth() == 0) {
            // Width 1080 is exact, while height 1920 is an upper bound, so the view takes its own
            // height up to that size.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
    }
}
