/*
 * Helpers the statistics tests share. team makes a fresh team through the server's routes and
 * records the ids of its only warehouse, customer, supplier, goods and settlement account; sale,
 * purchase, salesReturn, receipt and expense then put those ids into every bill they post as the
 * boss. The screen helpers drive the app as a user would: openTile finds the workbench grid, taps
 * a tile and builds the activity whose intent the app sent, rows and row wait for and locate list
 * rows by their visible text, and tapItem clicks one. team must run before any bill helper, since
 * the ids start at zero.
 */
package com.project.shangdao360.statistics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.account.Screens;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import standin.Account;

/**
 * How the statistics tests walk the app: a team with a settlement account 现金, a warehouse, a
 * customer 明珠建材, a supplier 华东五金 and a goods (cost price 30) made through the goods part's routes;
 * bills posted through the stock-bill part's and the finance part's routes as another session of
 * the team; the app started logged in at its workbench, each screen opened from the intent the app
 * sent, pickers' results handed back.
 */
abstract class StatScreens extends Screens {

    /**
     * The account the team was made with; every post below goes out as it.
     */
    Account boss;
    /**
     * Ids read back by team from each list route; the bill helpers send them, so they hold only
     * for the team made last.
     */
    int store;
    int customer;
    int supplier;
    int goods;
    int pay;

    /** A team manager with the workbench tiles of those codes and the team's master data; the app open. */
    MainActivity team(String name, String tiles) throws Exception {
        // The codes passed as tiles become the workbench's default modules, so openTile finds only
        // the tiles they stand for.
        boss = newAccount(name);
        boss.ok(boss.post("/api/work_module/set_default_module", "default_module", tiles));
        boss.ok(boss.post("/api_jxc/pay/save_pay", "pay_code", "", "pay_name", "现金", "mnemonic_code", "XJ"));
        boss.ok(boss.post("/api_jxc/brand/save_store", "store_code", "", "store_name", "东区仓库", "mnemonic_code", ""));
        boss.ok(boss.post("/api_jxc/customer/save_customer", "customer_code", "", "customer_name", "明珠建材",
                "mnemonic_code", "MZ", "preset_price", "0"));
        boss.ok(boss.post("/api_jxc/supplier/save_supplier", "supplier_code", "", "supplier_name", "华东五金",
                "mnemonic_code", "HD"));
        boss.ok(boss.post("/api_jxc/goods/save_goods", "goods_code", "", "goods_name", "不锈钢螺丝", "mnemonic_code", "LS",
                "goods_unit", "个", "goods_price", "40", "goods_cost_price", "30"));
        // The team is new, so each list holds just the one record made above, and id takes its
        // first row.
        store = id("/api_jxc/store/get_store_list", "store_id");
        customer = id("/api_jxc/Customer/get_customer_list", "customer_id");
        supplier = id("/api_jxc/supplier/get_supplier_list", "supplier_id");
        goods = id("/api_jxc/goods/get_goods_list", "goods_id");
        pay = id("/api_jxc/pay/get_pay_list", "pay_id");
        MyApplication.jieSuanTypeData = null; // an earlier test's team's accounts
        return mainOf(boss);
    }

    private int id(String path, String field) throws IOException {
        // Asks for page 1 and reads the field of the first row; an empty list makes get(0) throw,
        // failing the test at setup.
        JsonArray rows = boss.ok(boss.post(path, "page", "1")).getAsJsonArray("data");
        return rows.get(0).getAsJsonObject().get(field).getAsInt();
    }

    /** A stock-out (sales) bill of count x 40 to the customer, paid paid into 现金; its id. */
    int sale(int count, int paid, String... more) throws IOException {
        // Every sale is priced 40 per item; more adds extra name-value pairs to the submitted
        // fields.
        return bill("/api_jxc/Outbound/outbound_submit", "customer_id", customer, count, "40", paid, more);
    }

    /** A purchase of count x price from the supplier, paid paid out of 现金; its id. */
    int purchase(int count, String price, int paid) throws IOException {
        return bill("/api_jxc/purchase/purchase_submit", "supplier_id", supplier, count, price, paid);
    }

    /** The customer returns count goods bought at 40, refunded out of 现金 when paid. */
    void salesReturn(int count, int paid) throws IOException {
        bill("/api_jxc/Marketreturns/marketreturns_submit", "customer_id", customer, count, "40", paid);
    }

