/*
 * Binds AddEntrepotActivity's views by id into its fields and sends clicks on the back and save
 * rows to the activity's onClick, then returns an unbinder that undoes this. bind looks up each
 * required view in the source and casts it into the target field. For the two clickable views it
 * also keeps the view on the InnerUnbinder, so the listener can be removed later. Calling unbind
 * clears the listeners and sets every field to null, and a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddEntrepotActivity$$ViewBinder<T extends AddEntrepotActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that views which get listeners can be recorded on it as
    // they are bound; createUnbinder is protected so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // The debouncing listener passes clicks on to doClick, which hands the clicked view to onClick
    // so it can switch on the id; one target method serves both rows.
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
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'");
    target.etMemoryCode = finder.castView(view, R.id.et_memory_code, "field 'etMemoryCode'");
    view = finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_adress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddEntrepotActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can detach the listener, because unbind sets target.llBack to null and
     * the view can't be reached through it after that.
     */
    View llBackView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is set to null after the first unbind, so a
      // repeated call fails here instead of running on fields that are already cleared.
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
      target.etAdress = null;
      target.etRemark = null;
    }
  }
}
