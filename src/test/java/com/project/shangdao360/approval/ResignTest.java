/*
 * Tests the resignation form (ApplyDimissonActivity) with a two-account team, where t[1] applies
 * and t[0] is heir, person told and approver. One test fills every field in turn and expects the
 * submit to close the screen. The other taps submit after each missing field and reads the toast
 * that names it. It then files a resignation straight through the server, so the form's own submit
 * is turned away while that one waits. askResign is shared with the approval and state tests,
 * which assert its fixed leave day, reason and heir.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.ContactsActivity;
import com.project.shangdao360.home.activity.DimissionPersonAddressBookActivity;
import com.project.shangdao360.wode.activity.ApplyDimissonActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.Account;

/** Applying to resign (离职): leave day, heir, reason, people told and approvers. */
public class ResignTest extends Flow {

    /** The member's resignation to the manager, with the manager as heir, as the form sends it. */
    static void askResign(Account staff, Account boss) throws Exception {
        staff.ok(staff.post("/api/leave_apply/submit", "team_id", "" + staff.teamId, "go_user_ids", "",
                "to_user_id", "[" + boss.userId + "]", "todo_user_id", "" + boss.userId, "apply_leave_time", "2030-06-30",
                "leave_reason", "回老家发展"));
    }

    /**
     * The controller is returned, not just the activity, because pickHeir has to pause and resume
     * the form after the picker closes.
     */
    private static ActivityController<ApplyDimissonActivity> form(Account staff) throws Exception {
        tile(openApp(staff), "离职");
        return next(ApplyDimissonActivity.class);
    }

    /** The heir picked in the address book (its team group, then the person's row). */
    private static void pickHeir(ActivityController<ApplyDimissonActivity> form, String name) throws Exception {
        // The heir row opens ContactsActivity, whose expandable list fills in later; hence the
        // wait for its adapter before group 1 is expanded by index.
        tap(form.get().findViewById(R.id.rl_heir));
        ContactsActivity picker = next(ContactsActivity.class).get();
        final ExpandableListView elv = picker.findViewById(R.id.elv);
        waitFor(() -> elv.getExpandableListAdapter() != null);
        elv.expandGroup(1);
        // Every child of group 1 is itself an ExpandableListView, and its group 0 view carries the
        // person's name. The loop runs to the end without stopping at a match, so every row
        // showing that name gets clicked.
        for (int i = 0; i < elv.getExpandableListAdapter().getChildrenCount(1); i++) {
            ExpandableListView row = (ExpandableListView) elv.getExpandableListAdapter().getChildView(1, i, false, null, elv);
            if (shows(row.getExpandableListAdapter().getGroupView(0, false, null, row), name)) {
                row.performItemClick(row.getExpandableListAdapter().getGroupView(0, false, null, row), 0, 0);
            }
        }
        // A click on the person must finish the picker. The form is then paused and resumed, as on
        // coming back to the front, before the caller reads tv_heir.
        assertTrue(picker.isFinishing());
        form.pause().resume();
    }

    @Test
    public void aResignationWithHeirPeopleToldAndApproverIsSubmitted() throws Exception {
        Account[] t = team("离职团队");
        ActivityController<ApplyDimissonActivity> c = form(t[1]);
        ApplyDimissonActivity form = c.get();
        tap(form.findViewById(R.id.rl_apply_dimmission_date));
        // pickDay(30) chooses today plus 30 days. The expected text is built from the same
        // Calendar offset in yyyy-MM-dd, so the assertion holds on any run day.
        pickDay(30);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text(form, R.id.tv_date));
        pickHeir(c, t[0].userName);
        assertEquals(t[0].userName, text(form, R.id.tv_heir));
        type(form, R.id.et_cause, "个人发展");

        tap(form.findViewById(R.id.rl_dimissionPerson));
        // The people-told book is a separate screen. Its lv2 list loads after start, so the name
        // is waited for, tapped, confirmed with tv_sure, and the screen closed before
        // tv_dimissionPerson is read.
        ActivityController<DimissionPersonAddressBookActivity> told = next(DimissionPersonAddressBookActivity.class);
        final ListView people = told.get().findViewById(R.id.lv2);
        waitFor(() -> shows(people, t[0].userName));
        tapItem(people, t[0].userName);
        tap(told.get().findViewById(R.id.tv_sure));
        close(told);
        assertEquals(t[0].userName, text(form, R.id.tv_dimissionPerson));

        pickApprover(form, t[0].userName);
        // Only with day, heir and approver all set does the submit give the success toast and
        // finish the form.
        tap(form.findViewById(R.id.btn_commit));
        toastSays("离职申请已提交");
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormAsksForTheDayHeirAndApproverAndOneApplicationWaitsAtATime() throws Exception {
        Account[] t = team("离职漏填团队");
        ActivityController<ApplyDimissonActivity> c = form(t[1]);
        ApplyDimissonActivity form = c.get();
        // Each commit with something missing toasts the first gap in a fixed order: day, then
        // heir, then approver. The reason is still empty at the approver check, so it is not
        // required before that point.
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择离职日期");
        tap(form.findViewById(R.id.rl_apply_dimmission_date));
        pickDay(10);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择交接人");
        pickHeir(c, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择审批人");

        // The server-side application is filed between the last refusal and the final commit. The
        // form's own complete submit therefore meets one already waiting: it gets a toast and the
        // screen stays open.
        askResign(t[1], t[0]);
        type(form, R.id.et_cause, "另谋高就");
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("您已提交离职申请，请等待审批");
        assertFalse(form.isFinishing());
    }
}
