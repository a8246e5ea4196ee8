/*
 * open gives a new team a payment request of 300 to its supplier, posted through the route. It
 * then opens the review tile, taps the supplier's row in the unreviewed tab, and checks that the
 * detail screen shows 300.00. The first test approves the request and expects the waiting count to
 * reach 0 and the request to move to the reviewed tab. The second reviews the request through the
 * route first, so the screen's approval must be refused and the detail screen must stay open.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.PayOrderCheckActivity;
import com.project.shangdao360.working.activity.PayOrderDetailActivity;
import com.project.shangdao360.working.bean.PayOrderBean;
import com.project.shangdao360.working.fragment.PayOrderDoneCheckFragment;
import com.project.shangdao360.working.fragment.PayOrderUnCheckFragment;

import org.junit.Test;

/** Reviewing payment requests (审核应付货款). */
public class PaymentRequestReviewTest extends FinanceScreens {

    /**
     * Set by open. The list screen stays alive under the detail screen, so tests can read its
     * count after approval.
     */
    private PayOrderCheckActivity check;

    /** A payment request of 300 to the supplier, posted by another session, opened from the review list. */
    private PayOrderDetailActivity open(String team) throws Exception {
        team(team, "1008003");
        boss.ok(boss.post("/api_jxc/pre_payment/pre_payment_submit", "partner_id", String.valueOf(supplier),
                "partner_type", "1", "pay_id", String.valueOf(pay), "real_amount", "300", "agent_name", boss.userName));
        check = openTile(mainOf(boss), "审核应付货款", PayOrderCheckActivity.class);
        tapItem(tabRows(check, PayOrderUnCheckFragment.class, "华东五金"), "华东五金");
        PayOrderDetailActivity detail = next(PayOrderDetailActivity.class);
        assertEquals("300.00", text(detail, R.id.tv_totalMoney));
        return detail;
    }

    @Test
    public void anApprovedRequestMovesToTheReviewedTab() throws Exception {
        PayOrderDetailActivity detail = open("付款申请团队");
        tap(detail, R.id.rl_agree);
        toastShows("审核通过");
        idleUntil(() -> "0".equals(text(check, R.id.tv_Number)), 5000);
        tap(check, R.id.rl_done_approve);
        assertNotNull(tabRows(check, PayOrderDoneCheckFragment.class, "华东五金"));
    }

    @Test
    public void aRequestReviewedMeanwhileIsRefused() throws Exception {
        PayOrderDetailActivity detail = open("付款申请重复团队");
        // The request that the list passed to the detail screen in its intent supplies the id for
        // the route.
        PayOrderBean.DataBean request = (PayOrderBean.DataBean) detail.getIntent().getSerializableExtra("payOrderCheckBean");
        // Reviewing through the route first makes the screen's tap a second review.
        boss.ok(boss.post("/api_jxc/pre_payment/review_pre_payment", "type", "1",
                "pre_payment_id", String.valueOf(request.getPre_payment_id()), "examine_msg", ""));
        tap(detail, R.id.rl_agree);
        toastShows("该申请已审核");
        // A refused approval leaves the detail screen open.
        assertFalse(detail.isFinishing());
    }
}
