/*
 * Looks up the views of a JinHuoSaleReturnOrderActivity layout, stores them in the activity's
 * fields, and returns an unbinder that undoes this. bind finds each view by resource id in source
 * and casts it to the type of the matching activity field. Sixteen views also get a debouncing
 * click listener, and every one of those listeners forwards to the activity's single
 * onClick(View). InnerUnbinder keeps its own reference to each of those sixteen views, so unbind
 * can detach their listeners and null every field that bind set. bind must run after the layout
 * holding these ids is in place, and unbind may succeed only once.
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
 * T is bounded by the activity type, so every castView call infers its result type from the field
 * being assigned: an EditText field gets an EditText, a SwipeRecyclerView field gets that type,
 * and so on.
 */
public class JinHuoSaleReturnOrderActivity$$ViewBinder<T extends JinHuoSaleReturnOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be recorded on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // source. castView fails in the same way when the view found is not of the field's type, so a
    // layout change surfaces here at bind time rather than later as a null field.
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etRemark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.etFreight = finder.castView((View) finder.findRequiredView(source, R.id.et_freight, "field 'etFreight'"), R.id.et_freight, "field 'etFreight'");
    target.tvJieSuanType = finder.castView((View) finder.findRequiredView(source, R.id.tv_jieSuanType, "field 'tvJieSuanType'"), R.id.tv_jieSuanType, "field 'tvJieSuanType'");
    // This one local is reused for every view that needs both a field and a listener. Each block
    // finishes with the view it holds before the next lookup overwrites it.
    View view;
    // The description names both the field and the method, so an error message shows that the
    // click binding is lost too when this id is missing.
    view = finder.findRequiredView(source, R.id.rl_jieSuanType, "field 'rlJieSuanType' and method 'onClick'");
    target.rlJieSuanType = finder.castView(view, R.id.rl_jieSuanType, "field 'rlJieSuanType'");
    // The unbinder holds the raw View in addition to the activity field. That way the listener can
    // still be cleared in unbind, even for views that have no field.
    unbinder.rlJieSuanTypeView = view;
    // DebouncingOnClickListener drops rapid repeat taps and calls doClick once. Here doClick
    // passes the clicked view straight to the activity, which tells the sources apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutGoods = finder.castView((View) finder.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods'"), R.id.layout_goods, "field 'layoutGoods'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeji = finder.castView((View) finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'"), R.id.tv_heji, "field 'tvHeji'");
    target.etJieSuanMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_jieSuanMoney, "field 'etJieSuanMoney'"), R.id.et_jieSuanMoney, "field 'etJieSuanMoney'");
    target.etDeductMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_deductMoney, "field 'etDeductMoney'"), R.id.et_deductMoney, "field 'etDeductMoney'");
    target.tvShouldPayMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'"), R.id.tv_shouldPayMoney, "field 'tvShouldPayMoney'");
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
    target.transportType = finder.castView((View) finder.findRequiredView(source, R.id.transport_type, "field 'transportType'"), R.id.transport_type, "field 'transportType'");
    target.logist = finder.castView((View) finder.findRequiredView(source, R.id.logist, "field 'logist'"), R.id.logist, "field 'logist'");
    view = finder.findRequiredView(source, R.id.rl_transport_type, "field 'rlTransportType' and method 'onClick'");
    target.rlTransportType = finder.castView(view, R.id.rl_transport_type, "field 'rlTransportType'");
    unbinder.rlTransportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'");
    target.etLogisticsOrder = finder.castView((View) finder.findRequiredView(source, R.id.et_logistics_order, "field 'etLogisticsOrder'"), R.id.et_logistics_order, "field 'etLogisticsOrder'");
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
    // tv_pre_page is bound as a plain field with no listener. Presses on the previous-page control
    // reach onClick only through rl_pre_page, while tv_next_page carries its own listener.
    target.tvPrePage = finder.castView((View) finder.findRequiredView(source, R.id.tv_pre_page, "field 'tvPrePage'"), R.id.tv_pre_page, "field 'tvPrePage'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    unbinder.tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_name, "field 'rlSearchName' and method 'onClick'");
    target.rlSearchName = finder.castView(view, R.id.rl_search_name, "field 'rlSearchName'");
    unbinder.rlSearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTransportType = finder.castView((View) finder.findRequiredView(source, R.id.iv_transport_type, "field 'ivTransportType'"), R.id.iv_transport_type, "field 'ivTransportType'");
    target.ivLogist = finder.castView((View) finder.findRequiredView(source, R.id.iv_logist, "field 'ivLogist'"), R.id.iv_logist, "field 'ivLogist'");
    view = finder.findRequiredView(source, R.id.rl_search_entrepot, "field 'rlSearchEntrepot' and method 'onClick'");
    target.rlSearchEntrepot = finder.castView(view, R.id.rl_search_entrepot, "field 'rlSearchEntrepot'");
    unbinder.rlSearchEntrepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv = finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.etEntrepotName = finder.castView((View) finder.findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'"), R.id.et_entrepot_name, "field 'etEntrepotName'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps the underscore name tv_ext, while the unbinder's copy is called tvExtView.
    // The quoted description must match the activity field's name so that error messages point at
    // the right member.
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tv_ext' and method 'onClick'");
    target.tv_ext = finder.castView(view, R.id.tv_ext, "field 'tv_ext'");
    unbinder.tvExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_ext = finder.castView((View) finder.findRequiredView(source, R.id.layout_ext, "field 'layout_ext'"), R.id.layout_ext, "field 'layout_ext'");
    target.lv = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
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
    target.code_progress = finder.castView((View) finder.findRequiredView(source, R.id.code_progress, "field 'code_progress'"), R.id.code_progress, "field 'code_progress'");
    // iv_back is looked up for its click handler only. No activity field is set, so the unbinder's
    // ivBackView is the only reference kept for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings. Calling bind again would replace
    // the fields and listeners without clearing the old ones first.
    return unbinder;
  }

  /**
   * createUnbinder is a separate, overridable step so that a subclass binder can supply an
   * InnerUnbinder subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The unbinder holds the target until unbind runs. It also holds one View per click-bound id,
   * which are package-private so that bind can fill them in directly.
   */
  protected static class InnerUnbinder<T extends JinHuoSaleReturnOrderActivity> implements Unbinder {
    /**
     * A null target marks the bindings as cleared and is what makes a second unbind call fail.
     */
    private T target;

    /**
     * Each of these View fields is set exactly once during bind. Each is read only in unbind(T),
     * to remove the listener that bind attached to it.
     */
    View rlJieSuanTypeView;

    View rlAddNewView;

    View btnCommitView;

    View rlLogistView;

    View rlTransportTypeView;

    View rlPrePageView;

    View tvNextPageView;

    View tvEditorView;

    View rlSearchNameView;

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

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, so calls that pair wrongly with
      // bind show up at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) returns. If a subclass's unbind throws, the
      // bindings are therefore not marked as cleared.
      this.target = null;
    }

    /**
     * Fields are cleared in the same order bind set them. Wherever a view had a listener, the
     * listener is removed first, through the unbinder's own reference, and then the activity field
     * is set to null.
     */
    protected void unbind(T target) {
      target.etName = null;
      target.etRemark = null;
      target.etFreight = null;
      target.tvJieSuanType = null;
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
      tvEditorView.setOnClickListener(null);
      target.tvEditor = null;
      rlSearchNameView.setOnClickListener(null);
      target.rlSearchName = null;
      target.ivTransportType = null;
      target.ivLogist = null;
      rlSearchEntrepotView.setOnClickListener(null);
      target.rlSearchEntrepot = null;
      target.sv = null;
      target.etEntrepotName = null;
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
      // iv_back has no activity field, so removing its listener is the only step needed for it.
      ivBackView.setOnClickListener(null);
    }
  }
}
