/*
 * Tests the approver's list of clock-in appeals. Member li files two appeals for yesterday through
 * the server, each with boss as witness and approver. Boss agrees to one from its row and refuses
 * the other, and the refusal dialog insists on a reason. The test checks both rows' new states in
 * the list. It then checks, through li's server list and the server store, the appeals' status
 * values and the clock-in record written for yesterday.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.ClickAppealApprovedActivity;

import org.junit.Test;

import java.time.LocalDate;

import standin.Account;

/** The approver of clock-in appeals agrees to one and refuses another with a reason. */
public class AppealApprovalTest extends AttendanceScreens {

    /** An appeal of m's for yesterday's clock-in of that type, witnessed and to be approved by boss. */
    private static void appeal(Account m, Account boss, int type, String reason) throws Exception {
        // Takes the first sign mode of the team's rules. rule must have been called for this team
        // before, or the data array is empty and get(0) throws.
        int ssm = m.ok(m.post("/api/Signsetting/getSignModeList", "team_id", "" + m.teamId))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("ssm_id").getAsInt();
        // sign_time is yesterday in ISO form (yyyy-MM-dd). The type value is passed through
        // unchanged, and the same boss id fills prove_user and the one-element to_user_ids list.
        m.ok(m.post("/api/sign_apply/submit", "team_id", "" + m.teamId, "type", "" + type,
                "sign_time", LocalDate.now().minusDays(1).toString(), "prove_user", "" + boss.userId,
                "to_user_ids", "[" + boss.userId + "]", "reason", reason, "ssm_id", "" + ssm));
    }

    @Test
    public void agreesToOneAppealAndRefusesAnotherWithAReason() throws Exception {
        Account boss = newAccount("考勤科技");
        rule(boss, "总部考勤", 200);
        Account li = member(boss, "销售");
        appeal(li, boss, 1, "忘记打卡");
        appeal(li, boss, 2, "外出办事");
        ClickAppealApprovedActivity approve = next(tapTile(boss, 1002010), ClickAppealApprovedActivity.class);
        // The PullToRefreshListView wraps the real ListView; rows are counted and searched in
        // getRefreshableView.
        ListView rows = ((PullToRefreshListView) approve.findViewById(R.id.pull_refresh)).getRefreshableView();
        waitFor(() -> rows.getChildCount() == 2);
        View forgot = row(rows, "忘记打卡");
        // Each text must match one visible TextView in the row exactly; assertNotNull reports
        // which text was missing.
        for (String shown : new String[]{li.userName, "待批准", "上班打卡", boss.userName}) {
            assertNotNull(shown, find(forgot, shown));
        }
        tap(forgot.findViewById(R.id.rl_agree));
        toastShows("已同意");
        // The row is looked up again inside the wait, because the list may rebuild its row views
        // after the agreement.
        waitFor(() -> shows(row(rows, "忘记打卡"), "已批准"));

        tap(row(rows, "外出办事").findViewById(R.id.refuse));
        // The refusal sent with an empty reason gets a toast. The dialog is then opened again from
        // the row before et_cause is filled.
        tap(dialog().findViewById(R.id.btn_sure));
        toastShows("请填写拒绝原因");
        tap(row(rows, "外出办事").findViewById(R.id.refuse));
        ((EditText) dialog().findViewById(R.id.et_cause)).setText("当天未外出");
        tap(dialog().findViewById(R.id.btn_sure));
        toastShows("已拒绝");
        waitFor(() -> shows(row(rows, "外出办事"), "未批准") && shows(row(rows, "外出办事"), "当天未外出"));

        // the applicant's appeals and yesterday's clock-in they were about
        JsonArray mine = li.ok(li.post("/api/sign_apply/lists", "team_id", "" + li.teamId)).getAsJsonArray("data");
        // Both sp_status values are joined as text in the order the server's list gives them and
        // compared in one assertion.
        assertEquals("[2, 1]", "[" + mine.get(0).getAsJsonObject().get("sp_status") + ", "
                + mine.get(1).getAsJsonObject().get("sp_status") + "]");
        // After the approval, the server store must hold a sign row for li with sign_type 1 and
        // sign_status 4.
        assertNotNull(server.store().table("sign").first("user_id", li.userId, "sign_type", 1, "sign_status", 4));
    }
}
