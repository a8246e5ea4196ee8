package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.JinHuoSaleReturnOrderActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** Purchase-return bills (进货退货单). */
public class PurchaseReturnBillTest extends BillScreens {

    @Test
    public void aSavedReturnToTheSupplierIsShownAsThePreviousBill() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        int supplier = supplier(a, "华南五金");
        goods(a, "不锈钢螺丝", "LS", "2", supplier);
        JinHuoSaleReturnOrderActivity bill = openTile(a, "进货退货单", JinHuoSaleReturnOrderActivity.class);
        String code = code(bill);

        tap(bill, R.id.rl_search_entrepot);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        tap(bill, R.id.rl_search_name);
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        addGoods(bill, GoodsSelectActivity.class, "不锈钢螺丝");
        editLine(bill, "不锈钢螺丝", "箱", "23", "1");
        type(bill.getWindow().getDecorView(), R.id.et_remark, "包装破损");
        type(bill.getWindow().getDecorView(), R.id.et_freight, "5");
        save(bill);

        toastShows("提交成功");
        assertTrue(bill.isFinishing());
        JinHuoSaleReturnOrderActivity again = next(JinHuoSaleReturnOrderActivity.class);
        code(again);
        // Steps from the fresh bill back to the saved one, named by the code read before saving.
        previous(again, code);
        assertEquals("东区仓库", text(again, R.id.et_entrepot_name));
        assertEquals("华南五金", text(again, R.id.et_name));
        assertEquals("包装破损", text(again, R.id.et_remark));
        assertEquals("5", text(again, R.id.et_freight));
        assertEquals("1 箱 x 23 = 23", row(again, "不锈钢螺丝"));
        // The total stays at 23, so the freight of 5 typed above is not added to it.
        assertEquals("23", text(again, R.id.tv_heji));
        View delete = find(rowOf(again, "不锈钢螺丝"), "删除"); // the row's swipe menu
        // The 删除 label may not hold the click listener itself, so the loop climbs to the nearest
        // ancestor that does.
        while (!delete.hasOnClickListeners()) {
            delete = (View) delete.getParent();
        }
        tap(delete);
        assertEquals(0, rowCount(again));

        tap(again, R.id.btn_commit);
        tap(popup().findViewById(R.id.tv_next_page)); // 下一单 on the newest bill: a new one
        assertTrue(again.isFinishing());
        code(next(JinHuoSaleReturnOrderActivity.class));
    }
}
