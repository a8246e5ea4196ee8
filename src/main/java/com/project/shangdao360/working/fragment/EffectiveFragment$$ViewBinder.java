/*
 * Wires EffectiveFragment's mFlowList field to the RecyclerView with id tabs_recycle and hands
 * back an unbinder that clears the field again. bind looks the view up as required, casts it, and
 * returns an InnerUnbinder that holds the fragment until unbind runs.
 */
package com.project.shangdao360.working.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class EffectiveFragment$$ViewBinder<T extends EffectiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabs_recycle, "field 'mFlowList'");
    target.mFlowList = (RecyclerView) finder.castView(view, R.id.tabs_recycle, "field 'mFlowList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EffectiveFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so the field is cleared once only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mFlowList = null;
    }
  }
}
