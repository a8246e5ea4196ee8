/*
 * Tests the customer-service inbox. says writes a conversation and its incoming messages straight
 * into the server's store. The list, chat and reply screens are then driven against those rows.
 * Unread counts and the 48-hour reply window both come from the seeded rows.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.ServiceMsgListActivity;
import com.project.shangdao360.working.activity.ServiceMsgSendActivity;

import org.junit.Test;

import java.util.Map;

import standin.Account;
import standin.backend.Store;

/** Customer-service messages (客服信息): the conversations and a reply. */
public class ServiceMessagesTest extends WechatScreens {

    /** A follower's conversation with the account and the messages he sent, as the platform passes them on. */
    static void says(Account boss, int wp, String openid, int secondsAgo, String... messages) {
        // Every call inserts a new conversation, and read_msg_id 0 leaves all of its messages
        // unread.
        Map<String, Object> conv = server.store().table("wechat_conv", "wc_id").insert(Store.rec("team_id", boss.teamId,
                "wp_id", wp, "openid", openid, "read_msg_id", 0));
        // Seconds since the epoch, the unit create_time is stored in, cast to int.
        int now = (int) (System.currentTimeMillis() / 1000);
        for (String m : messages) {
            // is_kf 0 marks each message as coming from the follower; all share one time,
            // secondsAgo before now.
            server.store().table("wechat_msg", "msg_id").insert(Store.rec("wc_id", conv.get("wc_id"), "content", m,
                    "is_kf", 0, "create_time", now - secondsAgo));
        }
    }

    static ServiceMsgSendActivity openChat(Account boss, String nickname) throws Exception {
        ServiceMsgListActivity list = openTile(boss, 1010003, "客服信息管理", ServiceMsgListActivity.class);
        return pickRow(list, R.id.lv, nickname, ServiceMsgSendActivity.class);
    }

    @Test
    public void listsAConversationWithItsUnreadCountAndRepliesToIt() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        fan(wp, "o_li", "李雷", "");
        // Two messages 60 seconds old, so the row shows the latest one, the day as today and an
        // unread count of 2.
        says(boss, wp, "o_li", 60, "请问明前龙井还有货吗", "想要两斤");
        ServiceMsgListActivity list = openTile(boss, 1010003, "客服信息管理", ServiceMsgListActivity.class);
        AdapterView<?> rows = rows(list, R.id.lv);
        waitFor(() -> find(rows, "李雷") != null);
        View li = row(rows, "李雷");
        assertTrue(find(li, "(云帆茶叶)") != null && find(li, "想要两斤") != null && find(li, "今天") != null);
        assertEquals("2", text(li, R.id.tv_number));

        tapItem(rows, "李雷");
        ServiceMsgSendActivity chat = next(list, ServiceMsgSendActivity.class);
        assertEquals("李雷", text(chat, R.id.tv_title));
        ListView messages = chat.findViewById(R.id.lv);
        waitFor(() -> find(messages, "请问明前龙井还有货吗") != null);
        // The reply appears in the chat marked as from customer service, and the input is cleared.
        type(chat, R.id.et_content, "有的，今天就能发货");
        tap(chat, R.id.btn_send);
        waitFor(() -> find(messages, "有的，今天就能发货") != null);
        assertTrue(find(row(messages, "有的，今天就能发货"), "客服") != null);
        assertEquals("", text(chat, R.id.et_content));

        // A fresh list screen shows the reply as the latest message and hides the unread count,
        // since the conversation has been opened.
        ServiceMsgListActivity again = openTile(boss, 1010003, "客服信息管理", ServiceMsgListActivity.class);
        AdapterView<?> fresh = rows(again, R.id.lv);
        waitFor(() -> find(fresh, "有的，今天就能发货") != null);
        assertEquals(View.GONE, row(fresh, "李雷").findViewById(R.id.tv_number).getVisibility());
    }

    @Test
    public void anEmptyReplyIsStoppedAndAFollowerSilentFor48HoursCannotBeAnswered() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        fan(wp, "o_li", "李雷", "");
        // 3 × 24 × 3600 = 259200 seconds, which is 72 hours and past the 48-hour window.
        says(boss, wp, "o_li", 3 * 24 * 3600, "上周的茶收到了");
        ServiceMsgSendActivity chat = openChat(boss, "李雷");
        waitFor(() -> find(chat.findViewById(R.id.lv), "上周的茶收到了") != null);
        // An empty reply is stopped first. Only a filled reply reaches the window check, which
        // keeps the typed text and leaves the chat open.
        tap(chat, R.id.btn_send);
        toastSays("请输入回复内容");
        type(chat, R.id.et_content, "谢谢支持");
        tap(chat, R.id.btn_send);
        toastSays("粉丝48小时内没有发过消息，无法回复");
        assertEquals("谢谢支持", text(chat, R.id.et_content));
        assertFalse(chat.isFinishing());
    }
}
