/*
 * Tests the review of pre-outbound requests from start to finish. open submits a request for the
 * team through the boss session, opens the review tile and taps the customer's row on the pending
 * tab. It returns the detail screen once that screen's total has loaded. open also sets the check
 * field, which the tests read later, so open must run first in each test. One test approves the
 * request and finds it on the reviewed tab. The other refuses without a reason and checks that the
 * screen stays open.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AdvanceOutputOrderCheckActivity;
import com.project.shangdao360.working.activity.AdvanceOutputOrderDetailActivity;
import com.project.shangdao360.working.fragment.AdvanceOutputOrderDoneCheckFragment;
import com.project.shangdao360.working.fragment.AdvanceOutputOrderUnCheckFragment;

import org.junit.Test;

/** Reviewing pre-outbound requests (预出库单 / 代付请款单). */
public class PreOutboundReviewTest extends FinanceScreens {

    /**
     * Set by open and still used after the detail screen closes, to read the pending count and
     * switch to the reviewed tab.
     */
    private AdvanceOutputOrderCheckActivity check;

    /** A pre-outbound of 2 x 40 to the customer, posted by another session, and the review screen's request detail. */
    private AdvanceOutputOrderDetailActivity open(String team) throws Exception {
        team(team, "1008001");
        boss.ok(boss.post("/api_jxc/pre_outbound/preoutbound_submit", "outbound_code", "", "customer_id", String.valueOf(customer),
                "store_id", String.valueOf(store), "bill_marks", "月底前送货",
                "goods", "[{\"goods_id\":" + goods + ",\"ot_goods_count\":\"2\",\"ot_goods_price\":\"40\",\"ot_goods_discount\":\"100\"}]"));
        check = openTile(mainOf(boss), "审核代付请款单", AdvanceOutputOrderCheckActivity.class);
        tapItem(tabRows(check, AdvanceOutputOrderUnCheckFragment.class, "明珠建材"), "明珠建材");
        // Exactly one request is pending because each test passes its own team name to open.
        assertEquals("1", text(check, R.id.tv_Number));
        AdvanceOutputOrderDetailActivity detail = next(AdvanceOutputOrderDetailActivity.class);
        // The total is 2 x 40 = 80 at a discount of 100, so "80.0" appearing shows the detail has
        // finished loading before the tests assert on it.
        idleUntil(() -> "80.0".equals(text(detail, R.id.tv_heji)), 5000);
        return detail;
    }

    @Test
    public void anApprovedPreOutboundMovesToTheReviewedTab() throws Exception {
        AdvanceOutputOrderDetailActivity detail = open("预出库审核团队");
        assertEquals("东区仓库", text(detail, R.id.tv_entrepot_name));
        assertNotNull(find(detail.findViewById(R.id.layout_goods), "不锈钢螺丝"));
        tap(detail, R.id.rl_agree);

        toastShows("审核通过");
        assertTrue(detail.isFinishing());
        // The pending count reaches 0 only after the list reloads, so the test waits for it rather
        // than asserting at once.
        idleUntil(() -> "0".equals(text(check, R.id.tv_Number)), 5000);
        tap(check, R.id.rl_done_approve);
        assertNotNull(tabRows(check, AdvanceOutputOrderDoneCheckFragment.class, "明珠建材"));
    }

    @Test
    public void refusingNeedsAReason() throws Exception {
        AdvanceOutputOrderDetailActivity detail = open("预出库拒绝团队");
        tap(detail, R.id.tv_repulse);
        tapInDialog("确定");
        toastShows("请填写不通过的原因");
        // The refusal is blocked in the dialog and the detail screen stays open for a reason to be
        // entered.
        assertFalse(detail.isFinishing());
    }
}
