/*
 * Checks the team info page reached from the Me tab and where its resign button leads. A member
 * with no application goes to the application form. A member who has already submitted one goes to
 * the result screen. boss() sets the team size, so openTeamInfo can use 21-50人 as its sign that
 * loading has finished.
 */
package com.project.shangdao360.me;

import com.project.shangdao360.R;
import com.project.shangdao360.wode.activity.ApplyDimissonActivity;
import com.project.shangdao360.wode.activity.ApprovedResultActivity;
import com.project.shangdao360.wode.activity.TeamInfoActivity;

import org.junit.Test;

import standin.Account;

/** Team info, and the resignation entry: a new application, or the state of mine. */
public class TeamInfoTest extends MeFlow {

    private static TeamInfoActivity openTeamInfo(Account a) throws Exception {
        meTab(openApp(a), a).findViewById(R.id.rl_team_info).performClick();
        TeamInfoActivity info = next(TeamInfoActivity.class).get();
        // The size text comes from the server, so the screen counts as loaded only once it reads
        // 21-50人.
        waitFor(() -> "21-50人".equals(text(info, R.id.tv_number)));
        return info;
    }

    /** The manager of a new team of 21-50 people. */
    private static Account boss() throws Exception {
        Account boss = newAccount("青禾科技");
        // The team update sets the size that openTeamInfo waits for, and makes the boss 总经理.
        boss.ok(boss.post("/api/team/update", "team_id", "" + boss.teamId, "team_name", "青禾科技", "team_size", "21-50人",
                "area", "浙江省 杭州市 西湖区", "address", "文三路90号", "user_position", "总经理"));
        return boss;
    }

    @Test
    public void theTeamSizeIsShownAndResigningStartsAnApplication() throws Exception {
        TeamInfoActivity info = openTeamInfo(member(boss()));
        info.findViewById(R.id.btn_apply_dimisson).performClick();
        // Without an application, the resign button leads to the form.
        next(ApplyDimissonActivity.class);
    }

    @Test
    public void withAnApplicationResigningShowsItsState() throws Exception {
        Account boss = boss();
        Account emp = member(boss);
        // A resignation submitted with the boss as approver makes the same button open
        // ApprovedResultActivity instead.
        emp.ok(emp.post("/api/leave_apply/submit", "team_id", "" + emp.teamId, "go_user_ids", "[" + boss.userId + "]",
                "to_user_id", "[" + boss.userId + "]", "todo_user_id", "" + boss.userId,
                "apply_leave_time", "2031-06-30", "leave_reason", "回老家发展"));
        TeamInfoActivity info = openTeamInfo(emp);
        info.findViewById(R.id.btn_apply_dimisson).performClick();
        next(ApprovedResultActivity.class);
    }
}
