/*
 * Binds the seven view fields of a GrantRecordUnReceiveAdapter.ViewHolder to views in a row by
 * resource id, and returns an Unbinder that later nulls them. bind casts each view found by the
 * ButterKnife Finder to its field's type. The Unbinder from createUnbinder keeps the holder until
 * one unbind call clears it.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

public class GrantRecordUnReceiveAdapter$ViewHolder$$ViewBinder<T extends GrantRecordUnReceiveAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Returned only after all seven lookups succeed. A missing id stops bind before this unbinder
    // is handed back.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivIocn = finder.castView(finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.recyle = finder.castView(finder.findRequiredView(source, R.id.recyle, "field 'recyle'"), R.id.recyle, "field 'recyle'");
    target.isRecycle = finder.castView(finder.findRequiredView(source, R.id.isRecycle, "field 'isRecycle'"), R.id.isRecycle, "field 'isRecycle'");
    target.tvStauts = finder.castView(finder.findRequiredView(source, R.id.tv_stauts, "field 'tvStauts'"), R.id.tv_stauts, "field 'tvStauts'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GrantRecordUnReceiveAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.ivIocn = null;
      target.tvName = null;
      target.tvDate = null;
      target.number = null;
      target.recyle = null;
      target.isRecycle = null;
      target.tvStauts = null;
    }
  }
}
