/*
 * Connects the salary-standard screen's views to the activity's fields and sends clicks on the
 * date row, back button and confirm button to the activity's onClick(View). bind looks up each id
 * in source, casts the view to the field's type and stores it on target. The three clickable views
 * are also kept on the returned unbinder so their listeners can be removed later. The unbinder
 * works once: unbind clears the listeners and fields, and a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class SalaryStandardActivity$$ViewBinder<T extends SalaryStandardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string only names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.rl_select_date, "field 'rlSelectDate' and method 'onClick'");
    target.rlSelectDate = finder.castView(view, R.id.rl_select_date, "field 'rlSelectDate'");
    unbinder.rlSelectDateView = view;
    // The debouncing listener drops further clicks until the main thread has re-enabled it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDate has no click handler, so it is only assigned and is not kept on the unbinder.
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onClick'");
    target.llSure = finder.castView(view, R.id.ll_sure, "field 'llSure'");
    unbinder.llSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.probationSalary = finder.castView(finder.findRequiredView(source, R.id.probation_salary, "field 'probationSalary'"), R.id.probation_salary, "field 'probationSalary'");
    target.correctSalary = finder.castView(finder.findRequiredView(source, R.id.correct_salary, "field 'correctSalary'"), R.id.correct_salary, "field 'correctSalary'");
    target.floatSalary = finder.castView(finder.findRequiredView(source, R.id.float_salary, "field 'floatSalary'"), R.id.float_salary, "field 'floatSalary'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SalaryStandardActivity> implements Unbinder {
    private T target;

    View rlSelectDateView;

    View ivBackView;

    View llSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so this check makes any second call fail instead
      // of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each clickable view's listener is removed before its field is nulled; views without a
     * listener only have their field cleared.
     */
    protected void unbind(T target) {
      rlSelectDateView.setOnClickListener(null);
      target.rlSelectDate = null;

      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      target.tvDate = null;

      llSureView.setOnClickListener(null);
      target.llSure = null;

      target.probationSalary = null;
      target.correctSalary = null;
      target.floatSalary = null;
    }
  }
}
