/*
 * Switches a screen between four states. It moves the activity's content into a FrameLayout that
 * also holds a loading view, a retry view and an empty view, then sets visibility so that exactly
 * one of them shows. The four view references are fixed at construction, and every show method
 * goes through show().
 */
package com.project.shangdao360.home.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.project.shangdao360.R;

/**
 * Puts a screen's content in a frame together with a loading view, a retry view (with the
 * R.id.btn_reload button) and an empty view, and shows one of the four at a time.
 */
public class LoadingAndRetryManager {
    private final View loadingView;
    private final View retryView;
    private final View emptyView;
    private final View contentView;

    private LoadingAndRetryManager(Activity activity, OnLoadingAndRetryListener listener) {
        // Takes the first child of the content area, the root set by setContentView; that child
        // must exist, because the following lines use it.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        contentView = contentParent.getChildAt(0);
        FrameLayout frame = new FrameLayout(activity);
        // The content is detached first because a view can have only one parent; the frame takes
        // over the content's layout params, so it fills the same place.
        contentParent.removeView(contentView);
        contentParent.addView(frame, contentView.getLayoutParams());
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = LayoutInflater.from(activity);
        loadingView = inflater.inflate(R.layout.layout_now_loading, frame, false);
        retryView = inflater.inflate(R.layout.sh_layout_retry, frame, false);
        emptyView = inflater.inflate(R.layout.layout_no_data, frame, false);
        // Added after the content, so each state view is drawn above it, although show() hides all
        // but one.
        frame.addView(loadingView);
        frame.addView(retryView);
        frame.addView(emptyView);
        if (listener != null) {
            listener.setRetryEvent(retryView);
        }
        // Starts in the content state, so nothing covers the screen until one of the show methods
        // is called.
        showContent();
    }

    /**
     * Wraps the content view the activity has set (call it after setContentView).
     */
    public static LoadingAndRetryManager generate(Activity activity, OnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(activity, listener);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(contentView);
    }

    private void show(View shown) {
        for (View v : new View[]{loadingView, retryView, emptyView, contentView}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }
}
