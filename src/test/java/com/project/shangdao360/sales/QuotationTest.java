/*
 * Exercises the quotation screen. open() reaches it from its tile and waits until a code starting
 * with BJ is shown, since fields read before that are still empty. One test saves a quotation,
 * fetches its shared page from the server and checks the page's line, then walks back to the
 * quotation with the previous-page control and leaves through both 下一单 entries. The other test
 * shows that a customer is required.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.SearchClientActivity;
import com.project.shangdao360.working.newOrder.activity.OfferActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import standin.Account;

/** Quotations (报价单): made, shown and shared. */
public class QuotationTest extends SalesScreens {

    private static OfferActivity open(Account a) throws InterruptedException {
        OfferActivity offer = openTile(a, "报价单", OfferActivity.class);
        waitFor(() -> text(offer, R.id.tv_order).startsWith("BJ"));
        return offer;
    }

    @Test
    public void aSavedQuotationIsSharedAsItsPage() throws Exception {
        Account a = boss("德信商贸");
        goods(a, "膨胀螺栓", "5");
        OfferActivity offer = open(a);
        // The code is taken before saving; the saved quotation keeps it, which the assertion after
        // the toast and the later previous-page checks rely on.
        String code = text(offer, R.id.tv_order);
        tap(offer, R.id.rl_search_client_name);
        pick(offer, SearchClientActivity.class, "明珠建材");
        addGoods(offer, "膨胀螺栓");
        // The count is left empty, so the shared page shows count 0 and amount 0.00 while the
        // price is 4.5.
        editLine(offer, "膨胀螺栓", "4.5", "");
        tap(offer, R.id.ll_upload);
        tap(popup().findViewById(R.id.tv_sure));

        toastShows("提交成功");
        waitFor(() -> "明珠建材".equals(text(offer, R.id.et_client_name)) && laidOut(offer, R.id.lv).getChildCount() == 1);
        assertEquals(code, text(offer, R.id.tv_order));
        assertEquals("4.5", ((TextView) laidOut(offer, R.id.lv).getChildAt(0).findViewById(R.id.tv_price)).getText());

        more(offer, R.id.btn_commit, "分享");
        choose("微信");
        String text = ((Intent) nextIntent().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries the page address after some lead-in. Cutting from the server
        // origin keeps only the address, and stripping the origin again gives the path that is
        // fetched as the account.
        String url = text.substring(text.indexOf(server.origin()));
        String page = new String(a.get(url.substring(server.origin().length())), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("报价单 " + code) && page.contains("客户：明珠建材")
                && page.contains("<td>膨胀螺栓</td><td>0</td><td>个</td><td>4.5</td><td>0.00</td>"));

        OfferActivity again = open(a);
        waitFor(() -> again.findViewById(R.id.rl_pre_page).isEnabled()); // once get_pre_page answered
        tap(again, R.id.rl_pre_page);
        waitFor(() -> code.equals(text(again, R.id.tv_order)));
        tap(again, R.id.tv_next_page); // 下一单 on the newest quotation: a new one
        assertTrue(again.isFinishing());
        OfferActivity fresh = next(OfferActivity.class);
        waitFor(() -> fresh.findViewById(R.id.rl_pre_page).isEnabled());
        tap(fresh, R.id.rl_pre_page);
        waitFor(() -> code.equals(text(fresh, R.id.tv_order)));
        more(fresh, R.id.btn_commit, "下一单"); // the action sheet's 下一单 as well
        assertTrue(fresh.isFinishing());
        next(OfferActivity.class);
    }

    @Test
    public void aQuotationNeedsACustomer() throws Exception {
        Account a = boss("德信建材");
        goods(a, "膨胀螺栓", "5");
        OfferActivity offer = open(a);
        // Goods are added but no customer is picked, so the customer check is what stops the save.
        addGoods(offer, "膨胀螺栓");
        tap(offer, R.id.ll_upload);
        tap(popup().findViewById(R.id.tv_sure));
        toastShows("请选择客户");
    }
}
