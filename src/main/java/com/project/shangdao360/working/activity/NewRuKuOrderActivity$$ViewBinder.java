/*
 * Connects a NewRuKuOrderActivity to the views in its layout and later disconnects it, using
 * ButterKnife's Finder and Unbinder. bind looks up each required view id in the source, casts it
 * to the type of the matching activity field and stores it there. Clickable views also get a
 * debouncing click listener that forwards to the activity's single onClick method. Each clickable
 * view is also remembered in an InnerUnbinder, which bind returns. Calling unbind on that object
 * once removes those listeners and nulls the same fields.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * Binder for T, which may be NewRuKuOrderActivity or a subclass. The type bound lets bind write
 * straight into the activity's fields without casting the target.
 */
public class NewRuKuOrderActivity$$ViewBinder<T extends NewRuKuOrderActivity> implements ViewBinder<T> {
  /**
   * bind must run after the activity's layout exists in source; otherwise the required lookups
   * fail. The returned Unbinder is the only handle for undoing the bindings, so the caller has to
   * keep it until teardown.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Display-only views use a single nested call: find by id, then cast to the field's type. The
    // quoted description is what the library's error message names when the id is missing or the
    // cast fails.
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.etFreight = finder.castView(finder.findRequiredView(source, R.id.et_freight, "field 'etFreight'"), R.id.et_freight, "field 'etFreight'");
    target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    // One local is reused for every clickable view. Each block finishes with it, storing it in
    // both the target and the unbinder, before the next lookup overwrites it.
    View view;
    // Clickable views follow a fixed four-step pattern: look up, cast into the activity field,
    // record the raw view in the unbinder, then attach the listener.
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    // The unbinder keeps its own reference so unbind can reach this exact view even if the
    // activity later reassigns or clears rlJieSuanType.
    unbinder.rlJieSuanTypeView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, then calls doClick. Every listener in
    // this method forwards the clicked view to the same target.onClick, so that method has to tell
    // the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Totals and money fields are display or input views only. No listener is attached, so the
    // unbinder only clears them.
    target.tvHeji = finder.castView(finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'"), R.id.tv_heji, "field 'tvHeji'");
    target.etJieSuanMoney = finder.castView(finder.findRequiredView(source, R.id.et_jieSuanMoney, "field 'etJieSuanMoney'"), R.id.et_jieSuanMoney, "field 'etJieSuanMoney'");
    target.etDeductMoney = finder.castView(finder.findRequiredView(source, R.id.et_deductMoney, "field 'etDeductMoney'"), R.id.et_deductMoney, "field 'etDeductMoney'");
    target.tvShouldPayMoney = finder.castView(finder.findRequiredView(source, R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'"), R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'");
    // The commit button is bound like the other clickable views. Debouncing is what keeps a quick
    // double tap from calling onClick twice for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logist, "field 'rlLogist' and method 'onClick'");
    target.rlLogist = finder.castView(view, R.id.rl_logist, "field 'rlLogist'");
    unbinder.rlLogistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // transportType and logist are plain fields, while their enclosing rows rl_transport_type and
    // rl_logist below are the views that receive clicks.
    target.transportType = finder.castView(finder.findRequiredView(source, R.id.transport_type, "field 'transportType'"), R.id.transport_type, "field 'transportType'");
    target.logist = finder.castView(finder.findRequiredView(source, R.id.logist, "field 'logist'"), R.id.logist, "field 'logist'");
    view = finder.findRequiredView(source, R.id.rl_transport_type, "field 'rlTransportType' and method 'onClick'");
    target.rlTransportType = finder.castView(view, R.id.rl_transport_type, "field 'rlTransportType'");
    unbinder.rlTransportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.etLogisticsOrder = finder.castView(finder.findRequiredView(source, R.id.et_logistics_order, "field 'etLogisticsOrder'"), R.id.et_logistics_order, "field 'etLogisticsOrder'");
    // The previous-page row and the next-page text are the click targets; tv_pre_page, bound just
    // after them, is a plain field.
    view = finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onClick'");
    target.rlPrePage = finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onClick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvPrePage = finder.castView(finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    target.etDeliveryman = finder.castView(finder.findRequiredView(source, R.id.et_deliveryman, "field 'etDeliveryman'"), R.id.et_deliveryman, "field 'etDeliveryman'");
    target.etClientName = finder.castView(finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'"), R.id.et_client_name, "field 'etClientName'");
    target.etEntrepotName = finder.castView(finder.findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'"), R.id.et_entrepot_name, "field 'etEntrepotName'");
    target.tvCangku = finder.castView(finder.findRequiredView(source, R.id.tv_cangku, "field 'tvCangku'"), R.id.tv_cangku, "field 'tvCangku'");
    // The three search and select rows for client, entrepot and cangku each route through onClick.
    // Their text fields above are bound without listeners.
    view = finder.findRequiredView(source, R.id.rl_search_client_name, "field 'rlSearchClientName' and method 'onClick'");
    target.rlSearchClientName = finder.castView(view, R.id.rl_search_client_name, "field 'rlSearchClientName'");
    unbinder.rlSearchClientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_entrepot, "field 'rlSearchEntrepot' and method 'onClick'");
    target.rlSearchEntrepot = finder.castView(view, R.id.rl_search_entrepot, "field 'rlSearchEntrepot'");
    unbinder.rlSearchEntrepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_cangku, "field 'rlSelectCangku' and method 'onClick'");
    target.rlSelectCangku = finder.castView(view, R.id.rl_select_cangku, "field 'rlSelectCangku'");
    unbinder.rlSelectCangkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rl_search_name, "field 'rlSearchName' and method 'onClick'");
    target.rlSearchName = finder.castView(view, R.id.rl_search_name, "field 'rlSearchName'");
    unbinder.rlSearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ivCangku = finder.castView(finder.findRequiredView(source, R.id.iv_cangku, "field 'ivCangku'"), R.id.iv_cangku, "field 'ivCangku'");
    target.ivTransportType = finder.castView(finder.findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'"), R.id.iv_transport_type, "field 'ivTransportType'");
    target.ivLogist = finder.castView(finder.findRequiredView(source, R.id.iv_logist, "field 'ivLogist'"), R.id.iv_logist, "field 'ivLogist'");
    // sv is only assigned here. Its type comes from the activity's field declaration, which the
    // cast must match.
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The activity field is tv_ext, but the unbinder slot is tvExtView. Only the two assignments
    // here and in unbind have to agree on these names.
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // layout_ext and lv are plain fields, so no entry in the unbinder is needed for them.
    target.layout_ext = finder.castView(finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = finder.castView(view, R.id.ll_add_goods, "field 'llAddGoods'");
    unbinder.llAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onClick'");
    target.llUpload = finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    unbinder.llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // scan is both a field and a click source, following the same pattern as the rows above.
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // code_progress is the last plain field bound before the back button.
    target.code_progress = finder.castView(finder.findRequiredView(source, R.id.code_progress, "field 'code_progress'"), R.id.code_progress, "field 'code_progress'");
    // The back button gets a listener but no activity field. The unbinder's ivBackView is
    // therefore the only stored reference to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // At this point every field listed in InnerUnbinder.unbind(T) is set and every listener it
    // removes is attached.
    return unbinder;
  }

  /**
   * Because this hook is protected, a subclass binder can return its own InnerUnbinder subclass
   * whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus one reference per clickable view, 18 in all, so that unbinding can
   * detach each listener bind attached.
   */
  protected static class InnerUnbinder<T extends NewRuKuOrderActivity> implements Unbinder {
    /**
     * Non-null while bindings are active; unbind() sets it to null to mark them as cleared.
     */
    private T target;

