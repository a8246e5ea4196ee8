/*
 * Drives the payment screen against a supplier. open posts a purchase of 10 x 30 = 300 with 100
 * paid on the bill, which leaves 200 owed, then opens the screen. The first test pays 150: it
 * picks the supplier and account, types the total, then taps the bill row and enters the amount in
 * that row's popup. The fresh screen after submitting shows 50 still owed, and the recalled
 * payment matches. The other tests check that a lone dot is refused and that the supplier is
 * required before the amount.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.JieSuanChooseActivity;
import com.project.shangdao360.working.activity.PayOrderActivity;

import org.junit.Test;

/** Payment bills (付款单) to a supplier, settling its purchase bills. */
public class PaymentBillTest extends FinanceScreens {

    /** The team with a purchase of 10 x 30 from its supplier, 100 paid on the bill, and its 付款单 screen. */
    private PayOrderActivity open(String team) throws Exception {
        team(team, "1006007");
        boss.ok(boss.post("/api_jxc/purchase/purchase_submit", "store_id", String.valueOf(store),
                "supplier_id", String.valueOf(supplier), "real_amount", "100",
                "goods_data", line("goods_count", "10", "goods_price", "30")));
        PayOrderActivity p = openTile(mainOf(boss), "付款单", PayOrderActivity.class);
        accountsLoaded();
        return p;
    }

    @Test
    public void aPaymentToTheSupplierSettlesItsPurchase() throws Exception {
        PayOrderActivity p = open("付款团队");
        // Waits for the supplier's open purchase to be listed, where 300 less 100 shows as 200.0.
        ListView bills = rows(p, R.id.lv_fukuan, "华东五金");
        assertNotNull("owed before", find(bills, "200.0"));
        tap(p, R.id.rl_jiesuan_unit);
        pick(p, JieSuanChooseActivity.class, R.id.lv_unit, "应付：200.00"); // the supplier's row, with what it is owed
        tap(p, R.id.rl_jieSuanType);
        choose("现金");
        type(p, R.id.et_totalMoney, "150");
        tapItem(bills, "华东五金");
        // Each popup() call returns the row's amount dialog, and the 150 typed there is applied to
        // this bill.
        type(popup(), R.id.et_count, "150");
        tap(popup().findViewById(R.id.tv_sure));
        tap(p, R.id.btn_commit);

        toastShows("提交成功");
        assertTrue(p.isFinishing());
        PayOrderActivity again = next(PayOrderActivity.class);
        // The new screen's list shows 200 less 150 as 50.0.
        assertNotNull("still owed", find(rows(again, R.id.lv_fukuan, "华东五金"), "50.0"));
        idleUntil(() -> again.findViewById(R.id.rl_pre_page).isEnabled(), 5000); // 上一页 works once get_pre_page answered
        tap(again, R.id.rl_pre_page);
        idleUntil(() -> "华东五金".equals(text(again, R.id.tv_unit)), 5000);
        assertEquals("150.00", text(again, R.id.et_totalMoney));
        assertEquals("现金", text(again, R.id.tv_jieSuanType));
        // The recalled payment shows 50.00 here, which is the 200 owed less the 150 paid.
        assertEquals("50.00", text(again, R.id.tv_payMoney));
    }

    @Test
    public void aLoneDotAsTheAmountIsRefusedAndTheRowKeepsWhatItOwes() throws Exception {
        PayOrderActivity p = open("付款小数点团队");
        ListView bills = rows(p, R.id.lv_fukuan, "华东五金");
        tapItem(bills, "华东五金");
        // A dot alone must be refused with a toast and leave the row's owed amount unchanged.
        type(popup(), R.id.et_count, ".");
        tap(popup().findViewById(R.id.tv_sure));
        toastShows("请输入正确的金额");
        assertNotNull("still owed", find(bills, "200.0"));
    }

    @Test
    public void aPaymentNeedsItsSupplierAndTheAmountPaid() throws Exception {
        PayOrderActivity p = open("付款规则团队");
        tap(p, R.id.rl_jieSuanType);
        choose("现金");
        // The account is chosen but no supplier is, so the supplier rule fires first. Once the
        // supplier is picked, the missing amount is reported.
        tap(p, R.id.btn_commit);
        toastShows("请选择结算单位");
        tap(p, R.id.rl_jiesuan_unit);
        pick(p, JieSuanChooseActivity.class, R.id.lv_unit, "华东五金");
        tap(p, R.id.btn_commit);
        toastShows("请填写金额");
    }
}
