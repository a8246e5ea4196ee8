/*
 * Wires the views of AddZhiChengActivity's layout into its fields and sends their clicks to the
 * activity's onClick, then undoes that wiring on request. bind looks up each id through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. For each clickable
 * id it also installs a debouncing listener and records the view in an InnerUnbinder. The returned
 * InnerUnbinder is the only handle for teardown. Its unbind clears every listener it recorded and
 * nulls every target field, and it may run only once per bind.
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

/**
 * Binder for AddZhiChengActivity and its subclasses. The type bound T lets a subclass reuse the
 * same lookups and click routing without a cast at each field.
 */
public class AddZhiChengActivity$$ViewBinder<T extends AddZhiChengActivity> implements ViewBinder<T> {
  /**
   * Resolves every layout view against source in a fixed order and returns the unbinder that
   * reverses it. findRequiredView throws if an id is absent from the layout, and castView throws
   * if the found view is not the field's type. So a layout edit that drops or retypes any of these
   * ids fails here during bind, not later with a null field. The quoted strings only feed those
   * error messages.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    // createUnbinder is the hook a subclass binder overrides to supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One local view is reused for every lookup, so each step must read it before the next
    // assignment overwrites it.
    view = (View) finder.findRequiredView(source, R.id.rl_select_permisson, "field 'rlSelectPermisson' and method 'onClick'");
    target.rlSelectPermisson = (RelativeLayout) finder.castView(view, R.id.rl_select_permisson, "field 'rlSelectPermisson'");
    // Keeping the clickable view on the unbinder lets unbind detach this listener even after the
    // activity's field has been nulled.
    unbinder.rlSelectPermissonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap reaches onClick once. Every listener here forwards to the
    // same target.onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_select_before_zhicheng, "field 'rlSelectBeforeZhicheng' and method 'onClick'");
    target.rlSelectBeforeZhicheng = (RelativeLayout) finder.castView(view, R.id.rl_select_before_zhicheng, "field 'rlSelectBeforeZhicheng'");
    unbinder.rlSelectBeforeZhichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: it gets a field but no listener and no unbinder slot, so unbind only
    // nulls the field.
    view = (View) finder.findRequiredView(source, R.id.beforePosition, "field 'beforePosition'");
    target.beforePosition = (TextView) finder.castView(view, R.id.beforePosition, "field 'beforePosition'");
    view = (View) finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = (TextView) finder.castView(view, R.id.finish, "field 'finish'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_save_and_add, "field 'btnSaveAndAdd' and method 'onClick'");
    target.btnSaveAndAdd = (Button) finder.castView(view, R.id.btn_save_and_add, "field 'btnSaveAndAdd'");
    unbinder.btnSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_permssion, "field 'tvPermssion'");
    target.tvPermssion = (TextView) finder.castView(view, R.id.tv_permssion, "field 'tvPermssion'");
    view = (View) finder.findRequiredView(source, R.id.et_position, "field 'etPosition'");
    target.etPosition = (EditText) finder.castView(view, R.id.et_position, "field 'etPosition'");
    view = (View) finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave'");
    target.tvLeave = (TextView) finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    view = (View) finder.findRequiredView(source, R.id.rl_leave, "field 'rlLeave' and method 'onClick'");
    target.rlLeave = (RelativeLayout) finder.castView(view, R.id.rl_leave, "field 'rlLeave'");
    unbinder.rlLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_evection, "field 'tvEvection'");
    target.tvEvection = (TextView) finder.castView(view, R.id.tv_evection, "field 'tvEvection'");
    view = (View) finder.findRequiredView(source, R.id.rl_evection, "field 'rlEvection' and method 'onClick'");
    target.rlEvection = (RelativeLayout) finder.castView(view, R.id.rl_evection, "field 'rlEvection'");
    unbinder.rlEvectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_baoxiao, "field 'tvBaoxiao'");
    target.tvBaoxiao = (TextView) finder.castView(view, R.id.tv_baoxiao, "field 'tvBaoxiao'");
    view = (View) finder.findRequiredView(source, R.id.rl_baoxiao, "field 'rlBaoxiao' and method 'onClick'");
    target.rlBaoxiao = (RelativeLayout) finder.castView(view, R.id.rl_baoxiao, "field 'rlBaoxiao'");
    unbinder.rlBaoxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = (TextView) finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = (View) finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onClick'");
    target.rlSign = (RelativeLayout) finder.castView(view, R.id.rl_sign, "field 'rlSign'");
    unbinder.rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_dimission, "field 'tvDimission'");
    target.tvDimission = (TextView) finder.castView(view, R.id.tv_dimission, "field 'tvDimission'");
    view = (View) finder.findRequiredView(source, R.id.rl_dimission, "field 'rlDimission' and method 'onClick'");
    target.rlDimission = (RelativeLayout) finder.castView(view, R.id.rl_dimission, "field 'rlDimission'");
    unbinder.rlDimissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal'");
    target.tvAppeal = (TextView) finder.castView(view, R.id.tv_appeal, "field 'tvAppeal'");
    view = (View) finder.findRequiredView(source, R.id.rl_appeal, "field 'rlAppeal' and method 'onClick'");
    target.rlAppeal = (RelativeLayout) finder.castView(view, R.id.rl_appeal, "field 'rlAppeal'");
    unbinder.rlAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_workReport, "field 'tvWorkReport'");
    target.tvWorkReport = (TextView) finder.castView(view, R.id.tv_workReport, "field 'tvWorkReport'");
    view = (View) finder.findRequiredView(source, R.id.rl_workReport, "field 'rlWorkReport' and method 'onClick'");
    target.rlWorkReport = (RelativeLayout) finder.castView(view, R.id.rl_workReport, "field 'rlWorkReport'");
    unbinder.rlWorkReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_card_unusual, "field 'tvCardUnusual'");
    target.tvCardUnusual = (TextView) finder.castView(view, R.id.tv_card_unusual, "field 'tvCardUnusual'");
    view = (View) finder.findRequiredView(source, R.id.rl_card_unusual, "field 'rlCardUnusual' and method 'onClick'");
    target.rlCardUnusual = (RelativeLayout) finder.castView(view, R.id.rl_card_unusual, "field 'rlCardUnusual'");
    unbinder.rlCardUnusualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = (LinearLayout) finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_probation, "field 'etProbation'");
    target.etProbation = (EditText) finder.castView(view, R.id.et_probation, "field 'etProbation'");
    view = (View) finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = (LinearLayout) finder.castView(view, R.id.ll_type, "field 'llType'");
    unbinder.llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The target now holds every bound field; the caller keeps this unbinder to release them.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simplified {@link Unbinder} implementation that unbinds views for {@code target}. Returned
   * from default {@link ViewBinder#bind(Finder, Object, Object) bind} method.
   */
  protected static class InnerUnbinder<T extends AddZhiChengActivity> implements Unbinder {
    /**
     * Set from construction until the first unbind; null afterwards marks the bindings as
     * released.
     */
    private T target;

