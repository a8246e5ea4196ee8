/*
 * Tests the customer form. The first test fills a new customer with a price tier picked from a
 * dialog, plus an area and a logistics company found by pressing Enter in their fields, and then
 * checks the stored row. The second test creates a customer with every linked record through the
 * API and picks it through the customer picker, reached by pressing Enter in the name field. It
 * changes one phone number, then checks that the team still has one customer whose other fields
 * are unchanged. slowTap spaces out taps on guarded buttons; enter drives the search fields.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddNewClientActivity;
import com.project.shangdao360.working.newOrder.activity.CustomerSelectActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Account;

/**
 * An inventory customer with its price tier, area and logistics, made on 基础设置 → 新增客户;
 * a customer picked in the same form is edited.
 */
public class CustomerTest extends GoodsScreens {

    /** A tap a second after the last one: the form ignores a tap within a second of another (Util.isFastClick). */
    private static void slowTap(Activity a, int id) throws InterruptedException {
        // A full second's sleep keeps the gap at the form's one-second guard, so the tap is not
        // ignored.
        Thread.sleep(1000);
        tap(a, id);
    }

    /** Presses Enter in the field, which searches for its text. */
    private static void enter(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        field.setText(text);
        // Only the Enter key-up is dispatched; idle then lets the dialog or screen the search
        // opens appear.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void customerIsSavedWithItsPriceTierAreaAndLogistics() throws Exception {
        Account a = boss("客户商贸");
        // The area and the logistics company exist before the form opens, so the Enter searches
        // below can find them.
        a.ok(a.post("/api_jxc/brand/save_area", "area_attach", "华北区", "mnemonic_code", "HBQ"));
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_name", "中通快运", "mnemonic_code", "ZT"));
        AddNewClientActivity form = openForm(a, R.id.rl_add_client, AddNewClientActivity.class);
        assertEquals("KH0001", code(form));
        type(form, R.id.et_name, "城南超市");
        // A name without a mnemonic is refused with a prompt for the mnemonic.
        slowTap(form, R.id.ll_save);
        toastShows("请输入助记码");
        type(form, R.id.et_memory_code, "CNCS");
        type(form, R.id.et_mobile1, "13700000002");
        type(form, R.id.et_customer_recevier, "李店长");
        slowTap(form, R.id.rl_preset_price);
        // The second tier is stored as preset_price "2", as the check on the stored row confirms.
        pickInDialog("价格2");
        assertEquals("价格2", text(form, R.id.tv_preset_price));
        enter(form, R.id.et_area, "华北");
        pickInDialog("华北区");
        enter(form, R.id.et_logist, "中通");
        pickInDialog("中通快运");
        slowTap(form, R.id.ll_save);
        toastShows("保存成功");
        assertTrue(form.isFinishing());

        // Filtering by name as well as team picks the new customer's row.
        Map<String, Object> stored = server.store().table("customer").first("team_id", a.teamId, "customer_name", "城南超市");
        assertEquals("KH0001", stored.get("customer_code"));
        assertEquals("2", stored.get("preset_price"));
        assertEquals("李店长", stored.get("customer_recevier"));
    }

    /** A customer picked in the form (from the customer picker) is saved as an edit of that customer. */
    @Test
    public void pickedCustomerIsEditedNotAddedAgain() throws Exception {
        Account a = boss("客户修改");
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_name", "中通快运", "mnemonic_code", "ZT"));
        a.ok(a.post("/api_jxc/brand/save_area", "area_attach", "华北区", "mnemonic_code", "HBQ"));
        a.ok(a.post("/api_jxc/summary/save_summary", "abstract_name", "现结", "mnemonic_code", "XJ"));
        // The customer is linked to the logistics company, area and summary created above, using
        // the ids read back from their lists.
        a.ok(a.post("/api_jxc/customer/save_customer", "customer_name", "城南超市", "mnemonic_code", "CNCS",
                "customer_unit_mobile", "13700000002", "customer_fax", "0571-88886666", "worker_id", String.valueOf(a.userId),
                "preset_price", "2", "credit_limit", "5000", "id_number", "330102199001011234",
                "logist_id", id(a.ok(a.post("/api_jxc/Logist/get_logist_list")), "logist_id"),
                "customer_region", id(a.ok(a.post("/api_jxc/brand/get_area_list")), "area_id"),
                "abstract_id", id(a.ok(a.post("/api_jxc/brand/get_abstract_list")), "abstract_id")));
        // Copied before the edit, so the fields compared at the end hold the values the customer
        // was created with.
        Map<String, Object> before = new HashMap<>(server.store().table("customer").first("team_id", a.teamId));
        AddNewClientActivity again = openForm(a, R.id.rl_add_client, AddNewClientActivity.class);
        code(again);
        // A partial name plus Enter opens the customer picker activity, not a dialog.
        enter(again, R.id.et_name, "城南");
        CustomerSelectActivity picker = next(CustomerSelectActivity.class);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        // The picker's list is filled from the server, so it is laid out again on each poll until
        // the row appears.
        waitFor(() -> {
            layout(list);
            return find(list, "城南超市") != null;
        });
        tapItem(list, "城南超市");
        // Returns the picker's result to the form, which then shows the edit title and the
        // customer's linked fields.
        giveBack(picker, again);
        assertEquals("修改客户", text(again, R.id.title));
        assertEquals("中通快运", text(again, R.id.et_logist));
        // Checks that the fax number has not landed in the worker field.
        assertNotEquals("0571-88886666", text(again, R.id.tv_worker));
        type(again, R.id.et_mobile1, "13700000003");
        slowTap(again, R.id.ll_save);
        waitFor(again::isFinishing);
        List<Map<String, Object>> stored = server.store().table("customer").where("team_id", a.teamId);
        // A single row shows that the save edited the customer and did not add a second one.
        assertEquals(1, stored.size());
        assertEquals("13700000003", stored.get(0).get("customer_unit_mobile"));
        // Each linked and derived field must keep its original value; the field name is the
        // assertion message, so a failure names the field.
        for (String f : new String[]{"customer_code", "mnemonic_code", "logist_id", "worker_id", "abstract_id",
                "customer_region", "preset_price", "credit_limit", "id_number"}) {
            assertEquals(f, before.get(f), stored.get(0).get(f));
        }
    }
}