    /** A receipt from the customer settling amount of the stock-out bill. */
    void receipt(int outbound, String amount) throws IOException {
        // The receipt settles one bill: a single line names the stock-out bill by id and the
        // amount credited to it, sent as a JSON array in bill_data.
        JsonObject line = new JsonObject();
        line.addProperty("bill_type", "outbound");
        line.addProperty("bill_id", outbound);
        line.addProperty("cr_amount", amount);
        JsonArray lines = new JsonArray();
        lines.add(line);
        boss.ok(boss.post("/api_jxc/collection/collection_submit3", "partner_id", String.valueOf(customer),
                "partner_type", "2", "pay_id", String.valueOf(pay), "bill_data", lines.toString()));
    }

    private int bill(String path, String partner, int partnerId, int count, String price, int paid, String... more)
            throws IOException {
        // Fields go as name, value pairs; paid becomes real_amount, so 0 posts the bill with
        // nothing paid.
        String[] fields = {"store_id", String.valueOf(store), partner, String.valueOf(partnerId),
                "pay_id", String.valueOf(pay), "real_amount", String.valueOf(paid), "goods_data", goodsLine(count, price)};
        // The more pairs are appended after the fixed ones, so they must also come as name then
        // value.
        String[] all = new String[fields.length + more.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        // The submit route's answer carries the new bill's id under data.current_id, which receipt
        // needs to settle it.
        return boss.ok(boss.post(path, all)).getAsJsonObject("data").get("current_id").getAsInt();
    }

    /** An expense of that amount paid out of 现金, for the boss. */
    void expense(String amount) throws IOException {
        boss.ok(boss.post("/api_jxc/Expense/expense_submit", "worker_id", String.valueOf(boss.userId),
                "pay_id", String.valueOf(pay), "expense_name", "运输费", "cash_amount", amount));
    }

    private String goodsLine(int count, String price) {
        // One goods line, with count and price sent as strings, wrapped in an array because the
        // route takes a list of lines.
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", goods);
        o.addProperty("goods_count", String.valueOf(count));
        o.addProperty("goods_price", price);
        JsonArray a = new JsonArray();
        a.add(o);
        return a.toString();
    }

    /** Taps the workbench tile of that name and opens the screen it starts. */
    static <T extends Activity> T openTile(MainActivity main, String tile, Class<T> screen) throws Exception {
        GridView grid = null;
        // The workbench grid lives in the WorkingFragment's view; if none is attached, grid stays
        // null and the assert fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkingFragment) {
                grid = f.getView().findViewById(R.id.gv_often_use);
            }
        }
        assertNotNull("no workbench", grid);
        final GridView tiles = grid;
        // The tiles load after the screen opens, so the tap waits up to 5000 ms for the tile's
        // text to show.
        idleUntil(() -> find(tiles, tile) != null, 5000);
        tapItem(tiles, tile);
        T opened = next(screen);
        answersArrive(); // the screen's opening answers, before a user taps on
        return opened;
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // A one-element array lets the lambda keep the match, since a local it assigns must be
        // effectively final.
        final Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent i;
            // Started intents are taken in order until one names the wanted class; the others are
            // dropped, so a later next call can't find them.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                found[0] = i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        }, 5000);
        // setup runs the activity through create, start and resume with the intent the app sent,
        // so it reads its extras as on a device.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The finished picker's result handed back to the screen that started it. */
    static void giveBack(Activity picker, Activity to) {
        // Only a finished picker has a result to hand back; the result code and intent it set go
        // to the screen that started it.
        assertTrue("the picker is still open", picker.isFinishing());
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The rows of the list (a pull-to-refresh one or a plain one), once one shows that text. */
    static ListView rows(View v, String text) throws InterruptedException {
        // A PullToRefreshListView wraps its ListView, so the search runs on the inner list.
        ListView list = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
        try {
            idleUntil(() -> find(list, text) != null, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + text + ", shown: " + texts(list));
        }
        return list;
    }

    /** The visible TextView under root that shows that text, or null. */
    static TextView find(View root, String text) {
        // A hidden view and everything under it never match, so text in a gone or invisible row
        // doesn't count.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        // For a view that isn't a ViewGroup the condition fails at once and no child is searched;
        // children are searched depth first, and the first match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The row of the list that shows that text. */
    static View row(AdapterView<?> list, String text) {
        // Only rows laid out as children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ", shown: " + texts(list));
    }

    /** The texts of each row of the list, joined by spaces (for bills made in the same second, whose order is open). */
    static Set<String> shownRows(ListView list) {
        // A set drops identical rows and makes the result independent of their order; rows showing
        // no text are left out.
        Set<String> out = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!texts(list.getChildAt(i)).isEmpty()) {
                out.add(String.join(" ", texts(list.getChildAt(i))));
            }
        }
        return out;
    }

    /** Taps the row of the list or grid that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        View row = row(list, text);
        // An item click reports the adapter position, so it is taken from the list rather than
        // from the child index.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }
}
