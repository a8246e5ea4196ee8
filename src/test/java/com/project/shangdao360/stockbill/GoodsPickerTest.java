/*
 * Checks the purchase bill's goods picker. openPicker walks a purchase bill through choosing
 * warehouse and supplier before opening the picker, and shown reads a row's stock, unit and last
 * price. The first test posts bills straight to the server, then checks the stock and supplier
 * price each row shows, the 全部商品 filter and a mnemonic search. The second scans a barcode and
 * checks that the picker opens searching for it and that its goods lands on the bill.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.activity.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.NewJinHuoOrderActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** The goods picker (商品选择) of the bill screens. */
public class GoodsPickerTest extends BillScreens {

    private static ListView list(Activity picker) {
        return ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
    }

    /** The picker's row of that goods: stock, its unit and the last price. */
    private static String shown(ListView list, String name) {
        View row = null;
        // The loop stops at the first child that shows the name; rows not laid out are not
        // searched.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            row = find(list.getChildAt(i), name) != null ? list.getChildAt(i) : null;
        }
        assertNotNull("no row " + name, row);
        return ((android.widget.TextView) row.findViewById(R.id.number)).getText() + " "
                + ((android.widget.TextView) row.findViewById(R.id.good_unit)).getText() + " / "
                + ((android.widget.TextView) row.findViewById(R.id.tv_last_price)).getText();
    }

    /** A purchase bill with warehouse and supplier chosen, its goods picker open. */
    private static GoodsSelectActivity openPicker(Account a) throws Exception {
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        tap(bill, R.id.rl_select_cangku);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        tap(bill, R.id.rl_search_name);
        // The supplier chosen here, 华南五金, is the one the picker's last prices and own-goods filter
        // are checked against.
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        tap(bill, R.id.ll_add_goods);
        return next(GoodsSelectActivity.class);
    }

    @Test
    public void rowsShowTheStockTheBillsLeftAndTheSuppliersLastPrice() throws Exception {
        Account a = boss("顺达商贸");
        String store = String.valueOf(store(a, "东区仓库"));
        int supplier = supplier(a, "华南五金");
        int other = supplier(a, "北方紧固件");
        int customer = customer(a, "明珠建材");
        int screw = goods(a, "不锈钢螺丝", "LS", "2", supplier);
        int bolt = goods(a, "膨胀螺栓", "PZ", "5", other);
        goods(a, "铁钉", "TD", "1", other);
        // 3 箱 of 12 make 36 个 of 不锈钢螺丝, at 22 per 箱.
        postBill(a, "/api_jxc/purchase/purchase_submit", store, "supplier_id", supplier,
                "[{\"goods_id\":" + screw + ",\"goods_count\":\"3\",\"goods_price\":\"22\",\"unit\":\"箱\",\"unit_relation\":\"12\"}]");
        postBill(a, "/api_jxc/purchase/purchase_submit", store, "supplier_id", other,
                "[{\"goods_id\":" + bolt + ",\"goods_count\":\"50\",\"goods_price\":\"4.5\",\"unit\":\"个\",\"unit_relation\":\"1\"}]");
        // Selling 12 个 leaves 24 个, shown as 2 箱 with the last price 22 from 华南五金.
        postBill(a, "/api_jxc/Outbound/outbound_submit", store, "customer_id", customer,
                "[{\"goods_id\":" + screw + ",\"goods_count\":\"12\",\"goods_price\":\"3\",\"unit\":\"个\",\"unit_relation\":\"1\"}]");
        // For the bolts, 50 are bought and 8 returned to their supplier, leaving 42 个; their price
        // comes from another supplier, so the picker shows none.
        postBill(a, "/api_jxc/Stockreturns/stockreturns_submit", store, "supplier_id", other,
                "[{\"goods_id\":" + bolt + ",\"goods_count\":\"8\",\"goods_price\":\"4.5\",\"unit_relation\":\"1\"}]");
        GoodsSelectActivity picker = openPicker(a);
        ListView rows = list(picker);

        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("2 箱 / 22", shown(rows, "不锈钢螺丝"));
        assertEquals("42 个 / ", shown(rows, "膨胀螺栓"));
        // 铁钉 has no bills, so its stock is 0 and it has no last price.
        assertEquals("0 个 / ", shown(rows, "铁钉"));

        // unticking 全部商品 keeps the supplier's own goods
        ((CheckBox) picker.findViewById(R.id.g_bill)).performClick();
        // Only 不锈钢螺丝 is saved with 华南五金 as its supplier.
        waitFor(() -> rows.getChildCount() == 1);
        assertNotNull(find(rows, "不锈钢螺丝"));

        // a search finds goods by their mnemonic code among all goods
        type(picker.getWindow().getDecorView(), R.id.et_search, "td");
        tap(picker, R.id.ll_search);
        // The lower-case td is expected to match 铁钉's mnemonic TD.
        waitFor(() -> rows.getChildCount() == 1 && find(rows, "铁钉") != null);
        assertNull(find(rows, "不锈钢螺丝"));
    }

    @Test
    public void aScannedBarcodeOpensThePickerWithItsGoods() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        int supplier = supplier(a, "华南五金");
        // The barcode is saved as the goods_code of 六角扳手, which has no mnemonic.
        a.ok(a.post("/api_jxc/goods/save_goods", "goods_id", "", "goods_name", "六角扳手", "goods_code", "6901234567892",
                "goods_unit", "把", "goods_price", "15", "supplier_id", String.valueOf(supplier)));
        goods(a, "不锈钢螺丝", "LS", "2", supplier);
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);

        tap(bill, R.id.scan);
        CaptureActivity scanner = next(CaptureActivity.class);
        ((EditText) findEditText(scanner.getWindow().getDecorView())).setText("6901234567892");
        // The scanner's first EditText takes the code and its 确定 button returns it; giveBack hands
        // that to the bill, which then starts the goods picker.
        tap(find(scanner.getWindow().getDecorView(), "确定"));
        giveBack(scanner, bill);

        GoodsSelectActivity picker = next(GoodsSelectActivity.class);
        // The picker opens with the scanned code as its search text.
        assertEquals("6901234567892", text(picker, R.id.et_search));
        ListView rows = list(picker);
        waitFor(() -> rows.getChildCount() == 1 && find(rows, "六角扳手") != null);
        tapItem(rows, "六角扳手");
        tap(picker, R.id.but_confirm);
        giveBack(picker, bill);
        // Count and amount stay empty until a line is edited; the unit 把 and the price 15 come
        // from the goods.
        assertEquals(" 把 x 15 = ", row(bill, "六角扳手"));
    }

    private static View findEditText(View v) {
        // Searches depth first and returns the first EditText, or null if the tree has none.
        if (v instanceof EditText) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
