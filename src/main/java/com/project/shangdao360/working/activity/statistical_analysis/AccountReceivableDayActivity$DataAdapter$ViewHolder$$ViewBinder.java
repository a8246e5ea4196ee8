/*
 * Fills one list row holder's five text fields from the row's inflated view, and returns an
 * unbinder that nulls them again. Each lookup is required and checked by type. A row layout that
 * lacks any of these ids, or holds a non-text view under one, fails as soon as the holder is
 * built. Other rows are not affected until they are inflated.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AccountReceivableDayActivity$DataAdapter$ViewHolder$$ViewBinder<T extends AccountReceivableDayActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvSettledAmountTotal = finder.castView(finder.findRequiredView(source, R.id.tv_settled_amount_total, "field 'tvSettledAmountTotal'"), R.id.tv_settled_amount_total, "field 'tvSettledAmountTotal'");
    target.tvBillAccountTotal = finder.castView(finder.findRequiredView(source, R.id.tv_bill_account_total, "field 'tvBillAccountTotal'"), R.id.tv_bill_account_total, "field 'tvBillAccountTotal'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    target.tvBalancePercent = finder.castView(finder.findRequiredView(source, R.id.tv_balance_percent, "field 'tvBalancePercent'"), R.id.tv_balance_percent, "field 'tvBalancePercent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountReceivableDayActivity.DataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbind may run once per binding. The null check turns a second call into an
     * IllegalStateException, and clearing target afterwards is what arms that check.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the holder's fields are cleared. No listeners were attached to these views, so there is
     * nothing else to detach.
     */
    protected void unbind(T target) {
      target.tvDate = null;
      target.tvSettledAmountTotal = null;
      target.tvBillAccountTotal = null;
      target.tvBalance = null;
      target.tvBalancePercent = null;
    }
  }
}
