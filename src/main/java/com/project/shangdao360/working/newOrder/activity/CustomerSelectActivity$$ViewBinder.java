/*
 * Binds CustomerSelectActivity's list, search box, back and search buttons and three layout views
 * from a view source onto its fields. Clicks on the back and search views are routed to the
 * activity's onClick. The returned InnerUnbinder keeps both clickable views so that unbind can
 * clear their listeners after nulling the activity's fields. unbind works once and throws on a
 * second call.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class CustomerSelectActivity$$ViewBinder<T extends CustomerSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lv = (PullToRefreshListView) finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.et_search = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view is reused for the second clickable binding. Its previous value is already saved in
    // unbinder.ivBackView, so reassigning it loses nothing.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // line is stored as a plain View, so no cast is applied.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.layoutContent = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.activitySelectEntrepot = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.activity_select_entrepot, "field 'activitySelectEntrepot'"), R.id.activity_select_entrepot, "field 'activitySelectEntrepot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSelectActivity> implements Unbinder {
    private T target;

    /**
     * These views are held apart from target.ivBack and target.llSearch because unbind nulls those
     * fields but still needs the views to remove their listeners.
     */
    View ivBackView;

    View llSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a binder subclass can extend the cleanup; the public unbind() clears target
     * only after this returns.
     */
    protected void unbind(T target) {
      target.lv = null;
      target.et_search = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      llSearchView.setOnClickListener(null);
      target.llSearch = null;
      target.line = null;
      target.layoutContent = null;
      target.activitySelectEntrepot = null;
    }
  }
}
