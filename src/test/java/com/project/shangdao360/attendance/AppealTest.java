/*
 * Tests the clock-in appeal form, reached from the clock-in screen with the device placed at the
 * office. The test taps submit after each step and expects the next missing field named, in this
 * order: type, abnormal day, witness, attendance type, approver. The address-book picks come back
 * through pickPerson and comeBack. After the final submit, the stored reason is read from the
 * server store. A second appeal form then opens the record, which must show the one appeal with
 * its type, day, witness and reason.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.CertifierAddressBookActivity;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.working.activity.AppealRecordActivity;
import com.project.shangdao360.working.activity.ClickAppealActivity;
import com.project.shangdao360.working.activity.KaoqinClockActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

import standin.Account;

/** An appeal for a missed clock-in, from the clock-in screen, and my appeals' record. */
public class AppealTest extends AttendanceScreens {

    @Test
    public void appealsAMissedClockInWithAWitnessAndAnApprover() throws Exception {
        Account boss = newAccount("考勤科技");
        rule(boss, "总部考勤", 200);
        Account li = member(boss, "前台");
        // The location property is read for the rest of the test and cleared by AttendanceScreens'
        // @After method.
        System.setProperty("standin.location", AT_OFFICE);
        // The clock screen is opened as boss, so the stored appeal below is looked up by
        // boss.userId, while li only serves as witness and approver.
        KaoqinClockActivity clock = next(tapTile(boss, 1003001), KaoqinClockActivity.class);
        tap(clock, R.id.rl_lick_appeal);
        ClickAppealActivity appeal = next(clock, ClickAppealActivity.class);

        tap(appeal, R.id.btn_commit);
        toastShows("请选择打卡类型");
        tap(appeal, R.id.rl_type);
        tap(dialog().findViewById(R.id.rl_shangban));
        assertEquals("上班打卡", text(appeal, R.id.click_type));
        tap(appeal, R.id.btn_commit);
        toastShows("请选择异常时间");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        tap(appeal, R.id.rl_abnormal_time);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 and LocalDate months from 1, hence the minus one. The
        // positive button then writes the day into tv_abnormal_time as yyyy-MM-dd, matching
        // LocalDate.toString.
        first(picker.getWindow().getDecorView(), DatePicker.class)
                .updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(yesterday.toString(), text(appeal, R.id.tv_abnormal_time));
        tap(appeal, R.id.btn_commit);
        toastShows("请选择证明人");

        tap(appeal, R.id.rl_certifier);
        // pickPerson confirms and destroys the book. comeBack then runs the form through
        // background and foreground before the witness field is read.
        pickPerson(next(appeal, CertifierAddressBookActivity.class), li.userName);
        comeBack(appeal);
        assertEquals(li.userName, text(appeal, R.id.certifier));
        tap(appeal, R.id.btn_commit);
        toastShows("请选择考勤类型");
        tap(appeal, R.id.rl_kaoqin_type);
        tapItem((ListView) dialog().findViewById(R.id.lv_kaoqin_type), "白班");
        tap(appeal, R.id.btn_commit);
        toastShows("请选择审批人");

        // The approver grid starts with one child, whose iv_add opens the book. After one pick the
        // grid must have two children.
        GridView approvers = appeal.findViewById(R.id.gv_selectManager);
        tap(approvers.getChildAt(0).findViewById(R.id.iv_add));
        pickPerson(next(appeal, NewEaAddressBookActivity.class), li.userName);
        waitFor(() -> approvers.getChildCount() == 2);
        type(appeal, R.id.et_reson, "打卡机故障");
        tap(appeal, R.id.btn_commit);
        toastShows("提交成功");
        assertTrue(appeal.isFinishing());
        // The reason is read from the stored sign_apply row, not the screen, so the check covers
        // what reached the server.
        Map<String, Object> stored = server.store().table("sign_apply", "sp_id").first("user_id", boss.userId);
        assertEquals("打卡机故障", stored.get("sp_reason"));

        // the record, from a new appeal form
        tap(clock, R.id.rl_lick_appeal);
        ClickAppealActivity again = next(clock, ClickAppealActivity.class);
        tap(again, R.id.record);
        AppealRecordActivity record = next(again, AppealRecordActivity.class);
        ListView rows = ((PullToRefreshListView) record.findViewById(R.id.pull_refresh)).getRefreshableView();
        waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        for (String shown : new String[]{"待审核", "上班打卡", yesterday.toString(), li.userName, "打卡机故障"}) {
            assertTrue(shown, shows(row, shown));
        }
    }
}
