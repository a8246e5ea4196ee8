/*
 * Binds the six views of a KaoQinClickAdapter row holder by resource id and clears them again on
 * unbind, using ButterKnife's Finder to look up each view and cast it to the field's type.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class KaoQinClickAdapter$ViewHolder$$ViewBinder<T extends KaoQinClickAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that it can be returned once all fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent from the
    // source, so a layout missing any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.kaoqin_type, "field 'kaoqinType'");
    target.kaoqinType = finder.castView(view, R.id.kaoqin_type, "field 'kaoqinType'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.click_time, "field 'clickTime'");
    target.clickTime = finder.castView(view, R.id.click_time, "field 'clickTime'");
    view = finder.findRequiredView(source, R.id.click_type, "field 'clickType'");
    target.clickType = finder.castView(view, R.id.click_type, "field 'clickType'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KaoQinClickAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field, so the holder no longer references the row's views.
     */
    protected void unbind(T target) {
      target.kaoqinType = null;
      target.startTime = null;
      target.endTime = null;
      target.clickTime = null;
      target.clickType = null;
      target.llBtn = null;
    }
  }
}
