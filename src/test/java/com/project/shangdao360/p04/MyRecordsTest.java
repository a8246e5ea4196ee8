package com.project.shangdao360.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.wode.activity.MyKaoqinActivity;
import com.project.shangdao360.wode.activity.MySignActivity;
import com.project.shangdao360.working.activity.SignDetailActivity;

import org.junit.Test;

import java.util.Map;

import standin.Account;
import standin.backend.Store;

/** P04-J04..J07: my own records of other parts, listed on the Me tab's rows. */
public class MyRecordsTest extends P04Flow {

    /** The Me tab row of a's app that opens that screen. */
    private static void openRow(Account a, int row) throws Exception {
        meTab(openApp(a), a).findViewById(row).performClick();
    }

    private static ListView rows(android.app.Activity screen, int id) {
        return screen.<PullToRefreshListView>findViewById(id).getRefreshableView();
    }

    @Test
    public void myLateOrEarlyClockInsAreListedByMonth() throws Exception {
        Account a = newAccount("考勤科技");
        a.ok(a.post("/api/Signsetting/addSignRule", "team_id", "" + a.teamId, "ssr_name", "总部考勤",
                "address", "文三路90号", "address_lat", "30.28", "address_lng", "120.13", "sign_range", "0",
                "is_band", "0", "router_name", "", "router_code", "", "modes", "[{\"ssm_name\":\"白班\","
                        + "\"sign_start_time\":\"00:01\",\"sign_end_time\":\"23:59\",\"sign_before_time\":30,"
                        + "\"sign_after_time\":30,\"rest_week_this\":\"-1\",\"rest_week_next\":\"-1\",\"days\":\"1\"}]"));
        for (String type : new String[]{"1", "2"}) {
            a.ok(a.post("/api/sign_new/sign", "team_id", "" + a.teamId, "sign_type", type, "address", "文三路90号",
                    "address_lat", "30.28", "address_lng", "120.13", "router_code", "", "sign_remark", ""));
        }
        int abnormal = server.store().table("sign").find(s -> Store.num(s.get("user_id")) == a.userId
                && Store.num(s.get("sign_status")) != 1).size();

        openRow(a, R.id.rl_kaoqin);
        MyKaoqinActivity mine = next(MyKaoqinActivity.class).get();
        ListView list = rows(mine, R.id.pull_refresh);
        waitFor(() -> list.getChildCount() == abnormal && shows(list, "本月"));
        assertTrue(abnormal > 0);
        assertTrue(shows(list, "迟到") || shows(list, "早退"));
        assertTrue(shows(list, "文三路90号"));
    }

    @Test
    public void myOutsideSignInsAreListedAndOpen() throws Exception {
        Account a = newAccount("考勤科技");
        a.ok(a.post("/api/outside_sign/index", "team_id", "" + a.teamId, "address", "杭州市滨江区江南大道",
                "address_lat", "30.2", "address_lng", "120.2", "to_user_ids", "[" + a.userId + "]", "remark", "拜访客户",
                "customer_id", "0", "customer_name", "远航贸易", "customer_mobile", ""));
        openRow(a, R.id.rl_sign);
        MySignActivity mine = next(MySignActivity.class).get();
        ListView list = rows(mine, R.id.lv_mySign);
        waitFor(() -> rowsShow(list, "杭州市滨江区江南大道", "远航贸易", a.userName));
        tapItem(list, "远航贸易");
        SignDetailActivity detail = next(SignDetailActivity.class).get();
        Map<String, Object> sign = server.store().table("outside_sign", "outside_sign_id").first("user_id", a.userId);
        assertEquals(Store.num(sign.get("outside_sign_id")), detail.getIntent().getIntExtra("outside_sign_id", 0));
    }
}
