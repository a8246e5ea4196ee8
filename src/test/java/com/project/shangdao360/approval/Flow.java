package com.project.shangdao360.approval;

import static org.junit.Assert.assertNotEquals;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.working.activity.AllModulesActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import standin.Account;
import standin.StandInTest;

/**
 * How the part's tests walk the app: a team of a manager and a member, the app started logged in
 * as one of them, the workbench tiles, the screens the app opens next, taps, typing, date pickers
 * and the approver picker.
 */
abstract class Flow extends StandInTest {

    /** Lets pending answers arrive (half a second). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A manager with a team of that name, and a member the manager added to its department 行政部,
     * whose members may use the request tiles (the contacts part's department and member routes).
     */
    static Account[] team(String name) throws Exception {
        Account boss = newAccount(name);
        boss.ok(boss.post("/api/team_new/addDepartment", "team_id", "" + boss.teamId, "department_name", "行政部",
                "parent_id", "0", "application_codes", "1003003,1003004,1003005,1001008", "ea_user_ids", "[]"));
        Account staff = newAccount(null);
        join(boss, staff, "行政部");
        return new Account[]{boss, staff};
    }

    /** The manager adds the registered account to the team's department of that name. */
    static void join(Account boss, Account a, String department) throws Exception {
        Object id = server.store().table("department").first("team_id", boss.teamId, "department_name", department)
                .get("department_id");
        boss.ok(boss.post("/api/team_framework/addUser", "team_id", "" + boss.teamId, "user_name", a.userName,
                "user_position", "职员", "mobile", a.mobile, "department_id", "" + id));
        a.teamId = boss.teamId;
    }

    /** The manager's attendance rule with the mode 早班 (09:00-17:00), the attendance part's. */
    static void attendanceRule(Account boss) throws Exception {
        boss.ok(boss.post("/api/Signsetting/addSignRule", "team_id", "" + boss.teamId, "ssr_name", "总部",
                "address", "总部大楼", "address_lat", "31.2", "address_lng", "121.5", "sign_range", "300",
                "modes", "[{\"ssm_name\":\"早班\",\"sign_start_time\":\"09:00\",\"sign_end_time\":\"17:00\","
                        + "\"rest_week_this\":\"-1\",\"rest_week_next\":\"-1\"}]"));
    }

    /** The app started from its launcher with a's stored login; its main screen once shown. */
    static MainActivity openApp(Account a) throws InterruptedException {
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a66");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return next(MainActivity.class).get();
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** Finishes the screen as the system does after finish(): paused, stopped, destroyed. */
    static void close(ActivityController<?> c) {
        assertTrue("the screen did not finish", c.get().isFinishing());
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails while a receiver that a screen of that class registered is still registered. */
    static void noReceiverLeftBy(Class<? extends Activity> screen) {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotEquals(w.toString(), screen, w.getBroadcastReceiver().getClass().getEnclosingClass());
        }
    }

    /** Taps the workbench tile of that name: on the often-used grid, else through 全部. */
    static void tile(MainActivity main, String name) throws InterruptedException {
        final GridView often = fragment(main, WorkingFragment.class).getView().findViewById(R.id.gv_often_use);
        waitFor(() -> find(often, "全部") != null);
        if (find(often, name) != null) {
            tapItem(often, name);
            return;
        }
        tapItem(often, "全部");
        final AllModulesActivity all = next(AllModulesActivity.class).get();
        final ListView groups = all.findViewById(R.id.lv_working);
        waitFor(() -> groups.getChildCount() > 0 && find(groups, name) != null);
        for (int i = 0; i < groups.getChildCount(); i++) {
            GridView grid = groups.getChildAt(i).findViewById(R.id.gv_working);
            if (grid != null && find(grid, name) != null) {
                tapItem(grid, name);
                return;
            }
        }
    }

    static <F extends Fragment> F fragment(FragmentActivity host, Class<F> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The list of a pull-to-refresh view. */
    static ListView list(View root, int id) {
        return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toastSays(String msg) throws InterruptedException {
        try {
            waitFor(() -> ShadowToast.showedToast(msg));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + msg + "\", latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The visible TextView under root that shows exactly that text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** Taps the row or cell of the list or grid that shows that text. */
    static void tapItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Sets the date picker dialog shown last to today plus that many days and confirms it. */
    static void pickDay(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = first(d.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text of the dialog shown last (such as its 确定). */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(find(d.getWindow().getDecorView(), text));
    }

    static <V extends View> V first(View root, Class<V> cls) {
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
     * Picks the approver of that name on a request form: its grid's "+" cell opens the approver
     * picker, the person's row is ticked, and leaving the picker hands the choice back.
     */
    static void pickApprover(Activity form, String name) throws InterruptedException {
        GridView grid = form.findViewById(R.id.gv_selectManager);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add));
        ActivityController<NewEaAddressBookActivity> c = next(NewEaAddressBookActivity.class);
        final ListView people = c.get().findViewById(R.id.lv2);
        waitFor(() -> shows(people, name));
        tapItem(people, name);
        tap(c.get().findViewById(R.id.iv_back));
        close(c);
        waitFor(() -> shows(grid, name));
    }
}
