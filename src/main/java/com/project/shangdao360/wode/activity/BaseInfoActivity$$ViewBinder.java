/*
 * Connects the views of a BaseInfoActivity to its fields and sends clicks on five of them to the
 * activity's onClick, then undoes all of it on unbind. bind looks up each view in source through
 * the Finder, casts it to the type of the matching field and stores it on the target. For
 * clickable views it also keeps the View on an InnerUnbinder, so the listener can be removed later
 * without reading the target's fields. createUnbinder must build that holder before any lookup.
 * The Unbinder that bind returns is meant to be called once; afterwards every bound field of the
 * target is null again.
 */
package com.project.shangdao360.wode.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

// Generated code from Butter Knife. Do not modify!
public class BaseInfoActivity$$ViewBinder<T extends BaseInfoActivity> implements ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, whose description string names the field, plus the
   * handler method for clickable views, so the Finder can say which binding it could not satisfy.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded on it at the moment it is
    // bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The local view is reused for every clickable view: it holds the found view long enough to
    // cast it into the field, save it on the unbinder and attach the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is also kept on the unbinder, which later detaches the listener through this
    // reference and not through target.ivBack.
    unbinder.view2131296904 = view;
    // All five clickable views share the activity's single onClick, which tells them apart by view
    // id; the debouncing base class calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, and no reference to them
    // is kept on the unbinder.
    target.tvEnterDate = finder.castView(finder.findRequiredView(source, R.id.tv_enter_date, "field 'tvEnterDate'"), R.id.tv_enter_date, "field 'tvEnterDate'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.etPhone1 = finder.castView(finder.findRequiredView(source, R.id.et_phone1, "field 'etPhone1'"), R.id.et_phone1, "field 'etPhone1'");
    target.etPhone2 = finder.castView(finder.findRequiredView(source, R.id.et_phone2, "field 'etPhone2'"), R.id.et_phone2, "field 'etPhone2'");
    target.etPhone3 = finder.castView(finder.findRequiredView(source, R.id.et_phone3, "field 'etPhone3'"), R.id.et_phone3, "field 'etPhone3'");
    target.entryTime = finder.castView(finder.findRequiredView(source, R.id.entry_time, "field 'entryTime'"), R.id.entry_time, "field 'entryTime'");
    target.deparment = finder.castView(finder.findRequiredView(source, R.id.deparment, "field 'deparment'"), R.id.deparment, "field 'deparment'");
    target.etNowPlace = finder.castView(finder.findRequiredView(source, R.id.et_now_place, "field 'etNowPlace'"), R.id.et_now_place, "field 'etNowPlace'");
    target.idcardNumber = finder.castView(finder.findRequiredView(source, R.id.idcard_number, "field 'idcardNumber'"), R.id.idcard_number, "field 'idcardNumber'");
    view = finder.findRequiredView(source, R.id.um_idcard_photoup, "field 'umIdcardPhotoup' and method 'onClick'");
    target.umIdcardPhotoup = finder.castView(view, R.id.um_idcard_photoup, "field 'umIdcardPhotoup'");
    unbinder.view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.um_idcard_photodown, "field 'umIdcardPhotodown' and method 'onClick'");
    target.umIdcardPhotodown = finder.castView(view, R.id.um_idcard_photodown, "field 'umIdcardPhotodown'");
    unbinder.view2131298286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankName = finder.castView(finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'"), R.id.et_bank_name, "field 'etBankName'");
    target.etAccountNumber = finder.castView(finder.findRequiredView(source, R.id.et_account_number, "field 'etAccountNumber'"), R.id.et_account_number, "field 'etAccountNumber'");
    target.etAccountName = finder.castView(finder.findRequiredView(source, R.id.et_account_name, "field 'etAccountName'"), R.id.et_account_name, "field 'etAccountName'");
    target.etWeixinAccount = finder.castView(finder.findRequiredView(source, R.id.et_weixin_account, "field 'etWeixinAccount'"), R.id.et_weixin_account, "field 'etWeixinAccount'");
    target.etZhifubaoAccount = finder.castView(finder.findRequiredView(source, R.id.et_zhifubao_account, "field 'etZhifubaoAccount'"), R.id.et_zhifubao_account, "field 'etZhifubaoAccount'");
    // The cast target type comes from the field's declared type, here NoScrollGridView.
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityAddClient = finder.castView(finder.findRequiredView(source, R.id.activity_add_client, "field 'activityAddClient'"), R.id.activity_add_client, "field 'activityAddClient'");
    view = finder.findRequiredView(source, R.id.rl_enter_date, "field 'rlEnterDate' and method 'onClick'");
    target.rlEnterDate = finder.castView(view, R.id.rl_enter_date, "field 'rlEnterDate'");
    unbinder.view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.llSelectManager = finder.castView(finder.findRequiredView(source, R.id.ll_selectManager, "field 'llSelectManager'"), R.id.ll_selectManager, "field 'llSelectManager'");
    // The caller keeps this Unbinder; until its unbind runs, the activity's fields point at live
    // views.
    return unbinder;
  }

  /**
   * bind always obtains its holder through this method, so a subclass can return its own
   * InnerUnbinder and still get every clickable view recorded on it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simple class that provide the basic implementation of the {@link Unbinder}.
   * Sub classes can be used if custom un-binding behavior must be implemented :
   *   - Have a field that point to an View that must be un-binded.
   *   - Override the {@link #unbind(Object)} adding specific un-binding code before (or after if the
   * view variable must be null after) to call the super implementation.
   */
  protected static class InnerUnbinder<T extends BaseInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private T target;

    /**
     * Each of these five fields holds one clickable view, set in the same order in which bind
     * attaches the listeners.
     */
    View view2131296904;

    View view2131298287;

    View view2131298286;

    View view2131296468;

    View view2131297506;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because this method is final, the null check and the clearing of target always run; a second
     * call throws IllegalStateException instead of clearing again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs before target is set to null, so it still receives the
      // activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind in the same order: each clickable view has its listener detached through the
     * saved reference, then every bound field on the target is set back to null so the activity no
     * longer refers to its views.
     */
    protected void unbind(T target) {
      view2131296904.setOnClickListener(null);
      target.ivBack = null;
      target.tvEnterDate = null;
      target.name = null;
      target.etPhone1 = null;
      target.etPhone2 = null;
      target.etPhone3 = null;
      target.entryTime = null;
      target.deparment = null;
      target.etNowPlace = null;
      target.idcardNumber = null;
      view2131298287.setOnClickListener(null);
      target.umIdcardPhotoup = null;
      view2131298286.setOnClickListener(null);
      target.umIdcardPhotodown = null;
      target.etBankName = null;
      target.etAccountNumber = null;
      target.etAccountName = null;
      target.etWeixinAccount = null;
      target.etZhifubaoAccount = null;
      target.gvSelectManager = null;
      view2131296468.setOnClickListener(null);
      target.btnCommit = null;
      target.activityAddClient = null;
      view2131297506.setOnClickListener(null);
      target.rlEnterDate = null;
      target.llBottom = null;
      target.llSelectManager = null;
    }
  }
}
