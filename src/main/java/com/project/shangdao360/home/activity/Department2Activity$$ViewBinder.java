/*
 * Binds the views of Department2Activity's layout into its fields and routes clicks to its
 * onClick. bind looks up each view by id, casts it to the field's type and assigns it. Three views
 * (back, search and select-all) also get a DebouncingOnClickListener that forwards to
 * target.onClick, and are kept in the returned InnerUnbinder. Calling unbind on that object later
 * clears those listeners and nulls every bound field.
 */
package com.project.shangdao360.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollListview;

public class Department2Activity$$ViewBinder<T extends Department2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // unbind later needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debouncing wrapper lets rapid repeat taps through only once before onClick runs, so one
    // tap cannot finish the screen or start the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.lvBumen = finder.castView(finder.findRequiredView(source, R.id.lv_bumen, "field 'lvBumen'"), R.id.lv_bumen, "field 'lvBumen'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.personType = finder.castView(finder.findRequiredView(source, R.id.person_type, "field 'personType'"), R.id.person_type, "field 'personType'");
    target.names = finder.castView(finder.findRequiredView(source, R.id.names, "field 'names'"), R.id.names, "field 'names'");
    target.pullRefresh = finder.castView(finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'"), R.id.pull_refresh, "field 'pullRefresh'");
    target.tvSelectAll = finder.castView(finder.findRequiredView(source, R.id.tv_selectAll, "field 'tvSelectAll'"), R.id.tv_selectAll, "field 'tvSelectAll'");
    view = finder.findRequiredView(source, R.id.ll_selectAll, "field 'llSelectAll' and method 'onClick'");
    target.llSelectAll = finder.castView(view, R.id.ll_selectAll, "field 'llSelectAll'");
    unbinder.llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass of this binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three clickable views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends Department2Activity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSearchView;

    View llSelectAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call fails rather than touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field reset succeeds, so a failure part-way still leaves the guard
      // able to detect a repeat call.
      this.target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.lvBumen = null;
      target.title = null;
      rlSearchView.setOnClickListener(null);
      target.rlSearch = null;
      target.personType = null;
      target.names = null;
      target.pullRefresh = null;
      target.tvSelectAll = null;
      llSelectAllView.setOnClickListener(null);
      target.llSelectAll = null;
    }
  }
}
