/*
 * Connects the fields of DimissionDoneApprovedAdapter.ViewHolder to the views of an inflated row
 * and later releases them. bind looks up each id in source through the Butter Knife Finder, casts
 * the result to the field's type and stores it on the holder. It returns an InnerUnbinder that
 * remembers that holder. Calling unbind on it nulls every bound field once, and a second call
 * throws.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

public class DimissionDoneApprovedAdapter$ViewHolder$$ViewBinder<T extends DimissionDoneApprovedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so it can be returned holding the same target the fields are
    // written to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field if the id is not in source, and
    // castView does the same if the view has another type, so a layout lacking any of these ids
    // cannot be bound.
    target.ivIocn = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvCause = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cause, "field 'tvCause'"), R.id.tv_cause, "field 'tvCause'");
    target.applyDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.apply_date, "field 'applyDate'"), R.id.apply_date, "field 'applyDate'");
    target.refuseDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refuse_date, "field 'refuseDate'"), R.id.refuse_date, "field 'refuseDate'");
    target.tvLongtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_longtime, "field 'tvLongtime'"), R.id.tv_longtime, "field 'tvLongtime'");
    target.tvStauts = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stauts, "field 'tvStauts'"), R.id.tv_stauts, "field 'tvStauts'");
    target.heirPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.heir_person, "field 'heirPerson'"), R.id.heir_person, "field 'heirPerson'");
    target.llRefuse = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse'"), R.id.ll_refuse, "field 'llRefuse'");
    target.practicalDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.practical_date, "field 'practicalDate'"), R.id.practical_date, "field 'practicalDate'");
    target.llPracticalDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_practical_date, "field 'llPracticalDate'"), R.id.ll_practical_date, "field 'llPracticalDate'");
    target.llRefuseDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_refuse_date, "field 'llRefuseDate'"), R.id.ll_refuse_date, "field 'llRefuseDate'");
    target.llAgreeDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_agree_date, "field 'llAgreeDate'"), R.id.ll_agree_date, "field 'llAgreeDate'");
    target.agreeDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.agree_date, "field 'agreeDate'"), R.id.agree_date, "field 'agreeDate'");
    target.reson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.reson, "field 'reson'"), R.id.reson, "field 'reson'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, so the bound views stop being reachable through it
   * afterwards.
   */
  protected static class InnerUnbinder<T extends DimissionDoneApprovedAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, after which target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields so the guard above trips on any later call.
      target = null;
    }

    /**
     * Sets each of the seventeen fields that bind assigned back to null.
     */
    protected void unbind(T target) {
      target.ivIocn = null;
      target.tvName = null;
      target.tvType = null;
      target.tvDate = null;
      target.tvCause = null;
      target.applyDate = null;
      target.refuseDate = null;
      target.tvLongtime = null;
      target.tvStauts = null;
      target.heirPerson = null;
      target.llRefuse = null;
      target.practicalDate = null;
      target.llPracticalDate = null;
      target.llRefuseDate = null;
      target.llAgreeDate = null;
      target.agreeDate = null;
      target.reson = null;
    }
  }
}
