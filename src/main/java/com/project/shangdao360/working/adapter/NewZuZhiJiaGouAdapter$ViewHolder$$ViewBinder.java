/*
 * Binds the five view fields of a department row holder to views found by resource id, and returns
 * an unbinder that sets them back to null. bind creates the unbinder first. For each field it then
 * asks the Finder for the required view under source and casts it to the field's type. The
 * unbinder keeps the target until its single unbind call.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class NewZuZhiJiaGouAdapter$ViewHolder$$ViewBinder<T extends NewZuZhiJiaGouAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent under source, and the quoted text names the
    // field in that failure.
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.rlIcon = finder.castView(finder.findRequiredView(source, R.id.rl_icon, "field 'rlIcon'"), R.id.rl_icon, "field 'rlIcon'");
    target.zhiwei = finder.castView(finder.findRequiredView(source, R.id.zhiwei, "field 'zhiwei'"), R.id.zhiwei, "field 'zhiwei'");
    target.rlUpdate = finder.castView(finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'"), R.id.rl_update, "field 'rlUpdate'");
    target.tvEditor = finder.castView(finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor'"), R.id.tv_editor, "field 'tvEditor'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewZuZhiJiaGouAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws instead of nulling
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.rlIcon = null;
      target.zhiwei = null;
      target.rlUpdate = null;
      target.tvEditor = null;
    }
  }
}
