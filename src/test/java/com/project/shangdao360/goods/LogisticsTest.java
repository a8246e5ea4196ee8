/*
 * Drives the add-logistics form end to end. A new boss account opens the form, and the first code
 * offered must be WL0001. The filled form saves and closes. A second opening of the form then
 * searches by a partial name and picks the saved company in the dialog. Every bank, phone and
 * address field must come back filled from the stored record.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddLogisticsActivity;

import org.junit.Test;

import standin.Account;

/** A logistics company made on 基础设置 → 新增物流 and found again by its name. */
public class LogisticsTest extends GoodsScreens {

    @Test
    public void savedCompanyIsFoundByNameWithItsDetails() throws Exception {
        Account a = boss("物流商贸");
        AddLogisticsActivity form = openForm(a, R.id.rl_add_logistics, AddLogisticsActivity.class);
        assertEquals("WL0001", code(form));
        type(form, R.id.et_logistics_name, "顺丰速运");
        type(form, R.id.et_memory_code, "SFSY");
        type(form, R.id.et_bank_name, "招商银行");
        type(form, R.id.et_bank_number, "6214830000001111");
        type(form, R.id.et_mobile1, "95338");
        type(form, R.id.et_adress, "宝安区物流园");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        // A fresh form is used rather than the closed one, so the filled fields can only come from
        // the search pick.
        AddLogisticsActivity again = openForm(a, R.id.rl_add_logistics, AddLogisticsActivity.class);
        type(again, R.id.et_logistics_name, "顺丰");
        tap(again, R.id.rl_search_logist);
        pickInDialog("顺丰速运");
        assertEquals("招商银行", text(again, R.id.et_bank_name));
        assertEquals("6214830000001111", text(again, R.id.et_bank_number));
        assertEquals("95338", text(again, R.id.et_mobile1));
        assertEquals("宝安区物流园", text(again, R.id.et_adress));
    }
}
