/*
 * Looks up each widget the activity needs in `source` through the Finder and stores it in the
 * matching activity field. Every clickable view gets a debouncing listener that forwards to the
 * activity's single `onClick(View)`. Each clickable view is also kept in the returned
 * InnerUnbinder, because the activity fields are cleared later and can no longer reach those
 * views. `bind` must run before the fields are used, and `unbind` may then be called once; a
 * second call throws.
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
 * Typed on any subclass of NewOutPutOrderActivity, so the same lookups and listeners serve a
 * subclass instance as well.
 */
public class NewOutPutOrderActivity$$ViewBinder<T extends NewOutPutOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded in it as soon as it is
    // found; `unbind` later detaches listeners through these stored references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // `findRequiredView` raises an error when the id is absent from `source`, and the quoted
    // description names the field in that error. A missing view therefore stops binding here, and
    // no later field is assigned.
    target.etRemark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.etFreight = finder.castView((View) finder.findRequiredView(source, R.id.et_freight, "field 'etFreight'"), R.id.et_freight, "field 'etFreight'");
    target.tvJieSuanType = finder.castView((View) finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    // This view serves both a field and the click handler, which is why the description names
    // both. It is looked up once and reused for the field, the unbinder and the listener.
    View rlJieSuanTypeView = (View) finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(rlJieSuanTypeView, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.rlJieSuanTypeView = rlJieSuanTypeView;
    // DebouncingOnClickListener drops a second click that arrives before the first click's
    // re-enable has been posted back. A fast double tap reaches `onClick` once, even across
    // different bound views.
    rlJieSuanTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All the listeners in this method call this same handler, so the activity must tell the
        // views apart by `v`'s id. The anonymous class captures `target`, so the view keeps the
        // activity reachable until `unbind` clears the listener.
        target.onClick(v);
      }
    });
    // A plain field with no handler: it gets no listener and is not recorded in the unbinder, and
    // `unbind` only nulls the field.
    target.layoutGoods = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'"), R.id.layout_goods, "field 'layoutGoods'");
    View rlAddNewView = (View) finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(rlAddNewView, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = rlAddNewView;
    rlAddNewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeji = finder.castView((View) finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'"), R.id.tv_heji, "field 'tvHeji'");
    target.etJieSuanMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_jieSuanMoney, "field 'etJieSuanMoney'"), R.id.et_jieSuanMoney, "field 'etJieSuanMoney'");
    target.etDeductMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_deductMoney, "field 'etDeductMoney'"), R.id.et_deductMoney, "field 'etDeductMoney'");
    target.tvShouldPayMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'"), R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'");
    // The commit button follows the same pattern as the other clickable views, with no extra
    // guard: repeated taps are limited only by the debouncing listener.
    View btnCommitView = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(btnCommitView, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = btnCommitView;
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlLogistView = (View) finder.findRequiredView(source, R.id.rl_logist, "field 'rlLogist' and method 'onClick'");
    target.rlLogist = finder.castView(rlLogistView, R.id.rl_logist, "field 'rlLogist'");
    unbinder.rlLogistView = rlLogistView;
    rlLogistView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookups are independent of each other; their order only decides which missing id is
    // reported first when several are absent.
    target.transportType = finder.castView((View) finder.findRequiredView(source, R.id.transport_type, "field 'transportType'"), R.id.transport_type, "field 'transportType'");
    target.logist = finder.castView((View) finder.findRequiredView(source, R.id.logist, "field 'logist'"), R.id.logist, "field 'logist'");
    View rlTransportTypeView = (View) finder.findRequiredView(source, R.id.rl_transport_type, "field 'rlTransportType' and method 'onClick'");
    target.rlTransportType = finder.castView(rlTransportTypeView, R.id.rl_transport_type, "field 'rlTransportType'");
    unbinder.rlTransportTypeView = rlTransportTypeView;
    rlTransportTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.etLogisticsOrder = finder.castView((View) finder.findRequiredView(source, R.id.et_logistics_order, "field 'etLogisticsOrder'"), R.id.et_logistics_order, "field 'etLogisticsOrder'");
    View rlPrePageView = (View) finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onClick'");
    target.rlPrePage = finder.castView(rlPrePageView, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = rlPrePageView;
    rlPrePageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description uses the field name exactly as it stands in the activity, so error messages
    // match the declared field.
    View tvNextPageView = (View) finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onClick'");
    target.tvNextPage = finder.castView(tvNextPageView, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = tvNextPageView;
    tvNextPageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike `tvNextPage`, this view is bound only as a field; the clickable area beside it is
    // `rlPrePage`.
    target.tvPrePage = finder.castView((View) finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    target.etDeliveryman = finder.castView((View) finder.findRequiredView(source, R.id.et_deliveryman, "field 'etDeliveryman'"), R.id.et_deliveryman, "field 'etDeliveryman'");
    target.etClientName = finder.castView((View) finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'"), R.id.et_client_name, "field 'etClientName'");
    target.etEntrepotName = finder.castView((View) finder.findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'"), R.id.et_entrepot_name, "field 'etEntrepotName'");
    View rlSearchClientNameView = (View) finder.findRequiredView(source, R.id.rl_search_client_name, "field 'rlSearchClientName' and method 'onClick'");
    target.rlSearchClientName = finder.castView(rlSearchClientNameView, R.id.rl_search_client_name, "field 'rlSearchClientName'");
    unbinder.rlSearchClientNameView = rlSearchClientNameView;
    rlSearchClientNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlSearchEntrepotView = (View) finder.findRequiredView(source, R.id.rl_search_entrepot, "field 'rlSearchEntrepot' and method 'onClick'");
    target.rlSearchEntrepot = finder.castView(rlSearchEntrepotView, R.id.rl_search_entrepot, "field 'rlSearchEntrepot'");
    unbinder.rlSearchEntrepotView = rlSearchEntrepotView;
    rlSearchEntrepotView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvEditorView = (View) finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = finder.castView(tvEditorView, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = tvEditorView;
    tvEditorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTransportType = finder.castView((View) finder.findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'"), R.id.iv_transport_type, "field 'ivTransportType'");
    target.ivLogist = finder.castView((View) finder.findRequiredView(source, R.id.iv_logist, "field 'ivLogist'"), R.id.iv_logist, "field 'ivLogist'");
    // The field type is inferred from the declaration of `sv`; a view of an incompatible type
    // makes `castView` fail and report the field description.
    target.sv = finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    View llCheckView = (View) finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = finder.castView(llCheckView, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = llCheckView;
    llCheckView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is named `tv_ext` while the local and unbinder field use camel case; the
    // description repeats the field name, not the id.
    View tvExtView = (View) finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(tvExtView, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = tvExtView;
    tvExtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_ext = finder.castView((View) finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
    // Only the field is assigned here; its adapter and items are not set by this binding.
    target.lv = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    View llAddGoodsView = (View) finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = finder.castView(llAddGoodsView, R.id.ll_add_goods, "field 'llAddGoods'");
    unbinder.llAddGoodsView = llAddGoodsView;
    llAddGoodsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View llUploadView = (View) finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onClick'");
    target.llUpload = finder.castView(llUploadView, R.id.ll_upload, "field 'llUpload'");
    unbinder.llUploadView = llUploadView;
    llUploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another click target routed to the shared handler; the activity decides by id what a tap on
    // it starts.
    View scanView = (View) finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(scanView, R.id.scan, "field 'scan'");
    unbinder.scanView = scanView;
    scanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.code_progress = finder.castView((View) finder.findRequiredView(source, R.id.code_progress, "field 'code_progress'"), R.id.code_progress, "field 'code_progress'");
    // The back view has no activity field and is bound only for its click. The unbinder's
    // reference is therefore the only way to reach it later.
    unbinder.ivBackView = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this object and call `unbind` once when the views are no longer wanted.
    return unbinder;
  }

  /**
   * An overridable hook: a subclass binder can return a subclass of InnerUnbinder that clears
   * extra bindings in its own `unbind(T)`.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, because `unbind(T)` nulls the
   * target's fields and cannot find those views through them afterwards.
   */
  protected static class InnerUnbinder<T extends NewOutPutOrderActivity> implements Unbinder {
    /**
     * Non-null while bound; set to null after the first `unbind`, and that null marks the bindings
     * as already cleared.
     */
    private T target;

    /**
     * Package-private so `bind` can write it directly; it is assigned in the same step that
     * attaches the listener.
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

    View tvEditorView;

    View llCheckView;

    View tvExtView;

    View llAddGoodsView;

    View llUploadView;

    View scanView;

    /**
     * Kept only here, since the activity has no field for the back view.
     */
    View ivBackView;

    /**
     * Takes the target only; the view fields are filled in afterwards by `bind`.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null check and the clearing of `target` always wrap whatever an overriding
     * `unbind(T)` does.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds `target` already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before `target` is nulled, because `unbind(T)` needs the instance to clear its
      // fields.
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each listener on the stored view, then nulls the matching activity field, in the
     * order `bind` assigned them. Removing the listener drops the closure that captured the
     * activity, so a view that outlives the activity no longer holds it. It assumes `bind`
     * finished: a view field left null by a failed lookup would make the `setOnClickListener` call
     * here throw.
     */
    protected void unbind(T target) {
      target.etRemark = null;
      target.etFreight = null;
      target.tvJieSuanType = null;
      // The listener is removed through the unbinder's copy of the view because the next line
      // clears the activity field that points to the same view.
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
      // The last field on the target; no listener was ever set on it.
      target.code_progress = null;
      // Only the listener is cleared for the back view, because it has no activity field to null.
      ivBackView.setOnClickListener(null);
    }
  }
}
