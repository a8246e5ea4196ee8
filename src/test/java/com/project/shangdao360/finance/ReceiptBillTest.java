/*
 * Tests the receipt screen. The screen lists a customer's unpaid bills, and for each bill the user
 * enters an amount received and an amount let off before committing. open prepares the team's
 * bills, posting the sales bill through the boss session, and then opens the screen. settle fills
 * the popup of one row and confirms it. The tests cover settling part of one bill, the order of
 * the checks made on commit, rejecting a lone dot, and decimal sums in the shown amounts.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.ReceiptOrderActivity;

import org.junit.Test;

/** Receipt bills (收款单) that settle the outstanding sales bills they name. */
public class ReceiptBillTest extends FinanceScreens {

    /**
     * The team with a stock-out bill of 3 x 40 and a sales bill of 2 x 40 to its customer (posted
     * by another session), and its 收款单 screen.
     */
    private ReceiptOrderActivity open(String team) throws Exception {
        team(team, "1006008");
        sale();
        // The sales bill is posted by the boss session and not through the screen, so the screen
        // must load it from the server.
        boss.ok(boss.post("/api_jxc/Market/market_submit", "store_id", String.valueOf(store),
                "customer_id", String.valueOf(customer), "goods_data", line("goods_count", "2", "goods_price", "40")));
        ReceiptOrderActivity r = openTile(mainOf(boss), "收款单", ReceiptOrderActivity.class);
        accountsLoaded();
        return r;
    }

    /** Taps the customer's bill row of that type and enters the amount received and the amount let off. */
    private static void settle(ListView bills, String type, String amount, String extra) {
        // Rows are found by their bill type text, so with one stock-out bill and one sales bill
        // the tap reaches the intended row.
        tapItem(bills, type);
        type(popup(), R.id.et_count, amount);
        type(popup(), R.id.et_etr, extra);
        tap(popup().findViewById(R.id.tv_sure));
    }

    @Test
    public void aReceiptSettlesTheSalesBillItNames() throws Exception {
        newBackEnd(); // nothing stored yet: the customer's first 出库单 and first 销售单
        ReceiptOrderActivity r = open("收款团队");
        ListView bills = rows(r, R.id.lv_shoukuan, "销售单");
        // 120.0 is the stock-out bill's 3 x 40, owed before anything is entered.
        assertNotNull("owed before", find(bills, "120.0"));
        tap(r, R.id.rl_jieSuanType);
        choose("现金");
        // 50 received plus 10 let off clears 60 of the 120, leaving the 60.0 checked next.
        settle(bills, "出库单", "50", "10");
        assertNotNull("owed after this receipt", find(bills, "60.0"));
        // The sales bill of 2 x 40 = 80 was not touched, so it still owes the full amount.
        assertNotNull("the sales bill still owes all", find(bills, "80.0"));
        tap(r, R.id.btn_commit);

        toastShows("提交成功");
        assertTrue(r.isFinishing());
        // The screen is started again after commit, and the bills this new instance loads show
        // that the settlement was stored.
        ReceiptOrderActivity again = next(ReceiptOrderActivity.class);
        ListView left = rows(again, R.id.lv_shoukuan, "销售单");
        assertNotNull("the bill still owes 60", find(left, "60.0"));
        assertNotNull("the sales bill still owes 80", find(left, "80.0"));
        idleUntil(() -> again.findViewById(R.id.rl_pre_page).isEnabled(), 5000); // 上一页 works once get_pre_page answered
        // The previous page shows the receipt just committed, with its cash settlement and its
        // customer.
        tap(again, R.id.rl_pre_page);
        idleUntil(() -> "现金".equals(text(again, R.id.tv_jieSuanType)), 5000);
        assertEquals("明珠建材", text(again, R.id.tv_unit));
    }

    @Test
    public void aReceiptNeedsAnAccountAndAnAmountNoMoreThanOwed() throws Exception {
        ReceiptOrderActivity r = open("收款规则团队");
        ListView bills = rows(r, R.id.lv_shoukuan, "明珠建材");
        // Commit checks the settlement type first, then that some row has an amount, then that no
        // row's amount exceeds what it owes.
        tap(r, R.id.btn_commit);
        toastShows("请选择结算方式");
        tap(r, R.id.rl_jieSuanType);
        choose("现金");
        tap(r, R.id.btn_commit);
        toastShows("请点选单据填写本次收款金额");
        // 130 against the 120 owed leaves the row at 120 - 130 = -10.0; the row accepts this, and
        // the excess is refused only at commit.
        settle(bills, "出库单", "130", "");
        tap(r, R.id.btn_commit);
        // Only the end of the toast is compared, so the text before it is not tested.
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString().endsWith("的结算金额超过欠款"), 5000);
        assertNotNull("the row shows the amount entered", find(bills, "-10.0"));
    }

    @Test
    public void aLoneDotAsTheAmountIsRefusedAndTheRowKeepsWhatItOwes() throws Exception {
        ReceiptOrderActivity r = open("收款小数点团队");
        ListView bills = rows(r, R.id.lv_shoukuan, "明珠建材");
        // A lone dot is refused in the popup, and the row keeps its full 120.0.
        settle(bills, "出库单", ".", "");
        toastShows("请输入正确的金额");
        assertNotNull("still owed", find(bills, "120.0"));
    }

    @Test
    public void amountsWithCentsAreShownWithoutNoise() throws Exception {
        ReceiptOrderActivity r = open("收款分角团队");
        ListView bills = rows(r, R.id.lv_shoukuan, "明珠建材");
        // 50.1 + 0.2 = 50.3 and 120 - 50.3 = 69.7; exact strings check that neither sum shows a
        // floating-point tail.
        settle(bills, "出库单", "50.1", "0.2");
        assertNotNull("received and let off", find(bills, "50.3"));
        assertNotNull("owed after this receipt", find(bills, "69.7"));
    }
}
