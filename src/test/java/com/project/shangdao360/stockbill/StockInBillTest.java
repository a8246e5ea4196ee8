/*
 * Saves a stock-in bill to the west warehouse from a picked supplier and reads it back through
 * previous with its code, checking warehouse, supplier, line and total.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.NewRuKuOrderActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** Stock-in bills (入库单). */
public class StockInBillTest extends BillScreens {

    @Test
    public void aSavedStockInBillIsShownAsThePreviousBill() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "西区仓库");
        int supplier = supplier(a, "华南五金");
        goods(a, "膨胀螺栓", "PZ", "5", supplier);
        NewRuKuOrderActivity bill = openTile(a, "入库", NewRuKuOrderActivity.class);
        String code = code(bill);

        tap(bill, R.id.rl_select_cangku);
        pick(bill, SelectEntrepotActivity.class, "西区仓库");
        tap(bill, R.id.rl_search_name);
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        addGoods(bill, GoodsSelectActivity.class, "膨胀螺栓");
        // A decimal price works: 30 at 4.5 give 135, which the total shows with two decimals as
        // 135.00 while the row shows 135.
        editLine(bill, "膨胀螺栓", null, "4.5", "30");
        assertEquals("135.00", text(bill, R.id.tv_heji));
        save(bill);

        toastShows("提交成功");
        assertTrue(bill.isFinishing());
        NewRuKuOrderActivity again = next(NewRuKuOrderActivity.class);
        code(again);
        previous(again, code);
        assertEquals("西区仓库", text(again, R.id.tv_cangku));
        assertEquals("华南五金", text(again, R.id.et_name));
        assertEquals("30 个 x 4.5 = 135", row(again, "膨胀螺栓"));
        assertEquals("135.00", text(again, R.id.tv_heji));
    }
}
