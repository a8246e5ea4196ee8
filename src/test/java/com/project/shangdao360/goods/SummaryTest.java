/*
 * Makes a summary on its own form, checking the first code ZY0001 and that a missing mnemonic is
 * refused with a toast. It then opens the add-supplier form, whose summary search, given the part
 * text 月结, must offer the saved summary and fill it in when picked.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddSupplierActivity;
import com.project.shangdao360.working.activity.AddZhaiyaoActivity;

import org.junit.Test;

import standin.Account;

/** A summary (摘要) made on 基础设置 → 新增摘要 is offered by the supplier form's summary search. */
public class SummaryTest extends GoodsScreens {

    @Test
    public void savedSummaryIsOfferedByTheSummarySearch() throws Exception {
        Account a = boss("摘要商贸");
        AddZhaiyaoActivity form = openForm(a, R.id.rl_add_zhaiyao, AddZhaiyaoActivity.class);
        assertEquals("ZY0001", code(form));
        type(form, R.id.et_name, "月结客户");
        // The name alone is not enough: the save has to stop at the mnemonic check.
        tap(form, R.id.ll_save);
        toastShows("请输入助记码");
        type(form, R.id.et_memory_code, "YJKH");
        type(form, R.id.et_remark, "每月25日对账");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        AddSupplierActivity supplier = openForm(a, R.id.rl_add_supplier, AddSupplierActivity.class);
        type(supplier, R.id.et_zhaiyao, "月结");
        tap(supplier, R.id.rl_search_zhaiyao);
        pickInDialog("月结客户");
        assertEquals("月结客户", text(supplier, R.id.et_zhaiyao));
    }
}
