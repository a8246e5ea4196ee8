/*
 * Checks the outbound bill's customer picker. A name typed on the bill carries into the picker's
 * search, and a mnemonic search narrows the rows. The chosen customer fills the bill's name
 * together with the logistics company saved on that customer.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.NewOutPutOrderActivity;
import com.project.shangdao360.working.activity.SearchClientActivity;

import org.junit.Test;

import standin.Account;

/** The customer picker (客户模糊查询) of the bill screens. */
public class CustomerPickerTest extends BillScreens {

    @Test
    public void theTypedNameSearchesCustomersAndTheChosenOneBringsItsLogistics() throws Exception {
        Account a = boss("顺达商贸");
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_code", "", "logist_name", "德邦物流", "mnemonic_code", ""));
        int logist = a.ok(a.post("/api_jxc/Logist/get_logist_list", "search", "德邦物流")).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("logist_id").getAsInt();
        // 明珠建材 is saved with mnemonic MZJC and the 德邦物流 id, so choosing it should bring that
        // company onto the bill.
        a.ok(a.post("/api_jxc/customer/save_customer", "customer_name", "明珠建材", "customer_code", "KH001",
                "mnemonic_code", "MZJC", "logist_id", String.valueOf(logist), "worker_id", String.valueOf(a.userId), "preset_price", "1"));
        customer(a, "明珠五金");
        customer(a, "远大装饰");
        NewOutPutOrderActivity bill = openTile(a, "出库", NewOutPutOrderActivity.class);

        type(bill.getWindow().getDecorView(), R.id.et_client_name, "明珠");
        tap(bill, R.id.rl_search_client_name);
        SearchClientActivity picker = next(SearchClientActivity.class);
        assertEquals("明珠", text(picker, R.id.et_search));
        ListView rows = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        // Only the two customers whose names contain 明珠 show.
        waitFor(() -> rows.getChildCount() == 2);
        assertNull(find(rows, "远大装饰"));

        // The lower-case mnemonic is expected to find the customer saved as MZJC, and only that
        // one.
        type(picker.getWindow().getDecorView(), R.id.et_search, "mzjc");
        tap(picker, R.id.ll_search);
        waitFor(() -> rows.getChildCount() == 1);
        tapItem(rows, "明珠建材");
        giveBack(picker, bill);
        assertEquals("明珠建材", text(bill, R.id.et_client_name));
        assertEquals("德邦物流", text(bill, R.id.logist));
    }
}
