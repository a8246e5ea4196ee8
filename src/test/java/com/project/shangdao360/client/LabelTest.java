/*
 * Drives the client-label screens through the UI. Each test builds an account and its data through
 * helpers, opens the label list from the client manager, and keeps that one ListView across steps.
 * Every waitFor polls that same list as it refreshes after a form closes. The first test adds,
 * renames, swipe-deletes and opens labels. The second checks the form's refusals and that the form
 * stays open after each one.
 */
package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddClientMemberActivity;
import com.project.shangdao360.working.activity.AddLabelClientActivity;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.activity.LabelManageClientActivity;

import org.junit.Test;

import standin.Account;

/** Client labels: add, rename, delete, list a label's clients. */
public class LabelTest extends ClientScreens {

    /**
     * Goes from the client manager's label icon to the label list. Callers wait for the rows
     * themselves, because the rows load after the screen opens.
     */
    private static LabelManageClientActivity openLabels(Account boss) throws Exception {
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.iv_label_manage);
        return next(LabelManageClientActivity.class);
    }

    /**
     * Types the name into the form and taps save. The same form serves adding and renaming, so
     * callers tell which path ran by the toast that follows.
     */
    private static void save(AddLabelClientActivity form, String name) {
        type(form.getWindow().getDecorView(), R.id.et_name, name);
        tap(form, R.id.btn_save);
    }

    /** Swipes the row to the left, as a finger does, to bring out its menu. */
    private static void swipeLeft(ListView list, View row) {
        // Vertical centre of the row, so every event lands on it: a row with top 100 and height 80
        // gives y = 100 + 40 = 140.
        float y = row.getTop() + row.getHeight() / 2f;
        // Starting 20 px inside the right edge leaves room for the 200 px drag to the left.
        float x = row.getWidth() - 20;
        // All events share the down time t and are spaced 20 ms apart, so the list sees one
        // gesture: down, a move 60 px left, a move 200 px left, then up.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
    }

    @Test
    public void addsRenamesDeletesAndOpensALabelWithItsClients() throws Exception {
        Account boss = newAccount("恒达商贸");
        // tag returns the new label's id, which is passed as text to attach the client to that
        // label.
        int vip = tag(boss, "重点客户");
        client(boss, "王建国", "13700000001", "建国五金", "" + vip);
        LabelManageClientActivity labels = openLabels(boss);
        ListView rows = labels.findViewById(R.id.lv);
        waitFor(() -> shows(rows, "重点客户"));
        // The existing label's row shows a count of one client.
        assertTrue(shows(row(rows, "重点客户"), "1"));

        tap(labels, R.id.ll_add);
        AddLabelClientActivity add = next(AddLabelClientActivity.class);
        save(add, "潜在客户");
        toastSays("添加成功");
        waitFor(() -> shows(rows, "潜在客户"));
        // A label that was just added shows a count of 0.
        assertTrue(shows(row(rows, "潜在客户"), "0"));

        row(rows, "潜在客户").findViewById(R.id.update).performClick();
        AddLabelClientActivity rename = next(AddLabelClientActivity.class);
        // Opened from a row's edit control, the form is titled for renaming and is prefilled with
        // the current name.
        assertEquals("修改标签", text(rename, R.id.title));
        assertEquals("潜在客户", text(rename, R.id.et_name));
        save(rename, "意向客户");
        toastSays("修改成功");
        // Waiting for the new name to appear and the old one to disappear shows the row was
        // replaced, not added.
        waitFor(() -> shows(rows, "意向客户") && !shows(rows, "潜在客户"));

        View renamed = row(rows, "意向客户");
        swipeLeft(rows, renamed);
        // A positive horizontal scroll shows the row has slid left to reveal its menu.
        assertTrue(renamed.getScrollX() > 0);
        find(renamed, "删除").performClick();
        toastSays("删除成功");
        // Only the first label remains, so exactly one row is left.
        waitFor(() -> !shows(rows, "意向客户") && rows.getChildCount() == 1);

        // Tapping a label opens its member list, which is titled with the label name and lists the
        // label's client.
        tapItem(rows, "重点客户");
        AddClientMemberActivity members = next(AddClientMemberActivity.class);
        ListView clients = members.findViewById(R.id.lv);
        waitFor(() -> shows(clients, "王建国"));
        assertEquals("重点客户", text(members, R.id.title));
    }

    @Test
    public void theLabelFormAsksForANewUniqueName() throws Exception {
        Account boss = newAccount("恒达商贸");
        tag(boss, "重点客户");
        LabelManageClientActivity labels = openLabels(boss);
        ListView rows = labels.findViewById(R.id.lv);
        waitFor(() -> shows(rows, "重点客户"));

        tap(labels, R.id.ll_add);
        AddLabelClientActivity add = next(AddLabelClientActivity.class);
        // An empty name is refused first, before any check for duplicates.
        save(add, "");
        toastSays("请输入标签名称");
        // A name that another label already has is refused with its own toast.
        save(add, "重点客户");
        toastSays("标签名称已存在");
        // Neither refusal closes the form.
        assertTrue(!add.isFinishing());

        row(rows, "重点客户").findViewById(R.id.update).performClick();
        AddLabelClientActivity rename = next(AddLabelClientActivity.class);
        save(rename, "重点客户");
        // In rename mode, saving the unchanged name is refused and the save button stays visible.
        toastSays("标签名称未修改");
        assertEquals(View.VISIBLE, rename.findViewById(R.id.btn_save).getVisibility());
    }
}