    /**
     * Clickable views recorded by bind, one per installed listener, so listeners can be removed
     * without going through the activity's fields.
     */
    View rlSelectPermissonView;

    View llBackView;

    View rlSelectBeforeZhichengView;

    View finishView;

    View btnSaveAndAddView;

    View rlLeaveView;

    View rlEvectionView;

    View rlBaoxiaoView;

    View rlSignView;

    View rlDimissionView;

    View rlAppealView;

    View rlWorkReportView;

    View rlCardUnusualView;

    View llAddView;

    View llTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails fast instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception inside it leaves the target
      // set.
      this.target = null;
    }

    /**
     * Detaches each recorded listener, then nulls the matching activity field, in the same order
     * bind assigned them. Ids that had no listener only have their field nulled. An overriding
     * subclass should call this so all of these fields are still released.
     */
    protected void unbind(T target) {
      rlSelectPermissonView.setOnClickListener(null);
      target.rlSelectPermisson = null;
      llBackView.setOnClickListener(null);
      target.llBack = null;
      rlSelectBeforeZhichengView.setOnClickListener(null);
      target.rlSelectBeforeZhicheng = null;
      target.beforePosition = null;
      finishView.setOnClickListener(null);
      target.finish = null;
      btnSaveAndAddView.setOnClickListener(null);
      target.btnSaveAndAdd = null;
      target.tvPermssion = null;
      target.etPosition = null;
      target.tvLeave = null;
      rlLeaveView.setOnClickListener(null);
      target.rlLeave = null;
      target.tvEvection = null;
      rlEvectionView.setOnClickListener(null);
      target.rlEvection = null;
      target.tvBaoxiao = null;
      rlBaoxiaoView.setOnClickListener(null);
      target.rlBaoxiao = null;
      target.tvSign = null;
      rlSignView.setOnClickListener(null);
      target.rlSign = null;
      target.tvDimission = null;
      rlDimissionView.setOnClickListener(null);
      target.rlDimission = null;
      target.tvAppeal = null;
      rlAppealView.setOnClickListener(null);
      target.rlAppeal = null;
      target.tvWorkReport = null;
      rlWorkReportView.setOnClickListener(null);
      target.rlWorkReport = null;
      target.tvCardUnusual = null;
      rlCardUnusualView.setOnClickListener(null);
      target.rlCardUnusual = null;
      llAddView.setOnClickListener(null);
      target.llAdd = null;
      target.etProbation = null;
      llTypeView.setOnClickListener(null);
      target.llType = null;
      target.tvType = null;
    }
  }
}
