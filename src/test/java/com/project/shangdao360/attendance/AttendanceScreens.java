/*
 * Shared steps for the attendance screen tests, built on Screens. next builds each started screen
 * from the intent its starter sent and keeps the controller in the static map shown. comeBack and
 * destroy look controllers up there, so they only work on screens that came through next. Most
 * steps idle the main looper afterwards so posted work and started activities happen before the
 * next check. The location system property set by a test is cleared after each test.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.account.Screens;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import standin.Account;

/**
 * How the attendance tests walk the app: started logged in from the launcher, a workbench tile
 * tapped (the account's only often-used tile), fields typed, rows and views tapped. The device
 * stands at the place standin.location names; rules and records other users make come through the
 * stand-in's routes.
 */
abstract class AttendanceScreens extends Screens {

    /** The office of the rules made here, and places 50 m and about 1 km from it. */
    static final double LAT = 30.274085, LNG = 120.155070;
    /**
     * AT_OFFICE has LAT's longitude and a latitude 0.00045° higher, about 50 m north. FAR_AWAY is
     * 0.009° higher, about 1 km. Latitude and longitude come first, then the comma-separated place
     * names.
     */
    static final String AT_OFFICE = "30.274535,120.155070,浙江省,杭州市,西湖区,文三路,浙江省杭州市西湖区文三路90号";
    static final String FAR_AWAY = "30.283085,120.155070,浙江省,杭州市,西湖区,天目山路,浙江省杭州市西湖区天目山路1号";

    @After
    public void deviceBackHome() {
        // Cleared after every test, so a position set by one test never carries into the next.
        System.clearProperty("standin.location");
    }

