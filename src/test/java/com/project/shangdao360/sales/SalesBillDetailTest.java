/*
 * Checks a posted sales bill's detail screen. The QR image in its popup is decoded back to a URL.
 * That URL's path is then fetched from the server, and the share chooser's text must carry the
 * same URL. The test also checks the placeholder set on a goods line that has a picture. A last
 * test follows printing: the chosen printer's name appears in a toast, and the printer list
 * finishes.
 */
package com.project.shangdao360.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.BillMarketDetailActivity;
import com.project.shangdao360.working.activity.PrintSelectActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import standin.Account;

/** A sales bill's detail (销售单详情): its QR code and share address open its page; it prints. */
public class SalesBillDetailTest extends SalesScreens {

    @Test
    public void theQrCodeAndTheShareOpenTheBillsPage() throws Exception {
        Account a = boss("永盛商贸");
        SalesScreens.goods(a, "膨胀螺栓", "5");
        BillMarketDetailActivity detail = SalesBillTest.postBill(a, "膨胀螺栓");
        String code = text(detail, R.id.tv_bill_code);

        tap(detail, R.id.ll_scan);
        Bitmap qr = ((BitmapDrawable) ((ImageView) popup().findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The bitmap's ARGB pixels feed ZXing's luminance source, and the decoded text is the full
        // URL the code points to.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // Stripping the server origin leaves the path that the account's get request expects.
        String page = new String(a.get(url.substring(server.origin().length())), StandardCharsets.UTF_8);
        // The expected line reads 6 units at 5 each, and 6 × 5 gives the 30.00 total.
        assertTrue(page, page.contains("销售单 " + code) && page.contains("客户：明珠建材")
                && page.contains("<td>膨胀螺栓</td><td>6</td><td>个</td><td>5</td><td>30.00</td>"));

        tap(detail, R.id.ll_share);
        choose("微信");
        // The started intent is a chooser, and the actual send intent sits inside its
        // EXTRA_INTENT.
        Intent send = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }

    @Test
    public void aLineOfGoodsWithAPictureHasItLoadedByTheImageLoader() throws Exception {
        Account a = boss("永盛商贸");
        int id = SalesScreens.goods(a, "膨胀螺栓", "5");
        // The picture path is written straight into the server's stored goods row, so the bill
        // line carries an image to load.
        server.store().table("goods").get(id).put("goods_img", "upload/0/screw.png");
        BillMarketDetailActivity detail = SalesBillTest.postBill(a, "膨胀螺栓");
        ListView lines = detail.findViewById(R.id.lv);
        waitFor(() -> lines.getChildCount() == 1);
        ImageView picture = lines.getChildAt(0).findViewById(R.id.iv_goods);
        // the image loader's own placeholder, not the row layout's default
        assertEquals(R.drawable.default_picture, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void printingSendsTheBillToTheChosenPrinter() throws Exception {
        Account a = boss("永盛建材");
        SalesScreens.goods(a, "膨胀螺栓", "5");
        a.ok(a.post("/api_jxc/printer/printer_save", "printer_name", "前台打印机", "device_id", "918500123",
                "device_code", "k7x2", "is_default", "1"));
        a.ok(a.post("/api_jxc/printer/printer_save", "printer_name", "仓库打印机", "device_id", "918500456",
                "device_code", "m3q9", "is_default", "0"));
        BillMarketDetailActivity detail = SalesBillTest.postBill(a, "膨胀螺栓");
        // A freshly posted bill has not been printed, so its print count starts at 0.
        assertEquals("0", text(detail, R.id.tv_print_count));

        tap(detail, R.id.tv_print);
        PrintSelectActivity printers = next(PrintSelectActivity.class);
        waitFor(() -> laidOut(printers, R.id.rv_printer).getChildCount() == 2);
        assertEquals(View.GONE, printers.findViewById(R.id.tv_no_printer).getVisibility());
        // The non-default printer is chosen, so the toast proves the tapped printer is used rather
        // than the default.
        tap(rowOf(laidOut(printers, R.id.rv_printer), "仓库打印机"));
        toastShows("已发送到打印机【仓库打印机】");
        assertTrue(printers.isFinishing());
    }
}
