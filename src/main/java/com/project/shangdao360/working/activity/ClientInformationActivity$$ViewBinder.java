/*
 * Connects eight view fields of ClientInformationActivity to views found in a layout, and later
 * clears them again. bind looks up each id through the Finder, casts the view to its field type
 * where needed, assigns it to the activity, and returns an InnerUnbinder that holds the activity.
 * Calling unbind on that object sets the same eight fields back to null.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

@SuppressWarnings("all")
public class ClientInformationActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.ClientInformationActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, with the field name as its description. protectLine
   * is kept as a plain View, so it skips castView. The unbinder is created before any field is
   * assigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.etLogistics = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_logistics, "field 'etLogistics'"), R.id.et_logistics, "field 'etLogistics'");
    target.radioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'"), R.id.radioButton, "field 'radioButton'");
    target.llProtect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_protect, "field 'llProtect'"), R.id.ll_protect, "field 'llProtect'");
    target.protectLine = (View) finder.findRequiredView(source, R.id.protect_line, "field 'protectLine'");
    target.gvPhoto = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.rlCamera = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera'"), R.id.rl_camera, "field 'rlCamera'");
    target.tvAddTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'"), R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_person, "field 'tvAddPerson'"), R.id.tv_add_person, "field 'tvAddPerson'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can override it and return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.ClientInformationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first clear, so a second call throws IllegalStateException
     * instead of clearing the fields again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etLogistics = null;
      target.radioButton = null;
      target.llProtect = null;
      target.protectLine = null;
      target.gvPhoto = null;
      target.rlCamera = null;
      target.tvAddTime = null;
      target.tvAddPerson = null;
    }
  }
}
