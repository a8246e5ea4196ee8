/*
 * A subclass of NoScrollListview with no code of its own. It inherits the unbounded height
 * measuring, so it shows every row and leaves the scrolling to its container.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name of NoScrollListview: a list shown at full height inside a scrolling page.
 */
public class NoScrollListviewTwo extends NoScrollListview {

    public NoScrollListviewTwo(Context context) {
        super(context);
    }

    public NoScrollListviewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListviewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
