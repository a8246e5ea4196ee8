/*
 * Binds the nine TextViews of one profit table row onto its view holder. These are the date and,
 * for gross profit, expenses, other expenses and net profit, both the amount and its percentage.
 * Each lookup is required and is cast to TextView, so a row layout without any one of these ids
 * fails at bind time. No listeners are attached, so the unbinder keeps only the target and sets
 * the same nine fields to null when unbinding. Unbinding a second time throws.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ProfitStatisticsActivity$DataAdapter$ViewHolder$$ViewBinder<T extends com.project.shangdao360.working.activity.statistical_analysis.ProfitStatisticsActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the view by id in the row view passed as source, then casts it and assigns
    // it to the field. The strings only label error messages.
    target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvGrossProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gross_profit, "field 'tvGrossProfit'"), R.id.tv_gross_profit, "field 'tvGrossProfit'");
    target.tvGrossProfitPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gross_profit_percent, "field 'tvGrossProfitPercent'"), R.id.tv_gross_profit_percent, "field 'tvGrossProfitPercent'");
    target.tvExpenses = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expenses, "field 'tvExpenses'"), R.id.tv_expenses, "field 'tvExpenses'");
    target.tvExpensesPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expenses_percent, "field 'tvExpensesPercent'"), R.id.tv_expenses_percent, "field 'tvExpensesPercent'");
    target.tvOtherExpenses = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_other_expenses, "field 'tvOtherExpenses'"), R.id.tv_other_expenses, "field 'tvOtherExpenses'");
    target.tvOtherExpensesPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_other_expenses_percent, "field 'tvOtherExpensesPercent'"), R.id.tv_other_expenses_percent, "field 'tvOtherExpensesPercent'");
    target.tvNetProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_net_profit, "field 'tvNetProfit'"), R.id.tv_net_profit, "field 'tvNetProfit'");
    target.tvNetProfitPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_net_profit_percent, "field 'tvNetProfitPercent'"), R.id.tv_net_profit_percent, "field 'tvNetProfitPercent'");
    // No click handlers are set here, so there is nothing else for the unbinder to release.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.statistical_analysis.ProfitStatisticsActivity.DataAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind; the null check below relies on this.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a double unbind, which would otherwise null fields that a later bind may
      // have refilled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the holder no longer references
     * the row's views.
     */
    protected void unbind(T target) {
      target.tvDate = null;
      target.tvGrossProfit = null;
      target.tvGrossProfitPercent = null;
      target.tvExpenses = null;
      target.tvExpensesPercent = null;
      target.tvOtherExpenses = null;
      target.tvOtherExpensesPercent = null;
      target.tvNetProfit = null;
      target.tvNetProfitPercent = null;
    }
  }
}
