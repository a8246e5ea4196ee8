/*
 * Checks the month ranking report. Two accounts clock in through the API, boss first, and the
 * report's top and bottom lists must order them by clock-in time. An earlier month with no
 * clock-ins must then show the empty state.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.report_forms.KaoQinReportFormsActivity;

import org.junit.Test;

import standin.Account;

/** The month's attendance ranking of the team, earliest and latest clock-ins. */
public class RankingTest extends AttendanceScreens {

    private static void clockIn(Account a) throws Exception {
        a.ok(a.post("/api/sign_new/sign", "team_id", "" + a.teamId, "ssm_id", "0", "sign_type", "1",
                "address", "文三路", "address_lat", "" + LAT, "address_lng", "" + LNG));
    }

    @Test
    public void ranksTheMembersByTheirClockInTimeOfTheMonth() throws Exception {
        Account boss = newAccount("考勤科技");
        rule(boss, "总部考勤", 200);
        Account li = member(boss, "销售");
        clockIn(boss);
        clockIn(li);
        KaoQinReportFormsActivity report = next(tapTile(boss, 1003007), KaoQinReportFormsActivity.class);
        ListView top = report.findViewById(R.id.lv_top);
        ListView bottom = report.findViewById(R.id.lv_bottom);
        // Each list has three children: a header row and the two members.
        waitFor(() -> top.getChildCount() == 3 && bottom.getChildCount() == 3);
        // boss clocked in first, so boss is first in the top list and last in the bottom one.
        assertTexts("前2名 | 1 | " + boss.userName + " | 2 | " + li.userName, top);
        assertTexts("后2名 | 1 | " + li.userName + " | 2 | " + boss.userName, bottom);

        // a month without clock-ins shows nothing (once the 消息 tab's clock-in reminder is up)
        answersArrive();
        tap(report, R.id.rl_month);
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.DatePicker months = first(picker.getWindow().getDecorView(), android.widget.DatePicker.class);
        // DatePicker months count from 0, so month 0 is January and the label reads 2019-01.
        months.updateDate(2019, 0, 1);
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("2019-01", text(report, R.id.tv_month));
        waitFor(() -> report.findViewById(R.id.layout_content) != null
                && shows(report.findViewById(R.id.layout_content), "暂无数据"));
    }
}
