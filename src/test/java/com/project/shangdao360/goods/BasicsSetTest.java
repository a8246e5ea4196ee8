/*
 * Opens the basics menu through its tile and taps each row in turn. For each tap it checks which
 * form the row starts, read from the intent Robolectric recorded. Finally it checks that the back
 * button closes the menu. rows and forms are parallel arrays: the entries at one index are a row
 * id and the activity class that row must start. A new row therefore needs an entry in both arrays
 * at the same index, or the pairs shift and fail.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddAreaActivity;
import com.project.shangdao360.working.activity.AddBrandActivity;
import com.project.shangdao360.working.activity.AddEntrepotActivity;
import com.project.shangdao360.working.activity.AddGoodsSiteActivity;
import com.project.shangdao360.working.activity.AddJiesuanTypeActivity;
import com.project.shangdao360.working.activity.AddLogisticsActivity;
import com.project.shangdao360.working.activity.AddNewClientActivity;
import com.project.shangdao360.working.activity.AddSupplierActivity;
import com.project.shangdao360.working.activity.AddZhaiyaoActivity;
import com.project.shangdao360.working.activity.BasicsSetActivity;
import com.project.shangdao360.working.newOrder.activity.AddGoodsActivity2;

import org.junit.Test;

/** The 基础设置 tile opens the menu whose rows open the master-data forms. */
public class BasicsSetTest extends GoodsScreens {

    @Test
    public void eachMenuRowOpensItsForm() throws Exception {
        BasicsSetActivity menu = openTile(boss("基础资料"), "基础设置", BasicsSetActivity.class);
        int[] rows = {R.id.rl_add_supplier, R.id.rl_add_client, R.id.rl_add_goods, R.id.rl_add_logistics,
                R.id.rl_add_area, R.id.rl_add_brand, R.id.rl_add_entrepot, R.id.rl_add_goods_site,
                R.id.rl_add_zhaiyao, R.id.rl_add_jiesuanType};
        Class<?>[] forms = {AddSupplierActivity.class, AddNewClientActivity.class, AddGoodsActivity2.class,
                AddLogisticsActivity.class, AddAreaActivity.class, AddBrandActivity.class, AddEntrepotActivity.class,
                AddGoodsSiteActivity.class, AddZhaiyaoActivity.class, AddJiesuanTypeActivity.class};
        // Each pass taps one row and reads the next recorded intent, which Robolectric removes
        // from its queue, so every check sees only the intent its own tap started.
        for (int i = 0; i < rows.length; i++) {
            tap(menu, rows[i]);
            // Compares class names, because the started intent's component holds the class name.
            assertEquals(forms[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        tap(menu, R.id.ll_back);
        // Back must finish the menu after all ten forms were started from it.
        assertEquals(true, menu.isFinishing());
    }
}
