package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollGridView;

/**
 * Connects the activity's annotated fields to the views in its layout. It also routes clicks on
 * back, pass, refuse, push and finish to the one onClick method.
 */
public class ProcedureDetailActivity$$ViewBinder<T extends ProcedureDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the id, and its description goes into that
    // message. Views with click handlers are also kept on the unbinder so their listeners can be
    // removed later.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debouncing listener ignores further clicks until the next frame, across all such views.
    // This keeps a fast double tap from sending the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields are found and cast in one step. castView throws if the view is not of the
    // field's type.
    target.acceptanceStandard = finder.castView(finder.findRequiredView(source, R.id.acceptance_standard, "field 'acceptanceStandard'"), R.id.acceptance_standard, "field 'acceptanceStandard'");
    target.reason = finder.castView(finder.findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
    target.llReason = finder.castView(finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'"), R.id.ll_reason, "field 'llReason'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.linkName = finder.castView(finder.findRequiredView(source, R.id.linkName, "field 'linkName'"), R.id.linkName, "field 'linkName'");
    target.duration = finder.castView(finder.findRequiredView(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.salaryRatio = finder.castView(finder.findRequiredView(source, R.id.salary_ratio, "field 'salaryRatio'"), R.id.salary_ratio, "field 'salaryRatio'");
    target.rewardMoney = finder.castView(finder.findRequiredView(source, R.id.rewardMoney, "field 'rewardMoney'"), R.id.rewardMoney, "field 'rewardMoney'");
    target.thisScore = finder.castView(finder.findRequiredView(source, R.id.thisScore, "field 'thisScore'"), R.id.thisScore, "field 'thisScore'");
    target.beforeScore = finder.castView(finder.findRequiredView(source, R.id.beforeScore, "field 'beforeScore'"), R.id.beforeScore, "field 'beforeScore'");
    target.receivePerson = finder.castView(finder.findRequiredView(source, R.id.receivePerson, "field 'receivePerson'"), R.id.receivePerson, "field 'receivePerson'");
    target.linkDemand = finder.castView(finder.findRequiredView(source, R.id.linkDemand, "field 'linkDemand'"), R.id.linkDemand, "field 'linkDemand'");
    target.resultDemand = finder.castView(finder.findRequiredView(source, R.id.resultDemand, "field 'resultDemand'"), R.id.resultDemand, "field 'resultDemand'");
    target.checkStandard = finder.castView(finder.findRequiredView(source, R.id.checkStandard, "field 'checkStandard'"), R.id.checkStandard, "field 'checkStandard'");
    view = finder.findRequiredView(source, R.id.rl_pass, "field 'rlPass' and method 'onClick'");
    target.rlPass = finder.castView(view, R.id.rl_pass, "field 'rlPass'");
    unbinder.rlPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    unbinder.tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckStandard = finder.castView(finder.findRequiredView(source, R.id.ll_checkStandard, "field 'llCheckStandard'"), R.id.ll_checkStandard, "field 'llCheckStandard'");
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    view = finder.findRequiredView(source, R.id.ll_push, "field 'llPush' and method 'onClick'");
    target.llPush = finder.castView(view, R.id.ll_push, "field 'llPush'");
    unbinder.llPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheck = finder.castView(finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'"), R.id.ll_check, "field 'llCheck'");
    target.llSendTo = finder.castView(finder.findRequiredView(source, R.id.ll_sendTo, "field 'llSendTo'"), R.id.ll_sendTo, "field 'llSendTo'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = finder.castView(view, R.id.ll_finish, "field 'llFinish'");
    unbinder.llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pushName = finder.castView(finder.findRequiredView(source, R.id.push_name, "field 'pushName'"), R.id.push_name, "field 'pushName'");
    target.procedureName = finder.castView(finder.findRequiredView(source, R.id.procedure_name, "field 'procedureName'"), R.id.procedure_name, "field 'procedureName'");
    target.llPushName = finder.castView(finder.findRequiredView(source, R.id.ll_push_name, "field 'llPushName'"), R.id.ll_push_name, "field 'llPushName'");
    target.repulseName = finder.castView(finder.findRequiredView(source, R.id.repulse_name, "field 'repulseName'"), R.id.repulse_name, "field 'repulseName'");
    target.llRepulse = finder.castView(finder.findRequiredView(source, R.id.ll_repulse, "field 'llRepulse'"), R.id.ll_repulse, "field 'llRepulse'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind. Clickable views are kept here because the matching fields on
   * the target are cleared during unbinding.
   */
  protected static class InnerUnbinder<T extends ProcedureDetailActivity> implements Unbinder {
    private T target;

    View llBackView;

    View rlPassView;

    View tvRefuseView;

    View llPushView;

    View llFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what marks the bindings as cleared for the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed from the kept views as their fields go null, so no click can reach
      // onClick after unbinding.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.acceptanceStandard = null;
      target.reason = null;
      target.llReason = null;
      target.ivIcon = null;
      target.tvName = null;
      target.tvStatus = null;
      target.tvDate = null;
      target.linkName = null;
      target.duration = null;
      target.tvType = null;
      target.salaryRatio = null;
      target.rewardMoney = null;
      target.thisScore = null;
      target.beforeScore = null;
      target.receivePerson = null;
      target.linkDemand = null;
      target.resultDemand = null;
      target.checkStandard = null;
      rlPassView.setOnClickListener(null);
      target.rlPass = null;
      tvRefuseView.setOnClickListener(null);
      target.tvRefuse = null;
      target.llCheckStandard = null;
      target.gvSelectManager = null;
      llPushView.setOnClickListener(null);
      target.llPush = null;
      target.llCheck = null;
      target.llSendTo = null;
      target.sv = null;
      llFinishView.setOnClickListener(null);
      target.llFinish = null;
      target.pushName = null;
      target.procedureName = null;
      target.llPushName = null;
      target.repulseName = null;
      target.llRepulse = null;
    }
  }
}
