/*
 * Binds the back row, the save row, the code label, thirteen input fields and the search row of
 * AddLogisticsActivity to its fields. Clicks on the three rows go to the activity's onClick. bind
 * finds each view by id in the source, casts it to the field's type and assigns it. For the
 * clickable rows it also stores the view in the InnerUnbinder and sets a debouncing listener. The
 * returned unbinder later removes those three listeners and nulls every field, so the activity
 * must not use the views after unbinding.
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

public class AddLogisticsActivity$$ViewBinder<T extends AddLogisticsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the llBack field and its listener. The description string names the
    // field and the method for the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Stored in the unbinder because unbind clears listeners through these references, not through
    // the target fields that it also nulls.
    unbinder.view2131297089 = view;
    // Repeat clicks that arrive before the main loop runs again are dropped, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save row's clicks go to onClick, where the activity checks the form before sending any
    // request.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, and the unbinder keeps no
    // reference to them.
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.etLogisticsName = finder.castView(finder.findRequiredView(source, R.id.et_logistics_name, "field 'etLogisticsName'"), R.id.et_logistics_name, "field 'etLogisticsName'");
    target.etMemoryCode = finder.castView(finder.findRequiredView(source, R.id.et_memory_code, "field 'etMemoryCode'"), R.id.et_memory_code, "field 'etMemoryCode'");
    target.etLogisticsAdress = finder.castView(finder.findRequiredView(source, R.id.et_logistics_adress, "field 'etLogisticsAdress'"), R.id.et_logistics_adress, "field 'etLogisticsAdress'");
    target.etCardNumber = finder.castView(finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'");
    target.etAmountName = finder.castView(finder.findRequiredView(source, R.id.et_amount_name, "field 'etAmountName'"), R.id.et_amount_name, "field 'etAmountName'");
    target.etMobile1 = finder.castView(finder.findRequiredView(source, R.id.et_mobile1, "field 'etMobile1'"), R.id.et_mobile1, "field 'etMobile1'");
    target.etMobile2 = finder.castView(finder.findRequiredView(source, R.id.et_mobile2, "field 'etMobile2'"), R.id.et_mobile2, "field 'etMobile2'");
    target.etBankName = finder.castView(finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'"), R.id.et_bank_name, "field 'etBankName'");
    target.etBankNumber = finder.castView(finder.findRequiredView(source, R.id.et_bank_number, "field 'etBankNumber'"), R.id.et_bank_number, "field 'etBankNumber'");
    target.etCheckMobile = finder.castView(finder.findRequiredView(source, R.id.et_check_mobile, "field 'etCheckMobile'"), R.id.et_check_mobile, "field 'etCheckMobile'");
    target.etLogisticsMobile = finder.castView(finder.findRequiredView(source, R.id.et_logistics_mobile, "field 'etLogisticsMobile'"), R.id.et_logistics_mobile, "field 'etLogisticsMobile'");
    target.etAdress = finder.castView(finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'"), R.id.et_adress, "field 'etAdress'");
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    // The search row shares onClick with the back and save rows, and the activity tells the three
    // apart by view id.
    view = finder.findRequiredView(source, R.id.rl_search_logist, "field 'rl_search_logist' and method 'onClick'");
    target.rl_search_logist = finder.castView(view, R.id.rl_search_logist, "field 'rl_search_logist'");
    unbinder.view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Calling unbind on the returned object releases the listeners and field references set above.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * One instance is made per bind call. target is its only link back to the activity and is
   * cleared after unbinding.
   */
  protected static class InnerUnbinder<T extends AddLogisticsActivity> implements Unbinder {
    private T target;

    View view2131297089;

    View view2131297147;

    View view2131297573;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails at once instead of nulling fields on a target that was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Follows the order of bind, removing each listener next to its field. A view added to bind
     * needs a matching line here, or its listener keeps a reference to the activity.
     */
    protected void unbind(T target) {
      view2131297089.setOnClickListener(null);
      target.llBack = null;
      view2131297147.setOnClickListener(null);
      target.llSave = null;
      target.tvCode = null;
      target.etLogisticsName = null;
      target.etMemoryCode = null;
      target.etLogisticsAdress = null;
      target.etCardNumber = null;
      target.etAmountName = null;
      target.etMobile1 = null;
      target.etMobile2 = null;
      target.etBankName = null;
      target.etBankNumber = null;
      target.etCheckMobile = null;
      target.etLogisticsMobile = null;
      target.etAdress = null;
      target.etRemark = null;
      view2131297573.setOnClickListener(null);
      target.rl_search_logist = null;
    }
  }
}
