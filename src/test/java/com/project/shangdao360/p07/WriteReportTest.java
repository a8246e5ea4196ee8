package com.project.shangdao360.p07;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.DayReportActivity;
import com.project.shangdao360.working.activity.WorkReportApprovedActivity;

import org.junit.Test;

import standin.Account;

/** P07-J01: writing a work report (日报) for a reviewer. */
public class WriteReportTest extends Flow {

    @Test
    public void aDailyReportReachesItsReviewer() throws Exception {
        Account[] t = team("日报团队");
        DayReportActivity form = viaTile(t[1], "日报", DayReportActivity.class).get();
        type(form, R.id.et_one, "完成三家客户回访");
        type(form, R.id.et_two, "报价单待确认");
        pickPerson(form, t[0].userName);
        tap(form, R.id.btn_commit);
        toastSays("提交成功");
        assertTrue(form.isFinishing());

        WorkReportApprovedActivity review = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class).get();
        ListView rows = list(review.getWindow().getDecorView(), R.id.lv);
        waitFor(() -> shows(rows, "日报") && shows(rows, "完成三家客户回访") && shows(rows, "报价单待确认")
                && shows(rows, "待审阅"));
    }

    @Test
    public void theFormAsksForTheDoneWorkThenAReviewer() throws Exception {
        Account[] t = team("日报漏填团队");
        DayReportActivity form = viaTile(t[1], "日报", DayReportActivity.class).get();
        tap(form, R.id.btn_commit);
        toastSays("请输入已完成工作");
        type(form, R.id.et_one, "整理合同");
        tap(form, R.id.btn_commit);
        toastSays("请选择审批人");
        assertFalse(form.isFinishing());
    }
}
