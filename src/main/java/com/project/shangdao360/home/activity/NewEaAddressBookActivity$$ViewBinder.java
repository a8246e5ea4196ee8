/*
 * Finds each required view of NewEaAddressBookActivity by resource id, casts it to the field's
 * type and stores it in the target, and routes clicks on the back, search and confirm views to the
 * target's onClick through debouncing listeners. bind returns an InnerUnbinder that keeps those
 * three clickable views. A later unbind can then detach their listeners and null every bound
 * field. unbind works only once; a second call throws.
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

public class NewEaAddressBookActivity$$ViewBinder<T extends NewEaAddressBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method so that failure message says what was expected.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Debouncing drops extra clicks that arrive straight after one already handled, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
   * Subclasses can override this to supply their own InnerUnbinder subtype with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewEaAddressBookActivity> implements Unbinder {
    private T target;

    /**
     * Views are kept here only so unbind can clear their click listeners; views without listeners
     * need nothing beyond nulling the target's fields.
     */
    View ivBackView;

    View rlSearchView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first run makes a repeated unbind throw instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes exactly what bind set up: every listener it attached is removed and every field it
     * filled is nulled.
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
