/*
 * Binds the five TextViews of one customer-bill row in CustomerFragment's list to its holder. The
 * holder's constructor passes its row view as the source, and every id is required. The unbinder
 * only sets the five fields back to null. Since each holder is stored in its row view's tag, bind
 * runs once per inflated row, not on every redraw.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class CustomerFragment$DataAdapter$ViewHolder$$ViewBinder<T extends CustomerFragment.DataAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before the lookups, but if any required view is missing the
        // exception escapes and this unbinder is never returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvBillCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_bill_code, "field 'tvBillCode'"), R.id.tv_bill_code, "field 'tvBillCode'");
        target.tvBillAccount = finder.castView((View) finder.findRequiredView(source, R.id.tv_bill_account, "field 'tvBillAccount'"), R.id.tv_bill_account, "field 'tvBillAccount'");
        target.tvSettledAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_settled_amount, "field 'tvSettledAmount'"), R.id.tv_settled_amount, "field 'tvSettledAmount'");
        target.tvSettleBalanceAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_settle_balance_amount, "field 'tvSettleBalanceAmount'"), R.id.tv_settle_balance_amount, "field 'tvSettleBalanceAmount'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CustomerFragment.DataAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a repeat call because the reference was set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing uses target, so it must run before the reference is dropped on the next
            // line.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvDate = null;
            target.tvBillCode = null;
            target.tvBillAccount = null;
            target.tvSettledAmount = null;
            target.tvSettleBalanceAmount = null;
        }
    }
}
