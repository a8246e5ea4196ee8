/*
 * Looks up each view of one approver row by its id and assigns it to the holder, then returns an
 * unbinder that later clears those same fields. A missing id makes findRequiredView throw while
 * binding. The unbinder drops its holder after the first unbind, so a second call throws.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;

public class SelectApprovePersonAdapter$ViewHolder$$ViewBinder<T extends SelectApprovePersonAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target whose fields are set in the following
    // lines.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvBumen = finder.castView(finder.findRequiredView(source, R.id.tv_bumen, "field 'tvBumen'"), R.id.tv_bumen, "field 'tvBumen'");
    target.ivIconManager = finder.castView(finder.findRequiredView(source, R.id.iv_icon_manager, "field 'ivIconManager'"), R.id.iv_icon_manager, "field 'ivIconManager'");
    target.ivRadio = finder.castView(finder.findRequiredView(source, R.id.iv_radio, "field 'ivRadio'"), R.id.iv_radio, "field 'ivRadio'");
    // line and bottomLine are plain View fields, so they are assigned without castView.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectApprovePersonAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard turns a repeated unbind into an error instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields set in bind so the holder stops referencing the row's views.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvName = null;
      target.tvBumen = null;
      target.ivIconManager = null;
      target.ivRadio = null;
      target.line = null;
      target.bottomLine = null;
    }
  }
}
