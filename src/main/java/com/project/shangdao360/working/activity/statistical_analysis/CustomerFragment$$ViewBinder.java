/*
 * Binds a CustomerFragment's list, both synced horizontal scroll views and its pull-to-refresh
 * scroll view from the fragment's root view. Each field is looked up by id and cast, and a missing
 * or mistyped view throws during bind, so while bound these fields are not null. The unbinder sets
 * all four fields to null and refuses a second call.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.view.MyListView;

public class CustomerFragment$$ViewBinder<T extends CustomerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // castView checks the found view against the field's declared type, so the layout's
        // lv_data must be a MyListView or binding throws.
        target.lvData = finder.castView((View) finder.findRequiredView(source, R.id.lv_data, "field 'lvData'"), R.id.lv_data, "field 'lvData'");
        target.dataHorizontal = finder.castView((View) finder.findRequiredView(source, R.id.data_horizontal, "field 'dataHorizontal'"), R.id.data_horizontal, "field 'dataHorizontal'");
        target.headerHorizontal = finder.castView((View) finder.findRequiredView(source, R.id.header_horizontal, "field 'headerHorizontal'"), R.id.header_horizontal, "field 'headerHorizontal'");
        target.sv = finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CustomerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Only clears references; bind set no listeners, so none need removing.
         */
        protected void unbind(T target) {
            target.lvData = null;
            target.dataHorizontal = null;
            target.headerHorizontal = null;
            target.sv = null;
        }
    }
}
