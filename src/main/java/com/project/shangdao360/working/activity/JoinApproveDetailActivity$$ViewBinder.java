/*
 * Connects the views of JoinApproveDetailActivity's layout to that activity's fields and sends
 * clicks on back, agree and refuse to its onClick. bind finds each view by id in source, casts it
 * to the declared field type and assigns it on target. The three clickable views are also kept on
 * an InnerUnbinder. unbind later removes those listeners and nulls every field, and it can run
 * only once.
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
import com.project.shangdao360.home.view.CircleImageView;

public class JoinApproveDetailActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.JoinApproveDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws with the quoted description when the id is missing from the layout, so layout ids and
    // field names must stay in step.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlAgree and tvRefuse share onClick with back; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    unbinder.rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks the view against the field's type, so a layout view that is not a
    // CircleImageView fails binding here.
    target.ivIocn = finder.castView(finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.askforUserName = finder.castView(finder.findRequiredView(source, R.id.askfor_user_name, "field 'askforUserName'"), R.id.askfor_user_name, "field 'askforUserName'");
    target.mobile = finder.castView(finder.findRequiredView(source, R.id.mobile, "field 'mobile'"), R.id.mobile, "field 'mobile'");
    target.userPosition = finder.castView(finder.findRequiredView(source, R.id.user_position, "field 'userPosition'"), R.id.user_position, "field 'userPosition'");
    target.ssrName = finder.castView(finder.findRequiredView(source, R.id.ssr_name, "field 'ssrName'"), R.id.ssr_name, "field 'ssrName'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.inviteUserName = finder.castView(finder.findRequiredView(source, R.id.invite_user_name, "field 'inviteUserName'"), R.id.invite_user_name, "field 'inviteUserName'");
    // llBottom gets no listener; the activity only toggles its visibility.
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    unbinder.tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target plus the three views with listeners so unbind can detach those listeners from
   * the views.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.JoinApproveDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlAgreeView;

    View tvRefuseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call sets target to null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before fields are cleared, so no remaining listener refers to the
     * activity.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      rlAgreeView.setOnClickListener(null);
      target.rlAgree = null;
      target.ivIocn = null;
      target.tvDate = null;
      target.askforUserName = null;
      target.mobile = null;
      target.userPosition = null;
      target.ssrName = null;
      target.tvStatus = null;
      target.inviteUserName = null;
      target.llBottom = null;
      tvRefuseView.setOnClickListener(null);
      target.tvRefuse = null;
    }
  }
}
