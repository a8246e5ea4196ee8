/*
 * Exercises the expense-bill screen. open launches it from its tile and waits for the team's
 * settlement accounts. fill drives the claimant picker, the account choice dialog and the text
 * fields. Each test submits, then reads the saved bill back through 上一页 on the fresh screen the
 * app starts next. The first test checks that the claimant's stored department travels with the
 * bill. The second checks that a name is required and that editing a recalled bill changes it
 * instead of adding a new one.
 */
package com.project.shangdao360.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.NewCostBaoXiaoOrderActivity;
import com.project.shangdao360.working.activity.SelectBaoXiaoPersonActivity;

import org.junit.Test;

/** Expense bills (费用报销单). */
public class ExpenseBillTest extends FinanceScreens {

    private NewCostBaoXiaoOrderActivity open(String team) throws Exception {
        NewCostBaoXiaoOrderActivity e = openTile(team(team, "1006006"), "费用报销", NewCostBaoXiaoOrderActivity.class);
        // The 现金 row that fill chooses is offered only once the accounts have been loaded.
        accountsLoaded();
        return e;
    }

    /** Picks the boss as the one claiming, the cash account, and types the expense. */
    private void fill(NewCostBaoXiaoOrderActivity e, String name) throws Exception {
        tap(e, R.id.rl_baoxiao_person);
        // The claimant picker is a separate screen, and its choice is handed back to e as a
        // result.
        pick(e, SelectBaoXiaoPersonActivity.class, R.id.lv, boss.userName);
        tap(e, R.id.rl_jieSuanType);
        choose("现金");
        type(e, R.id.et_cost_name, name);
        type(e, R.id.et_money, "258");
        type(e, R.id.et_bill_name, "机票");
        type(e, R.id.et_bill_from, "航空公司");
        type(e, R.id.et_page_count, "2");
        type(e, R.id.et_reason, "上海出差");
    }

    @Test
    public void aSubmittedExpenseIsShownAsThePreviousBill() throws Exception {
        NewCostBaoXiaoOrderActivity e = open("报销团队");
        // The department is created and the boss moved into it through the routes after the screen
        // is already open. The department shown later must therefore come from what was stored
        // with the bill.
        boss.ok(boss.post("/api/team_structure/adddepartment", "department_name", "财务部", "parent_id", "0"));
        // The team's first department row is 财务部, the only one created.
        Object dep = server.store().table("department").first("team_id", boss.teamId).get("department_id");
        boss.ok(boss.post("/api/team_structure/updateuser", "user_id", "" + boss.userId, "user_name", boss.userName,
                "mobile", boss.mobile, "department_id", "" + dep));
        fill(e, "差旅费");
        tap(e, R.id.btn_commit);

        toastShows("提交成功");
        assertTrue(e.isFinishing());
        // Submitting finishes the screen and starts a new blank one, and the rest of the test
        // reads that new screen.
        NewCostBaoXiaoOrderActivity again = next(NewCostBaoXiaoOrderActivity.class);
        // 上一页 is enabled only once the previous bill is known, so a tap made earlier would do
        // nothing.
        idleUntil(() -> again.findViewById(R.id.rl_pre_page).isEnabled(), 5000);
        tap(again, R.id.rl_pre_page);
        idleUntil(() -> "差旅费".equals(text(again, R.id.et_cost_name)), 5000);
        assertEquals(boss.userName, text(again, R.id.person_name));
        assertEquals("the picked one's department, stored", "财务部", text(again, R.id.tv_department));
        // The typed 258 comes back formatted with two decimals.
        assertEquals("258.00", text(again, R.id.et_money));
        assertEquals("现金", text(again, R.id.tv_jieSuanType));
        assertEquals("上海出差", text(again, R.id.et_reason));
    }

    @Test
    public void anExpenseNeedsItsNameAndASavedOneIsChangedInPlace() throws Exception {
        NewCostBaoXiaoOrderActivity e = open("报销规则团队");
        // An empty name with every other field filled leaves the name as the only rule that can
        // fail.
        fill(e, "");
        tap(e, R.id.btn_commit);
        toastShows("请填写费用名称");
        type(e, R.id.et_cost_name, "餐费");
        tap(e, R.id.btn_commit);
        toastShows("提交成功");
        NewCostBaoXiaoOrderActivity again = next(NewCostBaoXiaoOrderActivity.class);
        idleUntil(() -> again.findViewById(R.id.rl_pre_page).isEnabled(), 5000);
        tap(again, R.id.rl_pre_page);
        idleUntil(() -> "餐费".equals(text(again, R.id.et_cost_name)), 5000);
        // tv_editor makes the recalled bill editable, and submitting it then changes that same
        // bill.
        tap(again, R.id.tv_editor);
        type(again, R.id.et_money, "99");
        tap(again, R.id.btn_commit);
        toastShows("提交成功");
        NewCostBaoXiaoOrderActivity third = next(NewCostBaoXiaoOrderActivity.class);
        idleUntil(() -> third.findViewById(R.id.rl_pre_page).isEnabled(), 5000);
        tap(third, R.id.rl_pre_page);
        idleUntil(() -> "99.00".equals(text(third, R.id.et_money)), 5000);
        // A disabled 上一页 on the recalled, edited bill means no earlier bill exists, so the edit
        // did not add a second one.
        assertFalse("still one bill: none before it", third.findViewById(R.id.rl_pre_page).isEnabled());
    }
}
