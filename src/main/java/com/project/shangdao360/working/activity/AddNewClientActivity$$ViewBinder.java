/*
 * Connects AddNewClientActivity's view fields to the inflated layout, sends eight clickable rows
 * to the activity's single onClick handler, and later undoes both steps. bind looks up every
 * required view by id in source through the Finder, casts it to the field's type and stores it on
 * the target. For each clickable row it also keeps the raw View in an InnerUnbinder, so that the
 * listener can be removed later. The returned Unbinder holds the target until unbind is called
 * once; a second call throws because the target reference has already been dropped.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * The generic bound lets a subclass of the activity reuse these bindings, because every field is
 * reached through T.
 */
public class AddNewClientActivity$$ViewBinder<T extends AddNewClientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so
    // every id below must exist in the layout; castView then converts the view to the declared
    // field type.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // Reused holder for each view that needs both a field and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Keeping the uncast View lets unbind clear the listener without going through the target's
    // field.
    unbinder.llBackView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row ends in this same method; the activity tells the rows apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    // ll_save follows the ll_back pattern: a field, a saved View for unbinding, and a listener
    // into onClick.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.tvClientName = finder.castView(finder.findRequiredView(source, R.id.tv_clientName, "field 'tvClientName'"), R.id.tv_clientName, "field 'tvClientName'");
    target.etMemoryCode = finder.castView(finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'"), R.id.et_memory_code, "field 'etMemoryCode'");
    target.rlSearchClientName = finder.castView(finder.findRequiredView(source, R.id.rl_search_client_name, "field 'rlSearchClientName'"), R.id.rl_search_client_name, "field 'rlSearchClientName'");
    target.rlSelectClient = finder.castView(finder.findRequiredView(source, R.id.rl_select_client, "field 'rlSelectClient'"), R.id.rl_select_client, "field 'rlSelectClient'");
    target.rlSelectLogist = finder.castView(finder.findRequiredView(source, R.id.rl_select_logist, "field 'rlSelectLogist'"), R.id.rl_select_logist, "field 'rlSelectLogist'");
    target.etMobile1 = finder.castView(finder.findRequiredView(source, R.id.et_mobile1, "field 'etMobile1'"), R.id.et_mobile1, "field 'etMobile1'");
    target.etMobile2 = finder.castView(finder.findRequiredView(source, R.id.et_mobile2, "field 'etMobile2'"), R.id.et_mobile2, "field 'etMobile2'");
    target.etTelPhone = finder.castView(finder.findRequiredView(source, R.id.et_telPhone, "field 'etTelPhone'"), R.id.et_telPhone, "field 'etTelPhone'");
    target.etCustomerFax = finder.castView(finder.findRequiredView(source, R.id.et_customer_fax, "field 'etCustomerFax'"), R.id.et_customer_fax, "field 'etCustomerFax'");
    target.tvTransportType = finder.castView(finder.findRequiredView(source, R.id.tv_transport_type, "field 'tvTransportType'"), R.id.tv_transport_type, "field 'tvTransportType'");
    target.tvWorker = finder.castView(finder.findRequiredView(source, R.id.tv_worker, "field 'tvWorker'"), R.id.tv_worker, "field 'tvWorker'");
    target.ivTransportType = finder.castView(finder.findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'"), R.id.iv_transport_type, "field 'ivTransportType'");
    // The description names both the field and onClick, so a missing id reports both bindings at
    // once.
    view = finder.findRequiredView(source, R.id.rl_selecte_worker, "field 'rlSelecteWorker' and method 'onClick'");
    target.rlSelecteWorker = finder.castView(view, R.id.rl_selecte_worker, "field 'rlSelecteWorker'");
    unbinder.rlSelecteWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCustomerRecevier = finder.castView(finder.findRequiredView(source, R.id.et_customer_recevier, "field 'etCustomerRecevier'"), R.id.et_customer_recevier, "field 'etCustomerRecevier'");
    target.etRecevierMobile = finder.castView(finder.findRequiredView(source, R.id.et_recevier_mobile, "field 'etRecevierMobile'"), R.id.et_recevier_mobile, "field 'etRecevierMobile'");
    target.etCustomerRecevierAddress = finder.castView(finder.findRequiredView(source, R.id.et_customer_recevier_address, "field 'etCustomerRecevierAddress'"), R.id.et_customer_recevier_address, "field 'etCustomerRecevierAddress'");
    target.etAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
    target.tvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.etArea = finder.castView(finder.findRequiredView(source, R.id.et_area, "field 'etArea'"), R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.rl_search_area, "field 'rlSearchArea' and method 'onClick'");
    target.rlSearchArea = finder.castView(view, R.id.rl_search_area, "field 'rlSearchArea'");
    unbinder.rlSearchAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlArea = finder.castView(finder.findRequiredView(source, R.id.rl_area, "field 'rlArea'"), R.id.rl_area, "field 'rlArea'");
    target.tvSalePrice = finder.castView(finder.findRequiredView(source, R.id.tv_sale_price, "field 'tvSalePrice'"), R.id.tv_sale_price, "field 'tvSalePrice'");
    target.tvPresetPrice = finder.castView(finder.findRequiredView(source, R.id.tv_preset_price, "field 'tvPresetPrice'"), R.id.tv_preset_price, "field 'tvPresetPrice'");
    view = finder.findRequiredView(source, R.id.rl_preset_price, "field 'rlPresetPrice' and method 'onClick'");
    target.rlPresetPrice = finder.castView(view, R.id.rl_preset_price, "field 'rlPresetPrice'");
    unbinder.rlPresetPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCreditLimit = finder.castView(finder.findRequiredView(source, R.id.et_credit_limit, "field 'etCreditLimit'"), R.id.et_credit_limit, "field 'etCreditLimit'");
    target.rlZhaiyao = finder.castView(finder.findRequiredView(source, R.id.rl_zhaiyao, "field 'rlZhaiyao'"), R.id.rl_zhaiyao, "field 'rlZhaiyao'");
    target.etIdNumber = finder.castView(finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'"), R.id.et_id_number, "field 'etIdNumber'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.etLogist = finder.castView(finder.findRequiredView(source, R.id.et_logist, "field 'etLogist'"), R.id.et_logist, "field 'etLogist'");
    target.etZhaiyao = finder.castView(finder.findRequiredView(source, R.id.et_zhaiyao, "field 'etZhaiyao'"), R.id.et_zhaiyao, "field 'etZhaiyao'");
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
    // The target field keeps its underscore name rl_search_name, while the unbinder's slot is
    // rlSearchNameView; both hold the same view.
    view = finder.findRequiredView(source, R.id.rl_search_name, "field 'rl_search_name' and method 'onClick'");
    target.rl_search_name = finder.castView(view, R.id.rl_search_name, "field 'rl_search_name'");
    unbinder.rlSearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once, when the views are no longer needed.
    return unbinder;
  }

  /**
   * Overridable factory; bind relies on it returning an unbinder that holds this same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Remembers the target and each view that received a listener, so that unbind can detach the
   * listeners and null every bound field.
   */
  protected static class InnerUnbinder<T extends AddNewClientActivity> implements Unbinder {
    /**
     * Stays non-null until the first unbind; the null value is what makes a second unbind fail.
     */
    private T target;

    View llBackView;

    View llSaveView;

    View rlSelecteWorkerView;

    View rlSearchAreaView;

    View rlPresetPriceView;

    View rlSearchLogistView;

    View rlSearchZhaiyaoView;

    View rlSearchNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Checks, clears, then drops the target; the reference is nulled only after unbind(target)
     * returns, so an exception while clearing leaves the target still held.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind: each view with a listener has it set to null before the matching field is
     * cleared.
     */
    protected void unbind(T target) {
      target.title = null;
      // Relies on bind having filled every saved View slot, since they are assigned nowhere else.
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
      target.rlSelectLogist = null;
      target.etMobile1 = null;
      target.etMobile2 = null;
      target.etTelPhone = null;
      target.etCustomerFax = null;
      target.tvTransportType = null;
      target.tvWorker = null;
      target.ivTransportType = null;
      rlSelecteWorkerView.setOnClickListener(null);
      target.rlSelecteWorker = null;
      target.etCustomerRecevier = null;
      target.etRecevierMobile = null;
      target.etCustomerRecevierAddress = null;
      target.etAddress = null;
      target.tvArea = null;
      target.etArea = null;
      rlSearchAreaView.setOnClickListener(null);
      target.rlSearchArea = null;
      target.rlArea = null;
      target.tvSalePrice = null;
      target.tvPresetPrice = null;
      rlPresetPriceView.setOnClickListener(null);
      target.rlPresetPrice = null;
      target.etCreditLimit = null;
      target.rlZhaiyao = null;
      target.etIdNumber = null;
      target.etRemark = null;
      target.etLogist = null;
      target.etZhaiyao = null;
      rlSearchLogistView.setOnClickListener(null);
      target.rlSearchLogist = null;
      rlSearchZhaiyaoView.setOnClickListener(null);
      target.rlSearchZhaiyao = null;
      rlSearchNameView.setOnClickListener(null);
      target.rl_search_name = null;
    }
  }
}
