/*
 * Binds the sell-order screen's views to the activity's fields and routes clicks to its single
 * onClick method. bind runs once per activity instance: it looks up each required view by id,
 * casts it to the field's type and assigns it. For the five clickable views it also keeps the view
 * in the returned unbinder and installs a debouncing listener. Calling unbind on that object
 * removes those listeners and nulls every bound field. A second unbind throws.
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
import com.project.shangdao360.home.view.NoScrollListview;

public class SellOrderActivity$$ViewBinder<T extends SellOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it at the
    // moment it is bound.
    SellOrderActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return null: a missing id fails with an error that includes this
    // description string, so a layout without iv_back stops binding here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView converts the found view to the field's declared type, which here is a LinearLayout.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then forwards the click to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    unbinder.rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned to fields and are not kept in the unbinder,
    // because unbind has no listener to remove from them.
    target.tvSellOrder = finder.castView(finder.findRequiredView(source, R.id.tv_sell_order, "field 'tvSellOrder'"), R.id.tv_sell_order, "field 'tvSellOrder'");
    target.rlSelectClient = finder.castView(finder.findRequiredView(source, R.id.rl_select_client, "field 'rlSelectClient'"), R.id.rl_select_client, "field 'rlSelectClient'");
    target.tvEntrepotName = finder.castView(finder.findRequiredView(source, R.id.tv_entrepot, "field 'tvEntrepotName'"), R.id.tv_entrepot, "field 'tvEntrepotName'");
    target.rlSelectEntrepot = finder.castView(finder.findRequiredView(source, R.id.rl_select_entrepot, "field 'rlSelectEntrepot'"), R.id.rl_select_entrepot, "field 'rlSelectEntrepot'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tvTotalMoney'"), R.id.tv_totalMoney, "field 'tvTotalMoney'");
    target.etIntMoney = finder.castView(finder.findRequiredView(source, R.id.et_intMoney, "field 'etIntMoney'"), R.id.et_intMoney, "field 'etIntMoney'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.etClientName = finder.castView(finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'"), R.id.et_client_name, "field 'etClientName'");
    target.etEntrepotName = finder.castView(finder.findRequiredView(source, R.id.et_entrepot_name, "field 'etEntrepotName'"), R.id.et_entrepot_name, "field 'etEntrepotName'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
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
    target.tvHeji = finder.castView(finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'"), R.id.tv_heji, "field 'tvHeji'");
    target.etBeforehandMoney = finder.castView(finder.findRequiredView(source, R.id.et_beforehandMoney, "field 'etBeforehandMoney'"), R.id.et_beforehandMoney, "field 'etBeforehandMoney'");
    // The target's fields stay set until the returned unbinder's unbind is called.
    return unbinder;
  }

  /**
   * bind depends on this returning a fresh unbinder that holds the target, because unbind uses the
   * stored target to clear its fields.
   */
  protected SellOrderActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SellOrderActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that got click listeners, so unbind can detach the
   * listeners without looking the views up again.
   */
  protected static class InnerUnbinder<T extends SellOrderActivity> implements Unbinder {
    private T target;

    /**
     * These fields are package-visible and are assigned directly by bind in the enclosing class.
     */
    View ivBackView;

    View rlSaveView;

    View rlAddNewView;

    View rlSearchClientNameView;

    View rlSearchEntrepotView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so any later call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because the protected overload needs
      // the target passed in.
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing each listener releases the anonymous listener that captured the activity, so the
      // views no longer reach it through a click handler.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      rlSaveView.setOnClickListener(null);
      target.rlSave = null;

      target.tvSellOrder = null;
      target.rlSelectClient = null;
      target.tvEntrepotName = null;
      target.rlSelectEntrepot = null;

      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;

      target.tvTotalMoney = null;
      target.etIntMoney = null;
      target.etRemark = null;
      target.etClientName = null;
      target.etEntrepotName = null;
      target.lv = null;

      rlSearchClientNameView.setOnClickListener(null);
      target.rlSearchClientName = null;

      rlSearchEntrepotView.setOnClickListener(null);
      target.rlSearchEntrepot = null;

      target.tvHeji = null;
      target.etBeforehandMoney = null;
    }
  }
}
