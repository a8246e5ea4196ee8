/*
 * Binds the view fields of CostBaoXiaoOrderDetailActivity to views found in source and wires the
 * back, approve and reject views to its onClick. bind looks up every required view by id and casts
 * it to the field's type. It keeps the three clickable views in an InnerUnbinder, whose unbind
 * detaches their listeners and nulls all the fields. That unbinder works once; calling it again
 * throws IllegalStateException.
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

public class CostBaoXiaoOrderDetailActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.CostBaoXiaoOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup, so each clickable view can be recorded in it right
    // after it is assigned. Subclasses can supply their own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup fails when the id is absent. The string describes the field and method
    // for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.view2131296904 = view;
    // Every listener in this method calls the same target.onClick, which switches on the view id
    // to choose finish, approval or the refusal dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The approve and reject views follow the same pattern as the back button: look up, cast,
    // remember in the unbinder, then attach a debounced listener.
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
    // The remaining fields are display-only. Each is looked up and cast in one expression, and
    // none is stored in the unbinder.
    target.personName = finder.castView(finder.findRequiredView(source, R.id.person_name, "field 'personName'"), R.id.person_name, "field 'personName'");
    target.costName = finder.castView(finder.findRequiredView(source, R.id.cost_name, "field 'costName'"), R.id.cost_name, "field 'costName'");
    target.costBaoxiaoDepartment = finder.castView(finder.findRequiredView(source, R.id.cost_baoxiao_department, "field 'costBaoxiaoDepartment'"), R.id.cost_baoxiao_department, "field 'costBaoxiaoDepartment'");
    target.money = finder.castView(finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'");
    target.jieSuanType = finder.castView(finder.findRequiredView(source, R.id.jieSuanType, "field 'jieSuanType'"), R.id.jieSuanType, "field 'jieSuanType'");
    target.billName = finder.castView(finder.findRequiredView(source, R.id.bill_name, "field 'billName'"), R.id.bill_name, "field 'billName'");
    target.billFrom = finder.castView(finder.findRequiredView(source, R.id.bill_from, "field 'billFrom'"), R.id.bill_from, "field 'billFrom'");
    target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.zhaiyao = finder.castView(finder.findRequiredView(source, R.id.zhaiyao, "field 'zhaiyao'"), R.id.zhaiyao, "field 'zhaiyao'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.statusContent = finder.castView(finder.findRequiredView(source, R.id.status_content, "field 'statusContent'"), R.id.status_content, "field 'statusContent'");
    target.refuseContent = finder.castView(finder.findRequiredView(source, R.id.refuse_content, "field 'refuseContent'"), R.id.refuse_content, "field 'refuseContent'");
    target.llRefuseCause = finder.castView(finder.findRequiredView(source, R.id.ll_refuse_cause, "field 'llRefuseCause'"), R.id.ll_refuse_cause, "field 'llRefuseCause'");
    // lineView is declared as a plain View, so it is assigned straight from the lookup with no
    // castView step.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.gvPhoto = finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.tvImgCount = finder.castView(finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    // The returned unbinder is the only handle able to undo these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.CostBaoXiaoOrderDetailActivity> implements Unbinder {
    private T target;

    View view2131296904;

    View view2131297463;

    View view2131298139;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first successful unbind the target is null, so a repeat call stops here instead
      // of running the reset again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference last ensures the per-field reset has had the target to work on.
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached through the views saved during bind, since the matching activity
      // fields are set to null in this same pass.
      view2131296904.setOnClickListener(null);
      target.ivBack = null;
      view2131297463.setOnClickListener(null);
      target.rlAgree = null;
      view2131298139.setOnClickListener(null);
      target.tvRepulse = null;
      target.personName = null;
      target.costName = null;
      target.costBaoxiaoDepartment = null;
      target.money = null;
      target.jieSuanType = null;
      target.billName = null;
      target.billFrom = null;
      target.tvReason = null;
      target.zhaiyao = null;
      target.llBottom = null;
      target.statusContent = null;
      target.refuseContent = null;
      target.llRefuseCause = null;
      target.lineView = null;
      target.gvPhoto = null;
      target.tvImgCount = null;
      target.tvCount = null;
    }
  }
}
