/*
 * Walks through the settings screen reached from the Me tab: the push switch stored through
 * SPUtils, the about page, feedback guarded by a picture code, and logout. Feedback can be sent
 * only after the code image has loaded, so openFeedback waits for the drawable. The correct code
 * is then read from the test server.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.LoginActivity;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.wode.activity.AboutUsActivity;
import com.project.shangdao360.wode.activity.FeedBackActivity;
import com.project.shangdao360.wode.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Account;

/** Settings: push on/off, feedback with a picture code, log out. */
public class SettingsTest extends MeFlow {

    private static SettingActivity openSettings(Account a) throws Exception {
        MainActivity main = openApp(a);
        meTab(main, a).findViewById(R.id.rl_setting).performClick();
        return next(SettingActivity.class).get();
    }

    private static FeedBackActivity openFeedback(SettingActivity settings) throws Exception {
        settings.findViewById(R.id.rl_feedback).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class).get();
        // The code typed later is the server's last issued one, so the image must be loaded before
        // any typing.
        waitFor(() -> ((ImageView) feedback.findViewById(R.id.iv_yanzheng_code)).getDrawable() != null);
        return feedback;
    }

    @Test
    public void pushAboutFeedbackAndLogOut() throws Exception {
        Account a = newAccount("青禾科技");
        SettingActivity settings = openSettings(a);
        Context app = RuntimeEnvironment.getApplication();
        settings.findViewById(R.id.iv_on_off).performClick();
        // Each tap flips the stored "str" value: from on, one tap gives off and the next gives on
        // again.
        assertEquals("off", SPUtils.getString(app, "str", ""));
        settings.findViewById(R.id.iv_on_off).performClick();
        assertEquals("on", SPUtils.getString(app, "str", ""));

        settings.findViewById(R.id.rl_aboutUs).performClick();
        assertTrue(text(next(AboutUsActivity.class).get(), R.id.tv_version).startsWith("版本 "));

        FeedBackActivity feedback = openFeedback(settings);
        type(feedback, R.id.et_feedBackContent, "希望增加夜间模式");
        // The counter shows typed characters over a limit of 240; 希望增加夜间模式 is 8 characters.
        assertEquals("8/240", text(feedback, R.id.tv_number));
        type(feedback, R.id.et_yanzhengma, server.lastPictureCode());
        type(feedback, R.id.et_name, a.userName);
        type(feedback, R.id.et_phone, a.mobile);
        feedback.findViewById(R.id.btn_commit).performClick();
        toastSays("提交成功");
        assertTrue(feedback.isFinishing());
        // The stored feedback row of this user must hold the typed content.
        assertEquals("希望增加夜间模式", server.store().table("feedback").first("user_id", a.userId).get("feedback_contents"));

        settings.findViewById(R.id.btn_ExitLogin).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        // The defaults "x" and -1 differ from the expected values, so these asserts pass only if
        // the token was stored as empty and the user id as 0.
        assertEquals("", SPUtils.getString(app, "login_token", "x"));
        assertEquals(0, SPUtils.getInt(app, "user_id", -1));
        // mainController is expected to hold the main screen, which must be finishing after
        // logout.
        assertTrue(mainController.get().isFinishing());
    }

    @Test
    public void feedbackAsksForItsFieldsAndAWrongCodeIsRefused() throws Exception {
        FeedBackActivity feedback = openFeedback(openSettings(newAccount("青禾科技")));
        feedback.findViewById(R.id.btn_commit).performClick();
        // With every field empty, the content is the field asked for.
        toastSays("反馈内容不能为空");
        type(feedback, R.id.et_feedBackContent, "打卡页面加载慢");
        // Any code other than the issued one is refused, and the screen stays open.
        type(feedback, R.id.et_yanzhengma, "99999");
        type(feedback, R.id.et_name, "李雷");
        type(feedback, R.id.et_phone, "13900001111");
        feedback.findViewById(R.id.btn_commit).performClick();
        toastSays("图片验证码错误");
        assertFalse(feedback.isFinishing());
    }
}
