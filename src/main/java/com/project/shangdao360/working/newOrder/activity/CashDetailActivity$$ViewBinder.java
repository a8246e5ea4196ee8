/*
 * Binds CashDetailActivity's list, title text and back button from a view source onto its fields,
 * and routes back-button clicks to the activity's onClick. bind returns an InnerUnbinder that
 * later reverses both steps. The unbinder keeps its own reference to the clicked view so that
 * unbind can detach the listener after the activity's fields are cleared. A second unbind throws.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class CashDetailActivity$$ViewBinder<T extends CashDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lv = (PullToRefreshListView) finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.detail_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.detail_name, "field 'detail_name'"), R.id.detail_name, "field 'detail_name'");
    // One view fills the field and receives the click listener, so the lookup message names both
    // bindings for the error raised if R.id.iv_back is absent.
    View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CashDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null after the first call is what makes a repeated unbind fail here
      // rather than touch fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv = null;
      target.detail_name = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
    }
  }
}
