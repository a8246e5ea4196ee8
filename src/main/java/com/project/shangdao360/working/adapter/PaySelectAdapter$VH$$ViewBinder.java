/*
 * Binds the payment name label and the amount input of one payment row holder by resource id, and
 * returns an unbinder that nulls both fields. A second unbind call throws, because the unbinder
 * drops its target after the first.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class PaySelectAdapter$VH$$ViewBinder<T extends PaySelectAdapter.VH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and returned once both fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_payType_name = finder.castView(finder.findRequiredView(source, R.id.tv_payType_name, "field 'tv_payType_name'"), R.id.tv_payType_name, "field 'tv_payType_name'");
    // The field et_payNum is filled from the view with id et_payType.
    target.et_payNum = finder.castView(finder.findRequiredView(source, R.id.et_payType, "field 'et_payNum'"), R.id.et_payType, "field 'et_payNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaySelectAdapter.VH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_payType_name = null;
      target.et_payNum = null;
    }
  }
}
