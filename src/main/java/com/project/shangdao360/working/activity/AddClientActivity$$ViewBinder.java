/*
 * Binds eleven view fields of AddClientActivity by resource id and clears them again. bind finds
 * each required view through the Finder, casts it to the field's type and stores it straight on
 * the target. It then returns an InnerUnbinder that holds the same target. Calling unbind on that
 * object sets those fields back to null and drops its own reference, so it works once only. bind
 * has to run before the activity uses any of these fields.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

public class AddClientActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.AddClientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that a subclass overriding createUnbinder can
    // supply its own; it is only returned if every required lookup below succeeds, since a missing
    // view makes findRequiredView throw.
    AddClientActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.radioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'"), R.id.radioButton, "field 'radioButton'");
    target.radioButtonTwo = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButtonTwo, "field 'radioButtonTwo'"), R.id.radioButtonTwo, "field 'radioButtonTwo'");
    target.radioButtonThree = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButtonThree, "field 'radioButtonThree'"), R.id.radioButtonThree, "field 'radioButtonThree'");
    target.llProtect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_protect, "field 'llProtect'"), R.id.ll_protect, "field 'llProtect'");
    // protectLine is typed as plain View, so the result of findRequiredView is stored with no
    // castView step.
    target.protectLine = (View) finder.findRequiredView(source, R.id.protect_line, "field 'protectLine'");
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.etLogistics = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_logistics, "field 'etLogistics'"), R.id.et_logistics, "field 'etLogistics'");
    target.rlCamera = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera'"), R.id.rl_camera, "field 'rlCamera'");
    target.gvPhoto = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
    target.rlSelectLabel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_label, "field 'rlSelectLabel'"), R.id.rl_select_label, "field 'rlSelectLabel'");
    return unbinder;
  }

  /**
   * Hook for subclasses to return a different unbinder; the base version wraps the given target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.AddClientActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity no longer keeps references to
     * these views.
     */
    protected void unbind(T target) {
      target.radioButton = null;
      target.radioButtonTwo = null;
      target.radioButtonThree = null;
      target.llProtect = null;
      target.protectLine = null;
      target.radioGroup = null;
      target.etLogistics = null;
      target.rlCamera = null;
      target.gvPhoto = null;
      target.tvLabel = null;
      target.rlSelectLabel = null;
    }
  }
}
