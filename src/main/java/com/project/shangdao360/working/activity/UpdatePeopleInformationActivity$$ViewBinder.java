/*
 * Binds the views of UpdatePeopleInformationActivity's layout to its fields, routes clicks on four
 * of them to the activity's onClick, and returns an unbinder that undoes this. bind looks up each
 * id with findRequiredView, casts the view to the field's type and stores it on the target. The
 * four clickable views are also kept on the InnerUnbinder so that their listeners can be cleared
 * later. The first unbind call clears those listeners and nulls every bound field, and a second
 * call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class UpdatePeopleInformationActivity$$ViewBinder<T extends UpdatePeopleInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, and it is used in the error raised when
    // the id is missing from source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debouncing base class filters rapid repeat clicks before doClick forwards the view to
    // onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are cast and assigned directly, and their View is not kept
    // because unbind has no listener to clear for them.
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'"), R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etZhiwei = finder.castView(finder.findRequiredView(source, R.id.et_zhiwei, "field 'etZhiwei'"), R.id.et_zhiwei, "field 'etZhiwei'");
    target.tvBumenName = finder.castView(finder.findRequiredView(source, R.id.tv_bumenName, "field 'tvBumenName'"), R.id.tv_bumenName, "field 'tvBumenName'");
    view = finder.findRequiredView(source, R.id.rl_select_bumen, "field 'rlSelectBumen' and method 'onClick'");
    target.rlSelectBumen = finder.castView(view, R.id.rl_select_bumen, "field 'rlSelectBumen'");
    unbinder.rlSelectBumenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kaoqin_rule, "field 'rlKaoqinRule' and method 'onClick'");
    target.rlKaoqinRule = finder.castView(view, R.id.rl_kaoqin_rule, "field 'rlKaoqinRule'");
    unbinder.rlKaoqinRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kaoqinRule = finder.castView(finder.findRequiredView(source, R.id.kaoqin_rule, "field 'kaoqinRule'"), R.id.kaoqin_rule, "field 'kaoqinRule'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can supply its own InnerUnbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the four click-bound views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends UpdatePeopleInformationActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSelectBumenView;

    View btnSaveView;

    View rlKaoqinRuleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected here, and the target is nulled only after the per-field
      // cleanup has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the saved View references, so the anonymous listeners
      // holding the activity are dropped even though the target fields are nulled.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etName = null;
      target.etPhoneNumber = null;
      target.etZhiwei = null;
      target.tvBumenName = null;
      rlSelectBumenView.setOnClickListener(null);
      target.rlSelectBumen = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
      rlKaoqinRuleView.setOnClickListener(null);
      target.rlKaoqinRule = null;
      target.kaoqinRule = null;
    }
  }
}
