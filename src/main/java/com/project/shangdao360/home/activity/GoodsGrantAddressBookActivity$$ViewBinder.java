/*
 * Binds the address-book activity's view fields and click handlers. Each required view id is
 * looked up through the Finder and cast to its field's type. The back, search and confirm views
 * also get a listener that calls the activity's onClick. The returned InnerUnbinder keeps those
 * three clickable views so that unbind can detach their listeners and then null every bound field.
 * Because the target is cleared after the first unbind, a second call throws
 * IllegalStateException.
 */
package com.project.shangdao360.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollListview;

public class GoodsGrantAddressBookActivity$$ViewBinder<T extends com.project.shangdao360.home.activity.GoodsGrantAddressBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and the method for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept here so unbind can remove the listener from the view itself, since the target's field
    // is nulled in the same pass.
    unbinder.ivBackView = view;
    // A debouncing listener ignores clicks that arrive while an earlier click is still pending, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv and lv2 are only assigned here; their item-click listeners are set by the activity in
    // initView.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.lv2 = finder.castView(finder.findRequiredView(source, R.id.lv2, "field 'lv2'"), R.id.lv2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personType = finder.castView(finder.findRequiredView(source, R.id.person_type, "field 'personType'"), R.id.person_type, "field 'personType'");
    target.names = finder.castView(finder.findRequiredView(source, R.id.names, "field 'names'"), R.id.names, "field 'names'");
    target.pullRefresh = finder.castView(finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'"), R.id.pull_refresh, "field 'pullRefresh'");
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

  protected static class InnerUnbinder<T extends com.project.shangdao360.home.activity.GoodsGrantAddressBookActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSearchView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this guard makes any repeated call
      // fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the three click listeners recorded during bind and clears every field that bind
     * assigned.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.lv = null;
      target.lv2 = null;
      rlSearchView.setOnClickListener(null);
      target.rlSearch = null;
      target.personType = null;
      target.names = null;
      target.pullRefresh = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
    }
  }
}
