/*
 * Tests the goods-grant form. The form checks the item name, then the date, then the receivers, in
 * that order. Receivers are ticked in the address book opened from a group row, either directly or
 * through a search by mobile number. The form is then paused and resumed, after which its group
 * rows show the ticked names. Each group row has its own receivers and count. The stored grant
 * total is the sum of count times receivers over the groups, and one receipt row is stored per
 * receiver.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.AddressBookSearchActivity;
import com.project.shangdao360.home.activity.GoodsGrantAddressBookActivity;
import com.project.shangdao360.working.activity.GoodsGrantActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.Account;
import standin.backend.Store;

/** 物资发放 grants an item to receivers picked from the team's address book. */
public class GoodsGrantTest extends GoodsScreens {

    /** Opens the address book from the group's 接收人 row and ticks that member once the list has come. */
    private static GoodsGrantAddressBookActivity tick(View group, String member) throws InterruptedException {
        // Each group row has its own 接收人 button, so the row view passed in decides which group
        // gets the ticked members.
        tap(group.findViewById(R.id.rl_receivePerson));
        GoodsGrantAddressBookActivity book = next(GoodsGrantAddressBookActivity.class);
        ListView people = book.findViewById(R.id.lv2);
        // The member list arrives from the server, so it is laid out and searched again until the
        // member appears.
        waitFor(() -> {
            layout(people);
            return find(people, member) != null;
        });
        tapItem(people, member);
        return book;
    }

    @Test
    public void itemIsGrantedToThePickedReceivers() throws Exception {
        Account a = boss("物资发放");
        Account b = member(a);
        // Kept as a controller and not just as the activity, so the form can be paused and resumed
        // after the address book closes.
        ActivityController<GoodsGrantActivity> controller = tileController(a, "物资发放", GoodsGrantActivity.class);
        GoodsGrantActivity form = controller.get();
        tap(form, R.id.btn_commit);
        toastShows("请输入物品名称");
        type(form, R.id.goodsName, "工作服");
        tap(form, R.id.btn_commit);
        toastShows("请选择发放时间");
        tap(form, R.id.grantDate);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(form, R.id.tv_grantDate));
        tap(form, R.id.btn_commit);
        toastShows("请选择接收人");

        ListView groups = form.findViewById(R.id.lv);
        // getView with no view to reuse builds a fresh row for group 0, and that row's buttons act
        // on group 0.
        GoodsGrantAddressBookActivity book = tick(groups.getAdapter().getView(0, null, groups), a.userName);
        AddressBookSearchActivity search = search(book, b);
        ListView found = search.findViewById(R.id.lv2);
        tapItem(found, b.userName);
        // Names ticked in the book and in the search are joined with 、 in the order they were
        // ticked.
        assertEquals(a.userName + "、" + b.userName, text(search, R.id.names));
        tap(search, R.id.iv_back);
        tap(book, R.id.tv_sure);
        assertTrue(book.isFinishing());
        // Pausing and resuming the form is what makes group 0 show the receivers chosen in the
        // address book.
        controller.pause().resume();
        idle();
        View group = groups.getAdapter().getView(0, null, groups);
        assertEquals(a.userName + "、" + b.userName, text(group, R.id.receivePerson));
        ((EditText) group.findViewById(R.id.et_number)).setText("3");
        tap(form, R.id.rl_addNew);
        // A second group, added with rl_addNew, gets only the boss as its receiver.
        tap(tick(groups.getAdapter().getView(1, null, groups), a.userName), R.id.tv_sure);
        controller.pause().resume();
        idle();
        group = groups.getAdapter().getView(1, null, groups);
        assertEquals(a.userName, text(group, R.id.receivePerson));
        ((EditText) group.findViewById(R.id.et_number)).setText("2");
        type(form, R.id.remark, "冬季工装");
        tap(form, R.id.btn_commit);
        toastShows("发放成功");
        assertTrue(form.isFinishing());

        Map<String, Object> grant = server.store().table("goods_grant", "gg_id").first("team_id", a.teamId, "gg_name", "工作服");
        // 8 = 3 each for the two receivers in the first group plus 2 for the one receiver in the
        // second.
        assertEquals(8, Store.num(grant.get("gg_nums")));
        List<Map<String, Object>> receipts = server.store().table("goods_receive", "gr_id").where("gg_id", grant.get("gg_id"));
        assertEquals(3, receipts.size());
        // Three receipts match the three receivers; the second belongs to the first group and
        // carries its count of 3.
        assertEquals("3", receipts.get(1).get("user_grant_num"));
    }

    @Test
    public void anUntickedReceiverGetsNothing() throws Exception {
        Account a = boss("物资回收");
        Account b = member(a);
        ActivityController<GoodsGrantActivity> controller = tileController(a, "物资发放", GoodsGrantActivity.class);
        GoodsGrantActivity form = controller.get();
        type(form, R.id.goodsName, "安全帽");
        tap(form, R.id.grantDate);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        ListView groups = form.findViewById(R.id.lv);
        GoodsGrantAddressBookActivity book = tick(groups.getAdapter().getView(0, null, groups), a.userName);
        // Tapping the boss again unticks them, so b is the only receiver left to add.
        tapItem(book.findViewById(R.id.lv2), a.userName);
        AddressBookSearchActivity search = search(book, b);
        ListView found = search.findViewById(R.id.lv2);
        tapItem(found, b.userName);
        // The second tap unticks b, so the names line below is empty; the third tap ticks b again.
        tapItem(found, b.userName);
        assertEquals("", text(search, R.id.names));
        tapItem(found, b.userName);
        tap(search, R.id.iv_back);
        tap(book, R.id.tv_sure);
        controller.pause().resume();
        idle();
        View group = groups.getAdapter().getView(0, null, groups);
        assertEquals(b.userName, text(group, R.id.receivePerson));
        ((EditText) group.findViewById(R.id.et_number)).setText("2");
        tap(form, R.id.btn_commit);
        toastShows("发放成功");

        Map<String, Object> grant = server.store().table("goods_grant", "gg_id").first("team_id", a.teamId, "gg_name", "安全帽");
        List<Map<String, Object>> receipts = server.store().table("goods_receive", "gr_id").where("gg_id", grant.get("gg_id"));
        assertEquals(1, receipts.size());
        // Only b received, so the boss's tick and untick left no receipt.
        assertEquals(b.userId, Store.num(receipts.get(0).get("user_id")));
    }

    /** The address book's search for b by mobile number, once b is found. */
    private static AddressBookSearchActivity search(GoodsGrantAddressBookActivity book, Account b) throws Exception {
        // Searches the address book by b's mobile number, pressing Enter to start the search the
        // same way the customer form's fields do.
        tap(book, R.id.rl_search);
        AddressBookSearchActivity search = next(AddressBookSearchActivity.class);
        EditText key = search.findViewById(R.id.et_search);
        key.setText(b.mobile);
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView found = search.findViewById(R.id.lv2);
        // Results come from the server, so the list is laid out and searched until b's name
        // appears.
        waitFor(() -> {
            layout(found);
            return find(found, b.userName) != null;
        });
        return search;
    }
}
