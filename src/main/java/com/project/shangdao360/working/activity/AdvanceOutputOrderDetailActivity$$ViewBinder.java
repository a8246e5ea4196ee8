/*
 * Connects the detail screen's fields to views from its layout and releases them again. bind looks
 * up each view by resource id, casts it to the field's type and stores it on the target. The back
 * button, the approve row and the reject text also get a click listener that forwards to the
 * target's onClick. Those three views are kept on the InnerUnbinder so that unbind can later clear
 * their listeners before it nulls every bound field. bind must run before any field is read, and
 * unbind may run only once per bind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AdvanceOutputOrderDetailActivity$$ViewBinder<T extends AdvanceOutputOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is absent from the view hierarchy, and the text
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.view2131296904 = view;
    // Clicks go through DebouncingOnClickListener, which filters out quick repeat taps before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_goods = finder.castView(finder.findRequiredView(source, R.id.layout_goods, "field 'layout_goods'"), R.id.layout_goods, "field 'layout_goods'");
    target.tv_heji = finder.castView(finder.findRequiredView(source, R.id.tv_heji, "field 'tv_heji'"), R.id.tv_heji, "field 'tv_heji'");
    target.et_intMoney = finder.castView(finder.findRequiredView(source, R.id.et_intMoney, "field 'et_intMoney'"), R.id.et_intMoney, "field 'et_intMoney'");
    target.et_beforehandMoney = finder.castView(finder.findRequiredView(source, R.id.et_beforehandMoney, "field 'et_beforehandMoney'"), R.id.et_beforehandMoney, "field 'et_beforehandMoney'");
    target.tv_totalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'"), R.id.tv_totalMoney, "field 'tv_totalMoney'");
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    unbinder.view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repulse, "field 'tvRepulse' and method 'onClick'");
    target.tvRepulse = finder.castView(view, R.id.tv_repulse, "field 'tvRepulse'");
    unbinder.view2131298139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.tvClientName = finder.castView(finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'"), R.id.tv_client_name, "field 'tvClientName'");
    target.tvEntrepotName = finder.castView(finder.findRequiredView(source, R.id.tv_entrepot_name, "field 'tvEntrepotName'"), R.id.tv_entrepot_name, "field 'tvEntrepotName'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.statusContent = finder.castView(finder.findRequiredView(source, R.id.status_content, "field 'statusContent'"), R.id.status_content, "field 'statusContent'");
    target.refuseContent = finder.castView(finder.findRequiredView(source, R.id.refuse_content, "field 'refuseContent'"), R.id.refuse_content, "field 'refuseContent'");
    target.llRefuse = finder.castView(finder.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse'"), R.id.ll_refuse, "field 'llRefuse'");
    // lineView is declared as a plain View, so no cast step is needed.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    return unbinder;
  }

  /**
   * Overridable hook that returns the object that bind fills and hands back to the caller.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the three views that carry listeners, and the target reference doubles
   * as the bound or unbound flag.
   */
  protected static class InnerUnbinder<T extends AdvanceOutputOrderDetailActivity> implements Unbinder {
    private T target;

    View view2131296904;

    View view2131297463;

    View view2131298139;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws rather than touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset so that any later call hits the check above.
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored view references because the target's own fields
      // are being nulled alongside.
      view2131296904.setOnClickListener(null);
      target.ivBack = null;
      target.layout_goods = null;
      target.tv_heji = null;
      target.et_intMoney = null;
      target.et_beforehandMoney = null;
      target.tv_totalMoney = null;
      view2131297463.setOnClickListener(null);
      target.rlAgree = null;
      view2131298139.setOnClickListener(null);
      target.tvRepulse = null;
      target.tvOrder = null;
      target.tvClientName = null;
      target.tvEntrepotName = null;
      target.tvRemark = null;
      target.llBottom = null;
      target.statusContent = null;
      target.refuseContent = null;
      target.llRefuse = null;
      target.lineView = null;
    }
  }
}
