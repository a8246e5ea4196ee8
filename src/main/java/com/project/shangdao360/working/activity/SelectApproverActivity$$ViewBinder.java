/*
 * Connects SelectApproverActivity's layout views to its fields and click handling. bind looks up
 * each required view by id and casts it into the matching activity field. For the three clickable
 * views it also attaches a listener that forwards to the activity's onClick, and it records those
 * views in an InnerUnbinder. Calling unbind on that object removes the listeners and nulls every
 * bound field. It can be called only once; a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollListview;

public class SelectApproverActivity$$ViewBinder<T extends SelectApproverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, so the failure message shows what was
    // being bound if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debouncing listener drops rapid repeat taps, then hands the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are only assigned to fields and not kept on the
    // unbinder.
    target.lvZuijin = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.lv_zuijin, "field 'lvZuijin'"), R.id.lv_zuijin, "field 'lvZuijin'");
    target.lvAll = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.lv_all, "field 'lvAll'"), R.id.lv_all, "field 'lvAll'");
    target.sv = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.tvZuijin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuijin, "field 'tvZuijin'"), R.id.tv_zuijin, "field 'tvZuijin'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views that got listeners, so unbind can detach them, plus the target whose fields it
   * clears.
   */
  protected static class InnerUnbinder<T extends SelectApproverActivity> implements Unbinder {
    View ivBackView;

    View tvSureView;

    View llSearchView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, which makes any repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is cleared, so the view no longer calls back
      // into the activity.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      tvSureView.setOnClickListener(null);
      target.tvSure = null;

      llSearchView.setOnClickListener(null);
      target.llSearch = null;

      target.lvZuijin = null;
      target.lvAll = null;
      target.sv = null;
      target.etSearch = null;
      target.tvZuijin = null;
    }
  }
}
