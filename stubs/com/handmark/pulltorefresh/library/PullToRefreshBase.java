// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): a vertical layout holding
// a header label, the real scrolling view and a footer label. Pulling down at the top calls
// onPullDownToRefresh, pulling up at the end calls onPullUpToRefresh; the view stays "refreshing"
// (label shown) until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * The library also has MANUAL_REFRESH_ONLY, which this stub lacks.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean start() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean end() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final Labels mHeader;
    private final Labels mFooter;
    /**
     * Starts as BOTH, unlike the library, whose default mode is PULL_FROM_START.
     */
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private final int mTrigger;
    private float mDownY;
    private int mPulling;   // 0 none, 1 from start, -1 from end

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, 0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = new Labels(context, "下拉刷新", "松开刷新", "正在刷新...");
        mFooter = new Labels(context, "上拉加载更多", "松开加载更多", "正在加载...");
        mRefreshableView = createRefreshableView(context, attrs);
        // it was built with the layout's attributes: its visibility follows this frame's instead
        mRefreshableView.setVisibility(VISIBLE);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its first row at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last row at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** Children declared in a layout go into the wrapped view (when it can hold them). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup && !(mRefreshableView instanceof AdapterView)) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Only the two-callback form here, while the library also takes a one-method
     * OnRefreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * The labels disappear at once here, while the library scrolls the header or footer back out
     * of view with an animation.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mPulling = 0;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) mHeader.pull = label;
                if (includeEnd) mFooter.pull = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) mHeader.release = label;
                if (includeEnd) mFooter.release = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) mHeader.refreshing = label;
                if (includeEnd) mFooter.refreshing = label;
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) {
            // nothing under the finger took the touch: keep it so a pull on an empty view works
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && mMode != Mode.DISABLED && !mRefreshing;
        }
        float distance = (ev.getY() - mDownY) * mPulling;
        Labels labels = mPulling > 0 ? mHeader : mFooter;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The label appears at full size, while the library scrolls the frame so the
                // header or footer follows the finger.
                labels.setVisibility(VISIBLE);
                labels.setText(distance >= mTrigger ? labels.release : labels.pull);
                break;
            case MotionEvent.ACTION_UP:
                if (distance >= mTrigger) {
                    startRefresh(mPulling);
                } else {
                    onRefreshComplete();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                break;
            default:
                break;
        }
        return true;
    }

    /** Follows the finger; true once it pulls past the start or the end. */
    private boolean track(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPulling == 0) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && mMode.start() && isReadyForPullStart()) {
                mPulling = 1;
            } else if (dy < -mTouchSlop && mMode.end() && isReadyForPullEnd()) {
                mPulling = -1;
            }
        }
        return mPulling != 0;
    }

    private void startRefresh(int direction) {
        mRefreshing = true;
        mPulling = direction;
        Labels labels = direction > 0 ? mHeader : mFooter;
        labels.setText(labels.refreshing);
        labels.setVisibility(VISIBLE);
        if (mListener != null) {
            if (direction > 0) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    /** The header or footer line with its three labels. */
    private static class Labels extends TextView {
        CharSequence pull;
        CharSequence release;
        CharSequence refreshing;

        Labels(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            this.pull = pull;
            this.release = release;
            this.refreshing = refreshing;
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setGravity(Gravity.CENTER);
            setTextColor(0xFF666666);
            setVisibility(GONE);
        }
    }
}
