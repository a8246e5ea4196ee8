// Stand-in for Android-PullToRefresh's PullToRefreshScrollView (com.handmark.pulltorefresh.library):
// a real ScrollView inside the pull-to-refresh frame; the layout's child goes into the ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView sv = new ScrollView(context, attrs);
        // No id here, while the library gives its ScrollView the id R.id.scrollview.
        sv.setId(View.NO_ID);
        return sv;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView sv = getRefreshableView();
        View child = sv.getChildAt(0);
        // Ready when there is no child, while the library says not ready then.
        return child == null || sv.getScrollY() + sv.getHeight() >= child.getHeight() + sv.getPaddingTop() + sv.getPaddingBottom();
    }
}
