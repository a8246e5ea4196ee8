/*
 * Binds SelectEntrepotActivity's back button and pull-to-refresh list through Butter Knife. bind
 * looks up both required views in source, casts them into the target's fields and gives the back
 * view a debounced click listener that forwards to target.onClick. It returns an unbinder that
 * keeps the back view so unbind can detach that listener and null both fields. Unbinding works
 * once; a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class SelectEntrepotActivity$$ViewBinder<T extends SelectEntrepotActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so the back view can be recorded on it while binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this description in its message when the layout has no such
        // id.
        view = (View) finder.findRequiredView(source, R.id.iv_back,"field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectEntrepotActivity> implements Unbinder {
        private T target;

        /**
         * Kept here so unbind can still reach the view after the target's field is nulled.
         */
        View  ivBackView ;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is cleared after the first unbind, so a repeated call lands here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Removing the listener drops the anonymous class's reference to the target.
            ivBackView.setOnClickListener(null);
            target.ivBack=null;
            target.lv=null;
        }
    }
}
