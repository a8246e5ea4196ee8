/*
 * Drives the 物资申领 receive screen end to end as the receiving user. Grants are created through the
 * grant API with GrantRecordTest.grant, and the screens are reached by opening the workbench tile
 * or tapping a message. Rows are then checked on the pager pages and answered in the detail
 * screen. Each test creates its own team, so counts such as the waiting number depend only on the
 * grants made inside that test.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.working.activity.GrantRecordActivity;
import com.project.shangdao360.working.fragment.DoneReceiveFragment;
import com.project.shangdao360.working.activity.GoodsGrantDetailActivity;
import com.project.shangdao360.working.activity.GoodsReceiveActivity;
import com.project.shangdao360.working.fragment.GoodsDoneReceiveFragment;
import com.project.shangdao360.working.fragment.GoodsUnReceiveFragment;

import org.junit.Test;

import standin.Account;

/** 物资申领 lists the materials granted to the user (not those of others), who confirms or refuses receipt. */
public class GoodsReceiveTest extends GoodsScreens {

    @Test
    public void grantedMaterialsAreReceivedOrRefused() throws Exception {
        // The team name is passed to boss and used only to keep this test's team apart from other
        // tests' teams.
        Account boss = boss("物资申领");
        Account other = member(boss);
        // The notebook goes to both users and the pen only to the boss, so the boss's waiting page
        // should hold exactly these two rows.
        GrantRecordTest.grant(boss, "笔记本", 3, boss, other);
        GrantRecordTest.grant(boss, "签字笔", 5, boss);
        // The umbrella goes only to the other member; the final find on the boss's list proves
        // that other users' grants are never shown.
        GrantRecordTest.grant(boss, "雨伞", 1, other);

        GoodsReceiveActivity screen = openTile(boss, "物资申领", GoodsReceiveActivity.class);
        ListView waiting = GrantRecordTest.page(screen, GoodsUnReceiveFragment.class);
        GrantRecordTest.rowWith(waiting, "笔记本", "待接收");
        GrantRecordTest.rowWith(waiting, "签字笔", "待接收");
        // The badge is filled from the server answer, so the test polls it; it must read 2, one
        // for the notebook and one for the pen.
        waitFor(() -> "2".equals(text(screen, R.id.tv_Number)));
        tapItem(waiting, "笔记本");
        GoodsGrantDetailActivity detail = next(GoodsGrantDetailActivity.class);
        assertEquals("3", text(detail, R.id.number));
        assertEquals(boss.userName, text(detail, R.id.receivePerson));
        // The agree and refuse bar is visible only while the grant still waits for this receiver's
        // answer (see the GONE check after refusing).
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        tap(detail, R.id.rl_agree);
        toastShows("已确认领取");
        // Confirming closes the detail screen, which is what returns the user to the list.
        assertTrue(detail.isFinishing());
        tapItem(waiting, "签字笔");
        GoodsGrantDetailActivity pen = next(GoodsGrantDetailActivity.class);
        tap(pen, R.id.tv_refuse);
        toastShows("已拒绝领取");

        // The screen is opened again so its lists are fetched anew and show the answers given
        // above.
        GoodsReceiveActivity again = openTile(boss, "物资申领", GoodsReceiveActivity.class);
        ListView stillWaiting = GrantRecordTest.page(again, GoodsUnReceiveFragment.class);
        // A refused grant stays on the not-yet-received page with a changed status instead of
        // moving to the received page.
        GrantRecordTest.rowWith(stillWaiting, "签字笔", "已拒绝");
        tapItem(stillWaiting, "签字笔");
        // Once answered, the detail no longer offers the agree and refuse bar.
        assertEquals(View.GONE, next(GoodsGrantDetailActivity.class).findViewById(R.id.ll_bottom).getVisibility());
        tap(again, R.id.rl_doneReceive);
        GrantRecordTest.rowWith(GrantRecordTest.page(again, GoodsDoneReceiveFragment.class), "笔记本", "已接收");
        // assertEquals is used with null because find returns null when no visible view shows the
        // text.
        assertEquals(null, find(stillWaiting, "雨伞"));
    }

    /** A grant reaches the receiver as a message that opens 物资申领; the answer reaches the granter, opening 发放记录. */
    @Test
    public void grantAndAnswerArriveAsMessagesThatOpenTheLists() throws Exception {
        // The receiver is a plain member, so the grant message is checked on a different user than
        // the one who grants.
        Account boss = boss("物资消息");
        Account other = member(boss);
        GrantRecordTest.grant(boss, "工牌", 1, other);
        ListView messages = messages(other);
        // The message row must show the item name and count in one text, here one 工牌.
        GrantRecordTest.rowWith(messages, "物资发放", "工牌 1件，请确认领取");
        tapItem(messages, "物资发放");
        GoodsReceiveActivity screen = next(GoodsReceiveActivity.class);
        ListView waiting = GrantRecordTest.page(screen, GoodsUnReceiveFragment.class);
        GrantRecordTest.rowWith(waiting, "工牌", "待接收");
        tapItem(waiting, "工牌");
        tap(next(GoodsGrantDetailActivity.class), R.id.rl_agree);
        toastShows("已确认领取");

        // The answer travels back as a separate message in the granter's own message list.
        ListView bossMessages = messages(boss);
        GrantRecordTest.rowWith(bossMessages, "物资已领取", "工牌");
        tapItem(bossMessages, "物资已领取");
        GrantRecordActivity records = next(GrantRecordActivity.class);
        tap(records, R.id.rl_doneReceive);
        GrantRecordTest.rowWith(GrantRecordTest.page(records, DoneReceiveFragment.class), "工牌", "已接收");
    }

    /** The message tab's list of the app opened as the account. */
    private static ListView messages(Account a) throws InterruptedException {
        // A null tile makes openTile stop at the main screen instead of tapping a workbench tile.
        MainActivity main = openTile(a, null, MainActivity.class);
        // The message tab is found by scanning the fragments the main screen has attached. The
        // first MessageFragment found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView().findViewById(R.id.lv_message);
            }
        }
        // Reached only when the main screen has no MessageFragment attached, so the failure names
        // the missing tab.
        throw new AssertionError("no message tab");
    }
}
