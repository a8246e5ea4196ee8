/*
 * Drives the main screen as a user does, against data set up on the test server before
 * MainActivity opens. A team-less account first visits the contacts tab, then the workbench tab,
 * which raises a popup offering to join or create a team. A team account's chat login is checked
 * against the server's jpush_user table. A boss account's badges count one announcement and one
 * join request, and then a grid tile switches the tab. Every test builds its accounts and server
 * data before calling mainOf, so the token login sees that data.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.fragment.ContactsFragment;
import com.project.shangdao360.home.activity.CreateTeamActivity;
import com.project.shangdao360.home.activity.JoinTeamOneActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.bean.WorkingBean.DataBean.TreeBean.SonBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.model.ImStore;
import standin.Account;

/** The main screen's four tabs, badges, no-team prompt and chat login. */
public class MainShellTest extends Screens {

    /**
     * Reads the view pager's page index. The taps below expect ll_tab2 to give 1 and ll_tab3 to
     * give 2.
     */
    private static int tab(MainActivity main) {
        return ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem();
    }

    @Test
    public void withoutTeamTheWorkbenchTabPromptsToJoinOrCreate() throws Exception {
        // newAccount(null) gives an account without a team, which is the case that raises the
        // prompt.
        MainActivity main = mainOf(newAccount(null));
        tap(main, R.id.ll_tab3);
        assertEquals(2, tab(main));
        // The contacts tab is visited first and its answers are let land. It must end without the
        // loading text (正在加载…) and without the parse-error toast, even though there is no team.
        answersArrive();
        assertFalse("the address book is shown, empty", texts(tabView(main, ContactsFragment.class)).contains("正在加载…"));
        assertFalse(ShadowToast.showedToast("数据解析异常"));
        tap(main, R.id.ll_tab2);
        assertEquals(1, tab(main));
        // Switching to the workbench tab shows the prompt as a popup window. Both of its buttons
        // are tapped on that same popup, and each is checked by the next intent MainActivity
        // starts.
        View prompt = popup();
        assertTrue(texts(prompt).contains("您还没有加入团队"));
        tap(prompt.findViewById(R.id.iv_join_team));
        assertEquals(JoinTeamOneActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        tap(prompt.findViewById(R.id.iv_create_team));
        assertEquals(CreateTeamActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }

    @Test
    public void chatUserIsRegisteredAndLoggedInAsTeamAndMobile() throws Exception {
        final Account a = newAccount("聊天团队");
        mainOf(a);
        // The chat user's name is the team id and the mobile joined by an underscore: team 12 and
        // mobile 13700000001 give 12_13700000001. The wait allows up to 5 s for registration and
        // login.
        idleUntil(() -> (a.teamId + "_" + a.mobile).equals(ImStore.currentUser()), 5000);
        // The server must also hold a jpush_user row that ties this user id to this team.
        assertNotNull(server.store().table("jpush_user", "ju_id").first("j_user_id", a.userId, "team_id", a.teamId));
    }

    @Test
    public void badgesShowTheUnreadNoticesAndJoinRequestsAndTheContactsTileSwitchesTab() throws Exception {
        Account boss = newAccount("徽标团队");
        // The workbench modules are set before the main screen opens, so the often-used grid is
        // built from them. The test expects the contacts tile at position 1.
        boss.ok(boss.post("/api/work_module/set_default_module", "default_module", "1002012,1001004"));
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "1", "announce_title", "盘点通知",
                "announce_contents", "周五下午盘点"));
        // A second, team-less account applies to the boss's team. That gives the one pending join
        // request counted on the work badge.
        Account applicant = newAccount(null);
        applicant.ok(applicant.post("/api/team_structure/adduser2", "team_id", String.valueOf(boss.teamId)));
        MainActivity main = mainOf(boss);
        // tv_number is expected to count the one announcement and tv_number_work the one join
        // request. Both are read only after answersArrive lets the server's replies land.
        TextView messages = main.findViewById(R.id.tv_number);
        TextView work = main.findViewById(R.id.tv_number_work);
        answersArrive();
        assertEquals(View.VISIBLE, messages.getVisibility());
        assertEquals("1", messages.getText().toString());
        assertEquals(View.VISIBLE, work.getVisibility());
        assertEquals("1", work.getText().toString());
        GridView tiles = main.findViewById(R.id.gv_often_use);
        assertEquals("企业通讯录", ((SonBean) tiles.getItemAtPosition(1)).getApplication_name());
        // performItemClick passes the child view, position and id as the grid's item listener
        // receives them. The tab change is then waited for rather than asserted at once.
        tiles.performItemClick(tiles.getChildAt(1), 1, tiles.getItemIdAtPosition(1));
        idleUntil(() -> tab(main) == 2, 2000);
    }
}
