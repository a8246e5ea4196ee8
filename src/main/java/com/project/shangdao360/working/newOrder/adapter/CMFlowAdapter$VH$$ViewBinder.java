/*
 * Binds the two views of a CMFlowAdapter.VH row, flow_name and flow_layout, by looking each id up
 * in the row view and casting it to the field's type. bind returns an InnerUnbinder that holds the
 * holder until unbind nulls both fields and drops it.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class CMFlowAdapter$VH$$ViewBinder<T extends CMFlowAdapter.VH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so the item layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.flow_name, "field 'flow_name'");
    target.flow_name = finder.castView(view, R.id.flow_name, "field 'flow_name'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CMFlowAdapter.VH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flow_name = null;
      target.flow_layout = null;
    }
  }
}
