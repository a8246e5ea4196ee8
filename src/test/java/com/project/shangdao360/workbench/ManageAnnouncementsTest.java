/*
 * Drives the announcement module through the app's own screens against the back end. openModule
 * taps the workbench tile, and openPublish presses publish and stops the list so the form becomes
 * current; both tests then fill the form and wait for each answer. The first test publishes one
 * item, sees it listed with its read counts, and deletes it through manage mode. The second
 * presses publish after each field is filled to meet each validation toast in turn, using pickDate
 * to drive the date dialog the period rows open.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.GonggaoNoticeActivity;
import com.project.shangdao360.working.activity.PublishActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import standin.Account;

/** The announcement list of the 公告通知 module: publish and delete. */
public class ManageAnnouncementsTest extends AppFlow {

    /** The workbench's 公告通知 tile. */
    private static ActivityController<GonggaoNoticeActivity> openModule(Account a) throws Exception {
        MainActivity main = openApp(a);
        GridView grid = tab(main, WorkingFragment.class).getView().findViewById(R.id.gv_often_use);
        // The grid fills only after the app's answer arrives, so the tile is waited for before it
        // is tapped.
        waitFor(() -> shows(grid, "公告通知"));
        tapItem(grid, "公告通知");
        return next(GonggaoNoticeActivity.class);
    }

    private static PublishActivity openPublish(ActivityController<GonggaoNoticeActivity> notice) throws Exception {
        notice.get().findViewById(R.id.btn_publish).performClick();
        // The list is paused and stopped as when it goes behind the form; the first test later
        // calls restart().resume() on this same controller so the list reloads.
        notice.pause().stop();
        return next(PublishActivity.class).get();
    }

    private static void type(PublishActivity p, int id, String text) {
        ((EditText) p.findViewById(id)).setText(text);
    }

    /** Picks the date that many days from today in the picker the row opens. */
    private static void pickDate(PublishActivity p, int row, int days) {
        p.findViewById(row).performClick();
        // The row's click shows a date dialog, and the latest AlertDialog is taken to be that
        // picker.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over the month, e.g. days 7 on 28 March sets the picker to 4 April.
        c.add(Calendar.DAY_OF_MONTH, days);
        // The DatePicker is taken as child 0 of the dialog's view, so this breaks if that layout
        // puts anything before it.
        DatePicker dp = (DatePicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0);
        dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's date listener, so the row holds the date before the next
        // publish tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAnnouncementIsPublishedListedAndDeleted() throws Exception {
        ActivityController<GonggaoNoticeActivity> controller = openModule(newAccount("绿源农业"));
        GonggaoNoticeActivity notice = controller.get();
        // A new team has nothing published, so the empty view shows once the first load has
        // answered.
        waitFor(() -> notice.findViewById(R.id.noData).getVisibility() == View.VISIBLE);

        PublishActivity publish = openPublish(controller);
        // The second type button; the listed row later shows the type label 公告 for it.
        publish.findViewById(R.id.radioButtonTwo).performClick();
        type(publish, R.id.et_title, "三楼会议室启用");
        type(publish, R.id.et_content, "即日起可在前台预约");
        publish.findViewById(R.id.tv_publish).performClick();
        toastSays("发布成功");
        // A successful publish closes the form.
        assertTrue(publish.isFinishing());

        controller.restart().resume();
        ListView rows = notice.<PullToRefreshListView>findViewById(R.id.lv).getRefreshableView();
        // The team has one member who has not read the item, hence 0 read and 1 unread.
        waitFor(() -> shows(rows, "三楼会议室启用") && shows(rows, "公告") && shows(rows, "0人已读,  1人未读"));
        // 删除 with nothing chosen only leaves the manage mode
        notice.findViewById(R.id.tv_manager).performClick();
        notice.findViewById(R.id.tv_del).performClick();
        assertEquals(View.VISIBLE, notice.findViewById(R.id.tv_manager).getVisibility());
        notice.findViewById(R.id.tv_manager).performClick();
        tapItem(rows, "三楼会议室启用");
        // Choosing a row puts the chosen count on the delete button.
        assertEquals("删除(1)", text(notice.getWindow().getDecorView(), R.id.tv_del));
        notice.findViewById(R.id.tv_del).performClick();
        toastSays("删除成功");
        // After the delete the list reloads empty.
        waitFor(() -> notice.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFormIsCheckedAndAHolidayNoticeNeedsItsPeriod() throws Exception {
        PublishActivity publish = openPublish(openModule(newAccount("绿源农业")));

        publish.findViewById(R.id.tv_publish).performClick();
        // Validation runs in a fixed order (type, title, content, start time, end time), and each
        // tap meets only the first field still missing.
        toastSays("请选择类型");
        publish.findViewById(R.id.radioButtonThree).performClick();
        // The third type is the one that shows the period rows, which the first test's type does
        // not need.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_select_time).getVisibility());
        publish.findViewById(R.id.tv_publish).performClick();
        toastSays("标题不能为空");
        type(publish, R.id.et_title, "国庆放假通知");
        publish.findViewById(R.id.tv_publish).performClick();
        toastSays("内容不能为空");
        type(publish, R.id.et_content, "放假七天，注意安全");
        publish.findViewById(R.id.tv_publish).performClick();
        toastSays("请选择开始时间");
        // The start is tomorrow and the end a week from today, so the end comes after the start.
        pickDate(publish, R.id.rl_select_startTime, 1);
        publish.findViewById(R.id.tv_publish).performClick();
        toastSays("请选择结束时间");
        pickDate(publish, R.id.rl_select_endTime, 7);
        publish.findViewById(R.id.tv_publish).performClick();
        toastSays("发布成功");
    }
}
