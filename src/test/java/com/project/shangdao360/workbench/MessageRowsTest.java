/*
 * Checks that a join request made by a second account through the back end reaches the team owner
 * as a message row. Tapping the row starts JoinApproveActivity with the applicant's user_id, and
 * the row's delete control removes it.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.working.activity.JoinApproveActivity;

import org.junit.Test;

import standin.Account;

/**
 * The message tab's rows. A request to join the team reaches its manager as a message
 * (code 126) that opens the join approvals.
 */
public class MessageRowsTest extends AppFlow {

    @Test
    public void aMessageOpensItsSourceAndIsSwipedAway() throws Exception {
        Account boss = newAccount("云帆物流");
        // A null team name gives an account without a team, which can then ask to join the boss's
        // team.
        Account applicant = newAccount(null);
        applicant.ok(applicant.post("/api/team_structure/adduser2", "team_id", String.valueOf(boss.teamId)));
        MainActivity main = openApp(boss);
        ListView messages = tab(main, MessageFragment.class).getView().findViewById(R.id.lv_message);

        // The boss's account is new, so this join request is the only row.
        waitFor(() -> messages.getChildCount() == 1 && shows(messages, "加入审批"));
        tapItem(messages, "加入审批");
        Intent source = nextIntent();
        assertEquals(JoinApproveActivity.class.getName(), source.getComponent().getClassName());
        assertEquals(applicant.userId, source.getIntExtra("user_id", 0));

        find(messages.getChildAt(0), "删除").performClick();
        toastSays("删除成功");
        waitFor(() -> messages.getChildCount() == 0);
    }
}
