/*
 * Tests the manager's member profile editor reached from the contacts list. rule(...) seeds an
 * attendance rule through the API. actions(...) waits for the is_manager preference to be 1,
 * expands the team group and then the workmate's row, and returns the view holding the row's
 * actions; edit(...) taps 编辑 and waits for the form to be filled. pickRule goes through
 * KaoQinListActivity and hands its result back with returnResult, because Robolectric does not
 * deliver activity results by itself; pickDepartment picks from the dialog list. The tests check
 * saved values both in the reopened form and in the store, and the order of the validation toasts.
 */
package com.project.shangdao360.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.working.activity.KaoQinListActivity;
import com.project.shangdao360.working.activity.UpdatePeopleInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.Account;
import standin.backend.Store;

/** A manager edits a member's profile from the address book (联系人 -> member -> 编辑). */
public class MemberProfileTest extends ContactsScreens {

    /** An attendance rule of the boss's team (the attendance part's addSignRule). */
    private static void rule(Account boss, String name) throws IOException {
        // The rule has one mode, 白班, from 09:00 to 18:00; the tests only need a rule of that name
        // to pick.
        boss.ok(boss.post("/api/Signsetting/addSignRule", "team_id", "" + boss.teamId, "ssr_name", name,
                "address", "文三路90号", "address_lat", "30.28", "address_lng", "120.13", "sign_range", "0",
                "is_band", "0", "router_name", "", "router_code", "", "modes", "[{\"ssm_name\":\"白班\","
                        + "\"sign_start_time\":\"09:00\",\"sign_end_time\":\"18:00\",\"sign_before_time\":30,"
                        + "\"sign_after_time\":30,\"rest_week_this\":\"-1\",\"rest_week_next\":\"-1\",\"days\":\"1\"}]"));
    }

    /** The actions under the member's row of the team list (the boss is row 0, the workmate row 1). */
    private static View actions(MainActivity main) throws InterruptedException {
        idleUntil(() -> SPUtils.getInt(main, "is_manager", 0) == 1, 5000);
        ExpandableListView elv = contacts(main);
        // Group 1 is expanded so its people are shown; person(...) then builds its child 1.
        tapGroup(elv, 1);
        ExpandableListView row = person(elv, 1, 1);
        tapGroup(row, 0);
        // The actions view is built once and reused for every edit in a test; its 编辑 tap still
        // opens the form for the same member.
        return row.getExpandableListAdapter().getChildView(0, 0, true, null, row);
    }

    /** Taps 编辑 and waits for the member's profile to be loaded into the form. */
    private static UpdatePeopleInformationActivity edit(MainActivity main, View actions) throws InterruptedException {
        tap(actions.findViewById(R.id.ll_update_information));
        UpdatePeopleInformationActivity form = next(main, UpdatePeopleInformationActivity.class);
        // The mobile field is filled only by the profile load, so a non-empty value means the form
        // is ready.
        idleUntil(() -> text(form, R.id.et_phoneNumber).length() > 0, 5000);
        settle();
        return form;
    }

