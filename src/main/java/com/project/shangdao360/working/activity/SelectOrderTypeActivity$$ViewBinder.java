/*
 * Binds the order-type screen's back button and list view onto the activity's fields, and returns
 * an unbinder that later clears them. bind looks up each required view by id and casts it to the
 * field's type. The back button's clicks are forwarded to the activity's onClick through
 * ButterKnife's debouncing listener. The unbinder keeps the clickable view so its listener can be
 * removed.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class SelectOrderTypeActivity$$ViewBinder<T extends SelectOrderTypeActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and the method that depend on this id, for the
        // lookup's error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Storing the view here lets unbind detach the click listener later, after the activity
        // field has been set to null.
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv = (ListView) finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectOrderTypeActivity>
            implements Unbinder {
        private T target;
        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target marks this unbinder as spent, so a second unbind call throws
            // instead of running again.
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Removing the listener drops the anonymous class's reference to the target activity.
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.lv = null;
        }
    }
}
