/*
 * Tests the trip request form (EvectionApplyActivity) as t[1], with t[0] as approver. Legs are
 * rows of the form's list, filled in place. A new row is added only after the current one is
 * complete, and submit checks the reason, then the approver. One test sends two legs and sees the
 * trip in t[0]'s pending list. Another walks the validation toasts. The third sends a leg that
 * ends before it starts, which the server refuses.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.EvectionActivity;
import com.project.shangdao360.working.activity.EvectionApplyActivity;
import com.project.shangdao360.working.fragment.EvectionUnApprovedFragment;

import org.junit.Test;

import standin.Account;

/** A business-trip request (出差申请) of one or more legs. */
public class TripRequestTest extends Flow {

    private static EvectionApplyActivity form(Account staff) throws Exception {
        tile(openApp(staff), "出差申请");
        return next(EvectionApplyActivity.class).get();
    }

    /** Fills leg i: its dates (days from today), place and number of days. */
    private static void leg(EvectionApplyActivity form, int i, int from, int to, String place, String days) throws Exception {
        final ListView legs = form.findViewById(R.id.lv);
        // Waits until row i exists. After a tap on rl_addNew, the new row may appear only after
        // layout.
        waitFor(() -> legs.getChildCount() > i);
        View row = legs.getChildAt(i);
        tap(row.findViewById(R.id.rl_start));
        pickDay(from);
        tap(row.findViewById(R.id.rl_end));
        pickDay(to);
        ((EditText) row.findViewById(R.id.et_site)).setText(place);
        ((EditText) row.findViewById(R.id.et_days)).setText(days);
    }

    @Test
    public void aTripOfTwoLegsReachesThePickedApprover() throws Exception {
        Account[] t = team("出差团队");
        EvectionApplyActivity form = form(t[1]);
        leg(form, 0, 1, 2, "上海", "2");
        // The second leg can be added only because the first is complete. The refusals are shown
        // in eachLegIsCompleteBeforeAnotherAndTheReasonIsAsked.
        tap(form.findViewById(R.id.rl_addNew));
        leg(form, 1, 3, 4, "杭州", "2");
        assertTrue(shows(form.findViewById(R.id.lv), "行程2"));
        type(form, R.id.et_remark, "拜访华东客户");
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("提交成功");
        assertTrue(form.isFinishing());

        tile(openApp(t[0]), "出差审批");
        final EvectionActivity approve = next(EvectionActivity.class).get();
        final ListView rows = list(fragment(approve, EvectionUnApprovedFragment.class).getView(), R.id.lv);
        // In the approver's list the row shows the first leg's place and that leg's 2 days, not
        // the 4 days of both legs.
        waitFor(() -> shows(rows, "上海") && shows(rows, "共2天") && shows(rows, "待审批"));
    }

    @Test
    public void eachLegIsCompleteBeforeAnotherAndTheReasonIsAsked() throws Exception {
        Account[] t = team("出差漏填团队");
        EvectionApplyActivity form = form(t[1]);
        // rl_addNew on the untouched first row is refused, naming the start time first. After both
        // dates are set it is refused again, naming the place.
        tap(form.findViewById(R.id.rl_addNew));
        toastSays("请选择开始时间");
        View row = ((ListView) form.findViewById(R.id.lv)).getChildAt(0);
        tap(row.findViewById(R.id.rl_start));
        pickDay(1);
        tap(row.findViewById(R.id.rl_end));
        pickDay(1);
        tap(form.findViewById(R.id.rl_addNew));
        toastSays("请输入出差地点");
        ((EditText) row.findViewById(R.id.et_site)).setText("广州");
        ((EditText) row.findViewById(R.id.et_days)).setText("1");
        // With one complete leg, commit checks the reason first and the approver second.
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请输入出差事由");
        type(form, R.id.et_remark, "参展");
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择审批人");
        // Both add taps were refused, so the form still holds exactly one leg row.
        assertEquals(1, ((ListView) form.findViewById(R.id.lv)).getChildCount());
    }

    @Test
    public void aLegEndingBeforeItStartsIsRefusedByTheServer() throws Exception {
        Account[] t = team("出差日期团队");
        EvectionApplyActivity form = form(t[1]);
        // The leg starts 3 days from today and ends 1 day from today, two days earlier. The form
        // sends it anyway, and the refusal toast comes from the server's reply, leaving the form
        // open.
        leg(form, 0, 3, 1, "成都", "3");
        type(form, R.id.et_remark, "项目验收");
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("结束时间不能早于开始时间");
        assertFalse(form.isFinishing());
    }
}
