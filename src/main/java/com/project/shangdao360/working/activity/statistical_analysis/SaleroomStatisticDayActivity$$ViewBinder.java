/*
 * Wires the back control of the daily sales statistics screen to its activity. bind finds the
 * required view by id, casts it into the target's ivBack field, keeps it in an InnerUnbinder and
 * attaches a debounced click listener that forwards clicks to target.onClick. The returned
 * unbinder undoes both steps and may be called only once.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.project.shangdao360.R;

public class SaleroomStatisticDayActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.statistical_analysis.SaleroomStatisticDayActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Held here so unbind can remove the click listener from this same view.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.statistical_analysis.SaleroomStatisticDayActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
    }
  }
}
