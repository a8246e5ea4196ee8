/*
 * Posts announcements through the API and follows them in the app. The message tab's 公告 row opens
 * the list, a row opens the detail page, and the page's share board either passes the page link to
 * the system chooser or collects the announcement. openAnnouncement expects exactly one unread
 * announcement, marked 未读 and showing its author's name. board drives the latest alert dialog that
 * Robolectric recorded by matching entry labels.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.activity.GongGaoListActivity;
import com.project.shangdao360.message.activity.GonggaoDetailActivity;
import com.project.shangdao360.message.fragment.MessageFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Account;

/** Reading, sharing and collecting company announcements. */
public class AnnouncementsTest extends AppFlow {

    /** From the message tab's 公告 row to the announcement of that title. */
    private static GonggaoDetailActivity openAnnouncement(Account a, String title) throws Exception {
        MainActivity main = openApp(a);
        View m = tab(main, MessageFragment.class).getView();
        // The row is tapped only after the unread count has loaded and reads exactly one.
        waitFor(() -> "1条未读".equals(text(m, R.id.tv_unread_gonggaoNumber)));
        m.findViewById(R.id.rl_gonggao).performClick();
        GongGaoListActivity list = next(GongGaoListActivity.class).get();
        // lv is a pull-to-refresh wrapper; the rows live in its refreshable ListView.
        ListView rows = list.<PullToRefreshListView>findViewById(R.id.lv).getRefreshableView();
        waitFor(() -> shows(rows, title) && shows(rows, "未读") && shows(rows, a.userName));
        item(rows, title).performClick();
        return next(GonggaoDetailActivity.class).get();
    }

    /** Taps the share board's entry of that label. */
    private static void board(String label) {
        // Entries are the dialog's item labels. The first entry equal to label is clicked, and a
        // missing label fails the test.
        CharSequence[] entries = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        for (int i = 0; i < entries.length; i++) {
            if (label.contentEquals(entries[i])) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
                return;
            }
        }
        fail("no share entry " + label);
    }

    @Test
    public void anAnnouncementIsReadSharedAndCollected() throws Exception {
        Account boss = newAccount("四海餐饮");
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "2", "announce_title", "端午放假安排",
                "announce_contents", "6月10日至12日放假", "department_ids", "", "user_ids", ""));
        GonggaoDetailActivity detail = openAnnouncement(boss, "端午放假安排");
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // The detail is a web page loaded from the test server and addressed by announce_id.
        assertTrue(page, page.startsWith(server.origin() + "/api/announce/detail?announce_id="));

        detail.findViewById(R.id.rl_share).performClick();
        board("微信");
        // The 微信 entry starts a chooser. The send Intent wrapped inside it carries the page link
        // in its text.
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(page));
        toastSays("分享成功");

        detail.findViewById(R.id.rl_share).performClick();
        board("收藏");
        toastSays("收藏成功");
        // Collecting closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutAnnouncementsTheListSaysSo() throws Exception {
        MainActivity main = openApp(newAccount("四海餐饮"));
        View m = tab(main, MessageFragment.class).getView();
        // Both conditions have to hold, so a 0 count shown while the title still reads 消息 does not
        // end the wait.
        waitFor(() -> "0条未读".equals(text(m, R.id.tv_unread_gonggaoNumber)) && !"消息".equals(text(m, R.id.tv_title)));
        m.findViewById(R.id.rl_gonggao).performClick();
        GongGaoListActivity list = next(GongGaoListActivity.class).get();
        waitFor(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        // With no rows, noData takes the place of the list view, which is GONE.
        assertEquals(View.GONE, list.findViewById(R.id.lv).getVisibility());
    }

    @Test
    public void anAnnouncementMadeWhileTheListWasEmptyIsShownOnReturn() throws Exception {
        Account boss = newAccount("四海餐饮");
        MainActivity main = openApp(boss);
        View m = tab(main, MessageFragment.class).getView();
        waitFor(() -> "0条未读".equals(text(m, R.id.tv_unread_gonggaoNumber)) && !"消息".equals(text(m, R.id.tv_title)));
        m.findViewById(R.id.rl_gonggao).performClick();
        ActivityController<GongGaoListActivity> c = next(GongGaoListActivity.class);
        GongGaoListActivity list = c.get();
        waitFor(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "2", "announce_title", "端午放假安排",
                "announce_contents", "6月10日至12日放假", "department_ids", "", "user_ids", ""));
        // Pausing and resuming the list screen makes it load again, which swaps noData for the new
        // row.
        c.pause().resume();
        ListView rows = list.<PullToRefreshListView>findViewById(R.id.lv).getRefreshableView();
        waitFor(() -> list.findViewById(R.id.lv).getVisibility() == View.VISIBLE && shows(rows, "端午放假安排"));
        assertEquals(View.GONE, list.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void collectingItAgainShowsTheRefusal() throws Exception {
        Account boss = newAccount("四海餐饮");
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "2", "announce_title", "消防演练",
                "announce_contents", "周三上午十点", "department_ids", "", "user_ids", ""));
        GonggaoDetailActivity detail = openAnnouncement(boss, "消防演练");
        detail.findViewById(R.id.rl_share).performClick();
        board("收藏");
        toastSays("收藏成功");

        GonggaoDetailActivity again = openAnnouncement(boss, "消防演练");
        again.findViewById(R.id.rl_share).performClick();
        // A second collect of the same announcement is refused with a toast and, unlike the first,
        // leaves the screen open.
        board("收藏");
        toastSays("您已收藏过该公告");
        assertFalse(again.isFinishing());
    }
}
