/*
 * Connects the activity's four view fields to views in the inflated layout and sends clicks on the
 * back and add rows to the activity's onClick. It returns an unbinder that undoes this. bind looks
 * up each required view by id and casts it into the target's field. For the two clickable views it
 * also keeps the view in the unbinder, so that unbind can later remove their click listeners.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;

public class ServiceAccountManageActivity$$ViewBinder<T extends ServiceAccountManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and scroll view get no listeners here, so unbinding only nulls their fields.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind, and keeps the two clickable views so their listeners
   * can be cleared.
   */
  protected static class InnerUnbinder<T extends ServiceAccountManageActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before the matching field is nulled.
      llBackView.setOnClickListener(null);
      target.llBack = null;

      llAddView.setOnClickListener(null);
      target.llAdd = null;

      target.lv = null;
      target.sv = null;
    }
  }
}
