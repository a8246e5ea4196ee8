/*
 * Covers the 基本信息 personal file. It fills and submits the form through the UI, then reopens it
 * read-only while it awaits review. It checks the validation toasts in field order. It also has a
 * reviewer pass a file that was submitted straight through the upload API. fill() drives every
 * input: the date dialog, two image-selector results, and the reviewer chosen in the address book.
 * The tests therefore differ only in the ID number and in what they check after submit.
 */
package com.project.shangdao360.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.message.fragment.MessageFragment;
import com.project.shangdao360.wode.activity.ApproveBaseInfoActivity;
import com.project.shangdao360.wode.activity.BaseInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import standin.Account;

/** My personal file, submitted for review, and its review by a reviewer. */
public class PersonalFileTest extends MeFlow {

    /** The Me tab's 基本信息 row opened by a's app. */
    private static BaseInfoActivity openFile(Account a) throws Exception {
        // A fresh main screen is opened on each call, so a reopened form loads its data from the
        // server again.
        MainActivity main = openApp(a);
        meTab(main, a).findViewById(R.id.tv_base_info).performClick();
        return next(BaseInfoActivity.class).get();
    }

    /** Types the file and picks the entry date, both ID photos and the reviewer. */
    private static void fill(BaseInfoActivity form, String idNumber, Account reviewer) throws Exception {
        type(form, R.id.et_phone2, "13911112222");
        type(form, R.id.et_phone3, "13833334444");
        // The entry-date row opens a date dialog, which pickDate answers; the reopened form later
        // shows it as 2024-03-01.
        form.findViewById(R.id.rl_enter_date).performClick();
        pickDate(2024, 3, 1);
        type(form, R.id.et_now_place, "杭州市西湖区文三路90号");
        type(form, R.id.idcard_number, idNumber);
        type(form, R.id.et_bank_name, "招商银行");
        type(form, R.id.et_account_number, "6225880112345678");
        type(form, R.id.et_account_name, "王小明");
        // Both images must exist before the selector results refer to them.
        photo("front.png");
        photo("back.png");
        idPhoto(form, R.id.um_idcard_photoup, "front.png");
        idPhoto(form, R.id.um_idcard_photodown, "front.png", "back.png");

        GridView reviewers = form.findViewById(R.id.gv_selectManager);
        // The grid starts with a single add cell, and the reviewer is picked through that cell.
        waitFor(() -> reviewers.getChildCount() == 1);
        reviewers.getChildAt(0).findViewById(R.id.iv_add).performClick();
        ActivityController<NewEaAddressBookActivity> book = next(NewEaAddressBookActivity.class);
        ListView people = book.get().findViewById(R.id.lv2);
        waitFor(() -> shows(people, reviewer.userName));
        tapItem(people, reviewer.userName);
        book.get().findViewById(R.id.tv_sure).performClick();
        // After 确定 the address book is torn down by hand, and the grid is then polled until it
        // shows the reviewer's name.
        book.pause().stop().destroy();
        waitFor(() -> shows(reviewers, reviewer.userName));
    }

    /** Taps an ID photo, 相册, and ticks these rows of the image selector (the last one stays ticked). */
    private static void idPhoto(Activity form, int id, String... rows) throws Exception {
        form.findViewById(id).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_selectPicture).performClick();
        // The selector is never started; its intent is answered directly, with select(...)
        // building the result data.
        Intent selector = nextIntent();
        shadowOf(form).receiveResult(selector, Activity.RESULT_OK, select(selector, rows));
    }

    @Test
    public void myFileIsSubmittedAndShownWhileItWaitsForReview() throws Exception {
        Account boss = newAccount("青禾科技");
        Account emp = member(boss);
        BaseInfoActivity form = openFile(emp);
        assertEquals(emp.userName, text(form, R.id.name));
        fill(form, "330106199001011234", boss);
        form.findViewById(R.id.btn_commit).performClick();
        toastSays("提交成功，请等待审核");
        // A finishing form is the sign that the submit succeeded.
        assertTrue(form.isFinishing());

        BaseInfoActivity again = openFile(emp);
        // The reopened form fills asynchronously, so the ID number serves as the signal that
        // loading is done.
        waitFor(() -> "330106199001011234".equals(text(again, R.id.idcard_number)));
        assertEquals("13911112222", text(again, R.id.et_phone2));
        assertEquals("13833334444", text(again, R.id.et_phone3));
        assertEquals("2024-03-01", text(again, R.id.entry_time));
        assertEquals("招商银行", text(again, R.id.et_bank_name));
        // While the file awaits review, the bottom bar is gone and the fields are disabled.
        assertEquals(View.GONE, again.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(!again.findViewById(R.id.et_phone2).isEnabled());
    }

    @Test
    public void anEmptyFieldIsAskedForAndAWrongIdNumberIsRefused() throws Exception {
        Account boss = newAccount("青禾科技");
        BaseInfoActivity form = openFile(member(boss));
        form.findViewById(R.id.btn_commit).performClick();
        // Validation stops at the first empty field: with nothing typed it asks for the first
        // emergency phone, and once both phones are typed it asks for the entry date.
        toastSays("请输入紧急联系人手机号码1");
        type(form, R.id.et_phone2, "13911112222");
        type(form, R.id.et_phone3, "13833334444");
        form.findViewById(R.id.btn_commit).performClick();
        toastSays("请选择入职时间");

        // A 14-digit number, shorter than the 18 digits used in the passing test, is refused even
        // with every other field filled.
        fill(form, "33010619900101", boss);
        form.findViewById(R.id.btn_commit).performClick();
        toastSays("身份证号码格式不正确");
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aReviewerPassesTheFileFromTheMessageTab() throws Exception {
        Account boss = newAccount("青禾科技");
        Account emp = member(boss);
        // The file is submitted directly to the upload endpoint, with both images under imgs[],
        // and status 1 is expected; this lets the reviewer side be tested without the form.
        assertEquals(1, upload(emp, "/api/User_Message/submit", "imgs[]",
                new File[]{photo("front.png"), photo("back.png")}, "team_id", "" + emp.teamId,
                "um_emergency_phone", "[\"13911112222\",\"13833334444\"]", "entry_time", "2024-03-01",
                "um_address", "杭州市西湖区文三路90号", "um_idcard_number", "330106199001011234",
                "um_bankname", "招商银行", "um_banknumber", "6225880112345678", "um_bank_username", "王小明",
                "um_wx_username", "", "um_zfb_username", "", "to_user_ids", "[" + boss.userId + "]").get("status").getAsInt());

        MainActivity main = openApp(boss);
        ListView messages = tab(main, MessageFragment.class).getView().findViewById(R.id.lv_message);
        // The pending review reaches the boss as a 基本信息审核 message.
        waitFor(() -> shows(messages, "基本信息审核"));
        tapItem(messages, "基本信息审核");
        ApproveBaseInfoActivity review = next(ApproveBaseInfoActivity.class).get();
        waitFor(() -> emp.userName.equals(text(review, R.id.name)));
        assertEquals("13833334444", text(review, R.id.et_phone3));
        assertEquals("330106199001011234", text(review, R.id.idcard_number));
        review.findViewById(R.id.rl_pass).performClick();
        toastSays("审核通过");
        assertTrue(review.isFinishing());

        // A second pass on the same screen is answered with 该资料已审核 instead of succeeding twice.
        review.findViewById(R.id.rl_pass).performClick();
        toastSays("该资料已审核");
    }
}
