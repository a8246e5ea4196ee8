/*
 * Looks up the views of an OfferActivity layout through Butter Knife's Finder, assigns each one to
 * its matching field on the activity, and attaches click listeners to fifteen of them. Every
 * listener forwards to the single target.onClick, so the activity tells the clicks apart by the
 * clicked view. bind must run once the layout can be searched, and it returns an InnerUnbinder.
 * The InnerUnbinder remembers each clicked view so that unbind() can later remove those listeners
 * and null the fields. A second unbind() call is rejected.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * Butter Knife loads this binder by the activity's class name. The bound type T may be
 * OfferActivity or a subclass, which receives the same bindings.
 */
public class OfferActivity$$ViewBinder<T extends OfferActivity> implements ViewBinder<T> {
  /**
   * The lookups run in a fixed order and stop at the first failure. Because the unbinder is only
   * returned at the end, a failure part-way through leaves no unbinder for the fields set so far.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each click-bound view can be stored in it at the moment
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each field, and each listener, is taken from it right
    // after the matching findRequiredView call.
    View view;
    // findRequiredView throws if the id is absent from source. The description string goes into
    // that error message, and castView uses it too if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.et_freight, "field 'etFreight'");
    target.etFreight = finder.castView(view, R.id.et_freight, "field 'etFreight'");
    view = finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    target.tvJieSuanType = finder.castView(view, R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    // The "and method" wording in the description marks the views that also get a click listener.
    // Each of them is also saved in a field of the unbinder.
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    // The unbinder keeps its own reference because unbind(T) clears the listener through this
    // field, not through the activity's field.
    unbinder.rlJieSuanTypeView = view;
    // DebouncingOnClickListener calls doClick for the first click and drops repeated clicks that
    // arrive in quick succession. This keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the fifteen listeners calls this same method, so OfferActivity.onClick must
        // branch on p0, typically by its id, to tell R.id.rl_jieSuanType from R.id.btn_commit and
        // the rest.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'");
    target.layoutGoods = finder.castView(view, R.id.layout_goods, "field 'layoutGoods'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
    target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
    view = finder.findRequiredView(source, R.id.et_jieSuanMoney, "field 'etJieSuanMoney'");
    target.etJieSuanMoney = finder.castView(view, R.id.et_jieSuanMoney, "field 'etJieSuanMoney'");
    view = finder.findRequiredView(source, R.id.et_deductMoney, "field 'etDeductMoney'");
    target.etDeductMoney = finder.castView(view, R.id.et_deductMoney, "field 'etDeductMoney'");
    view = finder.findRequiredView(source, R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'");
    target.tvShouldPayMoney = finder.castView(view, R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logist, "field 'rlLogist' and method 'onClick'");
    target.rlLogist = finder.castView(view, R.id.rl_logist, "field 'rlLogist'");
    unbinder.rlLogistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transport_type, "field 'transportType'");
    target.transportType = finder.castView(view, R.id.transport_type, "field 'transportType'");
    view = finder.findRequiredView(source, R.id.logist, "field 'logist'");
    target.logist = finder.castView(view, R.id.logist, "field 'logist'");
    view = finder.findRequiredView(source, R.id.rl_transport_type, "field 'rlTransportType' and method 'onClick'");
    target.rlTransportType = finder.castView(view, R.id.rl_transport_type, "field 'rlTransportType'");
    unbinder.rlTransportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.et_logistics_order, "field 'etLogisticsOrder'");
    target.etLogisticsOrder = finder.castView(view, R.id.et_logistics_order, "field 'etLogisticsOrder'");
    view = finder.findRequiredView(source, R.id.rl_pre_page, "field 'rlPrePage' and method 'onClick'");
    target.rlPrePage = finder.castView(view, R.id.rl_pre_page, "field 'rlPrePage'");
    unbinder.rlPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onClick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'");
    target.tvPrePage = finder.castView(view, R.id.tv_pre_page, "field 'tvPrePage'");
    view = finder.findRequiredView(source, R.id.et_deliveryman, "field 'etDeliveryman'");
    target.etDeliveryman = finder.castView(view, R.id.et_deliveryman, "field 'etDeliveryman'");
    view = finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'");
    target.etClientName = finder.castView(view, R.id.et_client_name, "field 'etClientName'");
    view = finder.findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'");
    target.etEntrepotName = finder.castView(view, R.id.et_entrepot_name, "field 'etEntrepotName'");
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
    view = finder.findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'");
    target.ivTransportType = finder.castView(view, R.id.iv_transport_type, "field 'ivTransportType'");
    view = finder.findRequiredView(source, R.id.iv_logist, "field 'ivLogist'");
    target.ivLogist = finder.castView(view, R.id.iv_logist, "field 'ivLogist'");
    view = finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    target.ivJieSuanType = finder.castView(view, R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field keeps its underscore name tv_ext, while the unbinder stores the view as
    // tvExtView.
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'");
    target.layout_ext = finder.castView(view, R.id.layout_ext, "field 'layout_ext'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = finder.castView(view, R.id.ll_add_goods, "field 'llAddGoods'");
    unbinder.llAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onClick'");
    target.llUpload = finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    unbinder.llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // code_progress is bound as a field only, with no listener.
    view = finder.findRequiredView(source, R.id.code_progress, "field 'code_progress'");
    target.code_progress = finder.castView(view, R.id.code_progress, "field 'code_progress'");
    // iv_back gets only a listener and no activity field. The unbinder's ivBackView is therefore
    // the one place that holds this view.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this object and calls unbind() once, for example when the activity is
    // destroyed.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass, which clears
   * extra bindings in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and every view that received a listener. This lets unbind undo
   * exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends OfferActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind() runs. A null value marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * The fifteen View fields below are package-private. They are filled only by bind, one for
     * each view given a click listener, and each is read once in unbind(T).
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

    View llCheckView;

    View tvExtView;

    View llAddGoodsView;

    View llUploadView;

    View scanView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses can change what is cleared but not the single-use check.
     */
    @Override
    public final void unbind() {
      // A second call fails with IllegalStateException instead of clearing the bindings again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Runs while target is still set, so unbind(T) gets the live activity. The field is nulled
      // only afterwards.
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind. It sets every bound activity field to null and removes each stored view's
     * listener, so the views and listeners no longer hold the activity.
     */
    protected void unbind(T target) {
      target.etFreight = null;
      target.tvJieSuanType = null;
      // The listener is removed through the unbinder's own reference, which stays valid even if
      // the activity field was reassigned.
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
      // iv_back has no activity field to null, so removing its listener is its only cleanup step.
      ivBackView.setOnClickListener(null);
    }
  }
}
