/*
 * Submits a purchase request through the boss session, then reads its generated code back from the
 * pending list. It then broadcasts the notification-opened intent so the app starts the purchase
 * list, where the row with that code opens the review screen. open sets list and code, which the
 * tests reuse to hand results back to the list and find the same request under the approved tab.
 * The approval path must show the discount unchanged before and after review. The refusal path
 * must reject an empty reason before it accepts a typed one.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.DoneApprovedJinhuoOrderDetailActivity;
import com.project.shangdao360.working.activity.JinhuoOrderActivity;
import com.project.shangdao360.working.activity.JinhuoOrderDetailActivity;
import com.project.shangdao360.working.fragment.JinhuoDoneApproveFragment;
import com.project.shangdao360.working.fragment.JinhuoUnApproveFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Reviewing purchase requests (进货单审批), reached from their push. */
public class PrePurchaseReviewTest extends FinanceScreens {

    /**
     * Set by open from the activity the broadcast started; giveBack later returns the detail
     * screen's result to it.
     */
    private JinhuoOrderActivity list;
    /**
     * The code the server gave the request just submitted, so the tests can tap that exact row on
     * either tab.
     */
    private String code;

    /** A purchase request of 5 x 30 from the supplier, its push tapped, and its review screen. */
    private JinhuoOrderDetailActivity open(String team) throws Exception {
        // With an empty discount, the goods line is sent with goods_discount "" and carries no
        // discount.
        return open(team, "");
    }

    /** The same with that discount in percent on the line (none when empty). */
    private JinhuoOrderDetailActivity open(String team, String discount) throws Exception {
        team(team, "1006003");
        boss.ok(boss.post("/api_jxc/pre_purchase/prepurchase_submit", "purchase_code", "", "store_id", String.valueOf(store),
                "supplier_id", String.valueOf(supplier), "bill_marks", "补货",
                "goods", "[{\"goods_id\":" + goods + ",\"ph_goods_count\":\"5\",\"goods_price\":\"30\",\"goods_discount\":\"" + discount + "\"}]"));
        // Takes the first entry of the examine_status 0 list on page 1, and relies on the request
        // just submitted being that entry.
        code = boss.ok(boss.post("/api_jxc/pre_purchase/get_prepurchase_list", "examine_status", "0", "page", "1"))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("purchase_code").getAsString();
        // Simulates tapping the push notification with the intent action and extras used by the
        // JPush library; the app's receiver must start the purchase list that next() picks up
        // below.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1001).putExtra("cn.jpush.android.EXTRA", "{\"code\":122}"));
        list = next(JinhuoOrderActivity.class);
        tapItem(tabRows(list, JinhuoUnApproveFragment.class, code), code);
        JinhuoOrderDetailActivity detail = next(JinhuoOrderDetailActivity.class);
        // The supplier name arriving in et_name marks the end of the detail load; the warehouse
        // and the goods row are checked only after it.
        idleUntil(() -> "华东五金".equals(text(detail, R.id.et_name)), 5000);
        assertEquals("东区仓库", text(detail, R.id.tv_cangku));
        assertNotNull(find(detail.findViewById(R.id.layout_goods), "不锈钢螺丝"));
        return detail;
    }

    @Test
    public void anApprovedRequestIsShownUnderApproved() throws Exception {
        JinhuoOrderDetailActivity detail = open("进货审批团队", "29");
        // The 29 sent at submission is shown as entered on the goods line.
        assertEquals("29", text(detail.findViewById(R.id.layout_goods), R.id.et_discount));
        tap(detail, R.id.tv_repulse);
        tap(popup().findViewById(R.id.tv_sure));

        toastShows("提交成功");
        giveBack(detail, list);
        tap(list, R.id.rl_useless);
        tapItem(tabRows(list, JinhuoDoneApproveFragment.class, code), code);
        DoneApprovedJinhuoOrderDetailActivity done = next(DoneApprovedJinhuoOrderDetailActivity.class);
        idleUntil(() -> "华东五金".equals(text(done, R.id.et_name)), 5000);
        assertEquals("补货", text(done, R.id.tv_remark));
        // 150.00 is 5 x 30, the line's quantity times price, found in the goods rows of the
        // reviewed screen.
        assertNotNull(find(done.findViewById(R.id.layout_goods), "150.00"));
        assertEquals("29", text(done.findViewById(R.id.layout_goods), R.id.et_discount));
    }

    @Test
    public void aRefusalNeedsAReasonAndIsShownUnderApproved() throws Exception {
        JinhuoOrderDetailActivity detail = open("进货拒绝团队");
        tap(detail, R.id.rl_agree);
        // Confirming with the reason field still empty must be refused and leave the screen open;
        // the second attempt types a reason first.
        tap(popup().findViewById(R.id.tv_sure));
        toastShows("请填写不通过的原因");
        assertFalse(detail.isFinishing());
        tap(detail, R.id.rl_agree);
        type(popup(), R.id.et_content, "价格偏高");
        tap(popup().findViewById(R.id.tv_sure));

        toastShows("提交成功");
        giveBack(detail, list);
        tap(list, R.id.rl_useless);
        // The refused request is looked up by its code on the approved tab, so refused and
        // approved requests share that tab.
        tabRows(list, JinhuoDoneApproveFragment.class, code);
    }
}
