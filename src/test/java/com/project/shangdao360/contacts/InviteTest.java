/*
 * Tests inviting a workmate. The address book's add button opens a popup whose 添加同事 entry starts
 * AddEmployeeActivity, where name, mobile and department are checked in turn before an invite row
 * is stored; a second invitation for the same mobile is refused. The last test uses the
 * workbench's 邀请加入 tile to reach the invitation list. There it admits the invited person through a
 * second AddEmployeeActivity of the same name in another package, after which the same invitation
 * can't be admitted again.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.AddEmployeeActivity;
import com.project.shangdao360.contacts.fragment.ContactsFragment;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.InviteJoinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.Account;
import standin.backend.Store;

/** A manager invites a workmate from the address book's 添加同事. */
public class InviteTest extends ContactsScreens {

    private static AddEmployeeActivity inviteForm(MainActivity main) throws InterruptedException {
        contacts(main);
        // iv_addperson opens a popup; popup() returns it so that its 添加同事 entry can be tapped.
        tap(tab(main, ContactsFragment.class).getView().findViewById(R.id.iv_addperson));
        tap(popup().findViewById(R.id.tv_addWorkmate));
        AddEmployeeActivity form = next(main, AddEmployeeActivity.class);
        settle();
        return form;
    }

    private static void chooseDepartment(AddEmployeeActivity form, String name) {
        tap(form, R.id.rl_select_bumen);
        // The department picker is a dialog, and its list lv_bumen is taken from the latest dialog
        // shown.
        Dialog d = ShadowDialog.getLatestDialog();
        tapItem((ListView) d.findViewById(R.id.lv_bumen), name);
    }

    @Test
    public void anInvitationIntoTheChosenDepartmentIsStored() throws Exception {
        Account boss = newAccount("邀请同事团队");
        int market = department(boss, "市场部", 0);
        AddEmployeeActivity form = inviteForm(mainOf(boss));
        // Until a department is picked, the label shows a prompt rather than a name.
        assertEquals("请选择部门", ((TextView) form.findViewById(R.id.tv_bumenName)).getText().toString());
        type(form, R.id.et_name, "李小明");
        type(form, R.id.et_phoneNumber, "13712345678");
        type(form, R.id.et_zhiwei, "市场专员");
        chooseDepartment(form, "市场部");
        assertEquals("市场部", ((TextView) form.findViewById(R.id.tv_bumenName)).getText().toString());
        tap(form, R.id.btn_save_and_add);
        toastShows("邀请成功");
        assertTrue(form.isFinishing());
        Map<String, Object> invite = server.store().table("invite").first("team_id", boss.teamId, "mobile", "13712345678");
        assertNotNull(invite);
        // The chosen department's id is stored with the invitation.
        assertEquals(market, Store.num(invite.get("department_id")));
        assertEquals("市场专员", invite.get("user_position"));
    }

    @Test
    public void emptyFieldsNoDepartmentAndARepeatedInvitationAreRefused() throws Exception {
        Account boss = newAccount("重复邀请团队");
        department(boss, "客服部", 0);
        // Seeded through the API with department 0, so the store already holds one invitation for
        // this mobile before the form is used.
        boss.ok(boss.post("/api/invite/invite_user", "team_id", "" + boss.teamId, "mobile", "13712340000",
                "user_name", "王芳", "department_id", "0", "user_position", "客服", "ssr_id", "0"));
        AddEmployeeActivity form = inviteForm(mainOf(boss));
        // The checks run in a fixed order (name, then mobile, then department), so each toast
        // appears only once the earlier fields are filled.
        tap(form, R.id.btn_save_and_add);
        toastShows("请输入姓名");
        type(form, R.id.et_name, "王芳");
        tap(form, R.id.btn_save_and_add);
        toastShows("手机号不能为空");
        type(form, R.id.et_phoneNumber, "13712340000");
        type(form, R.id.et_zhiwei, "客服");
        tap(form, R.id.btn_save_and_add);
        toastShows("请选择部门");
        chooseDepartment(form, "客服部");
        tap(form, R.id.btn_save_and_add);
        toastShows("已邀请该手机号，请勿重复邀请");
        // The refused invitation adds no row; only the seeded one is there.
        assertEquals(1, server.store().table("invite").where("team_id", boss.teamId).size());
    }

    @Test
    public void anInvitedPersonIsAdmittedFromTheInvitationList() throws Exception {
        Account boss = newAccount("接纳团队");
        department(boss, "设计部", 0);
        Account invited = newAccount(null);
        boss.ok(boss.post("/api/invite/invite_user", "team_id", "" + boss.teamId, "mobile", invited.mobile,
                "user_name", invited.userName, "department_id", "0", "user_position", "设计师", "ssr_id", "0"));
        MainActivity main = withTiles(boss, "1001007");
        openModule(main, "邀请加入");
        InviteJoinActivity invitations = next(main, InviteJoinActivity.class);
        ListView lv2 = invitations.findViewById(R.id.lv2);
        idleUntil(() -> lv2.getAdapter() != null && lv2.getAdapter().getCount() == 1, 5000);
        settle();
        tapItem(lv2, invited.userName);
        // The name is fully qualified because this file already imports the contacts package's
        // AddEmployeeActivity.
        com.project.shangdao360.working.activity.AddEmployeeActivity form =
                next(invitations, com.project.shangdao360.working.activity.AddEmployeeActivity.class);
        // The admit form comes prefilled with the invitation's mobile and position.
        assertEquals(invited.mobile, ((TextView) form.findViewById(R.id.et_phoneNumber)).getText().toString());
        assertEquals("设计师", ((TextView) form.findViewById(R.id.et_zhiwei)).getText().toString());
        tap(form, R.id.rl_select_bumen);
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bumen), "设计部");
        tap(form, R.id.btn_save_and_add);
        toastShows("加入成功");
        invited.teamId = boss.teamId;
        assertEquals("设计师", member(invited).get("user_position"));
        // Saving a second time finds the invitation already handled and is refused.
        tap(form, R.id.btn_save_and_add);
        toastShows("邀请不存在或已处理");
    }
}
