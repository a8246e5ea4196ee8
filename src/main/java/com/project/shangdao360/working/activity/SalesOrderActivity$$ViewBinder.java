/*
 * Connects the sales-order screen's views to the activity's fields and sends clicks on every
 * clickable view to the activity's single onClick(View), including a back button that has no
 * field. bind looks up each id in source, casts the view to the declared field type and assigns
 * it. Views that take clicks are also stored on the returned unbinder, one slot per view, so
 * unbind can remove their listeners. unbind runs once: it clears listeners and fields in the order
 * they were bound, then nulls its target so a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The type parameter lets the binder serve subclasses of SalesOrderActivity while still reaching
 * its fields directly.
 */
public class SalesOrderActivity$$ViewBinder<T extends SalesOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so clickable views can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Plain display and input views are only found, cast and assigned; castView fails with a
    // message naming the field if the view's type does not match it.
    target.etFreight = finder.castView(finder.findRequiredView(source, R.id.et_freight, "field 'etFreight'"), R.id.et_freight, "field 'etFreight'");
    target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    View view;
    // Each clickable view is held in a local so the same instance gets the field, the unbinder
    // slot and the listener.
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.rlJieSuanTypeView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the debouncing base drops extra clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutGoods is only assigned here; no click on it is routed by this binder.
    target.layoutGoods = finder.castView(finder.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'"), R.id.layout_goods, "field 'layoutGoods'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeji = finder.castView(finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'"), R.id.tv_heji, "field 'tvHeji'");
    target.etJieSuanMoney = finder.castView(finder.findRequiredView(source, R.id.et_jieSuanMoney, "field 'etJieSuanMoney'"), R.id.et_jieSuanMoney, "field 'etJieSuanMoney'");
    target.etDeductMoney = finder.castView(finder.findRequiredView(source, R.id.et_deductMoney, "field 'etDeductMoney'"), R.id.et_deductMoney, "field 'etDeductMoney'");
    target.tvShouldPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'"), R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'");
    // Because the commit button is debounced, a quick double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlLogist and rlTransportType are clickable rows, while the transportType and logist views
    // bound between them are plain fields.
    view = finder.findRequiredView(source, R.id.rl_logist, "field 'rlLogist' and method 'onClick'");
    target.rlLogist = finder.castView(view, R.id.rl_logist, "field 'rlLogist'");
    unbinder.rlLogistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transportType = finder.castView(finder.findRequiredView(source, R.id.transport_type, "field 'transportType'"), R.id.transport_type, "field 'transportType'");
    target.logist = finder.castView(finder.findRequiredView(source, R.id.logist, "field 'logist'"), R.id.logist, "field 'logist'");
    view = finder.findRequiredView(source, R.id.rl_transport_type, "field 'rlTransportType' and method 'onClick'");
    target.rlTransportType = finder.castView(view, R.id.rl_transport_type, "field 'rlTransportType'");
    unbinder.rlTransportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.etLogisticsOrder = finder.castView(finder.findRequiredView(source, R.id.et_logistics_order, "field 'etLogisticsOrder'"), R.id.et_logistics_order, "field 'etLogisticsOrder'");
    view = finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onClick'");
    target.rlPrePage = finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the text view tv_next_page is itself the click target, whereas on the previous-page
    // side the row rl_pre_page takes clicks and tv_pre_page below is only assigned.
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onClick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrePage = finder.castView(finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    target.etDeliveryman = finder.castView(finder.findRequiredView(source, R.id.et_deliveryman, "field 'etDeliveryman'"), R.id.et_deliveryman, "field 'etDeliveryman'");
    target.etClientName = finder.castView(finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'"), R.id.et_client_name, "field 'etClientName'");
    target.etEntrepotName = finder.castView(finder.findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'"), R.id.et_entrepot_name, "field 'etEntrepotName'");
    // The two search rows route to onClick, while the et_client_name and et_entrepot_name fields
    // above are only assigned.
    view = finder.findRequiredView(source, R.id.rl_search_client_name, "field 'rlSearchClientName' and method 'onClick'");
    target.rlSearchClientName = finder.castView(view, R.id.rl_search_client_name, "field 'rlSearchClientName'");
    unbinder.rlSearchClientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_entrepot, "field 'rlSearchEntrepot' and method 'onClick'");
    target.rlSearchEntrepot = finder.castView(view, R.id.rl_search_entrepot, "field 'rlSearchEntrepot'");
    unbinder.rlSearchEntrepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvEditor is a text view that acts as a click target, so it has both a field and an unbinder
    // slot.
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTransportType = finder.castView(finder.findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'"), R.id.iv_transport_type, "field 'ivTransportType'");
    target.ivLogist = finder.castView(finder.findRequiredView(source, R.id.iv_logist, "field 'ivLogist'"), R.id.iv_logist, "field 'ivLogist'");
    target.ivJieSuanType = finder.castView(finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ext keeps the activity's underscore field name while its unbinder slot is named
    // tvExtView; the two names are independent of each other.
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_ext = finder.castView(finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
    // The cast target comes from the type of the assigned field, so this line follows the
    // activity's declaration of lv.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = finder.castView(view, R.id.ll_add_goods, "field 'llAddGoods'");
    unbinder.llAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAddGoods and llUpload each get their own slot so unbind can clear each listener
    // separately.
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onClick'");
    target.llUpload = finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    unbinder.llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scan is both a field and a click target, so it is tracked on the unbinder like the other
    // buttons.
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // code_progress takes no clicks and is not kept on the unbinder.
    target.code_progress = finder.castView(finder.findRequiredView(source, R.id.code_progress, "field 'code_progress'"), R.id.code_progress, "field 'code_progress'");
    // iv_back is bound for its click only: the description names just the method, no activity
    // field receives the view, and only the unbinder keeps a reference to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Callers keep this unbinder to undo the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus one reference per clickable view, because after unbinding the target's
   * fields are null and could no longer reach those views.
   */
  protected static class InnerUnbinder<T extends SalesOrderActivity> implements Unbinder {
    private T target;

    View rlJieSuanTypeView;

    View rlAddNewView;

    View btnCommitView;

    View rlLogistView;

    View rlTransportTypeView;

    View rlPrePageView;

    View tvNextPageView;

    View rlSearchClientNameView;

    View rlSearchEntrepotView;

    View tvEditorView;

    View llCheckView;

    View tvExtView;

    View llAddGoodsView;

    View llUploadView;

    View scanView;

    /**
     * ivBackView is the binder's only reference to the back button, since the activity has no
     * field for it.
     */
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after a successful unbind, so a repeated call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before each field is nulled, and the steps follow the binding order,
     * so every view recorded in bind needs its slot cleared here.
     */
    protected void unbind(T target) {
      target.etFreight = null;
      target.tvJieSuanType = null;
      // Clearing the listener drops the anonymous class that captured target, so the view no
      // longer holds the activity.
      rlJieSuanTypeView.setOnClickListener(null);
      target.rlJieSuanType = null;

      target.layoutGoods = null;
      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;

      target.tvHeji = null;
      target.etJieSuanMoney = null;
      target.etDeductMoney = null;
      target.tvShouldPayMoney = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;

      rlLogistView.setOnClickListener(null);
      target.rlLogist = null;

      target.transportType = null;
      target.logist = null;
      rlTransportTypeView.setOnClickListener(null);
      target.rlTransportType = null;

      target.tvOrder = null;
      target.etLogisticsOrder = null;
      rlPrePageView.setOnClickListener(null);
      target.rlPrePage = null;

      tvNextPageView.setOnClickListener(null);
      target.tvNextPage = null;

      target.tvPrePage = null;
      target.etDeliveryman = null;
      target.etClientName = null;
      target.etEntrepotName = null;
      rlSearchClientNameView.setOnClickListener(null);
      target.rlSearchClientName = null;

      rlSearchEntrepotView.setOnClickListener(null);
      target.rlSearchEntrepot = null;

      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;

      target.ivTransportType = null;
      target.ivLogist = null;
      target.ivJieSuanType = null;
      target.sv = null;

      llCheckView.setOnClickListener(null);
      target.llCheck = null;

      tvExtView.setOnClickListener(null);
      target.tv_ext = null;

      target.layout_ext = null;
      target.lv = null;

      llAddGoodsView.setOnClickListener(null);
      target.llAddGoods = null;

      llUploadView.setOnClickListener(null);
      target.llUpload = null;

      scanView.setOnClickListener(null);
      target.scan = null;

      target.code_progress = null;

      // The back button only had a listener set, so there is no target field to null for it.
      ivBackView.setOnClickListener(null);
    }
  }
}