    /** The app started as a, with the tile of that code as its only often-used one, and the tile tapped. */
    static MainActivity tapTile(Account a, int code) throws Exception {
        // Setting the tile's code as the default module makes it the one the grid's first child
        // opens. Location permissions are granted before the main screen starts.
        a.ok(a.post("/api/work_module/set_default_module", "team_id", "" + a.teamId, "default_module", "" + code));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = mainOf(a);
        GridView grid = main.findViewById(R.id.gv_often_use);
        // Waits for the adapter and more than one child before child 0 is clicked. The idle
        // afterwards lets the click's screen start be recorded for next.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Maps each activity made by next to its controller for later lifecycle steps. Entries are
     * never removed.
     */
    private static final Map<Activity, ActivityController<?>> shown = new HashMap<>();

    /** Waits for the screen to start the next one, checks its kind and shows it as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent i = nextIntent(from);
        // Compares class names, so a tap that opened a different screen fails here with both names
        // shown.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // setup takes the new screen through create, start and resume to visible, as the system
        // would for a fresh start.
        ActivityController<T> c = Robolectric.buildActivity(expected, i).setup();
        shown.put(c.get(), c);
        return c.get();
    }

    /** The screen goes to the background (another screen in front) and comes back. */
    static void comeBack(Activity a) {
        // Pause, stop, restart, start and resume is the system's order for a screen that goes
        // behind another and then returns. Results and changes from the other screen are picked up
        // in that pass.
        shown.get(a).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that class the screen shows, once its view is made. */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) throws InterruptedException {
        // A one-element array holds the match, because the lambda may only capture effectively
        // final locals. When several fragments of the class have views, the last in the manager's
        // list wins.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The screen that finished itself is taken down as the system does (onDestroy runs). */
    static void destroy(Activity a) {
        // Runs pause, stop and destroy for a screen that finished itself. Screens not made through
        // next have no entry, so shown.get returns null for them.
        shown.get(a).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a person in an address book screen (its people list lv2) and confirms. */
    static void pickPerson(Activity book, String name) throws InterruptedException {
        // Waits for the name because the people list fills in after start. Confirming with tv_sure
        // and destroying the book follows the order a real return would.
        ListView people = book.findViewById(R.id.lv2);
        waitFor(() -> shows(people, name));
        tapItem(people, name);
        tap(book, R.id.tv_sure);
        destroy(book);
    }

    /** A tap on the middle of the map, as a finger does. */
    static void tapMap(View mapView) {
        // The map's first child is the surface the touch goes to. DOWN and UP at its centre, 50 ms
        // apart, make a short tap.
        View surface = ((ViewGroup) mapView).getChildAt(0);
        float x = surface.getWidth() / 2f, y = surface.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the row to the left, as a finger does, to bring out its menu. */
    static void swipeLeft(ListView list, View row) {
        // Starts 20 px inside the row's right edge at its vertical middle. It moves 60 then 200 px
        // left over 60 ms before lifting, far enough and fast enough for the row to open its menu.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The often-used tile tapped again on the main screen. */
    static void tapTileAgain(MainActivity main) {
        GridView grid = main.findViewById(R.id.gv_often_use);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A rule of a's team at the office, with one clock type open all day (00:01-23:59) and no rest days. */
    static void rule(Account a, String name, int range) throws IOException {
        // The rule sits at LAT/LNG with the given sign_range. It has no router binding and one
        // mode, 白班, open 00:01 to 23:59 with 30 before and after. Both rest week fields are -1,
        // and days is 1.
        a.ok(a.post("/api/Signsetting/addSignRule", "team_id", "" + a.teamId, "ssr_name", name,
                "address", "文三路90号", "address_lat", "" + LAT, "address_lng", "" + LNG, "sign_range", "" + range,
                "is_band", "0", "router_name", "", "router_code", "", "modes", "[{\"ssm_name\":\"白班\","
                        + "\"sign_start_time\":\"00:01\",\"sign_end_time\":\"23:59\",\"sign_before_time\":30,"
                        + "\"sign_after_time\":30,\"rest_week_this\":\"-1\",\"rest_week_next\":\"-1\",\"days\":\"1\"}]"));
    }

    /** A new member of a's team, joined by invitation (the account part's routes). */
    static Account member(Account a, String position) throws IOException {
        // The invite row is put into the store first, so the join call finds an invitation for
        // this mobile. teamId is then set on the local Account, because the join's reply is not
        // read back.
        Account m = newAccount(null);
        server.store().table("invite").insert(standin.backend.Store.rec("team_id", a.teamId, "mobile", m.mobile,
                "user_name", m.userName, "department_id", 0, "user_position", position, "state", 0));
        m.ok(m.post("/api/team/join", "team_id", "" + a.teamId, "mobile", m.mobile));
        m.teamId = a.teamId;
        return m;
    }

    /** The visible TextView under root that shows exactly that text, or null. */
    static TextView find(View root, String text) {
        // An invisible view hides its whole subtree, even children set visible. Matching is on the
        // exact full text, not a part of it.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The row of the list or grid that shows that text (scrolled to when it is a text item further down). */
    static View row(AdapterView<?> list, String text) {
        // Only lists whose adapter items are Strings are scrolled; the loop stops at the first
        // non-String item. For example, a match at item 12 with items 0 to 9 visible calls
        // setSelection(12), so its row is attached for the search below.
        for (int i = 0; i < list.getCount() && list.getAdapter().getItem(i) instanceof String; i++) {
            if (text.equals(list.getAdapter().getItem(i)) && (i < list.getFirstVisiblePosition() || i > list.getLastVisiblePosition())) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Only rows currently attached are searched. If none matches, the error lists the texts
        // the list does show.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Taps the row of the list that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        View row = row(list, text);
        // Child indexes count from the first visible row. With row 5 first visible and the match
        // at child 2, the click goes to position 7 with that position's item id.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the time in the picker dialog shown last and confirms it. */
    static void pickTime(int hour, int minute) {
        // The last dialog must be an AlertDialog containing a TimePicker. Hour and minute are set
        // before the positive button commits them.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker t = first(d.getWindow().getDecorView(), TimePicker.class);
        t.setCurrentHour(hour);
        t.setCurrentMinute(minute);
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /**
     * Depth first, with the root checked before its children. The first match in child order is
     * returned, or null.
     */
    static <V extends View> V first(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V v = first(((ViewGroup) root).getChildAt(i), cls);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Hands the result the finished screen set back to the screen that started it for one. */
    static void returnResult(Activity from, Activity to) {
        // Delivers the finished screen's result code and data to the starter, paired with the
        // intent the starter last started for a result. The idle runs whatever the starter's
        // result handling posts.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo (a noisy PNG over 100 KB) in the app's pictures folder, as the camera leaves it. */
    static File photo(String name) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 240 by 240 RGB image of random colours from a fixed seed gives the same file every
        // run. Noise compresses poorly, so the PNG stays over 100 KB; raw it is 240 × 240 × 3 =
        // 172,800 bytes.
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(7);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, noise.nextInt(0xFFFFFF));
            }
        }
        File f = new File(dir, name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Waits for a toast that contains the text. */
    static String toastWith(String part) throws InterruptedException {
        // Matches a part of the latest toast's text and returns the whole text, so callers can
        // check the rest.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part));
        return ShadowToast.getTextOfLatestToast();
    }

    static void assertTexts(String expected, View v) {
        // The view's texts are joined with " | " and compared as one string, so order and count
        // both matter.
        assertEquals(expected, String.join(" | ", texts(v)));
    }
}
