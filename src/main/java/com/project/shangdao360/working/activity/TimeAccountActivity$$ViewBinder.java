/*
 * Wires TimeAccountActivity's layout to its view fields and its single click handler, and later
 * undoes that wiring. bind looks up each view by id in source and casts it into the matching field
 * on target. For ten clickable views it also attaches a debouncing listener that forwards to
 * target.onClick, and records the view in the InnerUnbinder it returns. unbind uses those records
 * to detach the listeners, then nulls every field. bind must run before unbind, and unbind may run
 * only once per unbinder.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class TimeAccountActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.TimeAccountActivity> implements ViewBinder<T> {
  /**
   * Lookup is strict. findRequiredView fails, quoting the description string, when an id is absent
   * from source, and castView fails the same way when the view is not the field's type. A layout
   * change that drops or retypes any of these ids therefore stops binding here instead of leaving
   * a null field behind.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound. createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    // Kept on the unbinder because unbind clears the listener through this reference rather than
    // through target's field, which it nulls separately.
    unbinder.viewRlTime = view;
    // Debouncing drops a click that arrives while an earlier click from any such listener is still
    // being handled, so a fast double tap runs onClick once. Every clickable view routes to the
    // same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onClick'");
    target.rlClient = finder.castView(view, R.id.rl_client, "field 'rlClient'");
    unbinder.viewRlClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onClick'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
    unbinder.viewRlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener, and are not recorded in the unbinder because
    // there is nothing to detach from them.
    target.typeTime = finder.castView((View) finder.findRequiredView(source, R.id.type_time, "field 'typeTime'"), R.id.type_time, "field 'typeTime'");
    target.timeArrow = finder.castView((View) finder.findRequiredView(source, R.id.time_arrow, "field 'timeArrow'"), R.id.time_arrow, "field 'timeArrow'");
    target.typeClient = finder.castView((View) finder.findRequiredView(source, R.id.type_client, "field 'typeClient'"), R.id.type_client, "field 'typeClient'");
    target.clientArrow = finder.castView((View) finder.findRequiredView(source, R.id.client_arrow, "field 'clientArrow'"), R.id.client_arrow, "field 'clientArrow'");
    target.typeOrder = finder.castView((View) finder.findRequiredView(source, R.id.type_order, "field 'typeOrder'"), R.id.type_order, "field 'typeOrder'");
    target.orderArrow = finder.castView((View) finder.findRequiredView(source, R.id.order_arrow, "field 'orderArrow'"), R.id.order_arrow, "field 'orderArrow'");
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rl_select_orderType, "field 'rlSelectOrderType' and method 'onClick'");
    target.rlSelectOrderType = finder.castView(view, R.id.rl_select_orderType, "field 'rlSelectOrderType'");
    unbinder.viewRlSelectOrderType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_name, "field 'rlSearchName' and method 'onClick'");
    target.rlSearchName = finder.castView(view, R.id.rl_search_name, "field 'rlSearchName'");
    unbinder.viewRlSearchName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    unbinder.viewRlAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repulse, "field 'tvRepulse' and method 'onClick'");
    target.tvRepulse = finder.castView(view, R.id.tv_repulse, "field 'tvRepulse'");
    unbinder.viewTvRepulse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout = finder.castView((View) finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'");
    target.lv = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onClick'");
    target.rlStart = finder.castView(view, R.id.rl_start, "field 'rlStart'");
    unbinder.viewRlStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onClick'");
    target.rlEnd = finder.castView(view, R.id.rl_end, "field 'rlEnd'");
    unbinder.viewRlEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"), R.id.tv_startTime, "field 'tvStartTime'");
    target.tvEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'"), R.id.tv_endTime, "field 'tvEndTime'");
    target.ivStartArrowHorizontal = finder.castView((View) finder.findRequiredView(source, R.id.iv_start_arrow_horizontal, "field 'ivStartArrowHorizontal'"), R.id.iv_start_arrow_horizontal, "field 'ivStartArrowHorizontal'");
    target.ivStartArrowBelow = finder.castView((View) finder.findRequiredView(source, R.id.iv_start_arrow_below, "field 'ivStartArrowBelow'"), R.id.iv_start_arrow_below, "field 'ivStartArrowBelow'");
    target.ivEndArrowHorizontal = finder.castView((View) finder.findRequiredView(source, R.id.iv_end_arrow_horizontal, "field 'ivEndArrowHorizontal'"), R.id.iv_end_arrow_horizontal, "field 'ivEndArrowHorizontal'");
    target.ivEndArrowBelow = finder.castView((View) finder.findRequiredView(source, R.id.iv_end_arrow_below, "field 'ivEndArrowBelow'"), R.id.iv_end_arrow_below, "field 'ivEndArrowBelow'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvClientName = finder.castView((View) finder.findRequiredView(source, R.id.tv_clientName, "field 'tvClientName'"), R.id.tv_clientName, "field 'tvClientName'");
    target.tvOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.tv_type_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_account = finder.castView((View) finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'"), R.id.tv_account, "field 'tv_account'");
    target.llBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    // The back arrow is bound for its click only and fills no field on target, so the unbinder's
    // reference is the only handle kept for clearing its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this to release the bindings when the activity is done with its views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, so all of it can be torn down in one
   * call.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.TimeAccountActivity> implements Unbinder {
    private T target;

    View viewRlTime;

    View viewRlClient;

    View viewRlOrder;

    View viewRlSelectOrderType;

    View viewRlSearchName;

    View viewRlAgree;

    View viewTvRepulse;

    View viewRlStart;

    View viewRlEnd;

    View viewIvBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first teardown, so a second call throws here instead of
      // touching the activity's fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also stops this unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled. The listeners forward to target, so
     * removing them stops the views from holding the activity. Every recorded view must be
     * non-null when this runs, which bind ensures by recording each one as it binds it.
     */
    protected void unbind(T target) {
      viewRlTime.setOnClickListener(null);
      target.rlTime = null;
      viewRlClient.setOnClickListener(null);
      target.rlClient = null;
      viewRlOrder.setOnClickListener(null);
      target.rlOrder = null;
      target.typeTime = null;
      target.timeArrow = null;
      target.typeClient = null;
      target.clientArrow = null;
      target.typeOrder = null;
      target.orderArrow = null;
      target.etName = null;
      viewRlSelectOrderType.setOnClickListener(null);
      target.rlSelectOrderType = null;
      viewRlSearchName.setOnClickListener(null);
      target.rlSearchName = null;
      viewRlAgree.setOnClickListener(null);
      target.rlAgree = null;
      viewTvRepulse.setOnClickListener(null);
      target.tvRepulse = null;
      target.linearLayout = null;
      target.lv = null;
      viewRlStart.setOnClickListener(null);
      target.rlStart = null;
      viewRlEnd.setOnClickListener(null);
      target.rlEnd = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.ivStartArrowHorizontal = null;
      target.ivStartArrowBelow = null;
      target.ivEndArrowHorizontal = null;
      target.ivEndArrowBelow = null;
      target.tvTime = null;
      target.tvClientName = null;
      target.tvOrder = null;
      target.tv_type_name = null;
      target.tv_account = null;
      target.llBottom = null;
      // The back arrow has no field on target, so only its listener is cleared.
      viewIvBack.setOnClickListener(null);
    }
  }
}
