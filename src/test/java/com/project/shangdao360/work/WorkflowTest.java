/*
 * Drives the work-order workflow screens end to end: the list reached from the 工单新增 tile opens the
 * node form, the form is filled row by row and committed, and the saved workflow is then started
 * or batch-deleted from that list. fillNode works on the form's node container and flows on the
 * list's ListView, both shared by the tests. workflow() skips the form and seeds rows straight
 * through the API, then reads the new wf_id back from the server's store. Each test creates its
 * own named team before it touches any screen.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddProcedureActivity;
import com.project.shangdao360.working.activity.ProcedureAddActivity;
import com.project.shangdao360.working.activity.StartProcedureActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** Defining a work-order workflow (工单新增) and starting it; batch delete. */
public class WorkflowTest extends Flow {

    /** Fills node row i of the workflow form; its handler is picked as pick says. */
    private static void fillNode(AddProcedureActivity form, int i, String name, Runnable pick) {
        // Node rows are the children of layout_link in order, so i is a zero-based row index. Row
        // 1 exists only after rl_addNew has been tapped, which is why the first test taps it
        // before filling the second node.
        View row = ((LinearLayout) form.findViewById(R.id.layout_link)).getChildAt(i);
        type(row, R.id.et_linkName, name);
        type(row, R.id.et_duration, "8");
        type(row, R.id.et_thisScore, "10");
        type(row, R.id.et_beforeScore, "5");
        type(row, R.id.et_linkDemand, name + "按图纸进行");
        type(row, R.id.et_resultDemand, name + "有记录");
        type(row, R.id.et_checkStandard, name + "经验收合格");
        // Tapping the receiver field opens the person picker. pick then chooses the handler there,
        // so it has to run after this tap and before the next row is filled.
        tap(row.findViewById(R.id.rl_receivePerson));
        pick.run();
    }

    /**
     * The workflow list is found under the decor view by the id lv. Callers wait for their rows to
     * show before tapping them.
     */
    private static ListView flows(ProcedureAddActivity list) {
        return list(list.getWindow().getDecorView(), R.id.lv);
    }

    /** A workflow of two nodes: 设计 handled by the manager, 施工 by the member, as the form sends it. */
    static int workflow(Account[] t, String name) throws Exception {
        // The nodes field is a JSON array in the shape the form posts. 设计 goes to t[0] with 0
        // earlier points, and 施工 goes to t[1] with pre_wfn_points 10, which is the wfn_points of
        // the node before it.
        t[0].ok(t[0].post("/api/workflow/addWorkflow", "team_id", "" + t[0].teamId, "wf_name", name, "nodes",
                "[{\"wfn_name\":\"设计\",\"wfn_time_type\":2,\"wfn_time_num\":\"2\",\"wfn_points\":\"10\",\"pre_wfn_points\":\"0\","
                        + "\"wfn_user_ids\":\"" + t[0].userId + "\",\"process_requirements\":\"出设计图\","
                        + "\"result_requirements\":\"图纸定稿\",\"acceptance_standard\":\"图纸尺寸准确\"},"
                        + "{\"wfn_name\":\"施工\",\"wfn_time_type\":1,\"wfn_time_num\":\"8\",\"wfn_points\":\"20\",\"pre_wfn_points\":\"10\","
                        + "\"wfn_user_ids\":\"" + t[1].userId + "\",\"process_requirements\":\"按图施工\","
                        + "\"result_requirements\":\"完工拍照\",\"acceptance_standard\":\"无安全隐患\"}]"));
        // The workflow is looked up by wf_name in the server's workflow table rather than taken
        // from the response, so each test seeds distinct names. The Number cast accepts whatever
        // numeric type the store holds.
        return ((Number) server.store().table("workflow", "wf_id").first("wf_name", name).get("wf_id")).intValue();
    }

