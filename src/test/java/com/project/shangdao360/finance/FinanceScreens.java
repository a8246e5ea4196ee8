/*
 * Base for the finance tests. team() creates a manager account with the given tiles and saves one
 * each of settlement account, warehouse, customer, supplier and goods. It then reads their ids
 * into fields used by sale, line and the subclasses' posts, so it must run before any of them.
 * Screens are reached through openTile and next, which builds a screen from the intents the app
 * started. pick drives a picker and hands its result back through giveBack. Lookups use find, a
 * depth-first search of visible TextViews by trimmed text, and waits go through idleUntil with a
 * limit of 5000.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.Account;

/**
 * How the finance tests walk the app: a team with a settlement account, a warehouse, a customer, a
 * supplier and a goods made through the goods part's routes, bills and requests posted through
 * their routes as another session of the team, the app started logged in, each screen opened from
 * the intent the app sent, pickers' results handed back as the system does.
 */
abstract class FinanceScreens extends Screens {

    /**
     * Set by team(). Each id is the first row of its list route, which is right because every
     * test's team is new and holds exactly one of each.
     */
    Account boss;
    int store;
    int customer;
    int supplier;
    int goods;
    int pay;

    /** A team manager with the tiles of that code, the team's master data, and the app open at its workbench. */
    MainActivity team(String name, String tiles) throws Exception {
        boss = newAccount(name);
        boss.ok(boss.post("/api/work_module/set_default_module", "default_module", tiles));
        boss.ok(boss.post("/api_jxc/pay/save_pay", "pay_code", "", "pay_name", "现金", "mnemonic_code", "XJ"));
        boss.ok(boss.post("/api_jxc/brand/save_store", "store_code", "", "store_name", "东区仓库", "mnemonic_code", ""));
        boss.ok(boss.post("/api_jxc/customer/save_customer", "customer_code", "", "customer_name", "明珠建材",
                "mnemonic_code", "", "preset_price", "0"));
        boss.ok(boss.post("/api_jxc/supplier/save_supplier", "supplier_code", "", "supplier_name", "华东五金",
                "mnemonic_code", ""));
        boss.ok(boss.post("/api_jxc/goods/save_goods", "goods_code", "", "goods_name", "不锈钢螺丝", "mnemonic_code", "LS",
                "goods_unit", "个", "goods_price", "40", "goods_cost_price", "30"));
        // The save routes' answers are only checked with ok, so each id is read back afterwards
        // from the matching list route.
        store = id("/api_jxc/store/get_store_list", "store_id");
        customer = id("/api_jxc/Customer/get_customer_list", "customer_id");
        supplier = id("/api_jxc/supplier/get_supplier_list", "supplier_id");
        goods = id("/api_jxc/goods/get_goods_list", "goods_id");
        pay = id("/api_jxc/pay/get_pay_list", "pay_id");
        // Clearing the application-wide account cache makes accountsLoaded wait for this team's
        // accounts, so it cannot pass on a list left by a previous test.
        MyApplication.jieSuanTypeData = null; // an earlier test's team's accounts
        return mainOf(boss);
    }

    private int id(String path, String field) throws IOException {
        // Only page 1 is requested, and the first row of its data array supplies the id.
        JsonArray rows = boss.ok(boss.post(path, "page", "1")).getAsJsonArray("data");
        return rows.get(0).getAsJsonObject().get(field).getAsInt();
    }

    /** A stock-out bill of 3 x 40 to the team's customer, posted by another session of the team. */
    void sale() throws IOException {
        boss.ok(boss.post("/api_jxc/Outbound/outbound_submit", "store_id", String.valueOf(store),
                "customer_id", String.valueOf(customer), "goods_data", line("goods_count", "3", "goods_price", "40")));
    }

    /** Waits until the screen has loaded the team's settlement accounts, which its picker offers. */
    static void accountsLoaded() throws InterruptedException {
        // Exactly one account is expected, the 现金 one that team() saved. A cache holding none or
        // more keeps the wait going.
        idleUntil(() -> MyApplication.jieSuanTypeData != null && MyApplication.jieSuanTypeData.size() == 1, 5000);
    }

