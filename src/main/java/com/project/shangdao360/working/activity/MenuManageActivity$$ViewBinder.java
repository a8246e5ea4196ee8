/*
 * Binds the back, add, delete and confirm views and the expandable list of a MenuManageActivity
 * into its fields. Each of the four clickable views gets a debouncing listener that forwards to
 * the activity's shared onClick and is recorded on the InnerUnbinder. The expandable list is bound
 * as a plain field, because the activity handles its group clicks itself. The unbinder's one
 * permitted unbind removes the four listeners and nulls all five fields.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class MenuManageActivity$$ViewBinder<T extends MenuManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView takes its target type from the field, so the ll_add view is checked as a
    // RelativeLayout.
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.elv = finder.castView(finder.findRequiredView(source, R.id.elv, "field 'elv'"), R.id.elv, "field 'elv'");
    // tvDel and tvSure both forward to onClick, which swaps their visibility to enter and leave
    // delete mode.
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    unbinder.tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the four clickable views so unbind can detach their listeners without searching the
   * layout again.
   */
  protected static class InnerUnbinder<T extends MenuManageActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llAddView;

    View tvDelView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks the bindings as already released, so a repeated unbind fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llAddView.setOnClickListener(null);
      target.llAdd = null;
      target.elv = null;
      tvDelView.setOnClickListener(null);
      target.tvDel = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
    }
  }
}
