/*
 * Drives the work-issuing form end to end and checks that the receiver gets the result. In the
 * first test the member t[1] sets the times, the content, piece-rate pay and a weekly repeat,
 * picks t[0] and submits. The manager t[0]'s pending to-do list must then show the item with t[1]
 * as issuer and a count of one. The second test submits an incomplete form again and again and
 * checks that the form names one missing or out-of-range field per tap, in a fixed order, and
 * never closes.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.WorkIssueActivity;
import com.project.shangdao360.working.activity.WorkWaittingActivity;
import com.project.shangdao360.working.fragment.WorkWattingUnDealFragment;

import org.junit.Test;

import standin.Account;

/** Issuing work (工作下发) with its pay terms and repeat, to a receiver's to-dos. */
public class IssueWorkTest extends Flow {

    /**
     * Both time pickers are set first because the form checks the start time and then the end time
     * before anything else. The end is picked further out (3, 18) than the start (1, 9).
     */
    private static void pickTimes(WorkIssueActivity form) {
        tap(form, R.id.rl_start);
        pickTime(1, 9);
        tap(form, R.id.rl_end);
        pickTime(3, 18);
    }

    @Test
    public void issuedWorkIsOnTheReceiversToDoList() throws Exception {
        Account[] t = team("下发团队");
        WorkIssueActivity form = viaTile(t[1], "工作下发", WorkIssueActivity.class).get();
        pickTimes(form);
        type(form, R.id.et_content, "布置展会展台");
        settle();
        tap(form, R.id.rl_salary);
        tapItem((ListView) dialog().findViewById(R.id.lv_salaryType), "计件提成");
        assertEquals("计件提成", text(form, R.id.salary_type));
        type(form, R.id.et_bili, "10");
        type(form, R.id.et_check_money, "500");
        // This switch turns on the repeat, and the period and interval fields that follow belong
        // to it. The interval of 2 here is positive, unlike the 0 the other test uses to trigger
        // an error.
        tap(form, R.id.iv_on_off);
        tap(form, R.id.ll_type);
        tapItem((ListView) dialog().findViewById(R.id.lv_timeType), "周");
        type(form, R.id.et_jiangeTime, "2");
        pickPerson(form, t[0].userName);
        tap(form, R.id.btn_commit);
        toastSays("提交成功");
        assertTrue(form.isFinishing());

        WorkWaittingActivity todos = viaTile(t[0], "我的待办", WorkWaittingActivity.class).get();
        ListView rows = list(fragment(todos, WorkWattingUnDealFragment.class).getView(), R.id.lv);
        // The count label is compared as text. It reads "1" because this fresh team has only the
        // one issued item.
        waitFor(() -> shows(rows, "布置展会展台") && shows(rows, t[1].userName) && text(todos, R.id.tv_Number).equals("1"));
    }

    @Test
    public void theFormSaysWhatIsMissingInOrder() throws Exception {
        Account[] t = team("下发漏填团队");
        WorkIssueActivity form = viaTile(t[1], "工作下发", WorkIssueActivity.class).get();
        tap(form, R.id.btn_commit);
        toastSays("请选择开始时间");
        tap(form, R.id.rl_start);
        pickTime(1, 9);
        tap(form, R.id.btn_commit);
        toastSays("请选择结束时间");
        tap(form, R.id.rl_end);
        pickTime(2, 9);
        tap(form, R.id.btn_commit);
        toastSays("请输入工作内容");
        type(form, R.id.et_content, "清点样品");
        // 120 is over the 100 limit for the ratio, so the submit stops here; 20 then passes this
        // check.
        type(form, R.id.et_bili, "120");
        tap(form, R.id.btn_commit);
        toastSays("请输入100以内数字");
        type(form, R.id.et_bili, "20");
        tap(form, R.id.btn_commit);
        toastSays("请选择审批人");
        pickPerson(form, t[0].userName);
        // An interval of 0 is reported only after a receiver is chosen, which shows that the
        // interval check comes last in the order.
        type(form, R.id.et_jiangeTime, "0");
        tap(form, R.id.btn_commit);
        toastSays("请输入大于0的数字");
        assertFalse(form.isFinishing());
    }
}
