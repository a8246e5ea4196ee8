/*
 * Binds the supplier form's views into an AddSupplierActivity and later releases them. bind looks
 * up each view by id in the source, casts it to the declared field type and stores it on the
 * target. Six views also get a click listener that forwards to target.onClick, which branches on
 * the view id. Those six views are also kept in the returned InnerUnbinder, so unbind() can detach
 * their listeners and null every field it set. A bind must be paired with at most one unbind() on
 * the returned object.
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

/**
 * Generic over subclasses so the same binding code also serves any activity extending
 * AddSupplierActivity.
 */
public class AddSupplierActivity$$ViewBinder<T extends AddSupplierActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method because this one view feeds
    // both; Butter Knife puts it in the error it raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Kept separately from target.llBack because unbind() clears the listener through this
    // reference, not through the activity field.
    unbinder.llBackView = view;
    // The debouncing wrapper filters rapid repeat clicks before they reach onClick, so a double
    // tap on save does not start two submissions.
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
    // Views that only need a field and no listener are found and cast in one expression, and no
    // reference to them is kept in the unbinder.
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.tvClientName = finder.castView(finder.findRequiredView(source, R.id.tv_clientName, "field 'tvClientName'"), R.id.tv_clientName, "field 'tvClientName'");
    target.etMemoryCode = finder.castView(finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'"), R.id.et_memory_code, "field 'etMemoryCode'");
    target.rlSearchClientName = finder.castView(finder.findRequiredView(source, R.id.rl_search_client_name, "field 'rlSearchClientName'"), R.id.rl_search_client_name, "field 'rlSearchClientName'");
    target.rlSelectClient = finder.castView(finder.findRequiredView(source, R.id.rl_select_client, "field 'rlSelectClient'"), R.id.rl_select_client, "field 'rlSelectClient'");
    target.tvTransportType = finder.castView(finder.findRequiredView(source, R.id.tv_transport_type, "field 'tvTransportType'"), R.id.tv_transport_type, "field 'tvTransportType'");
    target.rlSelectBrand = finder.castView(finder.findRequiredView(source, R.id.rl_select_brand, "field 'rlSelectBrand'"), R.id.rl_select_brand, "field 'rlSelectBrand'");
    target.etSupplierContactName = finder.castView(finder.findRequiredView(source, R.id.et_supplier_contact_name, "field 'etSupplierContactName'"), R.id.et_supplier_contact_name, "field 'etSupplierContactName'");
    target.etSupplierContactMobile = finder.castView(finder.findRequiredView(source, R.id.et_supplier_contact_mobile, "field 'etSupplierContactMobile'"), R.id.et_supplier_contact_mobile, "field 'etSupplierContactMobile'");
    target.etSupplierSalerName = finder.castView(finder.findRequiredView(source, R.id.et_supplier_saler_name, "field 'etSupplierSalerName'"), R.id.et_supplier_saler_name, "field 'etSupplierSalerName'");
    target.etSupplierSalerMobile = finder.castView(finder.findRequiredView(source, R.id.et_supplier_saler_mobile, "field 'etSupplierSalerMobile'"), R.id.et_supplier_saler_mobile, "field 'etSupplierSalerMobile'");
    target.etSupplierShipperName = finder.castView(finder.findRequiredView(source, R.id.et_supplier_shipper_name, "field 'etSupplierShipperName'"), R.id.et_supplier_shipper_name, "field 'etSupplierShipperName'");
    target.etSupplierShipperMobile = finder.castView(finder.findRequiredView(source, R.id.et_supplier_shipper_mobile, "field 'etSupplierShipperMobile'"), R.id.et_supplier_shipper_mobile, "field 'etSupplierShipperMobile'");
    target.etSupplierAftersaleName = finder.castView(finder.findRequiredView(source, R.id.et_supplier_aftersale_name, "field 'etSupplierAftersaleName'"), R.id.et_supplier_aftersale_name, "field 'etSupplierAftersaleName'");
    target.etSupplierAftersaleMobile = finder.castView(finder.findRequiredView(source, R.id.et_supplier_aftersale_mobile, "field 'etSupplierAftersaleMobile'"), R.id.et_supplier_aftersale_mobile, "field 'etSupplierAftersaleMobile'");
    target.etSupplierReturnerName = finder.castView(finder.findRequiredView(source, R.id.et_supplier_returner_name, "field 'etSupplierReturnerName'"), R.id.et_supplier_returner_name, "field 'etSupplierReturnerName'");
    target.etSupplierReturnerMobile = finder.castView(finder.findRequiredView(source, R.id.et_supplier_returner_mobile, "field 'etSupplierReturnerMobile'"), R.id.et_supplier_returner_mobile, "field 'etSupplierReturnerMobile'");
    target.etSupplierReturnerAddress = finder.castView(finder.findRequiredView(source, R.id.et_supplier_returner_address, "field 'etSupplierReturnerAddress'"), R.id.et_supplier_returner_address, "field 'etSupplierReturnerAddress'");
    target.etSupplierOfficePhone1 = finder.castView(finder.findRequiredView(source, R.id.et_supplier_office_phone1, "field 'etSupplierOfficePhone1'"), R.id.et_supplier_office_phone1, "field 'etSupplierOfficePhone1'");
    target.etSupplierOfficePhone2 = finder.castView(finder.findRequiredView(source, R.id.et_supplier_office_phone2, "field 'etSupplierOfficePhone2'"), R.id.et_supplier_office_phone2, "field 'etSupplierOfficePhone2'");
    target.etSupplierFullName = finder.castView(finder.findRequiredView(source, R.id.et_supplier_full_name, "field 'etSupplierFullName'"), R.id.et_supplier_full_name, "field 'etSupplierFullName'");
    target.etSupplierLicense = finder.castView(finder.findRequiredView(source, R.id.et_supplier_license, "field 'etSupplierLicense'"), R.id.et_supplier_license, "field 'etSupplierLicense'");
    target.etAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.rlZhaiyao = finder.castView(finder.findRequiredView(source, R.id.rl_zhaiyao, "field 'rlZhaiyao'"), R.id.rl_zhaiyao, "field 'rlZhaiyao'");
    target.rlSelectLogist = finder.castView(finder.findRequiredView(source, R.id.rl_select_logist, "field 'rlSelectLogist'"), R.id.rl_select_logist, "field 'rlSelectLogist'");
    target.etBrand = finder.castView(finder.findRequiredView(source, R.id.et_brand, "field 'etBrand'"), R.id.et_brand, "field 'etBrand'");
    target.etLogist = finder.castView(finder.findRequiredView(source, R.id.et_logist, "field 'etLogist'"), R.id.et_logist, "field 'etLogist'");
    target.etZhaiyao = finder.castView(finder.findRequiredView(source, R.id.et_zhaiyao, "field 'etZhaiyao'"), R.id.et_zhaiyao, "field 'etZhaiyao'");
    // The last four click bindings follow the same pattern as llBack and llSave: find the view
    // once, assign the field, record the view, attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.rl_search_brand, "field 'rlSearchBrand' and method 'onClick'");
    target.rlSearchBrand = finder.castView(view, R.id.rl_search_brand, "field 'rlSearchBrand'");
    unbinder.rlSearchBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_logist, "field 'rlSearchLogist' and method 'onClick'");
    target.rlSearchLogist = finder.castView(view, R.id.rl_search_logist, "field 'rlSearchLogist'");
    unbinder.rlSearchLogistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_zhaiyao, "field 'rlSearchZhaiyao' and method 'onClick'");
    target.rlSearchZhaiyao = finder.castView(view, R.id.rl_search_zhaiyao, "field 'rlSearchZhaiyao'");
    unbinder.rlSearchZhaiyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field is named rl_search_gys while the unbinder field is rlSearchGysView; both
    // hold the same view.
    view = finder.findRequiredView(source, R.id.rl_search_gys, "field 'rl_search_gys' and method 'onClick'");
    target.rl_search_gys = finder.castView(view, R.id.rl_search_gys, "field 'rl_search_gys'");
    unbinder.rlSearchGysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object to release the bindings; nothing else holds the recorded
    // views.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends AddSupplierActivity> implements Unbinder {
    /**
     * Set to null once unbinding has run, which doubles as the marker that the bindings are gone.
     */
    private T target;

    /**
     * The six view fields below are package-private so bind can fill them directly after each
     * lookup.
     */
    View llBackView;

    View llSaveView;

    View rlSearchBrandView;

    View rlSearchLogistView;

    View rlSearchZhaiyaoView;

    View rlSearchGysView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of touching views that may have
      // been recycled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field is cleared only after the work succeeds, so an exception inside unbind(target)
      // leaves the unbinder able to try again.
      unbind(target);
      this.target = null;
    }

    /**
     * Runs in the same order as bind: for each clickable view the listener is removed first, so no
     * click can reach onClick once the field is null; plain views are only nulled.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.tvCode = null;
      target.etName = null;
      target.tvClientName = null;
      target.etMemoryCode = null;
      target.rlSearchClientName = null;
      target.rlSelectClient = null;
      target.tvTransportType = null;
      target.rlSelectBrand = null;
      target.etSupplierContactName = null;
      target.etSupplierContactMobile = null;
      target.etSupplierSalerName = null;
      target.etSupplierSalerMobile = null;
      target.etSupplierShipperName = null;
      target.etSupplierShipperMobile = null;
      target.etSupplierAftersaleName = null;
      target.etSupplierAftersaleMobile = null;
      target.etSupplierReturnerName = null;
      target.etSupplierReturnerMobile = null;
      target.etSupplierReturnerAddress = null;
      target.etSupplierOfficePhone1 = null;
      target.etSupplierOfficePhone2 = null;
      target.etSupplierFullName = null;
      target.etSupplierLicense = null;
      target.etAddress = null;
      target.etRemark = null;
      target.rlZhaiyao = null;
      target.rlSelectLogist = null;
      target.etBrand = null;
      target.etLogist = null;
      target.etZhaiyao = null;
      rlSearchBrandView.setOnClickListener(null);
      target.rlSearchBrand = null;
      rlSearchLogistView.setOnClickListener(null);
      target.rlSearchLogist = null;
      rlSearchZhaiyaoView.setOnClickListener(null);
      target.rlSearchZhaiyao = null;
      rlSearchGysView.setOnClickListener(null);
      target.rl_search_gys = null;
    }
  }
}
