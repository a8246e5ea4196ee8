/*
 * Tests the form that records a visit to a client. Its location field is filled from a location
 * given through a system property, which is set before each test and cleared after it. openRecord
 * opens the form from a client's file and waits for the address. pickReviewer chooses the
 * account's own user in the address book behind the reviewer grid. The three tests commit a full
 * record and find it in the file's list, change the client through the contacts picker and check
 * the stored record, and walk the form's refusals in the order it checks them.
 */
package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.ContactsActivity;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.working.activity.AddAfterBaifangRecordActivity;
import com.project.shangdao360.working.activity.PersonAfterRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Account;
import standin.backend.Store;

/** Recording a visit (拜访记录) of a client, located by the Baidu location stand-in. */
public class VisitRecordTest extends ClientScreens {

    @Before
    public void placeThePhone() {
        // The comma-separated value holds the coordinates followed by the address parts;
        // openRecord waits for the city, district and street joined together.
        System.setProperty("standin.location", "30.2741,120.1551,浙江省,杭州市,西湖区,文三路,浙江省杭州市西湖区文三路90号");
    }

    @After
    public void forgetThePlace() {
        // Clearing the property after each test keeps the value from reaching other tests that run
        // in the same JVM.
        System.clearProperty("standin.location");
    }

    private static AddAfterBaifangRecordActivity openRecord(PersonAfterRecordActivity file) throws Exception {
        tap(file, R.id.rl_addAfterBaifangRecord);
        AddAfterBaifangRecordActivity record = next(AddAfterBaifangRecordActivity.class);
        // The location arrives after the form opens, so the wait comes before any assertion. The
        // name field is prefilled with the client whose file opened the form.
        waitFor(() -> "杭州市西湖区文三路".equals(text(record, R.id.tv_location)));
        assertEquals("王建国", text(record, R.id.et_name));
        return record;
    }

    /** The boss picked as reviewer from the address book behind the grid's add button. */
    private static GridView pickReviewer(AddAfterBaifangRecordActivity record, Account boss) throws Exception {
        GridView reviewers = record.findViewById(R.id.gv_selectManager);
        // The grid's first cell holds the add button that opens the address book.
        reviewers.getChildAt(0).findViewById(R.id.iv_add).performClick();
        NewEaAddressBookActivity book = next(NewEaAddressBookActivity.class);
        ListView people = book.findViewById(R.id.lv2);
        waitFor(() -> shows(people, boss.userName));
        tapItem(people, boss.userName);
        tap(book, R.id.tv_sure);
        destroy(book);
        return reviewers;
    }

    @Test
    public void recordsAVisitWithTypeResultPlaceAndReviewer() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        PersonAfterRecordActivity file = ClientFileTest.openFile(openClientManager(boss), "王建国");
        AddAfterBaifangRecordActivity record = openRecord(file);
        View form = record.getWindow().getDecorView();
        tap(form, R.id.rl_type);
        tap(popup(), R.id.rl_One);
        assertEquals("当面拜访", text(form, R.id.baifangType));
        type(form, R.id.et_result, "谈妥下月供货");
        type(form, R.id.et_remark, "需再送样品");

        GridView reviewers = pickReviewer(record, boss);
        // Picking the reviewer grows the grid to two cells, one of which shows the account's user
        // name.
        waitFor(() -> reviewers.getChildCount() == 2 && shows(reviewers, boss.userName));

        tap(form, R.id.btn_commit);
        toastSays("提交成功");
        waitFor(record::isFinishing);
        // The file is left and returned to before its list is checked for the new visit.
        leaveAndReturn(file);
        ListView visits = file.findViewById(R.id.lv);
        waitFor(() -> shows(visits, "谈妥下月供货"));
        assertTrue(shows(visits, "当面拜访") && shows(visits, boss.userName));
    }

    @Test
    public void aClientPickedInTheContactsGetsTheVisit() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        int li = client(boss, "李红", "13700000002", "红星百货", "");
        AddAfterBaifangRecordActivity record = openRecord(ClientFileTest.openFile(openClientManager(boss), "王建国"));
        View form = record.getWindow().getDecorView();
        tap(form, R.id.rl_contacts);
        ContactsActivity contacts = next(ContactsActivity.class);
        ExpandableListView groups = contacts.findViewById(R.id.elv);
        // Besides the adapter being set, more than one child shows the groups have been laid out.
        waitFor(() -> groups.getExpandableListAdapter() != null && groups.getChildCount() > 1);
        groups.expandGroup(0);
        waitFor(() -> shows(groups, "李红"));
        // The name's view sits three levels inside the customer's own ExpandableListView, which is
        // nested in the group list. The item click goes to that inner list.
        ExpandableListView customer = (ExpandableListView) find(groups, "李红").getParent().getParent().getParent();
        customer.performItemClick(customer.getChildAt(0), 0, 0);
        // Picking a customer closes the contacts screen right away.
        assertTrue(contacts.isFinishing());
        leaveAndReturn(record);
        // The form's name field now holds the customer that was picked.
        assertEquals("李红", text(record, R.id.et_name));

        tap(form, R.id.rl_type);
        tap(popup(), R.id.rl_Two);
        type(form, R.id.et_result, "约了下周看样");
        GridView reviewers = pickReviewer(record, boss);
        waitFor(() -> reviewers.getChildCount() == 2);
        tap(form, R.id.btn_commit);
        toastSays("提交成功");
        // The stored follow record with this result belongs to the second client's id, not to the
        // client whose file opened the form.
        assertEquals(li, Store.num(server.store().table("customer_follow").first("follow_feedback", "约了下周看样").get("customer_id")));
    }

    @Test
    public void asksForTypeResultAndReviewerInTurn() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        AddAfterBaifangRecordActivity record = openRecord(ClientFileTest.openFile(openClientManager(boss), "王建国"));
        View form = record.getWindow().getDecorView();
        tap(form, R.id.btn_commit);
        // The first check is the visit type.
        toastSays("请选择拜访方式");
        tap(form, R.id.rl_type);
        // rl_four opens a second popup for a custom type, and the text typed there becomes the
        // type.
        tap(popup(), R.id.rl_four);
        View other = popup();
        type(other, R.id.et_zhiwei, "展会拜访");
        tap(other, R.id.tv_sure_zhiwu);
        assertEquals("展会拜访", text(form, R.id.baifangType));
        tap(form, R.id.btn_commit);
        // Next the form asks for the result, then for a reviewer, and it stays open through every
        // refusal.
        toastSays("请输入拜访结果");
        type(form, R.id.et_result, "留了名片");
        tap(form, R.id.btn_commit);
        toastSays("请选择审批人");
        assertTrue(!record.isFinishing());
    }
}
