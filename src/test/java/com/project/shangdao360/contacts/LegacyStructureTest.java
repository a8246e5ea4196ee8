/*
 * Tests the older team-structure screens. structure(...) opens the workbench search, types 组织架构,
 * taps the matching entry in the grid of the results' FunctionFragment, and follows the
 * ZuZhiJiaGouActivity it started, whose lv lists departments and lv2 the team's people.
 * department(...) opens a department's screen from its row through open(...), so the test holds an
 * ActivityController and can pause and resume the screen to reload it. The tests add a
 * sub-department, change and delete an employee, and give a department a head, rename it and
 * delete it, checking the toast and the server store each time.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.activity.SearchActivity;
import com.project.shangdao360.message.fragment.FunctionFragment;
import com.project.shangdao360.working.activity.AddBumenActivity;
import com.project.shangdao360.working.activity.EditBumenActivity;
import com.project.shangdao360.working.activity.EditEmployeeActivity;
import com.project.shangdao360.working.activity.SelectManagerActivity;
import com.project.shangdao360.working.activity.ZuZhiJiaGouActivity;
import com.project.shangdao360.working.activity.ZuZhiJiaGouTwoActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Account;
import standin.backend.Store;

/** The older team-structure screens, which only a search for 组织架构 opens. */
public class LegacyStructureTest extends ContactsScreens {

