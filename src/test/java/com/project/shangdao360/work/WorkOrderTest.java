/*
 * Walks a workflow's nodes through the work-order receiving screen. start() builds a workflow with
 * WorkflowTest.workflow and opens it through the API with the manager t[0] as handler of the first
 * node. pushToMember() then hands the 设计 node to the member t[1]. The member's 施工 node arrives
 * waiting for inspection. Passing the inspection puts it in progress, and finishing it ends the
 * whole flow. Failing it instead sends the flow back to the manager's 设计 node with the reason and
 * the member's name.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.ProcedureDetailActivity;
import com.project.shangdao360.working.activity.ProcedureReceiveActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** Work orders received (工单领取): push on, inspect (pass or fail), finish. */
public class WorkOrderTest extends Flow {

    /** The manager starts the workflow, handing its first node (设计) to himself. */
    private static void start(Account[] t, String name) throws Exception {
        int wf = WorkflowTest.workflow(t, name);
        // to_user_ids holds only the manager's id, so the first node goes to him alone.
        t[0].ok(t[0].post("/api/user_workflow/openWorkflow", "team_id", "" + t[0].teamId, "wf_id", "" + wf,
                "to_user_ids", "[" + t[0].userId + "]"));
    }

    /** The received node of that name, opened from the 工单领取 list once its status shows. */
    private static ProcedureDetailActivity open(Account a, String node, String status) throws Exception {
        ProcedureReceiveActivity list = viaTile(a, "工单领取", ProcedureReceiveActivity.class).get();
        ListView rows = list(list.getWindow().getDecorView(), R.id.lv);
        // The wait needs both the node name and the expected status, so the list must reflect the
        // state the test expects and not an earlier one.
        waitFor(() -> shows(rows, node) && shows(rows, status));
        tapItem(rows, node);
        ProcedureDetailActivity detail = next(ProcedureDetailActivity.class).get();
        waitFor(() -> text(detail, R.id.linkName).equals(node));
        return detail;
    }

    /** The manager pushes his 设计 node on to the member. */
    private static void pushToMember(Account[] t) throws Exception {
        ProcedureDetailActivity design = open(t[0], "设计", "进行中");
        tap(design, R.id.ll_push);
        // Pushing before a handler is picked is refused with a toast, so the same button is tapped
        // again after choosing.
        toastSays("请选择推送人");
        pickHandler(design, t[1].userName);
        tap(design, R.id.ll_push);
        toastSays("推送成功");
        assertTrue(design.isFinishing());
    }

    @Test
    public void aNodeIsPushedOnInspectedAndTheFlowFinished() throws Exception {
        Account[] t = team("工单领取团队");
        start(t, "展厅布置");
        pushToMember(t);

        ProcedureDetailActivity build = open(t[1], "施工", "待验收");
        // The inspection standard shown here comes from the workflow that WorkflowTest.workflow
        // sets up.
        assertEquals("图纸尺寸准确", text(build, R.id.acceptance_standard));
        assertEquals(t[0].userName, text(build, R.id.push_name));
        assertEquals(View.VISIBLE, build.findViewById(R.id.ll_check).getVisibility());
        tap(build, R.id.rl_pass);
        toastSays("检验通过");

        // The node is opened again from the list in its new 进行中 status, where the finish control
        // is visible.
        ProcedureDetailActivity last = open(t[1], "施工", "进行中");
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_finish).getVisibility());
        tap(last, R.id.ll_finish);
        toastSays("流程已结束");
        // Finding the manager's first node as 已结束 shows that finishing the last node ended the
        // whole flow.
        open(t[0], "设计", "已结束");
    }

    @Test
    public void aFailedInspectionGoesBackWithItsReason() throws Exception {
        Account[] t = team("工单退回团队");
        start(t, "仓库改造");
        pushToMember(t);

        ProcedureDetailActivity build = open(t[1], "施工", "待验收");
        tap(build, R.id.tv_refuse);
        // The failure reason is typed into a popup window, not a dialog, so it is reached through
        // the application's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_content)).setText("图纸缺少尺寸");
        tap(pop.findViewById(R.id.tv_sure));
        toastSays("已提交");

        ProcedureDetailActivity design = open(t[0], "设计", "检验未通过");
        assertEquals("图纸缺少尺寸", text(design, R.id.reason));
        assertEquals(t[1].userName, text(design, R.id.repulse_name));
        // After a failed inspection, the manager can push the node again.
        assertEquals(View.VISIBLE, design.findViewById(R.id.ll_push).getVisibility());
    }
}
