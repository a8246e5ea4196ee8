/*
 * Helpers shared by the Me tests for driving the app under Robolectric. openApp starts it from its
 * launcher screen. next and nextIntent take the screens and intents it starts from the shadow
 * application's queue. find, item and tapItem locate and tap views by their exact text. member and
 * upload reach the server directly: member puts a new account into a team through the API, and
 * upload sends multipart files in its own login. The started-activity queue is shared state, so a
 * screen has to be taken with next before other intents are drained; openApp clears the queue
 * first.
 */
package com.project.shangdao360.me;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.MD5Utils;
import com.project.shangdao360.home.activity.MainActivity;
import com.project.shangdao360.home.activity.WelcomeActivity;
import com.project.shangdao360.working.activity.AllModulesActivity;
import com.project.shangdao360.working.fragment.WorkingFragment;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import standin.Account;
import standin.StandInTest;

/** How the Me tests walk the app: start it logged in, follow the screens it opens, tap, type. */
abstract class MeFlow extends StandInTest {

    /** The main screen of the app last opened. */
    static ActivityController<MainActivity> mainController;

    /** The app started from its launcher screen with a's stored login; its main screen once shown. */
    static MainActivity openApp(Account a) throws InterruptedException {
        // storeLogin comes first, so the launcher screen built below starts with a's login.
        storeLogin(a);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's id, which the app sends (hashed) with its logins
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "me-device");
        // Drops intents left by earlier screens, so next below cannot take a stale one.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Runs main-looper work posted with up to a second's delay, so the launcher screen can go
        // on to start the main screen.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        mainController = next(MainActivity.class);
        return mainController.get();
    }

    /** The next Intent the app starts (for another screen, app or the gallery). */
    static Intent nextIntent() throws InterruptedException {
        final Intent[] found = new Intent[1];
        // Takes whatever the app started next, of any kind, and removes it from the queue.
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** The screen of that class the app starts next, created and shown as the system would. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Intents for other classes are drained and dropped while looking, so anything started
            // before the wanted screen is lost to later calls.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // The screen is built from the found intent so its extras reach it, and setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /**
     * Returns the first fragment of the main screen that is an instance of cls, or throws an
     * AssertionError when none is attached.
     */
    static <F extends Fragment> F tab(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** The Me tab, tapped in the bottom bar, once its header shows the profile. */
    static View meTab(MainActivity main, Account a) throws InterruptedException {
        main.findViewById(R.id.ll_tab4).performClick();
        // Idling runs the tab switch before the fragments are searched.
        ShadowLooper.idleMainLooper();
        final View[] me = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.project.shangdao360.wode.fragment.WodeFragment && f.getView() != null) {
                    me[0] = f.getView();
                }
            }
            // The header showing a's name is taken as the sign that the profile has loaded.
            return me[0] != null && a.userName.equals(text(me[0], R.id.tv_name));
        });
        return me[0];
    }

    /** A module tile of the workbench reached through its 全部 tile and the group that holds it. */
    static void openModule(MainActivity main, String group, String tile) throws InterruptedException {
        // Starts from the workbench fragment's gv_owing_use grid, which must be showing 全部 before
        // it can be tapped.
        GridView grid = tab(main, WorkingFragment.class).getView().findViewById(R.id.gv_often_use);
        waitFor(() -> shows(grid, "全部"));
        tapItem(grid, "全部");
        AllModulesActivity all = next(AllModulesActivity.class).get();
        ListView groups = all.findViewById(R.id.lv_working);
        waitFor(() -> shows(groups, group));
        // The group's row holds its own tile grid, which is searched for the tile. The screen the
        // tile opens is left for the caller's next.
        GridView tiles = item(groups, group).findViewById(R.id.gv_working);
        waitFor(() -> shows(tiles, tile));
        tapItem(tiles, tile);
    }

    /** A new account made a member of boss's team: it applies to join and boss agrees. */
    static Account member(Account boss) throws IOException {
        Account a = newAccount(null);
        a.ok(a.post("/api/team_structure/adduser2", "team_id", "" + boss.teamId));
        // Takes the first entry of the boss's invite list as the new application, so no other
        // request should be waiting for that team.
        JsonObject list = boss.ok(boss.post("/api/team_framework/invitelist", "team_id", "" + boss.teamId, "type", "1"));
        String eaId = list.getAsJsonArray("data").get(0).getAsJsonObject().get("ea_id").getAsString();
        // ea_result 1 is the agreement, sent together with the probation and salary fields.
        boss.ok(boss.post("/api/team_framework/invitesh", "team_id", "" + boss.teamId, "ea_id", eaId, "ea_result", "1",
                "probation_endtime", "2031-01-01", "probation_salary", "3000", "correct_salary", "4000", "float_salary", ""));
        // teamId is set by hand, since the server's change is not seen by the local Account.
        a.teamId = boss.teamId;
        return a;
    }

    /** POSTs fields and files (multipart, as the app's uploads) in a new login of a (a.token follows it). */
    static JsonObject upload(Account a, String path, String fileField, File[] files, String... fields) throws IOException {
        // Cookies are kept per host, and each response replaces that host's list, so the login's
        // cookies go with the upload call.
        final Map<String, List<Cookie>> jar = new HashMap<>();
        OkHttpClient http = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.put(url.host(), cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar.containsKey(url.host()) ? jar.get(url.host()) : new ArrayList<Cookie>();
            }
        }).build();
        try (Response login = http.newCall(new Request.Builder().url(server.origin() + "/api/login_mc/index")
                .post(new FormBody.Builder().add("mobile", a.mobile).add("password", MD5Utils.getMD5Str(a.password))
                        .add("login_mobile_code", "").build()).build()).execute()) {
            // this login replaces a's token: keep the new one for the app
            a.token = JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .get("login_token").getAsString();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fields come as name, value pairs. A trailing name without a value is ignored, since i +
        // 1 must be in range.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        for (File f : files) {
            // Every file goes under the same fileField and is labelled image/png whatever it
            // holds.
            body.addFormDataPart(fileField, f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
        }
        try (Response r = http.newCall(new Request.Builder().url(server.origin() + path).post(body.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Sets the text directly, so no key events or input method are involved.
     */
    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Waits until the latest toast says that. */
    static void toastSays(String msg) throws InterruptedException {
        // Only the newest toast is compared, so a matching toast followed by another one is
        // missed.
        waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether some visible TextView under root shows exactly that text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * Depth-first search for the first view, in child order, whose whole text equals text. An
     * invisible or gone view hides its whole subtree.
     */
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

    /** The row or cell of the list or grid that shows that text. */
    static View item(AdapterView<?> list, String text) {
        // Only the child views the list has laid out are searched, so a row scrolled out or not
        // yet laid out is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row or cell that shows that text, as a finger does. */
    static void tapItem(AdapterView<?> list, String text) {
        View row = item(list, text);
        int position = list.getPositionForView(row);
        // performItemClick with the row's own position and id reaches the list's item-click
        // listener as a real tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The text of the list's rows, top to bottom. */
    static boolean rowsShow(ListView list, String... texts) {
        // True only when every text is shown somewhere in the list. Order is not checked, and
        // passing no texts at all gives true.
        for (String t : texts) {
            if (!shows(list, t)) {
                return false;
            }
        }
        return true;
    }

    /** Picks that day in the date dialog on screen and taps 确定. */
    static void pickDate(int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = findDatePicker(dialog.getWindow().getDecorView());
        // month is counted from 1 here and from 0 by DatePicker, so 6 becomes 5.
        picker.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the 确定 click posted.
        ShadowLooper.idleMainLooper();
    }

    private static DatePicker findDatePicker(View v) {
        // Returns the first DatePicker in a depth-first walk, or null if the dialog has none.
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker d = findDatePicker(((ViewGroup) v).getChildAt(i));
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }

    /** A photo of that name (about 270 KB of noise, PNG) in the app's pictures folder. */
    static File photo(String name) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Seeded by the name's hash, so the same name always gives the same pixels.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Every pixel is a random 24-bit colour. Such noise barely compresses, so 300 ×
                // 300 pixels × 3 bytes comes to about 270,000 bytes.
                img.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File f = new File(dir, name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** On the image selector the app opened: ticks (or unticks) these rows and taps 完成; its result. */
    static Intent select(Intent selectorIntent, String... names) {
        // The selector is built from the intent passed in, so its extras carry over. The first
        // ListView found in its window holds the pictures.
        ImagesSelectorActivity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, selectorIntent).setup().get();
        ListView list = findList(selector.getWindow().getDecorView());
        for (String name : names) {
            // Rows are matched through tapItem by the text they show.
            tapItem(list, name);
        }
        findButton(selector.getWindow().getDecorView(), "完成").performClick();
        // The result the selector set when 完成 finished it.
        return shadowOf(selector).getResultIntent();
    }

    /**
     * Answers the app's gallery request (ACTION_PICK image/*) with the picture picked on the
     * image-selector stand-in, as the gallery does: the picture's Uri.
     */
    static void pickFromGallery(Activity host, String name) throws InterruptedException {
        Intent pick = nextIntent();
        // Anything other than ACTION_PICK fails at once, since the answer below only fits a
        // gallery request.
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("not a gallery request: " + pick);
        }
        // The selector runs on a fresh intent built here, not on the app's request.
        Intent picked = select(new Intent(host, ImagesSelectorActivity.class), name);
        ArrayList<String> paths = picked.getStringArrayListExtra("selector_results");
        // Only the first selected path is returned, as a file Uri in a RESULT_OK answer to the
        // original pick request.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(paths.get(0)))));
    }

    private static ListView findList(View v) {
        // Returns the first ListView in a depth-first walk of the window, or null.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static Button findButton(View root, String label) {
        // The label is matched with find, so the button must be visible and show exactly that
        // text.
        TextView t = find(root, label);
        return (Button) t;
    }
}
