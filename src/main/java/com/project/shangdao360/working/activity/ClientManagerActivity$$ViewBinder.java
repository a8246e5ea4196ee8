/*
 * Wires the ivLabelManage label of ClientManagerActivity: bind looks the view up in source, stores
 * it on the target and sends its clicks to target.onclick. The returned InnerUnbinder later
 * removes the listener and clears the field.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ClientManagerActivity$$ViewBinder<T extends ClientManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // missing view shows up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.iv_label_manage, "field 'ivLabelManage' and method 'onclick'");
    target.ivLabelManage = (TextView) finder.castView(view, R.id.iv_label_manage, "field 'ivLabelManage'");
    unbinder.ivLabelManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClientManagerActivity> implements Unbinder {
    private T target;

    View ivLabelManageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second call; target is set to null only after unbind(target) has cleared the
      // listener and the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivLabelManageView.setOnClickListener(null);
      target.ivLabelManage = null;
    }
  }
}
