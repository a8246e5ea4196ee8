/*
 * Drives the stock-out screen. A customer and a warehouse are picked, one line is edited, a
 * logistics company is chosen from a list and its tracking number typed. The saved bill is then
 * read back by its code. A second test checks that the screen asks for a customer, then a
 * warehouse, before goods can be added.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.NewOutPutOrderActivity;
import com.project.shangdao360.working.activity.SearchClientActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** Stock-out bills (出库单). */
public class StockOutBillTest extends BillScreens {

    @Test
    public void aSavedStockOutBillToACustomerIsShownAsThePreviousBill() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        customer(a, "明珠建材");
        goods(a, "不锈钢螺丝", "LS", "2", 0);
        logist(a, "顺丰速运");
        MyApplication.LogistData.clear(); // an earlier test's team's companies
        NewOutPutOrderActivity bill = openTile(a, "出库", NewOutPutOrderActivity.class);
        String code = code(bill);

        tap(bill, R.id.rl_search_client_name);
        pick(bill, SearchClientActivity.class, "明珠建材");
        tap(bill, R.id.rl_search_entrepot);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        addGoods(bill, GoodsSelectActivity.class, "不锈钢螺丝");
        editLine(bill, "不锈钢螺丝", null, "3", "40");
        // 40 at price 3 give 120, shown with two decimals.
        assertEquals("120.00", text(bill, R.id.tv_heji));
        // logistics returns the company list once it holds the named company, and tapping that
        // item sets the bill's company.
        tapItem(logistics(bill, "顺丰速运"), "顺丰速运");
        type(bill.getWindow().getDecorView(), R.id.et_logistics_order, "SF1002003");
        save(bill);

        toastShows("提交成功");
        assertTrue(bill.isFinishing());
        // A second company is added after the save, so the reopened screen must list both.
        logist(a, "德邦物流");
        NewOutPutOrderActivity again = next(NewOutPutOrderActivity.class);
        code(again);
        previous(again, code);
        assertEquals("明珠建材", text(again, R.id.et_client_name));
        assertEquals("东区仓库", text(again, R.id.et_entrepot_name));
        assertEquals("顺丰速运", text(again, R.id.logist));
        assertEquals("SF1002003", text(again, R.id.et_logistics_order));
        assertEquals("40 个 x 3 = 120", row(again, "不锈钢螺丝"));
        assertEquals("120.00", text(again, R.id.tv_heji));
        // The count of 2 means each of the team's two companies appears once, with nothing
        // repeated when the list is loaded again.
        assertEquals("each company once on the second bill screen", 2, logistics(again, "德邦物流").getCount());
    }

    @Test
    public void addingGoodsNeedsACustomerThenAWarehouse() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        customer(a, "明珠建材");
        NewOutPutOrderActivity bill = openTile(a, "出库", NewOutPutOrderActivity.class);
        code(bill);

        // With nothing picked, the customer is asked for first and then the warehouse; neither
        // refusal closes the screen.
        tap(bill, R.id.ll_add_goods);
        toastShows("请选择客户");
        tap(bill, R.id.rl_search_client_name);
        pick(bill, SearchClientActivity.class, "明珠建材");
        tap(bill, R.id.ll_add_goods);
        toastShows("请选择仓库");
        assertFalse(bill.isFinishing());
    }
}
