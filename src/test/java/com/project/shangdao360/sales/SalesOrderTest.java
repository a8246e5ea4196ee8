/*
 * Tests sales orders through SalesOrderActivity, which open() reaches from its tile before waiting
 * for a code that starts with XD. A saved order is found again with the previous-page control and
 * shows its customer, warehouse and line, and 下一单 then opens a fresh order. Two orders posted
 * through the API are walked back one at a time to check that each shows only its own goods. A new
 * order needs a customer before it can be submitted and a warehouse before goods can be added.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.SalesOrderActivity;
import com.project.shangdao360.working.activity.SearchClientActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** Sales orders (销售订单): made, saved and browsed. */
public class SalesOrderTest extends SalesScreens {

    private static SalesOrderActivity open(Account a) throws InterruptedException {
        SalesOrderActivity order = openTile(a, "销售订单", SalesOrderActivity.class);
        waitFor(() -> text(order, R.id.tv_order).startsWith("XD"));
        return order;
    }

    @Test
    public void aSavedOrderIsShownAsThePreviousOne() throws Exception {
        Account a = boss("万通商贸");
        goods(a, "膨胀螺栓", "5");
        SalesOrderActivity order = open(a);
        String code = text(order, R.id.tv_order);
        tap(order, R.id.rl_search_client_name);
        pick(order, SearchClientActivity.class, "明珠建材");
        tap(order, R.id.rl_search_entrepot);
        pick(order, SelectEntrepotActivity.class, "东区仓库");
        addGoods(order, "膨胀螺栓");
        editLine(order, "膨胀螺栓", "5", "6");
        tap(order, R.id.ll_upload);
        // The upload asks for confirmation; only the popup's confirm button saves the order.
        tap(popup().findViewById(R.id.tv_sure));

        toastShows("提交成功");
        assertTrue(order.isFinishing());
        SalesOrderActivity again = open(a);
        waitFor(() -> again.findViewById(R.id.rl_pre_page).isEnabled()); // once get_pre_page answered
        tap(again, R.id.rl_pre_page);
        waitFor(() -> code.equals(text(again, R.id.tv_order)));
        assertEquals("明珠建材", text(again, R.id.et_client_name));
        assertEquals("东区仓库", text(again, R.id.et_entrepot_name));
        assertEquals("6 个 x 5 = 30", row(again, "膨胀螺栓"));

        more(again, R.id.btn_commit, "下一单"); // on the newest order: a new one
        assertTrue(again.isFinishing());
        SalesOrderActivity fresh = next(SalesOrderActivity.class);
        waitFor(() -> text(fresh, R.id.tv_order).startsWith("XD"));
    }

    @Test
    public void eachPreviousOrderShowsOnlyItsOwnGoods() throws Exception {
        Account a = boss("万通五金");
        int screw = goods(a, "不锈钢螺丝", "2");
        int bolt = goods(a, "膨胀螺栓", "5");
        // Both orders use the first store and the first customer of each list.
        String store = a.ok(a.post("/api_jxc/store/get_store_list", "page", "1")).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("store_id").getAsString();
        String customer = a.ok(a.post("/api_jxc/Customer/get_customer_list", "page", "1")).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("customer_id").getAsString();
        // The screw order is posted first and the bolt order second, so stepping back from a new
        // order reaches the bolt order first and then the screw order.
        for (int goods : new int[]{screw, bolt}) {
            a.ok(a.post("/api_jxc/market_order/market_order_submit", "store_id", store, "customer_id", customer,
                    "goods_data", "[{\"goods_id\":" + goods + ",\"goods_count\":\"3\",\"goods_price\":\"2\"}]"));
        }
        SalesOrderActivity order = open(a);
        waitFor(() -> order.findViewById(R.id.rl_pre_page).isEnabled());
        tap(order, R.id.rl_pre_page);
        waitFor(() -> laidOut(order, R.id.lv).getChildCount() > 0);
        assertEquals("3 个 x 2 = 6", row(order, "膨胀螺栓"));
        // The code is kept so that the second step back can wait until a different order is shown.
        String later = text(order, R.id.tv_order);
        tap(order, R.id.rl_pre_page);
        waitFor(() -> !later.equals(text(order, R.id.tv_order)));
        assertEquals("3 个 x 2 = 6", row(order, "不锈钢螺丝"));
        // Only one line is laid out, so the bolt line from the later order was not carried over.
        assertEquals(1, laidOut(order, R.id.lv).getChildCount());
    }

    @Test
    public void anOrderNeedsACustomerAndAWarehouse() throws Exception {
        Account a = boss("万通建材");
        SalesOrderActivity order = open(a);
        tap(order, R.id.ll_upload);
        // With nothing filled in, the customer is checked first.
        toastShows("请选择客户");
        tap(order, R.id.rl_search_client_name);
        pick(order, SearchClientActivity.class, "明珠建材");
        tap(order, R.id.ll_add_goods);
        // With a customer but no warehouse, adding goods is refused.
        toastShows("请选择仓库");
    }
}
