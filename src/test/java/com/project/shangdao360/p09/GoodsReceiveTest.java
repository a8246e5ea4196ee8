package com.project.shangdao360.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsGrantDetailActivity;
import com.project.shangdao360.working.activity.GoodsReceiveActivity;
import com.project.shangdao360.working.fragment.GoodsDoneReceiveFragment;
import com.project.shangdao360.working.fragment.GoodsUnReceiveFragment;

import org.junit.Test;

import standin.Account;

/** P09-J15: 物资申领 lists the materials granted to the user (not those of others), who confirms or refuses receipt. */
public class GoodsReceiveTest extends P09Screens {

    @Test
    public void grantedMaterialsAreReceivedOrRefused() throws Exception {
        Account boss = boss("物资申领");
        Account other = member(boss);
        GrantRecordTest.grant(boss, "笔记本", 3, boss, other);
        GrantRecordTest.grant(boss, "签字笔", 5, boss);
        GrantRecordTest.grant(boss, "雨伞", 1, other);

        GoodsReceiveActivity screen = openTile(boss, "物资申领", GoodsReceiveActivity.class);
        ListView waiting = GrantRecordTest.page(screen, GoodsUnReceiveFragment.class);
        GrantRecordTest.rowWith(waiting, "笔记本", "待接收");
        GrantRecordTest.rowWith(waiting, "签字笔", "待接收");
        waitFor(() -> "2".equals(text(screen, R.id.tv_Number)));
        tapItem(waiting, "笔记本");
        GoodsGrantDetailActivity detail = next(GoodsGrantDetailActivity.class);
        assertEquals("3", text(detail, R.id.number));
        assertEquals(boss.userName, text(detail, R.id.receivePerson));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        tap(detail, R.id.rl_agree);
        toastShows("已确认领取");
        assertTrue(detail.isFinishing());
        tapItem(waiting, "签字笔");
        GoodsGrantDetailActivity pen = next(GoodsGrantDetailActivity.class);
        tap(pen, R.id.tv_refuse);
        toastShows("已拒绝领取");

        GoodsReceiveActivity again = openTile(boss, "物资申领", GoodsReceiveActivity.class);
        ListView stillWaiting = GrantRecordTest.page(again, GoodsUnReceiveFragment.class);
        GrantRecordTest.rowWith(stillWaiting, "签字笔", "已拒绝");
        tapItem(stillWaiting, "签字笔");
        assertEquals(View.GONE, next(GoodsGrantDetailActivity.class).findViewById(R.id.ll_bottom).getVisibility());
        tap(again, R.id.rl_doneReceive);
        GrantRecordTest.rowWith(GrantRecordTest.page(again, GoodsDoneReceiveFragment.class), "笔记本", "已接收");
        assertEquals(null, find(stillWaiting, "雨伞"));
    }
}
