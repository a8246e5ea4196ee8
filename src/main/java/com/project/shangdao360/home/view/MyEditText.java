/*
 * Lets a scrollable multi-line input keep vertical drags inside a scrolling parent, by asking the
 * parent not to intercept touches while its own text has room to scroll.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line input that can scroll its own text inside a scrolling page: while the text can
 * scroll, the page does not take the finger away.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Applies only when the text can scroll in either direction; otherwise the parent keeps
        // its normal interception and the page scrolls.
        if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            int action = event.getActionMasked();
            // Set to true while the finger is down, and to false once it lifts or the gesture is
            // cancelled, which hands scrolling back to the parent.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
