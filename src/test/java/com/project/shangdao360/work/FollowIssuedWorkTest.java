/*
 * Tests following issued work from the issuer's side. The member issues work to the manager
 * through the route, the manager's decisions are posted, and the member's app then opens the
 * records through the 工作下发 tile. A detail screen is opened from the un-dealt tab, and there the
 * score dialog accepts the work or the reason dialog sends it back. Afterwards the tests check the
 * tab counts, the done tab and the manager's own to-do. One test forwards the to-do to a third
 * member and follows its forward records.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.TranspondRecordActivity;
import com.project.shangdao360.working.activity.WorkIssueActivity;
import com.project.shangdao360.working.activity.WorkIssueDetailActivity;
import com.project.shangdao360.working.activity.WorkIssueRecordActivity;
import com.project.shangdao360.working.activity.WorkWattingDetailActivity;
import com.project.shangdao360.working.fragment.WorkIssueDoneDealFragment;
import com.project.shangdao360.working.fragment.WorkIssueUnDealFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** Following issued work: the records, a finished piece accepted with a grade or sent back. */
public class FollowIssuedWorkTest extends Flow {

    /** The issuer's 下发记录, reached from the 工作下发 tile. */
    private static ActivityController<WorkIssueRecordActivity> records(Account issuer) throws Exception {
        WorkIssueActivity form = viaTile(issuer, "工作下发", WorkIssueActivity.class).get();
        // tv_issue on the issue form opens the records screen.
        tap(form, R.id.tv_issue);
        return next(WorkIssueRecordActivity.class);
    }

