/*
 * Covers the official-account list: adding goes through a dialog form, editing through
 * UpdateInformationActivity, and deleting through a select mode on the list. fill reads whichever
 * dialog is showing when it is called, so it must follow the tap that opens the form.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.OfficialAccountsListActivity;
import com.project.shangdao360.working.activity.UpdateInformationActivity;

import org.junit.Test;

import standin.Account;

/** The team's official accounts (公众号管理): add, edit, delete. */
public class OfficialAccountsTest extends WechatScreens {

    static OfficialAccountsListActivity openList(Account boss) throws Exception {
        // The first test counts rows straight after opening, with no wait, so the list is settled
        // here.
        OfficialAccountsListActivity list = openTile(boss, 1010001, "公众号管理", OfficialAccountsListActivity.class);
        settle();
        return list;
    }

    static View fill(String name, String appid, String secret, String number) throws InterruptedException {
        // Finds the form's root from its confirm button and returns that root, so callers can read
        // other fields and tap confirm.
        View form = dialog().findViewById(R.id.tv_sure).getRootView();
        type(form, R.id.name, name);
        type(form, R.id.appid, appid);
        type(form, R.id.secret, secret);
        type(form, R.id.wx_name, number);
        return form;
    }

    @Test
    public void addsAnAccountWithTheServerIpThenEditsAndDeletesIt() throws Exception {
        Account boss = newAccount("云帆茶业");
        OfficialAccountsListActivity list = openList(boss);
        AdapterView<?> rows = rows(list, R.id.lv);
        assertEquals(0, count(rows));

        tap(list, R.id.ll_add);
        View form = fill("云帆茶叶", "wx1234567890abcdef", SECRET, "yunfan_tea");
        // The form arrives with the server's IP already filled in.
        assertEquals("127.0.0.1", text(form, R.id.et_ip));
        tap(form.findViewById(R.id.tv_sure));
        toastSays("添加成功");
        waitFor(() -> find(rows, "云帆茶叶") != null);

        UpdateInformationActivity info = pickRow(list, R.id.lv, "云帆茶叶", UpdateInformationActivity.class);
        waitFor(() -> "wx1234567890abcdef".equals(text(info, R.id.appid)));
        assertEquals("yunfan_tea", text(info, R.id.wx_name));
        assertEquals("127.0.0.1", text(info, R.id.et_ip));
        // The edit screen shows a generated 16-character token and a callback URL on the server's
        // address.
        assertEquals(16, text(info, R.id.token_name).length());
        assertTrue(text(info, R.id.url_name).startsWith("http://127.0.0.1:"));
        type(info, R.id.name, "云帆茶叶旗舰店");
        tap(info, R.id.btn_sure);
        toastSays("修改成功");
        assertTrue(info.isFinishing());
        // Reopening after the save shows the renamed account loaded from the server.
        UpdateInformationActivity again = pickRow(list, R.id.lv, "云帆茶叶", UpdateInformationActivity.class);
        waitFor(() -> "云帆茶叶旗舰店".equals(text(again, R.id.name)));

        // Delete mode: select the row, then confirm.
        tap(list, R.id.ll_del);
        tapItem(rows, "云帆茶叶");
        tap(list, R.id.ll_delete);
        toastSays("删除成功");
        waitFor(() -> noData(list));
        // With no accounts left, the add button is still shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_add).getVisibility());
    }

    @Test
    public void theAddFormNeedsEveryFieldAndTheBackEndChecksTheAppIdAndDuplicates() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        OfficialAccountsListActivity list = openList(boss);
        waitFor(() -> find(rows(list, R.id.lv), "云帆茶叶") != null);

        tap(list, R.id.ll_add);
        // The WeChat number is left blank, so the form refuses it and the dialog stays open.
        View form = fill("云帆二号", "wx1234567890abcdef", SECRET, "");
        tap(form.findViewById(R.id.tv_sure));
        toastSays("请把信息填写完整");
        Dialog d = dialog();
        assertTrue(d.isShowing());

        type(form, R.id.wx_name, "yunfan_two");
        // With every field filled, a 16-character AppID without the wx prefix fails the back end's
        // rule of 18 characters starting with wx.
        type(form, R.id.appid, "1234567890abcdef");
        tap(form.findViewById(R.id.tv_sure));
        toastSays("AppID格式不正确，应为wx开头的18位字符");

        tap(list, R.id.ll_add);
        // A fresh form with an AppID the team already has hits the duplicate check, and the
        // existing row is kept.
        tap(fill("云帆二号", "wx1234567890abcdef", SECRET, "yunfan_two").findViewById(R.id.tv_sure));
        toastSays("该公众号已添加");
        assertFalse(find(rows(list, R.id.lv), "云帆茶叶") == null);
    }
}
