/*
 * Tests the form for adding a department from the org chart. The form takes a parent from a dialog
 * list, a name, permissions ticked in a dialog, a probation length and unit, and a leave approver
 * chosen on a separate screen. The first test completes an add and checks the row in the
 * department table. The second walks the refusals in order, including the refusal of a taken name,
 * and checks that save-and-continue leaves no permission ticked for the next entry. Dialogs are
 * always looked up as the latest one shown, so each helper must run right after the tap that opens
 * its dialog.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddZhiChengActivity;
import com.project.shangdao360.working.activity.NewZuZhiJiaGouActivity;
import com.project.shangdao360.working.activity.SelectApproverActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.Account;
import standin.backend.Store;

/** A new department with its permissions, probation rule and approvers. */
public class AddDepartmentTest extends ContactsScreens {

    /**
     * Taps the chart's add button, takes the form it starts, then settles pending work so the
     * form's loaded data is ready before use.
     */
    private static AddZhiChengActivity addForm(ActivityController<NewZuZhiJiaGouActivity> org) throws InterruptedException {
        tap(org.get(), R.id.ll_add);
        AddZhiChengActivity form = next(org.get(), AddZhiChengActivity.class);
        settle();
        return form;
    }

    /**
     * Taps the item with this text in the given list of the dialog opened last.
     */
    private static void pick(int listId, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        tapItem((ListView) d.findViewById(listId), text);
    }

    /**
     * Opens the permission dialog, taps each name in the order given, and confirms with the
     * dialog's sure button.
     */
    private static void permissions(AddZhiChengActivity form, String... names) {
        tap(form, R.id.rl_select_permisson);
        Dialog d = ShadowDialog.getLatestDialog();
        for (String n : names) {
            tapItem((ListView) d.findViewById(R.id.lv_permisson), n);
        }
        tap(d.findViewById(R.id.tv_sure));
    }

    @Test
    public void aDepartmentIsMadeWithPermissionsProbationAndALeaveApprover() throws Exception {
        Account boss = newAccount("新部门团队");
        Account w = workmate(boss, 0);
        ActivityController<NewZuZhiJiaGouActivity> org = OrgStructureTest.orgChart(boss);
        AddZhiChengActivity form = addForm(org);
        tap(form, R.id.rl_select_before_zhicheng);
        pick(R.id.lv_bumen, "新部门团队");
        type(form, R.id.et_position, "财务部");
        permissions(form, "公告通知", "请假审批");
        // The ticked names are shown joined by commas, in the order they were tapped.
        assertEquals("公告通知,请假审批", text(form, R.id.tv_permssion));
        type(form, R.id.et_probation, "15");
        tap(form, R.id.ll_type);
        pick(R.id.lv_timeType, "日");

        tap(form, R.id.rl_leave);
        SelectApproverActivity approvers = next(form, SelectApproverActivity.class);
        ListView all = approvers.findViewById(R.id.lv_all);
        // Waits up to 5000 ms until the approver list holds two entries.
        idleUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2, 5000);
        tapItem(all, w.userName);
        tap(approvers, R.id.tv_sure);
        assertTrue(approvers.isFinishing());
        // The approver screen's result is passed back to the form by hand, after which the form
        // shows the chosen name.
        returnResult(approvers, form);
        assertEquals(w.userName, text(form, R.id.tv_leave));

        tap(form, R.id.finish);
        toastShows("添加成功");
        assertTrue(form.isFinishing());
        // The chart is paused and resumed before its rows are searched for the new department.
        org.pause().resume();
        idleUntil(() -> OrgStructureTest.rows(org.get()).contains("财务部"), 5000);
        Map<String, Object> d = server.store().table("department").first("team_id", boss.teamId, "department_name", "财务部");
        // The two permissions are stored as comma-joined codes, in the same order they were
        // ticked.
        assertEquals("1001003,1002001", d.get("application_codes"));
        // With the unit 日 picked, probation_type is stored as 1, and the length is kept as the
        // text 15.
        assertEquals(1, Store.num(d.get("probation_type")));
        assertEquals("15", d.get("probation_date"));
        // ea_user_ids holds JSON entries; the leave approver's entry has ea_type_code 202 and the
        // workmate's user id.
        assertTrue(Store.text(d.get("ea_user_ids")).contains("{\"ea_type_code\":202,\"user_ids\":\"" + w.userId + "\"}"));
    }

    @Test
    public void parentNameAndPermissionAreAskedForATakenNameIsRefusedAndTheNextStartsUnticked() throws Exception {
        Account boss = newAccount("重名团队");
        // A department with this name already exists in the team.
        department(boss, "行政部", 0);
        AddZhiChengActivity form = addForm(OrgStructureTest.orgChart(boss));
        tap(form, R.id.finish);
        toastShows("请选择上级部门");
        tap(form, R.id.rl_select_before_zhicheng);
        pick(R.id.lv_bumen, "重名团队");
        tap(form, R.id.finish);
        toastShows("请输入部门名称");
        type(form, R.id.et_position, "行政部");
        tap(form, R.id.finish);
        toastShows("请选择权限");
        permissions(form, "考勤列表");
        tap(form, R.id.finish);
        toastShows("该部门已存在");
        // The refused name adds no row, so the team still has only one department.
        assertEquals(1, server.store().table("department").where("team_id", boss.teamId).size());

        type(form, R.id.et_position, "工程部");
        // The form's ll_add saves this department and keeps the form open for another one.
        tap(form, R.id.ll_add);
        toastShows("添加成功");
        tap(form, R.id.rl_select_before_zhicheng);
        pick(R.id.lv_bumen, "重名团队");
        type(form, R.id.et_position, "安全部");
        permissions(form, "公告通知");
        tap(form, R.id.finish);
        // Waits up to 5000 ms for the form to close after the last save.
        idleUntil(form::isFinishing, 5000);
        // 保存并继续添加 left nothing ticked: 安全部 has only its own permission
        assertEquals("1001003", server.store().table("department")
                .first("team_id", boss.teamId, "department_name", "安全部").get("application_codes"));
    }
}
