/*
 * Helpers the stock-bill tests share, built on StandInTest. boss, store, supplier, customer, goods
 * and logist make a team's records through the server routes and return their ids looked up by
 * name; postBill posts bills as another user would. openApp starts the app from its welcome screen
 * logged in, openTile taps a workbench tile, next builds each screen from the intent the app sent,
 * and pick and giveBack carry a picker's choice back to the bill. The remaining helpers type, tap,
 * find views by text, and read or edit a bill screen's goods rows, calling idle after each tap so
 * posted work runs.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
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
 * How the stock-bill tests walk the app: a team whose workbench holds the bill tiles, its goods,
 * warehouses, suppliers and customers made through the stand-in's routes, the app started
 * logged in, each screen opened from the intent the previous one sent, pickers' results handed
 * back as the system does, fields typed and views tapped.
 */
abstract class BillScreens extends StandInTest {

    /** A team manager whose often-used tiles are the bill modules. */
    static Account boss(String team) throws IOException {
        Account a = newAccount(team);
        // Five tile codes become the workbench's default modules, so openTile finds only the tiles
        // they stand for.
        a.ok(a.post("/api/work_module/set_default_module", "default_module", "1006003,1006009,1006002,1006005,1006010"));
        return a;
    }

    static int store(Account a, String name) throws IOException {
        // Each record helper saves with an empty code and then reads the id back by name through
        // the list route.
        a.ok(a.post("/api_jxc/brand/save_store", "store_code", "", "store_name", name, "mnemonic_code", "", "address", name + "地址",
                "store_remarks", ""));
        return id(a, "/api_jxc/store/get_store_list", name, "store_id");
    }

    static int supplier(Account a, String name) throws IOException {
        a.ok(a.post("/api_jxc/supplier/save_supplier", "supplier_id", "", "supplier_name", name, "supplier_code", "",
                "mnemonic_code", "", "supplier_contact_name", "王经理", "supplier_contact_mobile", "13800000000"));
        return id(a, "/api_jxc/supplier/get_supplier_list", name, "supplier_id");
    }

    static int customer(Account a, String name) throws IOException {
        a.ok(a.post("/api_jxc/customer/save_customer", "customer_id", "", "customer_name", name, "customer_code", "",
                "mnemonic_code", "", "logist_id", "0", "worker_id", String.valueOf(a.userId), "preset_price", "0"));
        return id(a, "/api_jxc/Customer/get_customer_list", name, "customer_id");
    }

    /** A goods counted in 个, with a 箱 of 12 个; its price is that of one 个. */
    static int goods(Account a, String name, String mnemonic, String price, int supplierId) throws IOException {
        // One 箱 equals 12 个 through goods_unit_relation; the cost price and the other prices are
        // left empty.
        a.ok(a.post("/api_jxc/goods/save_goods", "goods_id", "", "goods_name", name, "mnemonic_code", mnemonic,
                "goods_code", "", "goods_spec", "", "goods_model", "", "supplier_id", String.valueOf(supplierId),
                "goods_unit", "个", "goods_sub_unit", "箱", "goods_unit_relation", "12", "goods_sub_unit2", "",
                "goods_unit_relation1", "", "goods_price", price, "goods_price1", "", "goods_price2", "",
                "goods_price3", "", "goods_cost_price", "", "goods_sub_price", "", "goods_sub_price2", ""));
        return id(a, "/api_jxc/goods/get_goods_list", name, "goods_id");
    }

    /** A logistics company of the account's team, made through the goods part's route. */
    static void logist(Account a, String name) throws IOException {
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_code", "", "logist_name", name, "mnemonic_code", ""));
    }

