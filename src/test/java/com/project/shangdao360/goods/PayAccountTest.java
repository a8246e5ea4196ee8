/*
 * Drives the add-settlement-account form end to end. The first code offered must be JS0001, and
 * saving with no name is refused with a toast. The filled form then saves and closes. A second
 * form finds the account by the part name 工行 and gets its payee, bank and account number back from
 * the stored record.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddJiesuanTypeActivity;

import org.junit.Test;

import standin.Account;

/** A settlement account made on 基础设置 → 新增结算方式 and found again by its name. */
public class PayAccountTest extends GoodsScreens {

    @Test
    public void savedAccountIsFoundByNameWithItsBankDetails() throws Exception {
        Account a = boss("结算商贸");
        AddJiesuanTypeActivity form = openForm(a, R.id.rl_add_jiesuanType, AddJiesuanTypeActivity.class);
        assertEquals("JS0001", code(form));
        // Saving before a name is typed must only raise the toast and leave the form open for the
        // fields typed next.
        tap(form, R.id.ll_save);
        toastShows("请输入结算方式名称");
        type(form, R.id.et_name, "工行对公户");
        type(form, R.id.et_memory_code, "GHDG");
        type(form, R.id.et_jiesuan_amount, "顺达商贸有限公司");
        type(form, R.id.et_bank_info, "工商银行张江支行");
        type(form, R.id.et_amount_name, "6222020200112233");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        AddJiesuanTypeActivity again = openForm(a, R.id.rl_add_jiesuanType, AddJiesuanTypeActivity.class);
        type(again, R.id.et_name, "工行");
        tap(again, R.id.rl_search_pay);
        pickInDialog("工行对公户");
        assertEquals("顺达商贸有限公司", text(again, R.id.et_jiesuan_amount));
        assertEquals("工商银行张江支行", text(again, R.id.et_bank_info));
        assertEquals("6222020200112233", text(again, R.id.et_amount_name));
    }
}
