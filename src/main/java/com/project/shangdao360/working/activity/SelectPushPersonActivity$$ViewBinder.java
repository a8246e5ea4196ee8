/*
 * Binds the push-person screen's back button, its complete button and its list view onto the
 * activity's fields, and returns an unbinder that later clears them. bind looks up each required
 * view by id and casts it to the field's type. Both buttons forward their clicks to the activity's
 * single onClick, which tells them apart by view id. The unbinder keeps both clickable views so
 * their listeners can be removed.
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

public class SelectPushPersonActivity$$ViewBinder<T extends SelectPushPersonActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The same view variable is reused for each clickable view. It is saved into the unbinder
        // before it is overwritten by the next lookup.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_compelete, "field 'llCompelete' and method 'onClick'");
        target.llCompelete = (LinearLayout) finder.castView(view, R.id.ll_compelete, "field 'llCompelete'");
        unbinder.llCompeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list view takes no click listener here, so it needs no saved view in the unbinder.
        target.lv = (ListView) finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectPushPersonActivity>
            implements Unbinder {
        private T target;
        View ivBackView;
        View llCompeleteView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once target is null the bindings count as cleared, and any further call throws.
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Each listener is removed before its field is nulled, dropping the references the
         * anonymous listeners hold to the activity.
         */
        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            llCompeleteView.setOnClickListener(null);
            target.llCompelete = null;
            target.lv = null;
        }
    }
}
