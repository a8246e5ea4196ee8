/*
 * Creates two announcements for a new team, reads their server ids back from the announcement list
 * and collects each one through the collection route. It then opens My favourites from the Me tab.
 * In manage mode it selects rows and checks the counter on the delete button. It deletes one row
 * and then the other, each time waiting for the list to shrink.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.wode.activity.MyCollectActivity;

import org.junit.Test;

import standin.Account;

/** My favourites: the collected announcements, and removing some. */
public class FavouritesTest extends MeFlow {

    @Test
    public void collectedAnnouncementsAreListedAndOneIsRemoved() throws Exception {
        Account a = newAccount("青禾科技");
        for (String title : new String[]{"端午放假安排", "消防演练通知"}) {
            a.ok(a.post("/api/Announce_New/createAnnounce", "announce_type", "2", "announce_title", title,
                    "announce_contents", title + "的内容", "department_ids", "", "user_ids", ""));
        }
        // Collection needs each announcement's announce_id, which is taken here from the list the
        // server returns.
        JsonArray all = a.ok(a.post("/api/announce/announcelist", "team_id", "" + a.teamId, "type", "2",
                "is_show_all", "1", "page", "1")).getAsJsonArray("data");
        for (int i = 0; i < all.size(); i++) {
            a.ok(a.post("/api/collection/index", "team_id", "" + a.teamId, "collection_type_code", "301",
                    "data_id", all.get(i).getAsJsonObject().get("announce_id").getAsString()));
        }
        MainActivity main = openApp(a);
        meTab(main, a).findViewById(R.id.rl_collect).performClick();
        MyCollectActivity favourites = next(MyCollectActivity.class).get();
        ListView rows = favourites.<PullToRefreshListView>findViewById(R.id.lv).getRefreshableView();
        waitFor(() -> rowsShow(rows, "端午放假安排", "消防演练通知"));

        favourites.findViewById(R.id.tv_manager).performClick();
        tapItem(rows, "消防演练通知");
        assertEquals("删除(1)", text(favourites, R.id.tv_del));
        favourites.findViewById(R.id.tv_del).performClick();
        toastSays("删除成功");
        // Both the adapter count and the visible rows are checked, so the deleted row must leave
        // the data as well as the screen.
        waitFor(() -> rows.getAdapter().getCount() == 1 && rowsShow(rows, "端午放假安排") && !shows(rows, "消防演练通知"));

        favourites.findViewById(R.id.tv_manager).performClick();
        // Entering manage mode again starts with nothing selected.
        assertEquals("删除(0)", text(favourites, R.id.tv_del));
        tapItem(rows, "端午放假安排");
        favourites.findViewById(R.id.tv_del).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 0 && !shows(rows, "端午放假安排"));
    }
}
