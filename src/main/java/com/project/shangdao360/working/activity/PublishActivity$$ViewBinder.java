/*
 * Binds the views of a PublishActivity to its annotated fields, wires three row layouts to its
 * onclick method, and returns an unbinder that undoes this. bind looks up each required view in
 * source by id and casts it into the target field. For the three clickable rows it also stores the
 * view in the unbinder and installs a debouncing listener that forwards to target.onclick. unbind
 * may run only once after bind: it nulls the fields and detaches those listeners, and a second
 * call throws IllegalStateException.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class PublishActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.PublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as it is
    // bound; unbind later uses those stored views to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.radioButtonThree = finder.castView(finder.findRequiredView(source, R.id.radioButtonThree, "field 'radioButtonThree'"), R.id.radioButtonThree, "field 'radioButtonThree'");
    target.llSelectTime = finder.castView(finder.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime'"), R.id.ll_select_time, "field 'llSelectTime'");
    target.tv_start_time = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_end_time = finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
    View view;
    // This one view serves both the rlPersons field and the click handler, so it is looked up once
    // and reused; the description names both for the message raised if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.rl_persons, "field 'rlPersons' and method 'onclick'");
    target.rlPersons = finder.castView(view, R.id.rl_persons, "field 'rlPersons'");
    unbinder.rlPersonsView = view;
    // All three row listeners call the same target.onclick, which then switches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.persons = finder.castView(finder.findRequiredView(source, R.id.persons, "field 'persons'"), R.id.persons, "field 'persons'");
    view = finder.findRequiredView(source, R.id.rl_select_startTime, "field 'rlSelectStartTime' and method 'onclick'");
    target.rlSelectStartTime = finder.castView(view, R.id.rl_select_startTime, "field 'rlSelectStartTime'");
    unbinder.rlSelectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_endTime, "field 'rlSelectEndTime' and method 'onclick'");
    target.rlSelectEndTime = finder.castView(view, R.id.rl_select_endTime, "field 'rlSelectEndTime'");
    unbinder.rlSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.PublishActivity> implements Unbinder {
    private T target;

    /**
     * Holds the clickable view separately from the target's field so that its listener can still
     * be removed during unbind.
     */
    View rlPersonsView;

    View rlSelectStartTimeView;

    View rlSelectEndTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard makes a repeated call fail
      // instead of clearing the activity twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.radioButtonThree = null;
      target.llSelectTime = null;
      target.tv_start_time = null;
      target.tv_end_time = null;
      // Each listener is cleared through the view saved at bind time, just before the matching
      // field is nulled.
      rlPersonsView.setOnClickListener(null);
      target.rlPersons = null;
      target.persons = null;
      rlSelectStartTimeView.setOnClickListener(null);
      target.rlSelectStartTime = null;
      rlSelectEndTimeView.setOnClickListener(null);
      target.rlSelectEndTime = null;
    }
  }
}
