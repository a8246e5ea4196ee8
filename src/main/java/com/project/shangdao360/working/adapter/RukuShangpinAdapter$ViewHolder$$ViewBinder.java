/*
 * Looks up each view of one goods row by its id and stores it on the row's holder, then returns an
 * unbinder that clears those same fields again. findRequiredView throws if an id is absent from
 * the row's layout, and castView converts the found view to the field's declared type. The
 * unbinder keeps the holder only until unbind runs once, and any later call throws.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class RukuShangpinAdapter$ViewHolder$$ViewBinder<T extends RukuShangpinAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target whose fields are
    // assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDel = finder.castView(finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'"), R.id.tv_del, "field 'tvDel'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvXinghao = finder.castView(finder.findRequiredView(source, R.id.tv_xinghao, "field 'tvXinghao'"), R.id.tv_xinghao, "field 'tvXinghao'");
    target.tvGuige = finder.castView(finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'"), R.id.tv_guige, "field 'tvGuige'");
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'etNumber'"), R.id.et_number, "field 'etNumber'");
    target.GoodsSite = finder.castView(finder.findRequiredView(source, R.id.goods_site, "field 'GoodsSite'"), R.id.goods_site, "field 'GoodsSite'");
    target.rlGoodsSite = finder.castView(finder.findRequiredView(source, R.id.rl_goods_site, "field 'rlGoodsSite'"), R.id.rl_goods_site, "field 'rlGoodsSite'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears fields it binds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RukuShangpinAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this guard makes a repeated call fail
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same set, so the holder no longer references
     * the row's views.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvDel = null;
      target.tvName = null;
      target.tvXinghao = null;
      target.tvGuige = null;
      target.etNumber = null;
      target.GoodsSite = null;
      target.rlGoodsSite = null;
    }
  }
}
