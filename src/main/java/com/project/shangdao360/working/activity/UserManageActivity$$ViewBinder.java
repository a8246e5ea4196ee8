/*
 * Binds the user-list screen's views to fields of a UserManageActivity and sends taps on the back
 * and finish views to its onClick. bind looks up each required view by id and casts it to the
 * field's type. It attaches a debounced click listener to the two clickable views and keeps them
 * on an InnerUnbinder. unbind later detaches those listeners and nulls every bound field. An
 * unbinder works only once: a second unbind call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.util.SideBar;

public class UserManageActivity$$ViewBinder<T extends UserManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the description string
    // in the error message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Stored on the unbinder so unbind can still reach this view to drop its listener.
    unbinder.llBackView = view;
    // DebouncingOnClickListener ignores a second rapid tap, so one burst of taps triggers onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sortListView = finder.castView(finder.findRequiredView(source, R.id.sortListView, "field 'sortListView'"), R.id.sortListView, "field 'sortListView'");
    target.sideBar = finder.castView(finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'"), R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    unbinder.tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserManageActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target afterwards makes a repeated unbind fail here instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the target's fields, so the order
     * of nulling below does not matter.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.sortListView = null;
      target.sideBar = null;
      tvFinishView.setOnClickListener(null);
      target.tvFinish = null;
      target.title = null;
    }
  }
}
