/*
 * Binds the activity's view fields from its layout and wires three clickable views to the
 * activity's onClick, then returns an unbinder that undoes both. bind looks each id up in source
 * through the finder, casts the view to the field's type and assigns it on the target. The three
 * views that carry listeners are also stored on the InnerUnbinder, because unbind must clear their
 * listeners as well as null the fields. The unbinder holds the target until unbind, which may run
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
import com.project.shangdao360.home.view.NoScrollViewPager;

public class DimissionApprovedActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.DimissionApprovedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id instead of returning null; the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Each click passes through the debouncing wrapper, which drops repeat clicks that arrive in
    // quick succession, and then reaches the single onClick that branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are bound in one expression and are not kept on the unbinder.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rl_unapprove, "field 'rlUnapprove' and method 'onClick'");
    target.rlUnapprove = finder.castView(view, R.id.rl_unapprove, "field 'rlUnapprove'");
    unbinder.rlUnapproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_done_approve, "field 'rlDoneApprove' and method 'onClick'");
    target.rlDoneApprove = finder.castView(view, R.id.rl_done_approve, "field 'rlDoneApprove'");
    unbinder.rlDoneApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnapprove = finder.castView(finder.findRequiredView(source, R.id.tv_unapprove, "field 'tvUnapprove'"), R.id.tv_unapprove, "field 'tvUnapprove'");
    target.tvBracket1 = finder.castView(finder.findRequiredView(source, R.id.tv_bracket1, "field 'tvBracket1'"), R.id.tv_bracket1, "field 'tvBracket1'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_Number, "field 'tvNumber'"), R.id.tv_Number, "field 'tvNumber'");
    target.tvBracket2 = finder.castView(finder.findRequiredView(source, R.id.tv_bracket2, "field 'tvBracket2'"), R.id.tv_bracket2, "field 'tvBracket2'");
    target.tvDoneApprove = finder.castView(finder.findRequiredView(source, R.id.tv_done_approve, "field 'tvDoneApprove'"), R.id.tv_done_approve, "field 'tvDoneApprove'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the listener-carrying views so that unbind can later clear both the
   * listeners and the fields.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.DimissionApprovedActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlUnapproveView;

    View rlDoneApproveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, which marks the bindings as released.
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through the view stored at bind time, and then the matching field
      // is nulled.
      this.ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.viewpager = null;
      this.rlUnapproveView.setOnClickListener(null);
      target.rlUnapprove = null;
      this.rlDoneApproveView.setOnClickListener(null);
      target.rlDoneApprove = null;
      target.tvUnapprove = null;
      target.tvBracket1 = null;
      target.tvNumber = null;
      target.tvBracket2 = null;
      target.tvDoneApprove = null;
    }
  }
}
