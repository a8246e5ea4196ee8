/*
 * Wires the activity's back button: bind looks up the required iv_back view, casts it into the
 * target's ivBack field and attaches a click listener that forwards to the target's onClick. The
 * returned InnerUnbinder keeps that view so unbind can later remove the listener and clear the
 * field. Unbind works once per bind, and a second call throws IllegalStateException.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ProfitStatisticsDayActivity$$ViewBinder<T extends ProfitStatisticsDayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so a layout without iv_back
    // fails with a message that points at both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept on the unbinder because unbind clears target.ivBack but still needs the
    // view to drop its listener.
    unbinder.ivBackView = view;
    // The debouncing listener turns rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfitStatisticsDayActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is set to null after the first unbind, this check rejects any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view, not through target.ivBack, which is
      // cleared on the next line.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
    }
  }
}
