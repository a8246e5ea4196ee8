/*
 * Connects GoodsSelectActivity's layout views to its fields and sends clicks to its onClick, in
 * the ButterKnife way. bind looks up each required view in source and casts it into the matching
 * target field. It also gives the back, search and confirm views a debouncing click listener. The
 * returned InnerUnbinder keeps those three views so that unbind can detach their listeners and
 * null every bound field.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class GoodsSelectActivity$$ViewBinder<T extends GoodsSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field and the method for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = finder.castView(finder.<View>findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.etSearch = finder.castView(finder.<View>findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.but_confirm, "field 'but_confirm' and method 'onClick'");
    target.but_confirm = finder.castView(view, R.id.but_confirm, "field 'but_confirm'");
    unbinder.butConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.g_bill = finder.castView(finder.<View>findRequiredView(source, R.id.g_bill, "field 'g_bill'"), R.id.g_bill, "field 'g_bill'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three clickable views, so their listeners can still be cleared when
   * the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends GoodsSelectActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View llSearchView;

    View butConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.lv = null;
      target.etSearch = null;
      llSearchView.setOnClickListener(null);
      target.llSearch = null;
      butConfirmView.setOnClickListener(null);
      target.but_confirm = null;
      target.g_bill = null;
    }
  }
}
