/*
 * Binds the activity's layout views to its fields and sends clicks on four of them to the
 * activity's onClick, then returns an Unbinder that undoes this. bind finds each id with
 * findRequiredView, which fails when the view is missing, and casts it to the field's type. For
 * the clickable views it also keeps the View in the unbinder so the listener can be removed later.
 * unbind may run only once: it clears the stored target, so a second call throws.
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

public class GoodsGrantDepartmentActivity$$ViewBinder<T extends com.project.shangdao360.home.activity.GoodsGrantDepartmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder. The returned
    // object collects the clickable views as they are bound below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error message raised when the id is absent or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.<LinearLayout>castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener filters out repeated taps in quick succession before calling
    // doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a field and no listener are not kept in the unbinder, because unbinding
    // them only means nulling the field.
    target.lvBumen = finder.<NoScrollListview>castView(finder.findRequiredView(source, R.id.lv_bumen, "field 'lvBumen'"), R.id.lv_bumen, "field 'lvBumen'");
    target.title = finder.<TextView>castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.<RelativeLayout>castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personType = finder.<TextView>castView(finder.findRequiredView(source, R.id.person_type, "field 'personType'"), R.id.person_type, "field 'personType'");
    target.names = finder.<TextView>castView(finder.findRequiredView(source, R.id.names, "field 'names'"), R.id.names, "field 'names'");
    target.pullRefresh = finder.<PullToRefreshScrollView>castView(finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'"), R.id.pull_refresh, "field 'pullRefresh'");
    target.tvSelectAll = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_selectAll, "field 'tvSelectAll'"), R.id.tv_selectAll, "field 'tvSelectAll'");
    view = finder.findRequiredView(source, R.id.ll_selectAll, "field 'llSelectAll' and method 'onClick'");
    target.llSelectAll = finder.<LinearLayout>castView(view, R.id.ll_selectAll, "field 'llSelectAll'");
    unbinder.llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvDepartment = finder.<NoScrollListview>castView(finder.findRequiredView(source, R.id.lv_department, "field 'lvDepartment'"), R.id.lv_department, "field 'lvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.<TextView>castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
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

  /**
   * Holds the target plus the four views that received click listeners, which are the only views
   * whose state unbind must reset besides the target's fields.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.home.activity.GoodsGrantDepartmentActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSearchView;

    View llSelectAllView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means an earlier unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target here is what makes any later unbind call throw.
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the views stop holding listeners
     * that reference the activity.
     */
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
      target.lvDepartment = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
    }
  }
}
