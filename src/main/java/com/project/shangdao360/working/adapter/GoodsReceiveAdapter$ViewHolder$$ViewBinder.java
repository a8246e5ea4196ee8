/*
 * Binds the seven fields of GoodsReceiveAdapter.ViewHolder, one CircleImageView and six TextViews,
 * to views found by id. It returns an InnerUnbinder that sets them all to null on unbind. The
 * error descriptions use the holder's field names, not the layout ids, so ivIocn maps to iv_iocn
 * and tvStauts maps to tv_stauts.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

@SuppressWarnings("unchecked")
public class GoodsReceiveAdapter$ViewHolder$$ViewBinder<T extends GoodsReceiveAdapter.ViewHolder>
    implements ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with an error naming the field. Fields
   * assigned before that point stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivIocn = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.recyle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recyle, "field 'recyle'"), R.id.recyle, "field 'recyle'");
    target.isRecycle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.isRecycle, "field 'isRecycle'"), R.id.isRecycle, "field 'isRecycle'");
    target.tvStauts = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stauts, "field 'tvStauts'"), R.id.tv_stauts, "field 'tvStauts'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the holder until unbind so that its fields can be cleared later; a subclass can override
   * the protected unbind(T) to clear more.
   */
  protected static class InnerUnbinder<T extends GoodsReceiveAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind has already run, so a repeat call throws rather than doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
