/*
 * Helpers for the work tests. Teams, issued work and to-do decisions are set up by posting to the
 * server routes, then the app is started logged in and walked screen by screen. Each screen is
 * built from the intent the previous one started (next), and its controller closes it or brings it
 * back (close, back). Every tap idles the main looper so the click's posted work runs before the
 * test looks again. Views are found by exact visible text, and waits go through waitFor because
 * answers arrive later.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.home.activity.NewEaDepartmentActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.working.activity.AllModulesActivity;
import com.project.shangdao360.working.activity.SelectPushPersonActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import standin.Account;
import standin.StandInTest;

/**
 * How the part's tests walk the app: a team of a manager and a member, the app started logged in
 * as one of them, the workbench tiles, the screens the app opens next, taps, typing, the date and
 * time picker and the people pickers.
 */
abstract class Flow extends StandInTest {

    /** Lets pending answers arrive (half a second). */
    static void settle() throws InterruptedException {
        // This runs 25 rounds of idling the main looper and sleeping 20 ms, about half a second.
        // The sleeps give answers time to arrive, and the idles run the callbacks they post.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A manager with a team of that name, and a member the manager added to its department 业务部,
     * whose members may use the part's tiles (the contacts part's department and member routes).
     */
    static Account[] team(String name) throws Exception {
        Account boss = newAccount(name);
        // application_codes lists the tiles the department's members may use. ea_user_ids is empty
        // because the member is added afterwards through join.
        boss.ok(boss.post("/api/team_new/addDepartment", "team_id", "" + boss.teamId, "department_name", "业务部",
                "parent_id", "0", "application_codes", "1004001,1004002,1004003,1004004,1004005,1004006,1004007,"
                        + "1002004,1002005,1002007,1007001,1007002", "ea_user_ids", "[]"));
        // Index 0 is always the manager and index 1 the member, and issue, deal and the tests rely
        // on that order.
        return new Account[]{boss, join(boss)};
    }

    /** A new account the manager added to the team's department 业务部. */
    static Account join(Account boss) throws Exception {
        Account staff = newAccount(null);
        // The department's id is read from the store by team and name, so the department 业务部 must
        // already exist, as team() creates it.
        Object id = server.store().table("department").first("team_id", boss.teamId, "department_name", "业务部")
                .get("department_id");
        boss.ok(boss.post("/api/team_framework/addUser", "team_id", "" + boss.teamId, "user_name", staff.userName,
                "user_position", "职员", "mobile", staff.mobile, "department_id", "" + id));
        // The post changes only the server, so the local Account is given its team here and later
        // posts send the right team_id.
        staff.teamId = boss.teamId;
        return staff;
    }

    /**
     * Work the member (t[1]) issued to the manager (t[0]), as the issue form sends it; the manager's
     * to-do's id.
     */
    static int issue(Account[] t, String work) throws Exception {
        // The member posts the issue with the manager as the single receiver. Receivers and
        // contents are sent as JSON text.
        t[1].ok(t[1].post("/api/work_issue/new_index", "team_id", "" + t[1].teamId, "to_user_ids", "[" + t[0].userId + "]",
                "work_issue_contents", "[{\"contents\":\"" + work + "\",\"start_time\":\"2030-05-06 09:00\","
                        + "\"end_time\":\"2030-05-08 18:00\"}]", "work_issue_remark", "注意安全", "money_category_id", "2",
                "money_ratio", "10", "check_money", "500", "award_money", "100", "quota", "20件", "is_cycle", "0",
                "interval_time", "", "interval_unit", "3"));
        // The new to-do's id is taken as the largest work_undo_id in the store. If the table is
        // empty, getAsInt throws.
        return (int) server.store().table("work_undo").all().stream().mapToInt(u -> ((Number) u.get("work_undo_id")).intValue())
                .max().getAsInt();
    }

