package com.project.shangdao360.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddEmployeeActivity;
import com.project.shangdao360.working.activity.InviteJoinActivity;

import org.junit.Test;

import standin.Account;

/** P04-J12: the invitations the team has sent and not yet seen taken up. */
public class InviteJoinTest extends P04Flow {

    @Test
    public void anOpenInvitationIsListedAndOpensTheFormToAdmitThePerson() throws Exception {
        Account boss = newAccount("青禾科技");
        boss.ok(boss.post("/api/invite/invite_user", "team_id", "" + boss.teamId, "mobile", "13712345678",
                "user_name", "韩梅梅", "department_id", "0", "user_position", "会计", "ssr_id", "0"));
        openModule(openApp(boss), "基础设置", "邀请加入");
        InviteJoinActivity invite = next(InviteJoinActivity.class).get();
        ListView invitations = invite.findViewById(R.id.lv2);
        waitFor(() -> invitations.getChildCount() == 1);
        String row = text(invitations.getChildAt(0), R.id.invate_info);
        assertTrue(row, row.endsWith("    韩梅梅    会计"));

        invitations.performItemClick(invitations.getChildAt(0), 0, 0);
        AddEmployeeActivity form = next(AddEmployeeActivity.class).get();
        assertTrue(form.getIntent().getBooleanExtra("isInvited", false));
        assertEquals("韩梅梅", text(form, R.id.et_name));
        assertEquals("会计", text(form, R.id.et_zhiwei));
    }
}
