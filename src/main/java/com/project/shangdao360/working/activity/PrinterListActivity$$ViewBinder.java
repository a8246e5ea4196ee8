/*
 * Wires PrinterListActivity's views to its fields and click handler. bind looks up the printer
 * list by id and stores it in lv_printer, and sends clicks on the back and add-printer views to
 * target.onClick. The returned InnerUnbinder keeps both clicked views, so unbind can later null
 * the list field and detach their listeners.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class PrinterListActivity$$ViewBinder<T extends PrinterListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, so a layout without the list
    // fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.lv_printer, "field 'lv_printer'");
    target.lv_printer = finder.castView(view, R.id.lv_printer, "field 'lv_printer'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    // Both click views forward to the same onClick, which tells them apart by view id;
    // DebouncingOnClickListener calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_printer, "method 'onClick'");
    unbinder.tvAddPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PrinterListActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvAddPrinterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The bound list field is nulled, and the two views lose their listeners, so neither keeps the
     * activity reachable.
     */
    protected void unbind(T target) {
      target.lv_printer = null;

      ivBackView.setOnClickListener(null);
      tvAddPrinterView.setOnClickListener(null);
    }
  }
}
