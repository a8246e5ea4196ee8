package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.project.shangdao360.R;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.working.activity.ApprovedOpinionActivity;
import com.project.shangdao360.working.activity.LeaveApproveActivity;
import com.project.shangdao360.working.activity.LeaveOrderActivity;
import com.project.shangdao360.working.activity.LeaveRecordActivity;
import com.project.shangdao360.working.fragment.DoneApprovedFragment;
import com.project.shangdao360.working.fragment.UnApprovedFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Account;

/** The approver's leave lists (请假审批), a request's detail and the decision on it. */
public class LeaveApprovalTest extends Flow {

    /** The member's 事假 of today and tomorrow to those approvers, sent as the leave form sends it. */
    static void askLeave(Account staff, Account... approvers) throws Exception {
        JsonObject mode = staff.post("/api/Signsetting/getSignModeList", "team_id", "" + staff.teamId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        long today = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getTime() / 1000;
        String ids = "";
        for (Account a : approvers) {
            ids += (ids.isEmpty() ? "" : ",") + a.userId;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String next = new SimpleDateFormat("yyyy-MM-dd").format(new Date((today + 86400) * 1000));
        staff.ok(staff.post("/api/askfor_leave/askleave", "team_id", "" + staff.teamId, "afl_type_id", "1",
                "afl_contents", "回老家办证", "afl_start_time", day, "afl_end_time", next, "to_user_ids", "[" + ids + "]",
                "afl_details", "[{\"afl_date\":" + today + ",\"ssm_id\":" + mode.get("ssm_id") + "},{\"afl_date\":"
                        + (today + 86400) + ",\"ssm_id\":" + mode.get("ssm_id") + "}]", "afl_days", "2.0"));
    }

    private static ActivityController<LeaveApproveActivity> approvals(Account boss) throws Exception {
        tile(openApp(boss), "请假审批");
        return next(LeaveApproveActivity.class);
    }

    private static ListView pending(LeaveApproveActivity a) {
        return list(fragment(a, UnApprovedFragment.class).getView(), R.id.lv);
    }

    private static ListView handled(LeaveApproveActivity a) {
        return list(fragment(a, DoneApprovedFragment.class).getView(), R.id.lv);
    }

    @Test
    public void theApproverAgreesAndTheRequestIsApproved() throws Exception {
        Account[] t = team("请假审批团队");
        attendanceRule(t[0]);
        askLeave(t[1], t[0]);
        ActivityController<LeaveApproveActivity> c = approvals(t[0]);
        final LeaveApproveActivity approve = c.get();
        waitFor(() -> shows(pending(approve), "事假") && text(approve, R.id.tv_Number).equals("1"));
        tapItem(pending(approve), "事假");
        ActivityController<LeaveOrderActivity> o = next(LeaveOrderActivity.class);
        final LeaveOrderActivity order = o.get();
        waitFor(() -> text(order, R.id.tv_name).equals(t[1].userName));
        assertEquals("2天(共16小时)", text(order, R.id.tv_days));
        assertEquals("待审批", text(order, R.id.tv_status));
        assertEquals("行政部", text(order, R.id.tv_bumen));
        assertTrue(shows(order.findViewById(R.id.lv), "申请人") && shows(order.findViewById(R.id.lv), "我"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_bottom).getVisibility());

        tap(order.findViewById(R.id.rl_agree));
        ApprovedOpinionActivity opinion = next(ApprovedOpinionActivity.class).get();
        assertEquals("同意申请", text(opinion, R.id.agree_Or_repulse));
        type(opinion, R.id.et_opinionContent, "同意，注意安全");
        tap(opinion.findViewById(R.id.agree_Or_repulse));
        toastSays("提交成功");
        assertTrue(opinion.isFinishing() && order.isFinishing());
        close(o);
        noReceiverLeftBy(LeaveOrderActivity.class);

        c.pause().resume();
        waitFor(() -> approve.findViewById(R.id.noData).getVisibility() == View.VISIBLE
                && text(approve, R.id.tv_Number).equals("0"));
        tap(approve.findViewById(R.id.rl_done_approve));
        waitFor(() -> shows(handled(approve), "审批通过"));

        tapItem(handled(approve), "事假");
        final LeaveOrderActivity done = next(LeaveOrderActivity.class).get();
        waitFor(() -> text(done, R.id.tv_status).equals("批准"));
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());
        tap(done.findViewById(R.id.rl_history));
        final LeaveRecordActivity record = next(LeaveRecordActivity.class).get();
        waitFor(() -> shows(list(record.getWindow().getDecorView(), R.id.pull_refresh), "审批通过"));

        // the requester's message tab tells the decision and opens the request
        final ListView messages = fragment(openApp(t[1]), MessageFragment.class).getView().findViewById(R.id.lv_message);
        waitFor(() -> shows(messages, "您的请假申请已通过") && shows(messages, "批准"));
        tapItem(messages, "您的请假申请已通过");
        final LeaveOrderActivity mine = next(LeaveOrderActivity.class).get();
        waitFor(() -> text(mine, R.id.tv_status).equals("批准"));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void oneRefusalDecidesAndClosesTheOtherApproversTurn() throws Exception {
        Account[] t = team("两人审批团队");
        Account other = newAccount(null);
        join(t[0], other, "行政部");
        attendanceRule(t[0]);
        askLeave(t[1], t[0], other);
        JsonObject row = other.post("/api/afl_ea/index", "team_id", "" + other.teamId, "type", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        other.ok(other.post("/api/afl_ea/earesult", "team_id", "" + other.teamId, "ea_id", row.get("ea_id").getAsString(),
                "ea_result", "2", "ea_contents", "月底人手紧张"));

        final LeaveApproveActivity approve = approvals(t[0]).get();
        waitFor(() -> approve.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        tap(approve.findViewById(R.id.rl_done_approve));
        waitFor(() -> shows(handled(approve), "逾期未审批"));
        tapItem(handled(approve), "事假");
        final LeaveOrderActivity order = next(LeaveOrderActivity.class).get();
        waitFor(() -> text(order, R.id.tv_status).equals("不批准"));
        assertTrue(shows(order.findViewById(R.id.lv), "审批未通过"));
        // the turn that the refusal closed: no state of its own, no reply date
        assertTrue(shows(order.findViewById(R.id.lv), "待审批"));
        assertFalse(shows(order.findViewById(R.id.lv), "1970-01-01"));
    }

    @Test
    public void aSecondDecisionOnTheSameRequestIsRefused() throws Exception {
        Account[] t = team("重复审批团队");
        attendanceRule(t[0]);
        askLeave(t[1], t[0]);
        final LeaveApproveActivity approve = approvals(t[0]).get();
        waitFor(() -> shows(pending(approve), "事假"));
        tapItem(pending(approve), "事假");
        final LeaveOrderActivity order = next(LeaveOrderActivity.class).get();
        waitFor(() -> text(order, R.id.tv_status).equals("待审批"));
        tap(order.findViewById(R.id.rl_agree));
        ApprovedOpinionActivity first = next(ApprovedOpinionActivity.class).get();
        tap(order.findViewById(R.id.tv_repulse));
        ApprovedOpinionActivity second = next(ApprovedOpinionActivity.class).get();
        assertEquals("拒绝申请", text(second, R.id.agree_Or_repulse));
        tap(first.findViewById(R.id.agree_Or_repulse));
        toastSays("提交成功");
        tap(second.findViewById(R.id.agree_Or_repulse));
        toastSays("该申请已处理");
        assertTrue(!second.isFinishing());
    }
}
