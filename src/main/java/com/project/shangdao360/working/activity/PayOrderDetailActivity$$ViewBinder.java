/*
 * Binds the pay-order detail screen's views into PayOrderDetailActivity and sends clicks on the
 * back button, the agree row and the reject label to the activity's onClick. Each view is found in
 * source by id, cast to the field's type and assigned to the target. The three clickable views are
 * also held by InnerUnbinder so unbind can detach their listeners. The returned unbinder works
 * once: it clears the listeners and fields and rejects a second call.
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
import com.project.shangdao360.home.view.NoScrollGridView;

public class PayOrderDetailActivity$$ViewBinder<T extends PayOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlAgree is both a bound field and a click target, so the same view is stored on the target
    // and kept by the unbinder.
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    unbinder.rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display views only receive text or visibility changes from the activity and get no
    // listener.
    target.tvUnit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
    target.tvPerson = finder.castView(finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'"), R.id.tv_person, "field 'tvPerson'");
    target.tvDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
    target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tvTotalMoney'"), R.id.tv_totalMoney, "field 'tvTotalMoney'");
    target.tvZhaiyao = finder.castView(finder.findRequiredView(source, R.id.tv_zhaiyao, "field 'tvZhaiyao'"), R.id.tv_zhaiyao, "field 'tvZhaiyao'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.tvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_payMoney, "field 'tvPayMoney'"), R.id.tv_payMoney, "field 'tvPayMoney'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.statusContent = finder.castView(finder.findRequiredView(source, R.id.status_content, "field 'statusContent'"), R.id.status_content, "field 'statusContent'");
    target.refuseContent = finder.castView(finder.findRequiredView(source, R.id.refuse_content, "field 'refuseContent'"), R.id.refuse_content, "field 'refuseContent'");
    target.llRefuse = finder.castView(finder.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse'"), R.id.ll_refuse, "field 'llRefuse'");
    // lineView needs no cast because the target field is a plain View.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // The grid is cast to NoScrollGridView to match the activity's field type.
    target.gvPhoto = finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.tvImgCount = finder.castView(finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
    // Only a listener is attached here: no field of the target receives this view, and only the
    // unbinder keeps a reference so unbind can detach it.
    view = finder.findRequiredView(source, R.id.tv_repulse, "method 'onClick'");
    unbinder.tvRepulseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the three views that carry listeners until unbind releases them.
   */
  protected static class InnerUnbinder<T extends PayOrderDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlAgreeView;

    View tvRepulseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared, so repeated unbinding fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after releasing everything marks this unbinder as spent.
      this.target = null;
    }

    /**
     * Listeners are detached and fields nulled in binding order; tv_repulse has no field, so only
     * its listener is cleared, last.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      rlAgreeView.setOnClickListener(null);
      target.rlAgree = null;
      target.tvUnit = null;
      target.tvPerson = null;
      target.tvDepartment = null;
      target.tvJieSuanType = null;
      target.tvTotalMoney = null;
      target.tvZhaiyao = null;
      target.tvCount = null;
      target.tvPayMoney = null;
      target.llBottom = null;
      target.statusContent = null;
      target.refuseContent = null;
      target.llRefuse = null;
      target.lineView = null;
      target.gvPhoto = null;
      target.tvImgCount = null;

      tvRepulseView.setOnClickListener(null);
    }
  }
}
