/*
 * Tests the department edit screen reached from a row of the org chart: renaming, its validation
 * toast, and removing and adding members, with each change checked against the server store.
 * editRow taps the row's rl_update, follows the EditZhiChengActivity it started, and waits until
 * the department name has loaded into et_position before any test reads or types.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddPeopleActivity;
import com.project.shangdao360.working.activity.EditZhiChengActivity;
import com.project.shangdao360.working.activity.NewZuZhiJiaGouActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.backend.Store;

/** A department's row 编辑: rename it, remove and add its members. */
public class EditDepartmentTest extends ContactsScreens {

    private static EditZhiChengActivity editRow(ActivityController<NewZuZhiJiaGouActivity> org, int row) throws InterruptedException {
        ListView lv = org.get().findViewById(R.id.lv);
        tap(lv.getAdapter().getView(row, null, lv).findViewById(R.id.rl_update));
        EditZhiChengActivity edit = next(org.get(), EditZhiChengActivity.class);
        // The form is filled by an asynchronous load; waiting on the name field keeps the asserts
        // from reading empty views.
        idleUntil(() -> ((EditText) edit.findViewById(R.id.et_position)).getText().length() > 0, 5000);
        settle();
        return edit;
    }

    @Test
    public void aRenamedDepartmentKeepsItsPermissionsAndShowsInTheTree() throws Exception {
        Account boss = newAccount("改名团队");
        int sales = department(boss, "销售部", 0);
        ActivityController<NewZuZhiJiaGouActivity> org = OrgStructureTest.orgChart(boss);
        EditZhiChengActivity edit = editRow(org, 0);
        assertEquals("销售部", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("改名团队", ((TextView) edit.findViewById(R.id.beforePosition)).getText().toString());
        assertEquals("公告通知", ((TextView) edit.findViewById(R.id.tv_permssion)).getText().toString());
        assertEquals("3", ((EditText) edit.findViewById(R.id.et_probation)).getText().toString());
        // An empty name is refused with a toast before anything is saved, so the store keeps 销售部
        // until the second save.
        type(edit, R.id.et_position, "");
        tap(edit, R.id.tv_save);
        toastShows("请输入部门名称");
        type(edit, R.id.et_position, "销售一部");
        tap(edit, R.id.tv_save);
        toastShows("保存成功");
        assertTrue(edit.isFinishing());
        // The chart is paused and resumed so its resume path reloads the rows, and the new name
        // has to come back from the server.
        org.pause().resume();
        idleUntil(() -> OrgStructureTest.rows(org.get()).contains("销售一部"), 5000);
        // The rename must leave the permission code the department was made with in
        // department(...) unchanged.
        assertEquals("1001003", server.store().table("department").get(sales).get("application_codes"));
    }

    @Test
    public void membersAreRemovedAndAddedByMobile() throws Exception {
        Account boss = newAccount("成员团队");
        int ops = department(boss, "运营部", 0);
        Account w = workmate(boss, ops);
        Account newcomer = newAccount(null);
        EditZhiChengActivity edit = editRow(OrgStructureTest.orgChart(boss), 0);
        ListView lv = edit.findViewById(R.id.lv);
        // The workmate is the department's only member, so the list has exactly one row.
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(shows(lv.getAdapter().getView(0, null, lv), w.userName));

        // delete turns on selection; tapping ll_del with nothing checked is refused with a toast.
        tap(edit, R.id.delete);
        tap(edit, R.id.ll_del);
        toastShows("请选择要删除的成员");
        tap(lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_check));
        tap(edit, R.id.ll_del);
        toastShows("删除成功");
        // Once the last member is removed, the empty view is shown and the member row is gone from
        // the store.
        idleUntil(() -> edit.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE, 5000);
        assertNull(member(w));

        tap(edit, R.id.rl_add_people);
        AddPeopleActivity add = next(edit, AddPeopleActivity.class);
        type(add, R.id.et_name, newcomer.userName);
        type(add, R.id.et_phoneNumber, newcomer.mobile);
        type(add, R.id.et_zhiwei, "运营专员");
        tap(add, R.id.tv_finished);
        // Saving is refused until a department is chosen from the dialog's list.
        toastShows("请选择部门");
        tap(add, R.id.rl_select_bumen);
        Dialog d = ShadowDialog.getLatestDialog();
        tapItem((ListView) d.findViewById(R.id.lv_bumen), "运营部");
        tap(add, R.id.tv_finished);
        toastShows("添加成功");
        assertTrue(add.isFinishing());
        // newcomer had no team; its teamId is set here only so that member(...) looks in the
        // boss's team.
        newcomer.teamId = boss.teamId;
        assertNotNull(member(newcomer));
        assertEquals(ops, Store.num(member(newcomer).get("department_id")));
    }
}
