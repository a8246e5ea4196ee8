/*
 * Connects a CashDayActivity to its layout. bind looks up the required back-button view, stores it
 * in the activity's ivBack field and routes that view's clicks to the activity's onClick. The
 * returned unbinder later removes that listener and clears the field.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class CashDayActivity$$ViewBinder<T extends CashDayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Kept on the unbinder so that unbind can reach the same view to remove its click
        // listener.
        unbinder.ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
        // double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CashDayActivity> implements Unbinder {
        private T target;

        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails fast here because target is set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
        }
    }
}
