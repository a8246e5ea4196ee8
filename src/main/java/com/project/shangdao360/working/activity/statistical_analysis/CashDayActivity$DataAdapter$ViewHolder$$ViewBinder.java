/*
 * Fills the three TextView fields of a CashDayActivity row holder from a row view. Each id is
 * required and cast to the field's type, so a missing id or a wrong view type throws at bind time
 * instead of leaving a null field. The unbinder only sets those fields back to null, because bind
 * sets no listeners.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class CashDayActivity$DataAdapter$ViewHolder$$ViewBinder<T extends CashDayActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvInAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_in_amount, "field 'tvInAmount'"), R.id.tv_in_amount, "field 'tvInAmount'");
        target.tvOutAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_out_amount, "field 'tvOutAmount'"), R.id.tv_out_amount, "field 'tvOutAmount'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CashDayActivity.DataAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice; the target reference is dropped after the first
            // call, so the holder is no longer held by the unbinder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvDate = null;
            target.tvInAmount = null;
            target.tvOutAmount = null;
        }
    }
}
