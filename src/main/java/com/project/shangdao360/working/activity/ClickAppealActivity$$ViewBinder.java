/*
 * Connects the activity's layout views to its fields and sends taps on seven of them to the
 * activity's one onClick method. bind looks up each required view in source, casts it to the
 * field's type, and for each clickable view keeps the view in the InnerUnbinder before attaching a
 * debouncing listener. The returned unbinder later removes those listeners and nulls every bound
 * field. Unbinding works only once; a second call throws.
 */
package com.project.shangdao360.working.activity;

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

public class ClickAppealActivity$$ViewBinder<T extends ClickAppealActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails at once if the id is missing from the
   * layout. The quoted description is what appears in that error. The same local view is reused
   * for each clickable view, and it is saved into the unbinder before its listener is set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // No click handler is attached here, so the view is not saved in the unbinder; unbind only
    // nulls the field.
    target.gvSelectManager = (NoScrollGridView) finder.castView(finder.<View>findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept in the unbinder so its listener can still be removed after the activity
    // field has been nulled.
    unbinder.ivBackView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still pending, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every clickable view forwards to the same target.onClick, which tells the views apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'rlType'");
    unbinder.rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.clickType = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.click_type, "field 'clickType'"), R.id.click_type, "field 'clickType'");
    view = finder.findRequiredView(source, R.id.record, "field 'record' and method 'onClick'");
    target.record = (TextView) finder.castView(view, R.id.record, "field 'record'");
    unbinder.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.certifier = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.certifier, "field 'certifier'"), R.id.certifier, "field 'certifier'");
    view = finder.findRequiredView(source, R.id.rl_certifier, "field 'rlCertifier' and method 'onClick'");
    target.rlCertifier = (RelativeLayout) finder.castView(view, R.id.rl_certifier, "field 'rlCertifier'");
    unbinder.rlCertifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_abnormal_time, "field 'rlAbnormalTime' and method 'onClick'");
    target.rlAbnormalTime = (RelativeLayout) finder.castView(view, R.id.rl_abnormal_time, "field 'rlAbnormalTime'");
    unbinder.rlAbnormalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tvAbnormalTime = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_abnormal_time, "field 'tvAbnormalTime'"), R.id.tv_abnormal_time, "field 'tvAbnormalTime'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.etReson = (EditText) finder.castView(finder.<View>findRequiredView(source, R.id.et_reson, "field 'etReson'"), R.id.et_reson, "field 'etReson'");
    target.kaoqinType = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.kaoqin_type, "field 'kaoqinType'"), R.id.kaoqin_type, "field 'kaoqinType'");
    view = finder.findRequiredView(source, R.id.rl_kaoqin_type, "field 'rlKaoqinType' and method 'onClick'");
    target.rlKaoqinType = (RelativeLayout) finder.castView(view, R.id.rl_kaoqin_type, "field 'rlKaoqinType'");
    unbinder.rlKaoqinTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the seven clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends ClickAppealActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlTypeView;

    View recordView;

    View rlCertifierView;

    View rlAbnormalTimeView;

    View btnCommitView;

    View rlKaoqinTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so this check makes the call one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the per-field clearing succeeds.
      this.target = null;
    }

    protected void unbind(T target) {
      target.gvSelectManager = null;

      // The listener is removed through the saved view and not through target.ivBack, because the
      // field is nulled on the next line.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      rlTypeView.setOnClickListener(null);
      target.rlType = null;
      target.clickType = null;

      recordView.setOnClickListener(null);
      target.record = null;
      target.certifier = null;

      rlCertifierView.setOnClickListener(null);
      target.rlCertifier = null;

      rlAbnormalTimeView.setOnClickListener(null);
      target.rlAbnormalTime = null;
      target.tvAbnormalTime = null;

      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.etReson = null;
      target.kaoqinType = null;

      rlKaoqinTypeView.setOnClickListener(null);
      target.rlKaoqinType = null;
    }
  }
}
