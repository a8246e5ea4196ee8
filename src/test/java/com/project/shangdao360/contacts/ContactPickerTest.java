/*
 * Tests ContactsActivity used as a picker from two forms: the heir field of the resignation form,
 * which must offer only workmates, and the customer field of a report form, which offers
 * customers. Each test adds the module's tile, opens the module from the main screen, and starts
 * the form from the intent it sends. It then opens the picker from the form, picks a row, and
 * checks that the picker closes and that the form shows the pick once it resumes.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.ContactsActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.wode.activity.ApplyDimissonActivity;
import com.project.shangdao360.working.activity.OftenReportActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** The address book as a picker: a resignation's heir (a workmate) or a report's 拜访客户 (a customer). */
public class ContactPickerTest extends ContactsScreens {

    @Test
    public void theHeirIsAWorkmatePickedFromTheTeam() throws Exception {
        Account boss = newAccount("交接团队");
        Account w = workmate(boss, 0);
        MainActivity main = withTiles(boss, "1001008");
        openModule(main, "离职");
        // The form is started by hand from the intent that opening the module left in nextFrom.
        ActivityController<ApplyDimissonActivity> form = open(ApplyDimissonActivity.class, nextIntent(nextFrom));
        tap(form.get(), R.id.rl_heir);
        ContactsActivity picker = next(form.get(), ContactsActivity.class);
        ExpandableListView elv = picker.findViewById(R.id.elv);
        idleUntil(() -> elv.getExpandableListAdapter() != null, 5000);
        // The loading view is hidden once the adapter is set.
        assertEquals(View.GONE, picker.findViewById(R.id.now_loading).getVisibility());
        // customers are not offered for an heir: their group's row is hidden
        assertEquals(View.GONE, elv.getExpandableListAdapter().getGroupView(0, false, null, elv)
                .findViewById(R.id.rl_content).getVisibility());

        // The team is group 1; row 1 is the workmate and row 0 the account.
        tapGroup(elv, 1);
        ExpandableListView row = person(elv, 1, 1);
        assertEquals(w.userName, texts(row.getExpandableListAdapter().getGroupView(0, false, null, row)).get(0));
        // Tapping a person's row picks that person and closes the picker at once.
        tapGroup(row, 0);
        assertTrue(picker.isFinishing());
        // The heir field is read after the form is paused and resumed.
        form.pause().resume();
        assertEquals(w.userName, ((TextView) form.get().findViewById(R.id.tv_heir)).getText().toString());
    }

    @Test
    public void aReportsCustomerIsPickedFromTheCustomers() throws Exception {
        Account boss = newAccount("报表团队");
        boss.ok(boss.post("/api/customer/create", "team_id", "" + boss.teamId, "customer_name", "周记茶行",
                "customer_mobile", "13611110000", "customer_team", "周记"));
        openModule(withTiles(boss, "1004006"), "常用报表");
        ActivityController<OftenReportActivity> form = open(OftenReportActivity.class, nextIntent(nextFrom));
        tap(form.get(), R.id.rl_contacts);
        ContactsActivity picker = next(form.get(), ContactsActivity.class);
        ExpandableListView elv = picker.findViewById(R.id.elv);
        idleUntil(() -> elv.getExpandableListAdapter() != null, 5000);
        // the customers' group is offered
        assertEquals(View.VISIBLE, elv.getExpandableListAdapter().getGroupView(0, false, null, elv)
                .findViewById(R.id.rl_content).getVisibility());
        tapGroup(elv, 0);
        // The only customer is row 0 of group 0.
        ExpandableListView row = person(elv, 0, 0);
        tapGroup(row, 0);
        assertTrue(picker.isFinishing());
        form.pause().resume();
        // The picked customer's name fills the form's name field.
        assertEquals("周记茶行", text(form.get(), R.id.et_name));
    }
}
