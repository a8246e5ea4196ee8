/*
 * Drives the purchase-bill screen end to end against the test back end. Each test seeds a team
 * with the BillScreens helpers (boss, store, supplier, goods) and opens the 进货 tile. It fills the
 * warehouse, supplier and goods lines through the picker screens and saves. It then checks the
 * toast, that the screen finished, and what a reopened bill shows. Saved bills are read back
 * either through previous with the saved code or through the btn_commit sheet's page buttons.
 * screwsAt40x10 leaves a line editor popup open, so its callers must finish it by tapping tv_sure.
 */
package com.project.shangdao360.stockbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.NewJinHuoOrderActivity;
import com.project.shangdao360.working.activity.PrintSelectActivity;
import com.project.shangdao360.working.activity.SearchGonghuoshangActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;

import org.junit.Test;

import standin.Account;

/** Purchase bills (进货单), made on the 进货 tile and browsed with 上一单. */
public class PurchaseBillTest extends BillScreens {

    /**
     * Saving finishes the screen and the next bill gets a later code, and going back to the saved
     * code must restore every field.
     */
    @Test
    public void aSavedPurchaseBillOfPickedGoodsIsShownAsThePreviousBill() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        int supplier = supplier(a, "华南五金");
        goods(a, "不锈钢螺丝", "LS", "2", supplier);
        goods(a, "膨胀螺栓", "PZ", "5", supplier);
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        // The code is read before anything else so that previous can find the saved bill again and
        // the next bill's code can be compared with it.
        String code = code(bill);

        tap(bill, R.id.rl_select_cangku);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        tap(bill, R.id.rl_search_name);
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        assertEquals("东区仓库", text(bill, R.id.tv_cangku));
        assertEquals("华南五金", text(bill, R.id.et_name));
        addGoods(bill, GoodsSelectActivity.class, "不锈钢螺丝", "膨胀螺栓");
        // editLine takes unit, price and count: 2 boxes at 24 give 48, and a null unit keeps the
        // default 个, so 10 at 5 give 50; the total 98 is 48 + 50.
        editLine(bill, "不锈钢螺丝", "箱", "24", "2");
        editLine(bill, "膨胀螺栓", null, "5", "10");
        assertEquals("98", text(bill, R.id.tv_heji));
        type(bill.getWindow().getDecorView(), R.id.et_remark, "月初备货");
        save(bill);

