/*
 * Tests the group chat button on the contacts tab. With two members, the chat screen opens, the
 * team's group is made and its id is stored on the team row, and a message the boss sends is seen
 * by the workmate, whose screen finds the same group. groupChat opens the contacts tab first so
 * the fragment exists, then follows the GroupChatActivity it started. A team of one gets a refusal
 * toast and the screen finishes.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.fragment.ContactsFragment;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.GroupChatActivity;

import org.junit.Test;

import java.time.Duration;

import standin.Account;
import standin.backend.Store;

/** The group chat of my department (of the team, for one in no department) over JMessage. */
public class GroupChatTest extends ContactsScreens {

    private static GroupChatActivity groupChat(MainActivity main) throws InterruptedException {
        contacts(main);
        tap(tab(main, ContactsFragment.class).getView().findViewById(R.id.iv_group_chat));
        return next(main, GroupChatActivity.class);
    }

    @Test
    public void theTeamsGroupIsMadeOnceAndCarriesMessages() throws Exception {
        Account boss = newAccount("群聊团队");
        Account w = workmate(boss, 0);
        MainActivity main = mainOf(boss);
        GroupChatActivity chat = groupChat(main);
        TextView title = chat.findViewById(R.id.group_name);
        // The title is the team name followed by the member count, which is 2 here: the boss and
        // the workmate.
        idleUntil(() -> "群聊团队群聊(2)".equals(title.getText().toString()), 5000);
        // gid stays empty until the screen has made the group, so it is parsed only after it is
        // set.
        idleUntil(() -> !Store.text(server.store().table("team").get(boss.teamId).get("gid")).isEmpty(), 5000);
        long gid = Long.parseLong(Store.text(server.store().table("team").get(boss.teamId).get("gid")));

        type(chat, R.id.et_content, "今天下午团建");
        tap(chat, R.id.btn_send);
        toastShows("发送成功");
        ListView lv = chat.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1, 5000);
        assertTrue(shows(lv.getAdapter().getView(0, null, lv), "今天下午团建"));

        // the workmate's group chat finds the same group and its message
        GroupChatActivity theirs = groupChat(mainOf(w));
        ListView lv2 = theirs.findViewById(R.id.lv);
        settle();
        // the screen reloads the conversation every second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        idleUntil(() -> lv2.getAdapter() != null && lv2.getAdapter().getCount() == 1, 5000);
        assertTrue(shows(lv2.getAdapter().getView(0, null, lv2), "今天下午团建"));
        assertTrue(shows(lv2.getAdapter().getView(0, null, lv2), boss.userName));
        // The workmate's screen reused the existing group, so the team's stored gid is unchanged.
        assertEquals("" + gid, Store.text(server.store().table("team").get(boss.teamId).get("gid")));
    }

    @Test
    public void aTeamOfOneHasNoGroupChat() throws Exception {
        GroupChatActivity chat = groupChat(mainOf(newAccount("独行团队")));
        toastShows("当前人数小于2人，不能群聊");
        assertTrue(chat.isFinishing());
    }
}
