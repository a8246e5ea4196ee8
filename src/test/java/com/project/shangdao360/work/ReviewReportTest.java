/*
 * Exercises the manager's side of work reports. Each test builds a team, has the member file a
 * report straight through the back end with report(), and then opens the review list from its tile
 * as the manager t[0]. Screens fill from back-end answers delivered on the main looper, so checks
 * wait with waitFor rather than asserting at once. The tests cover commenting and the author's
 * history, the headings of weekly rows, an empty comment, text search, and the 1 to 100 score on
 * monthly reports.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.MonthReportDetailActivity;
import com.project.shangdao360.working.activity.WorkReportApprovedActivity;
import com.project.shangdao360.working.activity.WorkReportApprovedSearchResultActivity;
import com.project.shangdao360.working.activity.WorkReportDetailActivity;
import com.project.shangdao360.working.activity.WorkReportRecordActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** Reviewing work reports: list, detail, comment, the author's history, search, scores. */
public class ReviewReportTest extends Flow {

    /** A report of the member's for the manager to review, as the report forms send it. */
    static void report(Account[] t, int type, String done) throws Exception {
        // Posted as member t[1] with manager t[0] as the only recipient. Types 1, 2 and 3 show as
        // 日报, 周报 and 月报 in the tests below, and done is the completed-work text that the lists and
        // the search match.
        t[1].ok(t[1].post("/api/work_report/add", "team_id", "" + t[1].teamId, "type_id", "" + type,
                "to_user_ids", "[" + t[0].userId + "]", "content_complete", done, "content_sum", "按计划推进",
                "content_plan", "拜访新客户", "content_need_help", "需要样品", "content_remark", "",
                "address_lng", "121.5", "address_lat", "31.2", "address", "上海市浦东新区"));
    }

    private static ListView rows(WorkReportApprovedActivity a) {
        return list(a.getWindow().getDecorView(), R.id.lv);
    }

    @Test
    public void theReviewerCommentsAndReadsTheAuthorsHistory() throws Exception {
        Account[] t = team("周报审阅团队");
        report(t, 2, "完成季度复盘");
        ActivityController<WorkReportApprovedActivity> c = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class);
        ListView rows = rows(c.get());
        // Both the report's text and its 待审阅 state must be in the list before a row can be tapped.
        waitFor(() -> shows(rows, "完成季度复盘") && shows(rows, "待审阅"));
        tapItem(rows, "完成季度复盘");

        ActivityController<WorkReportDetailActivity> d = next(WorkReportDetailActivity.class);
        WorkReportDetailActivity detail = d.get();
        // The detail loads after the screen opens, so the author's name is the sign that its
        // fields are filled.
        waitFor(() -> text(detail, R.id.tv_name).equals(t[1].userName));
        assertEquals("周报", text(detail, R.id.tv_type));
        assertEquals("拜访新客户", text(detail, R.id.tv_plan));
        type(detail, R.id.et_content, "复盘很到位");
        tap(detail, R.id.btn_send);
        toastSays("评论成功");
        // Sending one comment should raise the heading to 全部评论(1) and add that comment to the
        // screen.
        waitFor(() -> text(detail, R.id.tv_all_comment).equals("全部评论(1)") && shows(detail, "复盘很到位"));

        tap(detail, R.id.rl_history);
        WorkReportRecordActivity history = next(WorkReportRecordActivity.class).get();
        ListView past = list(history.getWindow().getDecorView(), R.id.lv);
        waitFor(() -> shows(past, "完成季度复盘") && shows(past, "已审阅"));