    private static void pickRule(UpdatePeopleInformationActivity form, String name) throws InterruptedException {
        tap(form, R.id.rl_kaoqin_rule);
        KaoQinListActivity rules = next(form, KaoQinListActivity.class);
        ListView lv = rules.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0, 5000);
        tapItem(lv, name);
        // Tapping a rule finishes the list with a result; returnResult hands that result to the
        // form, which then shows the rule name.
        assertTrue(rules.isFinishing());
        returnResult(rules, form);
    }

    private static void pickDepartment(UpdatePeopleInformationActivity form, String name) {
        tap(form, R.id.rl_select_bumen);
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bumen), name);
    }

    @Test
    public void aMemberRenamedMovedAndGivenARuleShowsSoWhenOpenedAgain() throws Exception {
        Account boss = newAccount("资料团队");
        int rd = department(boss, "研发部", 0);
        int market = department(boss, "市场部", 0);
        rule(boss, "总部考勤");
        Account w = workmate(boss, rd);
        MainActivity main = mainOf(boss);
        View actions = actions(main);
        UpdatePeopleInformationActivity form = edit(main, actions);
        assertEquals(w.userName, text(form, R.id.et_name));
        assertEquals(w.mobile, text(form, R.id.et_phoneNumber));
        assertEquals("研发部", text(form, R.id.tv_bumenName));
        // The workmate has no rule yet, so the prompt is shown.
        assertEquals("请选择考勤规则", text(form, R.id.kaoqin_rule));

        type(form, R.id.et_name, "张新名");
        type(form, R.id.et_phoneNumber, "13755556666");
        pickDepartment(form, "市场部");
        pickRule(form, "总部考勤");
        assertEquals("总部考勤", text(form, R.id.kaoqin_rule));
        tap(form, R.id.btn_save);
        toastShows("修改成功");
        // The form finishes some time after the toast, so the test waits instead of asserting
        // straight away.
        idleUntil(form::isFinishing, 5000);

        // Reopening the form with the same actions view loads the profile from the server again.
        UpdatePeopleInformationActivity again = edit(main, actions);
        assertEquals("张新名", text(again, R.id.et_name));
        assertEquals("13755556666", text(again, R.id.et_phoneNumber));
        assertEquals("市场部", text(again, R.id.tv_bumenName));
        assertEquals("总部考勤", text(again, R.id.kaoqin_rule));
        assertEquals(market, Store.num(member(w).get("department_id")));
    }

    @Test
    public void aChangedPositionIsSavedAndShownWhenOpenedAgain() throws Exception {
        Account boss = newAccount("职位团队");
        int rd = department(boss, "研发部", 0);
        rule(boss, "研发考勤");
        Account w = workmate(boss, rd);
        MainActivity main = mainOf(boss);
        View actions = actions(main);
        UpdatePeopleInformationActivity form = edit(main, actions);
        type(form, R.id.et_zhiwei, "测试组长");
        pickRule(form, "研发考勤");
        tap(form, R.id.btn_save);
        toastShows("修改成功");
        idleUntil(form::isFinishing, 5000);

        assertEquals("测试组长", text(edit(main, actions), R.id.et_zhiwei));
        assertEquals("测试组长", member(w).get("user_position"));
    }

    @Test
    public void emptyFieldsNoDepartmentNoRuleAndATakenMobileAreRefused() throws Exception {
        Account boss = newAccount("资料校验团队");
        department(boss, "客服部", 0);
        rule(boss, "门店考勤");
        Account w = workmate(boss, 0);
        MainActivity main = mainOf(boss);
        UpdatePeopleInformationActivity form = edit(main, actions(main));
        assertEquals("请选择部门", text(form, R.id.tv_bumenName));
        // A name of a single space counts as empty.
        type(form, R.id.et_name, " ");
        tap(form, R.id.btn_save);
        toastShows("请输入姓名");
        type(form, R.id.et_name, "赵客服");
        type(form, R.id.et_phoneNumber, "");
        tap(form, R.id.btn_save);
        toastShows("手机号不能为空");
        // The boss's mobile is already taken; that refusal comes only last, after a department and
        // a rule have been chosen.
        type(form, R.id.et_phoneNumber, boss.mobile);
        tap(form, R.id.btn_save);
        toastShows("请选择部门");
        pickDepartment(form, "客服部");
        tap(form, R.id.btn_save);
        toastShows("请选择考勤规则");
        pickRule(form, "门店考勤");
        tap(form, R.id.btn_save);
        toastShows("该手机号已被其他账号使用");
        // The refused save keeps the form open and leaves the workmate's stored name unchanged.
        assertFalse(form.isFinishing());
        assertEquals(w.userName, server.store().table("user").get(w.userId).get("user_name"));
    }
}
