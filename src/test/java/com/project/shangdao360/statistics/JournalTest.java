/*
 * Checks the three ledgers of the inventory journal after a purchase of 10 x 24 unpaid, a 120.00
 * sale with 50 paid and an expense of 10, all made before the tile is opened. The time, cash or
 * warehouse ledger is chosen in the journal. Filters such as bill type, pay account or goods are
 * set through pickers or a dialog. Tapping rl_agree then starts a separate ledger screen, which
 * next picks up and the test reads.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.common.model.BillTypeModel;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.CashAccountActivity;
import com.project.shangdao360.working.activity.EntrepotAccountActivity;
import com.project.shangdao360.working.activity.JournalAccountActivity;
import com.project.shangdao360.working.activity.NewOutPutOrderActivity;
import com.project.shangdao360.working.activity.NewTimeAccountActivity;
import com.project.shangdao360.working.activity.SearchConditionActivity;
import com.project.shangdao360.working.activity.SelectOrderTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The inventory journal (进销存日记账): its time, cash and warehouse ledgers, a bill opened from it. */
public class JournalTest extends StatScreens {

    JournalAccountActivity journal;

    /**
     * Every test starts here, so all four share the same three bills.
     */
    void open(String team) throws Exception {
        MainActivity main = team(team, "1008006");
        purchase(10, "24", 0);
        sale(3, 50);
        expense("10");
        journal = openTile(main, "进销存日记账", JournalAccountActivity.class);
    }

    @Test
    public void theTimeLedgerOfABillTypeOpensABillReadOnly() throws Exception {
        open("日记账团队");
        tap(journal, R.id.rl_select_orderType);
        SelectOrderTypeActivity types = next(SelectOrderTypeActivity.class);
        tapItem(rows(types.findViewById(R.id.lv), "出库单"), "出库单");
        giveBack(types, journal);
        tap(journal, R.id.rl_agree);
        NewTimeAccountActivity ledger = next(NewTimeAccountActivity.class);
        ListView lv = rows(ledger.findViewById(R.id.lv), "出库单");
        // Only the outbound bill remains under that type, and the total is its 120.00.
        assertEquals(Arrays.asList("出库单", "120.00", LocalDate.now().toString(), boss.userName), texts(lv));
        assertEquals("120.00", text(ledger, R.id.total_amount));

        tapItem(lv, "出库单");
        NewOutPutOrderActivity bill = next(NewOutPutOrderActivity.class);
        // A bill opened from a ledger carries isFromJournalAccount. The customer's name appearing
        // shows that its details have loaded.
        assertTrue(bill.getIntent().getBooleanExtra("isFromJournalAccount", false));
        idleUntil(() -> find(bill.getWindow().getDecorView(), "明珠建材") != null, 5000);
    }

    @Test
    public void theCashLedgerOfAnAccountListsWhatCameInAndWentOut() throws Exception {
        open("现金账团队");
        tap(journal, R.id.rl_cash_account);
        tap(journal, R.id.rl_select_orderType);
        SelectOrderTypeActivity types = next(SelectOrderTypeActivity.class);
        ListView typeList = rows(types.findViewById(R.id.lv), "进货单");
        List<String> names = new ArrayList<>();
        // The type names are read from the adapter rather than from the row views, so types
        // scrolled out of view are counted too.
        for (int i = 0; i < typeList.getAdapter().getCount(); i++) {
            names.add(((BillTypeModel) typeList.getAdapter().getItem(i)).getBill_type_name());
        }
        assertTrue(names.contains("收款单") && names.contains("付款单"));
        assertFalse("入库单 moves no money", names.contains("入库单"));
        // The picker is closed without a result, so the journal's bill type stays as it was.
        types.finish();

        // The test waits for the pay accounts loaded into MyApplication.jieSuanTypeData to number
        // exactly one, the 现金 account made for the team, before it opens the dialog.
        idleUntil(() -> MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() == 1, 5000);
        tap(journal, R.id.rl_jieSuanType);
        tapItem((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup), "现金");
        assertEquals("现金", text(journal, R.id.tv_jieSuanType));
        tap(journal, R.id.rl_agree);
        CashAccountActivity cash = next(CashAccountActivity.class);
        // Money in shows the 50.00 paid on the sale and money out the 10.00 expense. The unpaid
        // purchase appears in neither total.
        ListView lv = rows(cash.findViewById(R.id.lv), "+50.00");
        rows(lv, "-10.00");
        assertEquals("50.00", text(cash, R.id.tv_total_rec));
        assertEquals("10.00", text(cash, R.id.tv_total_pay));
    }

    @Test
    public void theWarehouseLedgerOfAGoodsFoundBySearchCountsItsMoves() throws Exception {
        open("仓库账团队");
        // a purchase of 2 x 24 of it with 5 x 8 of another goods, whose line is not its own
        boss.ok(boss.post("/api_jxc/goods/save_goods", "goods_code", "", "goods_name", "膨胀螺栓", "mnemonic_code", "PZ",
                "goods_unit", "个", "goods_price", "8", "goods_cost_price", "5"));
        // The id is taken from the second row of the unfiltered goods list, so the new goods is
        // expected to come second there.
        int bolt = boss.ok(boss.post("/api_jxc/goods/get_goods_list", "page", "1")).getAsJsonArray("data")
                .get(1).getAsJsonObject().get("goods_id").getAsInt();
        // This purchase is submitted straight to the server. Its goods_data is a JSON array of
        // both lines, built by string concatenation.
        boss.ok(boss.post("/api_jxc/purchase/purchase_submit", "store_id", String.valueOf(store),
                "supplier_id", String.valueOf(supplier), "goods_data", "[{\"goods_id\":" + goods
                        + ",\"goods_count\":\"2\",\"goods_price\":\"24\"},{\"goods_id\":" + bolt
                        + ",\"goods_count\":\"5\",\"goods_price\":\"8\"}]"));
        tap(journal, R.id.rl_entrepot_account);
        // The search text opens the goods picker. The ledger uses the goods the picker gives back,
        // whose name then fills the field.
        type(journal, R.id.et_search_condition, "螺丝");
        tap(journal, R.id.rl_search_condition);
        SearchConditionActivity search = next(SearchConditionActivity.class);
        tapItem(rows(search.findViewById(R.id.lv), "不锈钢螺丝"), "不锈钢螺丝");
        giveBack(search, journal);
        assertEquals("不锈钢螺丝", text(journal, R.id.et_search_condition));
        tap(journal, R.id.rl_agree);
        EntrepotAccountActivity stock = next(EntrepotAccountActivity.class);
        // The goods' moves are 10 in from the first purchase, 3 out from the sale and 2 in from
        // the direct purchase, 10 − 3 + 2 = 9 in all. The bolt line is not counted.
        ListView lv = rows(stock.findViewById(R.id.lv), "-3");
        rows(lv, "10");
        rows(lv, "2");
        assertEquals("9", text(stock, R.id.tv_total_count));
        assertEquals("its lines' 240 + 120 + 48", "408.00", text(stock, R.id.tv_total_amount));
    }

    @Test
    public void theSearchAsksForText() throws Exception {
        open("搜索条件团队");
        tap(journal, R.id.rl_search_condition);
        SearchConditionActivity search = next(SearchConditionActivity.class);
        // Searching with the field left empty stops at a toast asking for text.
        tap(search, R.id.ll_search);
        toastShows("请输入搜索内容");
    }
}
