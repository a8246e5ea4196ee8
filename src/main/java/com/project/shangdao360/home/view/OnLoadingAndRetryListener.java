/*
 * LoadingAndRetryManager calls this once, during construction, with the retry view it has
 * inflated.
 */
package com.project.shangdao360.home.view;

import android.view.View;

/**
 * Lets a screen hook up the retry view of its LoadingAndRetryManager (its R.id.btn_reload button).
 */
public interface OnLoadingAndRetryListener {
    void setRetryEvent(View retryView);
}
