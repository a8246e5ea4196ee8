/*
 * Wires ProcedureAddActivity's back, list, add, batch-delete and done views to its fields. Every
 * view except the list also routes clicks to target.onClick. bind stores each clickable view in an
 * InnerUnbinder, which later detaches those listeners and nulls every bound field; after that it
 * refuses a second call.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class ProcedureAddActivity$$ViewBinder<T extends ProcedureAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if this id is absent from source, so the layout must contain all
    // five views.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // All four clickable views share the activity's single onClick, which tells them apart by view
    // id; DebouncingOnClickListener hands each click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound to a field only and gets no click listener here; its item clicks are set
    // up by the activity itself.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    unbinder.llRightView = view;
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
   * Keeps references to the four clickable views so their listeners can be removed when the
   * bindings are cleared.
   */
  protected static class InnerUnbinder<T extends ProcedureAddActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llAddView;

    View llDelView;

    View llRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so calling it again throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed and each bound field is nulled, so neither the views nor the
     * listeners keep the activity reachable.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.lv = null;
      llAddView.setOnClickListener(null);
      target.llAdd = null;
      llDelView.setOnClickListener(null);
      target.llDel = null;
      llRightView.setOnClickListener(null);
      target.llRight = null;
    }
  }
}
