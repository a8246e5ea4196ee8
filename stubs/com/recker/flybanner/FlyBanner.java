// Stand-in for FlyBanner (com.recker.flybanner): a banner showing its image URLs one at a time
// (loaded with Picasso), moving to the next every 3 seconds while attached and on a sideways swipe,
// with a dot per page; a tap reports the shown page's index to the OnItemClickListener.
package com.recker.flybanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FlyBanner extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final long INTERVAL_MS = 3000;

    private final ImageView image;
    private final LinearLayout dots;
    private final GestureDetector gestures;
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener listener;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null && !urls.isEmpty()) {
                    listener.onItemClick(current);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    show(vx < 0 ? current + 1 : current - 1);
                }
                return true;
            }
        });
    }

    public void setImagesUrl(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        dots.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, lp);
        }
        show(0);
        restartCycle();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void show(int index) {
        if (urls.isEmpty()) {
            image.setImageDrawable(null);
            return;
        }
        current = (index % urls.size() + urls.size()) % urls.size();
        String url = urls.get(current);
        if (url == null || url.trim().isEmpty()) {
            image.setImageDrawable(null);
        } else {
            Picasso.with(getContext()).load(url).into(image);
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            ((ImageView) dots.getChildAt(i)).setImageDrawable(d);
        }
    }

    private void restartCycle() {
        removeCallbacks(next);
        if (urls.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestures.onTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
