package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import standin.Account;
import standin.StandInTest;

/**
 * How the clients tests walk the app: started logged in from the launcher screen, the workbench
 * tile 客户管理 tapped, each next screen built from the intent the previous one started, fields typed,
 * views tapped. Clients, tags and visits another user made come through the stand-in's routes.
 */
abstract class ClientScreens extends StandInTest {

    /** The app started from its launcher screen logged in as a; its main screen. */
    static MainActivity openApp(Account a) throws InterruptedException {
        shown.clear();
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        // the device id the token login hashes (a device answers Settings.System from Settings.Secure)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3c8e1f0a7d2b4e95");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3c8e1f0a7d2b4e95");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return next(MainActivity.class);
    }

    /** The workbench's often-used tile 客户管理 tapped: the client manager. */
    static ClientManagerActivity openClientManager(Account a) throws InterruptedException {
        MainActivity main = openApp(a);
        View working = fragment(main, WorkingFragment.class).getView();
        GridView grid = working.findViewById(R.id.gv_often_use);
        waitFor(() -> find(grid, "客户管理") != null);
        tapItem(grid, "客户管理");
        return next(ClientManagerActivity.class);
    }

    private static final Map<Activity, ActivityController<?>> shown = new HashMap<>();

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent i = nextIntent();
        assertEquals(cls.getName(), i.getComponent() == null ? i.toString() : i.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        shown.put(c.get(), c);
        return c.get();
    }

    /** The screen that finished itself is taken down as the system does (onDestroy runs). */
    static void destroy(Activity a) {
        shown.get(a).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen goes to the background (another app in front) and comes back. */
    static void leaveAndReturn(Activity a) {
        shown.get(a).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen the app starts (skipping none). */
    static Intent nextIntent() throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** A picture of that name picked for the screen: 图片 -> 从相册选择 -> the picture -> 完成. */
    static void pickPhoto(Activity screen, String name) throws InterruptedException {
        tap(screen, R.id.rl_camera);
        tap(popup(), R.id.tv_selectPicture);
        ImagesSelectorActivity gallery = next(ImagesSelectorActivity.class);
        tapItem(first(gallery.getWindow().getDecorView(), ListView.class), name);
        find(gallery.getWindow().getDecorView(), "完成").performClick();
        returnResult(gallery, screen);
    }

    /** Hands the result the finished screen set back to the screen that started it for one. */
    static void returnResult(Activity from, Activity to) {
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) throws InterruptedException {
        final Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Waits until a toast with that text was shown (then forgets the toasts shown so far). */
    static void toastSays(String msg) throws InterruptedException {
        try {
            waitFor(() -> ShadowToast.showedToast(msg));
            ShadowToast.reset();
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + msg + "\" expected, latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p.getContentView();
    }

    /** The visible TextView under root that shows exactly that text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first view of that class in the tree (depth first), or null. */
    static <V extends View> V first(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The row of the list or grid that shows that text. */
    static View row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row of the list or grid that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        View row = row(list, text);
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo (a noisy 240x240 PNG of over 100 KB) in the app's pictures folder, as the camera leaves it. */
    static File photo(String name) throws IOException {
        return photo(name, 240);
    }

    /** A noisy square photo with sides of that many pixels. */
    static File photo(String name, int side) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(7);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                img.setRGB(x, y, noise.nextInt(0xFFFFFF));
            }
        }
        File f = new File(dir, name);
        ImageIO.write(img, "png", f);
        return f;
    }

    // Records another user (or the test's own account, before the app starts) makes through the
    // stand-in's routes.

    /** A client label of a's team; its ct_id. */
    static int tag(Account a, String name) throws IOException {
        a.ok(a.post("/api/customer_tag/addtag", "tag_name", name));
        for (JsonElement e : a.ok(a.post("/api/customer_tag/customer_taglist", "page", "1", "limit", "100"))
                .getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("tag_name").getAsString())) {
                return e.getAsJsonObject().get("ct_id").getAsInt();
            }
        }
        throw new AssertionError("tag not stored: " + name);
    }

    /** A client of a's team in 浙江省杭州市西湖区 with the labels (comma list of ct_id); its customer_id. */
    static int client(Account a, String name, String mobile, String unit, String tags) throws IOException {
        return a.ok(a.post("/api/customer/create", "team_id", "" + a.teamId, "customer_name", name,
                "customer_mobile", mobile, "customer_tel", "", "tags", tags, "customer_team", unit,
                "province", "浙江省", "city", "杭州市", "district", "西湖区", "address", "文三路90号",
                "customer_remark", "", "logistics_site", "", "cp_id", "1"))
                .getAsJsonObject("data").get("customer_id").getAsInt();
    }

    /** A visit of a's to the client, reviewed by a. */
    static void visit(Account a, int customerId, String type, String feedback, String remark) throws IOException {
        a.ok(a.post("/api/customer/createfollow", "team_id", "" + a.teamId, "customer_id", "" + customerId,
                "follow_type", type, "follow_feedback", feedback, "to_user_ids", "[" + a.userId + "]",
                "address_lng", "120.13", "address_lat", "30.27", "address", "杭州市西湖区文三路", "follow_remark", remark));
    }
}
