/*
 * Follows the applicant's view of their own resignation. t[1] applies through askResign. A push
 * open is broadcast, so the app starts ApprovedResultActivity in the waiting state with no bottom
 * action. The approver then refuses through the server routes, not the screens. Opening the
 * refusal message shows the refused state, its reason and a two-row approval path, and its bottom
 * bar leads back to a new resignation form.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.project.shangdao360.R;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.wode.activity.ApplyDimissonActivity;
import com.project.shangdao360.wode.activity.ApprovedResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** The state of my resignation (ApprovedResultActivity), from a push or a message. */
public class ResignationStateTest extends Flow {

    @Test
    public void aWaitingThenRefusedResignationShowsItsStateAndOffersToApplyAgain() throws Exception {
        Account[] t = team("离职结果团队");
        ResignTest.askResign(t[1], t[0]);
        openApp(t[1]);
        // the push telling of the application (code 212) is tapped
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.EXTRA", "{\"code\":212}"));
        // The broadcast is only delivered and acted on once the main looper runs. Idling it lets
        // the receiver start the result screen before next looks for that start.
        shadowOf(Looper.getMainLooper()).idle();
        final ApprovedResultActivity waiting = next(ApprovedResultActivity.class).get();
        waitFor(() -> text(waiting, R.id.tv_status).equals("待审批"));
        assertEquals(t[1].userName, text(waiting, R.id.tv_name));
        assertEquals(t[0].userName, text(waiting, R.id.heir_person));
        assertEquals("2030-06-30", text(waiting, R.id.apply_date));
        // While the application waits, ll_bottom (the way to apply again) is gone.
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_bottom).getVisibility());

        // The approver's list is read with type 1, and its first row's lo_id is taken. That is the
        // only application in this new team.
        JsonObject row = t[0].post("/api/leave_office/index", "team_id", "" + t[0].teamId, "type", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The refusal is sent with type 2, a reason and an empty la_leave_time. This reason text
        // is what refuse_reson must show later.
        t[0].ok(t[0].post("/api/leave_office/result", "team_id", "" + t[0].teamId, "lo_id", row.get("lo_id").getAsString(),
                "type", "2", "lo_refuse_reason", "项目未交接完", "la_leave_time", ""));

        // openApp is called again for t[1], so the message list is read from a fresh main screen
        // where the refusal message has arrived.
        final ListView messages = fragment(openApp(t[1]), MessageFragment.class).getView().findViewById(R.id.lv_message);
        waitFor(() -> shows(messages, "您的离职申请未通过"));
        tapItem(messages, "您的离职申请未通过");
        final ApprovedResultActivity refused = next(ApprovedResultActivity.class).get();
        waitFor(() -> text(refused, R.id.tv_status).equals("已拒绝"));
        assertEquals("项目未交接完", text(refused, R.id.refuse_reson));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_refuse_reson).getVisibility());
        ListView path = refused.findViewById(R.id.noScrollListview);
        // The refused application's path list must hold exactly two rows.
        assertEquals(2, path.getAdapter().getCount());
        tap(refused.findViewById(R.id.ll_bottom));
        next(ApplyDimissonActivity.class);
    }
}
