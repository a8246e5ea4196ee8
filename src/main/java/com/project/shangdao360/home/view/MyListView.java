/*
 * Adds nothing to NoScrollListview. It inherits the unbounded height measuring, so it grows to fit
 * every row and leaves the scrolling to its container.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name of NoScrollListview: a list shown at full height inside a scrolling page.
 */
public class MyListView extends NoScrollListview {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
