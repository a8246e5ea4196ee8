/*
 * Exercises the material library. News articles are written in the app, with a cover photo
 * supplied through a faked gallery result. Pictures and videos are seeded on the server and opened
 * in their preview screens. Sub-screens are reached from the library list with pickRow. The news
 * list stays open behind the editor and is checked again after each save.
 */
package com.project.shangdao360.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.ImgActivity;
import com.project.shangdao360.working.activity.MaterialManagerActivity;
import com.project.shangdao360.working.activity.MaterialManagerNewActivity;
import com.project.shangdao360.working.activity.MaterialManagerTwoActivity;
import com.project.shangdao360.working.activity.PictureMaterialActivity;
import com.project.shangdao360.working.activity.VideoMaterialActivity;
import com.project.shangdao360.working.video.TestVideoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.Account;

/** The material library (素材管理): news made in the app, pictures and videos from the platform. */
public class MaterialsTest extends WechatScreens {

    /**
     * Passes the name of the official account every test here makes first.
     */
    static MaterialManagerNewActivity open(Account boss) throws Exception {
        return openForAccount(boss, 1010008, "素材管理", "云帆茶叶", MaterialManagerNewActivity.class);
    }

    /** Picks the article card's cover from the phone's pictures (a photo file the gallery hands back). */
    static void coverPhoto(MaterialManagerTwoActivity editor, View card) throws Exception {
        // The card must still be the editor's first card, since the wait at the end compares
        // against child 0.
        tap(card.findViewById(R.id.rl_camera));
        tap(popup().findViewById(R.id.tv_selectPicture));
        // Robolectric records the gallery intent instead of launching anything, and the test
        // answers it by hand below.
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A nanoTime suffix gives each call its own file, so a second cover in the same run does
        // not overwrite the first.
        File photo = new File(editor.getCacheDir(), "tea_" + System.nanoTime() + ".jpg");
        // A blank 90×50 RGB image, written as a real JPEG so the app has a picture to read.
        ImageIO.write(new BufferedImage(90, 50, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Picking a cover rebuilds the card list and replaces the old card view, so callers must
        // fetch child 0 again rather than keep the card they passed.
        waitFor(() -> ((LinearLayout) editor.findViewById(R.id.layout_contents)).getChildAt(0) != card);
    }

    static void article(View card, String title, String author, String digest, String content) {
        type(card, R.id.et_title, title);
        type(card, R.id.et_author, author);
        type(card, R.id.et_digest, digest);
        type(card, R.id.et_content, content);
    }

    @Test
    public void makesANewsMaterialWithACoverPhotoAndEditsIt() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        MaterialManagerNewActivity library = open(boss);
        MaterialManagerActivity news = pickRow(library, R.id.lv, "图文素材", MaterialManagerActivity.class);
        waitFor(() -> noData(news));

        tap(news, R.id.tv_right);
        MaterialManagerTwoActivity editor = next(news, MaterialManagerTwoActivity.class);
        LinearLayout cards = editor.findViewById(R.id.layout_contents);
        coverPhoto(editor, cards.getChildAt(0));
        // Waits until the rebuilt list has settled to one card that shows the cover size hint.
        waitFor(() -> cards.getChildCount() == 1 && find(cards, "封面建议尺寸：900像素×500像素") != null);
        // Fills the fresh card, not the stale one passed to coverPhoto.
        article(cards.getChildAt(0), "明前龙井上市", "云帆", "今年第一批明前茶", "产自西湖龙井村。");
        tap(editor, R.id.btn_finish);
        toastSays("添加成功");
        assertTrue(editor.isFinishing());

        // The same row list is reused after the edit below, since the news screen stays open and
        // reloads.
        AdapterView<?> rows = rows(news, R.id.lv);
        waitFor(() -> find(rows, "明前龙井上市") != null);
        // Tapping a saved article opens the same editor, this time loaded with the stored card.
        MaterialManagerTwoActivity edit = pickRow(news, R.id.lv, "明前龙井上市", MaterialManagerTwoActivity.class);
        LinearLayout loaded = edit.findViewById(R.id.layout_contents);
        waitFor(() -> loaded.getChildCount() == 1);
        assertEquals("云帆", text(loaded.getChildAt(0), R.id.et_author));
        // Only the title changes; the other fields must survive the edit.
        type(loaded.getChildAt(0), R.id.et_title, "明前龙井到店");
        tap(edit, R.id.btn_finish);
        toastSays("修改成功");
        waitFor(() -> find(rows, "明前龙井到店") != null);

        PictureMaterialActivity pictures = pickRow(library, R.id.lv, "图片素材", PictureMaterialActivity.class);
        // No picture was seeded here, so the one picture expected can only come from the article
        // just saved.
        waitFor(() -> count(rows(pictures, R.id.lv)) == 1);
    }

    @Test
    public void picturesAndVideosFromThePlatformOpenTheirPreview() throws Exception {
        Account boss = newAccount("云帆茶业");
        int wp = officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        // Seeded straight on the server for the account, so the screens list them without any
        // upload.
        material(wp, "image", "门店照片.jpg");
        material(wp, "video", "采茶.mp4");
        MaterialManagerNewActivity library = open(boss);

        PictureMaterialActivity pictures = pickRow(library, R.id.lv, "图片素材", PictureMaterialActivity.class);
        ImgActivity big = pickRow(pictures, R.id.lv, "门店照片.jpg", ImgActivity.class);
        // The preview receives the picture's address in the img_path extra, ending in the image
        // folder and file name.
        assertTrue(big.getIntent().getStringExtra("img_path").endsWith("/img/门店照片.jpg"));

        VideoMaterialActivity videos = pickRow(library, R.id.lv, "视频素材", VideoMaterialActivity.class);
        TestVideoViewActivity player = pickRow(videos, R.id.lv, "采茶.mp4", TestVideoViewActivity.class);
        // The player shows its video view and receives the video's address in the VideoUrl extra.
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_view).getVisibility());
        assertTrue(player.getIntent().getStringExtra("VideoUrl").endsWith("/video/采茶.mp4"));
    }

    @Test
    public void theArticleNeedsACoverAndItsTexts() throws Exception {
        Account boss = newAccount("云帆茶业");
        officialAccount(boss, "云帆茶叶", "wx1234567890abcdef");
        MaterialManagerActivity news = pickRow(open(boss), R.id.lv, "图文素材", MaterialManagerActivity.class);
        tap(news, R.id.tv_right);
        MaterialManagerTwoActivity editor = next(news, MaterialManagerTwoActivity.class);
        LinearLayout cards = editor.findViewById(R.id.layout_contents);
        // The texts are typed before any cover is chosen, so the first save fails only on the
        // cover.
        article(cards.getChildAt(0), "明前龙井上市", "云帆", "今年第一批明前茶", "产自西湖龙井村。");
        tap(editor, R.id.btn_finish);
        toastSays("请选择封面图片");
        coverPhoto(editor, cards.getChildAt(0));
        // Accepts either state of the rebuilt card, with or without the typed title, before going
        // on.
        waitFor(() -> find(cards, "明前龙井上市") != null || cards.getChildCount() == 1);
        // Clearing the digest makes it the missing text, so the save stops on it and the editor
        // stays open.
        type(cards.getChildAt(0), R.id.et_digest, "");
        tap(editor, R.id.btn_finish);
        toastSays("请填写摘要");
        assertFalse(editor.isFinishing());
    }
}
