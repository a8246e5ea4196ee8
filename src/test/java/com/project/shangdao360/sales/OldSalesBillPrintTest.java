/*
 * Drives the sales-bill screen reached from the review list against the server. post() creates a
 * bill of 3 units at 8 through the API, open() walks the review tile to that bill and waits for
 * the customer name to arrive, and the tests then check the bill's totals, printing, editing and
 * warehouse choice. fill() fills and saves the printer form used by the two printer tests. Each
 * test starts from its own account created by boss(), so posted bills, logistics companies and
 * printers stay within that test. post() must run before open(), because open() waits for a 销售单
 * row to appear.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.activity.BillsCheckActivity;
import com.project.shangdao360.working.activity.NewSellOrderActivity;
import com.project.shangdao360.working.activity.PrinterAddActivity;
import com.project.shangdao360.working.activity.PrinterListActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.Account;

/** A sales bill opened from the review list (销售单) and printed; the team's printers. */
public class OldSalesBillPrintTest extends SalesScreens {

    /** A bill of 3 x 8 posted by another session of the team. */
    private static void post(Account a) throws Exception {
        // goods() returns the id of the created goods, which is spliced into the goods_data JSON
        // below. The bill uses the first store and the first customer of each list.
        int goods = goods(a, "膨胀螺栓", "8");
        JsonArray stores = a.ok(a.post("/api_jxc/store/get_store_list", "page", "1")).getAsJsonArray("data");
        JsonArray customers = a.ok(a.post("/api_jxc/Customer/get_customer_list", "page", "1")).getAsJsonArray("data");
        // goods_data is a JSON array string of lines: one line of count 3 at price 8 gives the 24
        // that the first test reads from tv_heji.
        a.ok(a.post("/api_jxc/Market/market_submit", "store_id", stores.get(0).getAsJsonObject().get("store_id").getAsString(),
                "customer_id", customers.get(0).getAsJsonObject().get("customer_id").getAsString(),
                "goods_data", "[{\"goods_id\":" + goods + ",\"goods_count\":\"3\",\"goods_price\":\"8\"}]"));
    }

    /** The review list's 销售单 row opened. */
    private static NewSellOrderActivity open(Account a) throws Exception {
        BillsCheckActivity list = openTile(a, "审核其他收入或支出", BillsCheckActivity.class);
        // The pull-to-refresh wrapper is unwrapped to its inner ListView, because rows are
        // searched and tapped there.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv)).getRefreshableView();
        // Rows load after the screen opens, so the tap waits until a row with that text exists;
        // tapping earlier would find nothing.
        waitFor(() -> find(rows, "销售单") != null);
        tapItem(rows, "销售单");
        NewSellOrderActivity bill = next(NewSellOrderActivity.class);
        // Returning before the customer name is filled would let callers read fields that are
        // still empty.
        waitFor(() -> "明珠建材".equals(text(bill, R.id.et_client_name)));
        return bill;
    }

