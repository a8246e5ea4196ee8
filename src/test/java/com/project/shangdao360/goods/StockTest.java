/*
 * Seeds a team through the server routes with two warehouses, a supplier, two goods and three
 * stock bills. It then opens the 仓存管理 tile and checks each goods row's cost price and
 * per-warehouse count. A mnemonic search must narrow the list, and a search with no match must
 * empty it. idOf and bill are the seeding helpers; row reads one laid-out list row as "price |
 * stores" for both the assertions and the waits.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsStoreActivity;

import org.junit.Test;

import java.io.IOException;

import standin.Account;

/**
 * 仓存管理 shows each goods' cost price and its count in every warehouse, computed from the
 * bills stored (the stock-bill part's purchase and purchase-return bills), and searches them.
 */
public class StockTest extends GoodsScreens {

    /**
     * Looks a record up by posting the name or mnemonic as memory_code to a list route, then reads
     * the wanted id field from the checked answer through id.
     */
    private static String idOf(Account a, String path, String name, String field) throws IOException {
        return id(a.ok(a.post(path, "memory_code", name)), field);
    }

    /**
     * A bill of that kind (the stock-bill part's route) moving the goods lines [goods_id, count,
     * unit, relation] in or out of the store.
     */
    private static void bill(Account a, String kind, String store, String supplier, String[]... lines) throws IOException {
        // Builds the goods_data JSON array by hand. The comma goes in only once something follows
        // the opening bracket, and goods_id is written unquoted, so it has to be valid JSON as
        // given.
        StringBuilder json = new StringBuilder("[");
        for (String[] l : lines) {
            json.append(json.length() > 1 ? "," : "").append(String.format(
                    "{\"goods_id\":%s,\"goods_count\":\"%s\",\"goods_price\":\"1\",\"unit\":\"%s\",\"unit_relation\":\"%s\"}",
                    l[0], l[1], l[2], l[3]));
        }
        // kind is joined into the route, so "purchase/purchase" posts to
        // /api_jxc/purchase/purchase_submit; every line's price is fixed at 1.
        a.ok(a.post("/api_jxc/" + kind + "_submit", "store_id", store, "supplier_id", supplier,
                "goods_data", json.append("]").toString()));
    }

    /**
     * Scans only the rows the list has laid out. Null means the goods is not shown yet, which the
     * waits below rely on.
     */
    private static String row(ListView list, String goods) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (goods.equals(((TextView) r.findViewById(R.id.tv_goods_name)).getText().toString())) {
                return ((TextView) r.findViewById(R.id.tv_price)).getText() + " | "
                        + ((TextView) r.findViewById(R.id.tv_store)).getText();
            }
        }
        return null;
    }

    @Test
    public void stockPerWarehouseFollowsTheStoredBills() throws Exception {
        Account a = boss("仓存商贸");
        a.ok(a.post("/api_jxc/brand/save_store", "store_name", "十一号仓", "mnemonic_code", "DQ"));
        a.ok(a.post("/api_jxc/brand/save_store", "store_name", "一号仓", "mnemonic_code", "XQ"));
        a.ok(a.post("/api_jxc/supplier/save_supplier", "supplier_name", "华南五金", "mnemonic_code", "HNWJ"));
        a.ok(a.post("/api_jxc/goods/save_goods", "goods_name", "不锈钢螺丝", "mnemonic_code", "LS", "goods_unit", "个",
                "goods_sub_unit", "箱", "goods_unit_relation", "12", "goods_cost_price", "0.5"));
        a.ok(a.post("/api_jxc/goods/save_goods", "goods_name", "膨胀螺栓", "mnemonic_code", "PZ", "goods_unit", "个",
                "goods_cost_price", "1.25"));
        String east = idOf(a, "/api_jxc/store/get_store_list", "DQ", "store_id");
        String west = idOf(a, "/api_jxc/store/get_store_list", "XQ", "store_id");
        String supplier = idOf(a, "/api_jxc/supplier/get_supplier_list", "华南五金", "supplier_id");
        String screw = idOf(a, "/api_jxc/goods/get_goods_list", "不锈钢螺丝", "goods_id");
        String bolt = idOf(a, "/api_jxc/goods/get_goods_list", "膨胀螺栓", "goods_id");
        // Screw stock in 十一号仓 becomes 2 箱 × 12 = 24 个 here. Less the 4 个 returned below, that
        // gives the expected 20. 一号仓 gets 5 个, and the bolt gets 10 个.
        bill(a, "purchase/purchase", east, supplier, new String[]{screw, "2", "箱", "12"}, new String[]{bolt, "10", "个", "1"});
        bill(a, "purchase/purchase", west, supplier, new String[]{screw, "5", "个", "1"});
        bill(a, "Stockreturns/stockreturns", east, supplier, new String[]{screw, "4", "个", "1"});

        GoodsStoreActivity stock = openTile(a, "仓存管理", GoodsStoreActivity.class);
        ListView list = stock.findViewById(R.id.lv_data);
        waitFor(() -> row(list, "膨胀螺栓") != null);
        // The 0.5 cost shows with two decimals, and the stores are joined one per line.
        assertEquals("0.50 | 十一号仓: 20\n一号仓: 5", row(list, "不锈钢螺丝"));
        assertEquals("1.25 | 十一号仓: 10", row(list, "膨胀螺栓"));

        EditText search = stock.findViewById(R.id.et_search);
        search.setText("PZ");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> row(list, "不锈钢螺丝") == null && row(list, "膨胀螺栓") != null);
        search.setText("没有这个商品");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> find(stock.getWindow().getDecorView(), "暂无数据") != null);
    }
}
