/*
 * Gives the sales tests shared steps that drive the app's screens inside Robolectric while the
 * server data behind them is made over HTTP through an Account. A test usually calls boss, then
 * goods, then openApp or openTile, and walks on with next, pick, addGoods, editLine and submit.
 * Each of these steps ends with the main looper idled, so the screen has handled it before the
 * test goes on. After the first screen, no screen is started directly: next takes the intent the
 * app recorded and builds that activity from it, and giveBack delivers a finished picker's result
 * to the screen that asked for it. The only state the class keeps is lastTap, which every test of
 * the run shares and which spaces taps on the two bill screens.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.MyApplication;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.NewSellOrderActivity;
import com.project.shangdao360.working.newOrder.activity.MarketActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.Account;
import standin.StandInTest;

/**
 * How the sales tests walk the app: a team manager whose workbench holds the sales tiles, the
 * team's warehouse, customer, goods and pay account made through the goods part's routes, the app
 * started logged in, each screen opened from the intent the previous one sent, pickers' results
 * handed back as the system does, fields typed and views tapped.
 */
abstract class SalesScreens extends StandInTest {

    /**
     * The workbench modules posted as the account's default, so the workbench grid shows the tiles
     * that openTile looks for by name.
     */
    static final String TILES = "1006001,1006013,1006014,1008005";

    /** A team manager with the sales tiles, a warehouse 东区仓库, a customer 明珠建材 and a pay account 现金. */
    static Account boss(String team) throws IOException {
        Account a = newAccount(team);
        a.ok(a.post("/api/work_module/set_default_module", "default_module", TILES));
        a.ok(a.post("/api_jxc/brand/save_store", "store_code", "", "store_name", "东区仓库", "mnemonic_code", ""));
        customer(a, "明珠建材", "13900001111", "滨江路8号");
        a.ok(a.post("/api_jxc/pay/save_pay", "pay_code", "", "pay_name", "现金", "mnemonic_code", "XJ"));
        // The pay models, logistics data and preset price held in the application's static fields
        // are reset here, so a test does not start with values left in them.
        MyApplication.payModels.clear();
        MyApplication.LogistData.clear();
        MyApplication.preset_price = 0;
        return a;
    }

    static void customer(Account a, String name, String mobile, String address) throws IOException {
        a.ok(a.post("/api_jxc/customer/save_customer", "customer_id", "", "customer_name", name, "customer_code", "",
                "mnemonic_code", "", "customer_unit_mobile", mobile, "customer_recevier_address", address,
                "preset_price", "0"));
    }

    /** A goods counted in 个, with a 箱 of 12 个, priced per 个; its id. */
    static int goods(Account a, String name, String price) throws IOException {
        // The goods is saved first and then looked up with its name as memory code. The id
        // returned is that of the first row the server lists for the name, and an empty answer
        // fails at get(0).
        a.ok(a.post("/api_jxc/goods/save_goods", "goods_id", "", "goods_name", name, "mnemonic_code", "",
                "goods_code", "", "goods_unit", "个", "goods_sub_unit", "箱", "goods_unit_relation", "12",
                "goods_price", price, "goods_cost_price", ""));
        JsonObject answer = a.ok(a.post("/api_jxc/goods/get_goods_list", "memory_code", name, "page", "1"));
        return answer.getAsJsonArray("data").get(0).getAsJsonObject().get("goods_id").getAsInt();
    }

    /** The app started from its launcher logged in as the account; its main screen. */
    static MainActivity openApp(Account a) throws InterruptedException {
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        // the device id the token login hashes (a device answers Settings.System from Settings.Secure)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "6d1e8b3f0a9c2e47");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "6d1e8b3f0a9c2e47");
        // Granting these up front makes the app's permission checks for them pass without a prompt
        // that no test would answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Intents recorded by earlier screens are dropped, so next only sees what this launch
        // starts.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The welcome screen is built through setup. The paused main looper's clock is then moved
        // on 1.1 seconds, which runs what was posted with a delay up to then, before the main
        // screen's intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return next(MainActivity.class);
    }

