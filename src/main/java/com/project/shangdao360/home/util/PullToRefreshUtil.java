/*
 * Labels the pull-to-refresh header and footer of a list view or a scroll view; both public
 * methods share setLabels, which changes only the texts.
 */
package com.project.shangdao360.home.util;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Sets the Chinese texts of the pull-to-refresh indicators: pulling down at the top reloads,
 * pulling up at the end loads more. The pull mode is left as it is.
 */
public class PullToRefreshUtil {

    public static void initIndicator(PullToRefreshListView listView) {
        setLabels(listView);
    }

    public static void initIndicator_scrollview(PullToRefreshScrollView scrollView) {
        setLabels(scrollView);
    }

    private static void setLabels(PullToRefreshBase<?> view) {
        // getLoadingLayoutProxy(true, false) reaches only the start (top) layouts and (false,
        // true) only the end layouts, so each gets its own pull, release and refreshing labels.
        ILoadingLayout start = view.getLoadingLayoutProxy(true, false);
        start.setPullLabel("下拉刷新...");
        start.setReleaseLabel("松开刷新...");
        start.setRefreshingLabel("正在刷新...");
        ILoadingLayout end = view.getLoadingLayoutProxy(false, true);
        end.setPullLabel("上拉加载更多...");
        end.setReleaseLabel("松开加载更多...");
        end.setRefreshingLabel("正在加载...");
    }
}
