package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.ClientInformationActivity;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.activity.PersonAfterRecordActivity;
import com.project.shangdao360.working.activity.Touch;
import com.project.shangdao360.working.fragment.EffectiveFragment;
import com.project.shangdao360.working.fragment.UselessFragment;

import org.junit.Test;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Account;

/** A client's file, its visits, valid/invalid, editing the client's information. */
public class ClientFileTest extends ClientScreens {

    /** The client manager's valid list, waited for until it shows the client; the client's file opened from its row. */
    static PersonAfterRecordActivity openFile(ClientManagerActivity cm, String name) throws InterruptedException {
        EffectiveFragment valid = fragment(cm, EffectiveFragment.class);
        ListView rows = ((PullToRefreshListView) valid.getView().findViewById(R.id.pull_refresh)).getRefreshableView();
        // The list fills from an HTTP answer delivered on the main looper, so tapping before the
        // row appears would fail with "no row shows".
        waitFor(() -> shows(rows, name));
        tapItem(rows, name);
        PersonAfterRecordActivity file = next(PersonAfterRecordActivity.class);
        // The file screen loads its own data after opening; returning earlier would let callers
        // read empty fields.
        waitFor(() -> name.equals(text(file, R.id.et_name)));
        return file;
    }

    @Test
    public void showsTheFileWithItsVisitsAndMarksTheClientInvalid() throws Exception {
        Account boss = newAccount("恒达商贸");
        // The mobile is a comma list: with "13700000001,13700000002" the second number is expected
        // in et_phone2 below.
        int wang = client(boss, "王建国", "13700000001,13700000002", "建国五金", "");
        visit(boss, wang, "当面拜访", "订了十箱螺丝", "");
        ClientManagerActivity cm = openClientManager(boss);
        PersonAfterRecordActivity file = openFile(cm, "王建国");
        assertEquals("13700000002", text(file, R.id.et_phone2));
        assertEquals("建国五金", text(file, R.id.et_unitName));
        // The region comes from the client helper's province, city and district, shown joined by
        // spaces.
        assertEquals("浙江省 杭州市 西湖区", text(file, R.id.tv_selectCity));
        assertEquals("6个月5%", text(file, R.id.radioButton));
        assertEquals(boss.userName, text(file, R.id.tv_add_person));
        ListView visits = file.findViewById(R.id.lv);
        // Exactly one row is expected, the visit made above.
        waitFor(() -> visits.getChildCount() == 1);
        assertTrue(shows(visits, "订了十箱螺丝") && shows(visits, "当面拜访"));

        tap(file, R.id.rl_add);
        View menu = popup();
        assertEquals("设为无效客户", text(menu, R.id.tv_text));
        // Tapping the popup's only text marks the client invalid; the file screen then finishes
        // itself.
        tap(menu, R.id.tv_text);
        toastSays("已设为无效客户");
        assertTrue(file.isFinishing());
        tap(cm, R.id.rl_useless);
        // fragment waits until the invalid tab's fragment has a view.
        ListView invalid = ((PullToRefreshListView) fragment(cm, UselessFragment.class).getView()
                .findViewById(R.id.pull_refresh)).getRefreshableView();
        waitFor(() -> shows(invalid, "王建国"));
    }

