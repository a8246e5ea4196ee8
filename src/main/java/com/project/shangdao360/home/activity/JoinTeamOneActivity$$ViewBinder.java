/*
 * Wires up the activity's views and click handling. bind looks up four required views, stores each
 * in the target's fields, and sends clicks on three of them to the target's one onClick through
 * debouncing listeners. The returned InnerUnbinder keeps those three clickable views so unbind can
 * remove their listeners and null the target's fields. Each bind allows one unbind, because a
 * second call throws.
 */
package com.project.shangdao360.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class JoinTeamOneActivity$$ViewBinder<T extends JoinTeamOneActivity> implements ViewBinder<T> {
  /**
   * findRequiredView and castView take a description string that is used when the view is missing
   * or has the wrong type. Each clickable view is stored in the unbinder before its listener is
   * set, so unbind can later clear it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'searchLL' and method 'onClick'");
    target.searchLL = finder.castView(view, R.id.iv_search, "field 'searchLL'");
    unbinder.view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_search gets no listener, so it is not stored in the unbinder, and unbind only nulls the
    // field.
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.saosao, "field 'saosao' and method 'onClick'");
    target.saosao = finder.castView(view, R.id.saosao, "field 'saosao'");
    unbinder.view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JoinTeamOneActivity> implements Unbinder {
    private T target;

    View view2131296989;

    View view2131296904;

    View view2131297647;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after unbind(target) makes a repeated call fail the null check and throw,
     * instead of touching views that were already cleared.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      view2131296989.setOnClickListener(null);
      target.searchLL = null;

      view2131296904.setOnClickListener(null);
      target.iv_back = null;

      target.et_search = null;

      view2131297647.setOnClickListener(null);
      target.saosao = null;

    }
  }
}
