/*
 * Binds each view field of a KaoQinTypeAdapter.ViewHolder to the view with the matching id inside
 * a row view, and can later clear those same fields. bind looks up each id through the Finder,
 * which fails if the view is absent. It then casts the view to the field's declared type, assigns
 * it, and returns an InnerUnbinder that holds the holder. Calling unbind on that object sets every
 * bound field back to null, once only. The bind list and the unbind list must stay in step: a
 * field added to one but not the other is either never set or never released.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class KaoQinTypeAdapter$ViewHolder$$ViewBinder<T extends KaoQinTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment finds the view by id in source, failing with the quoted field description
    // when it is missing, and then casts it to the field's type. The id and description are passed
    // twice so that both the lookup and the cast can name the field that failed.
    target.etType = finder.castView(finder.findRequiredView(source, R.id.et_type, "field 'etType'"), R.id.et_type, "field 'etType'");
    target.startTime = finder.castView(finder.findRequiredView(source, R.id.start_time, "field 'startTime'"), R.id.start_time, "field 'startTime'");
    target.endTime = finder.castView(finder.findRequiredView(source, R.id.end_time, "field 'endTime'"), R.id.end_time, "field 'endTime'");
    target.titleType = finder.castView(finder.findRequiredView(source, R.id.title_type, "field 'titleType'"), R.id.title_type, "field 'titleType'");
    target.llDel = finder.castView(finder.findRequiredView(source, R.id.ll_del, "field 'llDel'"), R.id.ll_del, "field 'llDel'");
    target.linearLayout = finder.castView(finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'");
    target.sunday = finder.castView(finder.findRequiredView(source, R.id.sunday, "field 'sunday'"), R.id.sunday, "field 'sunday'");
    target.monday = finder.castView(finder.findRequiredView(source, R.id.monday, "field 'monday'"), R.id.monday, "field 'monday'");
    target.tuesday = finder.castView(finder.findRequiredView(source, R.id.tuesday, "field 'tuesday'"), R.id.tuesday, "field 'tuesday'");
    target.wednesday = finder.castView(finder.findRequiredView(source, R.id.wednesday, "field 'wednesday'"), R.id.wednesday, "field 'wednesday'");
    target.thursday = finder.castView(finder.findRequiredView(source, R.id.thursday, "field 'thursday'"), R.id.thursday, "field 'thursday'");
    target.friday = finder.castView(finder.findRequiredView(source, R.id.friday, "field 'friday'"), R.id.friday, "field 'friday'");
    target.saturday = finder.castView(finder.findRequiredView(source, R.id.saturday, "field 'saturday'"), R.id.saturday, "field 'saturday'");
    target.sundayNext = finder.castView(finder.findRequiredView(source, R.id.sunday_next, "field 'sundayNext'"), R.id.sunday_next, "field 'sundayNext'");
    target.mondayNext = finder.castView(finder.findRequiredView(source, R.id.monday_next, "field 'mondayNext'"), R.id.monday_next, "field 'mondayNext'");
    target.tuesdayNext = finder.castView(finder.findRequiredView(source, R.id.tuesday_next, "field 'tuesdayNext'"), R.id.tuesday_next, "field 'tuesdayNext'");
    target.wednesdayNext = finder.castView(finder.findRequiredView(source, R.id.wednesday_next, "field 'wednesdayNext'"), R.id.wednesday_next, "field 'wednesdayNext'");
    target.thursdayNext = finder.castView(finder.findRequiredView(source, R.id.thursday_next, "field 'thursdayNext'"), R.id.thursday_next, "field 'thursdayNext'");
    target.fridayNext = finder.castView(finder.findRequiredView(source, R.id.friday_next, "field 'fridayNext'"), R.id.friday_next, "field 'fridayNext'");
    target.saturdayNext = finder.castView(finder.findRequiredView(source, R.id.saturday_next, "field 'saturdayNext'"), R.id.saturday_next, "field 'saturdayNext'");
    target.tvWorkMinute = finder.castView(finder.findRequiredView(source, R.id.tv_work_minute, "field 'tvWorkMinute'"), R.id.tv_work_minute, "field 'tvWorkMinute'");
    target.tvOffworkMinute = finder.castView(finder.findRequiredView(source, R.id.tv_offwork_minute, "field 'tvOffworkMinute'"), R.id.tv_offwork_minute, "field 'tvOffworkMinute'");
    target.etDays = finder.castView(finder.findRequiredView(source, R.id.et_days, "field 'etDays'"), R.id.et_days, "field 'etDays'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that also clears
   * any extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * One-shot release handle: it keeps the bound holder only until unbind is called.
   */
  protected static class InnerUnbinder<T extends KaoQinTypeAdapter.ViewHolder> implements Unbinder {
    /**
     * Null after the first unbind; this null is the marker that the bindings are already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing, because target is null by
      // then.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped only after the fields are cleared, so the holder is still reachable while
      // unbind(T) runs.
      this.target = null;
    }

    /**
     * Nulls the same 23 fields that bind assigns, in the same order, so that the holder releases
     * every view it was given.
     */
    protected void unbind(T target) {
      target.etType = null;
      target.startTime = null;
      target.endTime = null;
      target.titleType = null;
      target.llDel = null;
      target.linearLayout = null;
      target.sunday = null;
      target.monday = null;
      target.tuesday = null;
      target.wednesday = null;
      target.thursday = null;
      target.friday = null;
      target.saturday = null;
      target.sundayNext = null;
      target.mondayNext = null;
      target.tuesdayNext = null;
      target.wednesdayNext = null;
      target.thursdayNext = null;
      target.fridayNext = null;
      target.saturdayNext = null;
      target.tvWorkMinute = null;
      target.tvOffworkMinute = null;
      target.etDays = null;
    }
  }
}
