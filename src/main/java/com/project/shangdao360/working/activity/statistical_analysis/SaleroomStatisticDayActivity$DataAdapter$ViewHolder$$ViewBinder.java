/*
 * Fills a list row's holder with its four text views. bind looks up each required view by id under
 * the row view and casts it into the matching field; a missing id makes findRequiredView fail with
 * the field name in its message. No listeners are set, so unbinding only nulls the four fields.
 * The target reference is dropped after the first unbind, so a second call throws.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class SaleroomStatisticDayActivity$DataAdapter$ViewHolder$$ViewBinder<T extends com.project.shangdao360.working.activity.statistical_analysis.SaleroomStatisticDayActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups, and holds only the target, since no views need to be remembered
    // for cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvTotalGoodsAmount = finder.castView(finder.findRequiredView(source, R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'"), R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'");
    target.tvPlanMonthPercent = finder.castView(finder.findRequiredView(source, R.id.tv_plan_month_percent, "field 'tvPlanMonthPercent'"), R.id.tv_plan_month_percent, "field 'tvPlanMonthPercent'");
    target.tvPastMonthPercent = finder.castView(finder.findRequiredView(source, R.id.tv_past_month_percent, "field 'tvPastMonthPercent'"), R.id.tv_past_month_percent, "field 'tvPastMonthPercent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.statistical_analysis.SaleroomStatisticDayActivity.DataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what the null check above relies on to detect a repeated unbind.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvDate = null;
      target.tvTotalGoodsAmount = null;
      target.tvPlanMonthPercent = null;
      target.tvPastMonthPercent = null;
    }
  }
}
