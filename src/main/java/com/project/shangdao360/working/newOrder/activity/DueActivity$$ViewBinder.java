/*
 * Binds the views of a DueActivity layout to its fields and sends clicks on six of them to the
 * activity's onClick. bind() looks up each required id in the source, casts it, stores it on the
 * target, and for clickable views attaches a debouncing listener and records the view in an
 * InnerUnbinder. That unbinder is the only way back: its unbind() clears those listeners and nulls
 * every bound field, and a second call throws.
 */
package com.project.shangdao360.working.newOrder.activity;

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

// Generated code from Butter Knife. Do not modify!
public class DueActivity$$ViewBinder<T extends DueActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails in Butter Knife's Finder when the id is absent from the source, so
   * binding stops at the first missing view; call it only after the layout is set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the error text when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept on the unbinder because unbind() must reach the view to clear its
    // listener even after the target field is nulled.
    unbinder.ivBackView = view;
    // All six click listeners forward to the same target.onClick, which branches on the view id,
    // so a new clickable view needs a case there too.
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
    // These views get no listener, so they are stored only on the target and not on the unbinder.
    target.tv_startTime = finder.castView(finder.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime'"), R.id.tv_startTime, "field 'tv_startTime'");
    target.tv_endTime = finder.castView(finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'"), R.id.tv_endTime, "field 'tv_endTime'");
    target.arr_start_h = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_horizontal, "field 'arr_start_h'"), R.id.iv_start_arrow_horizontal, "field 'arr_start_h'");
    target.arr_start_b = finder.castView(finder.findRequiredView(source, R.id.iv_start_arrow_below, "field 'arr_start_b'"), R.id.iv_start_arrow_below, "field 'arr_start_b'");
    target.arr_end_h = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_horizontal, "field 'arr_end_h'"), R.id.iv_end_arrow_horizontal, "field 'arr_end_h'");
    target.arr_end_b = finder.castView(finder.findRequiredView(source, R.id.iv_end_arrow_below, "field 'arr_end_b'"), R.id.iv_end_arrow_below, "field 'arr_end_b'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.txt_yingshou, "field 'txt_yingshou' and method 'onClick'");
    target.txt_yingshou = finder.castView(view, R.id.txt_yingshou, "field 'txt_yingshou'");
    unbinder.txtYingshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_yingfu, "field 'txt_yingfu' and method 'onClick'");
    target.txt_yingfu = finder.castView(view, R.id.txt_yingfu, "field 'txt_yingfu'");
    unbinder.txtYingfuView = view;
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
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder with extra views to
   * release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind() and the clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends DueActivity> implements Unbinder {
    private T target;

    /**
     * Filled by bind(); unbind(T) dereferences these without null checks, so they must all be set
     * before unbinding.
     */
    View ivBackView;

    View rlStartView;

    View rlEndView;

    View txtYingshouView;

    View txtYingfuView;

    View llSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind() throws instead
      // of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the subclass hook runs, so unbind(T) still gets a live target.
      target = null;
    }

    /**
     * Runs the same views as bind(): detaches each listener, then nulls the matching field so the
     * activity no longer holds the views.
     */
    protected void unbind(final T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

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

      txtYingshouView.setOnClickListener(null);
      target.txt_yingshou = null;

      txtYingfuView.setOnClickListener(null);
      target.txt_yingfu = null;

      llSearchView.setOnClickListener(null);
      target.ll_search = null;
    }
  }
}
