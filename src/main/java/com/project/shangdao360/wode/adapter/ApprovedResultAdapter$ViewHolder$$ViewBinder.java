/*
 * Connects the fields of ApprovedResultAdapter.ViewHolder to the views of one list row, and later
 * clears them. bind looks up each id in the given source, casts the view it finds to the field's
 * type, and stores it on the target. It then returns an InnerUnbinder holding that target. Calling
 * unbind on that object sets every bound field back to null, and unbind may run only once.
 */
package com.project.shangdao360.wode.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

public class ApprovedResultAdapter$ViewHolder$$ViewBinder<T extends ApprovedResultAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it is ready to return once all fields are
    // filled; createUnbinder is the hook for supplying a different one.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // and castView fails the same way when the view is not of the field's type. So a layout that
    // lacks any of these seventeen ids, or has one with the wrong view type, cannot be bound.
    target.ivIocn = finder.castView(finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.enterDate = finder.castView(finder.findRequiredView(source, R.id.enter_date, "field 'enterDate'"), R.id.enter_date, "field 'enterDate'");
    target.applyDate = finder.castView(finder.findRequiredView(source, R.id.apply_date, "field 'applyDate'"), R.id.apply_date, "field 'applyDate'");
    target.refuseDate = finder.castView(finder.findRequiredView(source, R.id.refuse_date, "field 'refuseDate'"), R.id.refuse_date, "field 'refuseDate'");
    target.agreeDate = finder.castView(finder.findRequiredView(source, R.id.agree_date, "field 'agreeDate'"), R.id.agree_date, "field 'agreeDate'");
    target.practicalDate = finder.castView(finder.findRequiredView(source, R.id.practical_date, "field 'practicalDate'"), R.id.practical_date, "field 'practicalDate'");
    target.tvLongtime = finder.castView(finder.findRequiredView(source, R.id.tv_longtime, "field 'tvLongtime'"), R.id.tv_longtime, "field 'tvLongtime'");
    target.heirPerson = finder.castView(finder.findRequiredView(source, R.id.heir_person, "field 'heirPerson'"), R.id.heir_person, "field 'heirPerson'");
    target.reson = finder.castView(finder.findRequiredView(source, R.id.reson, "field 'reson'"), R.id.reson, "field 'reson'");
    target.refuseReson = finder.castView(finder.findRequiredView(source, R.id.refuse_reson, "field 'refuseReson'"), R.id.refuse_reson, "field 'refuseReson'");
    target.llRefuseDate = finder.castView(finder.findRequiredView(source, R.id.ll_refuse_date, "field 'llRefuseDate'"), R.id.ll_refuse_date, "field 'llRefuseDate'");
    target.llAgreeDate = finder.castView(finder.findRequiredView(source, R.id.ll_agree_date, "field 'llAgreeDate'"), R.id.ll_agree_date, "field 'llAgreeDate'");
    target.llPracticalDate = finder.castView(finder.findRequiredView(source, R.id.ll_practical_date, "field 'llPracticalDate'"), R.id.ll_practical_date, "field 'llPracticalDate'");
    target.llRefuseReson = finder.castView(finder.findRequiredView(source, R.id.ll_refuse_reson, "field 'llRefuseReson'"), R.id.ll_refuse_reson, "field 'llRefuseReson'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApprovedResultAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound ViewHolder until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and makes the check above apply to any
      // later call.
      target = null;
    }

    /**
     * Clears the same seventeen fields that bind set, so the row's views are no longer reachable
     * through the holder.
     */
    protected void unbind(T target) {
      target.ivIocn = null;
      target.tvName = null;
      target.tvStatus = null;
      target.tvDate = null;
      target.enterDate = null;
      target.applyDate = null;
      target.refuseDate = null;
      target.agreeDate = null;
      target.practicalDate = null;
      target.tvLongtime = null;
      target.heirPerson = null;
      target.reson = null;
      target.refuseReson = null;
      target.llRefuseDate = null;
      target.llAgreeDate = null;
      target.llPracticalDate = null;
      target.llRefuseReson = null;
    }
  }
}
