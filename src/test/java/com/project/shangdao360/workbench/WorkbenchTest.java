/*
 * Checks the workbench tab for two kinds of account. For a team owner with one announcement, it
 * checks the title, the eight tiles, the ticker, and the more link to a received list without
 * publish or manage controls. It then checks the banner's tap to AboutUsActivity and the sales
 * chart switching from years to quarters beside three targets. For an account without a team, it
 * checks that search and chart are hidden and that a tile tap is refused.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.view.VerticalTextview;
import com.project.shangdao360.wode.activity.AboutUsActivity;
import com.project.shangdao360.working.activity.GonggaoNoticeActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;
import com.recker.flybanner.FlyBanner;

import org.junit.Test;

import java.util.Calendar;

import standin.Account;

/** The workbench tab. */
public class WorkbenchTest extends AppFlow {

    @Test
    public void showsTeamNoticeTickerTilesBannerAndSalesOfAManager() throws Exception {
        Account boss = newAccount("远航贸易");
        boss.ok(boss.post("/api/Announce_New/createAnnounce", "announce_type", "2", "announce_title", "周五团建",
                "announce_contents", "周五下午三点出发", "department_ids", "", "user_ids", ""));
        MainActivity main = openApp(boss);
        View v = tab(main, WorkingFragment.class).getView();

        waitFor(() -> "远航贸易".equals(text(v, R.id.tv_title)));
        GridView grid = v.findViewById(R.id.gv_often_use);
        // The tiles come from an answer, so the count of eight is waited for rather than asserted
        // at once.
        waitFor(() -> grid.getChildCount() == 8);
        assertTrue(shows(grid, "考勤打卡") && shows(grid, "公告通知") && shows(grid, "全部"));
        VerticalTextview ticker = v.findViewById(R.id.rollingTextView);
        // The ticker is read through its current child, cast to TextView.
        waitFor(() -> ticker.getCurrentView() != null
                && "周五团建".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_gonggao).getVisibility());
        v.findViewById(R.id.tv_more).performClick();
        GonggaoNoticeActivity received = next(GonggaoNoticeActivity.class).get();
        ListView rows = received.<PullToRefreshListView>findViewById(R.id.lv).getRefreshableView();
        waitFor(() -> shows(rows, "周五团建"));
        // Opened through more, the list lacks publish and manage controls, whereas
        // ManageAnnouncementsTest presses btn_publish on the list opened from the tile for the
        // same kind of account.
        assertEquals(View.GONE, received.findViewById(R.id.btn_publish).getVisibility());
        assertEquals(View.GONE, received.findViewById(R.id.tv_manager).getVisibility());

        FlyBanner banner = v.findViewById(R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.iv_default_banner).getVisibility());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, whose click starts the page
        // checked next.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        Intent page = nextIntent();
        assertEquals(AboutUsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.origin() + "/api/slide/page?slide=1", page.getStringExtra("banner_url"));

        // a manager sees the sales chart (years first) and the sales targets
        BarChart chart = v.findViewById(R.id.bar_chart);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_chart).getVisibility());
        // The yearly axis has five labels with index 4 the current year, so the years run up to
        // this one.
        waitFor(() -> chart.getXAxis().getLabelCount() == 5);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), chart.getXAxis().getFormattedLabel(4));
        v.findViewById(R.id.ll_quarter).performClick();
        // The switch to quarters shows at once; no wait is needed as for the first load.
        assertEquals(4, chart.getXAxis().getLabelCount());
        assertEquals("1", chart.getXAxis().getFormattedLabel(0));
        ListView targets = v.findViewById(R.id.lv_task);
        waitFor(() -> targets.getChildCount() == 3);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_task).getVisibility());
        // A new team has no sales, so its target shows 0%.
        assertTrue(shows(targets, "本月销售目标") && shows(targets, "0%"));
    }

    @Test
    public void withoutATeamTheSearchIsHiddenAndTilesAreRefused() throws Exception {
        // With a null team name the account registers with an empty team_name.
        Account loner = newAccount(null);
        MainActivity main = openApp(loner);
        View v = tab(main, WorkingFragment.class).getView();

        assertEquals(View.GONE, v.findViewById(R.id.ll_search).getVisibility());
        GridView grid = v.findViewById(R.id.gv_often_use);
        waitFor(() -> grid.getChildCount() == 8);
        tapItem(grid, "考勤打卡");
        // The tiles stay listed, but a tap is refused with a toast.
        toastSays("您没有权限");
        assertEquals(View.GONE, v.findViewById(R.id.ll_chart).getVisibility());
    }
}
