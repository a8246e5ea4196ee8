/*
 * Drives the clock-in screen end to end against the test server. Each test creates an account and
 * a rule, sets the device location through a system property before opening the screen, taps
 * through the UI, then checks toasts and the rows stored in the sign table. The helpers work as a
 * pair: open waits until the clock-type list and the current address have both loaded, and
 * clockButton reads the button from the first row, so it is only valid after open. Wi-Fi state is
 * faked through the shadowed connectivity and Wi-Fi managers.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.working.activity.KaoqinClockActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;
import java.util.Map;

import standin.Account;

/** Clocking in on the 考勤打卡 screen, by the distance to the rule's office. */
public class ClockInTest extends AttendanceScreens {

    /** The tile opened again from the main screen; the screen once today's clock types have come. */
    private static KaoqinClockActivity open(MainActivity main) throws Exception {
        // next returns the activity the main screen started, so a tile must already have been
        // tapped through tapTile or tapTileAgain.
        KaoqinClockActivity clock = next(main, KaoqinClockActivity.class);
        ListView modes = clock.findViewById(R.id.lv);
        // One row means the rule's single clock type has loaded, and a non-empty address means the
        // location lookup has finished; returning earlier would leave clockButton reading a row
        // that is not there yet.
        waitFor(() -> modes.getChildCount() == 1 && text(clock, R.id.tv_nowLocation).length() > 0);
        return clock;
    }

    private static View clockButton(KaoqinClockActivity clock) {
        // Only the first row is read, because every rule in these tests has a single clock type.
        return ((ListView) clock.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.ll_btn);
    }

    @Test
    public void clocksInAtTheOfficeWithARemarkAndAPhoto() throws Exception {
        Account boss = newAccount("考勤科技");
        rule(boss, "总部考勤", 200);
        photo("desk.png");
        // The location property is set before the tile is tapped, because the screen reads it when
        // it opens.
        System.setProperty("standin.location", AT_OFFICE);
        MainActivity main = tapTile(boss, 1003001);
        KaoqinClockActivity clock = open(main);
        assertEquals("杭州市西湖区文三路", text(clock, R.id.tv_nowLocation));
        View row = ((ListView) clock.findViewById(R.id.lv)).getChildAt(0);
        // The row shows the rule's clock type with its 00:01 to 23:59 window, which is wide enough
        // that any run time falls inside it.
        assertTrue(shows(row, "白班") && shows(row, "00:01") && shows(row, "23:59"));
        // At the office, inside the 200 m range, both the row's button and the bottom bar are
        // active.
        assertTrue(clockButton(clock).isEnabled() && clock.findViewById(R.id.ll_bottom).isClickable());

        type(clock, R.id.et_remark, "在前台");
        tap(clock, R.id.rl_camera);
        // The camera tap opens a dialog, and its select-picture option leads to the gallery.
        tap(dialog().findViewById(R.id.tv_selectPicture));
        ImagesSelectorActivity gallery = next(clock, ImagesSelectorActivity.class);
        tapItem(first(gallery.getWindow().getDecorView(), ListView.class), "desk.png");
        tap(find(gallery.getWindow().getDecorView(), "完成"));
        // Hands the gallery's selection back to the clock screen as an activity result, which is
        // how the photo gets attached.
        returnResult(gallery, clock);
        tap(clockButton(clock));
        toastWith("打卡成功");
        // A successful clock-in closes the screen, so the sign row is read only after that point.
        waitFor(clock::isFinishing);

        // The stored row holds the reverse-geocoded address, the remark and a list with the one
        // picked image.
        Map<String, Object> sign = server.store().table("sign").first("user_id", boss.userId);
        assertEquals("杭州市西湖区文三路", sign.get("address"));
        assertEquals("在前台", sign.get("sign_remark"));
        assertEquals(1, ((List<?>) sign.get("sign_imgs")).size());
        // opened again, the screen shows the clock-in and offers the next one
        tapTileAgain(main);
        KaoqinClockActivity again = open(main);
        assertTrue(text(again, R.id.tv_clickSuccess).endsWith("打卡成功!"));
        // After the first clock-in, the row offers the next type, 下班打卡.
        assertTrue(shows(((ListView) again.findViewById(R.id.lv)).getChildAt(0), "下班打卡"));
    }

