/*
 * Binds the activity's view fields and click handling. bind looks up each required view by
 * resource id in the source, casts it into the matching field of the target, and gives the three
 * clickable views a debouncing listener that forwards to the target's onClick. It returns an
 * unbinder that keeps the views it gave listeners, so unbind can detach those listeners and null
 * the target's fields. unbind works once; a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;

public class LabelManageClientActivity$$ViewBinder<T extends LabelManageClientActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call reports a missing id using the description string. Views are looked
   * up in field order, and each one is cast before its listener is attached.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The view is kept on the unbinder so its listener can still be cleared after the target field
    // has been nulled.
    unbinder.view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv and sv get no listener, so the unbinder keeps no reference to them and unbind only nulls
    // their fields.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    unbinder.view2131297978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind fills in and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LabelManageClientActivity> implements Unbinder {
    private T target;

    View view2131297089;

    View view2131297084;

    View view2131297978;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails here instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the field reset is what arms the guard above for any later call.
      this.target = null;
    }

    protected void unbind(T target) {
      view2131297089.setOnClickListener(null);
      target.llBack = null;
      view2131297084.setOnClickListener(null);
      target.llAdd = null;
      target.lv = null;
      target.sv = null;
      view2131297978.setOnClickListener(null);
      target.tvFinish = null;
    }
  }
}
