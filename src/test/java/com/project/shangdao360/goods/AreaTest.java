/*
 * Saves an area through the form. A fresh form then searches by part of the name and picks the
 * area, which fills the address fields from the stored record. Saving the picked area again must
 * leave its stored row unchanged, checked against a copy taken before the save. The second test
 * checks the missing-mnemonic refusal, and that saving under a code taken by another save while
 * the form was open is refused.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddAreaActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import standin.Account;

/** A sales area made on 基础设置 → 新增区域 and found again by its name. */
public class AreaTest extends GoodsScreens {

    @Test
    public void savedAreaIsFoundByNameWithItsAddress() throws Exception {
        Account a = boss("区域商贸");
        AddAreaActivity form = openForm(a, R.id.rl_add_area, AddAreaActivity.class);
        // The first area of a new team is offered the code QY0001.
        assertEquals("QY0001", code(form));
        type(form, R.id.et_area, "华东区");
        type(form, R.id.et_area_memory_code, "HDQ");
        type(form, R.id.et_adress, "上海市浦东新区张江路1号");
        type(form, R.id.et_adress_memory_code, "SHPD");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        AddAreaActivity again = openForm(a, R.id.rl_add_area, AddAreaActivity.class);
        type(again, R.id.et_area, "华东");
        tap(again, R.id.rl_search_area);
        pickInDialog("华东区");
        assertEquals("上海市浦东新区张江路1号", text(again, R.id.et_adress));
        assertEquals("SHPD", text(again, R.id.et_adress_memory_code));
        // The row is copied before saving so the comparison is against its values as they were.
        Map<String, Object> stored = new HashMap<>(server.store().table("area").first("team_id", a.teamId));
        save(again, "保存成功");
        assertEquals(stored, server.store().table("area").first("team_id", a.teamId));
    }

    @Test
    public void missingMnemonicAndACodeTakenMeanwhileAreRefused() throws Exception {
        Account a = boss("区域校验");
        AddAreaActivity form = openForm(a, R.id.rl_add_area, AddAreaActivity.class);
        // The code the form was offered when it opened; the direct save below claims that same
        // code.
        String code = code(form);
        type(form, R.id.et_area, "华南区");
        tap(form, R.id.ll_save);
        toastShows("请输入区域助记码");
        // another device saves an area under the same code while this form is open
        a.ok(a.post("/api_jxc/brand/save_area", "area_id", "0", "area_code", code, "area_attach", "西南区",
                "mnemonic_code", "XNQ"));
        type(form, R.id.et_area_memory_code, "HNQ");
        // The refusal names the clashing code, and the form stays open.
        save(form, "编码" + code + "已被使用");
        assertFalse(form.isFinishing());
    }
}
