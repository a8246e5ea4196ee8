/*
 * Looks up the row's TextView with id invate_info inside a source view, stores it in an
 * InvateAdapter.ViewHolder, and returns an unbinder that clears that field again. bind must run
 * before unbind, and unbind can be called only once.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class InvateAdapter$ViewHolder$$ViewBinder<T extends InvateAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if invate_info is absent, so the item layout must contain that id.
    view = finder.findRequiredView(source, R.id.invate_info, "field \'invate_info\'");
    target.invate_info = (TextView) finder.castView(view, R.id.invate_info, "field \'invate_info\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InvateAdapter.ViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the only field that bind set, releasing the row's view.
      target.invate_info = null;

    }
  }
}
