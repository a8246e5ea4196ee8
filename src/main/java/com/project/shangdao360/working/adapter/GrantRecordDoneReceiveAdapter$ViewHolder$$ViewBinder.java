/*
 * Binds the nine view fields of a GrantRecordDoneReceiveAdapter.ViewHolder to views in a row, and
 * returns an Unbinder that later nulls them. bind looks up each view by id through the ButterKnife
 * Finder and casts it to the field's type, including the CircleImageView icon. createUnbinder lets
 * a subclass supply its own Unbinder. That Unbinder keeps the holder until its single allowed
 * unbind call.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

public class GrantRecordDoneReceiveAdapter$ViewHolder$$ViewBinder<T extends GrantRecordDoneReceiveAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups, but it is returned only if every required id below
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted name identifies the field in the Finder's error when the id is missing or the
    // view has another type.
    target.ivIocn = finder.castView(finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.isRecycle = finder.castView(finder.findRequiredView(source, R.id.isRecycle, "field 'isRecycle'"), R.id.isRecycle, "field 'isRecycle'");
    target.grantDate = finder.castView(finder.findRequiredView(source, R.id.grant_date, "field 'grantDate'"), R.id.grant_date, "field 'grantDate'");
    target.date = finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    target.receiveDate = finder.castView(finder.findRequiredView(source, R.id.receive_date, "field 'receiveDate'"), R.id.receive_date, "field 'receiveDate'");
    target.tvStauts = finder.castView(finder.findRequiredView(source, R.id.tv_stauts, "field 'tvStauts'"), R.id.tv_stauts, "field 'tvStauts'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GrantRecordDoneReceiveAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null, a second unbind fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind set. A field added to bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.ivIocn = null;
      target.tvName = null;
      target.tvDate = null;
      target.number = null;
      target.isRecycle = null;
      target.grantDate = null;
      target.date = null;
      target.receiveDate = null;
      target.tvStauts = null;
    }
  }
}
