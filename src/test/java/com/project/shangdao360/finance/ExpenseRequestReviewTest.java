/*
 * Posts an expense request through its route as the boss, opens the review tile, and follows the
 * request from the unreviewed tab into its detail screen. After approval, the detail screen must
 * close and the waiting count must drop to 0. The request must then appear under the reviewed tab
 * once that tab is tapped.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.CostBaoXiaoOrderCheckActivity;
import com.project.shangdao360.working.activity.CostBaoXiaoOrderDetailActivity;
import com.project.shangdao360.working.fragment.CostBaoXiaoOrderDoneCheckFragment;
import com.project.shangdao360.working.fragment.CostBaoXiaoOrderUnCheckFragment;

import org.junit.Test;

/** Reviewing expense requests (审核费用报销单). */
public class ExpenseRequestReviewTest extends FinanceScreens {

    @Test
    public void anApprovedExpenseRequestMovesToTheReviewedTab() throws Exception {
        team("报销申请团队", "1008004");
        boss.ok(boss.post("/api_jxc/pre_expense/pre_expense_submit", "worker_id", String.valueOf(boss.userId),
                "pay_id", String.valueOf(pay), "expense_name", "交通费", "cash_amount", "66", "receipt_name", "出租车票",
                "receipt_source", "出租车公司", "receipt_num", "3", "expense_cause_reason", "拜访客户"));
        CostBaoXiaoOrderCheckActivity check = openTile(mainOf(boss), "审核费用报销单", CostBaoXiaoOrderCheckActivity.class);
        // Rows in the unreviewed tab are found by the claimant's name, which here is the boss.
        tapItem(tabRows(check, CostBaoXiaoOrderUnCheckFragment.class, boss.userName), boss.userName);
        CostBaoXiaoOrderDetailActivity detail = next(CostBaoXiaoOrderDetailActivity.class);
        idleUntil(() -> "交通费".equals(text(detail, R.id.cost_name)), 5000);
        // The posted 66 comes back as 66.00, while the receipt count of 3 is shown unformatted.
        assertEquals("66.00", text(detail, R.id.money));
        assertEquals("出租车票", text(detail, R.id.bill_name));
        assertEquals("3", text(detail, R.id.tv_count));
        tap(detail, R.id.rl_agree);

        toastShows("审核通过");
        assertTrue(detail.isFinishing());
        // tv_Number counts the requests still waiting, so with one request it reads 0 after
        // approval.
        idleUntil(() -> "0".equals(text(check, R.id.tv_Number)), 5000);
        tap(check, R.id.rl_done_approve);
        assertNotNull(tabRows(check, CostBaoXiaoOrderDoneCheckFragment.class, boss.userName));
    }
}
