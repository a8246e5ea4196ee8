/*
 * Connects the views of the resignation-request screen to the activity's fields and its one click
 * handler, and can later undo that wiring. bind looks up each required view by id in source and
 * casts it into the matching field. For the five clickable views it also records the view in an
 * InnerUnbinder and attaches a listener that forwards to target.onClick. The returned unbinder is
 * single-use: unbind removes the listeners and nulls the fields, and a second call throws.
 */
package com.project.shangdao360.wode.activity;

import android.view.View;
import android.widget.Button;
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

public class ApplyDimissonActivity$$ViewBinder<T extends ApplyDimissonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found; being protected, createUnbinder lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    View view;
    // The description string names both the field and the handler, so the error raised when the id
    // is missing from source points at what needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener ignores further taps until the previous one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_apply_dimmission_date, "field 'rlApplyDimmissionDate' and method 'onClick'");
    target.rlApplyDimmissionDate = finder.castView(view, R.id.rl_apply_dimmission_date, "field 'rlApplyDimmissionDate'");
    unbinder.rlApplyDimmissionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_heir, "field 'rlHeir' and method 'onClick'");
    target.rlHeir = finder.castView(view, R.id.rl_heir, "field 'rlHeir'");
    unbinder.rlHeirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only display text or take input, so they get no listener and are not
    // stored in the unbinder.
    target.tvHeir = finder.castView(finder.findRequiredView(source, R.id.tv_heir, "field 'tvHeir'"), R.id.tv_heir, "field 'tvHeir'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.etCause = finder.castView(finder.findRequiredView(source, R.id.et_cause, "field 'etCause'"), R.id.et_cause, "field 'etCause'");
    view = finder.findRequiredView(source, R.id.rl_dimissionPerson, "field 'rlDimissionPerson' and method 'onClick'");
    target.rlDimissionPerson = finder.castView(view, R.id.rl_dimissionPerson, "field 'rlDimissionPerson'");
    unbinder.rlDimissionPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDimissionPerson = finder.castView(finder.findRequiredView(source, R.id.tv_dimissionPerson, "field 'tvDimissionPerson'"), R.id.tv_dimissionPerson, "field 'tvDimissionPerson'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps its own references to the clickable views because unbind nulls the activity's fields and
   * still needs the views to detach their listeners.
   */
  protected static class InnerUnbinder<T extends ApplyDimissonActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlApplyDimmissionDateView;

    View btnCommitView;

    View rlHeirView;

    View rlDimissionPersonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this check turns a repeated call into an
      // exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removing each listener from the stored view drops the anonymous listener, which captures
     * target, so the view no longer keeps the activity reachable.
     */
    protected void unbind(T target) {
      target.gvSelectManager = null;

      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      rlApplyDimmissionDateView.setOnClickListener(null);
      target.rlApplyDimmissionDate = null;

      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;

      rlHeirView.setOnClickListener(null);
      target.rlHeir = null;
      target.tvHeir = null;
      target.tvDate = null;
      target.etCause = null;

      rlDimissionPersonView.setOnClickListener(null);
      target.rlDimissionPerson = null;
      target.tvDimissionPerson = null;
    }
  }
}
