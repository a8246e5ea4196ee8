/*
 * Looks up the add-employee screen's views by id, casts each into the matching field of the target
 * activity, and sends clicks on six of them to the target's single onClick method through
 * debouncing listeners. bind returns an InnerUnbinder that keeps every view that got a listener.
 * Calling unbind on it removes those listeners and nulls every bound field, and a second call
 * throws. createUnbinder is the step bind uses to build that unbinder, so a subclass can return
 * its own.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

public class AddEmployeeActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.AddEmployeeActivity> implements ViewBinder<T> {
  /**
   * Each required view is found by id. The description string passed along names the field and
   * method for the error findRequiredView raises when the view is missing from the layout.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.view2131296904 = view;
    // doClick forwards the clicked view to target.onClick, where the view's id decides the action;
    // the debouncing base class decides whether a given tap reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found, cast and assigned in one expression and are not
    // stored on the unbinder, since there is no listener to remove later.
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'"), R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etZhiwei = finder.castView(finder.findRequiredView(source, R.id.et_zhiwei, "field 'etZhiwei'"), R.id.et_zhiwei, "field 'etZhiwei'");
    target.tvBumenName = finder.castView(finder.findRequiredView(source, R.id.tv_bumenName, "field 'tvBumenName'"), R.id.tv_bumenName, "field 'tvBumenName'");
    view = finder.findRequiredView(source, R.id.rl_select_bumen, "field 'rlSelectBumen' and method 'onClick'");
    target.rlSelectBumen = finder.castView(view, R.id.rl_select_bumen, "field 'rlSelectBumen'");
    unbinder.view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_and_add, "field 'btnSaveAndAdd' and method 'onClick'");
    target.btnSaveAndAdd = finder.castView(view, R.id.btn_save_and_add, "field 'btnSaveAndAdd'");
    unbinder.view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kaoqinRule = finder.castView(finder.findRequiredView(source, R.id.kaoqin_rule, "field 'kaoqinRule'"), R.id.kaoqin_rule, "field 'kaoqinRule'");
    view = finder.findRequiredView(source, R.id.rl_kaoqin_rule, "field 'rlKaoqinRule' and method 'onClick'");
    target.rlKaoqinRule = finder.castView(view, R.id.rl_kaoqin_rule, "field 'rlKaoqinRule'");
    unbinder.view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbButton = finder.castView(finder.findRequiredView(source, R.id.rb_button, "field 'rbButton'"), R.id.rb_button, "field 'rbButton'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    unbinder.view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    view = finder.findRequiredView(source, R.id.rl_contacts, "field 'rlContacts' and method 'onClick'");
    target.rlContacts = finder.castView(view, R.id.rl_contacts, "field 'rlContacts'");
    unbinder.view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder; the bindings stay in place until its unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target together with the clickable views, so unbind can detach listeners from the
   * same views bind attached them to.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.AddEmployeeActivity> implements Unbinder {
    private T target;

    View view2131296904;

    View view2131297582;

    View view2131296483;

    View view2131297533;

    View view2131297152;

    View view2131297484;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is read into a local first and the field is nulled after clearing, so a repeated
     * call fails the null check with IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removing the listeners releases the anonymous listener objects that hold the target, and
     * nulling the fields releases the activity's references to its views.
     */
    protected void unbind(T target) {
      view2131296904.setOnClickListener(null);
      target.ivBack = null;
      target.etName = null;
      target.etPhoneNumber = null;
      target.etZhiwei = null;
      target.tvBumenName = null;
      view2131297582.setOnClickListener(null);
      target.rlSelectBumen = null;
      view2131296483.setOnClickListener(null);
      target.btnSaveAndAdd = null;
      target.kaoqinRule = null;
      view2131297533.setOnClickListener(null);
      target.rlKaoqinRule = null;
      target.rbButton = null;
      view2131297152.setOnClickListener(null);
      target.llSelect = null;
      target.gvSelectManager = null;
      view2131297484.setOnClickListener(null);
      target.rlContacts = null;
    }
  }
}
