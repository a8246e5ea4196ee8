/*
 * Connects the views in the fragment's layout to their fields by resource id, and sends clicks on
 * the four chart-period containers to the fragment's onclick method. bind looks up every view
 * first, then casts it to its field type and assigns it. Each of the four clickable views is also
 * kept on the returned InnerUnbinder. Calling unbind on that unbinder later removes those click
 * listeners and nulls every bound field.
 */
package com.project.shangdao360.working.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.project.shangdao360.R;
import com.project.shangdao360.home.view.MyListView;
import com.project.shangdao360.home.view.NoScrollGridView;

public class WorkingFragment$$ViewBinder<T extends WorkingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be stored on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is missing from the inflated layout. The quoted description
    // names the field in any failure message, and castView converts the view to the field's
    // declared type.
    target.gvOftenUse = finder.castView(finder.findRequiredView(source, R.id.gv_often_use, "field 'gvOftenUse'"), R.id.gv_often_use, "field 'gvOftenUse'");
    target.lvTask = finder.castView(finder.findRequiredView(source, R.id.lv_task, "field 'lvTask'"), R.id.lv_task, "field 'lvTask'");
    target.barChart = finder.castView(finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'"), R.id.bar_chart, "field 'barChart'");
    target.tvYear = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
    View view;
    // One lookup serves both the field and the click method, so its description names both. The
    // raw view is then stored on the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onclick'");
    target.llYear = finder.castView(view, R.id.ll_year, "field 'llYear'");
    unbinder.llYearView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four containers call the same onclick, which tells them apart by view id.
        target.onclick(p0);
      }
    });
    target.tvQuarter = finder.castView(finder.findRequiredView(source, R.id.tv_quarter, "field 'tvQuarter'"), R.id.tv_quarter, "field 'tvQuarter'");
    view = finder.findRequiredView(source, R.id.ll_quarter, "field 'llQuarter' and method 'onclick'");
    target.llQuarter = finder.castView(view, R.id.ll_quarter, "field 'llQuarter'");
    unbinder.llQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvMonth = finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'"), R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onclick'");
    target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
    unbinder.llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvDay = finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onclick'");
    target.llDay = finder.castView(view, R.id.ll_day, "field 'llDay'");
    unbinder.llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llChart = finder.castView(finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'"), R.id.ll_chart, "field 'llChart'");
    target.llTask = finder.castView(finder.findRequiredView(source, R.id.ll_task, "field 'llTask'"), R.id.ll_task, "field 'llTask'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkingFragment> implements Unbinder {
    private T target;

    View llYearView;

    View llQuarterView;

    View llMonthView;

    View llDayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields are reset, so the next call hits the guard
      // above.
      target = null;
    }

    /**
     * The listeners are removed from the four stored views because each anonymous listener
     * captures the target; the fields are nulled in the same order they were bound.
     */
    protected void unbind(T target) {
      target.gvOftenUse = null;
      target.lvTask = null;
      target.barChart = null;
      target.tvYear = null;
      llYearView.setOnClickListener(null);
      target.llYear = null;
      target.tvQuarter = null;
      llQuarterView.setOnClickListener(null);
      target.llQuarter = null;
      target.tvMonth = null;
      llMonthView.setOnClickListener(null);
      target.llMonth = null;
      target.tvDay = null;
      llDayView.setOnClickListener(null);
      target.llDay = null;
      target.llChart = null;
      target.llTask = null;
    }
  }
}
