/*
 * Wires the receive-list activity's back row and pull-to-refresh list into its fields, and later
 * undoes that wiring. bind looks up both required views in the source, stores them on the target
 * and sends clicks on the back row to target.onClick through a debouncing listener. It returns an
 * unbinder that keeps the clicked view so the listener can be removed again.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class ProcedureReceiveActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.ProcedureReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.project.shangdao360.working.activity.ProcedureReceiveActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Kept on the unbinder so unbind can still reach the view and detach its click listener after
    // target.llBack has been nulled.
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    return unbinder;
  }

  protected com.project.shangdao360.working.activity.ProcedureReceiveActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.ProcedureReceiveActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detaching the listener drops the view's reference back to the activity before the fields
      // are cleared.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.lv = null;
    }
  }
}
