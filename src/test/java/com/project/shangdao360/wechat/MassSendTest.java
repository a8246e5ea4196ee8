/*
 * Drives the mass-send screen against the back end. Server calls seed official accounts, a tag and
 * followers. The first test then switches account, picks a tag, sends a text and finds it on the
 * records screen. The second test fills the form in the order the screen checks it, so each toast
 * shows only once the earlier field is set.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.LabelManageActivity;
import com.project.shangdao360.working.activity.MassedMsgActivity;
import com.project.shangdao360.working.activity.MassedRecordActivity;
import com.project.shangdao360.working.activity.OfficialAccountsListActivity;
import com.project.shangdao360.working.fragment.TextFragment;

import org.junit.Test;

import standin.Account;

/** Mass messages to a tag's followers (群发) and the mass-send records. */
public class MassSendTest extends WechatScreens {

    /** A tag of the account made through the app's add route; its tag_id. */
    static int tag(Account boss, int wp, String name) throws Exception {
        // Creates the tag first and then lists the account's tags, because the id is not read from
        // the add call's reply.
        boss.ok(boss.post("/api/wechat_tag_new/addtag", "team_id", "" + boss.teamId, "wp_id", "" + wp, "tag_name", name));
        // Takes the tag_id of the entry at index 1, so it relies on the new tag sitting there;
        // every test here adds only one tag per official account.
        return boss.ok(boss.post("/api/wechat_tag_new/taglist", "team_id", "" + boss.teamId, "wp_id", "" + wp,
                "page", "1", "limit", "100")).getAsJsonArray("data").get(1).getAsJsonObject().get("tag_id").getAsInt();
    }

    static MassedMsgActivity open(Account boss) throws Exception {
        // Passes the name of the official account made first in each test.
        return openForAccount(boss, 1010005, "群发信息管理", "云帆茶叶", MassedMsgActivity.class);
    }

    @Test
    public void sendsATextToATagsFollowersAndListsItInTheRecords() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        int wp = officialAccount(boss, "云帆花茶", "wxfedcba0987654321");
        int regulars = tag(boss, wp, "老客户");
        // Two followers carry the tag and the third has none, so the send later expects 2
        // recipients: the untagged follower is left out.
        fan(wp, "o_li", "李雷", "" + regulars);
        fan(wp, "o_han", "韩梅梅", "" + regulars);
        fan(wp, "o_new", "新朋友", "");
        // The screen starts on the first official account, while the tag and followers belong to
        // the second, so nothing reaches them until the switch below.
        MassedMsgActivity send = open(boss);

        tap(send, R.id.tv_selected_offical); // 点击更换公众号: the tags, followers and send are the picked one's
        OfficialAccountsListActivity accounts = next(send, OfficialAccountsListActivity.class);
        AdapterView<?> list = rows(accounts, R.id.lv);
        waitFor(() -> find(list, "云帆花茶") != null);
        tapItem(list, "云帆花茶");
        giveBack(accounts, send);
        assertEquals("云帆花茶", text(send, R.id.tv_selected_offical));

        tap(send, R.id.tv_selected_label);
        LabelManageActivity labels = next(send, LabelManageActivity.class);
        AdapterView<?> tags = rows(labels, R.id.lv);
        // Waits for both the tag and the ungrouped entry, so the list is fully loaded before a row
        // is tapped.
        waitFor(() -> find(tags, "老客户") != null && find(tags, "未分组") != null);
        assertEquals("选择标签", text(labels, R.id.title));
        tapItem(tags, "老客户");
        tap(labels, R.id.finish);
        giveBack(labels, send);
        assertEquals("老客户", text(send, R.id.tv_selected_label));

        // Selects the text message type; only then is the content box filled.
        tap(send, R.id.rl_text);
        type(send, R.id.et_content, "明前龙井到店，老客户九折");
        tap(send, R.id.btn_send);
        toastSays("群发成功，共发送2人");

        tap(send, R.id.massed_record);
        MassedRecordActivity records = next(send, MassedRecordActivity.class);
        tap(records, R.id.rl_text);
        TextFragment texts = null;
        // Keeps the last TextFragment attached after the tab tap; the lookup below needs one to be
        // there.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof TextFragment) {
                texts = (TextFragment) f;
            }
        }
        // The pull-to-refresh widget wraps a plain ListView, and only that inner list holds the
        // rows being searched.
        ListView lv = ((PullToRefreshListView) texts.getView().findViewById(R.id.lv)).getRefreshableView();
        waitFor(() -> find(lv, "明前龙井到店，老客户九折") != null);
        // The record row also names the tag the message went to.
        assertTrue(find(row(lv, "明前龙井到店，老客户九折"), "老客户") != null);
    }

    @Test
    public void theBackEndAsksForContentAndForFollowersUnderTheTag() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        // The only follower is under the tag, and no tag is picked, so the send stays on the
        // ungrouped default, which has no followers.
        fan(wp, "o_li", "李雷", "" + tag(boss, wp, "老客户"));
        MassedMsgActivity send = open(boss);

        // Each tap adds one missing piece: first no message type, then empty content, then no
        // recipients. Swapping the steps would show a different toast.
        tap(send, R.id.btn_send);
        toastSays("请选择图文消息");
        tap(send, R.id.rl_text);
        tap(send, R.id.btn_send);
        toastSays("请输入群发内容");
        type(send, R.id.et_content, "新茶上市");
        tap(send, R.id.btn_send);
        toastSays("“未分组”下没有可接收的粉丝");
    }
}
