/*
 * Binds the views of MarketActivity's layout to the activity's fields and sends their clicks to
 * the activity's single onClick method, using the ButterKnife binder and unbinder interfaces. bind
 * looks up each view by resource id in source, casts it to its field's type and assigns it to the
 * target. For each view that also has a click handler, it records the raw View in an InnerUnbinder
 * and attaches a debouncing listener that forwards to target.onClick. bind must run before any
 * field is used, and the Unbinder it returns must be called at most once to detach those listeners
 * and null every bound field.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * T is bounded by MarketActivity so the generated code can write the activity's fields directly,
 * which requires them to be non-private.
 */
public class MarketActivity$$ViewBinder<T extends MarketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused only for views that get a listener; plain fields are bound in one expression without
    // keeping the view.
    View view;
    // findRequiredView fails binding when the id is absent instead of leaving a null field; the
    // description string only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView converts the found view to the declared type of ivBack; a layout element of the
    // wrong type fails here with the same field description.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept on the unbinder so the listener can still be removed after
    // target.ivBack has been set to null.
    unbinder.ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, and because it captures the final
    // target, the view references the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onClick has to tell the 13 click sources
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Views without a handler need no entry on the unbinder, because unbind only has to null their
    // fields.
    target.et_customer = finder.castView(finder.findRequiredView(source, R.id.et_customer, "field 'et_customer'"), R.id.et_customer, "field 'et_customer'");
    target.tvCangku = finder.castView(finder.findRequiredView(source, R.id.tv_cangku, "field 'tvCangku'"), R.id.tv_cangku, "field 'tvCangku'");
    target.tv_agent = finder.castView(finder.findRequiredView(source, R.id.tv_agent, "field 'tv_agent'"), R.id.tv_agent, "field 'tv_agent'");
    // The field etRemark is filled from id tv_remark, so the field name and the id do not match;
    // renaming either side must keep this pairing.
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'etRemark'"), R.id.tv_remark, "field 'etRemark'");
    target.layout_ext = finder.castView(finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
    // Same pattern as ivBack: tv_ext is both stored as a field and wired to onClick.
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_count = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'"), R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    target.tv_amount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
    target.tv_amountHad = finder.castView(finder.findRequiredView(source, R.id.tv_amount_had, "field 'tv_amountHad'"), R.id.tv_amount_had, "field 'tv_amountHad'");
    target.tv_amountDis = finder.castView(finder.findRequiredView(source, R.id.tv_amount_dis, "field 'tv_amountDis'"), R.id.tv_amount_dis, "field 'tv_amountDis'");
    target.tv_count4 = finder.castView(finder.findRequiredView(source, R.id.tv_count4, "field 'tv_count4'"), R.id.tv_count4, "field 'tv_count4'");
    // The warehouse selector row is clickable and routed to onClick like the buttons.
    view = finder.findRequiredView(source, R.id.rl_select_cangku, "field 'rlSelectCangku' and method 'onClick'");
    target.rlSelectCangku = finder.castView(view, R.id.rl_select_cangku, "field 'rlSelectCangku'");
    unbinder.rlSelectCangkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save-draft button follows the same field-plus-listener pattern and is registered as
    // btnSaveDraftView.
    view = finder.findRequiredView(source, R.id.btn_save_draft, "field 'btn_save_draft' and method 'onClick'");
    target.btn_save_draft = finder.castView(view, R.id.btn_save_draft, "field 'btn_save_draft'");
    unbinder.btnSaveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay = finder.castView(finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'"), R.id.tv_pay, "field 'tv_pay'");
    // but_con_code is stored on the unbinder under the camel-case name butConCodeView, while the
    // activity field keeps the underscore name.
    view = finder.findRequiredView(source, R.id.but_con_code, "field 'but_con_code' and method 'onClick'");
    target.but_con_code = finder.castView(view, R.id.but_con_code, "field 'but_con_code'");
    unbinder.butConCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.llScanReceive = finder.castView(finder.findRequiredView(source, R.id.ll_scan_receive, "field 'llScanReceive'"), R.id.ll_scan_receive, "field 'llScanReceive'");
    // line is a plain View field, so the found view is assigned without a castView step.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onClick'");
    target.btnMenu = finder.castView(view, R.id.btn_menu, "field 'btnMenu'");
    unbinder.btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    target.hintCs = finder.castView(finder.findRequiredView(source, R.id.hint_cs, "field 'hintCs'"), R.id.hint_cs, "field 'hintCs'");
    view = finder.findRequiredView(source, R.id.but_search_customer, "field 'butSearchCustomer' and method 'onClick'");
    target.butSearchCustomer = finder.castView(view, R.id.but_search_customer, "field 'butSearchCustomer'");
    unbinder.butSearchCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the remaining selector rows (logistics, agent, payment, send) alternate between a
    // label field and a clickable row.
    target.rlCustomer = finder.castView(finder.findRequiredView(source, R.id.rl_customer, "field 'rlCustomer'"), R.id.rl_customer, "field 'rlCustomer'");
    target.tvCangkuName = finder.castView(finder.findRequiredView(source, R.id.tv_cangkuName, "field 'tvCangkuName'"), R.id.tv_cangkuName, "field 'tvCangkuName'");
    target.tvWuliuName = finder.castView(finder.findRequiredView(source, R.id.tv_wuliuName, "field 'tvWuliuName'"), R.id.tv_wuliuName, "field 'tvWuliuName'");
    target.tvWuliu = finder.castView(finder.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu'"), R.id.tv_wuliu, "field 'tvWuliu'");
    view = finder.findRequiredView(source, R.id.rl_select_wuliu, "field 'rlSelectWuliu' and method 'onClick'");
    target.rlSelectWuliu = finder.castView(view, R.id.rl_select_wuliu, "field 'rlSelectWuliu'");
    unbinder.rlSelectWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgentName = finder.castView(finder.findRequiredView(source, R.id.tv_agentName, "field 'tvAgentName'"), R.id.tv_agentName, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.rl_select_agent, "field 'rlSelectAgent' and method 'onClick'");
    target.rlSelectAgent = finder.castView(view, R.id.rl_select_agent, "field 'rlSelectAgent'");
    unbinder.rlSelectAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayName = finder.castView(finder.findRequiredView(source, R.id.tv_payName, "field 'tvPayName'"), R.id.tv_payName, "field 'tvPayName'");
    view = finder.findRequiredView(source, R.id.rl_select_pay, "field 'rlSelectPay' and method 'onClick'");
    target.rlSelectPay = finder.castView(view, R.id.rl_select_pay, "field 'rlSelectPay'");
    unbinder.rlSelectPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemarkHint = finder.castView(finder.findRequiredView(source, R.id.tv_remark_hint, "field 'tvRemarkHint'"), R.id.tv_remark_hint, "field 'tvRemarkHint'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = finder.castView(view, R.id.ll_add_goods, "field 'llAddGoods'");
    unbinder.llAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llUpload gets a listener while ll_upload_text, bound at the end, is only a field.
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onClick'");
    target.llUpload = finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    unbinder.llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.et_deliveryman = finder.castView(finder.findRequiredView(source, R.id.et_deliveryman, "field 'et_deliveryman'"), R.id.et_deliveryman, "field 'et_deliveryman'");
    target.et_freight = finder.castView(finder.findRequiredView(source, R.id.et_freight, "field 'et_freight'"), R.id.et_freight, "field 'et_freight'");
    // The field is rl_select_send, but the unbinder slot is rlSelectSendView; unbind must use the
    // slot name.
    view = finder.findRequiredView(source, R.id.rl_select_send, "field 'rl_select_send' and method 'onClick'");
    target.rl_select_send = finder.castView(view, R.id.rl_select_send, "field 'rl_select_send'");
    unbinder.rlSelectSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_send = finder.castView(finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'"), R.id.tv_send, "field 'tv_send'");
    target.ll_upload_text = finder.castView(finder.findRequiredView(source, R.id.ll_upload_text, "field 'll_upload_text'"), R.id.ll_upload_text, "field 'll_upload_text'");
    // The caller keeps this Unbinder; the bound views stay reachable from the activity until its
    // unbind is called.
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder supply its own InnerUnbinder subtype, for example
   * one that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the 13 clickable views so that clearing can reverse exactly what bind set
   * up.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.newOrder.activity.MarketActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    /**
     * These slots are package-private and not final because bind assigns them one by one after
     * construction.
     */
    View ivBackView;

    View tvExtView;

    View rlSelectCangkuView;

    View btnSaveDraftView;

    View butConCodeView;

    View btnMenuView;

    View butSearchCustomerView;

    View rlSelectWuliuView;

    View rlSelectAgentView;

    View rlSelectPayView;

    View llAddGoodsView;

    View llUploadView;

    View rlSelectSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws rather than silently doing nothing, so double unbinding shows up as
      // an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field-clearing step runs before target is nulled; if it throws, target stays set and
      // the guard does not yet report the bindings as cleared.
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear more, and the order follows bind: each listener is
     * removed just before its field is nulled.
     */
    protected void unbind(T target) {
      // Removing the listener drops the anonymous object that captured target, so this view no
      // longer references the activity.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.et_customer = null;
      target.tvCangku = null;
      target.tv_agent = null;
      target.etRemark = null;
      target.layout_ext = null;
      tvExtView.setOnClickListener(null);
      target.tv_ext = null;
      target.tv_goods_count = null;
      target.tv_count = null;
      target.tv_amount = null;
      target.tv_amountHad = null;
      target.tv_amountDis = null;
      target.tv_count4 = null;
      rlSelectCangkuView.setOnClickListener(null);
      target.rlSelectCangku = null;
      btnSaveDraftView.setOnClickListener(null);
      target.btn_save_draft = null;
      target.tv_pay = null;
      butConCodeView.setOnClickListener(null);
      target.but_con_code = null;
      target.lv = null;
      target.llScanReceive = null;
      // Plain fields such as line are simply nulled, since nothing was attached to them.
      target.line = null;
      btnMenuView.setOnClickListener(null);
      target.btnMenu = null;
      target.rlTitle = null;
      target.hintCs = null;
      butSearchCustomerView.setOnClickListener(null);
      target.butSearchCustomer = null;
      target.rlCustomer = null;
      target.tvCangkuName = null;
      target.tvWuliuName = null;
      target.tvWuliu = null;
      rlSelectWuliuView.setOnClickListener(null);
      target.rlSelectWuliu = null;
      target.tvAgentName = null;
      rlSelectAgentView.setOnClickListener(null);
      target.rlSelectAgent = null;
      target.tvPayName = null;
      rlSelectPayView.setOnClickListener(null);
      target.rlSelectPay = null;
      target.tvRemarkHint = null;
      llAddGoodsView.setOnClickListener(null);
      target.llAddGoods = null;
      llUploadView.setOnClickListener(null);
      target.llUpload = null;
      target.layoutContent = null;
      target.et_deliveryman = null;
      target.et_freight = null;
      // The slot name rlSelectSendView is used here, matching the name under which bind stored the
      // view.
      rlSelectSendView.setOnClickListener(null);
      target.rl_select_send = null;
      target.tv_send = null;
      // After this point every field that bind assigned is null, so activity code reading these
      // views after unbind will see null.
      target.ll_upload_text = null;
    }
  }
}
