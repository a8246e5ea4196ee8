/*
 * Checks the order of prompts at app start for an account that has not seen the festival greeting.
 * The update popup comes first, then the clock-in exception reminder once the update is cancelled,
 * then the greeting once the reminder is closed. Finally, it checks that closing the greeting is
 * recorded by the back end, so festival_show stops offering a picture.
 */
package com.project.shangdao360.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.project.shangdao360.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Account;
import standin.backend.Store;

/** What the message tab shows when the app starts. */
public class StartupPromptsTest extends AppFlow {

    @Test
    public void anOlderAppIsOfferedTheUpdateThenTheFestivalGreetingOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The versionCode is written into the package info Robolectric reports, so the app's
        // version check reads 35 and the update popup below follows.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 35;
        Account a = ungreetedAccount("百川商贸");
        // one late clock-in, as the back end counts it
        server.store().table("sign").insert(Store.rec("team_id", a.teamId, "user_id", a.userId, "sign_type", 1,
                "sign_time", System.currentTimeMillis() / 1000, "sign_status", 2, "ignored", 0));
        openApp(a);

        // The popup shows only after the app's version answer arrives, so it is polled until
        // showing.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow update = shadowOf(app).getLatestPopupWindow();
        View pv = update.getContentView();
        assertEquals("2.1.1", text(pv, R.id.tv_code));
        assertEquals("优化公告与消息列表\n修复已知问题", text(pv, R.id.tv_update_contents));
        pv.findViewById(R.id.tv_now_update).performClick();
        Intent browser = nextIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/download/android", browser.getDataString());

        pv.findViewById(R.id.ll_cancel).performClick();
        assertFalse(update.isShowing());
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertNotNull("no clock-in exception reminder before the greeting", reminder);
        // The count shows the single record inserted above.
        assertEquals("1", text(reminder.getWindow().getDecorView(), R.id.tv_count));
        reminder.findViewById(R.id.rl_cancel).performClick();
        // The greeting is told apart from other dialogs by its iv_img view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_img) != null);
        Dialog greeting = ShadowDialog.getLatestDialog();
        greeting.findViewById(R.id.iv_close).performClick();
        assertFalse(greeting.isShowing());
        // the greeting was marked seen: the back end offers none next time
        waitFor(() -> {
            try {
                return a.post("/api/festival/festival_show").getAsJsonObject("data").get("path").getAsString().isEmpty();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
