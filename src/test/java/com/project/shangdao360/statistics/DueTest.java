/*
 * Checks the screen of amounts still outstanding, on both sides: receivables left on sales to the
 * customer and payables left on purchases from suppliers. The bills are made through the shared
 * helpers before the tile is opened. Afterwards the list is refreshed or filtered to see the
 * amounts change.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.newOrder.activity.DueActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

/** What customers still owe and what is owed to suppliers (未到帐). */
public class DueTest extends StatScreens {

    @Test
    public void receivablesShowWhatCustomersStillOweAndAReceiptLowersIt() throws Exception {
        MainActivity main = team("应收团队", "1011003");
        // A 120.00 sale with 20 paid leaves 100.00 owing. Its id is kept for the receipt below.
        int bill = sale(3, 20);
        sale(1, 40); // paid in full: owes nothing
        DueActivity due = openTile(main, "未到帐", DueActivity.class);
        ListView lv = rows(due.findViewById(R.id.lv), "100.00");
        // the day, then its one bill still owing
        assertEquals(Arrays.asList(LocalDate.now().toString(), "明珠建材", "出库单", "100.00"), texts(lv));

        // Receiving 30 against that bill leaves 100 − 30 = 70.00, which shows only after a
        // pull-down reload.
        receipt(bill, "30");
        pullDown(due.findViewById(R.id.lv));
        rows(due.findViewById(R.id.lv), "70.00");
    }

    @Test
    public void payablesOfASupplierPickedInTheSupplierPicker() throws Exception {
        MainActivity main = team("应付团队", "1011003");
        // 10 x 24 = 240 bought from the first supplier with 40 paid leaves 200.00 owed.
        purchase(10, "24", 40);
        boss.ok(boss.post("/api_jxc/supplier/save_supplier", "supplier_code", "", "supplier_name", "南方建材", "mnemonic_code", "NF"));
        // supplier is pointed at the new supplier, so the next purchase, 2 x 24 = 48.00 unpaid, is
        // expected under 南方建材.
        supplier = boss.ok(boss.post("/api_jxc/supplier/get_supplier_list", "memory_code", "南方")).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("supplier_id").getAsInt();
        purchase(2, "24", 0);
        DueActivity due = openTile(main, "未到帐", DueActivity.class);
        tap(due, R.id.txt_yingfu);
        ListView lv = rows(due.findViewById(R.id.lv), "华东五金");
        rows(lv, "南方建材");

        type(due, R.id.et_search, "华东");
        tap(due, R.id.ll_search);
        SearchGonghuoshangActivity picker = next(SearchGonghuoshangActivity.class);
        tapItem(rows(picker.findViewById(R.id.lv), "华东五金"), "华东五金");
        giveBack(picker, due);
        assertEquals("华东五金", text(due, R.id.et_search));
        // Filtering to the first supplier drops the other supplier's row and its 48.00, and keeps
        // the 200.00.
        idleUntil(() -> find(lv, "南方建材") == null && find(lv, "200.00") != null, 5000);
        assertNull(find(lv, "48.00"));
    }
}
