/*
 * Binds the bill detail screen's views to its activity fields. bind looks up each required view by
 * id in source and casts it into the matching field of target. For the print, scan, share and back
 * views it also attaches a debouncing click listener that forwards every tap to the target's
 * single onClick. Those four views are recorded on the InnerUnbinder so that unbind can later
 * detach their listeners and null the fields that bind set. Each bind is paired with at most one
 * unbind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollListview;

public class BillMarketDetailActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.BillMarketDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with this description in its message when the layout has no view with
    // that id, so a renamed or removed layout id shows up as soon as the screen is bound.
    target.tv_real_amount = finder.castView(finder.findRequiredView(source, R.id.tv_real_amount, "field 'tv_real_amount'"), R.id.tv_real_amount, "field 'tv_real_amount'");
    target.tv_dis_amount = finder.castView(finder.findRequiredView(source, R.id.tv_dis_amount, "field 'tv_dis_amount'"), R.id.tv_dis_amount, "field 'tv_dis_amount'");
    target.tv_settled_amount = finder.castView(finder.findRequiredView(source, R.id.tv_settled_amount, "field 'tv_settled_amount'"), R.id.tv_settled_amount, "field 'tv_settled_amount'");
    target.tv_goods_count = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'"), R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_total_count = finder.castView(finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'"), R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_bill_time = finder.castView(finder.findRequiredView(source, R.id.tv_bill_time, "field 'tv_bill_time'"), R.id.tv_bill_time, "field 'tv_bill_time'");
    target.tv_bill_code = finder.castView(finder.findRequiredView(source, R.id.tv_bill_code, "field 'tv_bill_code'"), R.id.tv_bill_code, "field 'tv_bill_code'");
    target.tv_supplier_name = finder.castView(finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tv_supplier_name'"), R.id.tv_supplier_name, "field 'tv_supplier_name'");
    target.tv_print_count = finder.castView(finder.findRequiredView(source, R.id.tv_print_count, "field 'tv_print_count'"), R.id.tv_print_count, "field 'tv_print_count'");
    target.tv_bill_marks = finder.castView(finder.findRequiredView(source, R.id.tv_bill_marks, "field 'tv_bill_marks'"), R.id.tv_bill_marks, "field 'tv_bill_marks'");
    View view;
    // A single lookup serves both the field and the listener, so the view stored for unbinding is
    // the same instance whose click listener is set here.
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tv_print' and method 'onClick'");
    target.tv_print = finder.castView(view, R.id.tv_print, "field 'tv_print'");
    unbinder.tvPrintView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list has no click binding, so nothing about it is stored on the unbinder.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'onClick'");
    target.ll_scan = finder.castView(view, R.id.ll_scan, "field 'll_scan'");
    unbinder.llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onClick'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    unbinder.llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is looked up only for its listener; no field on the target receives it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * The factory is protected so that a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.BillMarketDetailActivity> implements Unbinder {
    private T target;

    /**
     * These views are package-visible because bind writes them directly; unbind reads them to
     * remove the listeners.
     */
    View tvPrintView;

    View llScanView;

    View llShareView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as used.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_real_amount = null;
      target.tv_dis_amount = null;
      target.tv_settled_amount = null;
      target.tv_goods_count = null;
      target.tv_total_count = null;
      target.tv_bill_time = null;
      target.tv_bill_code = null;
      target.tv_supplier_name = null;
      target.tv_print_count = null;
      target.tv_bill_marks = null;
      // Clearing the listener matters because the anonymous listener captures target and would
      // otherwise still reach the activity through the view.
      tvPrintView.setOnClickListener(null);
      target.tv_print = null;
      target.lv = null;
      llScanView.setOnClickListener(null);
      target.ll_scan = null;
      llShareView.setOnClickListener(null);
      target.ll_share = null;
      // The back view has no target field, so only its listener is cleared.
      ivBackView.setOnClickListener(null);
    }
  }
}
