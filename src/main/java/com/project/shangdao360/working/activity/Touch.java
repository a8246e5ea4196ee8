/*
 * Shows one remote picture full screen and lets the user drag and pinch-zoom it. onCreate builds
 * the picture URL from the "img_path" intent extra and fetches it on a background thread. The
 * result is handed back to the UI thread, which sets the bitmap, applies the fit-to-screen scale
 * and centres it. Every touch event rewrites the shared matrix from a snapshot taken when the
 * gesture began, then CheckView clamps the scale and re-centres. Tapping the image or the
 * surrounding layout closes the screen.
 */
package com.project.shangdao360.working.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.project.shangdao360.R;
import com.project.shangdao360.home.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 查看图片大图
 */
public class Touch extends Activity implements View.OnTouchListener, View.OnClickListener {

    ImageView imgView;
    private LinearLayout ll;

    /**
     * Transform currently drawn; savedMatrix holds its copy from the start of the gesture, so each
     * move replaces the previous result rather than adding to it.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;//放大
    int mode = NONE;

    PointF prev = new PointF();
    PointF mid = new PointF();
    /**
     * Finger spacing when the pinch began; the zoom factor is the current spacing divided by this.
     */
    float dist = 1f;

    Bitmap bitmap;

    /**
     * Fit-to-screen scale computed by minZoom; CheckView uses it as the lower zoom limit.
     */
    float minScaleR;// 最小缩放比例
    static final float MAX_SCALE = 4f;// 最大缩放比例

    DisplayMetrics dm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch);
        imgView = (ImageView) this.findViewById(R.id.imag);
        imgView.setOnClickListener(this);
        ll = (LinearLayout) this.findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ToastUtils.showToast(Touch.this, "fff");
            }
        });

        String img_path = getIntent().getStringExtra("img_path");
        final String imgUrl = "http://file.workflow.example/php-oa/images/" + img_path;
        // 网络不能在主线程访问：后台取图，取到后回到主线程显示并居中
        new Thread() {
            @Override
            public void run() {
                final Bitmap loaded = returnBitMap(imgUrl);
                // runOnUiThread from this thread posts the runnable, so it runs only after
                // onCreate returns, by which time dm has been filled in.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bitmap = loaded;
                        imgView.setImageBitmap(bitmap);
                        if (bitmap != null) {
                            minZoom();
                        }
                        center();
                        imgView.setImageMatrix(matrix);
                    }
                });
            }
        }.start();
        imgView.setOnTouchListener(this);

        dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The bitmap is still null here, so center returns at once and the image starts with an
        // unchanged matrix.
        center();
        imgView.setImageMatrix(matrix);
    }

    //通过URL变成图片
    public Bitmap returnBitMap(final String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the request fails or the stream cannot be decoded; the caller checks
        // for null before scaling.
        return bitmap;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK removes the pointer index, so a second finger arrives as
        // ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                prev.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dist = spacing(event);
                // Pinch only starts when the fingers are more than 10 px apart, which keeps the
                // later division by dist away from tiny values.
                if (spacing(event) > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - prev.x, event.getY() - prev.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: fingers start 100 px apart and now are 150 px apart, giving
                        // scale 1.5 around the starting midpoint.
                        float scale = newDist / dist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }

        imgView.setImageMatrix(matrix);
        CheckView();
        return true;
    }

    /**
     * 限制最大最小缩放比例
     */
    private void CheckView() {
        float p[] = new float[9];
        matrix.getValues(p);
        if (mode == ZOOM) {
            // p[0] is the x scale. Example: minScaleR 0.5 and a pinch down to 0.3 resets the scale
            // to 0.5. setScale also drops the translation, which the center call below restores.
            if (p[0] < minScaleR) {
                matrix.setScale(minScaleR, minScaleR);
            }
            if (p[0] > MAX_SCALE) {
                // Going past MAX_SCALE falls back to the scale the gesture started with.
                matrix.set(savedMatrix);
            }
        }
        center();
    }

    /**
     * 最小缩放比例，最大为100%
     */
    private void minZoom() {
        // Example: a 1080x1920 screen and a 2160x1080 bitmap give min(0.5, 1.78) = 0.5. Only
        // scales below 1 are applied, so small images stay at their own size.
        minScaleR = Math.min((float) dm.widthPixels / (float) bitmap.getWidth(),
                (float) dm.heightPixels / (float) bitmap.getHeight());
        if (minScaleR < 1.0) {
            matrix.postScale(minScaleR, minScaleR);
        }
    }

    private void center() {
        center(true, true);
    }

    /**
     * 横向、纵向居中
     */
    protected void center(boolean horizontal, boolean vertical) {
        // 图片加载失败时无可居中的内容
        if (bitmap == null) {
            return;
        }

        Matrix m = new Matrix();
        m.set(matrix);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Bounds of the bitmap as currently drawn, after scaling and dragging.
        m.mapRect(rect);

        float height = rect.height();
        float width = rect.width();

        float deltaX = 0, deltaY = 0;

        if (vertical) {
            // 图片小于屏幕大小，则居中显示。大于屏幕，上方留空则往上移，下方留空则往下移
            int screenHeight = dm.heightPixels;
            if (height < screenHeight) {
                // Example: screen height 1920, image height 960, top at 100 gives deltaY = 480 -
                // 100 = 380.
                deltaY = (screenHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < screenHeight) {
                // Closes a gap below a tall image by moving its bottom edge to the view's bottom.
                deltaY = imgView.getHeight() - rect.bottom;
            }
        }

        if (horizontal) {
            int screenWidth = dm.widthPixels;
            if (width < screenWidth) {
                deltaX = (screenWidth - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < screenWidth) {
                deltaX = screenWidth - rect.right;
            }
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 两点的距离
     */
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1. It is only called while at least two fingers are down: on
        // POINTER_DOWN and during ZOOM moves, since any finger lifting resets mode to NONE.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两点的中点
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imag:
                finish();
                break;
        }
    }

}
