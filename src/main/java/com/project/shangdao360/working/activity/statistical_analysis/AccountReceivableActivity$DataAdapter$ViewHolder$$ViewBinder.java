/*
 * Fills the five text fields of one row holder in the receivable table from a row view, and
 * returns an unbinder that nulls them. Every lookup is required, so each id must exist in the row
 * layout with a matching view type, or bind fails. No listeners are set, so unbinding only clears
 * fields, and like the other unbinders it can run once.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AccountReceivableActivity$DataAdapter$ViewHolder$$ViewBinder<T extends AccountReceivableActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // When bound from a holder, source is the row view, so ids are looked up within that row
        // only.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_settled_amount_total, "field 'tvSettledAmountTotal'");
        target.tvSettledAmountTotal = finder.castView(view, R.id.tv_settled_amount_total, "field 'tvSettledAmountTotal'");
        view = finder.findRequiredView(source, R.id.tv_bill_account_total, "field 'tvBillAccountTotal'");
        target.tvBillAccountTotal = finder.castView(view, R.id.tv_bill_account_total, "field 'tvBillAccountTotal'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_balance_percent, "field 'tvBalancePercent'");
        target.tvBalancePercent = finder.castView(view, R.id.tv_balance_percent, "field 'tvBalancePercent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AccountReceivableActivity.DataAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws rather than clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Nulling the fields releases the row's text views held by the holder.
            target.tvDate = null;
            target.tvSettledAmountTotal = null;
            target.tvBillAccountTotal = null;
            target.tvBalance = null;
            target.tvBalancePercent = null;
        }
    }
}
