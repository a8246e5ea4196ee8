/*
 * Looks up the activity's views by resource id and stores them in its fields, then sends clicks on
 * the back button and both tabs to the activity's onClick. It returns an unbinder that later
 * clears those fields and listeners. The three clickable views are also kept on the unbinder, so
 * their listeners can still be detached after the activity's fields have been nulled. bind has to
 * run before the activity reads any of these fields, and unbind can run only once afterwards.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollViewPager;

public class SearchUnitActivity$$ViewBinder<T extends SearchUnitActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string only feeds the error message raised when the id is missing from
        // the layout or the view cannot be cast to the field's type.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap on the
        // back button does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager and the search box get no click handler, so only their fields are set and the
        // unbinder keeps no view reference for them.
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.tab_client, "field 'tab_client' and method 'onClick'");
        target.tab_client = finder.castView(view, R.id.tab_client, "field 'tab_client'");
        unbinder.tabClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_supplier, "field 'tab_supplier' and method 'onClick'");
        target.tab_supplier = finder.castView(view, R.id.tab_supplier, "field 'tab_supplier'");
        unbinder.tabSupplierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SearchUnitActivity> implements Unbinder
    {
        private T target;
        View ivBackView;
        View tabClientView;
        View tabSupplierView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call fails here instead of
            // touching views that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are detached through the views saved during bind, not through the target's
         * fields, which this method nulls as it goes.
         */
        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.viewpager = null;
            tabClientView.setOnClickListener(null);
            target.tab_client = null;
            tabSupplierView.setOnClickListener(null);
            target.tab_supplier = null;
            target.et_search = null;
        }
    }
}
