/*
 * Binds the four layout views that SupplierFragment needs onto its fields through ButterKnife, and
 * returns an Unbinder that clears them again. bind looks up each id in the source view with
 * findRequiredView, which fails when the id is absent, then casts the view to the field's type.
 * The InnerUnbinder is created first and keeps the fragment only until unbind nulls the same four
 * fields.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.view.MyListView;

public class SupplierFragment$$ViewBinder<T extends SupplierFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvData = finder.castView(finder.<View>findRequiredView(source, R.id.lv_data, "field 'lvData'"), R.id.lv_data, "field 'lvData'");
    target.dataHorizontal = finder.castView(finder.<View>findRequiredView(source, R.id.data_horizontal, "field 'dataHorizontal'"), R.id.data_horizontal, "field 'dataHorizontal'");
    target.headerHorizontal = finder.castView(finder.<View>findRequiredView(source, R.id.header_horizontal, "field 'headerHorizontal'"), R.id.header_horizontal, "field 'headerHorizontal'");
    target.sv = finder.castView(finder.<View>findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SupplierFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of repeating the clear, because target is dropped
      // after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvData = null;
      target.dataHorizontal = null;
      target.headerHorizontal = null;
      target.sv = null;
    }
  }
}
