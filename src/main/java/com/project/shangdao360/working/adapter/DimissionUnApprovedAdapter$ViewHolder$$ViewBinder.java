/*
 * Connects each view of a DimissionUnApprovedAdapter row holder to its widget in the row layout,
 * and later releases those links. bind looks up eleven views by id, casts each to its field's type
 * and stores it in the holder, then returns an InnerUnbinder that remembers the holder. Calling
 * unbind on that object nulls the same eleven fields and forgets the holder, so it works only
 * once.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class DimissionUnApprovedAdapter$ViewHolder$$ViewBinder<T extends DimissionUnApprovedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected so a subclass can
    // return its own InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must be present in the row layout: findRequiredView fails with the quoted field name
    // instead of returning null, and castView checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'");
    target.ivIocn = finder.castView(view, R.id.iv_iocn, "field 'ivIocn'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_cause, "field 'tvCause'");
    target.tvCause = finder.castView(view, R.id.tv_cause, "field 'tvCause'");
    view = finder.findRequiredView(source, R.id.apply_date, "field 'applyDate'");
    target.applyDate = finder.castView(view, R.id.apply_date, "field 'applyDate'");
    view = finder.findRequiredView(source, R.id.agree_date, "field 'agreeDate'");
    target.agreeDate = finder.castView(view, R.id.agree_date, "field 'agreeDate'");
    view = finder.findRequiredView(source, R.id.practical_date, "field 'practicalDate'");
    target.practicalDate = finder.castView(view, R.id.practical_date, "field 'practicalDate'");
    view = finder.findRequiredView(source, R.id.tv_longtime, "field 'tvLongtime'");
    target.tvLongtime = finder.castView(view, R.id.tv_longtime, "field 'tvLongtime'");
    view = finder.findRequiredView(source, R.id.tv_stauts, "field 'tvStauts'");
    target.tvStauts = finder.castView(view, R.id.tv_stauts, "field 'tvStauts'");
    view = finder.findRequiredView(source, R.id.heir_person, "field 'heirPerson'");
    target.heirPerson = finder.castView(view, R.id.heir_person, "field 'heirPerson'");
    return unbinder;
  }

  /**
   * Takes the holder whose fields bind is about to fill, so the returned unbinder clears exactly
   * that object.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DimissionUnApprovedAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so callers may unbind at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the link to the holder is dropped; a subclass overriding
      // unbind(T) should call super so all eleven stay cleared.
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same fields bind set, in the same order, so the holder no longer keeps its row's
     * widgets.
     */
    protected void unbind(T target) {
      target.ivIocn = null;
      target.tvName = null;
      target.tvType = null;
      target.tvDate = null;
      target.tvCause = null;
      target.applyDate = null;
      target.agreeDate = null;
      target.practicalDate = null;
      target.tvLongtime = null;
      target.tvStauts = null;
      target.heirPerson = null;
    }
  }
}
