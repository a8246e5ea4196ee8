/*
 * Connects the order detail screen's layout views to the activity's fields and sends taps on six
 * of them to the activity's single onClick handler. bind looks up each id in the source, casts the
 * view to the field's declared type and stores it on the target. The six clickable views also get
 * a listener, and each is kept in the returned InnerUnbinder. The activity calls bind after
 * setContentView, because the views must exist by then. Calling unbind once clears those listeners
 * and every bound field; calling it again throws.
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

/**
 * Bound to the activity type, so any subclass of JinhuoOrderDetailActivity reuses the same
 * id-to-field mapping.
 */
public class JinhuoOrderDetailActivity$$ViewBinder<T extends JinhuoOrderDetailActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.etName = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'"));
    target.etRemark = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'"));
    // The local view variable is reused for every clickable view; its current value is copied into
    // the unbinder before it is reassigned.
    View view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = ((LinearLayout)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    unbinder.ivBackView = view;
    // The debouncing listener lets only one of several rapid taps through, and passes the tapped
    // view on so the activity's onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rl_select_cangku, "field 'rlSelectCangku' and method 'onClick'");
    target.rlSelectCangku = ((RelativeLayout)finder.castView(view, R.id.rl_select_cangku, "field 'rlSelectCangku'"));
    unbinder.rlSelectCangkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rl_search_name, "field 'rlSearchName' and method 'onClick'");
    target.rlSearchName = ((RelativeLayout)finder.castView(view, R.id.rl_search_name, "field 'rlSearchName'"));
    unbinder.rlSearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = ((RelativeLayout)finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'"));
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = ((RelativeLayout)finder.castView(view, R.id.rl_agree, "field 'rlAgree'"));
    unbinder.rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_repulse, "field 'tvRepulse' and method 'onClick'");
    target.tvRepulse = ((TextView)finder.castView(view, R.id.tv_repulse, "field 'tvRepulse'"));
    unbinder.tvRepulseView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // These views are display-only or input-only, so they are assigned without listeners and no
    // reference is kept on the unbinder.
    target.tvCangku = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cangku, "field 'tvCangku'"), R.id.tv_cangku, "field 'tvCangku'"));
    target.tvSellOrder = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sell_order, "field 'tvSellOrder'"), R.id.tv_sell_order, "field 'tvSellOrder'"));
    target.layout_goods = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_goods, "field 'layout_goods'"), R.id.layout_goods, "field 'layout_goods'"));
    target.statusContent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.status_content, "field 'statusContent'"), R.id.status_content, "field 'statusContent'"));
    target.llRefuse = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse'"), R.id.ll_refuse, "field 'llRefuse'"));
    target.lineView = ((View)finder.findRequiredView(source, R.id.line_view, "field 'lineView'"));
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the six views that carry click listeners, so unbind can detach them after the activity's
   * fields are nulled.
   */
  protected static class InnerUnbinder<T extends JinhuoOrderDetailActivity>
    implements Unbinder
  {
    View ivBackView;
    View rlAddNewView;
    View rlAgreeView;
    View rlSearchNameView;
    View rlSelectCangkuView;
    View tvRepulseView;
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Each listener is removed through the saved view reference rather than through the target
     * field, then the matching target field is nulled.
     */
    protected void unbind(T target)
    {
      target.etName = null;
      target.etRemark = null;
      this.ivBackView.setOnClickListener(null);
      target.ivBack = null;
      this.rlSelectCangkuView.setOnClickListener(null);
      target.rlSelectCangku = null;
      this.rlSearchNameView.setOnClickListener(null);
      target.rlSearchName = null;
      this.rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;
      this.rlAgreeView.setOnClickListener(null);
      target.rlAgree = null;
      this.tvRepulseView.setOnClickListener(null);
      target.tvRepulse = null;
      target.tvCangku = null;
      target.tvSellOrder = null;
      target.layout_goods = null;
      target.statusContent = null;
      target.llRefuse = null;
      target.lineView = null;
    }
  }
}