    @Test
    public void farFromTheOfficeOrWithoutARuleTheClockInIsRefused() throws Exception {
        Account boss = newAccount("考勤科技");
        MainActivity main = tapTile(boss, 1003001);
        // Only next is called here, not open: with no rule the screen never lists a clock type, so
        // open's wait would not end.
        next(main, KaoqinClockActivity.class);
        toastShows("您还没有考勤规则，请联系管理员设置");

        rule(boss, "总部考勤", 200);
        System.setProperty("standin.location", FAR_AWAY);
        tapTileAgain(main);
        KaoqinClockActivity clock = open(main);
        // Far away, the bottom bar is not clickable, yet the row's button can still be tapped and
        // must be refused.
        assertFalse(clock.findViewById(R.id.ll_bottom).isClickable());
        tap(clockButton(clock));
        // The refusal reports the distance in metres: 1000 here, against the rule's range of 200.
        toastShows("您不在考勤范围内（距考勤地点1000米）");
        assertFalse(clock.isFinishing());
        // No sign row is written, and the screen stays open.
        assertNull(server.store().table("sign").first("user_id", boss.userId));
    }

    /** The device on the Wi-Fi of that router (null: on none). */
    private static void wifi(String bssid) {
        // Sets both the connectivity manager's Wi-Fi entry and the Wi-Fi manager's connection
        // info, so the screen sees the same state whichever one it reads.
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null BSSID gives a disconnected Wi-Fi entry; any other value gives a connected one.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                bssid == null ? NetworkInfo.DetailedState.DISCONNECTED : NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, bssid != null));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The BSSID may be null here, which leaves the connection info without a router.
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void aRuleBoundToTheOfficeWifiTakesClockInsOnItOnly() throws Exception {
        Account boss = newAccount("考勤科技");
        // The rule is added through the API with is_band 1 and router_code set to the MD5 of the
        // office router's BSSID, so only that router matches.
        boss.ok(boss.post("/api/Signsetting/addSignRule", "team_id", "" + boss.teamId, "ssr_name", "前台WiFi考勤",
                "address", "文三路90号", "address_lat", "" + LAT, "address_lng", "" + LNG, "sign_range", "100",
                "is_band", "1", "router_name", "office", "router_code", MD5Utils.getMD5Str("0a:11:22:33:44:55"),
                "modes", "[{\"ssm_name\":\"白班\",\"sign_start_time\":\"00:01\",\"sign_end_time\":\"23:59\","
                        + "\"sign_before_time\":30,\"sign_after_time\":30,\"rest_week_this\":\"-1\",\"rest_week_next\":\"-1\"}]"));
        // The device is far from the rule's address, so the success below comes from the Wi-Fi
        // binding and not from distance.
        System.setProperty("standin.location", FAR_AWAY);
        KaoqinClockActivity clock = open(tapTile(boss, 1003001));
        wifi(null);
        tap(clockButton(clock));
        // With no Wi-Fi, the clock-in is refused.
        toastShows("请连接考勤WiFi后再打卡");
        // Cleared so that the next, identical refusal has to come from a new toast rather than the
        // one already shown.
        ShadowToast.reset();
        // This router's BSSID differs only in the last byte, so its MD5 does not match and the
        // clock-in is refused again.
        wifi("0a:11:22:33:44:66");
        tap(clockButton(clock));
        toastShows("请连接考勤WiFi后再打卡");
        // On the bound router's BSSID the clock-in is accepted, even though the device is far
        // away.
        wifi("0a:11:22:33:44:55");
        tap(clockButton(clock));
        toastWith("打卡成功");
    }

    @Test
    public void theAbnormalClockInsAreRemindedUntilIgnored() throws Exception {
        Account boss = newAccount("考勤科技");
        rule(boss, "总部考勤", 0);
        // clocked in and out at once: an early leave (or a late arrival) today
        for (String type : new String[]{"1", "2"}) {
            // Posting through the API skips the screen's checks; both sign types use ssm_id 0.
            boss.ok(boss.post("/api/sign_new/sign", "team_id", "" + boss.teamId, "ssm_id", "0", "sign_type", type,
                    "address", "文三路", "address_lat", "" + LAT, "address_lng", "" + LNG));
        }
        MainActivity main = tapTile(boss, 1003001);
        open(main);
        // The reminder counts as the latest dialog only once its count view exists, so waiting on
        // both conditions avoids reading an earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_count) != null);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(Integer.parseInt(((TextView) reminder.findViewById(R.id.tv_count)).getText().toString()) >= 1);
        // Cancel ignores the reminded clock-ins; settle lets that request finish before the
        // server's count is read back as 0.
        tap(reminder.findViewById(R.id.rl_cancel));
        settle();
        assertEquals(0, boss.post("/api/sign_remind/sign_yctj").getAsJsonObject("data").get("ycsign_count").getAsInt());
    }
}
