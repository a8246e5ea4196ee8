package com.project.shangdao360.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.NewJinHuoOrderActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** P10-J01: purchase bills (进货单), made on the 进货 tile and browsed with 上一单. */
public class PurchaseBillTest extends BillScreens {

    @Test
    public void aSavedPurchaseBillOfPickedGoodsIsShownAsThePreviousBill() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        int supplier = supplier(a, "华南五金");
        goods(a, "不锈钢螺丝", "LS", "2", supplier);
        goods(a, "膨胀螺栓", "PZ", "5", supplier);
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        String code = code(bill);

        tap(bill, R.id.rl_select_cangku);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        tap(bill, R.id.rl_search_name);
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        assertEquals("东区仓库", text(bill, R.id.tv_cangku));
        assertEquals("华南五金", text(bill, R.id.et_name));
        addGoods(bill, GoodsSelectActivity.class, "不锈钢螺丝", "膨胀螺栓");
        editLine(bill, "不锈钢螺丝", "箱", "24", "2");
        editLine(bill, "膨胀螺栓", null, "5", "10");
        assertEquals("98", text(bill, R.id.tv_heji));
        type(bill.getWindow().getDecorView(), R.id.et_remark, "月初备货");
        save(bill);

        toastShows("提交成功");
        assertTrue(bill.isFinishing());
        NewJinHuoOrderActivity again = next(NewJinHuoOrderActivity.class);
        String nextCode = code(again);
        assertTrue(nextCode.compareTo(code) > 0);
        previous(again, code);
        assertEquals("东区仓库", text(again, R.id.tv_cangku));
        assertEquals("华南五金", text(again, R.id.et_name));
        assertEquals("月初备货", text(again, R.id.et_remark));
        assertEquals("98", text(again, R.id.tv_heji));
        assertEquals("2 箱 x 24 = 48", row(again, "不锈钢螺丝"));
        assertEquals("10 个 x 5 = 50", row(again, "膨胀螺栓"));
    }
}
