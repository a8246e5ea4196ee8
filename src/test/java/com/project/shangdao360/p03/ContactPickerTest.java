package com.project.shangdao360.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.ContactsActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.wode.activity.ApplyDimissonActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** P03-J03: the address book as a picker: the resignation form's heir is a workmate chosen there. */
public class ContactPickerTest extends P03Screens {

    @Test
    public void theHeirIsAWorkmatePickedFromTheTeam() throws Exception {
        Account boss = newAccount("交接团队");
        Account w = workmate(boss, 0);
        MainActivity main = withTiles(boss, "1001008");
        openModule(main, "离职");
        ActivityController<ApplyDimissonActivity> form = open(ApplyDimissonActivity.class, nextIntent(nextFrom));
        tap(form.get(), R.id.rl_heir);
        ContactsActivity picker = next(form.get(), ContactsActivity.class);
        ExpandableListView elv = picker.findViewById(R.id.elv);
        idleUntil(() -> elv.getExpandableListAdapter() != null, 5000);
        assertEquals(View.GONE, picker.findViewById(R.id.now_loading).getVisibility());
        // customers are not offered for an heir: their group's row is hidden
        assertEquals(View.GONE, elv.getExpandableListAdapter().getGroupView(0, false, null, elv)
                .findViewById(R.id.rl_content).getVisibility());

        tapGroup(elv, 1);
        ExpandableListView row = person(elv, 1, 1);
        assertEquals(w.userName, texts(row.getExpandableListAdapter().getGroupView(0, false, null, row)).get(0));
        tapGroup(row, 0);
        assertTrue(picker.isFinishing());
        form.pause().resume();
        assertEquals(w.userName, ((TextView) form.get().findViewById(R.id.tv_heir)).getText().toString());
    }
}
