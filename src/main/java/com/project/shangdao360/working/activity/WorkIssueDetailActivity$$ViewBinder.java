/*
 * Binds the detail screen's layout views into the activity's fields and sends clicks on three of
 * them to the activity's onClick. It also undoes both steps when unbinding. bind finds each
 * required view in source through Finder and casts it into the matching field on target. For
 * tv_refuse, approve and rl_approve it also stores the raw view on the returned InnerUnbinder and
 * attaches a debouncing listener. InnerUnbinder keeps the target until its first unbind, which
 * detaches those listeners and clears every bound field.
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

/**
 * Generic over any subclass of the activity, so the same binder fills the inherited fields of a
 * subclass.
 */
public class WorkIssueDetailActivity$$ViewBinder<T extends WorkIssueDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the exception message raised when the id is missing
    // from the layout or has the wrong view type.
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    unbinder.tvRefuseView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one double tap calls onClick once
    // instead of opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.approve, "field 'approve' and method 'onClick'");
    target.approve = finder.castView(view, R.id.approve, "field 'approve'");
    unbinder.approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views without a click handler are only assigned to fields, so nothing is kept
    // on the unbinder for them.
    target.receiveTime = finder.castView(finder.findRequiredView(source, R.id.receiveTime, "field 'receiveTime'"), R.id.receiveTime, "field 'receiveTime'");
    target.salaryType = finder.castView(finder.findRequiredView(source, R.id.salary_type, "field 'salaryType'"), R.id.salary_type, "field 'salaryType'");
    target.etBili = finder.castView(finder.findRequiredView(source, R.id.et_bili, "field 'etBili'"), R.id.et_bili, "field 'etBili'");
    target.checkMoney = finder.castView(finder.findRequiredView(source, R.id.check_money, "field 'checkMoney'"), R.id.check_money, "field 'checkMoney'");
    target.awardMoney = finder.castView(finder.findRequiredView(source, R.id.award_money, "field 'awardMoney'"), R.id.award_money, "field 'awardMoney'");
    target.tvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"), R.id.tv_startTime, "field 'tvStartTime'");
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'"), R.id.tv_endTime, "field 'tvEndTime'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_approve, "field 'rlApprove' and method 'onClick'");
    target.rlApprove = finder.castView(view, R.id.rl_approve, "field 'rlApprove'");
    unbinder.rlApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refuse = finder.castView(finder.findRequiredView(source, R.id.refuse, "field 'refuse'"), R.id.refuse, "field 'refuse'");
    target.llRefuse = finder.castView(finder.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse'"), R.id.ll_refuse, "field 'llRefuse'");
    target.llUnfinished = finder.castView(finder.findRequiredView(source, R.id.ll_unfinished, "field 'llUnfinished'"), R.id.ll_unfinished, "field 'llUnfinished'");
    target.recyle = finder.castView(finder.findRequiredView(source, R.id.recyle, "field 'recyle'"), R.id.recyle, "field 'recyle'");
    target.intervalTime = finder.castView(finder.findRequiredView(source, R.id.interval_time, "field 'intervalTime'"), R.id.interval_time, "field 'intervalTime'");
    target.gvPhoto = finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.llImages = finder.castView(finder.findRequiredView(source, R.id.ll_images, "field 'llImages'"), R.id.ll_images, "field 'llImages'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlIntervalTime = finder.castView(finder.findRequiredView(source, R.id.rl_interval_time, "field 'rlIntervalTime'"), R.id.rl_interval_time, "field 'rlIntervalTime'");
    target.rlRecyle = finder.castView(finder.findRequiredView(source, R.id.rl_recyle, "field 'rlRecyle'"), R.id.rl_recyle, "field 'rlRecyle'");
    target.tvIssueName = finder.castView(finder.findRequiredView(source, R.id.tv_issue_name, "field 'tvIssueName'"), R.id.tv_issue_name, "field 'tvIssueName'");
    target.tvIssue = finder.castView(finder.findRequiredView(source, R.id.tv_issue, "field 'tvIssue'"), R.id.tv_issue, "field 'tvIssue'");
    target.tvQuota = finder.castView(finder.findRequiredView(source, R.id.tv_quota, "field 'tvQuota'"), R.id.tv_quota, "field 'tvQuota'");
    // The caller keeps this unbinder and must call unbind on it once when the views go away.
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclass binder can return an unbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkIssueDetailActivity> implements Unbinder {
    /**
     * Non-null until the first unbind, and it doubles as the already-unbound flag checked in
     * unbind().
     */
    private T target;

    /**
     * The three clickable views are kept here because unbind nulls the target's fields, and it
     * still needs these references to detach their listeners.
     */
    View tvRefuseView;

    View approveView;

    View rlApproveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected after unbinding.
      target = null;
    }

    /**
     * Overridable step that holds the actual clearing. For each clickable view the listener is
     * removed before its field is nulled.
     */
    protected void unbind(T target) {
      tvRefuseView.setOnClickListener(null);
      target.tvRefuse = null;
      approveView.setOnClickListener(null);
      target.approve = null;
      target.receiveTime = null;
      target.salaryType = null;
      target.etBili = null;
      target.checkMoney = null;
      target.awardMoney = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.content = null;
      target.llBottom = null;
      rlApproveView.setOnClickListener(null);
      target.rlApprove = null;
      target.refuse = null;
      target.llRefuse = null;
      target.llUnfinished = null;
      target.recyle = null;
      target.intervalTime = null;
      target.gvPhoto = null;
      target.llImages = null;
      target.tvTitle = null;
      target.rlIntervalTime = null;
      target.rlRecyle = null;
      target.tvIssueName = null;
      target.tvIssue = null;
      target.tvQuota = null;
    }
  }
}
