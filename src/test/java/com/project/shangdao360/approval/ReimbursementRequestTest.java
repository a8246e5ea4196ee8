/*
 * Tests of the member's reimbursement form, BaoXiaoApplyActivity. Each expense line is a row of
 * the form's list with amount, kind and detail fields, rl_addNew adds a row, and the form keeps a
 * running sum. Receipt pictures are written as PNG files into the app's pictures folder and then
 * chosen through the gallery screen, whose result is handed back to the form by hand. The tests
 * check totals reaching the approver, picture counts across picks and resends, and the order of
 * the form's and the server's refusals.
 */
package com.project.shangdao360.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BaoXiaoApplyActivity;
import com.project.shangdao360.working.activity.BaoXiaoApplyOrderActivity;
import com.project.shangdao360.working.activity.BaoXiaoApprovedActivity;
import com.project.shangdao360.working.fragment.BaoXiaoUnApprovedFragment;

import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import standin.Account;

/** A reimbursement request (报销申请) of expense lines with their total. */
public class ReimbursementRequestTest extends Flow {

    private static BaoXiaoApplyActivity form(Account staff) throws Exception {
        tile(openApp(staff), "报销申请");
        final BaoXiaoApplyActivity form = next(BaoXiaoApplyActivity.class).get();
        // Each test uses a new team with no earlier request, so the label must show the first
        // submission of the month.
        waitFor(() -> text(form, R.id.btn_commit).equals("提交(本月第1次提交)"));
        return form;
    }

    /** Types line i: amount, kind and what it was for. */
    private static void line(BaoXiaoApplyActivity form, int i, String money, String type, String detail) throws Exception {
        final ListView lines = form.findViewById(R.id.lv);
        // Row i exists only after the list lays it out; for example, row 1 appears only after
        // rl_addNew is tapped.
        waitFor(() -> lines.getChildCount() > i);
        View row = lines.getChildAt(i);
        ((EditText) row.findViewById(R.id.et_money)).setText(money);
        ((EditText) row.findViewById(R.id.et_type)).setText(type);
        ((EditText) row.findViewById(R.id.et_costDetail)).setText(detail);
    }

    @Test
    public void twoExpenseLinesAreTotalledAndReachTheApprover() throws Exception {
        Account[] t = team("报销团队");
        BaoXiaoApplyActivity form = form(t[1]);
        line(form, 0, "120.5", "交通费", "机场打车");
        tap(form.findViewById(R.id.rl_addNew));
        line(form, 1, "30", "餐费", "工作午餐");
        // The running sum is 120.5 + 30 = 150.5.
        waitFor(() -> text(form, R.id.tv_sumMoney).equals("150.5"));
        attachPicture(form);
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("提交成功");
        assertTrue(form.isFinishing());

        tile(openApp(t[0]), "报销审批");
        final BaoXiaoApprovedActivity approve = next(BaoXiaoApprovedActivity.class).get();
        final ListView rows = list(fragment(approve, BaoXiaoUnApprovedFragment.class).getView(), R.id.lv);
        // The pending row names the first line's kind and the number of lines, 交通费 等2项, along with
        // the requester.
        waitFor(() -> shows(rows, "报销金额：150.5元") && shows(rows, "交通费 等2项") && shows(rows, t[1].userName));
        tapItem(rows, "报销金额：150.5元");
        final BaoXiaoApplyOrderActivity order = next(BaoXiaoApplyOrderActivity.class).get();
        waitFor(() -> order.findViewById(R.id.gv_photo).getVisibility() == View.VISIBLE);
        // The one attached picture reaches the approver's detail as a single grid cell.
        assertEquals(1, ((GridView) order.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    /** A receipt photo from the gallery: 图片 -> 从相册选择 -> the picture ticked -> 完成. */
    private static void attachPicture(BaoXiaoApplyActivity form) throws Exception {
        pickPicture(form, "receipt.png", 6);
        assertEquals(1, ((GridView) form.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    /** A new picture of that name in the gallery, picked as attachPicture does. */
    private static void pickPicture(BaoXiaoApplyActivity form, String name, int seed) throws Exception {
        // A 300 × 300 image of random pixels from a fixed seed gives each named picture its own
        // content, so seeds 6 and 7 give two pictures that differ in bytes as well as in name.
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(seed);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, random.nextInt());
            }
        }
        // The file goes into the app's external pictures folder, and the gallery is then expected
        // to list it under that name.
        ImageIO.write(img, "png", new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name));
        tap(form.findViewById(R.id.rl_camera));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_selectPicture));
        ImagesSelectorActivity gallery = next(ImagesSelectorActivity.class).get();
        // The first ListView in the gallery holds the picture rows, and the row showing the file
        // name is the one ticked.
        tapItem(first(gallery.getWindow().getDecorView(), ListView.class), name);
        tap(find(gallery.getWindow().getDecorView(), "完成"));
        // The gallery's result intent is handed to the form directly, as onActivityResult would be
        // on a device.
        shadowOf(form).receiveResult(gallery.getIntent(), Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    }

    @Test
    public void aSecondGalleryPickAddsOnlyTheNewPicture() throws Exception {
        Account[] t = team("报销两次选图团队");
        BaoXiaoApplyActivity form = form(t[1]);
        attachPicture(form);
        pickPicture(form, "taxi.png", 7);
        // After two picks the grid holds 2 pictures, not 3, so the second pick added only taxi.png
        // and did not add receipt.png again.
        assertEquals(2, ((GridView) form.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    @Test
    public void eachLineIsCompleteBeforeAnother() throws Exception {
        Account[] t = team("报销漏填团队");
        BaoXiaoApplyActivity form = form(t[1]);
        tap(form.findViewById(R.id.rl_addNew));
        // With the amount empty, adding a line is refused. The next tap fills only the amount, and
        // the kind is asked for next.
        toastSays("请输入金额");
        line(form, 0, "88", "", "");
        tap(form.findViewById(R.id.rl_addNew));
        toastSays("请输入报销类别");
        line(form, 0, "88", "办公用品", "");
        // The missing detail is reported on submit, before the missing approver.
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请输入费用明细");
        line(form, 0, "88", "办公用品", "打印纸");
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请选择审批人");
        // The refused taps added no row, so a single line remains.
        assertEquals(1, ((ListView) form.findViewById(R.id.lv)).getChildCount());
    }

    @Test
    public void aRefusedRequestSentAgainCarriesItsPictureOnce() throws Exception {
        Account[] t = team("报销重交团队");
        BaoXiaoApplyActivity form = form(t[1]);
        // An amount of 0 passes the form's own checks, and the server then refuses it with
        // 请输入正确的金额.
        line(form, 0, "0", "快递费", "寄合同");
        attachPicture(form);
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请输入正确的金额");
        line(form, 0, "18", "快递费", "寄合同");
        tap(form.findViewById(R.id.btn_commit));
        toastSays("提交成功");
        // The stored request holds one image, so sending again after the refusal did not attach
        // the picture a second time.
        Map<String, Object> stored = server.store().table("reim", "reim_id").first("user_id", t[1].userId);
        assertEquals(1, ((List<?>) stored.get("imgs")).size());
    }

    @Test
    public void anAmountOfNothingIsRefusedByTheServer() throws Exception {
        Account[] t = team("报销金额团队");
        BaoXiaoApplyActivity form = form(t[1]);
        line(form, 0, "0", "快递费", "寄合同");
        pickApprover(form, t[0].userName);
        tap(form.findViewById(R.id.btn_commit));
        toastSays("请输入正确的金额");
        // After the server's refusal the form stays open, so the member can correct the amount.
        assertFalse(form.isFinishing());
    }
}
