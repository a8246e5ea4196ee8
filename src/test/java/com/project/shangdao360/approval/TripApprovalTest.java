package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.EvectionActivity;
import com.project.shangdao360.working.activity.EvectionApplyOrderActivity;
import com.project.shangdao360.working.activity.EvectionApplyRecordActivity;
import com.project.shangdao360.working.activity.EvectionApprovedOpinionActivity;
import com.project.shangdao360.working.fragment.EvectionDoneApprovedFragment;
import com.project.shangdao360.working.fragment.EvectionUnApprovedFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.Account;

/** The approver's business-trip lists (出差审批), a trip's legs and the decision. */
public class TripApprovalTest extends Flow {

    @Test
    public void theApproverRefusesAndTheTripShowsRefusedInTheRecord() throws Exception {
        Account[] t = team("出差审批团队");
        t[1].ok(t[1].post("/api/business_trip/index", "team_id", "" + t[1].teamId, "to_user_ids", "[" + t[0].userId + "]",
                "business_contents", "北方市场调研", "business_trip",
                "[{\"trip_to\":\"北京\",\"start_time\":\"2030-05-06 09:00\",\"end_time\":\"2030-05-08 18:00\",\"days\":\"3\"},"
                        + "{\"trip_to\":\"天津\",\"start_time\":\"2030-05-09 09:00\",\"end_time\":\"2030-05-09 18:00\",\"days\":\"1\"}]"));
        tile(openApp(t[0]), "出差审批");
        ActivityController<EvectionActivity> c = next(EvectionActivity.class);
        final EvectionActivity approve = c.get();
        final ListView pending = list(fragment(approve, EvectionUnApprovedFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(pending, "北京") && text(approve, R.id.tv_Number).equals("1"));
        assertTrue(shows(pending, "2030-05-06") && shows(pending, "共3天"));
        tapItem(pending, "北京");

        ActivityController<EvectionApplyOrderActivity> o = next(EvectionApplyOrderActivity.class);
        final EvectionApplyOrderActivity order = o.get();
        waitFor(() -> text(order, R.id.tv_shiyou).equals("北方市场调研"));
        View legs = order.findViewById(R.id.lv);
        assertTrue(shows(legs, "行程2") && shows(legs, "天津") && shows(legs, "2030-05-09 09:00"));
        assertEquals("待审批", text(order, R.id.tv_status));
        assertEquals("暂无图片", text(order, R.id.tv_picture));
        tap(order.findViewById(R.id.tv_refuse));
        EvectionApprovedOpinionActivity opinion = next(EvectionApprovedOpinionActivity.class).get();
        assertEquals("拒绝申请", text(opinion, R.id.agree_Or_repulse));
        type(opinion, R.id.et_opinionContent, "预算不足");
        tap(opinion.findViewById(R.id.agree_Or_repulse));
        toastSays("提交成功");
        assertTrue(order.isFinishing());
        close(o);
        noReceiverLeftBy(EvectionApplyOrderActivity.class);

        c.pause().resume();
        tap(approve.findViewById(R.id.rl_done_approve));
        final ListView handled = list(fragment(approve, EvectionDoneApprovedFragment.class).getView(), R.id.lv);
        waitFor(() -> shows(handled, "审批不通过") && text(approve, R.id.tv_Number).equals("0"));
        tapItem(handled, "北京");
        final EvectionApplyOrderActivity done = next(EvectionApplyOrderActivity.class).get();
        waitFor(() -> text(done, R.id.tv_status).equals("不批准"));
        tap(done.findViewById(R.id.rl_history));
        final EvectionApplyRecordActivity record = next(EvectionApplyRecordActivity.class).get();
        waitFor(() -> shows(list(record.getWindow().getDecorView(), R.id.lv), "审批不通过"));
    }
}
