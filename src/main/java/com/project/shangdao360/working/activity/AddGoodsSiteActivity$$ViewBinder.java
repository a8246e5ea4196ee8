/*
 * Binds AddGoodsSiteActivity's views into its fields and wires four of them (back, save,
 * add-warehouse and select-warehouse) to the activity's single onClick. Each clickable view is
 * also stored on the InnerUnbinder, since only those need a listener removed later. The remaining
 * views (code, memory code, remark, warehouse name and site number) are only looked up and cast.
 * unbind reverses both steps once, and the target field guards against a second call.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddGoodsSiteActivity$$ViewBinder<T extends AddGoodsSiteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout rather than returning null, so
    // every field here is non-null after bind; the description string names the field and method
    // for that error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'");
    target.etMemoryCode = finder.castView(view, R.id.et_memory_code, "field 'etMemoryCode'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // Bound the same way as back and save; all four clickable views share target.onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_add_entrepot, "field 'llAddEntrepot' and method 'onClick'");
    target.llAddEntrepot = finder.castView(view, R.id.ll_add_entrepot, "field 'llAddEntrepot'");
    unbinder.llAddEntrepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_enterpot_name gets no listener, because the whole rl_select_enterpot row below takes the
    // tap, and the activity writes the chosen name into this view.
    view = finder.findRequiredView(source, R.id.tv_enterpot_name, "field 'tvEnterpotName'");
    target.tvEnterpotName = finder.castView(view, R.id.tv_enterpot_name, "field 'tvEnterpotName'");
    view = finder.findRequiredView(source, R.id.rl_select_enterpot, "field 'rlSelectEnterpot' and method 'onClick'");
    target.rlSelectEnterpot = finder.castView(view, R.id.rl_select_enterpot, "field 'rlSelectEnterpot'");
    unbinder.rlSelectEnterpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_site_number, "field 'etSiteNumber'");
    target.etSiteNumber = finder.castView(view, R.id.et_site_number, "field 'etSiteNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the four clickable views; the views are needed because unbind sets the
   * target's fields to null and can no longer reach them through it.
   */
  protected static class InnerUnbinder<T extends AddGoodsSiteActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llSaveView;

    View llAddEntrepotView;

    View rlSelectEnterpotView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Same once-only rule as above: after the first unbind the target is null, so a second call
      // throws instead of running on the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is set to null, in the order the views were bound;
     * an override must keep both steps for every clickable view.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;

      llSaveView.setOnClickListener(null);
      target.llSave = null;

      target.tvCode = null;
      target.etMemoryCode = null;
      target.etRemark = null;

      llAddEntrepotView.setOnClickListener(null);
      target.llAddEntrepot = null;

      target.tvEnterpotName = null;

      rlSelectEnterpotView.setOnClickListener(null);
      target.rlSelectEnterpot = null;

      target.etSiteNumber = null;
    }
  }
}
