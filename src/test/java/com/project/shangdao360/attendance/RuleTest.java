/*
 * Drives the attendance-rule list and form. rules opens the list with the device at the office,
 * form waits until the form's publish button is enabled, and hours fills in the first clock type.
 * The tests add a rule and pick its office either from the map's nearby places or from a search,
 * then rename and delete it, checking both the screen and the server's sign_rule table. Other
 * tests cover adding a second clock type and the form's checks, which run in a fixed order.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.KaoQinListActivity;
import com.project.shangdao360.working.activity.KaoQinSetActivity;
import com.project.shangdao360.working.activity.PositionActivity;
import com.project.shangdao360.working.activity.SearchPositionActivity;

import org.junit.Test;

import java.util.Map;

import standin.Account;

/** The team's attendance rules: add one with its office picked on the map, edit, delete. */
public class RuleTest extends AttendanceScreens {

    private static KaoQinListActivity rules(Account boss) throws Exception {
        // Set before the list opens, so the form's place lookup reports the office.
        System.setProperty("standin.location", AT_OFFICE);
        return next(tapTile(boss, 1001002), KaoQinListActivity.class);
    }

    /** The rule form, once the device's place has come. */
    private static KaoQinSetActivity form(KaoQinListActivity list) throws Exception {
        KaoQinSetActivity set = next(list, KaoQinSetActivity.class);
        // Callers tap publish right after this returns, so the button has to be enabled already.
        waitFor(() -> set.findViewById(R.id.btn_publish).isEnabled());
        return set;
    }

    private static View mode(KaoQinSetActivity set) {
        // Only the first clock-type row is used.
        return ((ListView) set.findViewById(R.id.lv)).getChildAt(0);
    }

    /** The first clock type named and its hours picked. */
    private static void hours(KaoQinSetActivity set, String name, int startHour, int endHour) {
        ((EditText) mode(set).findViewById(R.id.et_type)).setText(name);
        tap(mode(set).findViewById(R.id.start_time));
        // Minutes are always 30, so hours 8 and 17 show as 08:30-17:30.
        pickTime(startHour, 30);
        tap(mode(set).findViewById(R.id.end_time));
        pickTime(endHour, 30);
    }

    @Test
    public void addsARuleWithItsOfficePickedOnTheMapThenRenamesAndDeletesIt() throws Exception {
        Account boss = newAccount("考勤科技");
        KaoQinListActivity list = rules(boss);
        tap(list, R.id.ll_bottom);
        KaoQinSetActivity set = form(list);
        type(set, R.id.et_name, "总部考勤");
        hours(set, "早班", 8, 17);
        tap(set, R.id.rl_scope);
        // The scope dialog lists preset ranges; picking 200米 is stored as sign_range 200.
        tapItem((ListView) dialog().findViewById(R.id.lv_bumen), "200米");
        // Tapping the map opens the place picker.
        tapMap(set.findViewById(R.id.mapView));
        PositionActivity place = next(set, PositionActivity.class);
        ListView near = place.findViewById(R.id.lv);
        waitFor(() -> near.getChildCount() > 0);
        // The current-position entry supplies the office address and the latitude 30.274535 that
        // are checked below.
        tapItem(near, "[当前位置]");
        returnResult(place, set);
        assertEquals("杭州市西湖区文三路", text(set, R.id.tv_site));
        tap(set, R.id.btn_publish);
        toastShows("添加成功");
        assertTrue(set.isFinishing());

        Map<String, Object> rule = server.store().table("sign_rule", "ssr_id").first("team_id", boss.teamId);
        assertEquals("杭州市西湖区文三路", rule.get("address"));
        assertEquals(30.274535, (Double) rule.get("address_lat"), 1e-9);
        assertEquals(200, rule.get("sign_range"));
        comeBack(list);
        ListView rows = list.findViewById(R.id.lv);
        waitFor(() -> rows.getChildCount() == 1);
        // The row shows the name, the clock type with its hours, and a delete action.
        assertTexts("总部考勤 | 早班 08:30-17:30 | 删除", rows.getChildAt(0));

        tapItem(rows, "总部考勤");
        KaoQinSetActivity edit = form(list);
        // The edit form comes loaded with the saved range.
        assertEquals("200米", text(edit, R.id.tv_distance));
        type(edit, R.id.et_name, "总部考勤（夏季）");
        tap(edit, R.id.btn_publish);
        toastShows("修改成功");
        comeBack(list);
        waitFor(() -> shows(rows, "总部考勤（夏季）"));

        View row = row(rows, "总部考勤（夏季）");
        // Swiping the row left reveals its delete action.
        swipeLeft(rows, row);
        tap(find(row, "删除"));
        toastShows("删除成功");
        waitFor(() -> rows.getChildCount() == 0);
        assertTrue(server.store().table("sign_rule", "ssr_id").where("team_id", boss.teamId).isEmpty());
    }

