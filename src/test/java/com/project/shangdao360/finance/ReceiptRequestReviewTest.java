/*
 * Submits a receipt request of 500 for the customer through the boss session and opens it from the
 * pending tab of the review screen. The test refuses the request with a typed reason, then opens
 * it again from the reviewed tab. That second detail screen must show the reason and hide its
 * bottom bar, so a reviewed request offers no further action.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.ReceiptOrderCheckActivity;
import com.project.shangdao360.working.activity.ReceiptOrderDetailActivity;
import com.project.shangdao360.working.fragment.ReceiptOrderDoneCheckFragment;
import com.project.shangdao360.working.fragment.ReceiptOrderUnCheckFragment;

import org.junit.Test;

/** Reviewing receipt requests (审核应收货款). */
public class ReceiptRequestReviewTest extends FinanceScreens {

    @Test
    public void aRefusedRequestShowsItsReasonUnderReviewed() throws Exception {
        team("收款申请团队", "1008002");
        // The request names the account in pay, which the detail screen must show by its name 现金.
        boss.ok(boss.post("/api_jxc/pre_collection/pre_collection_submit", "partner_id", String.valueOf(customer),
                "partner_type", "2", "pay_id", String.valueOf(pay), "real_amount", "500", "agent_id", String.valueOf(boss.userId),
                "agent_name", boss.userName, "bill_marks", "三月货款"));
        ReceiptOrderCheckActivity check = openTile(mainOf(boss), "审核应收货款", ReceiptOrderCheckActivity.class);
        tapItem(tabRows(check, ReceiptOrderUnCheckFragment.class, "明珠建材"), "明珠建材");
        ReceiptOrderDetailActivity detail = next(ReceiptOrderDetailActivity.class);
        // The amount sent as "500" is shown with two decimals.
        assertEquals("500.00", text(detail, R.id.tv_totalMoney));
        assertEquals("现金", text(detail, R.id.tv_jieSuanType));
        tap(detail, R.id.tv_repulse);
        // The reason field lives in the latest dialog's window and not in the activity, so the
        // text is typed through that dialog's decor view.
        type(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_cause, "金额不符");
        tapInDialog("确定");

        toastShows("已拒绝");
        assertTrue(detail.isFinishing());
        tap(check, R.id.rl_done_approve);
        tapItem(tabRows(check, ReceiptOrderDoneCheckFragment.class, "明珠建材"), "明珠建材");
        ReceiptOrderDetailActivity done = next(ReceiptOrderDetailActivity.class);
        assertEquals("金额不符", text(done, R.id.refuse_content));
        // The reviewed screen hides ll_bottom, so it offers no buttons to act on the request
        // again.
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());
    }
}
