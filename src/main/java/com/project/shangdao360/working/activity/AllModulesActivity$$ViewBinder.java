/*
 * Binds AllModulesActivity's view fields to views looked up by id in the given source through
 * ButterKnife's Finder, and sends clicks on four of them to the activity's onClick. bind needs the
 * activity's layout to be in place first, because a missing id makes findRequiredView throw with
 * the quoted field description. The returned InnerUnbinder keeps those four clickable views so
 * that unbind can detach their listeners and then null every field set here. A second unbind call
 * throws instead of clearing twice.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.home.view.NoScrollGridView;

public class AllModulesActivity$$ViewBinder<T extends AllModulesActivity> implements ViewBinder<T> {
  /**
   * Each required view is found, cast to the field's declared type and assigned straight onto the
   * target, so the target's fields must be reachable from this package.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click until the pending one has been
    // posted, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    unbinder.llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_finished, "field 'rlFinished' and method 'onClick'");
    target.rlFinished = finder.castView(view, R.id.rl_finished, "field 'rlFinished'");
    unbinder.rlFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned to the field; the unbinder keeps no reference
    // to them because there is no listener to remove.
    target.lvWorking = finder.castView(finder.findRequiredView(source, R.id.lv_working, "field 'lvWorking'"), R.id.lv_working, "field 'lvWorking'");
    view = finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onClick'");
    target.rlEdit = finder.castView(view, R.id.rl_edit, "field 'rlEdit'");
    unbinder.rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvOftenUse = finder.castView(finder.findRequiredView(source, R.id.gv_often_use, "field 'gvOftenUse'"), R.id.gv_often_use, "field 'gvOftenUse'");
    target.all_sv = finder.castView(finder.findRequiredView(source, R.id.all_sv, "field 'all_sv'"), R.id.all_sv, "field 'all_sv'");
    target.ll_often_use = finder.castView(finder.findRequiredView(source, R.id.ll_often_use, "field 'll_often_use'"), R.id.ll_often_use, "field 'll_often_use'");
    target.drawer_list = finder.castView(finder.findRequiredView(source, R.id.drawer_list, "field 'drawer_list'"), R.id.drawer_list, "field 'drawer_list'");
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
    // The caller must hold on to this unbinder; it is the only object that can undo these
    // bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends AllModulesActivity> implements Unbinder {
    private T target;

    /**
     * Kept separately from target.rlEdit so the listener can still be removed after the target's
     * field is nulled.
     */
    View rlEditView;

    View llBackView;

    View llMoreView;

    View rlFinishedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses change only the per-field clearing, not the guard against a second
     * unbind.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared, which makes a later unbind throw.
      this.target = null;
    }

    /**
     * Listeners are removed from the kept views before the matching fields are nulled, so no view
     * keeps a callback into the target.
     */
    protected void unbind(T target) {
      rlEditView.setOnClickListener(null);
      target.rlEdit = null;
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llMoreView.setOnClickListener(null);
      target.llMore = null;
      rlFinishedView.setOnClickListener(null);
      target.rlFinished = null;
      target.lvWorking = null;
      target.gvOftenUse = null;
      target.all_sv = null;
      target.ll_often_use = null;
      target.drawer_list = null;
      target.drawerLayout = null;
    }
  }
}
