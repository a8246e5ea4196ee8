/*
 * Seeds a brand, a logistics company and a summary through the server so the supplier form's
 * pickers have something to offer, then saves a full supplier. It reopens the form and searches
 * the partial name by pressing Enter in the name field, which opens the supplier picker screen.
 * The picked supplier's details must come back into the form. Saving it unchanged must leave the
 * stored supplier row exactly as it was.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddSupplierActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import standin.Account;

/**
 * A supplier with its contacts, brand, logistics company and summary, made on 基础设置 →
 * 新增供应商 and found again by the supplier search of the same form.
 */
public class SupplierTest extends GoodsScreens {

    @Test
    public void savedSupplierIsFoundAgainWithItsContactsBrandAndLogistics() throws Exception {
        Account a = boss("供应商贸");
        a.ok(a.post("/api_jxc/brand/save_brand", "brand_name", "金龙鱼", "mnemonic_code", "JLY"));
        a.ok(a.post("/api_jxc/brand/save_logist", "logist_name", "德邦物流", "mnemonic_code", "DB"));
        a.ok(a.post("/api_jxc/summary/save_summary", "abstract_name", "现结", "mnemonic_code", "XJ"));
        AddSupplierActivity form = openForm(a, R.id.rl_add_supplier, AddSupplierActivity.class);
        // GYS0001 is the code offered to a team with no suppliers yet.
        assertEquals("GYS0001", code(form));
        type(form, R.id.et_name, "华南粮油");
        type(form, R.id.et_memory_code, "HNLY");
        type(form, R.id.et_supplier_contact_name, "王经理");
        type(form, R.id.et_supplier_contact_mobile, "13800000001");
        type(form, R.id.et_supplier_returner_address, "广州市黄埔区");
        tap(form, R.id.rl_search_brand);
        pickInDialog("金龙鱼");
        tap(form, R.id.rl_search_logist);
        pickInDialog("德邦物流");
        tap(form, R.id.rl_search_zhaiyao);
        pickInDialog("现结");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        AddSupplierActivity again = openForm(a, R.id.rl_add_supplier, AddSupplierActivity.class);
        EditText name = again.findViewById(R.id.et_name);
        name.setText("华南");
        // Enter in the name field, not a button, is what opens the picker screen.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchGonghuoshangActivity picker = next(SearchGonghuoshangActivity.class);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        // The rows may arrive later, so each try of the wait lays the list out again until the
        // saved supplier is among them.
        waitFor(() -> {
            layout(list);
            return find(list, "华南粮油") != null;
        });
        tapItem(list, "华南粮油");
        giveBack(picker, again);
        assertEquals("华南粮油", text(again, R.id.et_name));
        assertEquals("王经理", text(again, R.id.et_supplier_contact_name));
        assertEquals("13800000001", text(again, R.id.et_supplier_contact_mobile));
        assertEquals("广州市黄埔区", text(again, R.id.et_supplier_returner_address));
        assertEquals("德邦物流", text(again, R.id.et_logist));
        assertEquals("金龙鱼", text(again, R.id.et_brand));
        // The row is copied before the second save, so the comparison after it is against the
        // values as they stood.
        Map<String, Object> stored = new HashMap<>(server.store().table("supplier").first("team_id", a.teamId));
        save(again, "保存成功");
        // The team's first supplier row must hold the same values after the reloaded form is
        // saved.
        assertEquals(stored, server.store().table("supplier").first("team_id", a.teamId));
    }
}
