/*
 * Binds the views of a ClockApprovedAdapter.ViewHolder. bind looks up each required child of the
 * source by id through the Finder, casts it to the field's type and stores it on the target. The
 * quoted field name is used in the Finder's error message when a view is missing or has the wrong
 * type. bind returns an InnerUnbinder that holds the target until unbind is called once, after
 * which every bound field is null again. ClockApprovedAdapter reaches this class through
 * ButterKnife.bind in the ViewHolder constructor.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

public class ClockApprovedAdapter$ViewHolder$$ViewBinder<T extends ClockApprovedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and wraps the same target that the fields are
    // written to.
    Unbinder providedUnbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null, so every id listed here must exist in the
    // row layout.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.daka_time, "field 'dakaTime'");
    target.dakaTime = finder.castView(view, R.id.daka_time, "field 'dakaTime'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.cause, "field 'cause'");
    target.cause = finder.castView(view, R.id.cause, "field 'cause'");
    view = finder.findRequiredView(source, R.id.refuse_cause, "field 'refuseCause'");
    target.refuseCause = finder.castView(view, R.id.refuse_cause, "field 'refuseCause'");
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'tvFinished'");
    target.tvFinished = finder.castView(view, R.id.tv_finished, "field 'tvFinished'");
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    view = finder.findRequiredView(source, R.id.refuse, "field 'refuse'");
    target.refuse = finder.castView(view, R.id.refuse, "field 'refuse'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_refuse_cause, "field 'llRefuseCause'");
    target.llRefuseCause = finder.castView(view, R.id.ll_refuse_cause, "field 'llRefuseCause'");
    // line is declared as a plain View, so it is assigned without a cast step.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    return providedUnbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClockApprovedAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because the first call drops the target
      // reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all fifteen fields that bind sets, releasing the views.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.name = null;
      target.status = null;
      target.date = null;
      target.type = null;
      target.dakaTime = null;
      target.person = null;
      target.cause = null;
      target.refuseCause = null;
      target.tvFinished = null;
      target.rlAgree = null;
      target.refuse = null;
      target.llBottom = null;
      target.llRefuseCause = null;
      target.line = null;
    }
  }
}
