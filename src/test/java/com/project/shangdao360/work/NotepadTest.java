/*
 * Covers a note's whole life in one test. An account tries to save an empty note and is asked
 * first for the title, then for the content. It then sets a reminder, attaches a generated picture
 * through the image picker, and saves. Back on the list, the note shows its title and a picture
 * marker. Opening the note shows the saved content, and an edited version is saved. Finally the
 * row's delete button empties the list and reveals the no-data view. The same list controller is
 * kept throughout, so each return to the list goes through back(c).
 */
package com.project.shangdao360.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddNotePadActivity;
import com.project.shangdao360.working.activity.NotepadActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import standin.Account;

/** The notepad: add a note with a reminder and a picture, edit it, delete it. */
public class NotepadTest extends Flow {

    /** A photo in the pictures folder the picture picker lists (large enough for its minimum size). */
    private static void photo(String name) throws Exception {
        // The file goes into the app's own external pictures folder, and mkdirs creates it when it
        // is absent, so the picker can find it.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // The fixed seed of 11 makes every pixel, and so the whole PNG, identical on every run,
        // while the noise keeps the 240 by 240 image from being a flat colour.
        Random noise = new Random(11);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, noise.nextInt(0xFFFFFF));
            }
        }
        ImageIO.write(img, "png", new File(dir, name));
    }

    private static ListView notes(NotepadActivity pad) {
        return pad.findViewById(R.id.lv);
    }

    @Test
    public void aNoteWithAPictureIsAddedEditedAndDeleted() throws Exception {
        Account a = newAccount("记事团队");
        photo("whiteboard.png");
        ActivityController<NotepadActivity> c = viaTile(a, "记事本", NotepadActivity.class);
        NotepadActivity pad = c.get();
        tap(pad, R.id.rl_add);
        AddNotePadActivity note = next(AddNotePadActivity.class).get();
        tap(note, R.id.rl_finished);
        toastSays("请输入标题");
        type(note, R.id.et_title, "周会要点");
        tap(note, R.id.rl_finished);
        toastSays("请输入记事内容");
        type(note, R.id.et_content, "确认下月促销方案");
        tap(note, R.id.rl_select_RemindTime);
        pickTime(1, 10);
        tap(note, R.id.rl_img);
        tap(note, R.id.rl_camera);
        // The camera control opens a popup window rather than a dialog. Its select-picture entry
        // is reached through the latest popup that Robolectric recorded for the application.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_selectPicture));
        ImagesSelectorActivity gallery = next(ImagesSelectorActivity.class).get();
        tapItem(first(gallery.getWindow().getDecorView(), ListView.class), "whiteboard.png");
        tap(find(gallery.getWindow().getDecorView(), "完成"));
        // Robolectric does not route the picker's result back on its own. So the intent the
        // gallery was started with and the result it set are handed to the note activity, the way
        // onActivityResult would receive them.
        shadowOf(note).receiveResult(gallery.getIntent(), Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        // Exactly one picture must be in the grid: the whiteboard.png chosen above.
        assertEquals(1, ((GridView) note.findViewById(R.id.gv_photo)).getAdapter().getCount());
        tap(note, R.id.rl_finished);
        toastSays("保存成功");
        waitFor(note::isFinishing);

        // back(c) brings the list activity to the front again, and the wait below shows the saved
        // note with its picture marker.
        back(c);
        waitFor(() -> shows(notes(pad), "周会要点") && shows(notes(pad), "[图片]"));
        tapItem(notes(pad), "周会要点");
        AddNotePadActivity edit = next(AddNotePadActivity.class).get();
        assertEquals("确认下月促销方案", text(edit, R.id.et_content));
        type(edit, R.id.et_content, "确认下月促销方案和预算");
        tap(edit, R.id.rl_finished);
        toastSays("修改成功");
        waitFor(edit::isFinishing);

        back(c);
        waitFor(() -> shows(notes(pad), "确认下月促销方案和预算"));
        // Deletion uses the button inside the row that holds the title, found by its text within
        // that row only.
        View row = row(notes(pad), "周会要点");
        tap(find(row, "删除"));
        toastSays("删除成功");
        waitFor(() -> notes(pad).getAdapter().getCount() == 0);
        assertTrue(pad.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }
}
