/*
 * Tests the work-plan form and the manager's handling of plans. In the form tests, the member t[1]
 * fills plan rows, each of which needs a start, an end and text, picks t[0] and submits. plan()
 * instead posts a one-row plan straight to the API, so the approval tests begin with data on the
 * server. The manager then sees plans in the approval list, comments on the detail screen, reads
 * the author's history and searches by text. The last test checks that a plan which arrived while
 * the list was empty shows up once he returns to the list.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.WorkPlanApprovedActivity;
import com.project.shangdao360.working.activity.WorkPlanApprovedSerachResultActivity;
import com.project.shangdao360.working.activity.WorkPlanDetailActivity;
import com.project.shangdao360.working.activity.WorkPlanRecordActivity;
import com.project.shangdao360.working.activity.WorkingPlanActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.Account;

/** Writing a work plan, and its review: list, detail, comment, history, search. */
public class WorkPlanTest extends Flow {

    /** Fills the last plan row of the form: start tomorrow 9:00, end the day after at 18:00, the text. */
    private static void fillRow(WorkingPlanActivity form, String text) {
        ListView rows = form.findViewById(R.id.lv);
        // Each add appends a row, and the newest row is the last child, so filling always targets
        // the row just added. getChildAt only reaches rows that are laid out, so this relies on
        // the list being short enough to show all of them.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        tap(row.findViewById(R.id.rl_start));
        pickTime(1, 9);
        tap(row.findViewById(R.id.rl_end));
        pickTime(2, 18);
        type(row, R.id.et, text);
    }