    /** The manager's decision on the to-do through the to-do screen's route (1 receive, 5 finished ...). */
    static void deal(Account boss, int todo, int type, String reason) throws Exception {
        // The tests send type 1 first, then 5 or 3, and they give a reason only with 3.
        boss.ok(boss.post("/api/work_undo/deal", "team_id", "" + boss.teamId, "work_undo_id", "" + todo,
                "type", "" + type, "reasion", reason));
    }

    /** The app started from its launcher with a's stored login; its main screen once shown. */
    static MainActivity openApp(Account a) throws InterruptedException {
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a07");
        // The permissions are granted up front, so the app's permission checks find them granted
        // while it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Earlier started intents are dropped, so next() sees only screens started from here on.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // This runs main-looper work posted up to one second ahead, such as the welcome screen's
        // delayed steps.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return next(MainActivity.class).get();
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) throws InterruptedException {
        // The array carries the match out of the lambda, which cannot assign a local variable.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Started intents are consumed in order. Intents for other screens, or without a
            // component, are dropped, so a screen started before the wanted one cannot be reached
            // later through next.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // setup() creates, starts and resumes the screen with the found intent.
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** Finishes the screen as the system does after finish(): paused, stopped, destroyed. */
    static void close(ActivityController<?> c) {
        assertTrue("the screen did not finish", c.get().isFinishing());
        // The controller drives these steps here, then the looper is idled so their posted work
        // runs.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings a screen back to the front (after the one above it closed): paused, then resumed. */
    static void back(ActivityController<?> c) {
        // Pausing and then resuming runs the screen's onResume again. This is how the records
        // screen shows its new count after a detail screen closes.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the workbench tile of that name: on the often-used grid, else through 全部. */
    static void tile(MainActivity main, String name) throws InterruptedException {
        final GridView often = fragment(main, WorkingFragment.class).getView().findViewById(R.id.gv_often_use);
        // The 全部 cell is awaited first, as the sign that the grid has loaded.
        waitFor(() -> find(often, "全部") != null);
        if (find(often, name) != null) {
            tapItem(often, name);
            return;
        }
        // A tile missing from the often-used grid is looked for in every group of the all-modules
        // screen, and each group row holds its own grid.
        tapItem(often, "全部");
        final AllModulesActivity all = next(AllModulesActivity.class).get();
        final ListView groups = all.findViewById(R.id.lv_working);
        // The wait lasts until some group row shows the name, so the loop below finds it.
        waitFor(() -> groups.getChildCount() > 0 && find(groups, name) != null);
        for (int i = 0; i < groups.getChildCount(); i++) {
            GridView grid = groups.getChildAt(i).findViewById(R.id.gv_working);
            if (grid != null && find(grid, name) != null) {
                tapItem(grid, name);
                return;
            }
        }
    }

    /** The app started as a, on the screen its workbench tile of that name opens. */
    static <T extends Activity> ActivityController<T> viaTile(Account a, String tile, Class<T> cls) throws InterruptedException {
        tile(openApp(a), tile);
        return next(cls);
    }

    static <F extends Fragment> F fragment(FragmentActivity host, Class<F> cls) {
        // This returns the first attached fragment of that class and fails when there is none.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The list of a pull-to-refresh view. */
    static ListView list(View root, int id) {
        // The id must name a PullToRefreshListView, or the cast fails.
        return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        // The search starts from the window's decor view, so the id is found anywhere on the
        // screen.
        type(a.getWindow().getDecorView(), id, text);
    }

    static void tap(View v) {
        // Asserting first turns a missing view into a clear failure instead of a
        // NullPointerException.
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void toastSays(String msg) throws InterruptedException {
        try {
            // showedToast matches any toast shown since the last reset, not only the latest one.
            waitFor(() -> ShadowToast.showedToast(msg));
        } catch (AssertionError e) {
            // The failure reports the latest toast, to show what appeared instead.
            throw new AssertionError("no toast \"" + msg + "\", latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The visible TextView under root that shows exactly that text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only exact text matches, and hidden subtrees are skipped.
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

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Taps the row or cell of the list or grid that shows that text. */
    static void tapItem(AdapterView<?> list, String text) {
        // The list is not laid out first, so only rows already attached as children are found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                // The adapter position is the first visible position plus the child's index; first
                // visible 2 and child 1 give 3.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row of the list that shows that text. */
    static View row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Sets the date-and-time picker shown last (TimePickerView's dialog) to today plus that many
     * days at that hour, and confirms it.
     */
    static void pickTime(int daysFromToday, int hour) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over months and years, so 31 January plus one day is 1 February.
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = first(d.getWindow().getDecorView(), DatePicker.class);
        // Calendar months start at 0, as DatePicker.updateDate expects, so MONTH passes straight
        // through.
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The first TimePicker in the dialog is set, and the time always lands on the hour.
        TimePicker time = first(d.getWindow().getDecorView(), TimePicker.class);
        time.setHour(hour);
        time.setMinute(0);
        // The positive button runs the dialog's confirm handler as a tap would, and idling lets
        // the form update.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last. */
    static View dialog() {
        // A dialog must already be shown, because this does not wait for one.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    static <V extends View> V first(View root, Class<V> cls) {
        // The root itself counts. The search is depth-first and returns null when nothing matches.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Picks the person of that name on a form's people grid: its "+" cell opens the address book
     * (NewEaAddressBookActivity), the person's row is ticked, and leaving hands the choice back.
     */
    static void pickPerson(Activity form, String name) throws InterruptedException {
        GridView grid = form.findViewById(R.id.gv_selectManager);
        // The last cell of the people grid holds the add control.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add));
        pickInAddressBook(name);
        // The choice comes back later, so the wait lasts until the grid shows the name.
        waitFor(() -> shows(grid, name));
    }

    /**
     * Picks the person of that name on a work-order screen's people grid: its "+" cell offers the
     * next node's handlers (SelectPushPersonActivity), the person is ticked and 完成 hands it back.
     */
    static void pickHandler(Activity form, String name) throws InterruptedException {
        GridView grid = form.findViewById(R.id.gv_selectManager);
        // The grid fills from an answer, so its add cell exists only once it has children.
        waitFor(() -> grid.getChildCount() > 0);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add));
        ActivityController<SelectPushPersonActivity> c = next(SelectPushPersonActivity.class);
        ListView people = c.get().findViewById(R.id.lv);
        tapItem(people, name);
        tap(c.get().findViewById(R.id.ll_compelete));
        // Tapping 完成 must have finished the picker, and close asserts that it did.
        close(c);
        waitFor(() -> shows(grid, name));
    }

    /**
     * Ticks the person of that name in a department of the address book the app opened, and
     * confirms: both screens close.
     */
    static void pickInDepartment(String department, String name) throws InterruptedException {
        ActivityController<NewEaAddressBookActivity> book = next(NewEaAddressBookActivity.class);
        final ListView deps = book.get().findViewById(R.id.lv);
        waitFor(() -> shows(deps, department));
        tapItem(deps, department);
        ActivityController<NewEaDepartmentActivity> dep = next(NewEaDepartmentActivity.class);
        final ListView people = dep.get().findViewById(R.id.lv_bumen);
        waitFor(() -> shows(people, name));
        tapItem(people, name);
        // Confirming on the department screen must finish both it and the address book, because
        // close asserts each one.
        tap(dep.get().findViewById(R.id.tv_sure));
        close(dep);
        close(book);
    }

    /** Ticks the person of that name in the address book the app opened, and goes back. */
    static void pickInAddressBook(String name) throws InterruptedException {
        ActivityController<NewEaAddressBookActivity> c = next(NewEaAddressBookActivity.class);
        // lv2 holds the address book's people, while pickInDepartment uses lv for departments.
        final ListView people = c.get().findViewById(R.id.lv2);
        waitFor(() -> shows(people, name));
        tapItem(people, name);
        // Leaving with the back arrow hands the ticked person back to the form.
        tap(c.get().findViewById(R.id.iv_back));
        close(c);
    }
}
