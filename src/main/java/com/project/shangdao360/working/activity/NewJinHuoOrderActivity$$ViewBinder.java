/*
 * Connects the views in NewJinHuoOrderActivity's layout to its fields, sends their clicks to its
 * single onClick method, and later undoes that wiring. bind looks up each required view by id
 * through the Finder and casts it into the matching field on the target. For each clickable view,
 * bind also records the view in an InnerUnbinder and attaches a debouncing listener that forwards
 * the clicked view to target.onClick. The InnerUnbinder returned by bind is what the caller keeps
 * to release everything: the first unbind call clears the target's view fields and detaches every
 * listener, and a second call throws.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * T is bounded by the activity rather than fixed to it, so a subclass of the activity can use
 * these bindings with its own field types still resolved through T.
 */
public class NewJinHuoOrderActivity$$ViewBinder<T extends NewJinHuoOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; unbind later needs those stored references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the layout has no view with this id,
    // and castView converts the found view to the field's declared type, so a wrong layout or a
    // type mismatch shows up at bind time and names the field involved.
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.etFreight = finder.castView(finder.findRequiredView(source, R.id.et_freight, "field 'etFreight'"), R.id.et_freight, "field 'etFreight'");
    // One local is reused for every clickable view, because each view only has to be held long
    // enough to assign the field, record it on the unbinder and attach its listener.
    View view;
    // The description names both the field and onClick, so a missing rl_select_cangku reports
    // every binding that depended on it.
    view = finder.findRequiredView(source, R.id.rl_select_cangku, "field 'rlSelectCangku' and method 'onClick'");
    target.rlSelectCangku = finder.castView(view, R.id.rl_select_cangku, "field 'rlSelectCangku'");
    unbinder.rlSelectCangkuView = view;
    // Every listener calls the same target.onClick with the clicked view, so onClick has to tell
    // the sources apart from the view it receives; the debouncing base class filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields such as this TextView get no listener and are not recorded on the unbinder,
    // because unbind only has to null them on the target.
    target.tvCangku = finder.castView(finder.findRequiredView(source, R.id.tv_cangku, "field 'tvCangku'"), R.id.tv_cangku, "field 'tvCangku'");
    target.tvJieSuanType = finder.castView(finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    unbinder.rlJieSuanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_logist follows the same pattern: assign the field, record the view for unbind, then
    // attach the forwarding listener.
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
    // Here the clickable view is tv_next_page itself, while the previous-page click is taken on
    // its container rl_pre_page and tv_pre_page below is only a plain field.
    view = finder.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onClick'");
    target.tvNextPage = finder.castView(view, R.id.tv_next_page, "field 'tvNextPage'");
    unbinder.tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_pre_page is bound without a listener; clicks in that area reach onClick only through
    // rl_pre_page.
    target.tvPrePage = finder.castView(finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    target.rlMarks = finder.castView(finder.findRequiredView(source, R.id.rl_marks, "field 'rlMarks'"), R.id.rl_marks, "field 'rlMarks'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCangku = finder.castView(finder.findRequiredView(source, R.id.iv_cangku, "field 'ivCangku'"), R.id.iv_cangku, "field 'ivCangku'");
    view = finder.findRequiredView(source, R.id.rl_search_name, "field 'rlSearchName' and method 'onClick'");
    target.rlSearchName = finder.castView(view, R.id.rl_search_name, "field 'rlSearchName'");
    unbinder.rlSearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTransportType = finder.castView(finder.findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'"), R.id.iv_transport_type, "field 'ivTransportType'");
    target.ivLogist = finder.castView(finder.findRequiredView(source, R.id.iv_logist, "field 'ivLogist'"), R.id.iv_logist, "field 'ivLogist'");
    target.ivJieSuanType = finder.castView(finder.findRequiredView(source, R.id.iv_jieSuanType, "field 'ivJieSuanType'"), R.id.iv_jieSuanType, "field 'ivJieSuanType'");
    // The view id is sv and the field is named sv; the cast target type comes from the field's
    // declaration in the activity.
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
    // This field keeps its underscore name, but the unbinder slot is layoutExtView; unbind must
    // pair the two by hand, as it does further down.
    view = finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext' and method 'onClick'");
    target.layout_ext = finder.castView(view, R.id.layout_ext, "field 'layout_ext'");
    unbinder.layoutExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_count = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'"), R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    target.tv_amountHad = finder.castView(finder.findRequiredView(source, R.id.tv_amount_had, "field 'tv_amountHad'"), R.id.tv_amount_had, "field 'tv_amountHad'");
    target.tv_amountDis = finder.castView(finder.findRequiredView(source, R.id.tv_amount_dis, "field 'tv_amountDis'"), R.id.tv_amount_dis, "field 'tv_amountDis'");
    target.tv_count4 = finder.castView(finder.findRequiredView(source, R.id.tv_count4, "field 'tv_count4'"), R.id.tv_count4, "field 'tv_count4'");
    // tv_ext is clickable in its own right, separate from its layout_ext container, so both can
    // deliver the same onClick.
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv is a plain field; any item click handling for it is not set up here.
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
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onClick'");
    target.llUpload = finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    unbinder.llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan view is wired the same way; what a scan click does is decided inside onClick.
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_progress = finder.castView(finder.findRequiredView(source, R.id.code_progress, "field 'code_progress'"), R.id.code_progress, "field 'code_progress'");
    // iv_back is bound for its click only and has no field on the target, so the unbinder holds
    // the only reference that lets its listener be removed.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller has to keep this unbinder to release the views; if it is dropped, the listeners
    // stay attached for as long as the views exist.
    return unbinder;
  }

  /**
   * Subclasses can override this method to return an InnerUnbinder subclass whose unbind(T) also
   * clears their own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a listener, so one object can reverse everything
   * bind set up.
   */
  protected static class InnerUnbinder<T extends NewJinHuoOrderActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; unbind() checks this field to reject a
     * second call.
     */
    private T target;

    /**
     * These view slots are package-private so bind, in the enclosing class, can fill them directly
     * as each clickable view is found.
     */
    View rlSelectCangkuView;

    View rlJieSuanTypeView;

    View rlAddNewView;

    View btnCommitView;

    View rlLogistView;

    View rlTransportTypeView;

    View rlPrePageView;

    View tvNextPageView;

    View tvEditorView;

    View rlSearchNameView;

    View llCheckView;

    View layoutExtView;

    View tvExtView;

    View llAddGoodsView;

    View llUploadView;

    View scanView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind() is final so the order cannot be changed: it rejects a repeat call, clears all
     * bindings, then drops the target so the check works next time.
     */
    @Override
    public final void unbind() {
      // For example, calling unbind twice throws on the second call instead of dereferencing a
      // null target in unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method relies on bind having stored every clickable view, because it calls
     * setOnClickListener on each stored view without checking it.
     */
    protected void unbind(T target) {
      target.etName = null;
      target.etRemark = null;
      target.etFreight = null;
      // Removing the listener drops the reference it holds to the activity, so the view no longer
      // keeps the activity reachable and later clicks cannot reach a finished activity.
      rlSelectCangkuView.setOnClickListener(null);
      target.rlSelectCangku = null;
      target.tvCangku = null;
      target.tvJieSuanType = null;
      rlJieSuanTypeView.setOnClickListener(null);
      target.rlJieSuanType = null;
      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;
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
      target.rlMarks = null;
      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;
      target.ivCangku = null;
      rlSearchNameView.setOnClickListener(null);
      target.rlSearchName = null;
      target.ivTransportType = null;
      target.ivLogist = null;
      target.ivJieSuanType = null;
      target.sv = null;
      llCheckView.setOnClickListener(null);
      target.llCheck = null;
      // layoutExtView is paired with target.layout_ext here, which mirrors the pairing made when
      // bind stored the view.
      layoutExtView.setOnClickListener(null);
      target.layout_ext = null;
      target.tv_goods_count = null;
      target.tv_count = null;
      target.tv_amountHad = null;
      target.tv_amountDis = null;
      target.tv_count4 = null;
      tvExtView.setOnClickListener(null);
      target.tv_ext = null;
      target.lv = null;
      llAddGoodsView.setOnClickListener(null);
      target.llAddGoods = null;
      llUploadView.setOnClickListener(null);
      target.llUpload = null;
      scanView.setOnClickListener(null);
      target.scan = null;
      target.code_progress = null;
      // iv_back has no field to null, so removing its listener is its only cleanup, and the stored
      // view reference stays on this unbinder.
      ivBackView.setOnClickListener(null);
    }
  }
}
