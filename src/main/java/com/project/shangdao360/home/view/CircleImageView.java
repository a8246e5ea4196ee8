/*
 * Replaces ImageView's drawing with a circle filled by a BitmapShader. onDraw measures the padded
 * content area, gets a bitmap from toBitmap and scales it by the larger fit ratio so it covers the
 * area. The shader's matrix centres it, and a circle of half the shorter side is drawn. Drawables
 * that are no bitmaps are rendered into a bitmap cached in shaderDrawable and shaderBitmap.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its picture (e.g. a head photo) cropped to a circle: the picture is
 * scaled to cover the view, centred, and drawn inside the largest circle that fits.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Drawable shaderDrawable;
    private Bitmap shaderBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn, not even ImageView's own drawing, when there is no image or the
        // padding leaves no room.
        if (drawable == null || w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable, w, h);
        if (bitmap == null) {
            return;
        }
        // Cover scaling: a 200x100 bitmap in a 100x100 area gets max(0.5, 1.0) = 1.0, so it stays
        // 200 wide and is cropped at the sides.
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // The translation centres the scaled bitmap: a 200-wide bitmap in a 100-wide area moves by
        // (100 - 200) / 2 = -50, plus the left padding.
        matrix.postTranslate(getPaddingLeft() + (w - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (h - bitmap.getHeight() * scale) / 2f);
        // CLAMP repeats the edge pixels wherever the circle reaches past the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, paint);
    }

    /**
     * The drawable's bitmap; a drawable of another kind (a colour, a shape) is painted once into a
     * bitmap of the view's size and reused until the image changes.
     */
    private Bitmap toBitmap(Drawable drawable, int w, int h) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable != shaderDrawable || shaderBitmap == null
                || shaderBitmap.getWidth() != w || shaderBitmap.getHeight() != h) {
            shaderBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(shaderBitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(c);
            shaderDrawable = drawable;
        }
        return shaderBitmap;
    }
}
