/*
 * Tests sales-bill drafts. A bill saved as a draft leaves stock untouched, reopening it from the
 * draft list puts it back on the same screen in posting mode, and posting it moves stock and makes
 * it the previous bill. reopen() expects exactly two rows in the list and checks the date in the
 * first and the customer in the second. stock() reads the stock shown in the goods picker and
 * closes the picker. reopenedDraftWithoutCustomer() builds a draft of 2 units with no customer for
 * the last two tests.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.newOrder.activity.CustomerSelectActivity;
import com.project.shangdao360.working.newOrder.activity.DraftsListActivity;
import com.project.shangdao360.working.newOrder.activity.MarketActivity;

import org.junit.Test;

import java.time.LocalDate;

import standin.Account;

/** Sales-bill drafts (草稿): saved, listed, reopened and posted (草稿过账). */
public class SalesDraftTest extends SalesScreens {

    /** The bill's 草稿列表 opened, the draft of that customer ("" for none) tapped and handed back. */
    private static void reopen(MarketActivity bill, String customer) throws InterruptedException {
        more(bill, R.id.btn_menu, "草稿列表");
        DraftsListActivity drafts = next(DraftsListActivity.class);
        waitFor(() -> laidOut(drafts, R.id.lv).getChildCount() == 2);
        RecyclerView rows = laidOut(drafts, R.id.lv);
        // Row 0 carries today's date in ISO form and row 1 the draft's customer, which is empty
        // when none was picked; the check uses the machine's current date.
        assertEquals(LocalDate.now().toString(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_receiptlist_name)).getText());
        assertEquals(customer, ((TextView) rows.getChildAt(1).findViewById(R.id.tv_receiptlist_name)).getText());
        // Tapping the draft closes the list; its result is then handed to the bill, which changes
        // its submit label to 草稿过账.
        tap(rows.getChildAt(1));
        waitFor(drafts::isFinishing);
        giveBack(drafts, bill);
        waitFor(() -> "草稿过账".equals(text(bill, R.id.ll_upload_text)));
    }

    /** The stock of the goods as the bill's goods picker shows it (the picker then closed). */
    private static String stock(Activity bill, String goods) throws InterruptedException {
        tap(bill, R.id.ll_add_goods);
        GoodsSelectActivity picker = next(GoodsSelectActivity.class);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        waitFor(() -> find(list, goods) != null);
        // The first child is read, so the goods must be the first row shown; each team here has
        // only one goods.
        String shown = ((TextView) list.getChildAt(0).findViewById(R.id.number)).getText().toString();
        // The picker is closed so that the bill is in front again for the next step.
        picker.finish();
        return shown;
    }

    @Test
    public void aPostedDraftBecomesABillAndMovesStock() throws Exception {
        Account a = boss("华丰商贸");
        goods(a, "膨胀螺栓", "5");
        MarketActivity bill = SalesBillTest.openBill(a);
        tap(bill, R.id.but_search_customer);
        pick(bill, CustomerSelectActivity.class, "明珠建材");
        addGoods(bill, "膨胀螺栓");
        editLine(bill, "膨胀螺栓", "5", "6");
        tap(bill, R.id.btn_save_draft);
        toastShows("草稿保存成功");
        // Saving a draft does not move stock, so it stays at 0.
        assertEquals("0", stock(bill, "膨胀螺栓"));

        reopen(bill, "明珠建材");
        assertEquals("明珠建材", text(bill, R.id.et_customer));
        assertEquals("6 个 x 5 = 30", row(bill, "膨胀螺栓"));
        tap(bill, R.id.ll_upload);
        toastShows("过账成功");
        // Posting the draft sells 6 units, which takes stock from 0 to -6.
        assertEquals("-6", stock(bill, "膨胀螺栓"));

        MarketActivity again = SalesBillTest.openBill(a);
        more(again, R.id.btn_menu, "上一单");
        waitFor(() -> "明珠建材".equals(text(again, R.id.et_customer)));
        // The posted draft is now the latest bill and shows the same line.
        assertEquals("6 个 x 5 = 30", row(again, "膨胀螺栓"));
    }

    @Test
    public void aDraftWithoutCustomerIsKeptButNotPosted() throws Exception {
        MarketActivity bill = reopenedDraftWithoutCustomer("华丰建材");
        tap(bill, R.id.ll_upload);
        // The draft was kept without a customer, but posting it still requires one.
        toastShows("请选择客户");
    }

    @Test
    public void aNewBillAfterAReopenedDraftIsSubmittedAsABill() throws Exception {
        MarketActivity bill = reopenedDraftWithoutCustomer("华丰五金");
        more(bill, R.id.btn_menu, "下一单");
        // 下一单 empties the lines and sets the submit label back to 提交, so the new bill is submitted
        // normally rather than posted as the draft.
        waitFor(() -> laidOut(bill, R.id.lv).getChildCount() == 0);
        assertEquals("提交", text(bill, R.id.ll_upload_text));
        tap(bill, R.id.but_search_customer);
        pick(bill, CustomerSelectActivity.class, "明珠建材");
        addGoods(bill, "膨胀螺栓");
        editLine(bill, "膨胀螺栓", "5", "6");
        submit(bill);
        BillMarketDetailActivity detail = next(BillMarketDetailActivity.class);
        waitFor(() -> "明珠建材".equals(text(detail, R.id.tv_supplier_name)));
    }

    /** A sales bill of two 膨胀螺栓 saved as a draft without a customer, then reopened. */
    private MarketActivity reopenedDraftWithoutCustomer(String team) throws Exception {
        Account a = boss(team);
        goods(a, "膨胀螺栓", "5");
        MarketActivity bill = SalesBillTest.openBill(a);
        addGoods(bill, "膨胀螺栓");
        // Price 5 and count 2.
        editLine(bill, "膨胀螺栓", "5", "2");
        tap(bill, R.id.btn_save_draft);
        toastShows("草稿保存成功");
        reopen(bill, "");
        return bill;
    }
}
