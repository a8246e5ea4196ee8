/*
 * Binds the views of AddPeopleActivity's layout to its fields and sends clicks on five of them to
 * the activity's single onClick method. bind looks up each required view by id, casts it to the
 * field's type, and for each clickable view records it on the returned InnerUnbinder and attaches
 * a DebouncingOnClickListener. Calling unbind on that unbinder removes those listeners and nulls
 * all ten bound fields. bind must run before the fields are used, and unbind may run only once.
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

public class AddPeopleActivity$$ViewBinder<T extends AddPeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found; a subclass can override createUnbinder to supply its own InnerUnbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this id, so the error raised
    // when the layout lacks the view says what depends on it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept on the unbinder so unbind can clear its listener without reading the
    // activity field.
    unbinder.ivBackView = view;
    // Wrapping onClick in DebouncingOnClickListener drops extra clicks that arrive while one is
    // still being handled, so a quick double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only cast and assigned; nothing is kept on the unbinder
    // because no listener needs removing later.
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
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'tvFinished' and method 'onClick'");
    target.tvFinished = finder.castView(view, R.id.tv_finished, "field 'tvFinished'");
    unbinder.tvFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_and_add, "field 'btnSaveAndAdd' and method 'onClick'");
    target.btnSaveAndAdd = finder.castView(view, R.id.btn_save_and_add, "field 'btnSaveAndAdd'");
    unbinder.btnSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // kaoqinRule is bound without a listener; clicks on the rule row are handled through
    // rlKaoqinRule below.
    target.kaoqinRule = finder.castView(finder.findRequiredView(source, R.id.kaoqin_rule, "field 'kaoqinRule'"), R.id.kaoqin_rule, "field 'kaoqinRule'");
    view = finder.findRequiredView(source, R.id.rl_kaoqin_rule, "field 'rlKaoqinRule' and method 'onClick'");
    target.rlKaoqinRule = finder.castView(view, R.id.rl_kaoqin_rule, "field 'rlKaoqinRule'");
    unbinder.rlKaoqinRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the five views that got listeners in bind.
   */
  protected static class InnerUnbinder<T extends AddPeopleActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSelectBumenView;

    View tvFinishedView;

    View btnSaveAndAddView;

    View rlKaoqinRuleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, which keeps the view from holding the
     * activity through the listener.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etName = null;
      target.etPhoneNumber = null;
      target.etZhiwei = null;
      target.tvBumenName = null;
      rlSelectBumenView.setOnClickListener(null);
      target.rlSelectBumen = null;
      tvFinishedView.setOnClickListener(null);
      target.tvFinished = null;
      btnSaveAndAddView.setOnClickListener(null);
      target.btnSaveAndAdd = null;
      target.kaoqinRule = null;
      rlKaoqinRuleView.setOnClickListener(null);
      target.rlKaoqinRule = null;
    }
  }
}
