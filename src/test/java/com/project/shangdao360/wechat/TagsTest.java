/*
 * Drives the follower-tag screen of an official account end to end. Each test makes a manager and
 * an account through the app's routes and puts any tags and followers in place. It then opens the
 * tag list through the workbench tile and the account list. From there it adds, renames and
 * deletes a tag on the tag form, moves followers in and out of a tag through the members grid and
 * its picker, and checks the form's name rules. Toasts are awaited in the order the screens show
 * them, because toastSays forgets each one it matches.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddLabelActivity;
import com.project.shangdao360.working.activity.AddMemberActivity;
import com.project.shangdao360.working.activity.LabelManageActivity;
import com.project.shangdao360.working.activity.UserManageActivity;

import org.junit.Test;

import standin.Account;

/** The follower tags of an account (标签管理) and the followers in a tag. */
public class TagsTest extends WechatScreens {

    static LabelManageActivity open(Account boss) throws Exception {
        // openTile makes 1010009 the default module, which puts the 标签管理 tile on the often-used
        // grid before the account's row is picked.
        return openForAccount(boss, 1010009, "标签管理", "云帆茶叶", LabelManageActivity.class);
    }

    static void save(AddLabelActivity form, String name) {
        type(form, R.id.et_name, name);
        // The name is typed and then saved. A refused name leaves the form open, so the same form
        // can be saved again.
        tap(form, R.id.btn_save);
    }

    @Test
    public void addsRenamesAndDeletesATag() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        LabelManageActivity labels = open(boss);
        // A new account has no tags yet, so the list first shows its empty page.
        waitFor(() -> noData(labels));

        tap(labels, R.id.ll_add);
        AddLabelActivity add = next(labels, AddLabelActivity.class);
        assertEquals("新建标签", text(add, R.id.title));
        save(add, "老客户");
        toastSays("添加成功");
        ListView rows = labels.findViewById(R.id.lv);
        waitFor(() -> find(rows, "老客户") != null);
        // Only the tags made become rows; no 未分组 row is added beside them.
        assertNull(find(rows, "未分组"));

        // Each row has its own edit control, which opens the same form filled with the tag's name.
        row(rows, "老客户").findViewById(R.id.update).performClick();
        AddLabelActivity rename = next(labels, AddLabelActivity.class);
        assertEquals("老客户", text(rename, R.id.et_name));
        save(rename, "VIP老客户");
        toastSays("修改成功");
        waitFor(() -> find(rows, "VIP老客户") != null && find(rows, "老客户") == null);

        View vip = row(rows, "VIP老客户");
        // The delete action sits in a menu that the row shows only after a left swipe.
        swipeLeft(rows, vip);
        find(vip, "删除").performClick();
        toastSays("删除成功");
        waitFor(() -> noData(labels));
    }

    @Test
    public void putsFollowersIntoATagAndTakesOneOut() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        int regulars = MassSendTest.tag(boss, wp, "老客户");
        fan(wp, "o_li", "李雷", "");
        // The second follower's tag_ids holds the new tag's id and the first's is empty, so the
        // tag starts with one member and its row shows 1.
        fan(wp, "o_han", "韩梅梅", "" + regulars);
        LabelManageActivity labels = open(boss);
        ListView rows = labels.findViewById(R.id.lv);
        waitFor(() -> find(rows, "老客户") != null);
        assertTrue(find(row(rows, "老客户"), "1") != null);

        AddMemberActivity members = pickRow(labels, R.id.lv, "老客户", AddMemberActivity.class);
        GridView grid = members.findViewById(R.id.gv_member);
        waitFor(() -> find(grid, "韩梅梅") != null);
        tapItem(grid, "添加");
        UserManageActivity pick = next(members, UserManageActivity.class);
        assertEquals("添加成员", text(pick, R.id.title));
        AdapterView<?> fans = rows(pick, R.id.sortListView);
        waitFor(() -> find(fans, "李雷") != null);
        // The picker offers only followers not yet in the tag.
        assertNull(find(fans, "韩梅梅"));
        tapItem(fans, "李雷");
        tap(pick, R.id.tv_finish);
        // The picker has finished with its choice, and giveBack delivers that choice to the
        // members screen, which then reports the addition.
        giveBack(pick, members);
        toastSays("添加成功");
        waitFor(() -> find(grid, "李雷") != null);
        // The tag list behind the members screen also updates its count, from 1 to 2.
        waitFor(() -> find(row(rows, "老客户"), "2") != null);

        // 移除 puts the grid into removal mode, where tapping a follower takes it out of the tag.
        tapItem(grid, "移除");
        tapItem(grid, "韩梅梅");
        toastSays("移除成功");
        waitFor(() -> find(grid, "韩梅梅") == null && find(grid, "李雷") != null);
    }

    @Test
    public void theTagFormAsksForANewUniqueName() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        MassSendTest.tag(boss, wp, "老客户");
        LabelManageActivity labels = open(boss);
        ListView rows = labels.findViewById(R.id.lv);
        waitFor(() -> find(rows, "老客户") != null);

        tap(labels, R.id.ll_add);
        AddLabelActivity add = next(labels, AddLabelActivity.class);
        // An empty name is refused first, then a name another tag already uses; the form stays
        // open after both.
        save(add, "");
        toastSays("请输入标签名称");
        save(add, "老客户");
        toastSays("标签名称已存在");
        assertFalse(add.isFinishing());

        row(rows, "老客户").findViewById(R.id.update).performClick();
        AddLabelActivity rename = next(labels, AddLabelActivity.class);
        // Saving a rename with the unchanged name is refused as well.
        save(rename, "老客户");
        toastSays("标签名称未修改");
        assertFalse(rename.isFinishing());
    }
}
