/*
 * Wires StartProcedureActivity's annotated fields to views in its content layout, attaches the two
 * click handlers, and returns an unbinder that undoes both. bind looks up each required view by
 * id, casts it to the field's type and stores it on the target. The back and start rows also get a
 * debouncing click listener that forwards to target.onClick. InnerUnbinder keeps those two views
 * so their listeners can be removed later, and it accepts exactly one unbind call after bind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

public class StartProcedureActivity$$ViewBinder<T extends StartProcedureActivity> implements ViewBinder<T> {
  /**
   * Must run after the activity's content view is set, because findRequiredView fails for any id
   * missing from source; the description strings only make that failure message readable.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener ignores a click that follows a handled one too closely, so a quick
    // double tap on back or start reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    unbinder.llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views carry no listeners, so only the field references are set and the unbinder does
    // not need to remember the views themselves.
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    target.linkName = finder.castView(finder.findRequiredView(source, R.id.linkName, "field 'linkName'"), R.id.linkName, "field 'linkName'");
    target.duration = finder.castView(finder.findRequiredView(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.salaryRatio = finder.castView(finder.findRequiredView(source, R.id.salary_ratio, "field 'salaryRatio'"), R.id.salary_ratio, "field 'salaryRatio'");
    target.rewardMoney = finder.castView(finder.findRequiredView(source, R.id.rewardMoney, "field 'rewardMoney'"), R.id.rewardMoney, "field 'rewardMoney'");
    target.thisScore = finder.castView(finder.findRequiredView(source, R.id.thisScore, "field 'thisScore'"), R.id.thisScore, "field 'thisScore'");
    target.beforeScore = finder.castView(finder.findRequiredView(source, R.id.beforeScore, "field 'beforeScore'"), R.id.beforeScore, "field 'beforeScore'");
    target.receivePerson = finder.castView(finder.findRequiredView(source, R.id.receivePerson, "field 'receivePerson'"), R.id.receivePerson, "field 'receivePerson'");
    target.linkDemand = finder.castView(finder.findRequiredView(source, R.id.linkDemand, "field 'linkDemand'"), R.id.linkDemand, "field 'linkDemand'");
    target.resultDemand = finder.castView(finder.findRequiredView(source, R.id.resultDemand, "field 'resultDemand'"), R.id.resultDemand, "field 'resultDemand'");
    target.checkStandard = finder.castView(finder.findRequiredView(source, R.id.checkStandard, "field 'checkStandard'"), R.id.checkStandard, "field 'checkStandard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the two clickable views; target turns null after the first unbind, and
   * that null is how a repeated call is detected.
   */
  protected static class InnerUnbinder<T extends StartProcedureActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llStartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws rather than silently nulling fields on an activity that was already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners go first because the anonymous listeners capture target, and leaving them on the
      // views would keep the activity reachable after its fields are cleared.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llStartView.setOnClickListener(null);
      target.llStart = null;
      target.gvSelectManager = null;
      target.linkName = null;
      target.duration = null;
      target.tvType = null;
      target.salaryRatio = null;
      target.rewardMoney = null;
      target.thisScore = null;
      target.beforeScore = null;
      target.receivePerson = null;
      target.linkDemand = null;
      target.resultDemand = null;
      target.checkStandard = null;
    }
  }
}
