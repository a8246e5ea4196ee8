/*
 * Connects RuKuOrderActivity's layout views and click handlers in one pass and returns an object
 * that undoes that connection later. bind looks up each required view id in the source and casts
 * it into the matching field of the target. For the five clickable views, it also keeps the raw
 * view on the InnerUnbinder and attaches a listener that forwards the click to target.onClick.
 * InnerUnbinder.unbind then detaches those listeners and nulls the target's fields, and it may be
 * called only once.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollGridView;
import com.project.shangdao360.home.view.NoScrollListview;

public class RuKuOrderActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.RuKuOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found. unbind needs those stored references to remove listeners, including the
    // back button, which has no field on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id. A missing
    // view therefore surfaces during bind instead of later as a null field in the activity.
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
    target.rlSave = finder.castView(view, R.id.rl_save, "field 'rlSave'");
    unbinder.rlSaveView = view;
    // All clickable views share the single target.onClick, which branches on the view id. The
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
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
    view = finder.findRequiredView(source, R.id.rl_select_cangku, "field 'rlSelectCangku' and method 'onClick'");
    target.rlSelectCangku = finder.castView(view, R.id.rl_select_cangku, "field 'rlSelectCangku'");
    unbinder.rlSelectCangkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRukuOrder = finder.castView(finder.findRequiredView(source, R.id.tv_ruku_order, "field 'tvRukuOrder'"), R.id.tv_ruku_order, "field 'tvRukuOrder'");
    target.tvCangku = finder.castView(finder.findRequiredView(source, R.id.tv_cangku, "field 'tvCangku'"), R.id.tv_cangku, "field 'tvCangku'");
    target.gvSelectManager = finder.castView(finder.findRequiredView(source, R.id.gv_selectManager, "field 'gvSelectManager'"), R.id.gv_selectManager, "field 'gvSelectManager'");
    // iv_back is bound only for its click, so just the unbinder keeps a reference to it; the
    // target gets no field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target together with every view that received a listener, so the listeners can still
   * be reached and detached after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.RuKuOrderActivity> implements Unbinder {
    private T target;

    View rlSaveView;

    View rlAddNewView;

    View rlSearchNameView;

    View rlSelectCangkuView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes any second call throw instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the view saved at bind time, not through a target field.
     * Removing them drops the listeners' references to the target, so the views no longer keep the
     * activity reachable.
     */
    protected void unbind(T target) {
      target.etName = null;
      rlSaveView.setOnClickListener(null);
      target.rlSave = null;
      target.etRemark = null;
      target.lv = null;
      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;
      rlSearchNameView.setOnClickListener(null);
      target.rlSearchName = null;
      rlSelectCangkuView.setOnClickListener(null);
      target.rlSelectCangku = null;
      target.tvRukuOrder = null;
      target.tvCangku = null;
      target.gvSelectManager = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
