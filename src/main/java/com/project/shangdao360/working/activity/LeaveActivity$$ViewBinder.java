/*
 * Binds three views of a LeaveActivity layout to that activity's fields by id. The returned
 * InnerUnbinder holds the activity until unbind() sets those fields back to null.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class LeaveActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.LeaveActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first and keeps a reference to target; the same target is
        // cleared later in unbind(target).
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source layout, and the quoted
        // field description identifies the binding in that failure's message; castView then checks
        // that the found view is a RelativeLayout.
        target.rlSelectKaoqinType = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_kaoqin_type, "field 'rlSelectKaoqinType'"), R.id.rl_select_kaoqin_type, "field 'rlSelectKaoqinType'");
        target.tvStartDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'");
        target.tvEndDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.LeaveActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind() call finds target already null and throws instead of clearing
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing the fields marks this unbinder as used, so the
            // check above catches repeated calls.
            this.target = null;
        }

        protected void unbind(T target) {
            target.rlSelectKaoqinType = null;
            target.tvStartDate = null;
            target.tvEndDate = null;
        }
    }
}