    @Test
    public void aTwoNodeWorkflowIsSavedAndStarted() throws Exception {
        Account[] t = team("工单团队");
        ActivityController<ProcedureAddActivity> c = viaTile(t[0], "工单新增", ProcedureAddActivity.class);
        // ll_add opens an empty form that starts with one node row.
        tap(c.get(), R.id.ll_add);
        AddProcedureActivity form = next(AddProcedureActivity.class).get();
        type(form, R.id.et_procedure_name, "门店装修");
        // A lambda passed as a Runnable can't throw the checked InterruptedException, so the
        // picker call is wrapped and rethrown as a test failure.
        fillNode(form, 0, "设计", () -> {
            try {
                pickInAddressBook(t[0].userName);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        tap(form, R.id.rl_addNew);
        // One tap of rl_addNew takes the form from one node row to two.
        assertEquals(2, ((LinearLayout) form.findViewById(R.id.layout_link)).getChildCount());
        fillNode(form, 1, "施工", () -> {
            try {
                pickInDepartment("业务部", t[1].userName);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // Each handler is picked on another screen, so the commit waits until both names are back
        // on the form.
        waitFor(() -> shows(form, t[1].userName) && shows(form, t[0].userName));
        tap(form, R.id.btn_commit);
        toastSays("添加成功");
        // A successful save closes the form and leaves the list held by c in front.
        assertTrue(form.isFinishing());

        ListView rows = flows(c.get());
        waitFor(() -> shows(rows, "门店装修"));
        // 启动 is a control inside the workflow's own row. It is found by its text and tapped
        // directly, not through an item click on the row.
        tap(find(row(rows, "门店装修"), "启动"));
        StartProcedureActivity start = next(StartProcedureActivity.class).get();
        // The start screen shows the first node, 设计, with the handler that was picked for it on
        // the form.
        waitFor(() -> text(start, R.id.linkName).equals("设计"));
        assertEquals(t[0].userName, text(start, R.id.receivePerson));
        // The first start is refused because no approver has been chosen. Only after pickHandler
        // does the second tap start the workflow.
        tap(start, R.id.ll_start);
        toastSays("请选择审批人");
        pickHandler(start, t[0].userName);
        tap(start, R.id.ll_start);
        toastSays("启动成功");
        assertTrue(start.isFinishing());
    }

    @Test
    public void anUnfinishedNodeIsNotSaved() throws Exception {
        Account[] t = team("工单漏填团队");
        ProcedureAddActivity list = viaTile(t[0], "工单新增", ProcedureAddActivity.class).get();
        tap(list, R.id.ll_add);
        AddProcedureActivity form = next(AddProcedureActivity.class).get();
        type(form, R.id.et_procedure_name, "设备维修");
        View row = ((LinearLayout) form.findViewById(R.id.layout_link)).getChildAt(0);
        // Only the node name is typed; duration, scores and requirements stay empty, so the commit
        // is refused.
        type(row, R.id.et_linkName, "检修");
        tap(form, R.id.btn_commit);
        toastSays("请完善环节信息");
        // rl_addNew is refused too while the current node is unfinished: the row count stays at 1
        // and the form stays open.
        tap(form, R.id.rl_addNew);
        assertEquals(1, ((LinearLayout) form.findViewById(R.id.layout_link)).getChildCount());
        assertFalse(form.isFinishing());
    }

    @Test
    public void checkedWorkflowsAreDeletedTogether() throws Exception {
        Account[] t = team("工单删除团队");
        // Three workflows are seeded through the API, so the list shows them without any use of
        // the form.
        workflow(t, "旧流程一");
        workflow(t, "旧流程二");
        workflow(t, "保留流程");
        ProcedureAddActivity list = viaTile(t[0], "工单新增", ProcedureAddActivity.class).get();
        ListView rows = flows(list);
        waitFor(() -> shows(rows, "旧流程一") && shows(rows, "保留流程"));
        // ll_del switches the list into selection mode. Item taps then mark rows instead of
        // opening them, and ll_right deletes the marked rows.
        tap(list, R.id.ll_del);
        tapItem(rows, "旧流程一");
        tapItem(rows, "旧流程二");
        tap(list, R.id.ll_right);
        toastSays("删除成功");
        // Only the two marked rows go; the unmarked 保留流程 stays in the list.
        waitFor(() -> !shows(rows, "旧流程一") && !shows(rows, "旧流程二") && shows(rows, "保留流程"));
    }

    @Test
    public void aWorkflowLeftAfterABatchDeleteOpensOnATap() throws Exception {
        Account[] t = team("工单删后团队");
        workflow(t, "作废流程");
        workflow(t, "在用流程");
        ProcedureAddActivity list = viaTile(t[0], "工单新增", ProcedureAddActivity.class).get();
        ListView rows = flows(list);
        waitFor(() -> shows(rows, "作废流程") && shows(rows, "在用流程"));
        tap(list, R.id.ll_del);
        tapItem(rows, "作废流程");
        tap(list, R.id.ll_right);
        toastSays("删除成功");
        waitFor(() -> !shows(rows, "作废流程") && shows(rows, "在用流程"));
        // After the delete, a tap on an item opens the workflow in AddProcedureActivity again
        // instead of marking it, and next() waits for that screen.
        tapItem(rows, "在用流程");
        next(AddProcedureActivity.class);
    }
}
