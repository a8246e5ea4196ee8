/*
 * Binds a ranking row holder's name, goods-amount and received-amount text views from the row
 * view, and returns an unbinder that clears them. Every lookup is required. The row layout must
 * hold all three ids as text views, or binding fails when the holder is created.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AgentByDateActivity$DataAdapter$ViewHolder$$ViewBinder<T extends AgentByDateActivity.DataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTotalGoodsAmount = finder.castView(finder.findRequiredView(source, R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'"), R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'");
    target.tvAccountReceive = finder.castView(finder.findRequiredView(source, R.id.tv_account_receive, "field 'tvAccountReceive'"), R.id.tv_account_receive, "field 'tvAccountReceive'");
    return unbinder;
  }

  /**
   * This is the single place the unbinder is made, so a subclass can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AgentByDateActivity.DataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call fails with IllegalStateException, because the first call nulls target after
     * clearing the fields.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvTotalGoodsAmount = null;
      target.tvAccountReceive = null;
    }
  }
}
