/*
 * Wires the views of AddLabelClientActivity to its fields and sends clicks on the back row and the
 * save button to the activity's onClick. bind finds each view by id in the source, casts it into
 * the target field and returns an InnerUnbinder. The unbinder keeps the two clickable views so
 * that unbind can detach their listeners and null every bound field.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddLabelClientActivity$$ViewBinder<T extends AddLabelClientActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.view2131297089 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main loop runs again,
    // so a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    unbinder.view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddLabelClientActivity> implements Unbinder {
    private T target;

    View view2131297089;

    View view2131296482;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes the listeners through the stored views and nulls each field set in bind. Any view
     * added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      view2131297089.setOnClickListener(null);
      target.llBack = null;
      target.etName = null;
      view2131296482.setOnClickListener(null);
      target.btnSave = null;
      target.title = null;
    }
  }
}
