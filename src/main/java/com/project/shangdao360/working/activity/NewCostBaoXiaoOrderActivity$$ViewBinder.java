/*
 * Binds the expense-claim screen's layout views to the activity's fields and sends taps on eleven
 * of them to the activity's single onclick method. bind looks up each id in the given source
 * through the Finder, casts the view to the field's declared type and stores it on the target. For
 * each clickable view it also keeps the raw View in an InnerUnbinder, so the listener can be
 * removed later. The returned unbinder must be used at most once: unbind clears every listener and
 * field, then drops the target, and a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

// Generated code from Butter Knife. Do not modify!
public class NewCostBaoXiaoOrderActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.NewCostBaoXiaoOrderActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so the description string passed with each id is
   * what Butter Knife reports when the layout lacks that id, rather than leaving a null field
   * behind.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that also gets a click listener; plain fields skip this variable and
    // cast the lookup result directly.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onclick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the main thread has run the
    // re-enable step posted by the first tap. A quick double tap on any of these views therefore
    // reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards the tapped View unchanged, and onclick tells the eleven sources
        // apart by view id, so every id bound here needs a matching case there.
        target.onclick(p0);
      }
    });
    // Views that only need a field and no listener are looked up and cast in one step and are not
    // recorded in the unbinder.
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    target.etReason = finder.castView(finder.findRequiredView(source, R.id.et_reason, "field 'etReason'"), R.id.et_reason, "field 'etReason'");
    target.etZhaiyao = finder.castView(finder.findRequiredView(source, R.id.et_zhaiyao, "field 'etZhaiyao'"), R.id.et_zhaiyao, "field 'etZhaiyao'");
    view = finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onclick'");
    target.rlCamera = finder.castView(view, R.id.rl_camera, "field 'rlCamera'");
    unbinder.rlCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    target.gvPhoto = finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.etBillName = finder.castView(finder.findRequiredView(source, R.id.et_bill_name, "field 'etBillName'"), R.id.et_bill_name, "field 'etBillName'");
    target.etBillFrom = finder.castView(finder.findRequiredView(source, R.id.et_bill_from, "field 'etBillFrom'"), R.id.et_bill_from, "field 'etBillFrom'");
    target.etPageCount = finder.castView(finder.findRequiredView(source, R.id.et_page_count, "field 'etPageCount'"), R.id.et_page_count, "field 'etPageCount'");
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onclick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.rlJieSuanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    target.etCostName = finder.castView(finder.findRequiredView(source, R.id.et_cost_name, "field 'etCostName'"), R.id.et_cost_name, "field 'etCostName'");
    view = finder.findRequiredView(source, R.id.rl_baoxiao_person, "field 'rlBaoxiaoPerson' and method 'onclick'");
    target.rlBaoxiaoPerson = finder.castView(view, R.id.rl_baoxiao_person, "field 'rlBaoxiaoPerson'");
    unbinder.rlBaoxiaoPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.iv_department, "field 'ivDepartment' and method 'onclick'");
    target.ivDepartment = finder.castView(view, R.id.iv_department, "field 'ivDepartment'");
    unbinder.ivDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onclick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvImgCount = finder.castView(finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
    view = finder.findRequiredView(source, R.id.iv_on_off, "field 'ivOnOff' and method 'onclick'");
    target.ivOnOff = finder.castView(view, R.id.iv_on_off, "field 'ivOnOff'");
    unbinder.ivOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvPrePage = finder.castView(finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    view = finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onclick'");
    target.rlPrePage = finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onclick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.personName = finder.castView(finder.findRequiredView(source, R.id.person_name, "field 'personName'"), R.id.person_name, "field 'personName'");
    target.ivPerson = finder.castView(finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'"), R.id.iv_person, "field 'ivPerson'");
    target.ivJieSuanType = finder.castView(finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    target.llZhaiyao = finder.castView(finder.findRequiredView(source, R.id.ll_zhaiyao, "field 'llZhaiyao'"), R.id.ll_zhaiyao, "field 'llZhaiyao'");
    // lineZhaiyao is declared as a plain View on the target, so no cast is needed and the lookup
    // result is stored as it is.
    target.lineZhaiyao = finder.findRequiredView(source, R.id.line_zhaiyao, "field 'lineZhaiyao'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onclick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.bottom = finder.castView(finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onclick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llUploadImgs = finder.castView(finder.findRequiredView(source, R.id.ll_uploadImgs, "field 'llUploadImgs'"), R.id.ll_uploadImgs, "field 'llUploadImgs'");
    // The returned object keeps a strong reference to the target until its unbind method is
    // called.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass of the activity can supply an unbinder that also
   * clears the subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target together with every view that received a click listener, so unbind can
   * detach those listeners even after the target's fields have been cleared.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.NewCostBaoXiaoOrderActivity> implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the "already unbound" flag checked on the next call.
     */
    private T target;

    /**
     * These View fields exist only so their click listeners can be cleared in unbind; views bound
     * without a listener need no entry here.
     */
    View ivBackView;

    View rlCameraView;

    View rlJieSuanTypeView;

    View rlBaoxiaoPersonView;

    View ivDepartmentView;

    View btnCommitView;

    View ivOnOffView;

    View rlPrePageView;

    View tvNextPageView;

    View tvEditorView;

    View llCheckView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind fails fast here instead of dereferencing a null target in the
      // clearing step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after all fields are reset, so the guard above catches any later call.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored View before the matching
     * target field is nulled. Views without listeners only have their field nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etMoney = null;
      target.etReason = null;
      target.etZhaiyao = null;
      rlCameraView.setOnClickListener(null);
      target.rlCamera = null;
      target.gvSelectManager = null;
      target.gvPhoto = null;
      target.etBillName = null;
      target.etBillFrom = null;
      target.etPageCount = null;
      rlJieSuanTypeView.setOnClickListener(null);
      target.rlJieSuanType = null;
      target.tvJieSuanType = null;
      target.etCostName = null;
      rlBaoxiaoPersonView.setOnClickListener(null);
      target.rlBaoxiaoPerson = null;
      target.tvDepartment = null;
      ivDepartmentView.setOnClickListener(null);
      target.ivDepartment = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.tvImgCount = null;
      ivOnOffView.setOnClickListener(null);
      target.ivOnOff = null;
      target.tvPrePage = null;
      rlPrePageView.setOnClickListener(null);
      target.rlPrePage = null;
      tvNextPageView.setOnClickListener(null);
      target.tvNextPage = null;
      target.personName = null;
      target.ivPerson = null;
      target.ivJieSuanType = null;
      target.llZhaiyao = null;
      target.lineZhaiyao = null;
      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;
      target.sv = null;
      target.bottom = null;
      llCheckView.setOnClickListener(null);
      target.llCheck = null;
      target.llUploadImgs = null;
    }
  }
}