    /** The JSON of one goods line of the team's goods: its count and price under those names. */
    String line(String countField, String count, String priceField, String price) {
        // Builds a one-element JSON array fixed to the team's goods. The field names are
        // parameters because routes name count and price differently. For example,
        // line("goods_count","3","goods_price","40") gives
        // [{"goods_id":goods,"goods_count":"3","goods_price":"40"}].
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", goods);
        o.addProperty(countField, count);
        o.addProperty(priceField, price);
        JsonArray a = new JsonArray();
        a.add(o);
        return a.toString();
    }

    /** Taps the workbench tile of that name and opens the screen it starts. */
    static <T extends Activity> T openTile(MainActivity main, String tile, Class<T> screen) throws Exception {
        GridView grid = null;
        // Looks through the main screen's fragments for the workbench, and its tile grid is what
        // gets searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkingFragment) {
                grid = f.getView().findViewById(R.id.gv_often_use);
            }
        }
        assertNotNull("no workbench", grid);
        // Copied into a final local so the lambda can use it.
        final GridView tiles = grid;
        idleUntil(() -> find(tiles, tile) != null, 5000);
        tapItem(tiles, tile);
        return next(screen);
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        final Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent i;
            // Drains the queue of started intents until one names the wanted class, and intents
            // for other classes are discarded along the way. With a queue of [picker, detail],
            // next(detail) drops the picker's intent, and a later next(picker) would no longer
            // find it.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                found[0] = i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        }, 5000);
        // setup takes the screen through create, start and resume, so it is shown when returned.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The finished screen's result handed back to the screen that started it. */
    static void giveBack(Activity picker, Activity to) {
        // A result exists only once the picker has finished, so a picker that stayed open fails
        // here and not later.
        assertTrue("the picker is still open", picker.isFinishing());
        // The picker's own start intent, result code and result data are delivered to the starting
        // screen as an activity result. idle then lets that screen act on it.
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Opens the picker the screen starts, taps its row of that text and hands the choice back. */
    static void pick(Activity from, Class<? extends Activity> picker, int listId, String row) throws InterruptedException {
        Activity p = next(picker);
        View v = p.findViewById(listId);
        // Some pickers wrap their list in a pull-to-refresh view, and the rows live in the inner
        // ListView.
        ListView list = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
        idleUntil(() -> find(list, row) != null, 5000);
        tapItem(list, row);
        giveBack(p, from);
    }

    /** Taps the row of that text in the choice dialog shown last. */
    static void choose(String row) {
        // The choice dialog must be the dialog shown last, since getLatestDialog is the only place
        // the list is looked for.
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup);
        tapItem((AdapterView<?>) list, row);
    }

    /** Taps the view of that text in the dialog shown last. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Searches the dialog's whole decor view for the text.
        tap(find(d.getWindow().getDecorView(), text));
    }

    /** The rows of a pull-to-refresh list, waiting until it shows one of that text. */
    static ListView rows(Activity a, int id, String text) throws InterruptedException {
        // Rows sit in the inner ListView of the pull-to-refresh view, and the wait ends once a row
        // of that text appears.
        ListView list = ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        idleUntil(() -> find(list, text) != null, 5000);
        return list;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The list of the check screen's tab fragment of that class, waiting until it shows a row of that text. */
    static ListView tabRows(androidx.fragment.app.FragmentActivity a, Class<? extends Fragment> tab, String text)
            throws InterruptedException {
        ListView[] list = new ListView[1];
        idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // The class must match exactly, and the fragment's view must exist before its list
                // is read. Polling continues until that tab's fragment is present and shows the
                // row.
                if (f.getClass() == tab && f.getView() != null) {
                    list[0] = ((PullToRefreshListView) f.getView().findViewById(R.id.lv)).getRefreshableView();
                }
            }
            return list[0] != null && find(list[0], text) != null;
        }, 5000);
        return list[0];
    }

    /** The visible TextView under root that shows that text, or null. */
    static TextView find(View root, String text) {
        // A subtree that is invisible or gone is skipped, so hidden views with the same text never
        // match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact after trimming, so "200.0" does not match a view showing "200.00".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        // Children are searched depth first in order, and the first match is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the row of the list or grid that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        // Only rows currently laid out as children are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                // A child index is turned into an adapter position. Child 2 with first visible
                // position 5 is position 7.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        // Fails the test when no laid-out row shows the text.
        throw new AssertionError("no row shows " + text);
    }
}