    /** The printer form filled and saved. */
    private static void fill(PrinterAddActivity form, String name, String device, boolean isDefault) {
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_printer_name, name);
        type(root, R.id.et_device_id, device);
        // The device code is fixed; only the name, device id and default flag vary between calls.
        type(root, R.id.et_device_code, "k7x2");
        ((Switch) form.findViewById(R.id.st_default)).setChecked(isDefault);
        tap(form, R.id.btn_commit);
    }

    @Test
    public void aPrinterAddedInThePrintSettingsPrintsTheBill() throws Exception {
        Account a = boss("百川商贸");
        post(a);
        NewSellOrderActivity bill = open(a);
        assertEquals("东区仓库", text(bill, R.id.et_entrepot_name));
        assertEquals("24", text(bill, R.id.tv_heji));
        // No printer has been saved yet, so printing only warns and sends nothing.
        more(bill, R.id.tv_more, "打印");
        toastShows("请先添加打印机");

        more(bill, R.id.tv_more, "打印设置");
        PrinterListActivity printers = next(PrinterListActivity.class);
        tap(printers, R.id.tv_add_printer);
        PrinterAddActivity form = next(PrinterAddActivity.class);
        fill(form, "前台打印机", "918500123", true);
        toastShows("保存成功");
        // The form's result is handed back to the printer list, and the new row is awaited before
        // its default label is read.
        giveBack(form, printers);
        ListView rows = ((PullToRefreshListView) printers.findViewById(R.id.lv_printer)).getRefreshableView();
        waitFor(() -> find(rows, "前台打印机") != null);
        // The printer was saved with isDefault true, so the list marks it 默认, and that default is
        // what lets the second print go through.
        assertEquals("默认", text(printers, R.id.tv_default));
        printers.finish();

        more(bill, R.id.tv_more, "打印");
        toastShows("已发送到打印机【前台打印机】");
    }

    @Test
    public void anEditedBillIsSavedUnderItsCode() throws Exception {
        Account a = boss("百川五金");
        // One logistics company exists when the bill is first opened and a second is added before
        // it is reopened. A popup count of 2 then shows that the second screen lists each company
        // once, rather than adding its load to the first.
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_code", "", "logist_name", "顺丰速运", "mnemonic_code", ""));
        post(a);
        NewSellOrderActivity seen = open(a);
        logisticsLoaded("顺丰速运");
        seen.finish(); // the bill seen once
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_code", "", "logist_name", "德邦物流", "mnemonic_code", ""));
        NewSellOrderActivity bill = open(a);
        logisticsLoaded("德邦物流");
        // The bill code is read before editing so that the detail screen shown after submitting
        // can be matched to it: the edit keeps the code rather than issuing a new one.
        String code = text(bill, R.id.tv_order);
        tap(bill, R.id.tv_editor);
        type(bill.getWindow().getDecorView(), R.id.et_deliveryman, "李送货");
        tap(bill, R.id.rl_search_logist);
        ListView logists = ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup);
        assertEquals("each company once on the second bill screen", 2, logists.getCount());
        tap(bill, R.id.btn_commit);
        // Submitting asks for confirmation in a popup; only its confirm button sends the bill.
        tap(popup().findViewById(R.id.tv_sure));

        toastShows("提交成功");
        BillMarketDetailActivity detail = next(BillMarketDetailActivity.class);
        waitFor(() -> code.equals(text(detail, R.id.tv_bill_code)));
        assertEquals("明珠建材", text(detail, R.id.tv_supplier_name));
        // The edit changed the deliveryman, not the goods, so the count stays at the 3 posted by
        // post(), shown as a decimal.
        assertEquals("3.0", text(detail, R.id.tv_total_count));
    }

    @Test
    public void anEditedBillTakesTheWarehousePickedForIt() throws Exception {
        Account a = boss("百川钢材");
        post(a);
        // The second warehouse is added after post(), so the bill still names the first warehouse
        // until the picker replaces it.
        a.ok(a.post("/api_jxc/brand/save_store", "store_code", "", "store_name", "西区仓库", "mnemonic_code", ""));
        NewSellOrderActivity bill = open(a);
        tap(bill, R.id.tv_editor);
        type(bill.getWindow().getDecorView(), R.id.et_entrepot_name, "西区");
        tap(bill, R.id.rl_search_entrepot);
        pick(bill, SelectEntrepotActivity.class, "西区仓库");
        assertEquals("西区仓库", text(bill, R.id.et_entrepot_name));
    }

    @Test
    public void aPrinterNeedsItsFieldsAndADeviceOnlyOnce() throws Exception {
        Account a = boss("百川建材");
        // This printer is saved with is_default 0, so a printer exists but none is the default,
        // which gives a different warning from the no-printer case in the first test.
        a.ok(a.post("/api_jxc/printer/printer_save", "printer_name", "仓库打印机", "device_id", "918500456",
                "device_code", "m3q9", "is_default", "0"));
        post(a);
        NewSellOrderActivity bill = open(a);
        more(bill, R.id.tv_more, "打印");
        toastShows("请先设置默认打印机");

        more(bill, R.id.tv_more, "打印设置");
        PrinterListActivity printers = next(PrinterListActivity.class);
        tap(printers, R.id.tv_add_printer);
        PrinterAddActivity form = next(PrinterAddActivity.class);
        // An empty name is rejected with its own toast.
        fill(form, "", "918500456", false);
        toastShows("请填写打印机名称");
        // The device id repeats the one saved through the API above, so the second try is refused
        // as a duplicate and the form stays open.
        fill(form, "前台打印机", "918500456", false);
        toastShows("该打印机已添加");
        assertTrue(!form.isFinishing());
    }
}
