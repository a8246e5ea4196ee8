/*
 * For each Me-tab row that lists the user's own records, a test first creates data through the API
 * as that account. Some tests also use a manager account, to which a member is added with
 * member(). The test then opens the row and waits for the pull-to-refresh list to show the
 * expected texts. Some tests also tap an item and check the id extra passed to the detail screen
 * against the server store. Tabbed screens hold one fragment per tab, so their list is looked up
 * inside the fragment's view once that view exists.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.wode.activity.ApprovedApplyRecordActivity;
import com.project.shangdao360.wode.activity.MyKaoqinActivity;
import com.project.shangdao360.wode.activity.MySignActivity;
import com.project.shangdao360.wode.activity.WorkingReportRecordActivity;
import com.project.shangdao360.wode.fragment.BaoXiaoFragment;
import com.project.shangdao360.wode.fragment.EvectionFragment;
import com.project.shangdao360.wode.fragment.LeaveFragment;
import com.project.shangdao360.wode.fragment.WorkPlanFragment;
import com.project.shangdao360.wode.fragment.WorkReportFragment;
import com.project.shangdao360.working.activity.LeaveOrderActivity;
import com.project.shangdao360.working.activity.SignDetailActivity;
import com.project.shangdao360.working.activity.WorkPlanDetailActivity;

import org.junit.Test;

import java.util.Map;

import standin.Account;
import standin.backend.Store;

/** My own records of other parts, listed on the Me tab's rows. */
public class MyRecordsTest extends MeFlow {

    /** The Me tab row of a's app that opens that screen. */
    private static void openRow(Account a, int row) throws Exception {
        // Each call starts a fresh MainActivity, so each test calls this once, on the account
        // whose records it seeded beforehand.
        meTab(openApp(a), a).findViewById(row).performClick();
    }

    /**
     * Both overloads unwrap the PullToRefreshListView to its inner ListView, which holds the rows
     * and child count; one looks in an activity, the other in a fragment's page.
     */
    private static ListView rows(android.app.Activity screen, int id) {
        return screen.<PullToRefreshListView>findViewById(id).getRefreshableView();
    }

    private static ListView rows(View page, int id) {
        return page.<PullToRefreshListView>findViewById(id).getRefreshableView();
    }

