/*
 * Binds the five views of a DueAdapter.ViewHolder row by id, looking each one up in the row and
 * casting it to the field's type, and returns an unbinder that later clears them. Field names
 * differ from the ids: name, type, type2, type3 and base_item_layout fill tv_name, tv_type,
 * tv_pay, tv_state and baseLayout.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class DueAdapter$ViewHolder$$ViewBinder<T extends DueAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field rather than the id, so a failure message points at
    // tv_name.
    view = finder.findRequiredView(source, R.id.name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.type2, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.type2, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.type3, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.type3, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.base_item_layout, "field 'baseLayout'");
    target.baseLayout = finder.castView(view, R.id.base_item_layout, "field 'baseLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DueAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops the target.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Clears all five fields so the holder no longer refers to the row's views.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_type = null;
      target.tv_pay = null;
      target.tv_state = null;
      target.baseLayout = null;
    }
  }
}