    @Test
    public void aSecondPhotoPickAddsOnlyTheNewPhoto() throws Exception {
        Account boss = newAccount("恒信商贸");
        // Photos are written before the app starts so the gallery can list them.
        photo("shopfront.png");
        photo("counter.png");
        client(boss, "李明", "13700000003", "李明五金", "");
        PersonAfterRecordActivity file = openFile(openClientManager(boss), "李明");
        tap(file, R.id.rl_add);
        tap(popup(), R.id.tv_update);
        ClientInformationActivity edit = next(ClientInformationActivity.class);
        View form = edit.getWindow().getDecorView();
        waitFor(() -> "李明五金".equals(text(form, R.id.et_unitName)));
        pickPhoto(edit, "shopfront.png");
        pickPhoto(edit, "counter.png");
        // Each pick adds to the grid, so after the second pick the count is 2, not 1 and not 3.
        assertEquals(2, ((GridView) edit.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    @Test
    public void editsTheClientsInformationWithAPhotoAndRefusesAnEmptyCompany() throws Exception {
        Account boss = newAccount("恒达商贸");
        // 800 pixels per side, so the fit check below needs the enlarged photo scaled down.
        photo("shopfront.png", 800);
        client(boss, "王建国", "13700000001", "建国五金", "");
        ClientManagerActivity cm = openClientManager(boss);
        PersonAfterRecordActivity file = openFile(cm, "王建国");
        tap(file, R.id.rl_add);
        tap(popup(), R.id.tv_update);
        ClientInformationActivity edit = next(ClientInformationActivity.class);
        View form = edit.getWindow().getDecorView();
        waitFor(() -> "建国五金".equals(text(form, R.id.et_unitName)));
        assertEquals("文三路90号", text(form, R.id.et_detailSite));

        type(form, R.id.et_unitName, "");
        // With an empty company the save is refused with a toast, and the form stays open for the
        // next edits.
        tap(form, R.id.btn_save);
        toastSays("请输入单位名称");
        type(form, R.id.et_unitName, "建国五金批发部");
        type(form, R.id.et_phone2, "13700000009");
        pickPhoto(edit, "shopfront.png");
        GridView photos = edit.findViewById(R.id.gv_photo);
        assertEquals(1, photos.getAdapter().getCount());
        tap(form, R.id.btn_save);
        toastSays("修改成功");
        // Saving answers asynchronously, so the screen finishes only after the success toast.
        waitFor(edit::isFinishing);

        // Going to the background and back makes the file screen reload, which the wait below
        // observes.
        leaveAndReturn(file);
        waitFor(() -> "建国五金批发部".equals(text(file, R.id.et_unitName)));
        assertEquals("13700000009", text(file, R.id.et_phone2));
        GridView shown = file.findViewById(R.id.gv_photo);
        assertEquals(1, shown.getAdapter().getCount());
        // the photo tapped opens enlarged and shrunk to fit the screen, fetched from where the
        // upload is kept, off the main thread, which a device keeps off the network
        ProxySelector system = ProxySelector.getDefault();
        // A copy-on-write list, because select runs on fetching threads while the main thread
        // reads it afterwards.
        List<Thread> fetchers = new CopyOnWriteArrayList<>();
        // Delegating to the saved selector keeps picture fetches going through the proxy
        // StandInTest configures, while recording which thread made each one.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                fetchers.add(Thread.currentThread());
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                system.connectFailed(uri, address, e);
            }
        });
        try {
            shown.performItemClick(shown.getChildAt(0), 0, shown.getItemIdAtPosition(0));
            ImageView enlarged = next(Touch.class).findViewById(R.id.imag);
            // The picture arrives asynchronously; until then the drawable is not a BitmapDrawable.
            waitFor(() -> enlarged.getDrawable() instanceof BitmapDrawable);
            assertNotNull(((BitmapDrawable) enlarged.getDrawable()).getBitmap());
            float[] matrix = new float[9];
            enlarged.getImageMatrix().getValues(matrix);
            // The horizontal scale times the 800-pixel side must fit the display width, e.g. at
            // most 0.6 for a 480-pixel-wide display.
            assertTrue(800 * matrix[Matrix.MSCALE_X] <= enlarged.getResources().getDisplayMetrics().widthPixels);
        } finally {
            // Restored in finally so a failing assertion cannot leave the recording selector
            // installed for later tests.
            ProxySelector.setDefault(system);
        }
        // A non-empty list proves the picture was fetched over a URL connection, and none of those
        // fetches may run on the main thread.
        assertFalse(fetchers.isEmpty() || fetchers.contains(Looper.getMainLooper().getThread()));
    }
}
