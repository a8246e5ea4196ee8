/*
 * Connects the fields of PersonAfterRecordActivity to the views of its inflated layout and later
 * releases them. bind looks up each view id in source, checks the view's type and stores it
 * straight into a package-private field of the activity, then returns an InnerUnbinder holding
 * that same activity. Calling unbind on the returned object sets each of those fields back to null
 * and drops the reference. The layout must therefore be in place before bind runs, and unbind can
 * succeed only once.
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

/**
 * T accepts PersonAfterRecordActivity or any subclass of it, so the same bindings serve a derived
 * activity; every view listed below is required.
 */
public class PersonAfterRecordActivity$$ViewBinder<T extends PersonAfterRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned and is returned only at the end; if a
    // lookup throws partway through, the fields already assigned stay set and the caller gets no
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is not of the field's declared type; the quoted field name is used only in those error
    // messages.
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTeamName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teamName, "field 'tvTeamName'"), R.id.tv_teamName, "field 'tvTeamName'");
    target.tvAdress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'"), R.id.tv_adress, "field 'tvAdress'");
    target.etName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhone1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone1, "field 'etPhone1'"), R.id.et_phone1, "field 'etPhone1'");
    target.etPhone2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone2, "field 'etPhone2'"), R.id.et_phone2, "field 'etPhone2'");
    target.etPhone3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone3, "field 'etPhone3'"), R.id.et_phone3, "field 'etPhone3'");
    target.etFixPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_fix_phone, "field 'etFixPhone'"), R.id.et_fix_phone, "field 'etFixPhone'");
    target.tvAddPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_person, "field 'tvAddPerson'"), R.id.tv_add_person, "field 'tvAddPerson'");
    target.tvAddTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'"), R.id.tv_add_time, "field 'tvAddTime'");
    target.radioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'"), R.id.radioButton, "field 'radioButton'");
    target.radioButtonTwo = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButtonTwo, "field 'radioButtonTwo'"), R.id.radioButtonTwo, "field 'radioButtonTwo'");
    target.radioButtonThree = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButtonThree, "field 'radioButtonThree'"), R.id.radioButtonThree, "field 'radioButtonThree'");
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.llProtect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_protect, "field 'llProtect'"), R.id.ll_protect, "field 'llProtect'");
    target.rlCamera = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera'"), R.id.rl_camera, "field 'rlCamera'");
    // The layout's view for gv_photo must be a NoScrollGridView or a subclass of it, otherwise
    // castView fails and binding stops here.
    target.gvPhoto = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.etUnitName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_unitName, "field 'etUnitName'"), R.id.et_unitName, "field 'etUnitName'");
    target.tvSelectCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selectCity, "field 'tvSelectCity'"), R.id.tv_selectCity, "field 'tvSelectCity'");
    target.llSelectArea = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_selectArea, "field 'llSelectArea'"), R.id.ll_selectArea, "field 'llSelectArea'");
    target.etLogistics = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_logistics, "field 'etLogistics'"), R.id.et_logistics, "field 'etLogistics'");
    target.etDetailSite = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_detailSite, "field 'etDetailSite'"), R.id.et_detailSite, "field 'etDetailSite'");
    target.tvRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    // protectLine is declared as a plain View, so no cast check is needed and any view carrying
    // this id is accepted.
    target.protectLine = (View) finder.findRequiredView(source, R.id.protect_line, "field 'protectLine'");
    target.rl_zhuanzheng = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_zhuanzheng, "field 'rl_zhuanzheng'"), R.id.rl_zhuanzheng, "field 'rl_zhuanzheng'");
    return unbinder;
  }

  /**
   * Protected factory, so a binder for a subclass activity can return its own InnerUnbinder
   * subclass that also clears that subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity until unbind; a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends PersonAfterRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so fields are never cleared twice
      // through this object.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because the overridable unbind(T)
      // still needs the activity.
      unbind(target);
      target = null;
    }

    /**
     * Clears the same 25 fields that bind assigns; a field added to bind needs a matching line
     * here, or the activity keeps holding that view after unbind.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvTeamName = null;
      target.tvAdress = null;
      target.etName = null;
      target.etPhone1 = null;
      target.etPhone2 = null;
      target.etPhone3 = null;
      target.etFixPhone = null;
      target.tvAddPerson = null;
      target.tvAddTime = null;
      target.radioButton = null;
      target.radioButtonTwo = null;
      target.radioButtonThree = null;
      target.radioGroup = null;
      target.llProtect = null;
      target.rlCamera = null;
      target.gvPhoto = null;
      target.etUnitName = null;
      target.tvSelectCity = null;
      target.llSelectArea = null;
      target.etLogistics = null;
      target.etDetailSite = null;
      target.tvRemark = null;
      target.protectLine = null;
      target.rl_zhuanzheng = null;
    }
  }
}
