/*
 * Binds the activity's view fields by resource id and routes clicks on three of those views to the
 * activity's onClick. bind fills each field with findRequiredView followed by castView. For the
 * three clickable views it also keeps the found View inside the returned unbinder, so the listener
 * can still be removed after the fields are cleared. An unbinder works once: unbind nulls its
 * target, and a second call throws IllegalStateException.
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

public class CertifierAddressBookActivity$$ViewBinder<T extends CertifierAddressBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Butter Knife's debouncing listener ignores clicks on any debounced view until the re-enable
    // it posts has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Neither list gets a click listener here; the activity attaches its own item click listeners
    // to them.
    target.lv = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.lv2 = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.lv2, "field 'lv2'"), R.id.lv2, "field 'lv2'");
    view = (View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.person_type, "field 'personType'"), R.id.person_type, "field 'personType'");
    target.names = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.names, "field 'names'"), R.id.names, "field 'names'");
    target.pullRefresh = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'"), R.id.pull_refresh, "field 'pullRefresh'");
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the three views whose click listeners must be detached on unbind.
   */
  protected static class InnerUnbinder<T extends CertifierAddressBookActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSearchView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target doubles as a used-once flag: it is nulled after the first unbind, so a repeated
      // call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the stored views, not the target fields, because those fields
     * are nulled in the same pass.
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
