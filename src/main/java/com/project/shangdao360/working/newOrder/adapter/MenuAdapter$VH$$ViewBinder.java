/*
 * Finds the model_name text and the base_layout container of a menu row and assigns them to a
 * MenuAdapter.VH. The returned unbinder sets both fields to null again. Unbinding a second time
 * throws, because the unbinder drops its target after the first call.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class MenuAdapter$VH$$ViewBinder<T extends MenuAdapter.VH> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids are required, and a layout missing either one makes bind throw.
    view = finder.findRequiredView(source, R.id.model_name, "field \'model_name\'");
    // castView checks that the found view is a TextView and names the field in its error
    // otherwise.
    target.model_name = (TextView) finder.castView(view, R.id.model_name, "field \'model_name\'");
    view = finder.findRequiredView(source, R.id.base_layout, "field \'base_layout\'");
    target.base_layout = (RelativeLayout) finder.castView(view, R.id.base_layout, "field \'base_layout\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MenuAdapter.VH>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, since target is cleared below after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the two fields set in bind are cleared, so a holder used after unbind has null views.
      target.model_name = null;
      target.base_layout = null;

    }
  }
}
