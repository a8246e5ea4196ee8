package com.project.shangdao360.home.util;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Sets up the pull-to-refresh lists: pulling down reloads the first page, pulling up at the end
 * loads the next one.
 */
public class PullToRefreshUtil {

    public static void initIndicator(PullToRefreshListView listView) {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * A screen that switched pulling off before (Mode.DISABLED) keeps it off.
     */
    public static void initIndicator_scrollview(PullToRefreshScrollView scrollView) {
        if (scrollView.getMode() != PullToRefreshBase.Mode.DISABLED) {
            scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
