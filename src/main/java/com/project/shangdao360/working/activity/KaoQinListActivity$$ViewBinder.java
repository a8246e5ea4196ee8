/*
 * Binds KaoQinListActivity's views after its layout is set. bind looks up four required views by
 * id and stores them in the activity's fields. Clicks on the back and bottom views go to the
 * activity's onClick through debouncing listeners. The returned InnerUnbinder keeps those two
 * clicked views so unbind can detach their listeners and null all four fields, and it can do this
 * only once.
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

public class KaoQinListActivity$$ViewBinder<T extends KaoQinListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    unbinder.llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullRefresh = finder.castView(finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'"), R.id.pull_refresh, "field 'pullRefresh'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can return its own InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KaoQinListActivity> implements Unbinder {
    private T target;

    /**
     * Held here so unbind can remove the click listener without going through the target's field,
     * which it nulls in the same pass.
     */
    View ivBackView;

    View llBottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.lv = null;
      llBottomView.setOnClickListener(null);
      target.llBottom = null;
      target.pullRefresh = null;
    }
  }
}
