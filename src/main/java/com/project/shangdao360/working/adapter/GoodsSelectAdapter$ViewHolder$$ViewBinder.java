/*
 * Binds the eight view fields of a GoodsSelectAdapter.ViewHolder to views found by resource id in
 * a row, and returns an Unbinder that later sets those same fields back to null. bind looks up
 * each view through the ButterKnife Finder and casts it to the field's type. createUnbinder
 * supplies the Unbinder, so a subclass can return its own. The Unbinder holds the holder until
 * unbind is first called and refuses any later call.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class GoodsSelectAdapter$ViewHolder$$ViewBinder<T extends GoodsSelectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required id is not found, the lookup stops
    // bind before the return, so no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is what the Finder reports when this id is absent or its view cannot
    // be cast to the field's type.
    target.lay_coutent = finder.castView(finder.findRequiredView(source, R.id.lay_coutent, "field 'lay_coutent'"), R.id.lay_coutent, "field 'lay_coutent'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tv_last_price = finder.castView(finder.findRequiredView(source, R.id.tv_last_price, "field 'tv_last_price'"), R.id.tv_last_price, "field 'tv_last_price'");
    target.llEntrepot = finder.castView(finder.findRequiredView(source, R.id.ll_entrepot, "field 'llEntrepot'"), R.id.ll_entrepot, "field 'llEntrepot'");
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.llNumber = finder.castView(finder.findRequiredView(source, R.id.ll_number, "field 'llNumber'"), R.id.ll_number, "field 'llNumber'");
    target.iv_goods = finder.castView(finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'"), R.id.iv_goods, "field 'iv_goods'");
    target.good_unit = finder.castView(finder.findRequiredView(source, R.id.good_unit, "field 'good_unit'"), R.id.good_unit, "field 'good_unit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsSelectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so this guard trips on any repeat call and
      // unbinding works only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the holder stops referring to its row views. Any
     * field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.lay_coutent = null;
      target.tvName = null;
      target.tv_last_price = null;
      target.llEntrepot = null;
      target.number = null;
      target.llNumber = null;
      target.iv_goods = null;
      target.good_unit = null;
    }
  }
}
