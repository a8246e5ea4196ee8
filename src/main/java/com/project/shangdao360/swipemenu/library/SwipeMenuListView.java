/*
 * Turns a ListView into one whose rows can be dragged sideways to uncover buttons. setAdapter
 * wraps the caller's adapter in MenuAdapter, which puts each row view inside a SwipeMenuLayout
 * whose menu the SwipeMenuCreator fills once. Touch handling shares state across events:
 * startTouch records the down point and the row under it, startsSwipe decides whether a move
 * becomes a swipe, and onTouchEvent scrolls that row and on release snaps it open or shut. At most
 * one row is tracked as open in mOpenRow, and a touch elsewhere or a rebinding of that row closes
 * it.
 */
package com.project.shangdao360.swipemenu.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows slide left under the finger to reveal their swipe menu (made by the
 * SwipeMenuCreator). A row opens when dragged past half the menu's width; tapping a menu button
 * closes the row and calls the OnMenuItemClickListener with the row's position and the button's
 * index. Touching another row closes the open one.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Receives the row's adapter position and its menu, plus the index of the tapped button in the
     * order the items were added.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Read only when a row layout is built, so rows built before it is set keep empty menus and
     * cannot swipe.
     */
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The touched row's scroll at ACTION_DOWN, so a drag on an already open row continues from its
     * open offset.
     */
    private int mDownScroll;
    private boolean mSwiping;
    private SwipeMenuLayout mTouchRow;
    /**
     * The row left open by the last swipe, or null; kept so that the next touch on another row can
     * close it.
     */
    private SwipeMenuLayout mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Each row of the adapter is shown inside a row that carries its menu; getAdapter() gives the
     * wrapper, whose getItem is the adapter's.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down event is recorded here as well, because a child that consumes it keeps
            // onTouchEvent from seeing it.
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            // Intercepting the move that starts a swipe takes the gesture from the child views, so
            // the rest of it arrives in onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwiping || startsSwipe(ev)) {
                    // Moves the row by the finger's travel from its starting scroll; dragging left
                    // gives a negative difference, so the scroll grows. Example: an open row at
                    // 200 with a 200px menu and the finger 50 to the right gives 200 - 50 = 150,
                    // and swipeTo clamps the result to 0..menuWidth.
                    mTouchRow.swipeTo(mDownScroll - (int) (ev.getX() - mDownX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // Half-way rule: with a 180px menu, a release at scroll 91 opens the row fully
                    // to 180, while a release at 90 closes it to 0.
                    if (mTouchRow.getScrollX() > mTouchRow.menuWidth() / 2) {
                        mTouchRow.swipeTo(mTouchRow.menuWidth());
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.swipeTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        // Positions count from the start of the adapter and getChildAt counts visible children,
        // hence the subtraction.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        mTouchRow = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
        // Any new touch outside the open row closes it, including a touch on empty space where no
        // position is found.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.swipeTo(0);
            mOpenRow = null;
        }
        mDownScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    /**
     * A mainly sideways move past the touch slop on a row with a menu starts a swipe; the list
     * stops its own handling of the gesture then.
     */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // Once swiping, this returns true at once. Until then a move is rejected when there is no
        // menu row, when sideways travel is within the slop, or when vertical travel is at least
        // as large; with a slop of 16, a move of dx 20 and dy 25 stays a list scroll.
        if (mSwiping || mTouchRow == null || mTouchRow.menuWidth() == 0 || dx <= mTouchSlop || dx <= dy) {
            return mSwiping;
        }
        mSwiping = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        // A copy of the move, turned into ACTION_CANCEL, resets the ListView's own press, scroll
        // and click tracking; the copy is recycled and the caller's event is left as it was.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    /**
     * A row: the adapter's view filling the width, the menu buttons laid out to its right and
     * brought into view by scrolling the row.
     */
    private class SwipeMenuLayout extends ViewGroup {
        private View mContent;
        private final LinearLayout mMenuView;
        private final SwipeMenu mMenu = new SwipeMenu();
        /**
         * Rebound on every getView, so after recycling a click reports the row's current position.
         */
        private int mPosition;

        SwipeMenuLayout(Context context) {
            super(context);
            mMenuView = new LinearLayout(context);
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            List<SwipeMenuItem> items = mMenu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                mMenuView.addView(itemView(context, items.get(i), i), new LinearLayout.LayoutParams(items.get(i).getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView);
        }

        private View itemView(Context context, SwipeMenuItem item, final int index) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getTitle());
            tv.setTextColor(item.getTitleColor());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            tv.setBackground(item.getBackground());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeTo(0);
                    mOpenRow = null;
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
                    }
                }
            });
            return tv;
        }

        void setContent(View content) {
            if (content != mContent) {
                if (mContent != null) {
                    removeView(mContent);
                }
                mContent = content;
                addView(content, 0);
            }
        }

        /**
         * Summed over the items on each call; widths 120 and 80 give 200.
         */
        int menuWidth() {
            int w = 0;
            for (SwipeMenuItem item : mMenu.getMenuItems()) {
                w += item.getWidth();
            }
            return w;
        }

        void swipeTo(int x) {
            // Clamps to 0..menuWidth(), so a row with no menu never scrolls; on a 200px menu, 250
            // becomes 200 and -30 becomes 0.
            scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The row takes the full offered width, the content is forced to exactly that width,
            // and the content's own height setting decides the height.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = mContent.getLayoutParams();
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, height));
            int h = mContent.getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = getMeasuredWidth();
            // The content fills 0..w and the menu sits just past the right edge at w..w+menuWidth,
            // so a positive scroll of up to menuWidth pulls it into view.
            mContent.layout(0, 0, w, mContent.getMeasuredHeight());
            mMenuView.layout(w, 0, w + mMenuView.getMeasuredWidth(), mContent.getMeasuredHeight());
        }
    }

    /**
     * Passes everything to the wrapped adapter and puts each of its rows into a SwipeMenuLayout.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one; only rows built here run the
            // SwipeMenuCreator.
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(getContext());
            row.setContent(mAdapter.getView(position, row.mContent, parent));
            row.mPosition = position;
            // Rebinding always shows the row shut and stops tracking it as open, so a recycled
            // view never appears open at another position.
            row.swipeTo(0);
            if (row == mOpenRow) {
                mOpenRow = null;
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
