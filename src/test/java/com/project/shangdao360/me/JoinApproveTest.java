/*
 * Covers join approval from both sides of the decision. applicant makes a new account apply to the
 * boss's team. openApprovals reaches the 加入审批 tile through the workbench and waits until the
 * waiting tab lists that person with a count of 1. list finds the rows of either tab by its
 * fragment class. Agreeing goes through the salary-terms screen and ends with a member row on the
 * server; refusing leaves no member row, and a second refusal is turned away.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.JoinApproveActivity;
import com.project.shangdao360.working.activity.JoinApproveDetailActivity;
import com.project.shangdao360.working.activity.SalaryStandardActivity;
import com.project.shangdao360.working.fragment.JoinDoneApproveFragment;
import com.project.shangdao360.working.fragment.JoinUnApproveFragment;

import org.junit.Test;

import standin.Account;

/** Approving requests to join the team. */
public class JoinApproveTest extends MeFlow {

    /** The 加入审批 tile of a's workbench, with the request of applicant listed as waiting. */
    private static JoinApproveActivity openApprovals(Account a, Account applicant) throws Exception {
        openModule(openApp(a), "审批", "加入审批");
        JoinApproveActivity approvals = next(JoinApproveActivity.class).get();
        // Both the row and the counter must be in place, so every test starts from exactly one
        // waiting request.
        waitFor(() -> shows(list(approvals, JoinUnApproveFragment.class), applicant.userName)
                && "1".equals(text(approvals, R.id.tv_number)));
        return approvals;
    }

    /** The rows of that tab. */
    private static ListView list(JoinApproveActivity approvals, Class<? extends Fragment> tab) {
        for (Fragment f : approvals.getSupportFragmentManager().getFragments()) {
            // Matches the exact fragment class and skips a fragment whose view is not created yet,
            // so a tab not built yet ends in the AssertionError below.
            if (f.getClass() == tab && f.getView() != null) {
                return f.getView().<PullToRefreshListView>findViewById(R.id.lv).getRefreshableView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static Account applicant(Account boss) throws Exception {
        Account a = newAccount(null);
        a.ok(a.post("/api/team_structure/adduser2", "team_id", "" + boss.teamId));
        return a;
    }

    @Test
    public void aRequestIsAgreedWithItsProbationTerms() throws Exception {
        Account boss = newAccount("青禾科技");
        Account applicant = applicant(boss);
        JoinApproveActivity approvals = openApprovals(boss, applicant);
        tapItem(list(approvals, JoinUnApproveFragment.class), applicant.userName);
        JoinApproveDetailActivity detail = next(JoinApproveDetailActivity.class).get();
        assertEquals(applicant.mobile, text(detail, R.id.mobile));
        assertEquals("待审批", text(detail, R.id.tv_status));

        detail.findViewById(R.id.rl_agree).performClick();
        SalaryStandardActivity salary = next(SalaryStandardActivity.class).get();
        // Confirming before a probation end date is picked must be refused with that toast.
        salary.findViewById(R.id.ll_sure).performClick();
        toastSays("请选择试用期截止日期");
        salary.findViewById(R.id.rl_select_date).performClick();
        pickDate(2031, 6, 30);
        type(salary, R.id.probation_salary, "4000");
        type(salary, R.id.correct_salary, "5000");
        salary.findViewById(R.id.ll_sure).performClick();
        toastSays("已同意加入");
        assertTrue(salary.isFinishing());
        // Agreeing closes both the salary screen and the detail screen behind it.
        assertTrue(detail.isFinishing());

        // The counter, the waiting tab and the decided tab are all waited on together.
        waitFor(() -> "0".equals(text(approvals, R.id.tv_number))
                && !shows(list(approvals, JoinUnApproveFragment.class), applicant.userName)
                && shows(list(approvals, JoinDoneApproveFragment.class), "已同意"));
        assertNotNull(server.store().table("member").first("team_id", boss.teamId, "user_id", applicant.userId));
    }

    @Test
    public void aRefusedRequestMovesToTheDecidedTabWithoutJoining() throws Exception {
        Account boss = newAccount("青禾科技");
        Account applicant = applicant(boss);
        JoinApproveActivity approvals = openApprovals(boss, applicant);
        tapItem(list(approvals, JoinUnApproveFragment.class), applicant.userName);
        JoinApproveDetailActivity detail = next(JoinApproveDetailActivity.class).get();
        detail.findViewById(R.id.tv_refuse).performClick();
        toastSays("已拒绝加入");
        assertTrue(detail.isFinishing());

        waitFor(() -> shows(list(approvals, JoinDoneApproveFragment.class), "已拒绝")
                && !shows(list(approvals, JoinUnApproveFragment.class), applicant.userName));
        // No member row means refusing did not add the applicant to the team.
        assertEquals(null, server.store().table("member").first("team_id", boss.teamId, "user_id", applicant.userId));
        // Refusing the same request again must only raise the 该申请已处理 toast.
        detail.findViewById(R.id.tv_refuse).performClick();
        toastSays("该申请已处理");
    }
}
