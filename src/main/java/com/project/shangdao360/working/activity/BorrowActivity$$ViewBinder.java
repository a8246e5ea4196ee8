/*
 * Butter Knife view binder for BorrowActivity. bind looks up each required view in the source by
 * resource id, casts it and stores it in the activity's package-visible field. Eleven of the views
 * also get a DebouncingOnClickListener that forwards the click to target.onclick. Every view that
 * carries a listener is also recorded in an InnerUnbinder, which bind returns. Calling unbind on
 * it clears the activity's fields and removes those listeners, and it may be called only once.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * T is bounded by BorrowActivity, so this binder also accepts any subclass of the activity as its
 * target.
 */
public class BorrowActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.BorrowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the source has no view with this id, and the quoted description
    // names the missing field in the error. One bad id therefore aborts the whole bind.
    view = finder.findRequiredView(source, R.id.et_businessType, "field 'etBusinessType'");
    target.etBusinessType = finder.castView(view, R.id.et_businessType, "field 'etBusinessType'");
    view = finder.findRequiredView(source, R.id.et_borrowAccount, "field 'etBorrowAccount'");
    target.etBorrowAccount = finder.castView(view, R.id.et_borrowAccount, "field 'etBorrowAccount'");
    view = finder.findRequiredView(source, R.id.et_borrowMoney, "field 'etBorrowMoney'");
    target.etBorrowMoney = finder.castView(view, R.id.et_borrowMoney, "field 'etBorrowMoney'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.et_borrowReason, "field 'etBorrowReason'");
    target.etBorrowReason = finder.castView(view, R.id.et_borrowReason, "field 'etBorrowReason'");
    // This view is both a field and a click source, so it is looked up once and the same instance
    // is stored in the unbinder. Keeping that reference lets unbind remove the listener even after
    // the activity field has been nulled.
    view = finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onclick'");
    target.rlCamera = finder.castView(view, R.id.rl_camera, "field 'rlCamera'");
    unbinder.rlCameraView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onclick method, which tells them apart by view id.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'");
    target.tvImgCount = finder.castView(view, R.id.tv_img_count, "field 'tvImgCount'");
    view = finder.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onclick'");
    target.rlDepartment = finder.castView(view, R.id.rl_department, "field 'rlDepartment'");
    unbinder.rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onclick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.rlJieSuanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    target.tvJieSuanType = finder.castView(view, R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.borrower, "field 'borrower'");
    target.borrower = finder.castView(view, R.id.borrower, "field 'borrower'");
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onclick'");
    target.rlDate = finder.castView(view, R.id.rl_date, "field 'rlDate'");
    unbinder.rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selected_date, "field 'selectedDate'");
    target.selectedDate = finder.castView(view, R.id.selected_date, "field 'selectedDate'");
    view = finder.findRequiredView(source, R.id.iv_borrower, "field 'ivBorrower'");
    target.ivBorrower = finder.castView(view, R.id.iv_borrower, "field 'ivBorrower'");
    view = finder.findRequiredView(source, R.id.rl_borrower, "field 'rlBorrower' and method 'onclick'");
    target.rlBorrower = finder.castView(view, R.id.rl_borrower, "field 'rlBorrower'");
    unbinder.rlBorrowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The previous-page row is wired like the others. Whether a tap reaches onclick depends on the
    // enabled state the activity sets on it later.
    view = finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onclick'");
    target.rlPrePage = finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'");
    target.tvPrePage = finder.castView(view, R.id.tv_pre_page, "field 'tvPrePage'");
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onclick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onclick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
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
    view = finder.findRequiredView(source, R.id.tv_shouldReceiveMoney, "field 'tvShouldReceiveMoney'");
    target.tvShouldReceiveMoney = finder.castView(view, R.id.tv_shouldReceiveMoney, "field 'tvShouldReceiveMoney'");
    view = finder.findRequiredView(source, R.id.iv_department, "field 'ivDepartment'");
    target.ivDepartment = finder.castView(view, R.id.iv_department, "field 'ivDepartment'");
    view = finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    target.ivJieSuanType = finder.castView(view, R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
    target.ivDate = finder.castView(view, R.id.iv_date, "field 'ivDate'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onclick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_uploadImgs, "field 'llUploadImgs'");
    target.llUploadImgs = finder.castView(view, R.id.ll_uploadImgs, "field 'llUploadImgs'");
    // The back icon has no field in the activity, only a click method. The view is kept solely in
    // the unbinder so its listener can be cleared.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The caller must hold on to this unbinder to release the bindings, for example when the
    // activity is destroyed.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass with
   * extra views to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the views whose click listeners must be removed. It stays live
   * until unbind is called.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.BorrowActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. The null check in unbind relies on this
     * to detect a repeated call.
     */
    private T target;

    /**
     * Each of these View fields mirrors a view that bind gave a listener. They are package-visible
     * so bind can assign them directly.
     */
    View rlCameraView;

    View rlDepartmentView;

    View rlJieSuanTypeView;

    View rlDateView;

    View rlBorrowerView;

    View rlPrePageView;

    View tvNextPageView;

    View tvEditorView;

    View btnCommitView;

    View llCheckView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after the overload has finished, so a failure inside it leaves the
      // guard unset.
      target = null;
    }

    /**
     * Does the actual clearing. Each listener is removed before or next to nulling the matching
     * field, and the back icon only needs its listener removed because it has no field.
     */
    protected void unbind(T target) {
      target.etBusinessType = null;
      target.etBorrowAccount = null;
      target.etBorrowMoney = null;
      target.etCount = null;
      target.etBorrowReason = null;
      rlCameraView.setOnClickListener(null);
      target.rlCamera = null;
      target.tvImgCount = null;
      rlDepartmentView.setOnClickListener(null);
      target.rlDepartment = null;
      target.tvDepartment = null;
      rlJieSuanTypeView.setOnClickListener(null);
      target.rlJieSuanType = null;
      target.tvJieSuanType = null;
      target.gvPhoto = null;
      target.borrower = null;
      rlDateView.setOnClickListener(null);
      target.rlDate = null;
      target.selectedDate = null;
      target.ivBorrower = null;
      rlBorrowerView.setOnClickListener(null);
      target.rlBorrower = null;
      rlPrePageView.setOnClickListener(null);
      target.rlPrePage = null;
      target.tvPrePage = null;
      tvNextPageView.setOnClickListener(null);
      target.tvNextPage = null;
      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.tvShouldReceiveMoney = null;
      target.ivDepartment = null;
      target.ivJieSuanType = null;
      target.ivDate = null;
      target.bottom = null;
      llCheckView.setOnClickListener(null);
      target.llCheck = null;
      target.llUploadImgs = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
