/*
 * Opens request forms from the workbench tiles, then the approver picker behind their add button.
 * The first test drills from the department list into a department's people and picks one. It
 * checks that the name comes back into the form's approver grid. The second sets a department's
 * approvers for one request type on the server and checks that the picker then offers only them
 * for that type. Another type still shows the department list.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.home.activity.NewEaDepartmentActivity;
import com.project.shangdao360.working.activity.EvectionApplyActivity;
import com.project.shangdao360.working.activity.LeaveActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** The approver picker (审批人选择): the team's departments and people for a request type. */
public class ApproverPickerTest extends Flow {

    /**
     * The add button is the last cell of the form's approver grid, and tapping it starts
     * NewEaAddressBookActivity.
     */
    private static ActivityController<NewEaAddressBookActivity> picker(android.app.Activity form) throws Exception {
        GridView grid = form.findViewById(R.id.gv_selectManager);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add));
        return next(NewEaAddressBookActivity.class);
    }

    @Test
    public void aPersonIsPickedInsideTheirDepartment() throws Exception {
        Account[] t = team("选人团队");
        tile(openApp(t[0]), "请假申请");
        LeaveActivity form = next(LeaveActivity.class).get();
        ActivityController<NewEaAddressBookActivity> book = picker(form);
        final ListView departments = book.get().findViewById(R.id.lv);
        // The department row must show its name and its number, 1 here. The second test expects 2
        // once another person joins.
        waitFor(() -> shows(departments, "行政部") && shows(departments, "1"));
        // The second account is not listed at the top level, only inside its department.
        assertFalse(shows(book.get().findViewById(R.id.lv2), t[1].userName));
        tapItem(departments, "行政部");

        ActivityController<NewEaDepartmentActivity> dep = next(NewEaDepartmentActivity.class);
        final ListView people = dep.get().findViewById(R.id.lv_bumen);
        waitFor(() -> shows(people, t[1].userName));
        // The heading is found by walking back through the list's siblings to the nearest
        // TextView, and it must read 人员.
        ViewGroup column = (ViewGroup) people.getParent();
        int heading = column.indexOfChild(people);
        while (!(column.getChildAt(--heading) instanceof TextView)) {
            // the heading is the nearest plain text above the list
        }
        assertEquals("人员", ((TextView) column.getChildAt(heading)).getText().toString());
        tapItem(people, t[1].userName);
        // Confirming, then closing the department screen before the address book, brings the
        // chosen person back to the form.
        tap(dep.get().findViewById(R.id.tv_sure));
        close(dep);
        close(book);
        assertTrue(shows(form.findViewById(R.id.gv_selectManager), t[1].userName));
    }

    @Test
    public void theDepartmentsApproversForARequestTypeAreTheOnlyChoice() throws Exception {
        Account[] t = team("指定审批人团队");
        // The department id is looked up in the server's department table by team and name.
        Object dep = server.store().table("department").first("team_id", t[0].teamId, "department_name", "行政部")
                .get("department_id");
        // The update keeps the department's name and parent and sets its approver list. Type code
        // 202 gets only the first account's user id.
        t[0].ok(t[0].post("/api/team_new/updateDepartment", "team_id", "" + t[0].teamId, "department_id", "" + dep,
                "department_name", "行政部", "parent_id", "0", "application_codes", "1003003,1003004",
                "ea_user_ids", "[{\"ea_type_code\":202,\"user_ids\":\"" + t[0].userId + "\"}]"));
        // A third account joins 行政部, so the department's number grows to 2, which is checked at
        // the end.
        Account other = newAccount(null);
        join(t[0], other, "行政部");

        tile(openApp(t[1]), "请假申请");
        ActivityController<NewEaAddressBookActivity> leave = picker(next(LeaveActivity.class).get());
        // For the leave form the picker lists exactly one person in lv2 and no department list at
        // all: lv gets no adapter.
        final ListView people = leave.get().findViewById(R.id.lv2);
        waitFor(() -> shows(people, t[0].userName));
        assertEquals(1, people.getAdapter().getCount());
        assertEquals(null, ((ListView) leave.get().findViewById(R.id.lv)).getAdapter());

        // The business trip form's type has no approver list set in this test, so the department
        // list comes back.
        tile(openApp(t[1]), "出差申请");
        ActivityController<NewEaAddressBookActivity> trip = picker(next(EvectionApplyActivity.class).get());
        final ListView departments = trip.get().findViewById(R.id.lv);
        waitFor(() -> shows(departments, "行政部") && shows(departments, "2"));
    }
}
