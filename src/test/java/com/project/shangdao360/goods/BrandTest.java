/*
 * Saves a brand, then finds it in a second form by part of its name and changes its remark. A
 * third form checks that the edit kept the first brand's code and did not create a new brand. The
 * second test creates a brand through the API, then checks the refusals for an empty name and for
 * a name already in use.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddBrandActivity;

import org.junit.Test;

import standin.Account;

/** A brand made on 基础设置 → 新增品牌, found again by its name and edited. */
public class BrandTest extends GoodsScreens {

    @Test
    public void savedBrandIsFoundByNameAndEditedInPlace() throws Exception {
        Account a = boss("品牌商贸");
        AddBrandActivity form = openForm(a, R.id.rl_add_brand, AddBrandActivity.class);
        assertEquals("PP0001", code(form));
        type(form, R.id.et_name, "金龙鱼");
        type(form, R.id.et_memory_code, "JLY");
        type(form, R.id.et_remark, "粮油");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        AddBrandActivity again = openForm(a, R.id.rl_add_brand, AddBrandActivity.class);
        // A fresh form is offered the next code, PP0002, but picking the existing brand must keep
        // PP0001, as the third form shows.
        assertEquals("PP0002", code(again));
        type(again, R.id.et_name, "金龙");
        tap(again, R.id.rl_search_brand);
        pickInDialog("金龙鱼");
        assertEquals("粮油", text(again, R.id.et_remark));
        type(again, R.id.et_memory_code, "JLY");
        type(again, R.id.et_remark, "粮油调料");
        save(again, "保存成功");

        AddBrandActivity third = openForm(a, R.id.rl_add_brand, AddBrandActivity.class);
        tap(third, R.id.rl_search_brand);
        pickInDialog("金龙鱼");
        assertEquals("粮油调料", text(third, R.id.et_remark));
        // The edited brand still has PP0001, so the save updated the brand in place.
        assertEquals("PP0001", text(third, R.id.tv_code));
    }

    @Test
    public void emptyNameAndAnExistingNameAreRefused() throws Exception {
        Account a = boss("品牌校验");
        a.ok(a.post("/api_jxc/brand/save_brand", "brand_id", "0", "brand_name", "福临门", "brand_code", "",
                "mnemonic_code", "FLM", "brand_marks", ""));
        AddBrandActivity form = openForm(a, R.id.rl_add_brand, AddBrandActivity.class);
        code(form);
        type(form, R.id.et_memory_code, "FLM");
        tap(form, R.id.ll_save);
        toastShows("请输入名称");
        type(form, R.id.et_name, "福临门");
        // The name matches the brand created above, so the save is refused with the name in
        // brackets and the form stays open.
        save(form, "品牌【福临门】已存在");
        assertTrue(!form.isFinishing());
    }
}
