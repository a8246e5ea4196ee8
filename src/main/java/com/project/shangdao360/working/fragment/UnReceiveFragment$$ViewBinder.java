/*
 * Binds UnReceiveFragment's pullRefresh field to the R.id.pull_refresh view in bind, and clears
 * that field again through the Unbinder it returns.
 */
package com.project.shangdao360.working.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class UnReceiveFragment$$ViewBinder<T extends UnReceiveFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: a missing view fails here, and the message names the field 'pullRefresh'.
    view = finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'");
    target.pullRefresh = finder.<PullToRefreshListView>castView(view, R.id.pull_refresh, "field 'pullRefresh'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UnReceiveFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pullRefresh = null;
    }
  }
}
