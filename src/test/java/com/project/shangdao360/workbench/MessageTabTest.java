/*
 * Creates one announcement of type 2 and one of type 1 through the back end before the app opens.
 * It then checks that the message tab counts each as one unread in its own counter and shows the
 * team name. It also checks that the notification list holds only the type 1 item, and that
 * tapping it opens a detail screen whose WebView loads the back end's detail page.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.activity.NotificationDetailActivity;
import com.project.shangdao360.message.activity.NotificationListActivity;
import com.project.shangdao360.message.fragment.MessageFragment;

import org.junit.Test;

import standin.Account;

/** The message tab. */
public class MessageTabTest extends AppFlow {

    @Test
    public void unreadNoticesAndAnnouncementsAreCountedAndANoticeOpens() throws Exception {
        Account boss = newAccount("云帆物流");
        // announce_type decides where an item lands: the type 1 item appears in the notification
        // list and the type 2 item does not, as asserted below.
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "2", "announce_title", "年终总结会",
                "announce_contents", "本周五下午召开", "department_ids", "", "user_ids", ""));
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "1", "announce_title", "系统维护通知",
                "announce_contents", "今晚十点停机一小时", "department_ids", "", "user_ids", ""));
        MainActivity main = openApp(boss);
        View m = tab(main, MessageFragment.class).getView();

        waitFor(() -> "1条未读".equals(text(m, R.id.tv_unread_gonggaoNumber))
                && "1条未读".equals(text(m, R.id.tv_unread_tongzhiNumber)));
        assertEquals("云帆物流", text(m, R.id.tv_title));
        m.findViewById(R.id.rl_notification).performClick();
        NotificationListActivity notices = next(NotificationListActivity.class).get();
        ListView rows = notices.<PullToRefreshListView>findViewById(R.id.lv).getRefreshableView();
        waitFor(() -> shows(rows, "系统维护通知") && shows(rows, "未读"));
        assertFalse(shows(rows, "年终总结会"));
        item(rows, "系统维护通知").performClick();
        NotificationDetailActivity detail = next(NotificationDetailActivity.class).get();
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the prefix is compared because the back end assigns announce_id; the URL serves as
        // the failure message.
        assertTrue(page, page.startsWith(server.origin() + "/api/announce/detail?announce_id="));
    }
}
