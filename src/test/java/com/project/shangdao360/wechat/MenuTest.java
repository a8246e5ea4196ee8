/*
 * Drives menu management. AddMenuActivity handles both a new menu and, when a group row is tapped,
 * editing that menu. The manage screen's expandable list shows saved groups with their sub-menus.
 * Type choices come from a dialog, so choose only works while that dialog is up. The second test
 * fills one field per save to show each toast in turn, then fills the server to its limit before
 * the last save.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddMenuActivity;
import com.project.shangdao360.working.activity.MenuManageActivity;

import org.junit.Test;

import standin.Account;

/** The custom menu of an account (菜单管理). */
public class MenuTest extends WechatScreens {

    static MenuManageActivity open(Account boss) throws Exception {
        return openForAccount(boss, 1010010, "菜单管理", "云帆茶叶", MenuManageActivity.class);
    }

    /**
     * Taps an option in the dialog shown now, so call it right after the tap that opens that
     * dialog.
     */
    static void choose(int id) throws InterruptedException {
        tap(dialog().findViewById(id));
    }

    @Test
    public void addsAMenuWithATextReplyAndALinkSubMenuThenRenamesAndDeletesIt() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        MenuManageActivity menus = open(boss);
        waitFor(() -> noData(menus));

        tap(menus, R.id.ll_add);
        AddMenuActivity add = next(menus, AddMenuActivity.class);
        type(add, R.id.et_menu_name, "新茶");
        tap(add, R.id.rl_select_menu_type);
        // A click-type menu also needs its reply kind chosen, here a text reply.
        choose(R.id.tv_click);
        tap(add, R.id.rl_click_type);
        choose(R.id.tv_text);
        type(add, R.id.et_father_text_content, "回复1查看新茶");
        // Adding a sub-menu appends a card to ll_contents, titled with its index counted from 1.
        tap(add, R.id.rl_addNew);
        LinearLayout subs = add.findViewById(R.id.ll_contents);
        assertEquals("子菜单1", text(subs.getChildAt(0), R.id.tv_title));
        tap(subs.getChildAt(0).findViewById(R.id.rl_menu_type));
        choose(R.id.tv_url);
        type(subs.getChildAt(0), R.id.et_menu_name, "官网");
        type(subs.getChildAt(0), R.id.et_son_url, "https://yunfan.example/tea");
        tap(add, R.id.ll_save);
        toastSays("添加成功");
        assertTrue(add.isFinishing());

        ExpandableListView elv = menus.findViewById(R.id.elv);
        // Sub-menus are listed with a leading full-width space, so the search text must include
        // it.
        waitFor(() -> find(elv, "新茶") != null && find(elv, "　官网") != null);
        assertTrue(find(elv, "1") != null);

        // Tapping the group row reopens the editor with the stored name, reply text and sub-menu
        // link.
        elv.performItemClick(row(elv, "新茶"), 0, 0);
        AddMenuActivity edit = next(menus, AddMenuActivity.class);
        assertEquals("新茶", text(edit, R.id.et_menu_name));
        assertEquals("回复1查看新茶", text(edit, R.id.et_father_text_content));
        assertEquals("https://yunfan.example/tea",
                text(((LinearLayout) edit.findViewById(R.id.ll_contents)).getChildAt(0), R.id.et_son_url));
        type(edit, R.id.et_menu_name, "新茶上市");
        tap(edit, R.id.ll_save);
        toastSays("修改成功");
        waitFor(() -> find(elv, "新茶上市") != null);

        // Delete mode changes the group rows, so the list is laid out again before the row and its
        // select icon are read.
        tap(menus, R.id.tv_del);
        layout(elv);
        View group = row(elv, "新茶上市");
        tap(group.findViewById(R.id.ll_icon));
        // Confirms the delete for the selected group.
        tap(menus, R.id.tv_sure);
        toastSays("删除成功");
        waitFor(() -> noData(menus));
    }

    @Test
    public void theFormChecksTheMenuAndTheBackEndKeepsThreeMenusWithWebLinks() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        MenuManageActivity menus = open(boss);
        waitFor(() -> noData(menus));
        tap(menus, R.id.ll_add);
        AddMenuActivity add = next(menus, AddMenuActivity.class);
        // Each save adds one more field: name, then type, then link, then a link with a scheme.
        tap(add, R.id.ll_save);
        toastSays("请填写菜单名称");
        type(add, R.id.et_menu_name, "官网");
        tap(add, R.id.ll_save);
        toastSays("请选择菜单类型");
        tap(add, R.id.rl_select_menu_type);
        choose(R.id.tv_url);
        tap(add, R.id.ll_save);
        toastSays("请填写跳转链接");
        type(add, R.id.et_url, "yunfan.example");
        tap(add, R.id.ll_save);
        toastSays("“官网”的跳转链接须以http://或https://开头");

        // Three link menus added straight through the server fill the top level; name.hashCode()
        // just gives each one a distinct link.
        for (String name : new String[]{"新茶", "门店", "会员"}) {
            boss.ok(boss.post("/api/wechat_menu/add_menu", "team_id", "" + boss.teamId, "wp_id", "" + wp,
                    "wm_name", name, "wm_type", "view", "key", "https://yunfan.example/" + name.hashCode(),
                    "media_type", "", "media_id", "", "content", "", "sub_button", ""));
        }
        // With a valid link the form passes its own checks, so the save reaches the server, which
        // refuses a fourth top-level menu, and the editor stays open.
        type(add, R.id.et_url, "https://yunfan.example");
        tap(add, R.id.ll_save);
        toastSays("一级菜单最多3个");
        assertFalse(add.isFinishing());
    }
}
