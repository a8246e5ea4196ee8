/*
 * Binds FlowCustomerActivity's scroll view, search box and two total labels from a view source,
 * and routes back-button clicks to the activity's onClick through a debouncing listener. bind
 * returns an InnerUnbinder that keeps the back-button view, so that unbind can null the four
 * fields and detach that listener. Unbinding may happen once per bind; a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;

public class FlowCustomerActivity$$ViewBinder<T extends FlowCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the back-button view can be stored on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and castView checks the view's type;
    // the quoted field name only feeds their error messages.
    target.sv = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.tv_total_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'"), R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_total_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'"), R.id.tv_total_amount, "field 'tv_total_amount'");
    // Kept on the unbinder rather than on the activity, since the activity has no field for it and
    // only unbind needs it later.
    unbinder.ivBackView = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Taps reach doClick through the debouncing wrapper, which drops rapid repeat clicks before
    // forwarding to the activity.
    unbinder.ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FlowCustomerActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four activity fields and removes the click listener so the button no longer calls
     * back into the activity.
     */
    protected void unbind(T target) {
      target.sv = null;
      target.et_search = null;
      target.tv_total_count = null;
      target.tv_total_amount = null;

      ivBackView.setOnClickListener(null);
    }
  }
}
