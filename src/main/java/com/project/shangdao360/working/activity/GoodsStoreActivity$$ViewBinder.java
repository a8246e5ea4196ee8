/*
 * Binds GoodsStoreActivity's scroll view and search box into its fields and sends back-arrow
 * clicks to onClick, in the ButterKnife way. The back view is looked up only for its click and is
 * kept in InnerUnbinder. Its unbind nulls the two fields and removes that listener, and a second
 * unbind throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;

public class GoodsStoreActivity$$ViewBinder<T extends GoodsStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.sv = finder.castView(finder.<View>findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.et_search = finder.castView(finder.<View>findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    View view;
    // The back view has no field on the target, so the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    // Clicks are debounced before they reach onClick.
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

  protected static class InnerUnbinder<T extends GoodsStoreActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.sv = null;
      target.et_search = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