    /**
     * These package-private slots are filled directly by bind, one per view that received a click
     * listener.
     */
    View rlJieSuanTypeView;

    View rlAddNewView;

    View btnCommitView;

    View rlLogistView;

    View rlTransportTypeView;

    View rlPrePageView;

    View tvNextPageView;

    View rlSearchClientNameView;

    View rlSearchEntrepotView;

    View rlSelectCangkuView;

    View rlSearchNameView;

    View tvEditorView;

    View llCheckView;

    View tvExtView;

    View llAddGoodsView;

    View llUploadView;

    View scanView;

    /**
     * ivBackView is needed here because the activity has no field for the back button.
     */
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this method always wraps the overridable unbind(T) with the already-cleared
     * check and the final reset of target.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails fast instead of calling unbind(T) with a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(T) returns. If unbind(T) throws, the bindings still
      // count as active.
      this.target = null;
    }

    /**
     * Clears the bindings in the same order bind made them. Listeners are removed through the
     * stored views, and each field is then set to null.
     */
    protected void unbind(T target) {
      target.etRemark = null;
      target.etFreight = null;
      target.tvJieSuanType = null;
      // The listener is removed before the field is nulled. Either way the view stops calling the
      // activity's onClick after teardown.
      rlJieSuanTypeView.setOnClickListener(null);
      target.rlJieSuanType = null;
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
      target.tvCangku = null;
      rlSearchClientNameView.setOnClickListener(null);
      target.rlSearchClientName = null;
      rlSearchEntrepotView.setOnClickListener(null);
      target.rlSearchEntrepot = null;
      rlSelectCangkuView.setOnClickListener(null);
      target.rlSelectCangku = null;
      target.etName = null;
      rlSearchNameView.setOnClickListener(null);
      target.rlSearchName = null;
      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;
      target.ivCangku = null;
      target.ivTransportType = null;
      target.ivLogist = null;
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
      // The back button has no activity field, so removing its listener is its only cleanup.
      ivBackView.setOnClickListener(null);
    }
  }
}
