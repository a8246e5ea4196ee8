/*
 * Binds the views of CertifierDepartmentActivity. Each required view is looked up by id and cast
 * into the matching field of the target. Four of them also get a debouncing click listener that
 * forwards to target.onClick. The returned InnerUnbinder records those four views so that unbind
 * can later remove their listeners and null every bound field.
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

public class CertifierDepartmentActivity$$ViewBinder<T extends com.project.shangdao360.home.activity.CertifierDepartmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is absent from the source; the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept so that unbind can remove its listener without looking it up again.
    unbinder.ivBackView = view;
    // Butterknife's debouncing listener ignores a second click arriving right after the first,
    // then hands the view to the target's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are cast and assigned in one step and are not recorded on
    // the unbinder.
    target.lvBumen = finder.castView(finder.findRequiredView(source, R.id.lv_bumen, "field 'lvBumen'"), R.id.lv_bumen, "field 'lvBumen'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvDepartment = finder.castView(finder.findRequiredView(source, R.id.lv_department, "field 'lvDepartment'"), R.id.lv_department, "field 'lvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable factory; whatever it returns is the unbinder that bind hands back.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.home.activity.CertifierDepartmentActivity> implements Unbinder {
    /**
     * Only the four views with click listeners are kept, because only they need cleanup besides
     * field nulling.
     */
    View ivBackView;
    View rlSearchView;
    View llSelectAllView;
    View tvSureView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a second call throws instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, its listener is detached before its field is nulled, so no stale
     * click can reach the target afterwards.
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
