/*
 * Binds the eight TextView fields of FlowCustomerAdapter.ViewHolder to their views by id, and
 * clears them again on request. bind looks up each required view in the source, casts it and
 * stores it on the holder. It then hands back an InnerUnbinder that holds the same holder. Calling
 * unbind on that object sets every field back to null, and it may be called only once.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

@SuppressWarnings("unchecked")
public class FlowCustomerAdapter$ViewHolder$$ViewBinder<T extends FlowCustomerAdapter.ViewHolder>
    implements ViewBinder<T> {
  /**
   * Each id must exist in the source view. findRequiredView fails with the quoted field
   * description when the id is missing, and castView uses the same text if the view is not a
   * TextView. The unbinder is created before any lookup but is returned only when all eight
   * succeed.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'"), R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_spec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_spec, "field 'tv_goods_spec'"), R.id.tv_goods_spec, "field 'tv_goods_spec'");
    target.tv_goods_model = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_model, "field 'tv_goods_model'"), R.id.tv_goods_model, "field 'tv_goods_model'");
    target.tv_goods_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'"), R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_goods_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'"), R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_type_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_customer_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'"), R.id.tv_customer_name, "field 'tv_customer_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FlowCustomerAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder reference stays here until unbind, which is what lets the fields be cleared
     * later.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder reference doubles as the once-only flag: after the first call it is null, so a
      // second call throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass can clear more fields; it expects a non-null holder, which
     * unbind() guarantees.
     */
    protected void unbind(T target) {
      target.tv_date = null;
      target.tv_goods_name = null;
      target.tv_goods_spec = null;
      target.tv_goods_model = null;
      target.tv_goods_count = null;
      target.tv_goods_price = null;
      target.tv_type_name = null;
      target.tv_customer_name = null;
    }
  }
}
