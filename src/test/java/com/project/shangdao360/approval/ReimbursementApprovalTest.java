/*
 * Tests of the manager's side of reimbursement. The member's two-line request is posted straight
 * to the server, and then the manager opens 报销审批, opens the pending row and agrees on the opinion
 * screen. The manager then finds the request approved in the handled tab, in its detail and in its
 * history. The controller of BaoXiaoApprovedActivity is kept so the list screen can be paused and
 * resumed after the decision.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BaoXiaoApplyOrderActivity;
import com.project.shangdao360.working.activity.BaoXiaoApprovedActivity;
import com.project.shangdao360.working.activity.BaoXiaoApprovedOpinionActivity;
import com.project.shangdao360.working.activity.BaoXiaoRecordActivity;
import com.project.shangdao360.working.fragment.BaoXiaoDoneApprovedFragment;
import com.project.shangdao360.working.fragment.BaoXiaoUnApprovedFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** The approver's reimbursement lists (报销审批), a request's lines and the decision. */
public class ReimbursementApprovalTest extends Flow {

    @Test
    public void theApproverAgreesAndTheRequestShowsApprovedInTheRecord() throws Exception {
        Account[] t = team("报销审批团队");
        // reim_money 260 is the sum of the two lines, 200 + 60. The list row shows this total as
        // 报销金额：260元.
        t[1].ok(t[1].post("/api/reimbursement/index", "team_id", "" + t[1].teamId, "to_user_ids", "[" + t[0].userId + "]",
                "reim_money", "260", "reim_detail", "[{\"reim_type\":\"住宿费\",\"money\":\"200\",\"detail\":\"酒店一晚\"},"
                        + "{\"reim_type\":\"交通费\",\"money\":\"60\",\"detail\":\"高铁\"}]"));
        tile(openApp(t[0]), "报销审批");
        ActivityController<BaoXiaoApprovedActivity> c = next(BaoXiaoApprovedActivity.class);
        final BaoXiaoApprovedActivity approve = c.get();
        final ListView pending = list(fragment(approve, BaoXiaoUnApprovedFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(pending, "报销金额：260元") && text(approve, R.id.tv_Number).equals("1"));
        tapItem(pending, "报销金额：260元");

        final BaoXiaoApplyOrderActivity order = next(BaoXiaoApplyOrderActivity.class).get();
        waitFor(() -> text(order, R.id.tv_totalMoney).equals("260元"));
        View lines = order.findViewById(R.id.lv);
        // The second line is labelled 明细2, and each line shows its own amount and detail.
        assertTrue(shows(lines, "明细2") && shows(lines, "高铁") && shows(lines, "200"));
        assertEquals(t[1].userName, text(order, R.id.tv_name));
        tap(order.findViewById(R.id.rl_agree));
        BaoXiaoApprovedOpinionActivity opinion = next(BaoXiaoApprovedOpinionActivity.class).get();
        assertEquals("同意申请", text(opinion, R.id.agree_Or_repulse));
        tap(opinion.findViewById(R.id.agree_Or_repulse));
        toastSays("提交成功");
        assertTrue(order.isFinishing());

        // Pausing and resuming stands for coming back to the list. Afterwards the handled tab
        // shows the approval and the pending count has dropped to 0.
        c.pause().resume();
        tap(approve.findViewById(R.id.rl_done_approve));
        final ListView handled = list(fragment(approve, BaoXiaoDoneApprovedFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(handled, "审批通过") && text(approve, R.id.tv_Number).equals("0"));
        tapItem(handled, "报销金额：260元");
        final BaoXiaoApplyOrderActivity done = next(BaoXiaoApplyOrderActivity.class).get();
        waitFor(() -> text(done, R.id.tv_status).equals("批准"));
        // Once approved, the detail's bottom bar is gone and only the history entry remains to
        // open.
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());
        tap(done.findViewById(R.id.rl_history));
        final BaoXiaoRecordActivity record = next(BaoXiaoRecordActivity.class).get();
        waitFor(() -> shows(list(record.getWindow().getDecorView(), R.id.lv), "审批通过"));
    }
}
