/*
 * Wires the views of a SellOrderSaleReturnActivity layout into the activity's fields, sends taps
 * on sixteen of them to the activity's single onClick method, and undoes that wiring on request.
 * bind looks up each id through the Finder, casts the result to the field's declared type and
 * assigns it. Along the way it records every clickable view in an InnerUnbinder obtained from
 * createUnbinder. The returned Unbinder keeps the target and those recorded views, and its unbind
 * removes the listeners and nulls the activity fields. bind must run before unbind, and unbind may
 * run only once per bind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class SellOrderSaleReturnActivity$$ViewBinder<T extends SellOrderSaleReturnActivity> implements ViewBinder<T> {
  /**
   * Looks up every required id in source through finder and assigns the result to target. A
   * missing id or a view of the wrong type makes the Finder throw with the quoted field
   * description, so bind either completes or returns nothing. The description strings only feed
   * those error messages. target is final so the anonymous listeners below can capture it. Because
   * the unbinder is returned only at the end, all its recorded click views are set whenever a
   * caller holds it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded as soon as it is found. Going through
    // createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.etRemark = finder.castView(finder.<View>findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.etFreight = finder.castView(finder.<View>findRequiredView(source, R.id.et_freight, "field 'etFreight'"), R.id.et_freight, "field 'etFreight'");
    target.tvJieSuanType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    // Reused for each id that needs both a field and a listener, so one found view is cast, stored
    // in the unbinder and given its listener without a second lookup.
    View view;
    // The description names both the field and the method because this view feeds both. That text
    // appears in the exception if the id is absent.
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    // Kept as a plain View so unbind can detach the listener after the activity field has been
    // nulled.
    unbinder.rlJieSuanTypeView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later posted
    // frame, so two taps within one frame give a single onClick call. Each listener passes the
    // tapped view as p0, so onClick must tell the sources apart by that view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeji = finder.castView(finder.<View>findRequiredView(source, R.id.tv_heji, "field 'tvHeji'"), R.id.tv_heji, "field 'tvHeji'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    // Same forwarding as the listener above, so a quick double tap on btnCommit reaches onClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logist, "field 'rlLogist' and method 'onClick'");
    target.rlLogist = finder.castView(view, R.id.rl_logist, "field 'rlLogist'");
    unbinder.rlLogistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transportType = finder.castView(finder.<View>findRequiredView(source, R.id.transport_type, "field 'transportType'"), R.id.transport_type, "field 'transportType'");
    target.logist = finder.castView(finder.<View>findRequiredView(source, R.id.logist, "field 'logist'"), R.id.logist, "field 'logist'");
    view = finder.findRequiredView(source, R.id.rl_transport_type, "field 'rlTransportType' and method 'onClick'");
    target.rlTransportType = finder.castView(view, R.id.rl_transport_type, "field 'rlTransportType'");
    unbinder.rlTransportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrder = finder.castView(finder.<View>findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.etLogisticsOrder = finder.castView(finder.<View>findRequiredView(source, R.id.et_logistics_order, "field 'etLogisticsOrder'"), R.id.et_logistics_order, "field 'etLogisticsOrder'");
    view = finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onClick'");
    target.rlPrePage = finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onClick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the surrounding rlPrePage takes clicks, so this text view is bound as a field with no
    // listener.
    target.tvPrePage = finder.castView(finder.<View>findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    target.etDeliveryman = finder.castView(finder.<View>findRequiredView(source, R.id.et_deliveryman, "field 'etDeliveryman'"), R.id.et_deliveryman, "field 'etDeliveryman'");
    target.etClientName = finder.castView(finder.<View>findRequiredView(source, R.id.et_client_name, "field 'etClientName'"), R.id.et_client_name, "field 'etClientName'");
    target.etEntrepotName = finder.castView(finder.<View>findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'"), R.id.et_entrepot_name, "field 'etEntrepotName'");
    view = finder.findRequiredView(source, R.id.rl_search_client_name, "field 'rlSearchClientName' and method 'onClick'");
    target.rlSearchClientName = finder.castView(view, R.id.rl_search_client_name, "field 'rlSearchClientName'");
    unbinder.rlSearchClientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_entrepot, "field 'rlSearchEntrepot' and method 'onClick'");
    target.rlSearchEntrepot = finder.castView(view, R.id.rl_search_entrepot, "field 'rlSearchEntrepot'");
    unbinder.rlSearchEntrepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTransportType = finder.castView(finder.<View>findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'"), R.id.iv_transport_type, "field 'ivTransportType'");
    target.ivLogist = finder.castView(finder.<View>findRequiredView(source, R.id.iv_logist, "field 'ivLogist'"), R.id.iv_logist, "field 'ivLogist'");
    target.ivJieSuanType = finder.castView(finder.<View>findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    target.sv = finder.castView(finder.<View>findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_count = finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'"), R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_count = finder.castView(finder.<View>findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    // The field name and the id differ here (tv_amountHad from R.id.tv_amount_had), so renaming
    // either side must keep this pair in step.
    target.tv_amountHad = finder.castView(finder.<View>findRequiredView(source, R.id.tv_amount_had, "field 'tv_amountHad'"), R.id.tv_amount_had, "field 'tv_amountHad'");
    target.tv_amountDis = finder.castView(finder.<View>findRequiredView(source, R.id.tv_amount_dis, "field 'tv_amountDis'"), R.id.tv_amount_dis, "field 'tv_amountDis'");
    target.tv_count4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_count4, "field 'tv_count4'"), R.id.tv_count4, "field 'tv_count4'");
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_ext = finder.castView(finder.<View>findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = finder.castView(finder.<View>findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = finder.castView(view, R.id.ll_add_goods, "field 'llAddGoods'");
    unbinder.llAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onClick'");
    target.llUpload = finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    unbinder.llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_progress = finder.castView(finder.<View>findRequiredView(source, R.id.code_progress, "field 'code_progress'"), R.id.code_progress, "field 'code_progress'");
    // This view has no activity field, only a listener, so the description names just the method.
    // The unbinder is its only holder after bind returns.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned only after all lookups succeeded. The caller keeps it to call unbind when the views
    // are no longer wanted.
    return unbinder;
  }

  /**
   * Factory hook called once per bind. An override must return an InnerUnbinder for the same
   * target, because bind writes the click views straight into its fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the sixteen views that received listeners. bind fills these views
   * in directly through the package-visible fields.
   */
  protected static class InnerUnbinder<T extends SellOrderSaleReturnActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, where null marks the bindings as cleared.
     */
    private T target;

    View rlJieSuanTypeView;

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

    View rlAddNewView;

    View llAddGoodsView;

    View llUploadView;

    View scanView;

    /**
     * The only recorded view with no matching target field.
     */
    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here with a clear message rather than reaching unbind(T) with a
      // null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before the field is cleared so a subclass's unbind(T) still receives the target.
      unbind(target);
      // Dropping the reference stops this unbinder from holding the activity after it is unbound.
      target = null;
    }

    /**
     * Undoes bind in the same order, removing each listener from its recorded view before nulling
     * the matching activity field. It relies on every recorded view being set, which holds for any
     * unbinder returned by bind. Calling it on an unbinder that bind never filled would throw
     * NullPointerException at the first setOnClickListener.
     */
    protected void unbind(T target) {
      target.etRemark = null;
      target.etFreight = null;
      target.tvJieSuanType = null;
      // Removing the listener also releases the anonymous listener, which captured target, from
      // the view.
      rlJieSuanTypeView.setOnClickListener(null);
      target.rlJieSuanType = null;
      target.tvHeji = null;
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
      target.tv_goods_count = null;
      target.tv_count = null;
      target.tv_amountHad = null;
      target.tv_amountDis = null;
      target.tv_count4 = null;
      tvExtView.setOnClickListener(null);
      target.tv_ext = null;
      target.layout_ext = null;
      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;
      target.lv = null;
      llAddGoodsView.setOnClickListener(null);
      target.llAddGoods = null;
      llUploadView.setOnClickListener(null);
      target.llUpload = null;
      scanView.setOnClickListener(null);
      target.scan = null;
      target.code_progress = null;
      // ivBack has no activity field, so only its listener is removed.
      ivBackView.setOnClickListener(null);
    }
  }
}
