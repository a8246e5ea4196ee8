/*
 * Fills the five TextView fields of a DataAdapter row holder from an inflated row view, and
 * returns an Unbinder that nulls them again. Each lookup goes through findRequiredView and then
 * castView, so a missing id or a view of the wrong type stops binding with an error naming the
 * field. The holder is kept by InnerUnbinder only until unbind runs once.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class SupplierFragment$DataAdapter$ViewHolder$$ViewBinder<T extends SupplierFragment.DataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvBillCode = finder.castView(finder.<View>findRequiredView(source, R.id.tv_bill_code, "field 'tvBillCode'"), R.id.tv_bill_code, "field 'tvBillCode'");
    target.tvBillAccount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_bill_account, "field 'tvBillAccount'"), R.id.tv_bill_account, "field 'tvBillAccount'");
    target.tvSettledAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_settled_amount, "field 'tvSettledAmount'"), R.id.tv_settled_amount, "field 'tvSettledAmount'");
    target.tvSettleBalanceAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_settle_balance_amount, "field 'tvSettleBalanceAmount'"), R.id.tv_settle_balance_amount, "field 'tvSettleBalanceAmount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SupplierFragment.DataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because the target reference is dropped after the first clear and
      // there is nothing left to reset.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvDate = null;
      target.tvBillCode = null;
      target.tvBillAccount = null;
      target.tvSettledAmount = null;
      target.tvSettleBalanceAmount = null;
    }
  }
}