        toastShows("提交成功");
        assertTrue(bill.isFinishing());
        NewJinHuoOrderActivity again = next(NewJinHuoOrderActivity.class);
        String nextCode = code(again);
        // Bill codes compare as strings, and a bill opened after the save must sort after the
        // saved one.
        assertTrue(nextCode.compareTo(code) > 0);
        previous(again, code);
        assertEquals("东区仓库", text(again, R.id.tv_cangku));
        assertEquals("华南五金", text(again, R.id.et_name));
        assertEquals("月初备货", text(again, R.id.et_remark));
        assertEquals("98", text(again, R.id.tv_heji));
        assertEquals("2 箱 x 24 = 48", row(again, "不锈钢螺丝"));
        assertEquals("10 个 x 5 = 50", row(again, "膨胀螺栓"));
    }

    /**
     * The checks come in a fixed order: adding goods first asks for a warehouse, then for a
     * supplier, and uploading with no lines asks for goods; none of these refusals closes the
     * screen.
     */
    @Test
    public void fieldsLeftEmptyShowTheirMessages() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        supplier(a, "华南五金");
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        code(bill);

        tap(bill, R.id.ll_add_goods);
        toastShows("请选择仓库");
        tap(bill, R.id.rl_select_cangku);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        tap(bill, R.id.ll_add_goods);
        toastShows("请选择供应商");
        tap(bill, R.id.rl_search_name);
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        tap(bill, R.id.ll_upload);
        toastShows("请添加商品");
        assertFalse(bill.isFinishing());
    }

    /**
     * The supplier field accepts typed text, but only a supplier picked on the search screen is
     * taken, so a partly typed name is refused on save.
     */
    @Test
    public void theBackEndRefusesASupplierNotPickedAndALineWithoutCount() throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        int supplier = supplier(a, "华南五金");
        goods(a, "不锈钢螺丝", "LS", "2", supplier);
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        code(bill);
        tap(bill, R.id.rl_select_cangku);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        type(bill.getWindow().getDecorView(), R.id.et_name, "华南");
        addGoods(bill, GoodsSelectActivity.class, "不锈钢螺丝");

        // This first save is refused because the supplier was typed, not picked.
        save(bill);
        toastShows("请选择供应商");
        assertFalse(bill.isFinishing());
        tap(bill, R.id.rl_search_name);
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        // Picked goods start without a count, so the next refusal names the line whose count is 0.
        save(bill);
        toastShows("商品【不锈钢螺丝】的数量不能为0");
        assertFalse(bill.isFinishing());
        // A count of 100 at price 2 lets the save succeed.
        editLine(bill, "不锈钢螺丝", null, "2", "100");
        save(bill);
        toastShows("提交成功");
        assertTrue(bill.isFinishing());
    }

    @Test
    public void aLineDiscountLowersItsPriceAndMustBeAPercentage() throws Exception {
        // The popup is still open with price 40 and count 10 typed. A discount of 120 is refused
        // as above 100 percent. A discount of 85 lowers the price to 40 × 0.85 = 34 and the line
        // to 34 × 10 = 340, which is also the total since only one line was picked.
        NewJinHuoOrderActivity bill = screwsAt40x10("不锈钢螺丝");
        View line = popup();
        type(line, R.id.et_zhekou, "120");
        tap(line.findViewById(R.id.tv_sure));
        toastShows("请输入正确折扣值");
        type(line, R.id.et_zhekou, "85");
        tap(line.findViewById(R.id.tv_sure));
        assertEquals("10 个 x 34 = 340", row(bill, "不锈钢螺丝"));
        assertEquals("340", text(bill, R.id.tv_heji));
    }

    @Test
    public void aLineDiscountIsNotAppliedToTheNextLineEdited() throws Exception {
        // After the first line gets 85 percent, editing the second line at price 5 and count 10
        // must still give 50, not 42.5, so the discount stays with the line it was typed for.
        NewJinHuoOrderActivity bill = screwsAt40x10("不锈钢螺丝", "膨胀螺栓");
        View line = popup();
        type(line, R.id.et_zhekou, "85");
        tap(line.findViewById(R.id.tv_sure));
        editLine(bill, "膨胀螺栓", null, "5", "10");
        assertEquals("10 个 x 34 = 340", row(bill, "不锈钢螺丝"));
        assertEquals("10 个 x 5 = 50", row(bill, "膨胀螺栓"));
    }

    /**
     * A 进货 bill from 东区仓库 and 华南五金 with the goods picked, its 不锈钢螺丝 line open with
     * price 40 and count 10 typed.
     */
    private NewJinHuoOrderActivity screwsAt40x10(String... picked) throws Exception {
        Account a = boss("顺达商贸");
        store(a, "东区仓库");
        int supplier = supplier(a, "华南五金");
        goods(a, "不锈钢螺丝", "LS", "2", supplier);
        goods(a, "膨胀螺栓", "PZ", "5", supplier);
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        tap(bill, R.id.rl_select_cangku);
        pick(bill, SelectEntrepotActivity.class, "东区仓库");
        tap(bill, R.id.rl_search_name);
        pick(bill, SearchGonghuoshangActivity.class, "华南五金");
        // The varargs names go straight to the goods picker, so one or both seeded goods become
        // lines.
        addGoods(bill, GoodsSelectActivity.class, picked);

        // Tapping the screw row opens its editor popup; price and count are typed but not
        // confirmed, so the caller can add a discount before tapping tv_sure.
        rowTap(bill, "不锈钢螺丝");
        View line = popup();
        type(line, R.id.et_price, "40");
        type(line, R.id.et_count, "10");
        return bill;
    }

    /**
     * Two bills of this team, with counts 10 and 20, are posted directly to the back end, plus one
     * from another team that must never show up while browsing.
     */
    @Test
    public void browsingStepsThroughTheTeamsSavedBillsBothWays() throws Exception {
        Account a = boss("顺达商贸");
        String store = String.valueOf(store(a, "东区仓库"));
        int supplier = supplier(a, "华南五金");
        int screw = goods(a, "不锈钢螺丝", "LS", "2", supplier);
        // JSON line template whose %s takes the count; price and unit_relation stay fixed.
        String line = "[{\"goods_id\":" + screw + ",\"goods_count\":\"%s\",\"goods_price\":\"2\",\"unit_relation\":\"1\"}]";
        postBill(a, "/api_jxc/purchase/purchase_submit", store, "supplier_id", supplier, String.format(line, "10"));
        postBill(a, "/api_jxc/purchase/purchase_submit", store, "supplier_id", supplier, String.format(line, "20"));
        Account rival = boss("恒通物流");
        // The other team's bill uses its own warehouse, supplier and goods, so it shares nothing
        // with this team's bills.
        postBill(rival, "/api_jxc/purchase/purchase_submit", String.valueOf(store(rival, "中转仓")), "supplier_id",
                supplier(rival, "华南五金"), "[{\"goods_id\":" + goods(rival, "铁钉", "TD", "1", 0) + ",\"goods_count\":\"1\"}]");
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        String fresh = code(bill);

        tap(bill, R.id.btn_commit);
        View sheet = popup();
        // On a fresh bill there is nothing newer, so only previous is enabled.
        assertTrue(sheet.findViewById(R.id.tv_pre_page).isEnabled());
        assertFalse(sheet.findViewById(R.id.tv_next_page).isEnabled());
        tap(sheet.findViewById(R.id.tv_pre_page));
        // Previous from the fresh bill shows the newest saved bill, the one with count 20 and a
        // single line.
        waitFor(() -> rowCount(bill) == 1 && row(bill, "不锈钢螺丝").startsWith("20 "));
        String second = text(bill, R.id.tv_order);
        // tv_editor is visible while a saved bill is displayed.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.tv_editor).getVisibility());
        // Stepping back again reaches the count-10 bill. It is the oldest, so the sheet's previous
        // is disabled, and next returns to the count-20 bill with the same code.
        tap(bill, R.id.rl_pre_page);
        waitFor(() -> row(bill, "不锈钢螺丝").startsWith("10 "));
        tap(bill, R.id.btn_commit);
        assertFalse(popup().findViewById(R.id.tv_pre_page).isEnabled());
        tap(popup().findViewById(R.id.tv_next_page));
        waitFor(() -> second.equals(text(bill, R.id.tv_order)) && row(bill, "不锈钢螺丝").startsWith("20 "));

        // Next on the newest saved bill leaves browsing: the screen finishes and a new bill opens
        // with the code first shown, since nothing was saved in between.
        tap(bill, R.id.tv_next_page);
        assertTrue(bill.isFinishing());
        assertEquals(fresh, code(next(NewJinHuoOrderActivity.class)));
    }

    @Test
    public void aSavedBillsQrCodeOpensItsPageWithItsGoodsAndTheBillPrints() throws Exception {
        Account a = boss("顺达商贸");
        String store = String.valueOf(store(a, "东区仓库"));
        int supplier = supplier(a, "华南五金");
        int screw = goods(a, "不锈钢螺丝", "LS", "2", supplier);
        // One line of 3 at price 24 with unit_relation 12 is saved through the back end.
        postBill(a, "/api_jxc/purchase/purchase_submit", store, "supplier_id", supplier,
                "[{\"goods_id\":" + screw + ",\"goods_count\":\"3\",\"goods_price\":\"24\",\"unit_relation\":\"12\"}]");
        NewJinHuoOrderActivity bill = openTile(a, "进货", NewJinHuoOrderActivity.class);
        code(bill);
        tap(bill, R.id.btn_commit);
        // Scanning is disabled on a fresh bill and becomes available only once a saved bill is
        // shown.
        assertFalse(popup().findViewById(R.id.tv_scan_bill).isEnabled());
        tap(popup().findViewById(R.id.tv_pre_page));
        waitFor(() -> rowCount(bill) == 1);

        tap(bill, R.id.btn_commit);
        tap(popup().findViewById(R.id.tv_scan_bill));
        // The QR image is read back as pixels and decoded with ZXing to get the bill's link.
        Bitmap qr = ((BitmapDrawable) ((ImageView) popup().findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The link is an absolute URL on the test server, so its origin is cut off before the
        // account fetches the path. The page must show the bill code, the supplier and the line as
        // 3 boxes at 24 for 72.00 = 3 × 24.
        String page = new String(a.get(url.substring(server.origin().length())), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("进货单 " + text(bill, R.id.tv_order)) && page.contains("华南五金")
                && page.contains("<td>不锈钢螺丝</td><td>3</td><td>箱</td><td>24</td><td>72.00</td>"));

        // A default printer is saved so that the printer list has exactly one row to tap.
        a.ok(a.post("/api_jxc/printer/printer_save", "printer_name", "前台打印机", "device_id", "918500123",
                "device_code", "k7x2", "is_default", "1"));
        tap(bill, R.id.btn_commit);
        tap(popup().findViewById(R.id.tv_print));
        PrintSelectActivity printers = next(PrintSelectActivity.class);
        waitFor(() -> laidOut(printers, R.id.rv_printer).getChildCount() == 1);
        tap(laidOut(printers, R.id.rv_printer).getChildAt(0));
        // Tapping that row sends the bill, and the toast names the printer it went to.
        toastShows("已发送到打印机【前台打印机】");
    }
}
