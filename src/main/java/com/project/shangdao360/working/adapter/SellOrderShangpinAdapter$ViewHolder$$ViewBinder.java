/*
 * Connects the fields of SellOrderShangpinAdapter.ViewHolder to the views of one row and later
 * releases them. bind looks up each view by id in source, casts it to the field's type and assigns
 * it. It returns an unbinder that holds the target. Calling unbind on that unbinder sets the same
 * eleven fields to null and drops the target, and a second call throws.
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

public class SellOrderShangpinAdapter$ViewHolder$$ViewBinder<T extends SellOrderShangpinAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it is tied to this target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, if the id is absent from source, so every id
    // below must exist in the inflated row. castView then casts the view to the field's declared
    // type, for example EditText for etNumber.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvXinghao = finder.castView(finder.findRequiredView(source, R.id.tv_xinghao, "field 'tvXinghao'"), R.id.tv_xinghao, "field 'tvXinghao'");
    target.tvGuige = finder.castView(finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'"), R.id.tv_guige, "field 'tvGuige'");
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'etNumber'"), R.id.et_number, "field 'etNumber'");
    target.etPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.etDiscount = finder.castView(finder.findRequiredView(source, R.id.et_discount, "field 'etDiscount'"), R.id.et_discount, "field 'etDiscount'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvDel = finder.castView(finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'"), R.id.tv_del, "field 'tvDel'");
    target.GoodsSite = finder.castView(finder.findRequiredView(source, R.id.goods_site, "field 'GoodsSite'"), R.id.goods_site, "field 'GoodsSite'");
    target.rlGoodsSite = finder.castView(finder.findRequiredView(source, R.id.rl_goods_site, "field 'rlGoodsSite'"), R.id.rl_goods_site, "field 'rlGoodsSite'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SellOrderShangpinAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also acts as the "already cleared" flag. It becomes null after the first unbind, so
      // a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear every field that bind assigns. A new binding needs a matching null here.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvName = null;
      target.tvXinghao = null;
      target.tvGuige = null;
      target.etNumber = null;
      target.etPrice = null;
      target.etDiscount = null;
      target.tvMoney = null;
      target.tvDel = null;
      target.GoodsSite = null;
      target.rlGoodsSite = null;
    }
  }
}
