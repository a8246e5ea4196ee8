/*
 * Walks the approver t[0] through the resignation lists after t[1] has applied via
 * ResignTest.askResign. The first test agrees to the application in a dialog that needs a day,
 * then confirms the leave from a second detail screen. The pending list then empties, its count
 * drops to 0, and the handled tab shows the row as confirmed. The second test refuses, and the
 * refusal dialog requires a reason first. Dialog views are always looked up in the latest dialog
 * shown, so each lookup must follow the tap that opens that dialog.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.DimissionApplyActivity;
import com.project.shangdao360.working.activity.DimissionApprovedActivity;
import com.project.shangdao360.working.fragment.DimissionDoneApprovedFragment;
import com.project.shangdao360.working.fragment.DimissionUnApprovedFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** The approver's resignation lists (离职审批): agree with a leave day, then confirm it. */
public class ResignationApprovalTest extends Flow {

    /** The view of the dialog shown last. */
    private static View inDialog(int id) {
        // Looks in whichever dialog Robolectric recorded last, which may be the wheel picker or
        // the decision dialog depending on what was tapped just before.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** In the decision's dialog: the day (today, from the wheel picker its field opens), then 确定. */
    private static void decideWithToday() {
        // Opens the wheel picker from the dialog's date field and accepts its preset day with 确定.
        // Only then is the decision dialog's btn_sure tapped; without a day it is refused with a
        // toast.
        tap(inDialog(R.id.selected_date));
        tapInDialog("确定");
        tap(inDialog(R.id.btn_sure));
    }

    @Test
    public void theApproverAgreesThenConfirmsTheLeaveDay() throws Exception {
        Account[] t = team("离职审批团队");
        ResignTest.askResign(t[1], t[0]);
        tile(openApp(t[0]), "离职审批");
        ActivityController<DimissionApprovedActivity> c = next(DimissionApprovedActivity.class);
        final DimissionApprovedActivity approve = c.get();
        final ListView pending = list(fragment(approve, DimissionUnApprovedFragment.class).getView(), R.id.lv);
        // The wait covers both the applicant's row and the count badge reading exactly "1", so a
        // leftover or doubled application fails here.
        waitFor(() -> shows(pending, t[1].userName) && text(approve, R.id.tv_Number).equals("1"));
        tapItem(pending, t[1].userName);

        final DimissionApplyActivity detail = next(DimissionApplyActivity.class).get();
        waitFor(() -> text(detail, R.id.tv_status).equals("待审批"));
        // These three values are the ones askResign posted, which ties the detail screen to that
        // request.
        assertEquals("回老家发展", text(detail, R.id.leave_reson));
        assertEquals("2030-06-30", text(detail, R.id.leave_date));
        assertEquals(t[0].userName, text(detail, R.id.heir_person));
        tap(detail.findViewById(R.id.rl_agree));
        // btn_sure is tapped before a day is chosen, to see the refusal. decideWithToday then
        // works in the same dialog to complete the agreement.
        tap(inDialog(R.id.btn_sure));
        toastSays("请选择批准离职日期");
        decideWithToday();
        toastSays("已同意");
        assertTrue(detail.isFinishing());

        // After pause and resume of the list screen, the agreed application is expected to stay in
        // the pending list, now showing 已同意, until it is confirmed.
        c.pause().resume();
        waitFor(() -> shows(pending, "已同意"));
        tapItem(pending, t[1].userName);
        final DimissionApplyActivity agreed = next(DimissionApplyActivity.class).get();
        // ll_sure is waited for as well as the status, because confirming is only possible once
        // that view is visible.
        waitFor(() -> text(agreed, R.id.tv_status).equals("已同意")
                && agreed.findViewById(R.id.ll_sure).getVisibility() == View.VISIBLE);
        tap(agreed.findViewById(R.id.ll_sure));
        decideWithToday();
        toastSays("已确认离职");

        c.pause().resume();
        // Once confirmed, the pending list shows its empty view and the badge reads 0. The
        // application appears only in the handled tab, under 已确认.
        waitFor(() -> approve.findViewById(R.id.noData).getVisibility() == View.VISIBLE
                && text(approve, R.id.tv_Number).equals("0"));
        tap(approve.findViewById(R.id.rl_done_approve));
        final ListView handled = list(fragment(approve, DimissionDoneApprovedFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(handled, "已确认"));
    }

    @Test
    public void aRefusalNeedsAReason() throws Exception {
        Account[] t = team("离职拒绝团队");
        ResignTest.askResign(t[1], t[0]);
        tile(openApp(t[0]), "离职审批");
        final DimissionApprovedActivity approve = next(DimissionApprovedActivity.class).get();
        final ListView pending = list(fragment(approve, DimissionUnApprovedFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(pending, t[1].userName));
        tapItem(pending, t[1].userName);
        final DimissionApplyActivity detail = next(DimissionApplyActivity.class).get();
        waitFor(() -> text(detail, R.id.tv_status).equals("待审批"));
        tap(detail.findViewById(R.id.tv_refuse));
        // Sending the refusal with an empty reason is refused with a toast. The refuse dialog is
        // opened again before the reason is typed into its et_cause field.
        tap(inDialog(R.id.btn_sure));
        toastSays("请输入拒绝原因");
        tap(detail.findViewById(R.id.tv_refuse));
        ((EditText) inDialog(R.id.et_cause)).setText("工作未交接");
        tap(inDialog(R.id.btn_sure));
        toastSays("已拒绝");
        assertTrue(detail.isFinishing());
    }
}
