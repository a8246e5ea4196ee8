/*
 * Drives the join-team screen, reached from the join icon of the no-team prompt on the main
 * screen's second tab. One path searches for a team by name and applies, then checks the stored
 * application and the answer to a repeat. The other path stores an invitation directly, expects
 * the invited team to be listed when the screen opens, and checks that joining it adds a
 * membership at once.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.JoinTeamOneActivity;
import com.project.shangdao360.home.activity.JoinTeamTwoActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.util.SPUtils;

import org.junit.Test;

import standin.Account;

/** Joining a team from the no-team prompt: by invitation, or by searching and applying. */
public class JoinTeamTest extends Screens {

    private static JoinTeamOneActivity joinScreen(Account me) throws Exception {
        MainActivity main = mainOf(me);
        tap(main, R.id.ll_tab2);
        tap(popup().findViewById(R.id.iv_join_team));
        return next(main, JoinTeamOneActivity.class);
    }

    /** Taps the list's row and confirms in the popup that asks. */
    private static void joinRow(JoinTeamOneActivity join, int row) {
        ListView lv = join.findViewById(R.id.lv);
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        tap(popup().findViewById(R.id.tv_sure));
    }

    private static void search(final JoinTeamOneActivity join, String key) throws Exception {
        type(join, R.id.et_search, key);
        tap(join, R.id.iv_search);
        // Waits for both an adapter and a hidden loading view, so that the list read afterwards is
        // the search result and not whatever the screen showed before the reply.
        idleUntil(() -> ((ListView) join.findViewById(R.id.lv)).getAdapter() != null
                && join.findViewById(R.id.now_loading).getVisibility() == View.GONE, 5000);
    }

    @Test
    public void searchATeamAndApplyToJoinIt() throws Exception {
        // nanoTime modulo 100000 gives a suffix of up to five digits (for example 123456789012
        // gives 89012), so the team name differs between tests that share the server.
        Account boss = newAccount("星河贸易" + System.nanoTime() % 100000);
        // The name is read back from the server, so the search uses exactly what was stored.
        String teamName = boss.post("/api/user/userinfo").getAsJsonObject("data").get("team_name").getAsString();
        Account me = newAccount(null);
        JoinTeamOneActivity join = joinScreen(me);
        search(join, teamName);
        assertEquals(teamName, texts(join.findViewById(R.id.lv)).get(0));
        joinRow(join, 0);
        toastShows("申请已提交，请等待管理员审核");
        assertNotNull(server.store().table("join_apply", "ea_id").first("team_id", boss.teamId, "user_id", me.userId));
        // Applying a second time to the same team is refused with its own message.
        joinRow(join, 0);
        toastShows("您已提交申请，请等待审核");
    }

    @Test
    public void invitedTeamIsListedAndJoinedDirectly() throws Exception {
        Account boss = newAccount("邀请测试团队");
        Account me = newAccount(null);
        // the invitation the team's admin stores when adding the mobile (the contacts part's
        // invite_user route)
        server.store().table("invite").insert(standin.backend.Store.rec("team_id", boss.teamId, "mobile", me.mobile,
                "user_name", me.userName, "department_id", 0, "user_position", "销售", "state", 0));
        final JoinTeamOneActivity join = joinScreen(me);
        idleUntil(() -> ((ListView) join.findViewById(R.id.lv)).getAdapter() != null, 5000);
        assertEquals("邀请测试团队", texts(join.findViewById(R.id.lv)).get(0));
        joinRow(join, 0);
        // An invitation skips approval: the tap opens the second join screen with the team id
        // already saved and a member row already present.
        JoinTeamTwoActivity two = next(join, JoinTeamTwoActivity.class);
        assertEquals(boss.teamId, SPUtils.getInt(two, "team_id", 0));
        assertNotNull(server.store().table("member").first("team_id", boss.teamId, "user_id", me.userId));
    }
}
