/*
 * Wires the detail screen's views to a DetailActivity. bind looks up each required view in the
 * source through the Finder, casts it into the activity's field, and hooks the back, supplier and
 * client rows to the activity's onClick through debounced listeners. The three clicked views are
 * also kept on the returned InnerUnbinder so that unbind can clear their listeners later. Unbind
 * then nulls the activity fields, and it may run only once per bind.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollViewPager;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method that needed the view, for use in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener forwards to doClick, so all three listeners end in the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplier = finder.castView(finder.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier'"), R.id.tv_supplier, "field 'tvSupplier'");
    view = finder.findRequiredView(source, R.id.rl_supplier, "field 'rlSupplier' and method 'onClick'");
    target.rlSupplier = finder.castView(view, R.id.rl_supplier, "field 'rlSupplier'");
    unbinder.rlSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClient = finder.castView(finder.findRequiredView(source, R.id.tv_client, "field 'tvClient'"), R.id.tv_client, "field 'tvClient'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    // rl_client only gets a listener; the activity has no field for it, so nothing is cast or
    // stored on the target.
    view = finder.findRequiredView(source, R.id.rl_client, "method 'onClick'");
    unbinder.rlClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends DetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSupplierView;

    View rlClientView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching cleared
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners on the stored views and nulls every bound field; it is protected and
     * can be overridden, while unbind() keeps the once-only check.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvSupplier = null;
      rlSupplierView.setOnClickListener(null);
      target.rlSupplier = null;
      target.tvClient = null;
      target.viewpager = null;
      rlClientView.setOnClickListener(null);
    }
  }
}
