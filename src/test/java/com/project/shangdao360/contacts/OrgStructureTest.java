/*
 * Drives the organisation-structure screen end to end: the account's department tree is set up
 * through inherited helpers, orgChart opens the screen from its module tile, and rows reads back
 * what the list adapter renders. Deletion has to run in a fixed order: enter delete mode, try
 * deleting with nothing selected, select one row, delete again, then confirm in the dialog that
 * shownWith finds. The server's store is checked last, to prove the department row is gone while
 * its member stays in the team with no department.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.NewZuZhiJiaGouActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Account;
import standin.backend.Store;

/** The organisation structure (module 组织架构): the department tree, deleting departments. */
public class OrgStructureTest extends ContactsScreens {

    /** The 组织架构 tile's screen for the account, once its departments are listed. */
    static ActivityController<NewZuZhiJiaGouActivity> orgChart(Account a) throws Exception {
        // The screen is built from the intent that the tile tap produced, and settle runs before
        // the controller is returned, so callers read the rows the screen was given.
        openModule(withTiles(a, "1001001"), "组织架构");
        ActivityController<NewZuZhiJiaGouActivity> org = open(NewZuZhiJiaGouActivity.class, nextIntent(nextFrom));
        settle();
        return org;
    }

    /** The department rows shown, each as its (indented) name. */
    static List<String> rows(NewZuZhiJiaGouActivity org) {
        ListView lv = org.findViewById(R.id.lv);
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        // Each row is rendered fresh through getView with no recycled view, so the list follows
        // the adapter's data rather than what is laid out on screen. A null adapter gives an empty
        // list instead of a failure.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.zhiwei)).getText().toString());
        }
        return out;
    }

    @Test
    public void theTreeIsListedAndASubDepartmentDeletedKeepsItsMembersInTheTeam() throws Exception {
        Account boss = newAccount("架构团队");
        int rd = department(boss, "研发部", 0);
        int web = department(boss, "前端组", rd);
        department(boss, "财务部", 0);
        Account w = workmate(boss, web);
        NewZuZhiJiaGouActivity org = orgChart(boss).get();
        assertEquals("架构团队", ((TextView) org.findViewById(R.id.teamName)).getText().toString());
        assertEquals(java.util.Arrays.asList("研发部", "　前端组", "财务部"), rows(org));

        // With delete mode on and nothing selected, the delete action must only warn with a toast
        // and open no dialog.
        tap(org, R.id.delete);
        tap(org, R.id.ll_del);
        toastShows("请选择要删除的部门");
        ListView lv = org.findViewById(R.id.lv);
        // Row 1 is 前端组, as asserted above, and tapping its icon area is what selects it.
        tap(lv.getAdapter().getView(1, null, lv).findViewById(R.id.rl_icon));
        tap(org, R.id.ll_del);
        final Dialog[] shown = new Dialog[1];
        // The dialog is found by its confirm button because another dialog may be showing too. The
        // one-element array lets the lambda hand the match out.
        idleUntil(() -> (shown[0] = shownWith(R.id.tv_sure)) != null, 5000);
        Dialog confirm = shown[0];
        // The confirmation lists each selected department with its member count, and the single
        // workmate w makes that count 1.
        assertTrue(texts(confirm.findViewById(R.id.lv)).contains("职称\"前端组\"里面包含\"1\"个成员"));
        tap(confirm.findViewById(R.id.tv_sure));
        toastShows("删除成功");
        // The list reloads after deletion, so the test waits for two rows before comparing their
        // contents.
        idleUntil(() -> rows(org).size() == 2, 5000);
        assertEquals(java.util.Arrays.asList("研发部", "财务部"), rows(org));
        assertNull(server.store().table("department").get(web));
        // A department_id of 0 shows that w's member record survived but is no longer assigned to
        // any department.
        assertEquals(0, Store.num(member(w).get("department_id")));
    }

    /** The dialog showing that view (the message tab's festival poster may show too). */
    static Dialog shownWith(int id) {
        // ShadowDialog keeps every dialog shown so far, including dismissed ones, so isShowing
        // filters those out. The first showing dialog that holds the view wins, and null is
        // returned if none does.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
