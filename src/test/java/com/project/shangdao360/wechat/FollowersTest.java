/*
 * Covers the follower list and the blacklist of an official account. Followers are seeded with
 * fan, optionally with a tag id or with is_black set. Both screens are opened for the account
 * through openForAccount. The blacklist adds followers by opening UserManageActivity in picking
 * mode, where the finish button is shown, and removes a ticked row with btn_remove.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BlacklistActivity;
import com.project.shangdao360.working.activity.UserManageActivity;

import org.junit.Test;

import standin.Account;

/** The followers of an account (用户管理) and its blacklist (黑名单设置). */
public class FollowersTest extends WechatScreens {

    @Test
    public void blacklistsAFollowerPickedFromTheFollowersAndTakesHimOffAgain() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        fan(wp, "o_li", "李雷", "");
        fan(wp, "o_wang", "王五", "");
        BlacklistActivity black = openForAccount(boss, 1010007, "黑名单设置", "云帆茶叶", BlacklistActivity.class);
        // The blacklist starts empty because no follower has is_black set.
        waitFor(() -> noData(black));

        tap(black, R.id.tv_add);
        UserManageActivity pick = next(black, UserManageActivity.class);
        AdapterView<?> fans = rows(pick, R.id.sortListView);
        waitFor(() -> find(fans, "王五") != null);
        // Opened from the blacklist, the user list is in picking mode and shows its finish button.
        assertEquals(View.VISIBLE, pick.findViewById(R.id.tv_finish).getVisibility());
        tapItem(fans, "王五");
        tap(pick, R.id.tv_finish);
        toastSays("已加入黑名单");
        assertTrue(pick.isFinishing());

        AdapterView<?> blocked = rows(black, R.id.lv);
        waitFor(() -> find(blocked, "王五") != null);
        // Only the picked follower is blacklisted, so the list has one row.
        assertEquals(1, count(blocked));
        tapItem(blocked, "王五");
        tap(black, R.id.btn_remove);
        toastSays("已移出黑名单");
        waitFor(() -> noData(black));
    }

    @Test
    public void theFollowerListShowsTagsAndLeavesBlacklistedFollowersOut() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        int regulars = MassSendTest.tag(boss, wp, "老客户");
        // The tag id is passed as a string, and the follower's row shows the tag's name.
        fan(wp, "o_li", "李雷", "" + regulars);
        // Setting is_black on the returned follower marks that follower as blacklisted before any
        // screen loads.
        fan(wp, "o_wang", "王五", "").put("is_black", 1);
        UserManageActivity users = openForAccount(boss, 1010006, "用户管理", "云帆茶叶", UserManageActivity.class);
        AdapterView<?> fans = rows(users, R.id.sortListView);
        waitFor(() -> find(fans, "李雷") != null);
        assertTrue(find(row(fans, "李雷"), "老客户") != null);
        assertNull(find(fans, "王五"));
        // Opened directly, the list is not for picking, so the finish button is hidden.
        assertEquals(View.GONE, users.findViewById(R.id.tv_finish).getVisibility());
    }

    @Test
    public void nothingTickedIsRefusedOnBothSides() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        fan(wp, "o_li", "李雷", "");
        fan(wp, "o_wang", "王五", "").put("is_black", 1);
        BlacklistActivity black = openForAccount(boss, 1010007, "黑名单设置", "云帆茶叶", BlacklistActivity.class);
        waitFor(() -> find(rows(black, R.id.lv), "王五") != null);
        // Remove with no row ticked is refused.
        tap(black, R.id.btn_remove);
        toastSays("请先选择用户");

        tap(black, R.id.tv_add);
        UserManageActivity pick = next(black, UserManageActivity.class);
        waitFor(() -> find(rows(pick, R.id.sortListView), "李雷") != null);
        // Finish with nobody ticked is refused, and the picker stays open.
        tap(pick, R.id.tv_finish);
        toastSays("请选择要拉黑的用户");
        assertFalse(pick.isFinishing());
    }
}
