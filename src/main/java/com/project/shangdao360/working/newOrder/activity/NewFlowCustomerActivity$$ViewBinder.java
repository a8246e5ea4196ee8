/*
 * Connects the views of a layout to the fields of NewFlowCustomerActivity and sends clicks on six
 * of those views to the activity's onClick. bind looks up each required view through the Finder,
 * casts it to its field's type and assigns it. For each clickable view it also keeps the view in
 * an InnerUnbinder, so the listener can be removed later. The returned unbinder undoes all of
 * this, and it can be used only once.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;

public class NewFlowCustomerActivity$$ViewBinder<T extends NewFlowCustomerActivity> implements ViewBinder<T> {
  /**
   * The description strings name the field or method that needs each id, so Butter Knife's error
   * for a missing view or a view of the wrong type points at the right member.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The single local view is reused for each view that needs a listener, so it must be stored in
    // the unbinder before being overwritten by the next lookup.
    view = (View) finder.findRequiredView(source, R.id.rl_start, "field 'rl_start' and method 'onClick'");
    target.rl_start = (RelativeLayout) finder.castView(view, R.id.rl_start, "field 'rl_start'");
    unbinder.rlStartView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_end, "field 'rl_end' and method 'onClick'");
    target.rl_end = (RelativeLayout) finder.castView(view, R.id.rl_end, "field 'rl_end'");
    unbinder.rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only assigned; they need no unbinder slot because there is
    // no listener to remove.
    target.tv_startTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime'"), R.id.tv_startTime, "field 'tv_startTime'");
    target.tv_endTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'"), R.id.tv_endTime, "field 'tv_endTime'");
    target.arr_start_h = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_start_arrow_horizontal, "field 'arr_start_h'"), R.id.iv_start_arrow_horizontal, "field 'arr_start_h'");
    target.arr_start_b = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_start_arrow_below, "field 'arr_start_b'"), R.id.iv_start_arrow_below, "field 'arr_start_b'");
    target.arr_end_h = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_end_arrow_horizontal, "field 'arr_end_h'"), R.id.iv_end_arrow_horizontal, "field 'arr_end_h'");
    target.arr_end_b = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_end_arrow_below, "field 'arr_end_b'"), R.id.iv_end_arrow_below, "field 'arr_end_b'");
    view = (View) finder.findRequiredView(source, R.id.txt_danju, "field 'txt_danju' and method 'onClick'");
    target.txt_danju = (TextView) finder.castView(view, R.id.txt_danju, "field 'txt_danju'");
    unbinder.txtDanjuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_goods, "field 'txt_goods' and method 'onClick'");
    target.txt_goods = (TextView) finder.castView(view, R.id.txt_goods, "field 'txt_goods'");
    unbinder.txtGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'll_search'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    // iv_back is looked up only for its click and has no field on the activity.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that was given a listener, so unbinding can detach listeners
   * and clear fields.
   */
  protected static class InnerUnbinder<T extends NewFlowCustomerActivity> implements Unbinder {
    private T target;

    /**
     * Each of these six view fields is set during bind and read once in unbind(T).
     */
    View rlStartView;

    View rlEndView;

    View txtDanjuView;

    View txtGoodsView;

    View llSearchView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, and guarded by the null check, so a second call throws instead of clearing fields
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared and releases the activity.
      target = null;
    }

    /**
     * Removes each listener before clearing the matching field, so the detached views no longer
     * call back into the activity.
     */
    protected void unbind(T target) {
      rlStartView.setOnClickListener(null);
      target.rl_start = null;

      rlEndView.setOnClickListener(null);
      target.rl_end = null;
      target.tv_startTime = null;
      target.tv_endTime = null;
      target.arr_start_h = null;
      target.arr_start_b = null;
      target.arr_end_h = null;
      target.arr_end_b = null;

      txtDanjuView.setOnClickListener(null);
      target.txt_danju = null;

      txtGoodsView.setOnClickListener(null);
      target.txt_goods = null;

      llSearchView.setOnClickListener(null);
      target.ll_search = null;
      target.lv = null;
      target.et_search = null;

      ivBackView.setOnClickListener(null);
    }
  }
}
