/*
 * Binds the fragment's horizontal tag list. bind looks up the view with id tabs_recycle in the
 * source, casts it to RecyclerView, stores it in mFlowList and returns an unbinder holding the
 * fragment. unbind clears mFlowList and drops that reference, so a second unbind call throws
 * IllegalStateException.
 */
package com.project.shangdao360.working.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ZhuanZhengFragment$$ViewBinder<T extends ZhuanZhengFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mFlowList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.tabs_recycle, "field 'mFlowList'"), R.id.tabs_recycle, "field 'mFlowList'");
        return unbinder;
    }

    /**
     * A subclass can override this to return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ZhuanZhengFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, and that is how a repeated call is
            // detected.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mFlowList = null;
        }
    }
}
