/*
 * Checks the granter's 发放记录 screen and holds the grant helpers that GoodsReceiveTest uses. grant
 * posts a grant straight to the backend, and page finds the list of one pager page by its fragment
 * class. rowWith polls until one row shows both texts. The test answers one grant through the
 * receiver's API before opening the records, so both pages have content.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsGrantActivity;
import com.project.shangdao360.working.activity.GoodsGrantDetailActivity;
import com.project.shangdao360.working.activity.GrantRecordActivity;
import com.project.shangdao360.working.fragment.DoneReceiveFragment;
import com.project.shangdao360.working.fragment.UnReceiveFragment;

import org.junit.Test;

import java.io.IOException;

import standin.Account;

/** 物资发放 → 发放记录 lists what the user granted, not yet received and received, with details. */
public class GrantRecordTest extends GoodsScreens {

    /** The user grants the item: each receiver gets that number. */
    static void grant(Account a, String item, int each, Account... receivers) throws IOException {
        // Receiver ids are joined with commas, so ids 5 and 9 give 5,9 inside the JSON array.
        StringBuilder ids = new StringBuilder();
        for (Account r : receivers) {
            ids.append(ids.length() > 0 ? "," : "").append(r.userId);
        }
        // Every receiver gets the same count, because gg_content carries a single entry holding
        // that count and all receiver ids. is_recycle 1 is what the detail shows as 需要回收.
        a.ok(a.post("/api/goods_grant/submit", "team_id", String.valueOf(a.teamId), "gg_name", item,
                "gg_nums", "", "grant_time", "2026-12-01", "is_recycle", "1", "gg_remark", "冬季发放",
                "gg_content", "[{\"user_grant_num\":\"" + each + "\",\"receive_user_ids\":[" + ids + "]}]"));
    }

    /** The list of the screen's pager page of that fragment class. */
    static ListView page(Activity screen, Class<? extends Fragment> page) {
        // The cast requires a screen built on FragmentActivity; the first fragment of the given
        // class wins.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // Page lists sit inside a PullToRefreshListView, and the plain ListView within it
                // is what tapItem and rowWith work on.
                return ((PullToRefreshListView) f.getView().findViewById(R.id.pull_refresh)).getRefreshableView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Waits until the list shows a row with both texts (in that row). */
    static View rowWith(ListView list, String first, String second) throws InterruptedException {
        final View[] row = new View[1];
        waitFor(() -> {
            // Rows come from server answers, so layout is redone on each poll to create row views
            // for newly loaded items.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                // Both texts must be in the same row, so a name in one row and a status in another
                // do not match. If several rows match, the last is returned.
                if (find(r, first) != null && find(r, second) != null) {
                    row[0] = r;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void grantsAreListedUnreceivedAndReceivedWithTheirDetails() throws Exception {
        Account a = boss("发放记录");
        Account b = member(a);
        grant(a, "工作服", 2, a, b);
        grant(a, "安全帽", 1, b);
        // The test takes the first record of the member's list as the helmet grant before
        // answering it.
        String helmet = b.ok(b.post("/api/goods_receive/receiveLists", "team_id", String.valueOf(a.teamId), "type", "2"))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("gr_id").getAsString();
        // The member answers with type 1, after which the helmet is listed as received on the
        // granter's screen.
        b.ok(b.post("/api/goods_receive/result", "team_id", String.valueOf(a.teamId), "gr_id", helmet, "type", "1"));

        GoodsGrantActivity form = openTile(a, "物资发放", GoodsGrantActivity.class);
        tap(form, R.id.tv_grantRecord);
        GrantRecordActivity records = next(GrantRecordActivity.class);
        ListView waiting = page(records, UnReceiveFragment.class);
        rowWith(waiting, "工作服", "待接收");
        // The waiting badge is filled from a server answer, so it is polled until it reads 2.
        waitFor(() -> "2".equals(text(records, R.id.tv_Number)));
        tapItem(waiting, "工作服");
        GoodsGrantDetailActivity detail = next(GoodsGrantDetailActivity.class);
        assertEquals("工作服", text(detail, R.id.name));
        assertEquals("2", text(detail, R.id.number));
        assertEquals("冬季发放", text(detail, R.id.remark));
        assertEquals("需要回收", text(detail, R.id.isRecyle));
        // The granter's detail view never offers the agree and refuse bar.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());

        tap(records, R.id.rl_doneReceive);
        ListView received = page(records, DoneReceiveFragment.class);
        View row = rowWith(received, "安全帽", "已接收");
        // The received row must also show the helmet's count of 1.
        assertNotNull(find(row, "1"));
    }
}
