/*
 * Tests of the member's leave form, LeaveActivity, opened from the 请假申请 tile. The leave type is
 * chosen from a popup list and the per-day detail on SelectKaoQinTypeActivity, whose result is
 * handed back to the form by hand. The reason and approver are then filled in before submitting.
 * The tests cover four things: a request reaching the approver's pending list, typed days
 * overriding the detail, the order of the missing-field messages, and the server refusing oneself
 * as approver.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.LeaveActivity;
import com.project.shangdao360.working.activity.LeaveApproveActivity;
import com.project.shangdao360.working.activity.SelectKaoQinTypeActivity;
import com.project.shangdao360.working.fragment.UnApprovedFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** A leave request (请假申请) with its per-day detail, reason and approver. */
public class LeaveRequestTest extends Flow {

    /** The leave form of the member, opened from the workbench tile. */
    private static LeaveActivity form(Account staff) throws Exception {
        MainActivity main = openApp(staff);
        tile(main, "请假申请");
        final LeaveActivity form = next(LeaveActivity.class).get();
        // The label must start with 提交(本月第, showing that the form has loaded this month's count,
        // before any tap is made.
        waitFor(() -> text(form, R.id.btn_commit).startsWith("提交(本月第"));
        return form;
    }

    private static void pickType(LeaveActivity form, String name) throws Exception {
        tap(form.findViewById(R.id.rl_leaveType));
        // The type list sits in a popup window and is taken from the latest popup the application
        // shadow recorded.
        final ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        waitFor(() -> shows(types, name));
        tapItem(types, name);
    }

    /** The per-day detail: today and tomorrow, each on the first attendance mode. */
    private static void pickDays(LeaveActivity form) throws Exception {
        tap(form.findViewById(R.id.rl_select_kaoqin_type));
        ActivityController<SelectKaoQinTypeActivity> c = next(SelectKaoQinTypeActivity.class);
        SelectKaoQinTypeActivity days = c.get();
        // settle gives the detail screen half a second for its answers to arrive before any dates
        // are set.
        settle();
        tap(days.findViewById(R.id.rl_start_date));
        pickDay(0);
        tap(days.findViewById(R.id.rl_end_date));
        pickDay(1);
        // A start of today and an end of tomorrow count both ends, giving 共2天.
        assertEquals("共2天", text(days, R.id.tv_days));
        // The list shows one row per day, each on the first mode, 早班.
        waitFor(() -> ((ListView) days.findViewById(R.id.lv)).getChildCount() == 2 && shows(days.findViewById(R.id.lv), "早班"));
        tap(days.findViewById(R.id.btn_sure));
        assertTrue(days.isFinishing());
        // The form is handed the detail screen's result intent directly, with the detail's own
        // intent as the request, as onActivityResult would be on a device.
        shadowOf(form).receiveResult(days.getIntent(), Activity.RESULT_OK, shadowOf(days).getResultIntent());
    }

    @Test
    public void aLeaveRequestReachesThePickedApprover() throws Exception {
        Account[] t = team("请假团队");
        attendanceRule(t[0]);
        LeaveActivity form = form(t[1]);
        assertEquals("提交(本月第1次提交)", text(form, R.id.btn_commit));
        pickType(form, "病假");
        assertEquals("病假", text(form, R.id.tv_Type));
        pickDays(form);
        // The two days picked in the detail come back to the form as 2.0.
        assertEquals("2.0", text(form, R.id.tv_days));
        type(form, R.id.et_remark, "发烧就医");
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("提交成功");
        assertTrue(form.isFinishing());

        MainActivity main = openApp(t[0]);
        tile(main, "请假审批");
        final LeaveApproveActivity approve = next(LeaveApproveActivity.class).get();
        final ListView rows = list(fragment(approve, UnApprovedFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(rows, "病假") && shows(rows, "共2天") && text(approve, R.id.tv_Number).equals("1"));
    }

    @Test
    public void daysTypedOverTheDetailAreTheDaysSent() throws Exception {
        Account[] t = team("半天假团队");
        attendanceRule(t[0]);
        LeaveActivity form = form(t[1]);
        pickType(form, "事假");
        pickDays(form);
        // Typing 1.5 over the 2.0 taken from the detail checks that the typed value is what gets
        // sent. The server's askfor_leave row for the member is read back below.
        type(form, R.id.tv_days, "1.5");
        type(form, R.id.et_remark, "上午办事");
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("提交成功");
        assertEquals("1.5", server.store().table("askfor_leave", "afl_id").first("user_id", t[1].userId).get("afl_days"));
    }

    @Test
    public void theFormSaysWhatIsMissingInOrder() throws Exception {
        Account[] t = team("请假漏填团队");
        attendanceRule(t[0]);
        LeaveActivity form = form(t[1]);
        // Each later tap has one more field filled in. The toasts therefore show that the form
        // checks type, detail, reason and approver in that order, one message at a time.
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择请假类型");
        pickType(form, "事假");
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择考勤类型");
        pickDays(form);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请输入请假事由");
        type(form, R.id.et_remark, "家中有事");
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择审批人");
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRequestToOneselfIsRefusedByTheServer() throws Exception {
        Account[] t = team("自批团队");
        attendanceRule(t[0]);
        // The manager opens the form and picks themself as approver. The form lets this through,
        // and only the server's answer stops it.
        LeaveActivity form = form(t[0]);
        pickType(form, "年假");
        pickDays(form);
        type(form, R.id.et_remark, "休年假");
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("不能选择自己为审批人");
        assertFalse(form.isFinishing());
        // After the refusal the button reads plain 提交, without the month count.
        assertEquals("提交", text(form, R.id.btn_commit));
    }
}
