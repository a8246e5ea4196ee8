/*
 * Binds SearchClientActivity's four view fields from a source looked up through a Finder, and
 * routes clicks on the back and search containers to the activity's onClick. bind returns an
 * InnerUnbinder that holds those two clickable views. Its unbind detaches their listeners and
 * nulls each bound field. Unbinding is allowed once; a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class SearchClientActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.SearchClientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can record each clickable view as it is bound; a
    // subclass overriding createUnbinder gets the same recording.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // The description names both the field and the method, so a missing view's error reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept here because unbind nulls target.ivBack but still has to remove this
    // listener.
    unbinder.ivBackView = view;
    // Both click listeners forward to the same target.onClick, which tells the two views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.SearchClientActivity> implements Unbinder {
    View ivBackView;

    View llSearchView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a repeated unbind fails loudly instead
      // of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected unbind runs before the reference is dropped because it needs the target to
      // null its fields.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etSearch = null;
      target.lv = null;
      // Listeners are cleared through the stored views, since the matching target fields are
      // nulled in this same method.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      llSearchView.setOnClickListener(null);
      target.llSearch = null;
    }
  }
}