    /**
     * Taps 物流 once the team's logistics companies the bill screen loads as it opens include that
     * one; the rows of the dialog it shows.
     */
    static ListView logistics(Activity bill, String company) throws InterruptedException {
        // The tap waits until logisticsLoaded returns, so the dialog built from the loaded list
        // includes the company.
        logisticsLoaded(company);
        tap(bill, R.id.rl_logist);
        // The company list shows in the latest dialog, under lv_popup.
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup);
    }

    /** Posts a bill through its submit route as the account, as another user of the team would. */
    static void postBill(Account a, String path, String store, String partnerField, int partner, String goodsData)
            throws IOException {
        // Only warehouse, partner and goods lines are sent; no settlement account or amount paid
        // is given.
        a.ok(a.post(path, "store_id", store, partnerField, String.valueOf(partner), "goods_data", goodsData));
    }

    /** The id of the record that a picker's list route finds by that name. */
    private static int id(Account a, String path, String name, String field) throws IOException {
        // memory_code filters the list by that name and the first row's id is taken, so when
        // several records match, the one listed first is returned.
        JsonObject answer = a.ok(a.post(path, "memory_code", name, "page", "1"));
        return answer.getAsJsonArray("data").get(0).getAsJsonObject().get(field).getAsInt();
    }

    /** The app started from its launcher logged in as the account; its main screen. */
    static MainActivity openApp(Account a) throws InterruptedException {
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        // the device id the token login hashes (a device answers Settings.System from Settings.Secure)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9a3c5e7f1b2d4c60");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9a3c5e7f1b2d4c60");
        // Permissions are granted ahead, so no system prompt stops the welcome screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Intents started earlier are cleared, so next sees only what this start sends.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Runs tasks the welcome screen posted with a delay of up to 1100 ms before next looks for
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return next(MainActivity.class);
    }

    /** The app opened as the account, and the bill screen its workbench tile of that name opens. */
    static <T extends Activity> T openTile(Account a, String tile, Class<T> screen) throws InterruptedException {
        MainActivity main = openApp(a);
        GridView grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkingFragment) {
                grid = f.getView().findViewById(R.id.gv_often_use);
            }
        }
        assertNotNull("no workbench", grid);
        final GridView tiles = grid;
        // Unlike the statistics version, the wait uses waitFor rather than a set 5000 ms.
        waitFor(() -> find(tiles, tile) != null);
        tapItem(tiles, tile);
        T opened = next(screen);
        answersArrive(); // the screen's opening answers, before a user taps on
        return opened;
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Intents naming other classes are taken off the queue and dropped while the wanted
            // one is sought.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The finished picker's result handed back to the screen that started it. */
    static void giveBack(Activity picker, Activity to) {
        assertTrue("the picker is still open", picker.isFinishing());
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Opens the picker the screen starts, waits for its row of that text, taps it and hands the choice back. */
    static <T extends Activity> T pick(Activity from, Class<T> picker, String row) throws InterruptedException {
        T p = next(picker);
        // The picker's list lies inside its PullToRefreshListView; the wanted row is awaited,
        // since the picker loads its rows after opening.
        ListView list = ((PullToRefreshListView) p.findViewById(R.id.lv)).getRefreshableView();
        waitFor(() -> find(list, row) != null);
        tapItem(list, row);
        // Handing the result back is what fills the chosen value into the bill screen.
        giveBack(p, from);
        return p;
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        assertNotNull(v);
        // idle runs what the click posted, so a test sees its effect right after tap returns; a
        // missing view fails the assert instead of throwing a null pointer.
        v.performClick();
        idle();
    }

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits until a toast with that text was shown. */
    static void toastShows(String msg) throws InterruptedException {
        try {
            // ShadowToast.showedToast matches any toast shown so far, not just the latest; on
            // timeout the message names the latest one shown.
            waitFor(() -> ShadowToast.showedToast(msg));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + msg + "\" expected, latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The content of the popup shown last. */
    static View popup() {
        // Robolectric keeps the latest popup window the app showed; line and save prompts are read
        // from its content view.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p.getContentView();
    }

    /** The visible TextView under root that shows that text (leading and trailing blanks aside), or null. */
    static TextView find(View root, String text) {
        // Same search as the statistics helper: hidden subtrees never match, text is compared
        // trimmed, the walk is depth first, and the first match wins.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                // The child index counts from the first visible row, so adding
                // getFirstVisiblePosition turns it into the adapter position the click reports.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        // A missing row fails at once; unlike rows, this helper does not wait.
        throw new AssertionError("no row shows " + text);
    }

    /** The goods rows of a bill screen, laid out. */
    static RecyclerView goodsRows(Activity bill) {
        return laidOut(bill, R.id.lv);
    }

    /** A RecyclerView of the screen, laid out so its rows exist. */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView lv = a.findViewById(id);
        // Width is fixed at 1080 px and height is unspecified, so the list measures tall enough
        // for every goods row, and layout creates each row as a child.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        return lv;
    }

    /** The bill's goods row whose name starts with that text. */
    static View rowOf(Activity bill, String name) {
        RecyclerView rows = goodsRows(bill);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            // Names are matched by prefix; the first row whose tv_name begins with the text wins.
            if (((TextView) r.findViewById(R.id.tv_name)).getText().toString().startsWith(name)) {
                return r;
            }
        }
        throw new AssertionError("no goods row " + name);
    }

    /** The texts of the bill's goods row of that name: count, unit, price and amount. */
    static String row(Activity bill, String name) {
        View r = rowOf(bill, name);
        // The result reads like " 把 x 15 = " when count and amount are still empty, as
        // GoodsPickerTest expects.
        return ((TextView) r.findViewById(R.id.tv_number)).getText() + " " + ((TextView) r.findViewById(R.id.tv_unit)).getText()
                + " x " + ((TextView) r.findViewById(R.id.tv_price)).getText() + " = " + ((TextView) r.findViewById(R.id.tv_amount)).getText();
    }

    static int rowCount(Activity bill) {
        // Every row exists after the layout goodsRows forces, so the child count is the number of
        // goods lines.
        return goodsRows(bill).getChildCount();
    }

    /** Taps the goods row (its own view: the swipe menu wraps it), which opens the line popup. */
    static void rowTap(Activity bill, String name) {
        View v = rowOf(bill, name).findViewById(R.id.tv_name);
        // The click listener sits on an ancestor of tv_name, so the walk climbs until a view has
        // one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the goods row and fills the line popup: price and count (in the unit of that name when given). */
    static void editLine(Activity bill, String name, String unit, String price, String count) {
        rowTap(bill, name);
        View p = popup();
        // The unit is chosen first, so price and count are typed in that unit.
        if (unit != null) {
            tap(find(p, unit));
        }
        type(p, R.id.et_price, price);
        type(p, R.id.et_count, count);
        tap(p.findViewById(R.id.tv_sure));
    }

    /** Adds goods through the bill's 添加商品 button: the picker's rows of those names ticked and confirmed. */
    static void addGoods(Activity bill, Class<? extends Activity> pickerClass, String... names) throws InterruptedException {
        tap(bill, R.id.ll_add_goods);
        // Each name is awaited before its tap, since the picker fills its rows after opening; each
        // tap ticks a row, and but_confirm sends the ticked set.
        Activity picker = next(pickerClass);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        for (String name : names) {
            waitFor(() -> find(list, name) != null);
            tapItem(list, name);
        }
        tap(picker, R.id.but_confirm);
        giveBack(picker, bill);
    }

    /** Taps 保存 and confirms it in the save prompt. */
    static void save(Activity bill) {
        tap(bill, R.id.ll_upload);
        // Saving asks for confirmation in a popup; its tv_sure sends the bill.
        tap(popup().findViewById(R.id.tv_sure));
    }

    /** Waits until the bill screen shows its new code. */
    static String code(Activity bill) throws InterruptedException {
        // Waits for any non-empty text in tv_order and returns it.
        waitFor(() -> text(bill, R.id.tv_order).length() > 0);
        return text(bill, R.id.tv_order);
    }

    /** Opens the previous bill from the screen's 上一单 and waits for it to show its code. */
    static void previous(Activity bill, String expectedCode) throws InterruptedException {
        waitFor(() -> bill.findViewById(R.id.rl_pre_page).isEnabled()); // once get_pre_page answered
        tap(bill, R.id.rl_pre_page);
        // Both the code and a loaded goods list are awaited, since the previous bill's goods can
        // arrive after its code.
        waitFor(() -> expectedCode.equals(text(bill, R.id.tv_order)) && goodsRows(bill).getAdapter().getItemCount() > 0);
        assertEquals(expectedCode, text(bill, R.id.tv_order));
    }
}
