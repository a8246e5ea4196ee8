/*
 * Wraps a PopupWindow whose options are gathered by the nested builder and applied once in the
 * private constructor, so a popup's behaviour is fixed when create() runs. showAtLocation shows it
 * and, when dimming is on, lowers the alpha of the activity window found by unwrapping the
 * context. The dismiss listener set in the constructor puts that alpha back to 1 on every
 * dismissal before passing the event to the caller's own listener. Dimming and undimming both go
 * through setWindowAlpha.
 */
package com.project.shangdao360.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with PopupWindowBuilder: a content view, a size, whether a touch outside
 * closes it, and whether the screen behind is dimmed while it shows. Back always closes it.
 */
public class CustomPopWindow {
    /**
     * Used only to find the hosting Activity whose window is dimmed; it may be a ContextWrapper
     * around that activity.
     */
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;
    private final float mBgDarkAlpha;

    private CustomPopWindow(final PopupWindowBuilder b) {
        mContext = b.context;
        mBackgroundDark = b.backgroundDark;
        mBgDarkAlpha = b.bgDarkAlpha;
        // The last argument makes the popup focusable, which is what lets Back close it and lets
        // its content take key input.
        mPopupWindow = new PopupWindow(b.contentView, b.width, b.height, true);
        mPopupWindow.setTouchable(b.touchable);
        if (b.outsideTouchDismiss) {
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // Touches outside the content are swallowed, so only the popup's own buttons (or Back)
            // close it.
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touch coordinates are relative to the popup's content, so anything below 0,
                    // or at or past its width or height, lies outside it.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Returning true consumes the event, so an outside touch never reaches the
                    // popup and cannot close it, while touches inside return false and reach the
                    // content as usual. Example: with a 300 by 200 content view, a down at (310,
                    // 50) is swallowed and one at (100, 50) passes through.
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= b.contentView.getWidth() || y < 0 || y >= b.contentView.getHeight()));
                }
            });
        }
        final PopupWindow.OnDismissListener listener = b.onDismissListener;
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by Back, an outside touch or dissmiss(), so the
                // window is undimmed before the caller's listener hears of it; setWindowAlpha does
                // nothing if dimming was off.
                setWindowAlpha(1f);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Shows the popup in the window of parent; a parent that is not on screen (such as the popup's
     * own content view) stands for the screen of the popup's context.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        View anchor = parent;
        Activity activity = activity();
        // A view with no window token is not attached and has no window to hang the popup on, so
        // the activity's decor view is used instead; if no activity is found, the parent is used
        // as given.
        if (parent.getWindowToken() == null && activity != null) {
            anchor = activity.getWindow().getDecorView();
        }
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
        // Lowers the alpha of the whole activity window, to 0.7 by default, which fades everything
        // behind the popup.
        if (mBackgroundDark) {
            setWindowAlpha(mBgDarkAlpha);
        }
    }

    public void dissmiss() {
        // Does nothing when the popup is not showing; otherwise the dismiss listener set in the
        // constructor restores the window alpha.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Changes the activity window's alpha through its layout params; does nothing when dimming was
     * not asked for or when the context leads to no activity.
     */
    private void setWindowAlpha(float alpha) {
        Activity activity = activity();
        if (mBackgroundDark && activity != null) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    /**
     * Follows the chain of base contexts from mContext until it meets an Activity, and returns
     * null when the chain ends without one, as it does for an application context.
     */
    private Activity activity() {
        Context c = mContext;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Defaults are a wrap-content size, close on an outside touch, touchable, and no dimming with
     * an alpha of 0.7 ready. setView must be called before create(), because the constructor and
     * the touch interceptor both use the content view.
     */
    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchDismiss = true;
        /**
         * Passed to PopupWindow.setTouchable; when false, the popup's content gets no touches.
         */
        private boolean touchable = true;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Width and height in pixels or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT (the
         * default).
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * true (the default): a touch outside the popup closes it.
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        /**
         * Dims the screen behind the popup while it shows, to setBgDarkAlpha (0.7 by default).
         */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
