/*
 * Wires AddGoodsActivity's widget fields and click handling to its inflated layout, and undoes
 * that wiring later. bind looks up each id in the source and casts it into the matching field on
 * the target. For clickable ids it also attaches a debouncing listener that forwards the click to
 * target.onclick, which dispatches on the view id. Every view that gets a listener is also stored
 * on the InnerUnbinder that bind returns, so unbind can clear those listeners and null the
 * target's fields. bind needs the layout already set, and each returned unbinder can be unbound
 * only once.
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
 * Generic over AddGoodsActivity and its subclasses, so createUnbinder and InnerUnbinder work on
 * the concrete target type without casts.
 */
public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch variable, reused for the views that need both a field and a listener. Field-only
    // views are bound in one expression without it.
    View view;
    // The description names both the field and the method because this view is used for both.
    // castView then casts it to the field's type and throws with this text if the types do not
    // match.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Stored so unbind can still reach the view to detach its listener after target.llBack has
    // been nulled.
    unbinder.llBackView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable it posts after the first click. A fast double tap on back
    // or save therefore reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, and onclick tells them apart by view id, so
        // a newly bound id also needs a case there.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onclick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The photo grid has no click binding, so only the field is set and nothing is kept on the
    // unbinder.
    target.gvPhoto = finder.castView(finder.<View>findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.rl_add_brand, "field 'rlAddBrand' and method 'onclick'");
    target.rlAddBrand = finder.castView(view, R.id.rl_add_brand, "field 'rlAddBrand'");
    unbinder.rlAddBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_supplier, "field 'rlAddSupplier' and method 'onclick'");
    target.rlAddSupplier = finder.castView(view, R.id.rl_add_supplier, "field 'rlAddSupplier'");
    unbinder.rlAddSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_entrepot, "field 'rlAddEntrepot' and method 'onclick'");
    target.rlAddEntrepot = finder.castView(view, R.id.rl_add_entrepot, "field 'rlAddEntrepot'");
    unbinder.rlAddEntrepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_goods_site, "field 'rlAddGoodsSite' and method 'onclick'");
    target.rlAddGoodsSite = finder.castView(view, R.id.rl_add_goods_site, "field 'rlAddGoodsSite'");
    unbinder.rlAddGoodsSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_tag = finder.castView(finder.<View>findRequiredView(source, R.id.et_tag, "field 'et_tag'"), R.id.et_tag, "field 'et_tag'");
    target.tvBrand = finder.castView(finder.<View>findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'");
    target.etBrand = finder.castView(finder.<View>findRequiredView(source, R.id.et_brand, "field 'etBrand'"), R.id.et_brand, "field 'etBrand'");
    view = finder.findRequiredView(source, R.id.rl_search_brand, "field 'rlSearchBrand' and method 'onclick'");
    target.rlSearchBrand = finder.castView(view, R.id.rl_search_brand, "field 'rlSearchBrand'");
    unbinder.rlSearchBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etGoodsSpec = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_spec, "field 'etGoodsSpec'"), R.id.et_goods_spec, "field 'etGoodsSpec'");
    target.etGoodsModel = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_model, "field 'etGoodsModel'"), R.id.et_goods_model, "field 'etGoodsModel'");
    target.etGoodsOrigin = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_origin, "field 'etGoodsOrigin'"), R.id.et_goods_origin, "field 'etGoodsOrigin'");
    target.tvSupplier = finder.castView(finder.<View>findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier'"), R.id.tv_supplier, "field 'tvSupplier'");
    target.etSupplier = finder.castView(finder.<View>findRequiredView(source, R.id.et_supplier, "field 'etSupplier'"), R.id.et_supplier, "field 'etSupplier'");
    view = finder.findRequiredView(source, R.id.rl_search_supplier, "field 'rlSearchSupplier' and method 'onclick'");
    target.rlSearchSupplier = finder.castView(view, R.id.rl_search_supplier, "field 'rlSearchSupplier'");
    unbinder.rlSearchSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvLackEntrepot = finder.castView(finder.<View>findRequiredView(source, R.id.tv_lack_entrepot, "field 'tvLackEntrepot'"), R.id.tv_lack_entrepot, "field 'tvLackEntrepot'");
    target.tvStoreName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'"), R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.rl_select_store, "field 'rlSelectStore' and method 'onclick'");
    target.rlSelectStore = finder.castView(view, R.id.rl_select_store, "field 'rlSelectStore'");
    unbinder.rlSelectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvGoodsSite = finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_site, "field 'tvGoodsSite'"), R.id.tv_goods_site, "field 'tvGoodsSite'");
    target.tvSite = finder.castView(finder.<View>findRequiredView(source, R.id.tv_site, "field 'tvSite'"), R.id.tv_site, "field 'tvSite'");
    view = finder.findRequiredView(source, R.id.rl_select_site, "field 'rlSelectSite' and method 'onclick'");
    target.rlSelectSite = finder.castView(view, R.id.rl_select_site, "field 'rlSelectSite'");
    unbinder.rlSelectSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etGoodsUnit = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_unit, "field 'etGoodsUnit'"), R.id.et_goods_unit, "field 'etGoodsUnit'");
    target.etGoodsSubUnit = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_sub_unit, "field 'etGoodsSubUnit'"), R.id.et_goods_sub_unit, "field 'etGoodsSubUnit'");
    target.etGoodsUnitRelation = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_unit_relation, "field 'etGoodsUnitRelation'"), R.id.et_goods_unit_relation, "field 'etGoodsUnitRelation'");
    target.etGoodsPrice1 = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_price1, "field 'etGoodsPrice1'"), R.id.et_goods_price1, "field 'etGoodsPrice1'");
    target.etGoodsPrice2 = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_price2, "field 'etGoodsPrice2'"), R.id.et_goods_price2, "field 'etGoodsPrice2'");
    target.etGoodsPrice3 = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_price3, "field 'etGoodsPrice3'"), R.id.et_goods_price3, "field 'etGoodsPrice3'");
    target.etGoodsPrice = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_price, "field 'etGoodsPrice'"), R.id.et_goods_price, "field 'etGoodsPrice'");
    target.etGoodsAlliancePrice = finder.castView(finder.<View>findRequiredView(source, R.id.et_goods_alliance_price, "field 'etGoodsAlliancePrice'"), R.id.et_goods_alliance_price, "field 'etGoodsAlliancePrice'");
    target.etLength = finder.castView(finder.<View>findRequiredView(source, R.id.et_length, "field 'etLength'"), R.id.et_length, "field 'etLength'");
    target.etWide = finder.castView(finder.<View>findRequiredView(source, R.id.et_wide, "field 'etWide'"), R.id.et_wide, "field 'etWide'");
    target.etHigh = finder.castView(finder.<View>findRequiredView(source, R.id.et_high, "field 'etHigh'"), R.id.et_high, "field 'etHigh'");
    target.tvVolume = finder.castView(finder.<View>findRequiredView(source, R.id.tv_volume, "field 'tvVolume'"), R.id.tv_volume, "field 'tvVolume'");
    target.tvCode = finder.castView(finder.<View>findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.etName = finder.castView(finder.<View>findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rl_camera2, "field 'rlCamera2' and method 'onclick'");
    target.rlCamera2 = finder.castView(view, R.id.rl_camera2, "field 'rlCamera2'");
    unbinder.rlCamera2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.gvPhoto2 = finder.castView(finder.<View>findRequiredView(source, R.id.gv_photo2, "field 'gvPhoto2'"), R.id.gv_photo2, "field 'gvPhoto2'");
    // Click-only binding: the activity has no field for this view, so the view is kept only on the
    // unbinder and unbind just clears its listener.
    view = finder.findRequiredView(source, R.id.rl_scan_code, "method 'onclick'");
    unbinder.rlScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Also click-only, handled like rl_scan_code.
    view = finder.findRequiredView(source, R.id.rl_search_goods, "method 'onclick'");
    unbinder.rlSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Returned so the owner can release the bindings later through unbind.
    return unbinder;
  }

  /**
   * Overridable factory, so a binder for a subclass can supply an unbinder that also clears that
   * subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that got a listener in bind. unbind detaches listeners
   * through these references because the matching target fields are nulled along the way.
   */
  protected static class InnerUnbinder<T extends AddGoodsActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    View llBackView;

    View llSaveView;

    View rlAddBrandView;

    View rlAddSupplierView;

    View rlAddEntrepotView;

    View rlAddGoodsSiteView;

    View rlSearchBrandView;

    View rlSearchSupplierView;

    View rlSelectStoreView;

    View rlSelectSiteView;

    View rlCamera2View;

    /**
     * No target field corresponds to this view; it exists only so its listener can be removed.
     */
    View rlScanCodeView;

    View rlSearchGoodsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the guard; they extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call on the same unbinder fails here instead of running the clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Bindings are cleared before target is dropped, so unbind(T) always receives a non-null
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind entry by entry. Every listener set in bind is cleared here, and every field
     * bind assigns is nulled here. The stored View fields are all non-null by now, because bind
     * throws on any missing id before it returns the unbinder. A binding added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      // The listener is removed through the stored view because target.llBack is nulled on the
      // next line.
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      // Field-only bindings have no listener to remove, so only the field is cleared.
      target.gvPhoto = null;
      rlAddBrandView.setOnClickListener(null);
      target.rlAddBrand = null;
      rlAddSupplierView.setOnClickListener(null);
      target.rlAddSupplier = null;
      rlAddEntrepotView.setOnClickListener(null);
      target.rlAddEntrepot = null;
      rlAddGoodsSiteView.setOnClickListener(null);
      target.rlAddGoodsSite = null;
      target.et_tag = null;
      target.tvBrand = null;
      target.etBrand = null;
      rlSearchBrandView.setOnClickListener(null);
      target.rlSearchBrand = null;
      target.etGoodsSpec = null;
      target.etGoodsModel = null;
      target.etGoodsOrigin = null;
      target.tvSupplier = null;
      target.etSupplier = null;
      rlSearchSupplierView.setOnClickListener(null);
      target.rlSearchSupplier = null;
      target.tvLackEntrepot = null;
      target.tvStoreName = null;
      rlSelectStoreView.setOnClickListener(null);
      target.rlSelectStore = null;
      target.tvGoodsSite = null;
      target.tvSite = null;
      rlSelectSiteView.setOnClickListener(null);
      target.rlSelectSite = null;
      target.etGoodsUnit = null;
      target.etGoodsSubUnit = null;
      target.etGoodsUnitRelation = null;
      target.etGoodsPrice1 = null;
      target.etGoodsPrice2 = null;
      target.etGoodsPrice3 = null;
      target.etGoodsPrice = null;
      target.etGoodsAlliancePrice = null;
      target.etLength = null;
      target.etWide = null;
      target.etHigh = null;
      target.tvVolume = null;
      target.tvCode = null;
      target.etName = null;
      rlCamera2View.setOnClickListener(null);
      target.rlCamera2 = null;
      target.gvPhoto2 = null;
      // Click-only views have no target field, so clearing the listener is all that is needed.
      rlScanCodeView.setOnClickListener(null);
      rlSearchGoodsView.setOnClickListener(null);
    }
  }
}