    /** The page of the screen's pager shown by that fragment. */
    private static View fragment(FragmentActivity screen, Class<? extends Fragment> cls) throws InterruptedException {
        // A one-element array lets the lambda hand the found view back, since captured locals must
        // be effectively final.
        final View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // The class must match exactly, not by instanceof, and the view must be non-null;
                // a fragment that is created but not yet laid out is skipped until a later poll.
                if (f.getClass() == cls && f.getView() != null) {
                    // If several fragments match, the last one in the manager's list wins.
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void myLateOrEarlyClockInsAreListedByMonth() throws Exception {
        Account a = newAccount("考勤科技");
        // A sign rule must exist before signing; the two sign calls below are posted against its
        // single shift.
        a.ok(a.post("/api/Signsetting/addSignRule", "team_id", "" + a.teamId, "ssr_name", "总部考勤",
                "address", "文三路90号", "address_lat", "30.28", "address_lng", "120.13", "sign_range", "0",
                "is_band", "0", "router_name", "", "router_code", "", "modes", "[{\"ssm_name\":\"白班\","
                        + "\"sign_start_time\":\"00:01\",\"sign_end_time\":\"23:59\",\"sign_before_time\":30,"
                        + "\"sign_after_time\":30,\"rest_week_this\":\"-1\",\"rest_week_next\":\"-1\",\"days\":\"1\"}]"));
        // Posts one sign of type 1 and one of type 2 for this user.
        for (String type : new String[]{"1", "2"}) {
            a.ok(a.post("/api/sign_new/sign", "team_id", "" + a.teamId, "sign_type", type, "address", "文三路90号",
                    "address_lat", "30.28", "address_lng", "120.13", "router_code", "", "sign_remark", ""));
        }
        // Counts this user's sign rows whose status is not 1; the list must show exactly that many
        // rows, so if both signs were stored as abnormal the wait needs two rows.
        int abnormal = server.store().table("sign").find(s -> Store.num(s.get("user_id")) == a.userId
                && Store.num(s.get("sign_status")) != 1).size();

        openRow(a, R.id.rl_kaoqin);
        MyKaoqinActivity mine = next(MyKaoqinActivity.class).get();
        ListView list = rows(mine, R.id.pull_refresh);
        // Both the row count and the 本月 header are waited for, since the list fills after the
        // screen opens.
        waitFor(() -> list.getChildCount() == abnormal && shows(list, "本月"));
        // This rules out passing on an empty result.
        assertTrue(abnormal > 0);
        assertTrue(shows(list, "迟到") || shows(list, "早退"));
        assertTrue(shows(list, "文三路90号"));
    }

    @Test
    public void myOutsideSignInsAreListedAndOpen() throws Exception {
        Account a = newAccount("考勤科技");
        a.ok(a.post("/api/outside_sign/index", "team_id", "" + a.teamId, "address", "杭州市滨江区江南大道",
                "address_lat", "30.2", "address_lng", "120.2", "to_user_ids", "[" + a.userId + "]", "remark", "拜访客户",
                "customer_id", "0", "customer_name", "远航贸易", "customer_mobile", ""));
        openRow(a, R.id.rl_sign);
        MySignActivity mine = next(MySignActivity.class).get();
        ListView list = rows(mine, R.id.lv_mySign);
        // One list must show the address, the customer and the user's own name.
        waitFor(() -> rowsShow(list, "杭州市滨江区江南大道", "远航贸易", a.userName));
        tapItem(list, "远航贸易");
        SignDetailActivity detail = next(SignDetailActivity.class).get();
        // The second argument names the id column; the detail screen must get this row's
        // outside_sign_id as its int extra, where the default 0 means nothing was passed.
        Map<String, Object> sign = server.store().table("outside_sign", "outside_sign_id").first("user_id", a.userId);
        assertEquals(Store.num(sign.get("outside_sign_id")), detail.getIntent().getIntExtra("outside_sign_id", 0));
    }
    @Test
    public void myReportsAndPlansAreListedWithTheirReviewState() throws Exception {
        Account boss = newAccount("考勤科技");
        // The report and plan are addressed to the boss, who then comments on the plan.
        Account a = member(boss);
        String to = "[" + boss.userId + "]";
        a.ok(a.post("/api/work_report/add", "team_id", "" + a.teamId, "type_id", "1", "to_user_ids", to,
                "content_complete", "完成三份报价单", "content_uncomplete", "合同待签", "content_need_help", "",
                "content_remark", "", "address", "文三路90号", "address_lng", "120.13", "address_lat", "30.28"));
        a.ok(a.post("/api/work_plan/add", "team_id", "" + a.teamId, "to_user_ids", to, "work_plan_contents",
                "[{\"contents\":\"拜访三家客户\",\"start_time\":\"2031-05-06\",\"end_time\":\"2031-05-08\"}]"));
        Object plan = server.store().table("work_plan").first("user_id", a.userId).get("work_plan_id");
        // Comment type 3 on the plan's id is made before listing; the plan row is then expected to
        // show 已审阅.
        boss.ok(boss.post("/api/comment/add", "team_id", "" + boss.teamId, "data_id", "" + plan,
                "comment_contents", "同意", "user_id", "" + a.userId, "comment_type_id", "3"));

        openRow(a, R.id.rl_workReport);
        WorkingReportRecordActivity records = next(WorkingReportRecordActivity.class).get();
        ListView reports = rows(fragment(records, WorkReportFragment.class), R.id.pull_refresh);
        waitFor(() -> rowsShow(reports, "日报", "完成三份报价单", "合同待签"));
        // Selecting the second tab brings up WorkPlanFragment's page, and fragment() polls until
        // that page exists.
        records.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        ListView plans = rows(fragment(records, WorkPlanFragment.class), R.id.pull_refresh);
        waitFor(() -> rowsShow(plans, "拜访三家客户", "2031-05-06", "已审阅"));

        tapItem(plans, "拜访三家客户");
        // The plan detail is checked only through the intent that was sent, without starting the
        // activity.
        Intent detail = nextIntent();
        assertEquals(WorkPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Store.num turns the stored id into a number, so it can be compared with the int extra.
        assertEquals(Store.num(plan), detail.getIntExtra("work_plan_id", 0));
    }

    @Test
    public void myLeaveTripAndExpenseApplicationsAreListedOnTheirTabs() throws Exception {
        Account boss = newAccount("考勤科技");
        boss.ok(boss.post("/api/Signsetting/addSignRule", "team_id", "" + boss.teamId, "ssr_name", "总部考勤",
                "address", "文三路90号", "address_lat", "30.28", "address_lng", "120.13", "sign_range", "0",
                "is_band", "0", "router_name", "", "router_code", "", "modes", "[{\"ssm_name\":\"白班\","
                        + "\"sign_start_time\":\"09:00\",\"sign_end_time\":\"18:00\",\"sign_before_time\":30,"
                        + "\"sign_after_time\":30,\"rest_week_this\":\"-1\",\"rest_week_next\":\"-1\",\"days\":\"1\"}]"));
        // afl_details refers to a shift mode by id, so the mode created by the rule is read back
        // from the store.
        Object mode = server.store().table("sign_mode", "ssm_id").first("team_id", boss.teamId).get("ssm_id");
        Account a = member(boss);
        String to = "[" + boss.userId + "]";
        // Leave type 2 is expected to appear as 病假 on the first tab.
        a.ok(a.post("/api/askfor_leave/askleave", "team_id", "" + a.teamId, "afl_type_id", "2", "afl_contents", "发烧",
                "afl_start_time", "2031-03-02", "afl_end_time", "2031-03-02", "to_user_ids", to, "afl_days", "1",
                "afl_details", "[{\"afl_date\":\"2031-03-02\",\"ssm_id\":" + mode + "}]"));
        a.ok(a.post("/api/business_trip/index", "team_id", "" + a.teamId, "to_user_ids", to, "business_contents", "参展",
                "business_trip", "[{\"trip_to\":\"上海\",\"start_time\":\"2031-04-01 09:00\","
                        + "\"end_time\":\"2031-04-03 18:00\",\"days\":\"3\"}]"));
        a.ok(a.post("/api/reimbursement/index", "team_id", "" + a.teamId, "to_user_ids", to, "reim_money", "150",
                "reim_detail", "[{\"reim_type\":\"交通费\",\"money\":\"150\",\"detail\":\"打车\"}]"));

        openRow(a, R.id.rl_shenpi);
        ApprovedApplyRecordActivity records = next(ApprovedApplyRecordActivity.class).get();
        TabLayout tabs = records.findViewById(R.id.tabLayout);
        ListView leave = rows(fragment(records, LeaveFragment.class), R.id.pull_refresh);
        // The request shows 待审批 because no one has acted on it.
        waitFor(() -> rowsShow(leave, "病假", "2031-03-02", "待审批"));
        tabs.getTabAt(1).select();
        ListView trips = rows(fragment(records, EvectionFragment.class), R.id.pull_refresh);
        // The three-day trip is expected to show its destination, its start date and 共3天.
        waitFor(() -> rowsShow(trips, "上海", "2031-04-01", "共3天"));
        tabs.getTabAt(2).select();
        ListView expenses = rows(fragment(records, BaoXiaoFragment.class), R.id.pull_refresh);
        waitFor(() -> rowsShow(expenses, "报销金额：150元", "交通费"));

        // The test switches back to the leave tab before tapping, so that the leave list is the
        // one on screen.
        tabs.getTabAt(0).select();
        tapItem(leave, "病假");
        Intent order = nextIntent();
        assertEquals(LeaveOrderActivity.class.getName(), order.getComponent().getClassName());
        // The leave order screen must receive this user's stored afl_id.
        assertEquals(Store.num(server.store().table("askfor_leave", "afl_id").first("user_id", a.userId).get("afl_id")),
                order.getIntExtra("afl_id", 0));
    }
}
