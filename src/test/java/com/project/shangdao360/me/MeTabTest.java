/*
 * Drives the Me tab against the test server. One test seeds the team profile through the API and
 * checks the header fields. It then swaps the avatar through the popup and the gallery, and
 * follows the station row to the duty web page. The other test taps the attendance row for an
 * account with no team.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.wode.activity.AboutUsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** The Me tab shows my profile, changes my avatar and opens my station's duties. */
public class MeTabTest extends MeFlow {

    @Test
    public void profileAvatarAndStation() throws Exception {
        Account a = newAccount("青禾科技");
        // The position and company are set through the team update call first, so the header
        // values read later come from the server and not from the account's defaults.
        a.ok(a.post("/api/team/update", "team_id", "" + a.teamId, "team_name", "青禾科技", "team_size", "20-99人",
                "area", "浙江省 杭州市 西湖区", "address", "文三路90号", "user_position", "销售经理"));
        // The gallery image must exist before the picker is answered below.
        photo("me.png");
        MainActivity main = openApp(a);
        View me = meTab(main, a);
        assertEquals("销售经理", text(me, R.id.tv_zhiwei));
        assertEquals("青禾科技", text(me, R.id.tv_company));
        assertEquals("0积分", text(me, R.id.tv_jifen));

        // Tapping the avatar opens a popup; the latest popup window is the one holding the 相册
        // choice.
        me.findViewById(R.id.iv_icon).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_selectPicture).performClick();
        pickFromGallery(main, "me.png");
        toastSays("上传成功");
        assertTrue(String.valueOf(server.store().table("user").get(a.userId).get("user_photo")).endsWith("/my.png"));

        // The station row appears only after loading, so it is polled for before the click.
        waitFor(() -> me.findViewById(R.id.rl_station).getVisibility() == View.VISIBLE);
        me.findViewById(R.id.rl_station).performClick();
        AboutUsActivity duty = next(AboutUsActivity.class).get();
        assertEquals("岗位职责", text(duty, R.id.tv_title));
        String page = shadowOf((WebView) duty.findViewById(R.id.wv)).getLastLoadedUrl();
        // Only the prefix is checked, because the member id in the query is whatever the server
        // assigned.
        assertTrue(page, page.startsWith(server.origin() + "/api/user/duty_page?member_id="));
    }

    @Test
    public void withoutATeamTheRecordsAskForOne() throws Exception {
        // Passing null as the team name gives an account without a team.
        MainActivity main = openApp(newAccount(null));
        main.findViewById(R.id.ll_tab4).performClick();
        // The Me tab content exists only after the tab click has been handled, so the row is
        // polled for.
        waitFor(() -> main.findViewById(R.id.rl_kaoqin) != null);
        main.findViewById(R.id.rl_kaoqin).performClick();
        toastSays("请加入或创建团队");
    }
}
