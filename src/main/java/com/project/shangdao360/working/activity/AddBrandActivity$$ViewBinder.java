/*
 * Wires AddBrandActivity's views into its fields and sends clicks on three of them to its onClick,
 * returning an unbinder that undoes the wiring. bind looks up each required view in source and
 * casts it into the target's field. For the back, save and brand-search views it also stores the
 * view in the unbinder and attaches a debouncing click listener. The unbinder may run once: it
 * clears those listeners, nulls every bound field, then drops its target, so a second unbind
 * throws IllegalStateException.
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

public class AddBrandActivity$$ViewBinder<T extends AddBrandActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The view is kept in the unbinder so unbind can later clear the listener it is about to
    // receive.
    unbinder.view2131297089 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so
    // rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no click handler, so only their fields are set and nothing is stored
    // for unbinding.
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etMemoryCode = finder.castView(finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'"), R.id.et_memory_code, "field 'etMemoryCode'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.rl_search_brand, "field 'rl_search_brand' and method 'onClick'");
    target.rl_search_brand = finder.castView(view, R.id.rl_search_brand, "field 'rl_search_brand'");
    unbinder.view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddBrandActivity> implements Unbinder {
    private T target;

    View view2131297089;

    View view2131297147;

    View view2131297567;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views saved during bind, then the target fields are set to
     * null so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      view2131297089.setOnClickListener(null);
      target.llBack = null;

      view2131297147.setOnClickListener(null);
      target.llSave = null;
      target.tvCode = null;
      target.etName = null;
      target.etMemoryCode = null;
      target.etRemark = null;
      view2131297567.setOnClickListener(null);
      target.rl_search_brand = null;
    }
  }
}
