/*
 * Binds the sale order detail screen's views to the activity's fields and routes back-button
 * clicks to its onClick. bind looks up each view by resource id in the given source, casts it to
 * the field's type and stores it on the target. Only the back button also gets a click listener,
 * and it is kept in the returned unbinder so that listener can be removed later. The unbinder
 * clears every field it set, and calling unbind a second time throws because the target reference
 * is dropped after the first call.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class SellOrderDetailActivity$$ViewBinder<T extends SellOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Clicks go through ButterKnife's debouncing listener, so a burst of rapid taps reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only assigned to fields; no listener is attached, so the unbinder
    // does not need to keep a reference to them.
    target.tv_sell_order = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sell_order, "field 'tv_sell_order'"), R.id.tv_sell_order, "field 'tv_sell_order'");
    target.et_client_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_client_name, "field 'et_client_name'"), R.id.et_client_name, "field 'et_client_name'");
    target.et_entrepot_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_entrepot_name, "field 'et_entrepot_name'"), R.id.et_entrepot_name, "field 'et_entrepot_name'");
    target.layout_goods = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_goods, "field 'layout_goods'"), R.id.layout_goods, "field 'layout_goods'");
    target.tv_heji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_heji, "field 'tv_heji'"), R.id.tv_heji, "field 'tv_heji'");
    target.et_intMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_intMoney, "field 'et_intMoney'"), R.id.et_intMoney, "field 'et_intMoney'");
    target.et_beforehandMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_beforehandMoney, "field 'et_beforehandMoney'"), R.id.et_beforehandMoney, "field 'et_beforehandMoney'");
    target.tv_totalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'"), R.id.tv_totalMoney, "field 'tv_totalMoney'");
    target.tv_remark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SellOrderDetailActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can detach the back button's click listener.
     */
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; this guard makes a second call fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is detached before the fields are nulled, so the view stops calling back into
      // the activity.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tv_sell_order = null;
      target.et_client_name = null;
      target.et_entrepot_name = null;
      target.layout_goods = null;
      target.tv_heji = null;
      target.et_intMoney = null;
      target.et_beforehandMoney = null;
      target.tv_totalMoney = null;
      target.tv_remark = null;
    }
  }
}
