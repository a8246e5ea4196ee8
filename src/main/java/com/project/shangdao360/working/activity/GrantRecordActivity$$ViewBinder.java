/*
 * Binds GrantRecordActivity's views: the unreceived label, the two bracket labels around the
 * count, the count, the view pager, the received label and the two tab rows. Debounced click
 * listeners on the two tab rows and on the back icon all call target.onClick. The back icon gets
 * only a listener and no field. InnerUnbinder stores the three clickable views so unbind can
 * remove their listeners while clearing the fields. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollViewPager;

public class GrantRecordActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.GrantRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvUnReceive = finder.castView(finder.findRequiredView(source, R.id.tv_unReceive, "field 'tvUnReceive'"), R.id.tv_unReceive, "field 'tvUnReceive'");
    target.tvBracket1 = finder.castView(finder.findRequiredView(source, R.id.tv_bracket1, "field 'tvBracket1'"), R.id.tv_bracket1, "field 'tvBracket1'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_Number, "field 'tvNumber'"), R.id.tv_Number, "field 'tvNumber'");
    target.tvBracket2 = finder.castView(finder.findRequiredView(source, R.id.tv_bracket2, "field 'tvBracket2'"), R.id.tv_bracket2, "field 'tvBracket2'");
    View view;
    // The description names both the field and the onClick method, so a missing rl_unReceive fails
    // with a message that points to both bindings.
    view = finder.findRequiredView(source, R.id.rl_unReceive, "field 'rlUnReceive' and method 'onClick'");
    target.rlUnReceive = finder.castView(view, R.id.rl_unReceive, "field 'rlUnReceive'");
    unbinder.rlUnReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound as a plain field; its adapter is set later by the activity.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rl_doneReceive, "field 'rlDoneReceive' and method 'onClick'");
    target.rlDoneReceive = finder.castView(view, R.id.rl_doneReceive, "field 'rlDoneReceive'");
    unbinder.rlDoneReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDoneReceive = finder.castView(finder.findRequiredView(source, R.id.tv_doneReceive, "field 'tvDoneReceive'"), R.id.tv_doneReceive, "field 'tvDoneReceive'");
    // The description mentions only the method, because iv_back is looked up just to attach the
    // click listener and is never assigned to the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The unbinder's reference is the only one kept to the back icon, so unbind relies on it to
    // remove the listener.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.GrantRecordActivity> implements Unbinder {
    private T target;

    View rlUnReceiveView;
    View rlDoneReceiveView;
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this unbinder has already run, so a second call fails instead of
      // dereferencing cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target last means a failure inside unbind(target) leaves the unbinder usable
      // for another attempt.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvUnReceive = null;
      target.tvBracket1 = null;
      target.tvNumber = null;
      target.tvBracket2 = null;
      rlUnReceiveView.setOnClickListener(null);
      target.rlUnReceive = null;
      target.viewpager = null;
      rlDoneReceiveView.setOnClickListener(null);
      target.rlDoneReceive = null;
      target.tvDoneReceive = null;
      // The back icon has no activity field, so clearing it only means removing its listener.
      ivBackView.setOnClickListener(null);
    }
  }
}
