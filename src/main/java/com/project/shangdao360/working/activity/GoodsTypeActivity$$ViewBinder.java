/*
 * Binds GoodsTypeActivity's views with ButterKnife. bind looks up the expandable list and the back
 * row in the given source and assigns them to the activity's fields. It also sends back-row taps
 * to target.onClick through a debouncing listener. The returned InnerUnbinder keeps the back-row
 * view so that unbind can detach its listener and then null the fields. A second unbind call
 * throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class GoodsTypeActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.GoodsTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return its own
    // InnerUnbinder subclass with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.elv = finder.castView(finder.findRequiredView(source, R.id.elv, "field 'elv'"), R.id.elv, "field 'elv'");
    View view;
    // findRequiredView fails with this description if the layout has no ll_back, so a missing id
    // is reported by field and method name.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The raw view is kept in the unbinder so unbind can still remove the listener after clearing
    // target.llBack.
    unbinder.llBackView = view;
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

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.GoodsTypeActivity> implements Unbinder {
    private T target;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.elv = null;
      llBackView.setOnClickListener(null);
      target.llBack = null;
    }
  }
}
