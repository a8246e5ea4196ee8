/*
 * Edits team settings, reached on the main app through 基础设置 then 团队设置. Each field row opens a
 * popup, and popup() always reads the latest one, so every step ends with its popup before the
 * next row is tapped. The save is checked against the team row in the server store and by
 * reopening the screen. A second test shows validation asking for missing fields one at a time.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.working.activity.TeamSetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.Account;

/** Team settings: logo, name, size, my position, region and address. */
public class TeamSetTest extends MeFlow {

    private static TeamSetActivity openTeamSet(Account a) throws Exception {
        MainActivity main = openApp(a);
        openModule(main, "基础设置", "团队设置");
        TeamSetActivity set = next(TeamSetActivity.class).get();
        // The fields hold server values only once now_loading is gone.
        waitFor(() -> set.findViewById(R.id.now_loading).getVisibility() == View.GONE);
        return set;
    }

    /** The content of the popup the screen shows now. */
    private static View popup() {
        // Always the latest popup window, so calls made after a new row is tapped see that row's
        // popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row of the popup's list that shows that text, once it is listed. */
    private static void choose(int listId, String row) throws InterruptedException {
        // The popup is read afresh on every call, so the three region picks below each find the
        // list that is current at that moment.
        ListView list = popup().findViewById(listId);
        waitFor(() -> shows(list, row));
        tapItem(list, row);
    }

    @Test
    public void everyFieldAndTheLogoAreSaved() throws Exception {
        Account a = newAccount("青禾科技");
        TeamSetActivity set = openTeamSet(a);
        assertEquals("青禾科技", text(set, R.id.tv_teamName));
        photo("logo.png");

        set.findViewById(R.id.rl_team).performClick();
        ((TextView) popup().findViewById(R.id.et_updateteam)).setText("青禾数码科技");
        popup().findViewById(R.id.tv_sure_updateteam).performClick();
        set.findViewById(R.id.rl_guimo).performClick();
        choose(R.id.lv_bumen, "21-50人");
        set.findViewById(R.id.rl_zhiwu).performClick();
        choose(R.id.lv_bumen, "总经理");
        set.findViewById(R.id.rl_aera).performClick();
        choose(R.id.lv, "浙江省");
        choose(R.id.lv, "杭州市");
        choose(R.id.lv, "西湖区");
        set.findViewById(R.id.rl_detail).performClick();
        ((TextView) popup().findViewById(R.id.et_updateDetail)).setText("中关村大街1号");
        popup().findViewById(R.id.tv_sure_updateDetail).performClick();
        // The three picks join with single spaces into the region text.
        assertEquals("浙江省 杭州市 西湖区", text(set, R.id.tv_aera));
        set.findViewById(R.id.rl_icon_team).performClick();
        popup().findViewById(R.id.tv_selectPicture).performClick();
        pickFromGallery(set, "logo.png");

        set.findViewById(R.id.btn_sure).performClick();
        toastSays("修改成功");
        assertTrue(set.isFinishing());
        Map<String, Object> team = server.store().table("team").get(a.teamId);
        assertEquals("青禾数码科技", team.get("team_name"));
        assertEquals("21-50人", team.get("team_size"));
        assertEquals("中关村大街1号", team.get("address"));
        assertTrue(String.valueOf(team.get("team_logo")).endsWith("/teamlogo.png"));

        TeamSetActivity again = openTeamSet(a);
        // The position is not checked in the team row, so it is checked by reopening the screen.
        assertEquals("总经理", text(again, R.id.tv_zhiwu));
        assertEquals("浙江省 杭州市 西湖区", text(again, R.id.tv_aera));
    }

    @Test
    public void emptyFieldsAreAskedForInTurn() throws Exception {
        TeamSetActivity set = openTeamSet(newAccount("青禾科技"));
        set.findViewById(R.id.btn_sure).performClick();
        // A new team has no size and no position; they are asked for in that order, and the screen
        // stays open.
        toastSays("请选择人员规模");
        set.findViewById(R.id.rl_guimo).performClick();
        choose(R.id.lv_bumen, "1-20人");
        set.findViewById(R.id.btn_sure).performClick();
        toastSays("请选择你的职位");
        assertFalse(set.isFinishing());
    }
}