    /** The workbench's search for 组织架构, and the function found. */
    private static ZuZhiJiaGouActivity structure(Account a) throws Exception {
        MainActivity main = mainOf(a);
        View w = tab(main, WorkingFragment.class).getView();
        // Waits until the title is no longer the default 工作台, meaning the workbench has filled it,
        // before searching.
        idleUntil(() -> !"工作台".equals(((TextView) w.findViewById(R.id.tv_title)).getText().toString()), 5000);
        tap(w.findViewById(R.id.ll_search));
        SearchActivity s = next(main, SearchActivity.class);
        type(s, R.id.et_search, "组织架构");
        tap(s, R.id.tv_search);
        GridView functions = null;
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (f instanceof FunctionFragment) {
                functions = f.getView().findViewById(R.id.gv_funcation);
            }
        }
        // Copied to a final local so that the lambda below can read it.
        final GridView found = functions;
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0, 5000);
        tapItem(found, "组织架构");
        ZuZhiJiaGouActivity org = next(s, ZuZhiJiaGouActivity.class);
        ListView lv2 = org.findViewById(R.id.lv2);
        idleUntil(() -> lv2.getAdapter() != null, 5000);
        return org;
    }

    /**
     * Overloads the inherited department(Account, String, int); this one opens an existing
     * department's screen by its name.
     */
    private static ActivityController<ZuZhiJiaGouTwoActivity> department(ZuZhiJiaGouActivity org, String name) throws InterruptedException {
        ListView lv = org.findViewById(R.id.lv);
        tapItem(lv, name);
        // The tap only asks for the screen; nextIntent gives the intent it started, and open
        // builds that screen with a controller so it can be paused and resumed.
        ActivityController<ZuZhiJiaGouTwoActivity> two = open(ZuZhiJiaGouTwoActivity.class, nextIntent(org));
        settle();
        return two;
    }

    @Test
    public void departmentsAndPeopleAreBrowsedAndASubDepartmentAdded() throws Exception {
        Account boss = newAccount("老架构团队");
        int eng = department(boss, "工程部", 0);
        Account w = workmate(boss, eng);
        ZuZhiJiaGouActivity org = structure(boss);
        assertEquals("老架构团队", ((TextView) org.findViewById(R.id.tv_teamName)).getText().toString());
        assertTrue(shows(org.findViewById(R.id.lv), "工程部"));
        ListView people = org.findViewById(R.id.lv2);
        // Two people are listed: the boss and the workmate.
        assertEquals(2, people.getAdapter().getCount());

        ActivityController<ZuZhiJiaGouTwoActivity> two = department(org, "工程部");
        ListView members = two.get().findViewById(R.id.lv);
        // Members load asynchronously, and the department holds only the workmate.
        idleUntil(() -> members.getAdapter() != null && members.getAdapter().getCount() == 1, 5000);
        assertTrue(shows(members.getAdapter().getView(0, null, members), w.userName));

        tap(two.get(), R.id.rl_addDepartment);
        AddBumenActivity add = next(two.get(), AddBumenActivity.class);
        // The add screen shows the parent department's name, so the new department goes under 工程部.
        assertEquals("工程部", ((TextView) add.findViewById(R.id.tv_teamName)).getText().toString());
        tap(add, R.id.tv_complete);
        toastShows("部门名称不能为空");
        type(add, R.id.et_bumenName, "测试组");
        tap(add, R.id.tv_complete);
        toastShows("添加成功");
        assertTrue(add.isFinishing());
        // Pausing and resuming reloads the sub-department list from the server.
        two.pause().resume();
        ListView subs = two.get().findViewById(R.id.lv_bumen);
        idleUntil(() -> subs.getAdapter() != null && subs.getAdapter().getCount() == 1, 5000);
        assertTrue(shows(subs.getAdapter().getView(0, null, subs), "测试组"));
        // The new department's parent_id is the id of the department it was added under.
        assertEquals(eng, Store.num(server.store().table("department").first("department_name", "测试组").get("parent_id")));
    }

    @Test
    public void anEmployeesPositionIsChangedAndTheEmployeeDeleted() throws Exception {
        Account boss = newAccount("员工团队");
        Account w = workmate(boss, 0);
        ZuZhiJiaGouActivity org = structure(boss);
        tapItem((ListView) org.findViewById(R.id.lv2), w.userName);
        EditEmployeeActivity edit = next(org, EditEmployeeActivity.class);
        assertEquals(w.mobile, ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        type(edit, R.id.et_zhiwei, "组长");
        tap(edit, R.id.tv_complete);
        toastShows("修改成功");
        assertTrue(edit.isFinishing());
        // The new position is saved on the workmate's member row.
        assertEquals("组长", member(w).get("user_position"));

        // The edit screen has finished, so the row is tapped again to open a fresh one.
        tapItem((ListView) org.findViewById(R.id.lv2), w.userName);
        edit = next(org, EditEmployeeActivity.class);
        tap(edit, R.id.btn_del);
        // Deleting asks for confirmation in an AlertDialog, and the positive button confirms it.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toastShows("删除成功");
        assertNull(member(w));
    }

    @Test
    public void aDepartmentGetsAHeadIsRenamedAndDeleted() throws Exception {
        Account boss = newAccount("主管团队");
        int ops = department(boss, "运维部", 0);
        Account w = workmate(boss, ops);
        ActivityController<ZuZhiJiaGouTwoActivity> two = department(structure(boss), "运维部");
        tap(two.get(), R.id.iv_add);
        SelectManagerActivity heads = next(two.get(), SelectManagerActivity.class);
        // The list sits inside a pull-to-refresh view; the rows are in its inner ListView.
        ListView rows = ((PullToRefreshListView) heads.findViewById(R.id.pull_refresh)).getRefreshableView();
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 5000);
        tapItem(rows, w.userName);
        // tv_number counts the chosen people, which is 1 after one tap.
        assertEquals("1", ((TextView) heads.findViewById(R.id.tv_number)).getText().toString());
        tap(heads, R.id.ll_compelete);
        toastShows("设置成功");
        // manager_ids holds the chosen user ids as text; with one head it is just that user's id.
        assertEquals("" + w.userId, server.store().table("department").get(ops).get("manager_ids"));

        // Reloads the department screen so that its settings show the new head.
        two.pause().resume();
        settle();
        tap(two.get(), R.id.rl_setBumen);
        EditBumenActivity settings = next(two.get(), EditBumenActivity.class);
        assertEquals(w.userName, ((TextView) settings.findViewById(R.id.tv_managerName)).getText().toString().trim());
        type(settings, R.id.et_bumenName, "运维中心");
        tap(settings, R.id.tv_complete);
        toastShows("修改成功");
        assertEquals("运维中心", server.store().table("department").get(ops).get("department_name"));

        tap(settings, R.id.btn_del);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toastShows("删除成功");
        assertNull(server.store().table("department").get(ops));
        // Deleting the department moves its member to department 0; the member row itself is kept.
        assertEquals(0, Store.num(member(w).get("department_id")));
    }
}