    @Test
    public void aClockTypeWhoseDaysAreClearedStillLetsAnotherBeAdded() throws Exception {
        Account boss = newAccount("考勤科技");
        KaoQinListActivity list = rules(boss);
        tap(list, R.id.ll_bottom);
        KaoQinSetActivity set = form(list);
        hours(set, "早班", 8, 17);
        ((EditText) mode(set).findViewById(R.id.et_days)).setText("");
        tap(set, R.id.rl_addNew);
        // Adding a new type still works after the clear: the list grows to two.
        assertEquals(2, ((ListView) set.findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void aPlaceFoundBySearchBecomesTheOffice() throws Exception {
        Account boss = newAccount("考勤科技");
        KaoQinListActivity list = rules(boss);
        tap(list, R.id.ll_bottom);
        KaoQinSetActivity set = form(list);
        type(set, R.id.et_name, "分部考勤");
        hours(set, "白班", 9, 18);
        // the search finds places around where the device is now
        System.setProperty("standin.location", FAR_AWAY);
        tapMap(set.findViewById(R.id.mapView));
        PositionActivity place = next(set, PositionActivity.class);
        tap(place, R.id.rl_search);
        SearchPositionActivity search = next(place, SearchPositionActivity.class);
        type(search, R.id.et_search, "天目山路");
        tap(search, R.id.tv_search);
        ListView found = search.findViewById(R.id.lv);
        // The search for 天目山路 near the new location returns two results.
        waitFor(() -> found.getChildCount() == 2);
        tapItem(found, "浙江省杭州市西湖区天目山路1号");
        // Picking a result closes both the search and the place picker and sets the form's site.
        assertTrue(search.isFinishing() && place.isFinishing());
        assertEquals("杭州市西湖区天目山路", text(set, R.id.tv_site));
        tap(set, R.id.btn_publish);
        toastShows("添加成功");
        Map<String, Object> rule = server.store().table("sign_rule", "ssr_id").first("team_id", boss.teamId);
        assertEquals("杭州市西湖区天目山路", rule.get("address"));
        // The latitude, 30.283085, comes from the searched place, not from the office.
        assertEquals(30.283085, (Double) rule.get("address_lat"), 1e-9);
    }

    @Test
    public void theFormAsksForWhatIsMissingAndHoursOutOfOrderAreRefused() throws Exception {
        Account boss = newAccount("考勤科技");
        KaoQinListActivity list = rules(boss);
        tap(list, R.id.ll_bottom);
        KaoQinSetActivity set = form(list);
        // Publishing an empty form reports the first missing item, and each fix reveals the next:
        // group name, then clock-type name, then start time.
        tap(set, R.id.btn_publish);
        toastShows("请输入考勤组名称");
        type(set, R.id.et_name, "夜班考勤");
        tap(set, R.id.btn_publish);
        toastShows("请输入考勤方式名称");
        ((EditText) mode(set).findViewById(R.id.et_type)).setText("夜班");
        tap(set, R.id.btn_publish);
        toastShows("请选择上班时间");
        tap(set, R.id.rl_scope);
        // 其它 opens a popup for a custom range in metres.
        tapItem((ListView) dialog().findViewById(R.id.lv_bumen), "其它");
        ((EditText) popup().findViewById(R.id.et_zhiwei)).setText("3");
        tap(popup().findViewById(R.id.tv_sure_zhiwu));
        // 3 is below the 5 m minimum, so the popup stays open for another value.
        toastShows("最小5米，最大2000米");
        ((EditText) popup().findViewById(R.id.et_zhiwei)).setText("150");
        tap(popup().findViewById(R.id.tv_sure_zhiwu));
        assertEquals("150米", text(set, R.id.tv_distance));

        // 20:30 to 06:30 puts the end before the start within the same day, so the form refuses
        // it.
        hours(set, "夜班", 20, 6);
        tap(set, R.id.btn_publish);
        toastShows("下班时间须晚于上班时间");
        assertFalse(set.isFinishing());
        // Nothing is published when a check fails.
        assertTrue(server.store().table("sign_rule", "ssr_id").where("team_id", boss.teamId).isEmpty());
    }
}
