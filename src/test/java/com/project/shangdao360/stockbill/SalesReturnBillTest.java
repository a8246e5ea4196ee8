/*
 * Saves a sales-return bill for a customer, picked before the warehouse on this screen. It reopens
 * the bill by its code and checks customer, warehouse, deliveryman, line and total. It ends with
 * 下一单 on the newest bill, which finishes the screen and opens a new one.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.SearchClientActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;
import com.project.shangdao360.working.activity.SellOrderSaleReturnActivity;

import org.junit.Test;

import standin.Account;

/** Sales-return bills (销售退货单). */
public class SalesReturnBillTest extends BillScreens {

    @Test
    public void aSavedReturnFromACustomerIsShownAsThePreviousBill() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        customer(a, "明珠建材");
        goods(a, "膨胀螺栓", "PZ", "5", 0);
        SellOrderSaleReturnActivity bill = openTile(a, "销售单退货单", SellOrderSaleReturnActivity.class);
        String code = code(bill);

        tap(bill, R.id.rl_search_client_name);
        pick(bill, SearchClientActivity.class, "明珠建材");
        tap(bill, R.id.rl_search_entrepot);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        addGoods(bill, GoodsSelectActivity.class, "膨胀螺栓");
        // Six at price 5 give a line and a total of 30.
        editLine(bill, "膨胀螺栓", null, "5", "6");
        // The deliveryman is typed through the decor view and must come back unchanged on the
        // reopened bill.
        type(bill.getWindow().getDecorView(), R.id.et_deliveryman, "李验货");
        save(bill);

        toastShows("提交成功");
        assertTrue(bill.isFinishing());
        SellOrderSaleReturnActivity again = next(SellOrderSaleReturnActivity.class);
        code(again);
        previous(again, code);
        assertEquals("明珠建材", text(again, R.id.et_client_name));
        assertEquals("东区仓库", text(again, R.id.et_entrepot_name));
        assertEquals("李验货", text(again, R.id.et_deliveryman));
        assertEquals("6 个 x 5 = 30", row(again, "膨胀螺栓"));
        assertEquals("30", text(again, R.id.tv_heji));

        tap(again, R.id.btn_commit);
        tap(popup().findViewById(R.id.tv_next_page)); // 下一单 on the newest bill: a new one
        assertTrue(again.isFinishing());
        code(next(SellOrderSaleReturnActivity.class));
    }
}
