/*
 * Checks the bookkeeping list, opened from its workbench tile for a team given one sale, one
 * purchase and one expense. One test narrows the list by bill type through the type picker and
 * opens the bill that remains. The other narrows it to a supplier picked in the unit search. Each
 * filter takes effect only when rl_agree is tapped, and the list is then awaited until the rows it
 * should drop are gone.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.NewOutPutOrderActivity;
import com.project.shangdao360.working.activity.SearchUnitActivity;
import com.project.shangdao360.working.activity.SelectOrderTypeActivity;
import com.project.shangdao360.working.activity.TimeAccountActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

/** The bookkeeping list of bills (记账), filtered by bill type and by customer / supplier. */
public class BookkeepingTest extends StatScreens {

    TimeAccountActivity book;
    ListView lv;

    /**
     * Both tests call this first. book and lv are the fields they read afterwards.
     */
    void open(String team) throws Exception {
        MainActivity main = team(team, "1006004");
        sale(3, 0);
        purchase(2, "24", 0);
        expense("10");
        book = openTile(main, "记账", TimeAccountActivity.class);
        lv = rows(book.findViewById(R.id.lv), "费用报销单");
    }

    @Test
    public void listsTheBillsWithTheirTotalAndThoseOfATypeAndOpensOne() throws Exception {
        open("记账团队");
        String today = LocalDate.now().toString();
        // The rows are compared as a set, since their order is not checked. The total 178.00 is 10
        // + 48 + 120.
        assertEquals(new HashSet<>(Arrays.asList("费用报销单 10.00 " + boss.userName + " " + today, "进货单 48.00 华东五金 " + today,
                "出库单 120.00 明珠建材 " + today)), shownRows(lv));
        assertEquals("178.00", text(book, R.id.tv_account));

        tap(book, R.id.rl_order);
        // The type picker hands its choice back through giveBack, but the list changes only after
        // rl_agree is tapped.
        tap(book, R.id.rl_select_orderType);
        SelectOrderTypeActivity types = next(SelectOrderTypeActivity.class);
        tapItem(rows(types.findViewById(R.id.lv), "出库单"), "出库单");
        giveBack(types, book);
        assertEquals("出库单", text(book, R.id.tv_type_name));
        tap(book, R.id.rl_agree);
        // The test waits up to 5 s for the reload to drop the purchase. That leaves the one
        // outbound bill, whose 120.00 becomes the total.
        idleUntil(() -> find(lv, "进货单") == null, 5000);
        assertEquals(Arrays.asList("出库单", "120.00", "明珠建材", today), texts(lv));
        assertEquals("120.00", text(book, R.id.tv_account));

        tapItem(lv, "出库单");
        NewOutPutOrderActivity bill = next(NewOutPutOrderActivity.class);
        // A bill opened from this list carries isFromJournalAccount. Waiting for the customer's
        // name shows that its details have loaded.
        assertTrue(bill.getIntent().getBooleanExtra("isFromJournalAccount", false));
        idleUntil(() -> find(bill.getWindow().getDecorView(), "明珠建材") != null, 5000);
    }

    @Test
    public void aSupplierPickedInTheUnitSearchKeepsItsBills() throws Exception {
        open("单位记账团队");
        tap(book, R.id.rl_client);
        type(book, R.id.et_name, "华东");
        tap(book, R.id.rl_search_name);
        SearchUnitActivity units = next(SearchUnitActivity.class);
        tap(units, R.id.tab_supplier);
        ListView[] suppliers = new ListView[1];
        // The supplier list sits in one of the picker's fragments. Fragments without a view yet
        // are skipped, and the loop repeats until one list shows the supplier.
        idleUntil(() -> {
            for (Fragment f : units.getSupportFragmentManager().getFragments()) {
                View v = f.getView() == null ? null : f.getView().findViewById(R.id.lv);
                if (v != null && find(v, "华东五金") != null) {
                    suppliers[0] = ((com.handmark.pulltorefresh.library.PullToRefreshListView) v).getRefreshableView();
                }
            }
            return suppliers[0] != null;
        }, 5000);
        tapItem(suppliers[0], "华东五金");
        giveBack(units, book);
        tap(book, R.id.rl_agree);
        // After the filter is applied, the outbound bill to the customer drops out, leaving the
        // 48.00 purchase.
        idleUntil(() -> find(lv, "出库单") == null, 5000);
        assertEquals(Arrays.asList("进货单", "48.00", "华东五金", LocalDate.now().toString()), texts(lv));
        assertEquals("华东五金", text(book, R.id.tv_clientName));
    }
}
