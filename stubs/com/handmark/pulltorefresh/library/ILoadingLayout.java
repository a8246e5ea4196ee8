// Stand-in for Android-PullToRefresh's ILoadingLayout (com.handmark.pulltorefresh.library): the
// texts the header/footer show while pulling, ready to release, and refreshing.
package com.handmark.pulltorefresh.library;

/**
 * Lacks the library's setLastUpdatedLabel and setLoadingDrawable.
 */
public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
