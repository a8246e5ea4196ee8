/*
 * Connects the views of AddProcedureActivity's layout to its fields and routes clicks to its
 * onClick method through ButterKnife's finder. bind looks up each view by resource id and casts it
 * into the activity field. For the three clickable views it also attaches a debouncing click
 * listener that calls target.onClick, and keeps the view in the returned InnerUnbinder. That
 * unbinder's unbind removes those listeners and nulls every bound field. bind must run before the
 * activity touches these fields, and unbind may run only once.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddProcedureActivity$$ViewBinder<T extends AddProcedureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The link container gets no listener, so it is not stored on the unbinder.
    target.layoutLink = finder.castView(finder.findRequiredView(source, R.id.layout_link, "field 'layoutLink'"), R.id.layout_link, "field 'layoutLink'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etProcedureName = finder.castView(finder.findRequiredView(source, R.id.et_procedure_name, "field 'etProcedureName'"), R.id.et_procedure_name, "field 'etProcedureName'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddProcedureActivity> implements Unbinder {
    private T target;

    View llBackView;

    View rlAddNewView;

    View btnCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because the first call already
      // released the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views because the matching activity fields are
      // nulled next.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.layoutLink = null;
      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.etProcedureName = null;
    }
  }
}
