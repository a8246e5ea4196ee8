/*
 * Binds AddZhaiyaoActivity's six layout views to its fields and sends clicks on the back and save
 * rows to the activity's onClick. The returned InnerUnbinder keeps those two clickable views so
 * that a later unbind can remove their listeners and null all the fields.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddZhaiyaoActivity$$ViewBinder<T extends AddZhaiyaoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The view is stored here as well as in llBack so unbind can clear its listener without
    // reading the activity field.
    unbinder.llBackView = view;
    // The debouncing listener drops extra taps while one is being handled, so a double tap on save
    // does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four display and input views get no listener, so they are cast and assigned without
    // being kept on the unbinder.
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etMemoryCode = finder.castView(finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'"), R.id.et_memory_code, "field 'etMemoryCode'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddZhaiyaoActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.tvCode = null;
      target.etName = null;
      target.etMemoryCode = null;
      target.etRemark = null;
    }
  }
}
