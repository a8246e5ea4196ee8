/*
 * Binds the order detail activity's back button, goods container and four text fields from the
 * layout, and wires the back button to the activity's onClick through a debouncing listener. Only
 * the back button is stored on the InnerUnbinder, because it is the one view whose listener unbind
 * must clear; the other fields are simply nulled. unbind may run only once per binding.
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

public class DoneApprovedJinhuoOrderDetailActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.DoneApprovedJinhuoOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_goods is a container; the activity adds rows to it at run time.
    target.layout_goods = finder.castView(finder.findRequiredView(source, R.id.layout_goods, "field 'layout_goods'"), R.id.layout_goods, "field 'layout_goods'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    // etRemark receives the view with id tv_remark, and castView checks that view against the
    // field's TextView type.
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'etRemark'"), R.id.tv_remark, "field 'etRemark'");
    target.tvCangku = finder.castView(finder.findRequiredView(source, R.id.tv_cangku, "field 'tvCangku'"), R.id.tv_cangku, "field 'tvCangku'");
    target.tvSellOrder = finder.castView(finder.findRequiredView(source, R.id.tv_sell_order, "field 'tvSellOrder'"), R.id.tv_sell_order, "field 'tvSellOrder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.DoneApprovedJinhuoOrderDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The back button's listener is removed before the fields are cleared.
      this.ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.layout_goods = null;
      target.etName = null;
      target.etRemark = null;
      target.tvCangku = null;
      target.tvSellOrder = null;
    }
  }
}