    private static String day(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Calendar.add rolls over month ends. For example, on the 30th of a 30-day month, day(1)
        // gives the 1st of the next month in yyyy-MM-dd form.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A plan of the member's for the manager to review, as the plan form sends it. */
    private static void plan(Account[] t, String text) throws Exception {
        // work_plan_contents is built by hand as a one-row JSON array. Its times use the same
        // yyyy-MM-dd HH:mm shape as the form's rows, and the text goes in between the quotes as it
        // is.
        t[1].ok(t[1].post("/api/work_plan/add", "team_id", "" + t[1].teamId, "to_user_ids", "[" + t[0].userId + "]",
                "work_plan_contents", "[{\"contents\":\"" + text + "\",\"start_time\":\"" + day(1) + " 09:00\","
                        + "\"end_time\":\"" + day(2) + " 18:00\"}]"));
    }

    @Test
    public void aPlanOfTwoItemsReachesItsReviewer() throws Exception {
        Account[] t = team("计划团队");
        WorkingPlanActivity form = viaTile(t[1], "工作计划", WorkingPlanActivity.class).get();
        fillRow(form, "拜访三家渠道商");
        tap(form, R.id.rl_addNew);
        ListView rows = form.findViewById(R.id.lv);
        // Waiting for two children confirms that the second row exists before fillRow targets the
        // last child.
        waitFor(() -> rows.getChildCount() == 2);
        fillRow(form, "整理渠道报价");
        pickPerson(form, t[0].userName);
        tap(form, R.id.btn_commit);
        toastSays("提交成功");
        assertTrue(form.isFinishing());

        WorkPlanApprovedActivity review = viaTile(t[0], "工作计划审批", WorkPlanApprovedActivity.class).get();
        ListView plans = list(review.getWindow().getDecorView(), R.id.lv);
        // Seeing day(1) in the list confirms that the start picked with pickTime(1, 9) became
        // tomorrow's date.
        waitFor(() -> shows(plans, "拜访三家渠道商") && shows(plans, day(1)) && shows(plans, "待审阅"));
    }

    @Test
    public void eachPlanRowNeedsItsTimesAndText() throws Exception {
        Account[] t = team("计划漏填团队");
        WorkingPlanActivity form = viaTile(t[1], "工作计划", WorkingPlanActivity.class).get();
        // Adding a row while the first row has no start time is refused with the same message that
        // submitting gives.
        tap(form, R.id.rl_addNew);
        toastSays("请选择开始时间");
        tap(form, R.id.btn_commit);
        toastSays("请选择开始时间");
        View row = ((ListView) form.findViewById(R.id.lv)).getChildAt(0);
        tap(row.findViewById(R.id.rl_start));
        pickTime(1, 9);
        tap(form, R.id.btn_commit);
        toastSays("请选择结束时间");
        tap(row.findViewById(R.id.rl_end));
        // Start and end fall on the same day here, 9 to 17, and that passes, so the next field
        // reported is the text.
        pickTime(1, 17);
        tap(form, R.id.btn_commit);
        toastSays("请输入工作内容");
        type(row, R.id.et, "盘点库存");
        tap(form, R.id.btn_commit);
        toastSays("请选择审批人");
        assertFalse(form.isFinishing());
    }

    @Test
    public void theReviewerCommentsAndReadsTheAuthorsPlans() throws Exception {
        Account[] t = team("计划审阅团队");
        plan(t, "筹备新品发布会");
        WorkPlanApprovedActivity review = viaTile(t[0], "工作计划审批", WorkPlanApprovedActivity.class).get();
        ListView plans = list(review.getWindow().getDecorView(), R.id.lv);
        waitFor(() -> shows(plans, "筹备新品发布会"));
        tapItem(plans, "筹备新品发布会");
        WorkPlanDetailActivity detail = next(WorkPlanDetailActivity.class).get();
        // The detail screen is ready once the author's name shows and the plan's row appears in
        // the mlv list.
        waitFor(() -> text(detail, R.id.tv_Name).equals(t[1].userName) && shows(detail.findViewById(R.id.mlv), "筹备新品发布会"));
        type(detail, R.id.et_content, "注意预算");
        tap(detail, R.id.btn_send);
        toastSays("评论成功");
        // The comment appears in the lv list, which is separate from the plan rows in mlv.
        waitFor(() -> text(detail, R.id.tv_all_comment).equals("全部评论(1)") && shows(detail.findViewById(R.id.lv), "注意预算"));

        tap(detail, R.id.rl_history);
        WorkPlanRecordActivity history = next(WorkPlanRecordActivity.class).get();
        ListView past = list(history.getWindow().getDecorView(), R.id.lv);
        waitFor(() -> shows(past, "筹备新品发布会") && shows(past, "已审阅"));
    }

    @Test
    public void searchFindsPlansByTheirText() throws Exception {
        Account[] t = team("计划搜索团队");
        plan(t, "联系物流公司");
        plan(t, "安排团队培训");
        WorkPlanApprovedActivity review = viaTile(t[0], "工作计划审批", WorkPlanApprovedActivity.class).get();
        tap(review, R.id.rl_search);
        WorkPlanApprovedSerachResultActivity search = next(WorkPlanApprovedSerachResultActivity.class).get();
        tap(search, R.id.iv_search);
        toastSays("内容不能为空");
        type(search, R.id.et_search, "培训");
        tap(search, R.id.iv_search);
        ListView found = search.findViewById(R.id.lv);
        waitFor(() -> shows(found, "安排团队培训"));
        assertEquals(1, found.getAdapter().getCount());
    }

    @Test
    public void aPlanSentWhileTheReviewListWasEmptyShowsOnReturn() throws Exception {
        Account[] t = team("计划空表团队");
        ActivityController<WorkPlanApprovedActivity> c = viaTile(t[0], "工作计划审批", WorkPlanApprovedActivity.class);
        WorkPlanApprovedActivity review = c.get();
        // The test depends on the list being empty, with the no-data view showing, before the
        // search screen is opened.
        waitFor(() -> review.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        tap(review, R.id.rl_search);
        ActivityController<WorkPlanApprovedSerachResultActivity> search = next(WorkPlanApprovedSerachResultActivity.class);
        // The plan is posted while the search screen is in front, so it can only appear if the
        // list reloads when the search screen closes.
        plan(t, "盘点展厅样品");
        tap(search.get(), R.id.iv_back);
        close(search);
        back(c);
        ListView rows = list(review.getWindow().getDecorView(), R.id.lv);
        // isShown ensures the list is no longer hidden behind the no-data view that was visible
        // before.
        waitFor(() -> rows.isShown() && shows(rows, "盘点展厅样品"));
    }
}
