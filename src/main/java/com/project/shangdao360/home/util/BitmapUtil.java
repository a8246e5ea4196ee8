/*
 * Prepares photos for upload and loads pictures. takeCamera creates a file in the app's files
 * folder, shares it through a FileProvider and starts the camera, which writes the photo there.
 * The caller keeps the returned path for onActivityResult. comp then caps a bitmap's size and
 * file_compressImage writes it as a JPEG of about 200 KB into a temporary file.
 */
package com.project.shangdao360.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Photos for upload: taking one with the camera, shrinking it and writing it as a JPEG file.
 */
public class BitmapUtil {
    /** Longest side, in pixels, that comp keeps. */
    private static final int MAX_SIDE = 1280;
    /** Size a compressed JPEG aims at. */
    private static final int MAX_BYTES = 200 * 1024;
    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.project.shangdao360.fileprovider";

    /**
     * Scales the bitmap down so that its longest side is at most 1280 pixels, keeping the aspect
     * ratio; a smaller bitmap is returned as it is.
     */
    public static Bitmap comp(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        // Only the longest side is compared, so portrait and landscape pictures are capped alike.
        int longest = Math.max(w, h);
        if (longest <= MAX_SIDE) {
            return image;
        }
        // For 4000 x 3000 the scale is 1280 / 4000 = 0.32, giving 1280 x 960.
        float scale = (float) MAX_SIDE / longest;
        // Each side is at least 1 pixel, since createScaledBitmap rejects a 0 width or height,
        // which rounding a very thin picture could produce.
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /**
     * Writes the bitmap as a JPEG file with a unique name in the app's temporary folder, lowering
     * the quality step by step until it is at most about 200 KB (quality 10 at the lowest). Null if
     * the file cannot be written.
     */
    public static File file_compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 90 and steps down by 10, so at most nine encodings run: 90, 80 ... 10.
        int quality = 90;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Stops at quality 10 even if the JPEG is still over the limit; the file then holds the
        // quality-10 bytes.
        while (baos.size() > MAX_BYTES && quality > 10) {
            // The stream is emptied before each new encoding, otherwise the JPEGs would be
            // appended into one buffer.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = null;
        try {
            // createTempFile adds its own random part to the name, so two calls in the same
            // millisecond still get different files.
            File file = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg");
            fos = new FileOutputStream(file);
            baos.writeTo(fos);
            return file;
        } catch (IOException e) {
            LogUtil.e("BitmapUtil", "cannot write image: " + e);
            return null;
        } finally {
            // The stream is closed on both success and failure; an error while closing is ignored
            // because the file is already returned or null.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Downloads a picture; call it off the main thread. Null when it cannot be loaded.
     */
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                // decodeStream returns null when the bytes are not a picture, so a caller checks
                // for null either way.
                return BitmapFactory.decodeStream(is);
            } finally {
                // The stream is closed even when decoding throws.
                is.close();
            }
        } catch (IOException e) {
            LogUtil.e("BitmapUtil", "cannot load " + url + ": " + e);
            return null;
        }
    }

    /**
     * Opens the camera to take a photo into a new file; the screen gets requestCode back in
     * onActivityResult. Returns the file's path, where the photo is then.
     */
    public static String takeCamera(Activity activity, int requestCode) {
        // The path is returned at once, before the camera runs; the file exists only after the
        // photo is taken.
        File file = newPhotoFile(activity);
        activity.startActivityForResult(cameraIntent(activity, file), requestCode);
        return file.getAbsolutePath();
    }

    /**
     * As takeCamera(Activity, int), with the result going to the fragment's onActivityResult.
     */
    public static String takeCamera(Fragment fragment, int requestCode) {
        File file = newPhotoFile(fragment.requireContext());
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), file), requestCode);
        return file.getAbsolutePath();
    }

    private static File newPhotoFile(Context context) {
        // Kept in a subfolder so that the FileProvider path for it can name just this folder.
        File dir = new File(context.getFilesDir(), "photos");
        dir.mkdirs();
        // Named by the current time in milliseconds; a second call within the same millisecond
        // would reuse the name.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static Intent cameraIntent(Context context, File file) {
        // getUriForFile throws IllegalArgumentException when the file is outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app gets write access through these flags, since it cannot open this app's
        // files folder itself.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
