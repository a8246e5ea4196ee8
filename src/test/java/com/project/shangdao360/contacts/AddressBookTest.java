/*
 * Tests the contacts tab of the main screen. The tab shows a customer group and a team group. Each
 * person's row is its own ExpandableListView, and expanding it shows that person's actions. masked
 * gives a name as the list shows it. dialerFor registers an activity for one tel: URI and grants
 * the call and text permissions, so the intents the actions send can be read back. The tests cover
 * a manager calling and texting a workmate, choosing between a customer's two numbers, a message
 * reaching both sides of a chat, and a non-manager being held back.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.activity.ConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** The contacts tab lists the team (names masked) and calls, texts or chats with a member. */
public class AddressBookTest extends ContactsScreens {

    /** The name as the list shows it: its first character, then a star for each other one. */
    private static String masked(String name) {
        // Three characters, for example, give the first character followed by two stars. An empty
        // name would make substring throw.
        StringBuilder b = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            b.append('*');
        }
        return b.toString();
    }

    /** The phone's dialer, which the call button asks to resolve the number first. */
    private static void dialerFor(String mobile) {
        // The ResolveInfo is registered for exactly this tel: URI, so only a dial intent for this
        // number resolves to the dialer.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + mobile)), dialer);
        // Both permissions are granted so the call and text actions are not stopped by a
        // permission check.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
    }

    @Test
    public void aManagerCallsAndTextsAWorkmateFromTheTeamList() throws Exception {
        Account boss = newAccount("晨星通讯");
        int sales = department(boss, "销售部", 0);
        Account w = workmate(boss, sales);
        MainActivity main = mainOf(boss);
        // Waits up to 5000 ms until the stored is_manager flag is 1, since only a manager's member
        // rows expand to show actions.
        idleUntil(() -> SPUtils.getInt(main, "is_manager", 0) == 1, 5000);
        ExpandableListView elv = contacts(main);
        // There are two groups: customers first, then the team named after the account's team.
        assertEquals(2, elv.getExpandableListAdapter().getGroupCount());
        assertTrue(texts(elv.getExpandableListAdapter().getGroupView(0, false, null, elv)).contains("客户"));
        assertTrue(texts(elv.getExpandableListAdapter().getGroupView(1, false, null, elv)).contains("晨星通讯"));

        tapGroup(elv, 1);
        assertTrue(elv.isGroupExpanded(1));
        // Team row 1 is the workmate; row 0 is the account itself, as the later lines use.
        ExpandableListView row = person(elv, 1, 1);
        // The row shows the masked name and then the department.
        assertEquals(java.util.Arrays.asList(masked(w.userName), "销售部"),
                texts(row.getExpandableListAdapter().getGroupView(0, false, null, row)));
        tapGroup(row, 0);
        assertTrue(row.isGroupExpanded(0));
        // The workmate's action view is built before the other row is opened, so the call below
        // shows whether opening that row changed the number used.
        android.view.View actions = row.getExpandableListAdapter().getChildView(0, 0, true, null, row);
        // the boss's own row opened after it does not take over the workmate's number
        ExpandableListView mine = person(elv, 1, 0);
        tapGroup(mine, 0);
        mine.getExpandableListAdapter().getChildView(0, 0, true, null, mine);
        dialerFor(w.mobile);
        // Intents started earlier are cleared, so nextIntent returns the one the tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(actions.findViewById(R.id.ll_callPhone));
        Intent call = nextIntent(main);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + w.mobile, call.getDataString());
        tap(actions.findViewById(R.id.ll_sendMessage));
        Intent sms = nextIntent(main);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // Texting sends ACTION_VIEW with an smsto: URI for the same number.
        assertEquals("smsto:" + w.mobile, sms.getDataString());
    }

    @Test
    public void aCustomerWithTwoNumbersOffersBothToCall() throws Exception {
        Account boss = newAccount("晨星客户");
        // Both numbers are given as one comma-separated value.
        boss.ok(boss.post("/api/customer/create", "team_id", "" + boss.teamId, "customer_name", "周记茶行",
                "customer_mobile", "13611110000,13622220000", "customer_team", "周记"));
        MainActivity main = mainOf(boss);
        idleUntil(() -> SPUtils.getInt(main, "is_manager", 0) == 1, 5000);
        ExpandableListView elv = contacts(main);
        tapGroup(elv, 0);
        ExpandableListView row = person(elv, 0, 0);
        assertTrue(texts(row.getExpandableListAdapter().getGroupView(0, false, null, row)).contains("周记茶行"));
        tapGroup(row, 0);
        android.view.View actions = row.getExpandableListAdapter().getChildView(0, 0, true, null, row);
        // For a customer, the edit-information action is invisible.
        assertEquals(android.view.View.INVISIBLE, actions.findViewById(R.id.ll_update_information).getVisibility());
        dialerFor("13622220000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(actions.findViewById(R.id.ll_callPhone));
        // With two numbers, the call button opens a popup listing both instead of dialing straight
        // away.
        ListView numbers = popup().findViewById(R.id.lv_phones);
        assertEquals(2, numbers.getAdapter().getCount());
        tapItem(numbers, "13622220000");
        // Only the tapped number is dialed.
        assertEquals("tel:13622220000", nextIntent(main).getDataString());
    }

    @Test
    public void aMessageToAWorkmateIsInTheirChatWithMe() throws Exception {
        Account boss = newAccount("晨星聊天");
        Account w = workmate(boss, 0);
        MainActivity main = mainOf(boss);
        ExpandableListView elv = contacts(main);
        tapGroup(elv, 1);
        ExpandableListView row = person(elv, 1, 1);
        tap(row.getExpandableListAdapter().getGroupView(0, false, null, row).findViewById(R.id.iv_chat));
        ConversationActivity chat = next(main, ConversationActivity.class);
        tap(chat, R.id.btn_send);
        // An empty message is refused before anything is sent.
        toastShows("内容不能为空");
        type(chat, R.id.et_content, "明早九点开会");
        tap(chat, R.id.btn_send);
        ListView lv = chat.findViewById(R.id.lv);
        // Waits up to 5000 ms for exactly one message in the list.
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1, 5000);
        assertTrue(shows(lv.getAdapter().getView(0, null, lv), "明早九点开会"));

        // the workmate opens the chat with the boss from their own address book
        MainActivity theirs = mainOf(w);
        // In the workmate's team group, the account is row 0.
        ExpandableListView their = contacts(theirs);
        tapGroup(their, 1);
        ExpandableListView bossRow = person(their, 1, 0);
        tap(bossRow.getExpandableListAdapter().getGroupView(0, false, null, bossRow).findViewById(R.id.iv_chat));
        ConversationActivity reply = next(theirs, ConversationActivity.class);
        ListView lv2 = reply.findViewById(R.id.lv);
        // The workmate's chat with the account holds the same single message.
        idleUntil(() -> lv2.getAdapter() != null && lv2.getAdapter().getCount() == 1, 5000);
        assertTrue(shows(lv2.getAdapter().getView(0, null, lv2), "明早九点开会"));
    }

    @Test
    public void aWorkmateWhoIsNoManagerOpensNoMemberActionsAndCannotChatWithoutAnAccount() throws Exception {
        Account boss = newAccount("晨星权限");
        Account w = workmate(boss, 0);
        Account mute = newAccount(null);
        // The third account is invited into the team and then joins it, which puts it at team row
        // 2.
        boss.ok(boss.post("/api/invite/invite_user", "team_id", "" + boss.teamId, "mobile", mute.mobile,
                "user_name", mute.userName, "department_id", "0", "user_position", "司机", "ssr_id", "0"));
        mute.ok(mute.post("/api/team/join", "team_id", "" + boss.teamId, "mobile", mute.mobile));
        MainActivity main = mainOf(w);
        // Waits up to 5000 ms for the workmate's row in jpush_user, then settles pending work
        // before reading the flag.
        idleUntil(() -> server.store().table("jpush_user", "ju_id").first("j_user_id", w.userId) != null, 5000);
        settle();
        // A default of -1 tells a stored 0 apart from a missing value.
        assertEquals(0, SPUtils.getInt(main, "is_manager", -1));
        ExpandableListView elv = contacts(main);
        tapGroup(elv, 1);
        ExpandableListView bossRow = person(elv, 1, 0);
        tapGroup(bossRow, 0);
        // For a non-manager, tapping a member's row does not expand it.
        assertFalse(bossRow.isGroupExpanded(0));

        ExpandableListView muteRow = person(elv, 1, 2);
        tap(muteRow.getExpandableListAdapter().getGroupView(0, false, null, muteRow).findViewById(R.id.iv_chat));
        ConversationActivity chat = next(main, ConversationActivity.class);
        toastShows("对方暂未开通聊天");
        // Opening a chat with a member who has no chat account shows a toast and closes the chat
        // screen at once.
        assertTrue(chat.isFinishing());
    }
}
