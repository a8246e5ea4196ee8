/*
 * Creates a storage location on the 新增货位 form as a team manager whose warehouse was saved
 * beforehand through the API. It checks the save guard, then picks the warehouse through the
 * warehouse picker screen, whose result goes back with giveBack. The saved row is read back
 * through the API to confirm it belongs to that warehouse.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonObject;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddEntrepotActivity;
import com.project.shangdao360.working.activity.AddGoodsSiteActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** A storage location of a picked warehouse, made on 基础设置 → 新增货位. */
public class GoodsSiteTest extends GoodsScreens {

    @Test
    public void locationIsSavedInThePickedWarehouse() throws Exception {
        Account a = boss("货位商贸");
        // The empty store_code is sent as it stands; the warehouse is later found by its name.
        a.ok(a.post("/api_jxc/brand/save_store", "store_code", "", "store_name", "西区仓库", "mnemonic_code", "XQCK"));
        AddGoodsSiteActivity form = openForm(a, R.id.rl_add_goods_site, AddGoodsSiteActivity.class);
        // A new team has no locations yet, so the form's fetched code is the first one, HW0001.
        assertEquals("HW0001", code(form));
        type(form, R.id.et_site_number, "A-01-03");
        type(form, R.id.et_memory_code, "A0103");
        tap(form, R.id.ll_save);
        // Saving is refused until a warehouse has been picked, even though the number and mnemonic
        // are filled.
        toastShows("请选择仓库");
        tap(form, R.id.ll_add_entrepot);
        // The add-warehouse button is checked only to start its screen; that screen is left
        // unused.
        next(AddEntrepotActivity.class);

        tap(form, R.id.rl_select_enterpot);
        SelectEntrepotActivity picker = next(SelectEntrepotActivity.class);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        // Layout is redone on each poll because the picker's rows arrive from the server after it
        // opens.
        waitFor(() -> {
            layout(list);
            return find(list, "西区仓库") != null;
        });
        tapItem(list, "西区仓库");
        giveBack(picker, form);
        assertEquals("西区仓库", text(form, R.id.tv_enterpot_name));
        save(form, "保存成功");
        assertTrue(form.isFinishing());
        // The store list is searched with the warehouse name in the memory_code field, and the
        // first hit is taken.
        JsonObject store = a.ok(a.post("/api_jxc/store/get_store_list", "memory_code", "西区仓库")).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        JsonObject site = a.ok(a.post("/api_jxc/brand/get_site_list", "store_id", store.get("store_id").getAsString()))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("A-01-03", site.get("site_number").getAsString());
    }
}
