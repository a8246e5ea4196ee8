/*
 * Drives the create-team screen for an account that has no team. The main screen's second tab
 * shows a prompt whose create icon opens the screen. Each choice is made by tapping a row in a
 * popup list, and the results are checked both on screen and in the server's team and member
 * tables.
 */
package com.project.shangdao360.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.CreateTeamActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.util.SPUtils;

import org.junit.Test;

import java.util.Map;

import standin.Account;

/** Creating a team from the no-team prompt, its choices picked in the screen's popups. */
public class CreateTeamTest extends Screens {

    private static CreateTeamActivity createScreen(Account me) throws Exception {
        MainActivity main = mainOf(me);
        tap(main, R.id.ll_tab2);
        tap(popup().findViewById(R.id.iv_create_team));
        return next(main, CreateTeamActivity.class);
    }

    /** Waits for the popup list to fill (or refill) and taps its row; the row's text. */
    private static String pickRow(final ListView lv, final Object before, int row) throws Exception {
        // The area popup reuses one ListView and swaps its adapter for each level, so passing the
        // current adapter as before holds the wait until the next level's list replaces it, and
        // the count check makes sure the requested row exists. For example, after a province is
        // picked at row 0, the city call receives the province adapter and waits for a new one
        // with at least one row.
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter() != before && lv.getAdapter().getCount() > row, 5000);
        View v = lv.getAdapter().getView(row, null, lv);
        String text = texts(v).get(0);
        lv.performItemClick(v, row, row);
        return text;
    }

    @Test
    public void teamWithSizePositionRegionAndAddressIsCreated() throws Exception {
        Account me = newAccount(null);
        CreateTeamActivity c = createScreen(me);
        type(c, R.id.et_teamName, "远航物流");
        tap(c, R.id.rl_guimo);
        String size = pickRow((ListView) popup().findViewById(R.id.lv_bumen), null, 1);
        tap(c, R.id.rl_duty);
        String duty = pickRow((ListView) popup().findViewById(R.id.lv_bumen), null, 0);
        tap(c, R.id.rl_area);
        ListView areas = popup().findViewById(R.id.lv);
        String province = pickRow(areas, null, 0);
        String city = pickRow(areas, areas.getAdapter(), 0);
        String district = pickRow(areas, areas.getAdapter(), 0);
        tap(c, R.id.rl_site);
        View site = popup();
        ((TextView) site.findViewById(R.id.et_updateDetail)).setText("科技路8号");
        tap(site.findViewById(R.id.tv_sure_updateDetail));
        // The three picked row texts must appear in the area field joined by single spaces.
        assertEquals(province + " " + city + " " + district, ((TextView) c.findViewById(R.id.tv_area)).getText().toString());
        tap(c, R.id.btn_create_team);
        toastShows("创建团队成功");
        assertTrue(c.isFinishing());
        // The new team's id is read from shared preferences and used to fetch the stored team,
        // whose size must equal the text of the row picked earlier.
        int teamId = SPUtils.getInt(c, "team_id", 0);
        Map<String, Object> team = server.store().table("team").get(teamId);
        assertEquals("远航物流", team.get("team_name"));
        assertEquals(size, team.get("team_size"));
        assertEquals("科技路8号", team.get("address"));
        assertEquals(duty, server.store().table("member").first("team_id", teamId, "user_id", me.userId).get("user_position"));
    }

    @Test
    public void missingChoicesShowTheirMessages() throws Exception {
        CreateTeamActivity c = createScreen(newAccount(null));
        // Validation runs in a fixed order, name then size then position, and each message appears
        // only once the fields before it are filled; the screen stays open throughout.
        tap(c, R.id.btn_create_team);
        toastShows("请填写团队名称");
        type(c, R.id.et_teamName, "远航物流");
        tap(c, R.id.btn_create_team);
        toastShows("请选择人员规模");
        tap(c, R.id.rl_guimo);
        pickRow((ListView) popup().findViewById(R.id.lv_bumen), null, 0);
        tap(c, R.id.btn_create_team);
        toastShows("请选择你的职位");
        assertTrue(!c.isFinishing());
    }
}
