/*
 * Makes a horizontal scroll view push its scroll offset onto one partner view, so two rows such as
 * a table header and body stay aligned. The link is one-way; calling setScrollView on each view
 * with the other gives two-way sync.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时带着另一个 SyncHorizontalScrollView 一起滚动（表头和表体同步）。
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private SyncHorizontalScrollView mView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置跟着本视图滚动的视图。
     */
    public void setScrollView(SyncHorizontalScrollView view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The offset check ends the loop when both views point at each other: the partner's own
        // onScrollChanged finds this view already at l and does nothing.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, t);
        }
    }
}
