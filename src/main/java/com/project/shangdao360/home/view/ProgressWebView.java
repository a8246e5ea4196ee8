/*
 * Adds a thin progress bar along a WebView's top edge that follows the page's load progress and
 * disappears when loading finishes.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top edge while a page loads.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView is an AbsoluteLayout, so the bar is placed at x 0, y 0 with the full width and 3
        // dp of height, which is 6 px at density 2.
        addView(progressbar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // Installs its own WebChromeClient, so a caller who sets another one replaces it and the
        // bar no longer updates.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, matching setMax(100); at 100 the bar hides, and any
                // lower value shows it again, so a new page load brings it back.
                if (newProgress >= 100) {
                    progressbar.setVisibility(GONE);
                } else {
                    progressbar.setVisibility(VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
