/*
 * Covers the sales bill of the 营销管理 tile. openBill() opens the bill and waits for the default
 * warehouse, and postBill() builds and submits a bill of 6 at 5 and returns its detail screen; the
 * detail, picker and draft tests also use both. dialogPick() taps a row that opens a list dialog
 * and picks an entry in it. One test fills the customer, agent, delivery, logistics, goods and a
 * partial payment, then checks the detail amounts and the previous bill; the other checks that a
 * missing customer and a zero count block the submit.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.newOrder.activity.CustomerSelectActivity;
import com.project.shangdao360.working.newOrder.activity.MarketActivity;
import com.project.shangdao360.working.newOrder.activity.ReceiptsListActivity;
import com.project.shangdao360.working.newOrder.activity.WorkerSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** A sales bill (营销管理/销售单) with customer, goods and payment, and its detail. */
public class SalesBillTest extends SalesScreens {

    /** The 营销管理 tile's sales bill, once its code and default warehouse arrived. */
    static MarketActivity openBill(Account a) throws InterruptedException {
        MarketActivity bill = openTile(a, "营销管理", MarketActivity.class);
        // The warehouse arrives after the screen opens; a caller that taps or reads before then
        // could act on a bill that is not yet filled.
        waitFor(() -> "东区仓库".equals(text(bill, R.id.tv_cangku)));
        return bill;
    }

    /** A bill of 6 x 5 of that goods to 明珠建材 made and submitted on the 营销管理 screen; its detail screen. */
    static BillMarketDetailActivity postBill(Account a, String goods) throws InterruptedException {
        MarketActivity bill = openBill(a);
        tap(bill, R.id.but_search_customer);
        pick(bill, CustomerSelectActivity.class, "明珠建材");
        addGoods(bill, goods);
        // Price 5 and count 6 give 30 on the line.
        editLine(bill, goods, "5", "6");
        submit(bill);
        BillMarketDetailActivity detail = next(BillMarketDetailActivity.class);
        waitFor(() -> "明珠建材".equals(text(detail, R.id.tv_supplier_name)));
        return detail;
    }

    /** Taps the bill's row of that id and, in the list dialog it opens, the entry of that text. */
    private static void dialogPick(MarketActivity bill, int id, String entry) throws InterruptedException {
        tap(bill, id);
        // A one-element array lets the lambda store the list it finds, since a local captured by a
        // lambda must be effectively final.
        ListView[] list = new ListView[1];
        // The dialog, its list and the entry may appear at different times, so all three are
        // checked in one condition; the latest dialog shown is taken as the one this tap opened.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (list[0] = ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup)) != null && find(list[0], entry) != null);
        tapItem(list[0], entry);
    }

    @Test
    public void aPaidPartOfAPostedBillLeavesTheRestReceivable() throws Exception {
        Account a = boss("鸿运商贸");
        goods(a, "膨胀螺栓", "5");
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_code", "", "logist_name", "顺丰速运", "mnemonic_code", ""));
        MarketActivity bill = openBill(a);
        tap(bill, R.id.but_search_customer);
        pick(bill, CustomerSelectActivity.class, "明珠建材");
        tap(bill, R.id.rl_select_agent);
        WorkerSelectActivity workers = next(WorkerSelectActivity.class);
        ListView staff = workers.findViewById(R.id.lv_worker);
        // The staff list loads after the screen opens; the account's own user is awaited and
        // picked as the agent.
        waitFor(() -> find(staff, a.userName) != null);
        tapItem(staff, a.userName);
        giveBack(workers, bill);
        assertEquals(a.userName, text(bill, R.id.tv_agent));
        dialogPick(bill, R.id.rl_select_send, "汽运");
        dialogPick(bill, R.id.rl_select_wuliu, "顺丰速运");
        addGoods(bill, "膨胀螺栓");
        editLine(bill, "膨胀螺栓", "5", "6");
        // 6 units at 5 give 30, the amount the payment below is set against.
        assertEquals("6 个 x 5 = 30", row(bill, "膨胀螺栓"));

        tap(bill, R.id.rl_select_pay);
        // The popup's single payment row must be laid out before its field can be typed into.
        waitFor(() -> {
            RecyclerView pays = popup().findViewById(R.id.lv_pay);
            return pays != null && laidOut(pays).getChildCount() == 1;
        });
        View pay = popup();
        // A discount typed from its decimal point on, then the amount: the total shows the amount.
        type(pay, R.id.et_youhui, ".");
        type(pay, R.id.et_youhui, ".5");
        type(((RecyclerView) pay.findViewById(R.id.lv_pay)).getChildAt(0), R.id.et_payType, "10");
        assertEquals("合计:10", text(pay, R.id.tv_payTotal));
        // The discount is cleared before confirming, so the payment taken over to the bill is the
        // 10 alone.
        type(pay, R.id.et_youhui, "");
        tap(pay.findViewById(R.id.payType_select_btn));
        assertEquals("现金:10", text(bill, R.id.tv_pay));
        // Of the 30, 10 is paid, so 20 is left receivable; the detail screen later shows the same
        // split as 10.0 and 20.0.
        assertEquals("20", text(bill, R.id.tv_count4));
        submit(bill);

        toastShows("提交成功");
        assertTrue(bill.isFinishing());
        BillMarketDetailActivity detail = next(BillMarketDetailActivity.class);
        waitFor(() -> "明珠建材".equals(text(detail, R.id.tv_supplier_name)));
        assertEquals("10.0", text(detail, R.id.tv_settled_amount));
        assertEquals("20.0", text(detail, R.id.tv_real_amount));
        ListView lines = detail.findViewById(R.id.lv);
        // The adapter builds the first line's view directly, so the count is read without waiting
        // for the list to lay out.
        assertEquals("6", ((android.widget.TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_number)).getText());

        MarketActivity again = openBill(a);
        // 上一单 loads the bill just submitted, and its delivery way and logistics company must come
        // back as they were picked.
        more(again, R.id.btn_menu, "上一单");
        waitFor(() -> "明珠建材".equals(text(again, R.id.et_customer)));
        assertEquals("汽运", text(again, R.id.tv_send));
        assertEquals("顺丰速运", text(again, R.id.tv_wuliu));
        more(again, R.id.btn_menu, "收货单列表");
        next(ReceiptsListActivity.class);
    }

    @Test
    public void aBillNeedsACustomerAndACountOnEachLine() throws Exception {
        Account a = boss("鸿运建材");
        goods(a, "膨胀螺栓", "5");
        MarketActivity bill = openBill(a);
        addGoods(bill, "膨胀螺栓");
        submit(bill);
        // The customer is checked before the line counts.
        toastShows("请选择客户");

        tap(bill, R.id.but_search_customer);
        pick(bill, CustomerSelectActivity.class, "明珠建材");
        submit(bill);
        // The line was added without a count, so once a customer is picked the zero count blocks
        // the submit and the screen stays open.
        toastShows("商品【膨胀螺栓】的数量不能为0");
        assertTrue(!bill.isFinishing());
    }
}
