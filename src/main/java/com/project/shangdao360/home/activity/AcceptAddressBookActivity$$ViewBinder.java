/*
 * Binds AcceptAddressBookActivity's views by resource id into its fields and routes clicks on the
 * back, search and confirm views to the activity's onClick. bind assigns every field and listener
 * in a single pass and returns an InnerUnbinder that keeps the three clickable views. The unbinder
 * later detaches those listeners and nulls the fields, and it can only do this once.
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

public class AcceptAddressBookActivity$$ViewBinder<T extends com.project.shangdao360.home.activity.AcceptAddressBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: ButterKnife fails with an error naming the field and method in this
    // description string if the layout lacks the id, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept in the unbinder so its click listener can be removed later, even after the
    // activity field is nulled.
    unbinder.ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = (NoScrollListview) finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.lv2 = (NoScrollListview) finder.castView(finder.findRequiredView(source, R.id.lv2, "field 'lv2'"), R.id.lv2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personType = (TextView) finder.castView(finder.findRequiredView(source, R.id.person_type, "field 'personType'"), R.id.person_type, "field 'personType'");
    target.names = (TextView) finder.castView(finder.findRequiredView(source, R.id.names, "field 'names'"), R.id.names, "field 'names'");
    target.pullRefresh = (PullToRefreshScrollView) finder.castView(finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefresh'"), R.id.pull_refresh, "field 'pullRefresh'");
    // Only the click on tv_sure is bound and the activity has no field for it, so the unbinder
    // holds the only reference used to detach the listener.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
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
   * A protected hook, so a subclass binder can supply its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.home.activity.AcceptAddressBookActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSearchView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three listeners through the views kept at bind time and nulls each field that
     * bind assigned.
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
    }
  }
}
