/*
 * Helpers for the official-account screen tests. They add accounts through the app's routes and
 * put platform-side rows, followers and materials, straight into the server store. They then walk
 * the app from its main screen through the workbench tile and the account list. Navigation follows
 * the intents the screens send: next, pickRow and nextController open the screen the previous one
 * started, and giveBack returns a picker's result. find, row and tapItem locate rows by exact
 * visible text, laying a list out first so that its rows exist.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.account.Screens;
import com.project.shangdao360.working.activity.OfficialAccountsListActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import standin.Account;
import standin.backend.Store;

/**
 * How the official-account tests walk the app: a team manager whose workbench holds the tile under
 * test, the app started logged in from its launcher, the official account picked from the list the
 * tile opens, each next screen opened from the intent the previous one sent, results handed back as
 * the system does. Official accounts are added through the app's own route; followers, their
 * messages and image or video materials exist only on the WeChat platform, so the tests put them
 * into the stand-in's tables as the platform's side (names as WechatRoutes documents them).
 */
abstract class WechatScreens extends Screens {

    /**
     * The secret posted with every account the tests add.
     */
    static final String SECRET = "0123456789abcdef0123456789abcdef";

    /** An official account of a's team added through the add route the app posts; its wp_id. */
    static int officialAccount(Account a, String name, String appid) throws IOException {
        // wx_number is built from the appid: for wx1234567890abcdef, substring(2, 10) gives
        // 12345678, so the number is gh_12345678. The appid therefore needs at least ten
        // characters.
        a.ok(a.post("/api/wechat_public/addpublic", "team_id", "" + a.teamId, "wx_name", name, "appid", appid,
                "secret", SECRET, "wx_number", "gh_" + appid.substring(2, 10)));
        // The id is read back from the first page of up to 50 accounts, and the first row with
        // that wx_name wins. Names should therefore differ within a team.
        for (JsonElement e : a.ok(a.post("/api/wechat_public/wechatlist", "team_id", "" + a.teamId, "page", "1",
                "limit", "50")).getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("wx_name").getAsString())) {
                return e.getAsJsonObject().get("wp_id").getAsInt();
            }
        }
        throw new AssertionError("account not stored: " + name);
    }

    /** A follower of the account, as the WeChat platform records one who follows it. */
    static Map<String, Object> fan(int wpId, String openid, String nickname, String tagIds) {
        // tag_ids is a string: empty for no tag, or a tag id as text, as the tag tests pass it.
        return server.store().table("wechat_fan", "wu_id").insert(Store.rec("wp_id", wpId, "openid", openid,
                "nickname", nickname, "headimg", null, "tag_ids", tagIds, "is_black", 0));
    }

    /** An image, video or one-article news material made on the platform's own site; its media_id. */
    static String material(int wpId, String type, String name) {
        // The media_id comes from the type and the name's hash, so the same type and name always
        // give the same id.
        String mediaId = "MEDIA_" + type + "_" + name.hashCode();
        // Only the field for the type is filled: url for image, down_url for video, a one-item
        // news_item list for news. The others stay empty or null. update_time is in seconds.
        server.store().table("wechat_material", "wme_id").insert(Store.rec("wp_id", wpId, "type", type,
                "media_id", mediaId, "name", name, "url", "image".equals(type) ? server.origin() + "/img/" + name : "",
                "down_url", "video".equals(type) ? server.origin() + "/video/" + name : "", "news_item", "news".equals(type)
                        ? Collections.singletonList(Store.rec("title", name, "content", name, "thumb_url", server.origin() + "/img/" + name))
                        : null,
                "update_time", (int) (System.currentTimeMillis() / 1000)));
        return mediaId;
    }

    /** The workbench tile (its code the only often-used one) tapped from the app's start. */
    static <T extends Activity> T openTile(Account a, int code, String tile, Class<T> screen) throws Exception {
        // The default module is set before the main screen is built, and that setting is what
        // places the tile on the often-used grid.
        a.ok(a.post("/api/work_module/set_default_module", "default_module", "" + code));
        MainActivity main = mainOf(a);
        GridView grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkingFragment) {
                // The loop keeps the last WorkingFragment it meets, and grid stays null when none
                // is attached.
                grid = f.getView().findViewById(R.id.gv_often_use);
            }
        }
        assertNotNull("no workbench", grid);
        // This is a final copy, because the lambda below cannot capture grid, which the loop
        // reassigns.
        final GridView tiles = grid;
        waitFor(() -> find(tiles, tile) != null);
        tapItem(tiles, tile);
        return next(main, screen);
    }

    /** The tile's account list, the account's row tapped: the module screen for that account. */
    static <T extends Activity> T openForAccount(Account a, int code, String tile, String wxName, Class<T> screen)
            throws Exception {
        OfficialAccountsListActivity list = openTile(a, code, tile, OfficialAccountsListActivity.class);
        return pickRow(list, R.id.lv, wxName, screen);
    }

    /** Waits for the list of the screen to show the row, taps it, and opens the screen it starts. */
    static <T extends Activity> T pickRow(Activity a, int listId, String row, Class<T> screen) throws Exception {
        AdapterView<?> lv = rows(a, listId);
        waitFor(() -> find(lv, row) != null);
        tapItem(lv, row);
        return next(a, screen);
    }

    /** As next(from, cls), with the controller that moves the screen through its lifecycle. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) throws Exception {
        Intent i = nextIntent(from);
        // The intent the screen sent next must name cls, or the test fails here.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup();
    }

    /** The screen's list (the inner list of a pull-to-refresh one). */
    static AdapterView<?> rows(Activity a, int id) {
        View v = a.findViewById(id);
        // A pull-to-refresh view wraps its ListView, and the rows live in the inner one. Any other
        // view must itself be an AdapterView, or the cast fails.
        if (v instanceof com.handmark.pulltorefresh.library.PullToRefreshListView) {
            return ((com.handmark.pulltorefresh.library.PullToRefreshListView) v).getRefreshableView();
        }
        return (AdapterView<?>) v;
    }

    /** The finished picker's result handed back to the screen that started it. */
    static void giveBack(Activity picker, Activity to) {
        assertTrue("the picker is still open", picker.isFinishing());
        // The started-for-result request tells receiveResult which request the result answers. The
        // picker's code and data are passed as it set them, and idle() runs the receiving screen's
        // handling.
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The dialog shown last, waited for. */
    static Dialog dialog() throws InterruptedException {
        // The latest dialog may exist before it is shown, so both conditions are awaited.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits for that toast, forgetting the toasts shown before it. */
    static void toastSays(String msg) throws InterruptedException {
        toastShows(msg);
        // The toast is reset after the match, so a later wait for the same message needs a new
        // toast and cannot match this one.
        ShadowToast.reset();
    }

    /** The visible TextView under root that shows exactly that text, or null. */
    static TextView find(View root, String text) {
        // A hidden or gone view hides its whole subtree, so nothing under it is matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth-first in order, and the first exact match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Whether the screen shows its empty page (an answer without rows). */
    static boolean noData(Activity a) {
        // The search runs only under layout_content, so the empty text shown elsewhere on the
        // screen does not count.
        return find(a.findViewById(R.id.layout_content), a.getString(R.string.sh_no_data)) != null;
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** The row of the list that shows the text. */
    static View row(AdapterView<?> list, String text) {
        // An AdapterView that was never laid out has no child rows, so it is laid out first. Only
        // attached rows are searched, not adapter items scrolled out of view.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row of the list or grid that shows the text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        View r = row(list, text);
        // The adapter position is the first visible position plus the child's index. With position
        // 3 at the top, the child at index 1 is position 4.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(r);
        list.performItemClick(r, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** How many rows of the list show data (headers and footers not counted). */
    static int count(AdapterView<?> list) {
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        if (list instanceof ListView) {
            // A ListView with headers or footers wraps its adapter, so the count includes them.
            // For example, 3 data rows and 1 header give 4, minus 1 is 3.
            n -= ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount();
        }
        return n;
    }

    /** Swipes the row to the left, as a finger does, to bring out its menu. */
    static void swipeLeft(ListView list, View row) {
        // The gesture starts at the row's vertical middle, 20 px inside its right edge, and all
        // events share the down time t.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two moves left, then a release, 20 ms apart; on a 1080-px row the touch goes from x 1060
        // to 860.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
    }

    /** Lays the view out on a phone-sized area, as the screen would. */
    static void layout(View v) {
        // Only a view of width 0 is measured: exactly 1080 px wide and at most 1920 high. It is
        // then laid out at the origin. A view that is already laid out keeps its size.
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
    }
}
