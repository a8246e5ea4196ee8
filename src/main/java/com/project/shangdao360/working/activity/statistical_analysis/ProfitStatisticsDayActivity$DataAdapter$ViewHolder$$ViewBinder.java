/*
 * Fills the fields of a profit list row holder from the row view passed as source. Each of the
 * nine TextViews and four divider Views is looked up as required and assigned to the matching
 * field, and no listeners are attached. The returned InnerUnbinder only remembers the holder and
 * nulls the same thirteen fields when unbind is called. Like the activity binder, it allows
 * exactly one unbind per bind.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ProfitStatisticsDayActivity$DataAdapter$ViewHolder$$ViewBinder<T extends ProfitStatisticsDayActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView takes its target type from the field, here TextView, and fails with a message
    // naming the field if the row view has another type.
    target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvGrossProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_gross_profit, "field 'tvGrossProfit'"), R.id.tv_gross_profit, "field 'tvGrossProfit'");
    target.tvGrossProfitPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_gross_profit_percent, "field 'tvGrossProfitPercent'"), R.id.tv_gross_profit_percent, "field 'tvGrossProfitPercent'");
    target.tvExpenses = finder.castView((View) finder.findRequiredView(source, R.id.tv_expenses, "field 'tvExpenses'"), R.id.tv_expenses, "field 'tvExpenses'");
    target.tvExpensesPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_expenses_percent, "field 'tvExpensesPercent'"), R.id.tv_expenses_percent, "field 'tvExpensesPercent'");
    target.tvOtherExpenses = finder.castView((View) finder.findRequiredView(source, R.id.tv_other_expenses, "field 'tvOtherExpenses'"), R.id.tv_other_expenses, "field 'tvOtherExpenses'");
    target.tvOtherExpensesPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_other_expenses_percent, "field 'tvOtherExpensesPercent'"), R.id.tv_other_expenses_percent, "field 'tvOtherExpensesPercent'");
    target.tvNetProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_net_profit, "field 'tvNetProfit'"), R.id.tv_net_profit, "field 'tvNetProfit'");
    target.tvNetProfitPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_net_profit_percent, "field 'tvNetProfitPercent'"), R.id.tv_net_profit_percent, "field 'tvNetProfitPercent'");
    // The divider fields are plain View, so no cast is needed and the found view is stored as is.
    target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line5 = finder.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line7 = finder.findRequiredView(source, R.id.line7, "field 'line7'");
    target.line9 = finder.findRequiredView(source, R.id.line9, "field 'line9'");
    // The unbinder holds only the target because there are no listeners to detach later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfitStatisticsDayActivity.DataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This list must match the fields assigned in bind, or a view reference would survive unbind.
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
      target.line3 = null;
      target.line5 = null;
      target.line7 = null;
      target.line9 = null;
    }
  }
}
