/*
 * Binds the views of SaleroomStatisticActivity's layout to its fields. bind looks up each required
 * view by id, casts it and assigns it to the target's field. It gives the back, day and month
 * views click listeners that forward to target.onClick. It returns an unbinder that keeps those
 * three views so that their listeners can be removed later. A single unbind call clears the
 * listeners and nulls all four fields; a second call throws.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class SaleroomStatisticActivity$$ViewBinder<T extends SaleroomStatisticActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        SaleroomStatisticActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and the method, and ButterKnife puts it in the
        // failure message when the id has no view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The view is kept on the unbinder so that unbind can remove its listener after the target
        // field has been nulled.
        unbinder.backView = view;
        // Every click on this view is routed to the activity's single onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_day, "field 'txt_day' and method 'onClick'");
        target.txt_day = (TextView) finder.castView(view, R.id.txt_day, "field 'txt_day'");
        unbinder.dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_month, "field 'txt_month' and method 'onClick'");
        target.txt_month = (TextView) finder.castView(view, R.id.txt_month, "field 'txt_month'");
        unbinder.monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list gets no listener here, so only its field is bound and nothing is stored on the
        // unbinder.
        target.lv = (PullToRefreshListView) finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable views from one bind call until unbind releases them.
     */
    protected static class InnerUnbinder<T extends SaleroomStatisticActivity> implements Unbinder {
        private T target;

        protected View backView;
        protected View dayView;
        protected View monthView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a repeated call fails here instead of
            // touching cleared views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * The listener of each stored view is removed before its field is nulled, so the listeners
         * no longer hold the activity.
         */
        protected void unbind(final T target) {
            backView.setOnClickListener(null);
            target.ivBack = null;
            dayView.setOnClickListener(null);
            target.txt_day = null;
            monthView.setOnClickListener(null);
            target.txt_month = null;
            target.lv = null;
        }
    }
}
