/*
 * Fills the report forms reached from workbench tiles as the member t[1], then checks the result
 * in the 工作汇报审批 list of the reviewer t[0]. The tests walk the validation toasts in the order the
 * forms raise them: first the done work, then the customer and address on the customer report,
 * then the reviewer, and last the refusal of the writer as their own reviewer. Every refused
 * submit leaves its form open.
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.DayReportActivity;
import com.project.shangdao360.working.activity.OftenReportActivity;
import com.project.shangdao360.working.activity.WeekReportActivity;
import com.project.shangdao360.working.activity.WorkReportApprovedActivity;
import com.project.shangdao360.working.activity.WorkReportDetailActivity;

import org.junit.Test;

import standin.Account;

/** Writing a work report (日报, 周报, 时时报) for a reviewer. */
public class WriteReportTest extends Flow {

    @Test
    public void aDailyReportReachesItsReviewer() throws Exception {
        Account[] t = team("日报团队");
        // t[1] writes the report and picks t[0], so the report lands in t[0]'s review list.
        DayReportActivity form = viaTile(t[1], "日报", DayReportActivity.class).get();
        type(form, R.id.et_one, "完成三家客户回访");
        type(form, R.id.et_two, "报价单待确认");
        pickPerson(form, t[0].userName);
        tap(form, R.id.btn_commit);
        toastSays("提交成功");
        assertTrue(form.isFinishing());

        WorkReportApprovedActivity review = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class).get();
        ListView rows = list(review.getWindow().getDecorView(), R.id.lv);
        // The report type, both text fields and the 待审阅 state have to show in the review list
        // together before the check passes.
        waitFor(() -> shows(rows, "日报") && shows(rows, "完成三家客户回访") && shows(rows, "报价单待确认")
                && shows(rows, "待审阅"));
    }

    @Test
    public void theFormAsksForTheDoneWorkThenAReviewer() throws Exception {
        Account[] t = team("日报漏填团队");
        DayReportActivity form = viaTile(t[1], "日报", DayReportActivity.class).get();
        // With every field empty, the done-work check fires first. Once that field is filled, the
        // missing reviewer is reported next.
        tap(form, R.id.btn_commit);
        toastSays("请输入已完成工作");
        type(form, R.id.et_one, "整理合同");
        tap(form, R.id.btn_commit);
        toastSays("请选择审批人");
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCustomerReportNeedsItsCustomerAndShowsIt() throws Exception {
        Account[] t = team("时时报团队");
        OftenReportActivity form = viaTile(t[1], "常用报表", OftenReportActivity.class).get();
        type(form, R.id.et_one, "签下年度订单");
        // The customer report checks its customer fields before the reviewer. A name and phone are
        // not enough, so the address is asked for next.
        tap(form, R.id.btn_commit);
        toastSays("请输入拜访客户");
        type(form, R.id.et_name, "恒通五金");
        type(form, R.id.et_client_phone, "13800001111");
        tap(form, R.id.btn_commit);
        toastSays("请输入地址");
        type(form, R.id.et_client_address, "杭州市文三路8号");
        pickPerson(form, t[0].userName);
        tap(form, R.id.btn_commit);
        toastSays("提交成功");

        WorkReportApprovedActivity review = viaTile(t[0], "工作汇报审批", WorkReportApprovedActivity.class).get();
        ListView rows = list(review.getWindow().getDecorView(), R.id.lv);
        waitFor(() -> shows(rows, "签下年度订单") && shows(rows, "时时报"));
        // Opening the row shows the customer fields in the detail screen under the same ids the
        // form used.
        tapItem(rows, "签下年度订单");
        WorkReportDetailActivity detail = next(WorkReportDetailActivity.class).get();
        waitFor(() -> text(detail, R.id.et_name).equals("恒通五金"));
        assertEquals("13800001111", text(detail, R.id.et_client_phone));
        assertEquals("杭州市文三路8号", text(detail, R.id.et_client_address));
    }

    @Test
    public void oneselfIsRefusedAsReviewer() throws Exception {
        // A single account with a team of its own, so the only person it can pick is itself.
        Account boss = newAccount("自审团队");
        WeekReportActivity form = viaTile(boss, "周报", WeekReportActivity.class).get();
        type(form, R.id.et_one, "完成周计划");
        pickPerson(form, boss.userName);
        tap(form, R.id.btn_commit);
        toastSays("不能选择自己为审批人");
        assertFalse(form.isFinishing());
        // After the refusal, the commit button still carries its 提交 label.
        assertEquals("提交", text(form, R.id.btn_commit));
    }
}
