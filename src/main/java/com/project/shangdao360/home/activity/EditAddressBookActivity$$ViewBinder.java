/*
 * Wires views of the address-book screen to the activity's fields and routes three of them to its
 * onClick handler. bind looks up each view by id in the source, casts it into the matching target
 * field, and stores each clickable view in an InnerUnbinder so its listener can be removed later.
 * unbind clears those listeners and nulls every bound field, and may run only once per bind.
 */
package com.project.shangdao360.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class EditAddressBookActivity$$ViewBinder<T extends EditAddressBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so a renamed id
    // surfaces at once rather than as a later null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Debounced so rapid repeat taps are dropped; all three clickable views share the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  protected static class InnerUnbinder<T extends EditAddressBookActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlSearchView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the views again; target is nulled afterward to
      // mark the cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
