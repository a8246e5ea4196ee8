/*
 * Binds the four TextViews of one list row to a DataAdapter.ViewHolder. Each view is required and
 * cast to TextView. No listeners are attached, so the unbinder only has to null the fields.
 * Calling unbind a second time throws.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class SaleroomStatisticActivity$DataAdapter$ViewHolder$$ViewBinder<T extends SaleroomStatisticActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups, although this holder has no clickable views
        // to store on it.
        SaleroomStatisticActivity$DataAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // A row layout that lacks any of these ids makes findRequiredView fail, with the quoted
        // field name in the message.
        target.tvDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvTotalGoodsAmount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'"), R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'");
        target.tvPlanMonthPercent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_plan_month_percent, "field 'tvPlanMonthPercent'"), R.id.tv_plan_month_percent, "field 'tvPlanMonthPercent'");
        target.tvPastMonthPercent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_past_month_percent, "field 'tvPastMonthPercent'"), R.id.tv_past_month_percent, "field 'tvPastMonthPercent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SaleroomStatisticActivity.DataAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The first unbind nulls target, so a second call ends here with an exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Only the fields are cleared, because this binder attached no listeners.
         */
        protected void unbind(final T target) {
            target.tvDate = null;
            target.tvTotalGoodsAmount = null;
            target.tvPlanMonthPercent = null;
            target.tvPastMonthPercent = null;
        }
    }
}
