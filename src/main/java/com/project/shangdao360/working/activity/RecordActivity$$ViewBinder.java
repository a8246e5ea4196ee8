/*
 * Connects RecordActivity to its layout: bind looks up each view by id through the Finder, casts
 * it into the matching activity field, and sends clicks on six of those views to the activity's
 * single onClick. The timer view is only assigned to its field and gets no listener. Each view
 * that gets a listener is also kept in an InnerUnbinder. Calling unbind on that object later
 * detaches the listeners and nulls the activity's fields. bind must run before the activity
 * touches those fields, and unbind may run once per bind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * The type bound T lets a subclass of RecordActivity reuse these bindings.
 */
public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it at the
    // moment it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if source has no view with this id, so a
    // layout change surfaces at bind time.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // ButterKnife's DebouncingOnClickListener forwards the click to the activity while dropping
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The timer gets no listener, so its view is not stored in the unbinder and unbind only clears
    // the field.
    target.timer = finder.castView(finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClick'");
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'");
    unbinder.ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    unbinder.ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClick'");
    target.ivPause = finder.castView(view, R.id.iv_pause, "field 'ivPause'");
    unbinder.ivPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onClick'");
    target.ivEnd = finder.castView(view, R.id.iv_end, "field 'ivEnd'");
    unbinder.ivEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    unbinder.tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own InnerUnbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity and every view that received a click listener, which is exactly what unbind
   * needs to undo.
   */
  protected static class InnerUnbinder<T extends RecordActivity> implements Unbinder {
    private T target;

    View llBackView;

    View ivStartView;

    View ivPlayView;

    View ivPauseView;

    View ivEndView;

    View tvFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, so these views can no longer call back
     * into a destroyed activity.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.timer = null;
      ivStartView.setOnClickListener(null);
      target.ivStart = null;
      ivPlayView.setOnClickListener(null);
      target.ivPlay = null;
      ivPauseView.setOnClickListener(null);
      target.ivPause = null;
      ivEndView.setOnClickListener(null);
      target.ivEnd = null;
      tvFinishView.setOnClickListener(null);
      target.tvFinish = null;
    }
  }
}
