/*
 * Opens the warehouse picker from a stock-out bill and checks that it lists only this team's two
 * warehouses with their addresses. Back must close it without a choice, and a picked warehouse
 * must fill the bill's field.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.NewOutPutOrderActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** The warehouse picker (仓库选择). */
public class WarehousePickerTest extends BillScreens {

    @Test
    public void thePickerListsTheTeamsWarehousesAndTheChosenOneFillsTheBill() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        store(a, "西区仓库");
        Account rival = boss("恒通物流");
        store(rival, "恒通中转仓");
        NewOutPutOrderActivity bill = openTile(a, "出库", NewOutPutOrderActivity.class);

        tap(bill, R.id.rl_search_entrepot);
        SelectEntrepotActivity picker = next(SelectEntrepotActivity.class);
        ListView rows = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        // Exactly two rows, so the other team's warehouse is not among them.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("东区仓库地址", find(rows, "东区仓库地址").getText().toString());
        assertNull(find(rows, "恒通中转仓"));
        // Back only closes the picker; the choice is made below from a freshly opened picker.
        tap(picker, R.id.iv_back);
        assertTrue(picker.isFinishing());

        tap(bill, R.id.rl_search_entrepot);
        pick(bill, SelectEntrepotActivity.class, "西区仓库");
        assertEquals("西区仓库", text(bill, R.id.et_entrepot_name));
    }
}
