/*
 * Binds the expense activity's layout views to its fields and routes their clicks, then hands back
 * an object that undoes both. bind looks up each id through the Finder, casts it to the field's
 * type and stores it on the target. For the ten views that take clicks, it also keeps the raw view
 * in an InnerUnbinder and attaches a DebouncingOnClickListener that forwards to target.onclick.
 * The returned unbinder must be used once, after bind: it detaches those listeners and nulls every
 * field, and a second unbind throws.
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

/**
 * T is the activity, or a subclass of it, whose package-visible fields receive the views. The
 * binder keeps no state of its own between calls.
 */
public class CostBaoXiaoOrderActivity$$ViewBinder<T extends CostBaoXiaoOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found. A subclass can override createUnbinder to supply an InnerUnbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is not in the layout. The description
    // string names both the field and the method, so that error points at both.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onclick'");
    // castView fails when the found view is not a LinearLayout, so a layout change of view type
    // must be matched in the activity's field type.
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept here because unbind nulls target.ivBack and still needs a reference to
    // remove the listener.
    unbinder.ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending.
    // It stops a double tap from running the handler twice, for example a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onclick, which switches on the view id. A new
        // clickable view therefore also needs a case there.
        target.onclick(p0);
      }
    });
    // Views without a click listener are only assigned to the field and are not stored in the
    // unbinder, since unbind has no listener to remove from them.
    target.etMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    target.etReason = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_reason, "field 'etReason'"), R.id.et_reason, "field 'etReason'");
    target.etZhaiyao = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_zhaiyao, "field 'etZhaiyao'"), R.id.et_zhaiyao, "field 'etZhaiyao'");
    view = (View) finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onclick'");
    target.rlCamera = (RelativeLayout) finder.castView(view, R.id.rl_camera, "field 'rlCamera'");
    unbinder.rlCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.gvSelectManager = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    target.gvPhoto = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.etBillName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_bill_name, "field 'etBillName'"), R.id.et_bill_name, "field 'etBillName'");
    target.etBillFrom = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_bill_from, "field 'etBillFrom'"), R.id.et_bill_from, "field 'etBillFrom'");
    target.etPageCount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_page_count, "field 'etPageCount'"), R.id.et_page_count, "field 'etPageCount'");
    view = (View) finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onclick'");
    target.rlJieSuanType = (RelativeLayout) finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.rlJieSuanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvJieSuanType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    target.etCostName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_cost_name, "field 'etCostName'"), R.id.et_cost_name, "field 'etCostName'");
    view = (View) finder.findRequiredView(source, R.id.rl_baoxiao_person, "field 'rlBaoxiaoPerson' and method 'onclick'");
    target.rlBaoxiaoPerson = (RelativeLayout) finder.castView(view, R.id.rl_baoxiao_person, "field 'rlBaoxiaoPerson'");
    unbinder.rlBaoxiaoPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvDepartment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onclick'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvImgCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
    view = (View) finder.findRequiredView(source, R.id.iv_on_off, "field 'ivOnOff' and method 'onclick'");
    target.ivOnOff = (ImageView) finder.castView(view, R.id.iv_on_off, "field 'ivOnOff'");
    unbinder.ivOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvPrePage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    view = (View) finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onclick'");
    target.rlPrePage = (RelativeLayout) finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onclick'");
    target.tvNextPage = (TextView) finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.personName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.person_name, "field 'personName'"), R.id.person_name, "field 'personName'");
    target.ivPerson = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'"), R.id.iv_person, "field 'ivPerson'");
    target.ivJieSuanType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    target.llZhaiyao = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_zhaiyao, "field 'llZhaiyao'"), R.id.ll_zhaiyao, "field 'llZhaiyao'");
    // The target field is a plain View, so the found view needs no castView type check.
    target.lineZhaiyao = (View) finder.findRequiredView(source, R.id.line_zhaiyao, "field 'lineZhaiyao'");
    view = (View) finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onclick'");
    target.tvEditor = (TextView) finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.sv = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
    view = (View) finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onclick'");
    target.llCheck = (LinearLayout) finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llUploadImgs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_uploadImgs, "field 'llUploadImgs'"), R.id.ll_uploadImgs, "field 'llUploadImgs'");
    // The unbinder holds a reference to the target until its unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the ten views that received listeners from bind. This lets unbind reverse
   * exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.CostBaoXiaoOrderActivity> implements Unbinder {
    private T target;

    /**
     * Each of these ten fields is written once in bind, right before its click listener is
     * attached.
     */
    View ivBackView;

    View rlCameraView;

    View rlJieSuanTypeView;

    View rlBaoxiaoPersonView;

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
      // target is nulled after the first unbind, so a repeated call is rejected here instead of
      // touching an already cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work is delegated to the overridable unbind(T) first, and only then is the reference
      // dropped, so a subclass can still reach the target while clearing.
      unbind(target);
      target = null;
    }

    /**
     * Assumes bind completed, because every stored view field read here was set there. Listeners
     * are removed before the matching field is nulled.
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