    private static WorkIssueDetailActivity open(WorkIssueRecordActivity records, String work) throws Exception {
        // These are the rows of the un-dealt tab, where work waits before it is accepted or sent
        // back.
        ListView rows = list(fragment(records, WorkIssueUnDealFragment.class).getView(), R.id.pull_refresh);
        waitFor(() -> shows(rows, work));
        tapItem(rows, work);
        WorkIssueDetailActivity detail = next(WorkIssueDetailActivity.class).get();
        // The buttons the tests tap sit in ll_bottom, so the wait lasts until that bar is shown,
        // not only until the work's text appears.
        waitFor(() -> shows(detail, work) && detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void finishedWorkIsAcceptedWithAGrade() throws Exception {
        Account[] t = team("验收团队");
        int todo = issue(t, "更换门店灯箱");
        // Decisions 1 and then 5 leave the to-do finished, so the record waits for acceptance and
        // counts as one un-dealt.
        deal(t[0], todo, 1, "");
        deal(t[0], todo, 5, "");
        ActivityController<WorkIssueRecordActivity> c = records(t[1]);
        WorkIssueRecordActivity records = c.get();
        waitFor(() -> text(records, R.id.tv_effectiveNumber).equals("1"));
        ListView waiting = list(fragment(records, WorkIssueUnDealFragment.class).getView(), R.id.pull_refresh);
        waitFor(() -> shows(waiting, "更换门店灯箱") && shows(waiting, "已完成"));
        WorkIssueDetailActivity detail = open(records, "更换门店灯箱");
        assertEquals(t[0].userName, text(detail, R.id.tv_Name));
        assertEquals(t[1].userName, text(detail, R.id.tv_issue_name));
        assertEquals("计件提成", text(detail, R.id.salary_type));

        // Each dialog() call takes the latest dialog. After a refused score the same dialog stays
        // open and is filled again.
        tap(detail, R.id.approve);
        ((EditText) dialog().findViewById(R.id.et_score)).setText("120");
        tap(dialog().findViewById(R.id.tv_sure));
        // A score of 120 is refused with the same toast an empty score gets.
        toastSays("请输入评分");
        ((EditText) dialog().findViewById(R.id.et_score)).setText("90");
        ((EditText) dialog().findViewById(R.id.remark)).setText("完成得很好");
        tap(dialog().findViewById(R.id.tv_sure));
        toastSays("验收成功");
        assertTrue(detail.isFinishing());
        // The detail has finished, and resuming the records screen lets it reload, so its un-dealt
        // count drops from 1 to 0.
        back(c);
        waitFor(() -> text(records, R.id.tv_effectiveNumber).equals("0"));

        // rl_useless switches to the done tab, whose fragment holds the accepted row.
        tap(records, R.id.rl_useless);
        ListView done = list(fragment(records, WorkIssueDoneDealFragment.class).getView(), R.id.pull_refresh);
        waitFor(() -> shows(done, "更换门店灯箱") && shows(done, "已验收"));
        // shownText joins the text of each header's shown views.
        assertEquals("未处理(0)", shownText(records.findViewById(R.id.rl_effective)));
        assertEquals("已处理", shownText(records.findViewById(R.id.rl_useless)));
    }

    @Test
    public void aScoreTooLongForANumberIsAskedForAgain() throws Exception {
        Account[] t = team("评分过长团队");
        int todo = issue(t, "清洗展柜");
        deal(t[0], todo, 1, "");
        deal(t[0], todo, 5, "");
        WorkIssueDetailActivity detail = open(records(t[1]).get(), "清洗展柜");
        tap(detail, R.id.approve);
        ((EditText) dialog().findViewById(R.id.et_score)).setText("99999999999");
        // 99999999999 has eleven digits, which is above 2147483647, the largest int. It gets the
        // same toast and the detail stays open.
        tap(dialog().findViewById(R.id.tv_sure));
        toastSays("请输入评分");
        assertFalse(detail.isFinishing());
    }

    /** The text a tab's header shows, read from its shown views in order. */
    private static String shownText(View v) {
        // A view that is not shown contributes nothing, and its children are skipped.
        if (!v.isShown()) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        // Children are read in order and joined with nothing between them, so views showing A and
        // (0) give A(0).
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(shownText(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void workSentBackIsTheReceiversToDoAgainWithTheReason() throws Exception {
        Account[] t = team("退回团队");
        int todo = issue(t, "张贴促销海报");
        deal(t[0], todo, 1, "");
        // Decision 3 carries a reason, and the detail shows that reason in tv_uncompelete.
        deal(t[0], todo, 3, "海报没到货");
        WorkIssueDetailActivity detail = open(records(t[1]).get(), "张贴促销海报");
        assertEquals("海报没到货", text(detail, R.id.tv_uncompelete));
        tap(detail, R.id.tv_refuse);
        ((EditText) dialog().findViewById(R.id.et_cause)).setText("请先联系供应商");
        tap(dialog().findViewById(R.id.tv_sure));
        toastSays("已退回");

        // The sent-back work appears again among the manager's to-dos with the issuer's reason,
        // and tv_finish is shown there.
        WorkWattingDetailActivity mine = TodoTest.open(TodoTest.todos(t[0]), "张贴促销海报");
        waitFor(() -> shows(mine, "请先联系供应商") && mine.findViewById(R.id.tv_finish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aForwardedPiecesRecordsShowWhoGotIt() throws Exception {
        Account[] t = team("转发记录团队");
        // A further member of the same department receives the forward.
        Account third = join(t[0]);
        int todo = issue(t, "盘点仓库");
        deal(t[0], todo, 1, "");
        // The manager forwards the received to-do to that member with new contents and no money
        // terms.
        t[0].ok(t[0].post("/api/work_issue_new/send_other_one", "team_id", "" + t[0].teamId, "to_user_id", "" + third.userId,
                "work_undo_id", "" + todo, "work_issue_contents", "[{\"contents\":\"盘点二号仓库\",\"start_time\":"
                        + "\"2030-05-06 09:00\",\"end_time\":\"2030-05-07 18:00\"}]", "work_issue_remark", "",
                "money_category_id", "0", "quota", "", "money_ratio", "", "check_money", "", "award_money", ""));
        WorkIssueRecordActivity records = records(t[1]).get();
        ListView rows = list(fragment(records, WorkIssueUnDealFragment.class).getView(), R.id.pull_refresh);
        waitFor(() -> shows(rows, "盘点仓库") && shows(rows, "查看转发记录 ›"));
        // The forward link is tapped inside the work's own row, not through the row's item click.
        tap(find(row(rows, "盘点仓库"), "查看转发记录 ›"));
        ActivityController<TranspondRecordActivity> c = next(TranspondRecordActivity.class);
        ListView forwarded = list(c.get().getWindow().getDecorView(), R.id.lv);
        waitFor(() -> shows(forwarded, third.userName) && shows(forwarded, "盘点二号仓库") && shows(forwarded, "待接收"));
        tapItem(forwarded, "盘点二号仓库");
        WorkIssueDetailActivity detail = next(WorkIssueDetailActivity.class).get();
        waitFor(() -> shows(detail, "盘点二号仓库"));
        // Forwards use the same detail screen, titled 转发详情, with the receiver as the named person.
        assertEquals("转发详情", text(detail, R.id.tv_title));
        assertEquals(third.userName, text(detail, R.id.tv_Name));
    }
}
