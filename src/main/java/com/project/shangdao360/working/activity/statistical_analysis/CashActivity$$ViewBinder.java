/*
 * Connects a CashActivity to its inflated layout for ButterKnife. bind looks up each required view
 * by id, casts it into the matching target field, and wires four of those views to the activity's
 * onClick through debouncing listeners. The InnerUnbinder that bind returns keeps the clickable
 * views, so unbind can detach their listeners and null every field that bind set. bind must run
 * before any bound field is used. unbind may run only once, because a second call throws.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class CashActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.statistical_analysis.CashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found. createUnbinder is the hook a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the id is missing from the layout,
    // and castView fails when the type does not match. A layout change therefore shows up here at
    // bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap calls onClick once. The back button, the search button and both date rows share
    // this one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_start, "field 'rl_start' and method 'onClick'");
    target.rl_start = finder.castView(view, R.id.rl_start, "field 'rl_start'");
    unbinder.rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end, "field 'rl_end' and method 'onClick'");
    target.rl_end = finder.castView(view, R.id.rl_end, "field 'rl_end'");
    unbinder.rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need no listener, so they are only looked up and cast, and they get no entry on
    // the unbinder.
    target.tv_startTime = finder.castView(finder.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime'"), R.id.tv_startTime, "field 'tv_startTime'");
    target.tv_endTime = finder.castView(finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'"), R.id.tv_endTime, "field 'tv_endTime'");
    target.arr_start_h = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_horizontal, "field 'arr_start_h'"), R.id.iv_start_arrow_horizontal, "field 'arr_start_h'");
    target.arr_start_b = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_below, "field 'arr_start_b'"), R.id.iv_start_arrow_below, "field 'arr_start_b'");
    target.arr_end_h = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_horizontal, "field 'arr_end_h'"), R.id.iv_end_arrow_horizontal, "field 'arr_end_h'");
    target.arr_end_b = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_below, "field 'arr_end_b'"), R.id.iv_end_arrow_below, "field 'arr_end_b'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Unbinder that clears the click listeners and view references on the target. Once it has run
   * the references to the targets are removed.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.statistical_analysis.CashActivity> implements Unbinder {
    /**
     * Set to null after unbind so that a second unbind call can be detected.
     */
    private T target;

    /**
     * Kept only so that unbind can remove the click listeners set in bind.
     */
    View ivBackView;
    View llSearchView;
    View rlStartView;
    View rlEndView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target means unbind has already run, and calling it again is treated as a
      // programming error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views no longer hold callbacks
     * into the activity. This list mirrors bind and must change with it whenever a bound field is
     * added.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      llSearchView.setOnClickListener(null);
      target.ll_search = null;

      rlStartView.setOnClickListener(null);
      target.rl_start = null;

      rlEndView.setOnClickListener(null);
      target.rl_end = null;

      target.tv_startTime = null;
      target.tv_endTime = null;
      target.arr_start_h = null;
      target.arr_start_b = null;
      target.arr_end_h = null;
      target.arr_end_b = null;
      target.lv = null;
      target.et_search = null;
    }
  }
}