        // The detail is closed before the list comes back, where the commented report now reads
        // 已审阅.
        tap(detail, R.id.iv_back);
        close(d);
        back(c);
        waitFor(() -> shows(rows, "已审阅"));
    }

    @Test
    public void aWeeklyReportDrawnInADailyReportsRowHasTheWeeksHeadings() throws Exception {
        Account[] t = team("日报周报团队");
        report(t, 1, "整理客户资料");
        ActivityController<WorkReportApprovedActivity> c = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class);
        ListView rows = rows(c.get());
        waitFor(() -> shows(rows, "整理客户资料") && shows(rows, "已完成工作:"));
        report(t, 2, "完成季度复盘");
        // The second report is posted after the list has loaded, so pausing and resuming the list
        // is what makes it show.
        c.pause().resume();
        waitFor(() -> shows(rows, "完成季度复盘"));
        View weekly = row(rows, "完成季度复盘");
        // The weekly row must show the week's three headings, not the daily 已完成工作: heading seen
        // earlier.
        assertEquals("本周完成工作: 本周工作总结: 下周工作计划:", text(weekly, R.id.tv_completeWork) + " "
                + text(weekly, R.id.tv_summarize) + " " + text(weekly, R.id.tv_nextWeekWorkPlan));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        Account[] t = team("空评论团队");
        report(t, 1, "整理样品");
        WorkReportApprovedActivity list = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class).get();
        ListView rows = rows(list);
        waitFor(() -> shows(rows, "整理样品"));
        tapItem(rows, "整理样品");
        WorkReportDetailActivity detail = next(WorkReportDetailActivity.class).get();
        waitFor(() -> text(detail, R.id.tv_type).equals("日报"));
        // With nothing typed, the send is refused with a toast and the count stays at 全部评论(0).
        tap(detail, R.id.btn_send);
        toastSays("内容不能为空");
        assertEquals("全部评论(0)", text(detail, R.id.tv_all_comment));
    }

    @Test
    public void searchFindsReportsByTheirText() throws Exception {
        Account[] t = team("汇报搜索团队");
        report(t, 1, "走访华东经销商");
        report(t, 1, "准备展会物料");
        WorkReportApprovedActivity list = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class).get();
        tap(list, R.id.rl_search);
        WorkReportApprovedSearchResultActivity search = next(WorkReportApprovedSearchResultActivity.class).get();
        // An empty search is refused first. Then 展会 matches only one of the two reports, so the
        // list holds exactly one row.
        tap(search, R.id.iv_search);
        toastSays("内容不能为空");
        type(search, R.id.et_search, "展会");
        tap(search, R.id.iv_search);
        ListView found = search.findViewById(R.id.lv);
        waitFor(() -> shows(found, "准备展会物料"));
        assertEquals(1, found.getAdapter().getCount());
        tapItem(found, "准备展会物料");
        WorkReportDetailActivity detail = next(WorkReportDetailActivity.class).get();
        waitFor(() -> text(detail, R.id.tv_complete).equals("准备展会物料"));
    }

    @Test
    public void aMonthlyReportIsScoredFromOneToAHundred() throws Exception {
        Account[] t = team("月报评分团队");
        report(t, 3, "完成月度目标");
        WorkReportApprovedActivity list = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class).get();
        ListView rows = rows(list);
        waitFor(() -> shows(rows, "完成月度目标") && shows(rows, "月报"));
        tapItem(rows, "完成月度目标");
        MonthReportDetailActivity detail = next(MonthReportDetailActivity.class).get();
        waitFor(() -> text(detail, R.id.tv_type).equals("月报"));
        type(detail, R.id.et_content, "目标达成");
        // A score of 120 is outside 1 to 100 and is refused. A score of 95 is then accepted and
        // shown on the comment's row.
        type(detail, R.id.et_score, "120");
        tap(detail, R.id.btn_send);
        toastSays("请输入评分(1~100)");
        type(detail, R.id.et_score, "95");
        tap(detail, R.id.btn_send);
        toastSays("评论成功");
        ListView comments = detail.findViewById(R.id.lv);
        waitFor(() -> shows(comments, "目标达成"));
        assertEquals("95", text(row(comments, "目标达成"), R.id.tv_score));
    }
}
