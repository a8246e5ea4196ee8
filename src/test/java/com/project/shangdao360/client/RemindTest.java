/*
 * Tests the after-sales reminder screen, reached from a client's file. Each reminder row needs a
 * time from a picker dialog and a follow type from a popup before saving is allowed. The first
 * test fills two rows, saves, and checks the rows stored in customer_remind. The second checks the
 * order of the refusals, and that neither saving nor adding a row goes through while a row is
 * unfinished.
 */
package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.PersonAfterRecordActivity;
import com.project.shangdao360.working.activity.SetAfterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import standin.Account;

/** After-sales reminders of a client. */
public class RemindTest extends ClientScreens {

    /**
     * Opens the client's file with ClientFileTest.openFile, then waits until the screen shows the
     * client's name, which marks its data as loaded.
     */
    private static SetAfterActivity openReminders(Account boss) throws Exception {
        PersonAfterRecordActivity file = ClientFileTest.openFile(openClientManager(boss), "王建国");
        tap(file, R.id.rl_setAfterBaifangRemind);
        SetAfterActivity set = next(SetAfterActivity.class);
        waitFor(() -> "王建国".equals(text(set, R.id.tv_name)));
        return set;
    }

    /** Opens the row's time picker and takes the time it offers (now). */
    private static void pickTime(ListView rows, int row) {
        // The picker is taken as the most recent AlertDialog, so no other dialog may open between
        // this tap and the lookup.
        tap(rows.getChildAt(row), R.id.rl_select_startTime);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // button1 is the dialog's positive button, which accepts the time already set.
        tap(picker.getWindow().getDecorView(), android.R.id.button1);
    }

    /** Picks the time the picker offers (now) for the row, then the follow type 电话拜访. */
    private static void fill(ListView rows, int row) {
        pickTime(rows, row);
        rows.getChildAt(row).findViewById(R.id.rl_select_endTime).performClick();
        // The popup's rl_Two option is the one the assertions show as 电话拜访.
        tap(popup(), R.id.rl_Two);
    }

    @Test
    public void setsTwoRemindersForTheClient() throws Exception {
        Account boss = newAccount("恒达商贸");
        int wang = client(boss, "王建国", "13700000001,13700000002", "建国五金", "");
        SetAfterActivity set = openReminders(boss);
        // The two numbers are passed as one comma-separated string; the second one gets its own
        // field.
        assertEquals("13700000002", text(set, R.id.tv_phone2));
        assertEquals("有效", text(set, R.id.tv_status));
        ListView rows = set.findViewById(R.id.lv);
        fill(rows, 0);
        String time = text(rows.getChildAt(0), R.id.tv_startTime);
        // The picked time is the current time, so it is checked only by its shape, yyyy-MM-dd
        // HH:mm.
        assertTrue(time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("电话拜访", text(rows.getChildAt(0), R.id.tv_endTime));
        tap(set, R.id.rl_addNew);
        waitFor(() -> rows.getChildCount() == 2);
        // A new row is numbered by its position, so the second row reads 提醒2.
        assertEquals("提醒2", text(rows.getChildAt(1), R.id.tv_remindNumber));
        fill(rows, 1);

        tap(set, R.id.tv_save);
        toastSays("设置成功");
        waitFor(set::isFinishing);
        List<Map<String, Object>> stored = server.store().table("customer_remind").where("customer_id", wang);
        assertEquals(2, stored.size());
        // The first stored reminder holds exactly the time text the first row showed.
        assertEquals(time, stored.get(0).get("remind_time"));
    }

    @Test
    public void anUnfinishedReminderAsksForItsTimeAndType() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        SetAfterActivity set = openReminders(boss);
        ListView rows = set.findViewById(R.id.lv);
        tap(set, R.id.tv_save);
        toastSays("请选择提醒时间");
        tap(set, R.id.rl_addNew);
        // Adding a row is refused with the same toast while the first row has no time, so the list
        // keeps one row.
        toastSays("请选择提醒时间");
        assertEquals(1, rows.getChildCount());
        pickTime(rows, 0);
        tap(set, R.id.tv_save);
        // With a time but no type, saving asks for the visit type instead.
        toastSays("请选择拜访方式");
        assertTrue(!set.isFinishing());
    }
}
