/*
 * Tests customer-service accounts. The list opens ServiceDetailActivity for a new account and,
 * from a row, for editing. The form opens two pickers: the official-account list and the address
 * book. The add form runs under an ActivityController, because returning from the address book
 * needs the form's lifecycle stepped by hand. Rows also offer an invite dialog and a
 * swipe-to-delete action.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.CertifierAddressBookActivity;
import com.project.shangdao360.working.activity.OfficialAccountsListActivity;
import com.project.shangdao360.working.activity.ServiceAccountManageActivity;
import com.project.shangdao360.working.activity.ServiceDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.Account;

/** Customer-service accounts (客服帐号): add with account and operators, invite, edit with avatar, delete. */
public class ServiceAccountsTest extends WechatScreens {

    static ServiceAccountManageActivity open(Account boss) throws Exception {
        return openTile(boss, 1010004, "客服帐号管理", ServiceAccountManageActivity.class);
    }

    /** The operators picked in the address book, then the form shown again as the picker closes. */
    static void pickOperator(ActivityController<ServiceDetailActivity> form, String name) throws Exception {
        // Takes the controller, not just the activity, for the pause and resume at the end.
        tap(form.get(), R.id.tv_user_name);
        CertifierAddressBookActivity book = next(form.get(), CertifierAddressBookActivity.class);
        AdapterView<?> people = book.findViewById(R.id.lv2);
        waitFor(() -> find(people, name) != null);
        tapItem(people, name);
        tap(book, R.id.tv_sure);
        // Confirming the pick closes the address book.
        assertTrue(book.isFinishing());
        // Robolectric does not bring the form back by itself when the book finishes, so pausing
        // and resuming it runs the form's resume code, after which the picked operator is shown.
        form.pause().resume();
    }

    @Test
    public void addsAServiceAccountForAnOfficialAccountWithAnOperatorAndInvitesAWechatUser() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        ServiceAccountManageActivity list = open(boss);
        waitFor(() -> noData(list));

        tap(list, R.id.ll_add);
        // A controller rather than a bare activity, because pickOperator needs it.
        ActivityController<ServiceDetailActivity> form = nextController(list, ServiceDetailActivity.class);
        ServiceDetailActivity add = form.get();
        assertEquals("添加客服帐号", text(add, R.id.title));
        tap(add, R.id.tv_selected_offical);
        OfficialAccountsListActivity accounts = next(add, OfficialAccountsListActivity.class);
        // The same list screen works as a picker here, with its own title.
        assertEquals("选择公众号", text(accounts, R.id.title));
        AdapterView<?> rows = rows(accounts, R.id.lv);
        waitFor(() -> find(rows, "云帆茶叶") != null);
        tapItem(rows, "云帆茶叶");
        // Hands the picked account back to the form.
        giveBack(accounts, add);
        assertEquals("云帆茶叶", text(add, R.id.tv_selected_offical));
        type(add, R.id.et_nickName, "小云");
        type(add, R.id.et_accounts, "kf01");
        // The operator is the boss's own user, who is in the team's address book.
        pickOperator(form, boss.userName);
        assertEquals(boss.userName, text(add, R.id.tv_user_name));
        tap(add, R.id.ll_finish);
        toastSays("添加成功");
        assertTrue(add.isFinishing());

        ListView services = list.findViewById(R.id.lv);
        waitFor(() -> find(services, "小云") != null);
        View kf = row(services, "小云");
        // The row shows the account with a suffix after @ and the official account's name in
        // brackets.
        assertTrue(find(kf, "kf01@gh_12345678") != null && find(kf, "(云帆茶叶)") != null);
        // Tapping the row's inner area opens the invite dialog rather than the editor.
        tap(kf.findViewById(R.id.ll));
        View invite = dialog().findViewById(R.id.tv_invite).getRootView();
        type(invite, R.id.wx_account, "lilei_wx");
        tap(invite.findViewById(R.id.tv_invite));
        toastSays("邀请已发送，请在微信中确认");
        // After the invite, the row shows an invited state.
        waitFor(() -> find(services, "已邀请") != null);
    }

    @Test
    public void editsTheNicknameAndAvatarThenDeletesTheServiceAccount() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        // Seeded through the server with the boss as operator, so the edit screen opens already
        // filled in.
        boss.ok(boss.post("/api/wechat_kf/addkf", "team_id", "" + boss.teamId, "wp_id", "" + wp, "nickname", "小云",
                "kf_account", "kf01", "user_ids", "" + boss.userId));
        ServiceAccountManageActivity list = open(boss);
        ListView services = list.findViewById(R.id.lv);
        waitFor(() -> find(services, "小云") != null);

        tapItem(services, "小云");
        ServiceDetailActivity edit = next(list, ServiceDetailActivity.class);
        assertEquals("编辑客服帐号", text(edit, R.id.title));
        // The account is shown with its suffix and cannot be changed while editing.
        assertEquals("kf01@gh_12345678", text(edit, R.id.et_accounts));
        assertFalse(edit.findViewById(R.id.et_accounts).isEnabled());
        assertEquals(boss.userName, text(edit, R.id.tv_user_name));

        tap(edit, R.id.iv_icon);
        tap(popup().findViewById(R.id.tv_selectPicture));
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        // The avatar picker is expected to use ACTION_PICK, and the assertion pins that intent.
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = new File(edit.getCacheDir(), "kf_avatar.jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The avatar uploads as soon as it is picked, before the form is saved.
        toastSays("上传成功");

        type(edit, R.id.et_nickName, "小云客服");
        tap(edit, R.id.ll_finish);
        toastSays("修改成功");
        waitFor(() -> find(services, "小云客服") != null);

        View kf = row(services, "小云客服");
        // The delete action shows only after the row is swiped left; it is then found by its text.
        swipeLeft(services, kf);
        find(kf, "删除").performClick();
        toastSays("删除成功");
        waitFor(() -> noData(list));
    }

    @Test
    public void theFormAsksForEachFieldAndTheBackEndForAShortAccountPrefix() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        ServiceAccountManageActivity list = open(boss);
        tap(list, R.id.ll_add);
        ActivityController<ServiceDetailActivity> form = nextController(list, ServiceDetailActivity.class);
        ServiceDetailActivity add = form.get();
        // Each save adds one field, in the form's own order: nickname, account, operator, official
        // account.
        tap(add, R.id.ll_finish);
        toastSays("请填写客服昵称");
        type(add, R.id.et_nickName, "小云");
        tap(add, R.id.ll_finish);
        toastSays("请填写客服帐号");
        type(add, R.id.et_accounts, "kefu_xiaoyun_01");
        tap(add, R.id.ll_finish);
        toastSays("请选择操作员");
        pickOperator(form, boss.userName);
        tap(add, R.id.ll_finish);
        toastSays("请选择公众号");

        tap(add, R.id.tv_selected_offical);
        OfficialAccountsListActivity accounts = next(add, OfficialAccountsListActivity.class);
        AdapterView<?> rows = rows(accounts, R.id.lv);
        waitFor(() -> find(rows, "云帆茶叶") != null);
        tapItem(rows, "云帆茶叶");
        giveBack(accounts, add);
        tap(add, R.id.ll_finish);
        // All form checks pass now, and the back end refuses the account, which is 15 characters
        // with underscores, while at most 10 letters or digits are allowed.
        toastSays("客服帐号须为10位以内的字母或数字");
        assertFalse(add.isFinishing());
    }
}