    /** The app opened as the account, and the screen its workbench tile of that name opens. */
    static <T extends Activity> T openTile(Account a, String tile, Class<T> screen) throws InterruptedException {
        MainActivity main = openApp(a);
        GridView grid = null;
        // The grid is looked up in the WorkingFragment among the main screen's fragments. If
        // several match, the last one's grid is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkingFragment) {
                grid = f.getView().findViewById(R.id.gv_often_use);
            }
        }
        assertNotNull("no workbench", grid);
        final GridView tiles = grid;
        // The tiles appear only after the workbench has loaded, so the tap waits until one shows
        // the tile's name. The copy into a final local lets the lambda read the grid.
        waitFor(() -> find(tiles, tile) != null);
        tapItem(tiles, tile);
        return next(screen);
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // A one-slot array carries the match out of the lambda, which can only read effectively
        // final locals.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Each poll drains the recorded intents in start order and stops at the first one
            // whose component is the wanted class. Intents for other screens, and intents without
            // a component, are consumed here, so a later next cannot find them.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // setup takes the activity through create, start and resume and makes it visible, as the
        // system does after the intent.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The intent of the next screen the app starts, of whatever kind. */
    static Intent nextIntent() throws InterruptedException {
        final Intent[] found = new Intent[1];
        // Unlike next, this takes the first recorded intent whatever its target, including an
        // intent with no component.
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** The finished screen's result handed back to the screen that started it. */
    static void giveBack(Activity picker, Activity to) {
        // A picker that has not finished may not have set its final result, so the check fails
        // early instead of delivering a result the screen never chose.
        assertTrue("the picker is still open", picker.isFinishing());
        // Robolectric matches the picker's own intent to the request code the caller used when it
        // started it for a result. It then calls the caller's onActivityResult with that code, the
        // result code and the data, and idling runs what that handler posted.
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Opens the picker the screen starts, waits for its row of that text, taps it and hands the choice back. */
    static <T extends Activity> T pick(Activity from, Class<T> picker, String row) throws InterruptedException {
        T p = next(picker);
        // The picker's rows are in the ListView inside its pull-to-refresh list and come from a
        // load, which is why the tap waits for the row first.
        ListView list = ((PullToRefreshListView) p.findViewById(R.id.lv)).getRefreshableView();
        waitFor(() -> find(list, row) != null);
        tapItem(list, row);
        // The result goes to from, which must be the screen that started the picker for a result.
        giveBack(p, from);
        return p;
    }

    /**
     * Wall-clock time of the last tap on a bill screen. It is static, so the spacing holds across
     * tests and across both bill screens, and it starts at zero, so the first tap never waits.
     */
    private static long lastTap;

    /**
     * Taps the view of that id. The sales bill screens ignore a tap that comes within a second of
     * the last one they handled, so a tap there comes a second after the last one at the earliest.
     */
    static void tap(Activity a, int id) {
        if (a instanceof MarketActivity || a instanceof NewSellOrderActivity) {
            // Example: a tap stamped at 10000 ms and a new one asked for at 10400 ms gives a wait
            // of 10000 + 1050 − 10400 = 650 ms, so the new tap lands at 11050 ms. The extra 50 ms
            // keeps it clear of the one-second bound.
            long wait = lastTap + 1050 - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // The stamp is taken before the click, so the next bill-screen tap is spaced from the
            // start of this one.
            lastTap = System.currentTimeMillis();
        }
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        // A missing view fails here as an assertion instead of as a NullPointerException inside
        // performClick.
        assertNotNull(v);
        v.performClick();
        // Idling the main looper runs what the click posted, so the caller sees its effect when
        // this returns.
        idle();
    }

    /**
     * Only the text is set, with no idle. Text watchers run at once, but anything they post waits
     * for the next tap or idle.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits until a toast with that text was shown. */
    static void toastShows(String msg) throws InterruptedException {
        try {
            // A failed wait is rethrown with the latest toast's text, which shows whether a
            // different message appeared or none at all.
            waitFor(() -> ShadowToast.showedToast(msg));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + msg + "\" expected, latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The content of the popup shown last. */
    static View popup() {
        // Only the most recently shown popup is seen, so callers read it right after the tap that
        // opened it.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p.getContentView();
    }

    /** Taps the entry of that text in the bill's action sheet (更多). */
    static void more(Activity bill, int menuButton, String entry) {
        // The menu button is tapped through tap(Activity, int), so on a bill screen it keeps the
        // one-second spacing. The entry inside the popup is tapped directly.
        tap(bill, menuButton);
        tap(find(popup(), entry));
    }

    /** Taps the item of that text in the list dialog shown last (such as the share board). */
    static void choose(String item) {
        // The latest dialog is cast to AlertDialog, so a dialog of another kind fails here.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        tapItem(d.getListView(), item);
    }

    /** The visible TextView under root that shows that text (leading and trailing blanks aside), or null. */
    static TextView find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text under a gone or invisible
        // parent is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is exact after trimming. The tree is searched depth first in child order and
        // the first match is returned, so when two views show the same text the earlier one wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row of the list or grid that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        // Only rows the list has created as children are searched, so an item scrolled out of view
        // is not found. The position adds the child index to the first visible position: child 2
        // with item 4 first visible gives position 6.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                // performItemClick calls the list's item-click listener with the row, its adapter
                // position and its id, as a touch would.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A RecyclerView of the screen, laid out so its rows exist. */
    static RecyclerView laidOut(Activity a, int id) {
        return laidOut((RecyclerView) a.findViewById(id));
    }

    static RecyclerView laidOut(RecyclerView lv) {
        // The list is measured at a fixed 1080 px width with an open height, then laid out at the
        // height it asked for. This keeps its layout from being cut off at a screen's height.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        return lv;
    }

    /** The row of the RecyclerView that shows that text. */
    static View rowOf(RecyclerView rows, String text) {
        // The row returned is the RecyclerView's direct child, not the text view that matched.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The bill's goods row of that name: count, unit, price and amount. */
    static String row(Activity bill, String name) {
        RecyclerView rows = laidOut(bill, R.id.lv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            // The name is matched as a prefix, so the first row whose name starts with it is
            // taken. The four cells are joined: for example, 3, 个, 40.00 and 120.00 give "3 个 x
            // 40.00 = 120.00".
            if (((TextView) r.findViewById(R.id.tv_name)).getText().toString().startsWith(name)) {
                return ((TextView) r.findViewById(R.id.tv_number)).getText() + " " + ((TextView) r.findViewById(R.id.tv_unit)).getText()
                        + " x " + ((TextView) r.findViewById(R.id.tv_price)).getText() + " = " + ((TextView) r.findViewById(R.id.tv_amount)).getText();
            }
        }
        throw new AssertionError("no goods row " + name);
    }

    /** Taps the goods row of that name and fills the line popup: price and count. */
    static void editLine(Activity bill, String name, String price, String count) {
        RecyclerView rows = laidOut(bill, R.id.lv);
        View v = null;
        // The loop stops at the first row whose name view starts with the given name.
        for (int i = 0; i < rows.getChildCount() && v == null; i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.tv_name);
            v = t.getText().toString().startsWith(name) ? t : null;
        }
        assertNotNull("no goods row " + name, v);
        // The click listener sits on the name view or one of its parents, so the search climbs
        // from the name to the first view that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        // This uses tap(View), so the row tap is not spaced by the bill-screen delay.
        tap(v);
        View p = popup();
        // Both popup fields are set before confirming, with no idle in between.
        type(p, R.id.et_price, price);
        type(p, R.id.et_count, count);
        tap(p.findViewById(R.id.tv_sure));
    }

    /** Adds goods through the bill's 添加商品 button: the picker's rows of those names ticked and confirmed. */
    static void addGoods(Activity bill, String... names) throws InterruptedException {
        // The add button keeps the bill-screen spacing. The picker's rows load after it opens, so
        // each row is waited for before it is ticked.
        tap(bill, R.id.ll_add_goods);
        Activity picker = next(GoodsSelectActivity.class);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        for (String name : names) {
            waitFor(() -> find(list, name) != null);
            tapItem(list, name);
        }
        // giveBack asserts that confirming finished the picker, then delivers the ticked goods to
        // the bill.
        tap(picker, R.id.but_confirm);
        giveBack(picker, bill);
    }

    /** Taps the bill's submit button and confirms it in the prompt. */
    static void submit(Activity bill) {
        // Submitting takes two taps: the submit button, which keeps the bill-screen spacing, then
        // tv_sure in the popup it opens.
        tap(bill, R.id.ll_upload);
        tap(popup().findViewById(R.id.tv_sure));
    }
}
