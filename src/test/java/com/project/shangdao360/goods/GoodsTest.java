/*
 * Makes a goods item on the 新增商品 form and loads it back into a new form by scanning its code or
 * searching its name. Fields are typed, the brand comes from a pick-list dialog, and the
 * warehouse, pictures and scanned goods come from other screens whose results go back through
 * giveBack. Pictures are real BMP files written where the image selector looks. The second test
 * also checks that a goods item left without a picture is stored off sale.
 */
package com.project.shangdao360.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.zxing.activity.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddNewShangpinActivity;
import com.project.shangdao360.working.activity.GoodsSelectActivity;
import com.project.shangdao360.working.activity.SelectEntrepotActivity;
import com.project.shangdao360.working.newOrder.activity.AddGoodsActivity2;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;

import standin.Account;

/**
 * A goods item with brand, warehouse, units, prices and a picture, made on 基础设置 →
 * 新增商品 and loaded again for editing by scanning its code or searching its name.
 */
public class GoodsTest extends GoodsScreens {

    /** A 200 x 200 picture in the folder the image selector lists (it leaves out files under 100 kB). */
    private static String picture(String name) throws IOException {
        // The pictures folder of the app's external files area is the folder the image selector
        // lists.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        int w = 200;
        // 54 header bytes plus 200 × 200 pixels of 3 bytes each make 120054 bytes, above the
        // selector's 100 kB floor.
        int size = 54 + w * w * 3;
        byte[] bmp = new byte[size];
        byte[] head = {'B', 'M'};
        System.arraycopy(head, 0, bmp, 0, 2);
        // Each pair is a BMP header offset and its value: file size, pixel-data offset,
        // info-header size, width, height and image size.
        int[][] fields = {{2, size}, {10, 54}, {14, 40}, {18, w}, {22, w}, {34, w * w * 3}};
        for (int[] fd : fields) {
            for (int i = 0; i < 4; i++) {
                // The values are written little-endian, as BMP requires: byte i holds bits 8i to
                // 8i+7, so 200 becomes 200, 0, 0, 0.
                bmp[fd[0] + i] = (byte) (fd[1] >> (8 * i));
            }
        }
        // One colour plane and 24 bits per pixel. Rows of 600 bytes are already multiples of 4, so
        // no row padding is needed.
        bmp[26] = 1;
        bmp[28] = 24;
        byte[] pixels = new byte[w * w * 3];
        // A fixed seed gives the same pixels on every run.
        new Random(7).nextBytes(pixels);
        System.arraycopy(pixels, 0, bmp, 54, pixels.length);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bmp);
        }
        return f.getName();
    }

    /** Taps the grid's cell at that position (its corner button adds a picture there, or deletes it). */
    private static void tapCell(GridView grid, int position) {
        // A cell view is built fresh from the adapter, so the tap reaches the same click handler
        // the shown cell has.
        View cell = grid.getAdapter().getView(position, null, grid);
        tap(cell.findViewById(R.id.rl_delete));
    }

    /** Picks the picture through the add cell of that grid, the 相册 choice and the image selector. */
    private static void addPicture(AddGoodsActivity2 form, int gridId, String file) throws InterruptedException {
        GridView grid = form.findViewById(gridId);
        // The last cell is the add cell; each added picture goes before it, so one picture makes
        // the count 2.
        tapCell(grid, grid.getAdapter().getCount() - 1);
        // Tapping the add cell opens a popup window, and its 相册 choice starts the image selector.
        tap(popupView(R.id.tv_selectPicture));
        ImagesSelectorActivity selector = next(ImagesSelectorActivity.class);
        // The list is taken as the parent of the view showing the file name.
        ListView list = (ListView) find(selector.getWindow().getDecorView(), file).getParent();
        tapItem(list, file);
        tap(find(selector.getWindow().getDecorView(), "完成"));
        giveBack(selector, form);
    }

    private static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(id);
    }

    /** Scans the code on the form (typed into the scanner) and takes the one goods it finds. */
    private static void scan(AddGoodsActivity2 form, int button, String code) throws InterruptedException {
        tap(form, button);
        CaptureActivity scanner = next(CaptureActivity.class);
        ViewGroup content = scanner.findViewById(android.R.id.content);
        ((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).setText(code);
        tap(find(scanner.getWindow().getDecorView(), "确定"));
        giveBack(scanner, form);
    }

    @Test
    public void savedGoodsIsLoadedAgainByScanningItsCode() throws Exception {
        Account a = boss("商品商贸");
        a.ok(a.post("/api_jxc/brand/save_brand", "brand_name", "农夫山泉", "mnemonic_code", "NFSQ"));
        a.ok(a.post("/api_jxc/brand/save_store", "store_name", "一号仓库", "mnemonic_code", "YH"));
        String file = picture("bottle.bmp");
        AddGoodsActivity2 form = openForm(a, R.id.rl_add_goods, AddGoodsActivity2.class);
        String code = code(form);
        // The form's fetched goods code has 13 characters.
        assertEquals(13, code.length());
        type(form, R.id.et_name, "天然水550ml");
        type(form, R.id.et_goods_spec, "550ml");
        type(form, R.id.et_goods_unit, "瓶");
        type(form, R.id.et_goods_sub_unit, "箱");
        type(form, R.id.et_goods_sub_unit1, "24");
        type(form, R.id.et_goods_price, "2");
        type(form, R.id.et_goods_price1, "1.8");
        type(form, R.id.et_goods_price_low, "1.2");
        type(form, R.id.et_length, "40");
        type(form, R.id.et_wide, "30");
        type(form, R.id.et_high, "25");
        // The volume field is worked out from the three sizes: 40 × 30 × 25 = 30000, shown here as
        // 30000.0.
        assertEquals("30000.0", text(form, R.id.tv_volume));
        tap(form, R.id.rl_search_brand);
        pickInDialog("农夫山泉");
        tap(form, R.id.rl_select_store);
        SelectEntrepotActivity stores = next(SelectEntrepotActivity.class);
        ListView storeList = ((PullToRefreshListView) stores.findViewById(R.id.lv)).getRefreshableView();
        waitFor(() -> {
            layout(storeList);
            return find(storeList, "一号仓库") != null;
        });
        tapItem(storeList, "一号仓库");
        giveBack(stores, form);
        addPicture(form, R.id.gv_photo, file);
        assertEquals(2, ((GridView) form.findViewById(R.id.gv_photo)).getAdapter().getCount());
        addPicture(form, R.id.gv_photo2, picture("label.bmp"));
        // The second grid takes pictures apart from the first, and likewise has one picture plus
        // the add cell.
        assertEquals(2, ((GridView) form.findViewById(R.id.gv_photo2)).getAdapter().getCount());
        tap(form, R.id.rb_shangjia);
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        AddGoodsActivity2 again = openForm(a, R.id.rl_add_goods, AddGoodsActivity2.class);
        code(again);
        scan(again, R.id.rl_scan_code, code);
        GoodsSelectActivity found = next(GoodsSelectActivity.class);
        ListView list = ((PullToRefreshListView) found.findViewById(R.id.lv)).getRefreshableView();
        waitFor(() -> {
            layout(list);
            // The goods picker's row shows name and spec in one text, with a trailing space, and
            // find needs that exact text.
            return find(list, "天然水550ml 550ml ") != null;
        });
        tapItem(list, "天然水550ml 550ml ");
        giveBack(found, again);
        // The loaded goods fills the fields after the result arrives, so the name is polled before
        // the other fields are checked.
        waitFor(() -> "天然水550ml".equals(text(again, R.id.et_name)));
        assertEquals(code, text(again, R.id.tv_code));
        assertEquals("农夫山泉", text(again, R.id.et_brand));
        assertEquals("一号仓库", text(again, R.id.tv_store_name));
        assertEquals("瓶", text(again, R.id.et_goods_unit));
        assertEquals("箱", text(again, R.id.et_goods_sub_unit));
        // Numbers loaded back come out formatted differently from how they were typed: 24 becomes
        // 24.0, and the volume loses its .0.
        assertEquals("24.0", text(again, R.id.et_goods_sub_unit1));
        assertEquals("1.8", text(again, R.id.et_goods_price1));
        assertEquals("30000", text(again, R.id.tv_volume));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_shangjia)).isChecked());
        assertEquals(2, ((GridView) again.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    @Test
    public void nameIsNeededAndADeletedPictureTakesTheGoodsOffSale() throws Exception {
        Account a = boss("商品校验");
        AddGoodsActivity2 form = openForm(a, R.id.rl_add_goods, AddGoodsActivity2.class);
        code(form);
        // A save with an empty name is refused before anything else is checked.
        tap(form, R.id.ll_save);
        toastShows("请输入商品名称");
        type(form, R.id.et_name, "苏打水");
        addPicture(form, R.id.gv_photo, picture("soda.bmp"));
        tap(form, R.id.rb_shangjia);
        save(form, "保存成功");

        AddGoodsActivity2 again = openForm(a, R.id.rl_add_goods, AddGoodsActivity2.class);
        code(again);
        // Part of the name is enough for the search screen to list the saved goods.
        type(again, R.id.et_name, "苏打");
        tap(again, R.id.rl_search_goods);
        AddNewShangpinActivity search = next(AddNewShangpinActivity.class);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.lv)).getRefreshableView();
        waitFor(() -> {
            layout(list);
            return find(list, "苏打水") != null;
        });
        tapItem(list, "苏打水");
        giveBack(search, again);
        GridView grid = again.findViewById(R.id.gv_photo);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // Cell 0 now holds the picture, and its corner button deletes it, leaving only the add
        // cell.
        tapCell(grid, 0);
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_shangjia)).isChecked());
        tap(again, R.id.ll_save);
        // Saving an on-sale goods item without a picture shows this toast, yet the goods is still
        // saved and the form closes.
        toastShows("没有商品图片，无法上架");
        waitFor(again::isFinishing);
        // The stored row is read straight from the backend store, because the form gives no view
        // of the saved state.
        Map<String, Object> goods = server.store().table("goods").first("team_id", a.teamId, "goods_name", "苏打水");
        assertEquals("", goods.get("goods_pic_path"));
        assertEquals("0", goods.get("goods_state"));
    }
}
