/*
 * Wires JournalAccountActivity's layout to its fields and click handler, in the form Butter Knife
 * expects of a generated binder. bind looks up each view by resource id in the source and casts it
 * into the matching activity field. For the clickable views it also attaches a debouncing listener
 * that forwards to the activity's single onClick(View). Those clickable views are recorded on an
 * InnerUnbinder, which bind returns. Calling its unbind later detaches the listeners and nulls the
 * activity fields, and it may be called only once per bind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * Typed on T extends JournalAccountActivity so the same binder also serves subclasses of the
 * activity.
 */
public class JournalAccountActivity$$ViewBinder<T extends JournalAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. createUnbinder is the hook that lets a subclass binder supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is absent
    // from the source. A layout missing any of these ids therefore stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.rl_time_account, "field 'rlTimeAccount' and method 'onClick'");
    // castView converts the found View to the field's declared type; a layout element of a
    // different type makes it fail, again naming the field.
    target.rlTimeAccount = finder.castView(view, R.id.rl_time_account, "field 'rlTimeAccount'");
    // Kept on the unbinder as well as on the activity, because unbind must reach the view to clear
    // its listener.
    unbinder.rlTimeAccountView = view;
    // Each listener forwards to the one onClick(View) on the activity, which switches on the view
    // id. A second tap that arrives before Butter Knife re-enables clicks is dropped, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cash_account, "field 'rlCashAccount' and method 'onClick'");
    target.rlCashAccount = finder.castView(view, R.id.rl_cash_account, "field 'rlCashAccount'");
    unbinder.rlCashAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_entrepot_account, "field 'rlEntrepotAccount' and method 'onClick'");
    target.rlEntrepotAccount = finder.castView(view, R.id.rl_entrepot_account, "field 'rlEntrepotAccount'");
    unbinder.rlEntrepotAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one expression, with no listener and nothing stored
    // on the unbinder, so unbind only nulls their fields.
    target.tvTimeAccount = finder.castView(finder.findRequiredView(source, R.id.tv_time_account, "field 'tvTimeAccount'"), R.id.tv_time_account, "field 'tvTimeAccount'");
    target.tvCashAccount = finder.castView(finder.findRequiredView(source, R.id.tv_cash_account, "field 'tvCashAccount'"), R.id.tv_cash_account, "field 'tvCashAccount'");
    target.tvEntrepotAccount = finder.castView(finder.findRequiredView(source, R.id.tv_entrepot_account, "field 'tvEntrepotAccount'"), R.id.tv_entrepot_account, "field 'tvEntrepotAccount'");
    target.llJieSuanType = finder.castView(finder.findRequiredView(source, R.id.ll_jieSuanType, "field 'llJieSuanType'"), R.id.ll_jieSuanType, "field 'llJieSuanType'");
    view = finder.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onClick'");
    target.rlStart = finder.castView(view, R.id.rl_start, "field 'rlStart'");
    unbinder.rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onClick'");
    target.rlEnd = finder.castView(view, R.id.rl_end, "field 'rlEnd'");
    unbinder.rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_orderType, "field 'rlSelectOrderType' and method 'onClick'");
    target.rlSelectOrderType = finder.castView(view, R.id.rl_select_orderType, "field 'rlSelectOrderType'");
    unbinder.rlSelectOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStartArrowHorizontal = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_horizontal, "field 'ivStartArrowHorizontal'"), R.id.iv_start_arrow_horizontal, "field 'ivStartArrowHorizontal'");
    target.ivStartArrowBelow = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_below, "field 'ivStartArrowBelow'"), R.id.iv_start_arrow_below, "field 'ivStartArrowBelow'");
    target.ivEndArrowHorizontal = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_horizontal, "field 'ivEndArrowHorizontal'"), R.id.iv_end_arrow_horizontal, "field 'ivEndArrowHorizontal'");
    target.ivEndArrowBelow = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_below, "field 'ivEndArrowBelow'"), R.id.iv_end_arrow_below, "field 'ivEndArrowBelow'");
    target.tvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"), R.id.tv_startTime, "field 'tvStartTime'");
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'"), R.id.tv_endTime, "field 'tvEndTime'");
    target.tvTypeName = finder.castView(finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'"), R.id.tv_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.rl_search_condition, "field 'rlSearchCondition' and method 'onClick'");
    target.rlSearchCondition = finder.castView(view, R.id.rl_search_condition, "field 'rlSearchCondition'");
    unbinder.rlSearchConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    unbinder.rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.rlJieSuanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    target.etSearchCondition = finder.castView(finder.findRequiredView(source, R.id.et_search_condition, "field 'etSearchCondition'"), R.id.et_search_condition, "field 'etSearchCondition'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets a click listener but no activity field, which is why the description
    // names only the method. The view is held only by the unbinder, so its listener can still be
    // removed.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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

  /**
   * Holds the target and every view that received a listener; bind fills these fields directly as
   * it goes.
   */
  protected static class InnerUnbinder<T extends JournalAccountActivity> implements Unbinder {
    View ivBackView;
    View rlAgreeView;
    View rlCashAccountView;
    View rlEndView;
    View rlEntrepotAccountView;
    View rlJieSuanTypeView;
    View rlSearchConditionView;
    View rlSelectOrderTypeView;
    View rlStartView;
    View rlTimeAccountView;
    View tvCancelView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, and guards against reuse. The first call clears everything and drops the target, so a
     * second call finds null and throws IllegalStateException instead of touching stale views.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The target is nulled only after the overridable unbind(T) has run, so an override still
      // receives the live activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind in the same order: each clickable view loses its listener before the matching
     * activity field is nulled, and display-only fields are simply nulled. Any view added to bind
     * needs a matching line here, or its listener and field outlive unbind.
     */
    protected void unbind(T target) {
      rlTimeAccountView.setOnClickListener(null);
      target.rlTimeAccount = null;
      rlCashAccountView.setOnClickListener(null);
      target.rlCashAccount = null;
      rlEntrepotAccountView.setOnClickListener(null);
      target.rlEntrepotAccount = null;
      target.tvTimeAccount = null;
      target.tvCashAccount = null;
      target.tvEntrepotAccount = null;
      target.llJieSuanType = null;
      rlStartView.setOnClickListener(null);
      target.rlStart = null;
      rlEndView.setOnClickListener(null);
      target.rlEnd = null;
      rlSelectOrderTypeView.setOnClickListener(null);
      target.rlSelectOrderType = null;
      target.ivStartArrowHorizontal = null;
      target.ivStartArrowBelow = null;
      target.ivEndArrowHorizontal = null;
      target.ivEndArrowBelow = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.tvTypeName = null;
      rlSearchConditionView.setOnClickListener(null);
      target.rlSearchCondition = null;
      rlAgreeView.setOnClickListener(null);
      target.rlAgree = null;
      rlJieSuanTypeView.setOnClickListener(null);
      target.rlJieSuanType = null;
      target.tvJieSuanType = null;
      target.etSearchCondition = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      // The back icon has no activity field, so clearing its listener is the only step.
      ivBackView.setOnClickListener(null);
    }
  }
}
