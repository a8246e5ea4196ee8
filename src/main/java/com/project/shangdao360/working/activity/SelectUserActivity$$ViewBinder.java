/*
 * Connects SelectUserActivity's layout views to its fields and click handling, and later undoes
 * it. bind looks up each required view by id and casts it into the activity's field. For the back
 * and finish views it also installs a debounced listener that forwards the tap to the activity's
 * onClick. Those two views are kept in an InnerUnbinder so their listeners can be removed later.
 * The returned unbinder clears the listeners and fields once and refuses a second call.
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

public class SelectUserActivity$$ViewBinder<T extends SelectUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the inflated layout, so every id bound here
    // must exist in activity_select_user.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back or finish reaches
    // onClick once.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectUserActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-cleared flag: it is nulled only after the fields are
      // released, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners come off the stored views and every bound field is set to null, so the activity no
     * longer references these views.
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
