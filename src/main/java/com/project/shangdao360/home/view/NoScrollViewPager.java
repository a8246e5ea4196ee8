/*
 * Turns off swipe paging by refusing every touch, so the pager neither takes nor keeps a gesture.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that does not page by swiping: the pages change only through their tabs
 * (setCurrentItem), and swipes go to the page's own content.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Never consumes a touch, so a drag over the pager does nothing to it.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so every touch goes on to the views of the current page.
        return false;
    }

    /**
     * Jumps to the page without the sliding animation.
     */
    @Override
    public void setCurrentItem(int item) {
        // The two-argument setCurrentItem is not overridden, so callers can still ask for a smooth
        // scroll through it.
        super.setCurrentItem(item, false);
    }
}
