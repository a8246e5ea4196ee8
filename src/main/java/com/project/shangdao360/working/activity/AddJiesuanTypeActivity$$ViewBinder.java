/*
 * Connects the add-settlement-type screen's views to the fields of AddJiesuanTypeActivity and
 * sends clicks on three of them to its onClick. bind looks up each view by id, casts it and
 * assigns it to the activity field. It returns an InnerUnbinder that keeps the clickable views, so
 * that unbind can later detach their listeners and clear every bound field. The unbinder can be
 * used only once; a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddJiesuanTypeActivity$$ViewBinder<T extends AddJiesuanTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no view
    // with this id, so a missing id is caught at bind time.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The view is also kept in the unbinder, so its listener can still be removed after the target
    // field has been nulled.
    unbinder.llBackView = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after another debounced
    // click, which keeps a rapid double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are only cast and assigned; the unbinder does not keep
    // them.
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etMemoryCode = finder.castView(finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'"), R.id.et_memory_code, "field 'etMemoryCode'");
    target.etJiesuanAmount = finder.castView(finder.findRequiredView(source, R.id.et_jiesuan_amount, "field 'etJiesuanAmount'"), R.id.et_jiesuan_amount, "field 'etJiesuanAmount'");
    target.etBankInfo = finder.castView(finder.findRequiredView(source, R.id.et_bank_info, "field 'etBankInfo'"), R.id.et_bank_info, "field 'etBankInfo'");
    target.etAmountName = finder.castView(finder.findRequiredView(source, R.id.et_amount_name, "field 'etAmountName'"), R.id.et_amount_name, "field 'etAmountName'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.rl_search_pay, "field 'rl_search_pay' and method 'onClick'");
    target.rl_search_pay = finder.castView(view, R.id.rl_search_pay, "field 'rl_search_pay'");
    unbinder.rlSearchPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind, together with the three views that need their click
   * listeners removed.
   */
  protected static class InnerUnbinder<T extends AddJiesuanTypeActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llSaveView;

    View rlSearchPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      final T target = this.target;
      // A null target means unbind has already run, so a repeat call fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      // The reference is cleared only after the fields are reset, which arms the check above for
      // any later call.
      this.target = null;
    }

    /**
     * Reverses bind in the same order: it removes each click listener, then nulls the matching
     * field, so the views no longer keep the activity reachable.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.tvCode = null;
      target.etName = null;
      target.etMemoryCode = null;
      target.etJiesuanAmount = null;
      target.etBankInfo = null;
      target.etAmountName = null;
      target.etRemark = null;
      rlSearchPayView.setOnClickListener(null);
      target.rl_search_pay = null;
    }
  }
}
