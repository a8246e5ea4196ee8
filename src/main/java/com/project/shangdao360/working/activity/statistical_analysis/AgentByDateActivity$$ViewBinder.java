/*
 * Binds the activity's back view, scroll view and total-amount text by id into the target's
 * fields. It sends back-view clicks through a debouncing listener to the target's onClick. It
 * returns an unbinder that reverses these steps. Every lookup is required, so the layout must
 * contain all three ids with matching view types.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AgentByDateActivity$$ViewBinder<T extends AgentByDateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The clicked view is kept in the unbinder as well as in the field, so unbind can remove its
    // listener directly.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.tvSumAmount = finder.castView(finder.findRequiredView(source, R.id.tv_sum_amount, "field 'tvSumAmount'"), R.id.tv_sum_amount, "field 'tvSumAmount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AgentByDateActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the back view got a listener, so it alone is detached. The other two fields are simply
     * nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.sv = null;
      target.tvSumAmount = null;
    }
  }
}
