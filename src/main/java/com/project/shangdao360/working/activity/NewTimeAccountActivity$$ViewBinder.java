/*
 * Binds the activity's view fields to views found by id in the source and sends back-button taps
 * to the activity's onClick through a debouncing listener. bind fills the fields and returns an
 * InnerUnbinder that keeps the target and the back view. Calling unbind clears the fields and
 * detaches the listener. A second call throws, because the target is cleared after the first.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class NewTimeAccountActivity$$ViewBinder<T extends NewTimeAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups so it can keep the back view that unbind later needs
    // to detach its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView is the strict lookup, so every id bound here must exist in the layout the
    // activity has set before bind runs.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.totalAmount = finder.castView(finder.findRequiredView(source, R.id.total_amount, "field 'totalAmount'"), R.id.total_amount, "field 'totalAmount'");
    target.deductAmount = finder.castView(finder.findRequiredView(source, R.id.deduct_amount, "field 'deductAmount'"), R.id.deduct_amount, "field 'deductAmount'");
    target.otherAmount = finder.castView(finder.findRequiredView(source, R.id.other_amount, "field 'otherAmount'"), R.id.other_amount, "field 'otherAmount'");
    // Only the back view is stored on the unbinder; the four fields stay reachable through target
    // for clearing.
    unbinder.ivBack = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewTimeAccountActivity> implements Unbinder {
    private T target;

    View ivBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the first unbind is what makes any later call fail the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.lv = null;
      target.totalAmount = null;
      target.deductAmount = null;
      target.otherAmount = null;

      // Detaching the listener drops the anonymous class's hold on the target activity.
      ivBack.setOnClickListener(null);
    }
  }
}
