/*
 * Binds the notepad screen's views into NotepadActivity fields by resource id, and routes clicks
 * on the back and add views to its onClick through a debouncing listener. bind looks up each view,
 * casts it into the target field, and keeps the two clickable views in an InnerUnbinder. unbind is
 * meant to run once after bind. It clears those click listeners and nulls every bound field, and a
 * second call throws IllegalStateException because the target is already null.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.project.shangdao360.R;
import com.project.shangdao360.swipemenu.library.SwipeMenuListView;

public class NotepadActivity$$ViewBinder<T extends NotepadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, and findRequiredView uses it in the error
    // it raises when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept here so unbind can detach its listener after the target field has been
    // nulled.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    unbinder.rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv, sv and the root layout get no listener, so the unbinder keeps no view for them.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.activity_notepad, "field 'activityNotepad'");
    target.activityNotepad = finder.castView(view, R.id.activity_notepad, "field 'activityNotepad'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotepadActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Target is cleared only after unbind(T) has run, so an override of unbind(T) still receives
      // a live target.
      this.target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      rlAddView.setOnClickListener(null);
      target.rlAdd = null;
      target.lv = null;
      target.sv = null;
      target.activityNotepad = null;
    }
  }
}
