/*
 * Binds PrinterAddActivity's views and click handlers for the ButterKnife view-binding library.
 * bind finds four required views and casts them into the target's fields. It then routes clicks on
 * the back and commit views to target.onClick through debouncing listeners, which drop rapid
 * repeat clicks. The returned InnerUnbinder keeps those two views so that unbinding can null the
 * fields and detach the listeners. The text given to findRequiredView names the field or method,
 * for the error raised when a view is missing.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class PrinterAddActivity$$ViewBinder<T extends PrinterAddActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_printer_name = finder.castView(finder.findRequiredView(source, R.id.et_printer_name, "field 'et_printer_name'"), R.id.et_printer_name, "field 'et_printer_name'");
    target.et_device_id = finder.castView(finder.findRequiredView(source, R.id.et_device_id, "field 'et_device_id'"), R.id.et_device_id, "field 'et_device_id'");
    target.et_device_code = finder.castView(finder.findRequiredView(source, R.id.et_device_code, "field 'et_device_code'"), R.id.et_device_code, "field 'et_device_code'");
    target.st_default = finder.castView(finder.findRequiredView(source, R.id.st_default, "field 'st_default'"), R.id.st_default, "field 'st_default'");
    unbinder.ivBackView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.btnCommitView = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    unbinder.btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PrinterAddActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btnCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once only. Nulling target makes any second call throw IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four view fields and removes both click listeners set in bind.
     */
    protected void unbind(T target) {
      target.et_printer_name = null;
      target.et_device_id = null;
      target.et_device_code = null;
      target.st_default = null;

      ivBackView.setOnClickListener(null);
      btnCommitView.setOnClickListener(null);
    }
  }
}
