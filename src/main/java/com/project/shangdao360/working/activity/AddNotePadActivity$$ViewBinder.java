/*
 * Binds the note-pad screen's views to fields of AddNotePadActivity and routes taps on six of them
 * to its onClick. bind looks up each id in the source, casts it to the field's type and stores it.
 * For clickable views it also keeps the view in an InnerUnbinder and attaches a listener. The
 * returned Unbinder reverses both steps. That lets the activity drop its view references and
 * listeners once, in a fixed order, after bind has run.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;

/**
 * Implements the ButterKnife ViewBinder contract for any subtype of AddNotePadActivity, so
 * subclasses reuse the same id-to-field mapping.
 */
public class AddNotePadActivity$$ViewBinder<T extends AddNotePadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the description string names the field and method so a missing id is
    // reported with them instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeat taps before forwarding to onClick, so one
    // tap on finish does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_finished, "field 'rlFinished' and method 'onClick'");
    target.rlFinished = (RelativeLayout) finder.castView(view, R.id.rl_finished, "field 'rlFinished'");
    unbinder.rlFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only cast and assigned; they need no entry in the unbinder
    // because there is no listener to clear.
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    target.tvRemindTime = finder.castView(finder.findRequiredView(source, R.id.tv_remindTime, "field 'tvRemindTime'"), R.id.tv_remindTime, "field 'tvRemindTime'");
    view = finder.findRequiredView(source, R.id.rl_select_RemindTime, "field 'rlSelectRemindTime' and method 'onClick'");
    target.rlSelectRemindTime = (RelativeLayout) finder.castView(view, R.id.rl_select_RemindTime, "field 'rlSelectRemindTime'");
    unbinder.rlSelectRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onClick'");
    target.rlCamera = (RelativeLayout) finder.castView(view, R.id.rl_camera, "field 'rlCamera'");
    unbinder.rlCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvPhoto = finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.rl_text, "field 'rlText' and method 'onClick'");
    target.rlText = (RelativeLayout) finder.castView(view, R.id.rl_text, "field 'rlText'");
    unbinder.rlTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
    target.rlImg = (RelativeLayout) finder.castView(view, R.id.rl_img, "field 'rlImg'");
    unbinder.rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPicture = finder.castView(finder.findRequiredView(source, R.id.rl_picture, "field 'rlPicture'"), R.id.rl_picture, "field 'rlPicture'");
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    target.tvImg = finder.castView(finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'"), R.id.tv_img, "field 'tvImg'");
    target.llPicture = finder.castView(finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'"), R.id.ll_picture, "field 'llPicture'");
    // The caller must keep this unbinder to release the views; calling bind again creates a fresh
    // one.
    return unbinder;
  }

  /**
   * Protected factory so a subclass of this binder can return its own InnerUnbinder subclass with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that got a click listener, so unbind can clear listeners
   * without reading the target's fields.
   */
  protected static class InnerUnbinder<T extends AddNotePadActivity> implements Unbinder {
    private T target;

    /**
     * Each of these six fields is set during bind and read only by unbind(T).
     */
    View ivBackView;

    View rlFinishedView;

    View rlSelectRemindTimeView;

    View rlCameraView;

    View rlTextView;

    View rlImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Copying target to a local first lets the null check and the cleanup work on the same
      // reference.
      T target = this.target;
      // A second unbind call finds target already null and throws, so cleanup runs at most once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled; the rest are just nulled,
     * which releases every bound view the activity held.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      rlFinishedView.setOnClickListener(null);
      target.rlFinished = null;
      target.etContent = null;
      target.etTitle = null;
      target.tvRemindTime = null;
      rlSelectRemindTimeView.setOnClickListener(null);
      target.rlSelectRemindTime = null;
      rlCameraView.setOnClickListener(null);
      target.rlCamera = null;
      target.gvPhoto = null;
      rlTextView.setOnClickListener(null);
      target.rlText = null;
      rlImgView.setOnClickListener(null);
      target.rlImg = null;
      target.rlPicture = null;
      target.tvText = null;
      target.tvImg = null;
      target.llPicture = null;
    }
  }
}
