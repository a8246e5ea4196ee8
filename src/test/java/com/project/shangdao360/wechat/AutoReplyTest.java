/*
 * Exercises the auto-reply screen of an official account. open grants the record permission and
 * waits until the follow and message replies are loaded, and each reply is edited in
 * AttentionOrMsgReplyActivity. Text replies are typed and confirmed with tv_finish. Other replies
 * go through pickReply, which opens a material picker from the add dialog and hands its choice
 * back to the editor. Every successful set shows a toast and is reflected on the auto-reply
 * screen.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AttentionOrMsgReplyActivity;
import com.project.shangdao360.working.activity.AutoReplyActivity;
import com.project.shangdao360.working.activity.MaterialManagerActivity;
import com.project.shangdao360.working.activity.PictureMaterialActivity;
import com.project.shangdao360.working.activity.RecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** The follow and message auto replies (关注自动回复) of an account. */
public class AutoReplyTest extends WechatScreens {

    static AutoReplyActivity open(Account boss) throws Exception {
        // The permission is granted up front because the editor can open the recorder, which
        // records audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AutoReplyActivity auto = openForAccount(boss, 1010002, "关注自动回复", "云帆茶叶", AutoReplyActivity.class);
        // The screen counts as loaded only when its content is present, not empty, and shows an
        // edit button.
        waitFor(() -> auto.findViewById(R.id.layout_content) != null && !noData(auto)
                && find(auto.findViewById(R.id.layout_content), "编辑") != null);
        return auto;
    }

    /** Adds a reply from the editor's choice of material: picks that material's row and sets it. */
    private static void pickReply(AttentionOrMsgReplyActivity reply, int choice, Class<? extends Activity> picker,
            String name) throws Exception {
        tap(reply, R.id.ll_add);
        tap(dialog().findViewById(choice));
        Activity materials = next(reply, picker);
        AdapterView<?> items = rows(materials, R.id.lv);
        waitFor(() -> find(items, name) != null);
        tapItem(items, name);
        // giveBack delivers the picker's result to the editor, which sets the reply at once, so
        // the success toast follows without tapping tv_finish.
        giveBack(materials, reply);
        toastSays("设置成功");
    }

    @Test
    public void setsATextFollowReplyAndAPictureMessageReply() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        material(wp, "image", "门店照片.jpg");
        AutoReplyActivity auto = open(boss);

        tap(auto, R.id.ll_attention_update);
        AttentionOrMsgReplyActivity follow = next(auto, AttentionOrMsgReplyActivity.class);
        assertEquals("关注自动回复", text(follow, R.id.title));
        type(follow, R.id.et_content, "欢迎关注云帆茶叶，回复1查看新茶");
        tap(follow, R.id.tv_finish);
        toastSays("设置成功");
        waitFor(() -> "欢迎关注云帆茶叶，回复1查看新茶".equals(text(auto, R.id.tv_attention_content)));

        tap(auto, R.id.ll_msg_update);
        AttentionOrMsgReplyActivity message = next(auto, AttentionOrMsgReplyActivity.class);
        assertEquals("消息自动回复", text(message, R.id.title));
        // A picture reply hides the text view and shows the image view, while the follow reply set
        // earlier stays as it was.
        pickReply(message, R.id.img, PictureMaterialActivity.class, "门店照片.jpg");
        assertTrue(message.isFinishing());
        waitFor(() -> auto.findViewById(R.id.iv_img_xx).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, auto.findViewById(R.id.tv_xx_content).getVisibility());
        assertEquals("欢迎关注云帆茶叶，回复1查看新茶", text(auto, R.id.tv_attention_content));

        // a news message reply, as the screen shows it when opened again
        material(wp, "news", "明前龙井上市");
        tap(auto, R.id.ll_msg_update);
        AttentionOrMsgReplyActivity news = next(auto, AttentionOrMsgReplyActivity.class);
        pickReply(news, R.id.material, MaterialManagerActivity.class, "明前龙井上市");
        // The screen is opened anew, so the news reply is shown as loaded from the back end rather
        // than as just set.
        AutoReplyActivity again = open(boss);
        waitFor(() -> find(again.findViewById(R.id.rl_news_xx), "明前龙井上市") != null);
        TextView unset = again.findViewById(R.id.tv_xx_content);
        // When a news reply exists, the message text view must not look unset, that is visible,
        // empty and hinting 未设置.
        assertFalse(unset.getVisibility() == View.VISIBLE && unset.getText().length() == 0
                && "未设置".contentEquals(String.valueOf(unset.getHint())));
    }

    @Test
    public void anEmptyTextReplyOrAVoiceNeverRecordedIsNotSetAndTheEditorStaysOpen() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        AutoReplyActivity auto = open(boss);
        tap(auto, R.id.ll_attention_update);
        AttentionOrMsgReplyActivity follow = next(auto, AttentionOrMsgReplyActivity.class);
        // Whitespace alone counts as empty, so the reply is refused and the editor stays open.
        type(follow, R.id.et_content, "   ");
        tap(follow, R.id.tv_finish);
        toastSays("请输入回复内容");
        assertFalse(follow.isFinishing());

        // 完成 on the recorder without recording: the voice file to upload does not exist
        tap(follow, R.id.ll_add);
        tap(dialog().findViewById(R.id.record));
        RecordActivity recorder = next(follow, RecordActivity.class);
        tap(recorder, R.id.tv_finish);
        giveBack(recorder, follow);
        // Uploading the voice file that was never recorded fails with the network error toast, but
        // the editor stays open and keeps working.
        toastSays("网络异常，请检查网络连接");
        assertFalse(follow.isFinishing());
        // and the app's next request is answered
        type(follow, R.id.et_content, "欢迎关注");
        tap(follow, R.id.tv_finish);
        toastSays("设置成功");
        assertTrue(follow.isFinishing());
    }
}
