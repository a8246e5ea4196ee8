/*
 * Checks the list of bills waiting for review. open gives a fresh team a loan posted straight
 * through its route plus a stock-out bill from sale(), then opens the review tile. One test
 * approves the loan from its own screen and expects only that row to leave the list. The other
 * approves the stock-out bill through the review route before the screen does, so the screen's own
 * approval must be refused and the screen must stay open.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BillsCheckActivity;
import com.project.shangdao360.working.activity.BorrowActivity;
import com.project.shangdao360.working.activity.NewOutPutOrderActivity;

import org.junit.Test;

/** Reviewing the bills that wait for it (审核其他收入或支出), each in its own bill screen. */
public class BillReviewTest extends FinanceScreens {

    /** The team with a loan and a stock-out bill waiting, and its review list. */
    private BillsCheckActivity open(String team) throws Exception {
        team(team, "1008005");
        // The loan is posted through the route by the boss's session, so it waits for review
        // without ever passing through the loan screen.
        boss.ok(boss.post("/api_jxc/Loan/loan_submit", "loan_worker_id", String.valueOf(boss.userId),
                "pay_id", String.valueOf(pay), "loan_amount", "800", "loan_scheduled_time", "1767225600",
                "business_type", "差旅备用金", "loan_account", "其他应收款"));
        sale();
        return openTile(mainOf(boss), "审核其他收入或支出", BillsCheckActivity.class);
    }

    @Test
    public void aReviewedLoanLeavesTheList() throws Exception {
        BillsCheckActivity list = open("单据审核团队");
        // The amount is looked for only after the 借支单 row has appeared.
        ListView rows = rows(list, R.id.lv, "借支单");
        assertNotNull(find(rows, "800.00"));
        tapItem(rows, "借支单");
        BorrowActivity loan = next(BorrowActivity.class);
        idleUntil(() -> "差旅备用金".equals(text(loan, R.id.et_businessType)), 5000);
        assertEquals(boss.userName, text(loan, R.id.borrower));
        // Opened for review, the loan screen hides its submit button, and approval goes through
        // ll_check instead.
        assertEquals(View.GONE, loan.findViewById(R.id.btn_commit).getVisibility());
        tap(loan, R.id.ll_check);

        toastShows("审核成功");
        assertTrue(loan.isFinishing());
        idleUntil(() -> find(rows, "借支单") == null, 5000);
        // Only the approved loan leaves the list, while the bill from sale() still waits.
        assertNotNull("the stock-out bill still waits", find(rows, "出库单"));
    }

    @Test
    public void aStockOutBillOpensInItsScreenAndOneReviewedMeanwhileIsRefused() throws Exception {
        BillsCheckActivity list = open("出库审核团队");
        tapItem(rows(list, R.id.lv, "出库单"), "出库单");
        NewOutPutOrderActivity bill = next(NewOutPutOrderActivity.class);
        idleUntil(() -> "明珠建材".equals(text(bill, R.id.et_client_name)), 5000);
        // The bill's id is read from the extra the list passed to the screen, with 0 if the extra
        // is absent.
        int id = bill.getIntent().getIntExtra("ed_bill_data_id", 0);
        // Approving through the route first makes the screen's tap a second approval, which the
        // app answers with the already-reviewed toast.
        boss.ok(boss.post("/api_jxc/Examine/review_bill", "bill_id", String.valueOf(id), "bill_type", "1004"));
        tap(bill, R.id.ll_check);
        toastShows("该单据已审核");
        // A refused approval leaves the bill screen open.
        assertFalse(bill.isFinishing());
    }
}
