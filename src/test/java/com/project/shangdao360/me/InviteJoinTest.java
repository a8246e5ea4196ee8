/*
 * Covers both tabs of 邀请加入. On the department tab, a row opens the add-employee form with that
 * department preset and sends an invitation. On the invitations tab, a row reopens that form in
 * invited mode with name and mobile filled but no department. Admitting the person needs a
 * department picked from the dialog. The member row stored on the server must then hold that
 * department's id.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddEmployeeActivity;
import com.project.shangdao360.working.activity.InviteJoinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** Inviting people into a department, and the invitations not yet taken up. */
public class InviteJoinTest extends MeFlow {

    @Test
    public void aPersonInvitedIntoADepartmentIsListedAndOpensTheFormToAdmit() throws Exception {
        Account boss = newAccount("青禾科技");
        // A second account, made with no team name, whose name and mobile are typed into the
        // invitation.
        Account han = newAccount(null);
        boss.ok(boss.post("/api/team_new/addDepartment", "team_id", "" + boss.teamId, "parent_id", "0",
                "department_name", "销售部", "application_codes", "1001003", "ea_user_ids", "[]",
                "probation_type", "0", "probation_date", "3"));
        openModule(openApp(boss), "基础设置", "邀请加入");
        InviteJoinActivity invite = next(InviteJoinActivity.class).get();
        ListView invitations = invite.findViewById(R.id.lv2);
        // The screen opens on the invitations list with the department list hidden.
        waitFor(() -> invitations.getVisibility() == View.VISIBLE && invite.findViewById(R.id.lv).getVisibility() == View.GONE);

        invite.findViewById(R.id.tab_1).performClick();
        ListView departments = invite.findViewById(R.id.lv);
        waitFor(() -> departments.getVisibility() == View.VISIBLE && shows(departments, "销售部")
                && "青禾科技".equals(text(invite, R.id.teamName)));
        item(departments, "销售部").findViewById(R.id.rl_update).performClick();
        AddEmployeeActivity form = next(AddEmployeeActivity.class).get();
        // The list still holds only 销售部, the one department made.
        assertEquals(1, departments.getAdapter().getCount());
        assertEquals("销售部", text(form, R.id.tv_bumenName));
        type(form, R.id.et_name, han.userName);
        type(form, R.id.et_phoneNumber, han.mobile);
        type(form, R.id.et_zhiwei, "会计");
        form.findViewById(R.id.btn_save_and_add).performClick();
        toastSays("邀请成功");

        invite.findViewById(R.id.tab_2).performClick();
        // Exactly one row: the invitation just sent.
        waitFor(() -> invitations.getVisibility() == View.VISIBLE && invitations.getChildCount() == 1);
        String row = text(invitations.getChildAt(0), R.id.invate_info);
        // Only the tail of the row is checked: the person's name and position after four-space
        // gaps.
        assertTrue(row, row.endsWith("    " + han.userName + "    会计"));
        invitations.performItemClick(invitations.getChildAt(0), 0, 0);
        AddEmployeeActivity admit = next(AddEmployeeActivity.class).get();
        assertTrue(admit.getIntent().getBooleanExtra("isInvited", false));
        assertEquals(han.userName, text(admit, R.id.et_name));
        assertEquals(han.mobile, text(admit, R.id.et_phoneNumber));
        assertEquals("请选择部门", text(admit, R.id.tv_bumenName));
        admit.findViewById(R.id.btn_save_and_add).performClick();
        toastSays("请选择部门");
        admit.findViewById(R.id.rl_select_bumen).performClick();
        // Idling lets the department dialog show before it is taken as the latest dialog.
        idle();
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bumen), "销售部");
        admit.findViewById(R.id.btn_save_and_add).performClick();
        toastSays("加入成功");
        // The admitted member's department_id must equal that of the team's first department, the
        // only one made here.
        assertEquals(server.store().table("department").first("team_id", boss.teamId).get("department_id"),
                server.store().table("member").first("team_id", boss.teamId, "user_id", han.userId).get("department_id"));
    }
}
