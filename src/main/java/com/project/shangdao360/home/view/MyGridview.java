/*
 * Adds nothing to NoScrollGridView. It inherits the unbounded height measuring, so it grows to fit
 * every cell and leaves the scrolling to its container.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name of NoScrollGridView: a grid shown at full height inside a scrolling page.
 */
public class MyGridview extends NoScrollGridView {

    public MyGridview(Context context) {
        super(context);
    }

    public MyGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
