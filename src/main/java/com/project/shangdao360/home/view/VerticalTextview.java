/*
 * Drives a TextSwitcher from a Runnable on the main-thread handler. Each run moves currentId to
 * the next text, puts that text on the hidden one of the switcher's two TextViews, animates it in,
 * and posts itself again after stillTime. startAutoScroll starts the loop, detaching stops it, and
 * an empty list ends it until it is started again. Text size and colour are kept in fields, so
 * views made later by makeView get the same style.
 */
package com.project.shangdao360.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * A one-line ticker (e.g. the latest notices): shows the texts of setTextList one after another,
 * each rolling up into view, stays on each for the still time, and starts over after the last.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Tied to the main looper, so the runnable always touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<String> textList = new ArrayList<>();
    private float textSize = 14;
    private int textColor = 0xff666666;
    private long stillTime = 3000;
    /**
     * Starts at -1, so the first run steps to index 0.
     */
    private int currentId = -1;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                // Ends the loop without posting again, so after filling an empty list
                // startAutoScroll has to be called to start it.
                return;
            }
            // Wraps around: with 3 texts the index runs 0, 1, 2, 0, and so on.
            currentId = (currentId + 1) % textList.size();
            // The hidden line gets the text and rolls in (what TextSwitcher.setText does, with the
            // hidden line found through getDisplayedChild).
            ((TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0)).setText(textList.get(currentId));
            showNext();
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView twice, once for each of the switcher's two TextViews, and
        // those two are what the runnable alternates between.
        setFactory(this);
        setAnimTime(300);
    }

    /**
     * Text size in sp and colour of the lines.
     */
    public void setText(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
        // Restyles the TextViews that already exist; views made later take the same values from
        // the fields in makeView.
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    /**
     * How long, in milliseconds, the rolling in and out takes.
     */
    public void setAnimTime(long animDuration) {
        // The incoming line starts one height below and moves to 0, while the outgoing line moves
        // from 0 to one height above, so the text rolls up.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * How long, in milliseconds, each text stays before the next rolls in.
     */
    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // Only resets the position; it does not start or restart the loop, and a running loop
        // shows the new list from its next step.
        currentId = -1;
    }

    /**
     * Shows the first text now and rolls on; calling it again starts over from the first.
     */
    public void startAutoScroll() {
        // Removing the pending run first keeps a second call from running two loops at once.
        handler.removeCallbacks(next);
        currentId = -1;
        handler.post(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so it does not keep posting after the view has left the window;
        // reattaching does not restart it.
        handler.removeCallbacks(next);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // One line, cut with an ellipsis at the end, so long texts keep the ticker's height.
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        style(t);
        return t;
    }

    private void style(TextView t) {
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        t.setTextColor(textColor);
    }
}
