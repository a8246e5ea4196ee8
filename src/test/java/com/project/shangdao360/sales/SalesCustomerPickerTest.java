/*
 * Tests how the sales bill reaches its customer picker. Pressing Enter in the customer field, or
 * tapping the search button, opens CustomerSelectActivity with the typed text as its search.
 * rows() unwraps the picker's pull-to-refresh list, and the counts subtract its header and footer
 * views so that only customer rows remain. A search that matches one customer shows that
 * customer's phone and address, a new search narrows the list, and a pick fills the bill; a name
 * that matches no customer shows the empty notice.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.newOrder.activity.CustomerSelectActivity;
import com.project.shangdao360.working.newOrder.activity.MarketActivity;

import org.junit.Test;

import standin.Account;

/** The customer picker (客户选择) of the sales bill. */
public class SalesCustomerPickerTest extends SalesScreens {

    private static ListView rows(CustomerSelectActivity picker) {
        return ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
    }

    @Test
    public void theTypedNameSearchesAndThePickFillsTheBill() throws Exception {
        Account a = boss("金石商贸");
        customer(a, "明光五金", "13900002222", "解放路1号");
        MarketActivity bill = SalesBillTest.openBill(a);
        EditText typed = bill.findViewById(R.id.et_customer);
        typed.setText("明珠");
        // Only a key-up Enter event is sent, and the picker is expected to open with the typed
        // text already in its search box.
        typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();

        CustomerSelectActivity picker = next(CustomerSelectActivity.class);
        assertEquals("明珠", ((EditText) picker.findViewById(R.id.et_search)).getText().toString());
        waitFor(() -> rows(picker).getChildCount() > 0);
        // The adapter count minus the header and footer views counts customer rows only: one match
        // for the typed text.
        assertEquals(1, rows(picker).getAdapter().getCount() - rows(picker).getHeaderViewsCount() - rows(picker).getFooterViewsCount());
        assertEquals("13900001111", text(picker, R.id.tv_supplier_phone));
        assertEquals("滨江路8号", text(picker, R.id.tv_supplier_address));

        type(picker.getWindow().getDecorView(), R.id.et_search, "五金");
        tap(picker, R.id.ll_search);
        // Both conditions are awaited because the old results may still be shown while the new
        // search loads.
        waitFor(() -> find(rows(picker), "明光五金") != null && find(rows(picker), "明珠建材") == null);
        tapItem(rows(picker), "明光五金");
        giveBack(picker, bill);
        assertEquals("明光五金", text(bill, R.id.et_customer));
    }

    @Test
    public void aNameNoCustomerHasShowsTheEmptyList() throws Exception {
        Account a = boss("金石建材");
        MarketActivity bill = SalesBillTest.openBill(a);
        type(bill.getWindow().getDecorView(), R.id.et_customer, "远洋");
        tap(bill, R.id.but_search_customer);
        CustomerSelectActivity picker = next(CustomerSelectActivity.class);
        waitFor(() -> find(picker.findViewById(R.id.layout_content), "暂无数据") != null);
        // This counts laid-out child views, so with no data only the header and footer views are
        // left and the difference is 0.
        assertEquals(0, rows(picker).getChildCount() - rows(picker).getHeaderViewsCount() - rows(picker).getFooterViewsCount());
    }
}
