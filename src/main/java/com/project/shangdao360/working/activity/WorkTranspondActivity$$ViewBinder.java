/*
 * Binds the activity's annotated view fields and its onclick handler to views looked up by
 * resource id, and returns an unbinder that later clears them. bind resolves each required view
 * through the Finder and casts it into the matching target field. For the four clickable views it
 * also attaches a debouncing listener that forwards to target.onclick. Those four views are stored
 * on the unbinder because unbind must detach their listeners after the target fields are nulled.
 * bind runs once per target before unbind, and unbind may run only once.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.MyEditText;

public class WorkTranspondActivity$$ViewBinder<T extends WorkTranspondActivity> implements ViewBinder<T> {

  /**
   * Holds the target and the clickable views between bind and unbind; a null target is the flag
   * that the bindings are no longer live.
   */
  protected static class InnerUnbinder<T extends WorkTranspondActivity> implements Unbinder {
    private T target;

    /**
     * Kept apart from the target's rlSalary field so its listener can still be removed during
     * unbind; the other three View fields follow the same rule.
     */
    View rlSalaryView;

    View llTypeView;

    View ivOnOffView;

    View rlReceivePersonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field reset finishes, so a failure inside unbind(T) leaves the
      // unbinder still bound.
      this.target = null;
    }

    /**
     * Nulls every bound field and detaches the four click listeners, so neither the views nor the
     * target are held any longer; being protected, a subclass can extend it.
     */
    protected void unbind(T target) {
      target.tvSalary = null;
      rlSalaryView.setOnClickListener(null);
      target.rlSalary = null;
      target.salaryType = null;
      target.etBili = null;
      target.etCheckMoney = null;
      target.etAwardMoney = null;
      target.etContent = null;
      llTypeView.setOnClickListener(null);
      target.llType = null;
      target.tvType = null;
      ivOnOffView.setOnClickListener(null);
      target.ivOnOff = null;
      target.etJiangeTime = null;
      target.tvReceivePerson = null;
      rlReceivePersonView.setOnClickListener(null);
      target.rlReceivePerson = null;
      target.etQuota = null;
    }
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvSalary = finder.castView(finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'"), R.id.tv_salary, "field 'tvSalary'");
    View rlSalaryView;
    // findRequiredView fails when the id is missing from source; the description names both the
    // field and the method so the failure shows which binding broke.
    rlSalaryView = finder.findRequiredView(source, R.id.rl_salary, "field 'rlSalary' and method 'onclick'");
    target.rlSalary = finder.castView(rlSalaryView, R.id.rl_salary, "field 'rlSalary'");
    unbinder.rlSalaryView = rlSalaryView;
    // The debouncing listener drops a repeat click that arrives while one is still being
    // dispatched; all four views route to the same onclick, which then switches on the view id.
    rlSalaryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.salaryType = finder.castView(finder.findRequiredView(source, R.id.salary_type, "field 'salaryType'"), R.id.salary_type, "field 'salaryType'");
    target.etBili = finder.castView(finder.findRequiredView(source, R.id.et_bili, "field 'etBili'"), R.id.et_bili, "field 'etBili'");
    target.etCheckMoney = finder.castView(finder.findRequiredView(source, R.id.et_check_money, "field 'etCheckMoney'"), R.id.et_check_money, "field 'etCheckMoney'");
    target.etAwardMoney = finder.castView(finder.findRequiredView(source, R.id.et_award_money, "field 'etAwardMoney'"), R.id.et_award_money, "field 'etAwardMoney'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    View llTypeView;
    llTypeView = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onclick'");
    target.llType = finder.castView(llTypeView, R.id.ll_type, "field 'llType'");
    unbinder.llTypeView = llTypeView;
    llTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    View ivOnOffView;
    ivOnOffView = finder.findRequiredView(source, R.id.iv_on_off, "field 'ivOnOff' and method 'onclick'");
    target.ivOnOff = finder.castView(ivOnOffView, R.id.iv_on_off, "field 'ivOnOff'");
    unbinder.ivOnOffView = ivOnOffView;
    ivOnOffView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etJiangeTime = finder.castView(finder.findRequiredView(source, R.id.et_jiangeTime, "field 'etJiangeTime'"), R.id.et_jiangeTime, "field 'etJiangeTime'");
    target.tvReceivePerson = finder.castView(finder.findRequiredView(source, R.id.tv_receive_person, "field 'tvReceivePerson'"), R.id.tv_receive_person, "field 'tvReceivePerson'");
    View rlReceivePersonView;
    rlReceivePersonView = finder.findRequiredView(source, R.id.rl_receive_person, "field 'rlReceivePerson' and method 'onclick'");
    target.rlReceivePerson = finder.castView(rlReceivePersonView, R.id.rl_receive_person, "field 'rlReceivePerson'");
    unbinder.rlReceivePersonView = rlReceivePersonView;
    rlReceivePersonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etQuota = finder.castView(finder.findRequiredView(source, R.id.et_quota, "field 'etQuota'"), R.id.et_quota, "field 'etQuota'");
    return unbinder;
  }

  /**
   * Separate factory so a subclass binder can supply its own unbinder type while bind stays
   * unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
