/*
 * Shared helpers for the contacts tests, built on Screens. They seed teams through the backend
 * API, such as departments and workmates who accepted an invitation, read rows back from the
 * server's store, and drive the app under Robolectric. The navigation helpers find a tab's
 * fragment in MainActivity and wait for its list adapter. They tap rows by building each row view
 * from the adapter and calling performItemClick, then drain the main looper so the work the click
 * posted runs. openModule records the launching screen in the static nextFrom, and returnResult
 * delivers a finished screen's result to its caller by hand.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.fragment.ContactsFragment;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.account.Screens;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Map;

import standin.Account;
import standin.backend.Store;

/**
 * How the contacts tests walk the app: the contacts tab, module tiles, lists and the screens they
 * open.
 */
abstract class ContactsScreens extends Screens {

    /**
     * A user who accepted the boss's invitation (the contacts part's invite_user, the account
     * part's team/join), with a chat account.
     */
    static Account workmate(Account boss, int departmentId) throws IOException {
        Account w = newAccount(null);
        // The boss invites w's mobile first, with the position 专员 and ssr_id 0; w then joins the
        // boss's team with that same mobile.
        boss.ok(boss.post("/api/invite/invite_user", "team_id", "" + boss.teamId, "mobile", w.mobile,
                "user_name", w.userName, "department_id", "" + departmentId, "user_position", "专员", "ssr_id", "0"));
        w.ok(w.post("/api/team/join", "team_id", "" + boss.teamId, "mobile", w.mobile));
        // The new account starts with no team, so teamId is copied from the boss here; member(w)
        // and later lookups key on it.
        w.teamId = boss.teamId;
        // Registers w's user id as its chat user in the team, which the group chat tests need for
        // w to see messages.
        w.ok(w.post("/api/jpush_user/register_admin", "team_id", "" + boss.teamId, "j_user_id", "" + w.userId));
        return w;
    }

    /** A department the boss made (team_new/addDepartment, permission 公告通知); its id. */
    static int department(Account boss, String name, int parentId) throws IOException {
        // parent_id 0 makes a top-level department, and probation_date "3" is the value
        // EditDepartmentTest later reads back in et_probation.
        boss.ok(boss.post("/api/team_new/addDepartment", "team_id", "" + boss.teamId, "parent_id", "" + parentId,
                "department_name", name, "application_codes", "1001003", "ea_user_ids", "[]",
                "probation_type", "0", "probation_date", "3"));
        // The id is read back from the store by team and name, so two departments of one team with
        // the same name would both yield the first matching row's id.
        return Store.num(server.store().table("department").first("team_id", boss.teamId, "department_name", name)
                .get("department_id"));
    }

    /**
     * Returns null when the account has no member row in its team, which the tests use to prove a
     * removal; a.teamId must already be set to the team to look in.
     */
    static Map<String, Object> member(Account a) {
        return server.store().table("member").first("team_id", a.teamId, "user_id", a.userId);
    }

    /**
     * Returns the first fragment of that class that the activity's fragment manager holds, and
     * fails the test when no such tab is attached.
     */
    static <F extends Fragment> F tab(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** The contacts tab of the app started as the account, once its list is shown. */
    static ExpandableListView contacts(MainActivity main) throws InterruptedException {
        // The tab is tapped before the fragment is looked up, so its view exists when elv is read.
        tap(main, R.id.ll_tab3);
        final ExpandableListView elv = tab(main, ContactsFragment.class).getView().findViewById(R.id.elv);
        // The adapter is set only once the contacts have loaded; settle then lets the remaining UI
        // work run before the list is read.
        idleUntil(() -> elv.getExpandableListAdapter() != null, 5000);
        settle();
        return elv;
    }

    /** The child (a list of one person) at that place of the contacts list, as the list makes it. */
    static ExpandableListView person(ExpandableListView elv, int group, int child) {
        // Each child of the contacts list is itself an ExpandableListView, so the child view is
        // cast; a null convertView makes the adapter build a fresh view that is not attached to
        // the list.
        return (ExpandableListView) elv.getExpandableListAdapter().getChildView(group, child, false, null, elv);
    }

    /** Taps the row at that flat position of the list (a group, a person, an item). */
    static void tapRow(AdapterView<?> list, int position) {
        // The row view is built fresh from the adapter rather than taken from the list's children,
        // so this works even when the list has not laid the row out; idleUntil0 then runs what the
        // click posted.
        View v = list.getAdapter().getView(position, null, list);
        list.performItemClick(v, position, list.getAdapter().getItemId(position));
        idleUntil0();
    }

    static void tapGroup(ExpandableListView elv, int group) {
        // Groups are addressed by flat position, which counts the shown children of earlier
        // groups. For example, if group 0 is expanded with 2 children, group 1 is at flat position
        // 3.
        tapRow(elv, elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
    }

    /** The row of the list (or grid) whose texts include that text; taps it. */
    static void tapItem(AdapterView<?> list, String text) {
        // Scans adapter positions in order and taps the first row that shows the text; the match
        // is by substring, so "市场" would also pick a row showing "市场部".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + list.getAdapter().getCount() + " rows");
    }

    /** Whether one of the view's shown texts contains that text. */
    static boolean shows(View v, String text) {
        // Any one text of the view that contains the given text counts as a match.
        for (String t : texts(v)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static void idleUntil0() {
        // Runs only the tasks already due on the main looper; tasks posted with a delay are not
        // advanced.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The app started as the account, whose often-used grid (set earlier through the workbench's
     * module editor, the workbench part's set_default_module) holds those module codes.
     */
    static MainActivity withTiles(Account a, String codes) throws IOException, InterruptedException {
        // The grid's modules are stored on the server before the app starts, so the workbench
        // loads them when it is first shown.
        a.ok(a.post("/api/work_module/set_default_module", "team_id", "" + a.teamId, "default_module", codes));
        return mainOf(a);
    }

    /** Taps the workbench tile of that name (CommonUtil's module routing). */
    static void openModule(MainActivity main, String tile) throws InterruptedException {
        final GridView grid = tab(main, WorkingFragment.class).getView().findViewById(R.id.gv_often_use);
        // Waits until the grid has more than one item; if it never does, the wait times out after
        // 5000 ms.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1, 5000);
        tapItem(grid, tile);
        nextFrom = main;
    }

    /** The screen that started the last module, for next(...). */
    static Activity nextFrom;

    /** Creates, starts and resumes the screen the intent names, keeping its controller (to pause or resume it). */
    static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // A null intent, meaning no screen was started, fails here instead of inside Robolectric;
        // setup() takes the screen through create, start, resume and visible.
        assertNotNull(intent);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        // The intent that started from is used to match the pending startActivityForResult call of
        // to; the result code and data are whatever from passed to setResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idleUntil0();
    }
}
