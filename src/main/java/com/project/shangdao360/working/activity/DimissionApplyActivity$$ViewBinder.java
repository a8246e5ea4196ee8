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
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollListview;

public class DimissionApplyActivity$$ViewBinder<T extends DimissionApplyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = (RelativeLayout) finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    unbinder.rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.ivIocn = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.heirPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.heir_person, "field 'heirPerson'"), R.id.heir_person, "field 'heirPerson'");
    target.practicalDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.practical_date, "field 'practicalDate'"), R.id.practical_date, "field 'practicalDate'");
    target.tvApplyDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'"), R.id.tv_apply_date, "field 'tvApplyDate'");
    target.enterDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.enter_date, "field 'enterDate'"), R.id.enter_date, "field 'enterDate'");
    target.leaveDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.leave_date, "field 'leaveDate'"), R.id.leave_date, "field 'leaveDate'");
    target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    unbinder.tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onClick'");
    target.llSure = (LinearLayout) finder.castView(view, R.id.ll_sure, "field 'llSure'");
    unbinder.llSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAgreeDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_agree_date, "field 'llAgreeDate'"), R.id.ll_agree_date, "field 'llAgreeDate'");
    target.llPracticalDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_practical_date, "field 'llPracticalDate'"), R.id.ll_practical_date, "field 'llPracticalDate'");
    target.llRefuseDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_refuse_date, "field 'llRefuseDate'"), R.id.ll_refuse_date, "field 'llRefuseDate'");
    target.llRefuseReson = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_refuse_reson, "field 'llRefuseReson'"), R.id.ll_refuse_reson, "field 'llRefuseReson'");
    target.refuseDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refuse_date, "field 'refuseDate'"), R.id.refuse_date, "field 'refuseDate'");
    target.leaveReson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.leave_reson, "field 'leaveReson'"), R.id.leave_reson, "field 'leaveReson'");
    target.refuseReson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refuse_reson, "field 'refuseReson'"), R.id.refuse_reson, "field 'refuseReson'");
    target.lv = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DimissionApplyActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlAgreeView;

    View tvRefuseView;

    View llSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      rlAgreeView.setOnClickListener(null);
      target.rlAgree = null;

      target.llBottom = null;
      target.ivIocn = null;
      target.tvName = null;
      target.tvDate = null;
      target.heirPerson = null;
      target.practicalDate = null;
      target.tvApplyDate = null;
      target.enterDate = null;
      target.leaveDate = null;
      target.tvStatus = null;

      tvRefuseView.setOnClickListener(null);
      target.tvRefuse = null;

      llSureView.setOnClickListener(null);
      target.llSure = null;

      target.llAgreeDate = null;
      target.llPracticalDate = null;
      target.llRefuseDate = null;
      target.llRefuseReson = null;
      target.refuseDate = null;
      target.leaveReson = null;
      target.refuseReson = null;
      target.lv = null;
    }
  }
}
