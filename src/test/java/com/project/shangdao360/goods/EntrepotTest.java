/*
 * Saves a warehouse through its form, then opens the goods-location form and its warehouse picker.
 * The test passes once the new warehouse appears in the picker's list, which shows that the saved
 * record is read back by another screen. The polling waitFor on that list is the test's last
 * check.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddEntrepotActivity;
import com.project.shangdao360.working.activity.AddGoodsSiteActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** A warehouse made on 基础设置 → 新增仓库 is offered by the warehouse picker. */
public class EntrepotTest extends GoodsScreens {

    @Test
    public void savedWarehouseIsOfferedByTheWarehousePicker() throws Exception {
        Account a = boss("仓库商贸");
        AddEntrepotActivity form = openForm(a, R.id.rl_add_entrepot, AddEntrepotActivity.class);
        // The offered code is read but left as the form set it.
        code(form);
        type(form, R.id.et_name, "东区仓库");
        type(form, R.id.et_memory_code, "DQCK");
        type(form, R.id.et_adress, "工业园3号");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        AddGoodsSiteActivity site = openForm(a, R.id.rl_add_goods_site, AddGoodsSiteActivity.class);
        tap(site, R.id.rl_select_enterpot);
        SelectEntrepotActivity picker = next(SelectEntrepotActivity.class);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv)).getRefreshableView();
        // The picker fills its list from the server, so each poll lays the list out again before
        // searching it for the row.
        waitFor(() -> {
            layout(list);
            return find(list, "东区仓库") != null;
        });
    }
}
