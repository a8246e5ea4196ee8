/*
 * Binds the monthly profit screen's views: it finds the back button and the pull-to-refresh scroll
 * view in the source, casts them onto the activity's fields, and routes back-button clicks to the
 * activity's onClick through a debouncing listener. The unbinder it returns holds the back button
 * view, so unbinding can detach that listener and null both fields. A second unbind throws,
 * because the first one clears the stored target.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;

public class ProfitStatisticsActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.statistical_analysis.ProfitStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup; the description string names the field and the method for the library's
    // error message if the view is missing.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept on the unbinder so unbind can remove the click listener without looking the view up
    // again.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.statistical_analysis.ProfitStatisticsActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target makes a repeat unbind fail at the null check instead of running twice.
      this.target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.sv = null;
    }
  }
}
