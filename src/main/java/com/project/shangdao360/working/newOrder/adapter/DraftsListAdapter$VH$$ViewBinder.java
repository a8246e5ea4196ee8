/*
 * Binds five views of a DraftsListAdapter.VH row, four text views and the row's layout, by looking
 * each id up in the row view and casting it to the field's type. bind returns an InnerUnbinder
 * that holds the holder. One unbind call nulls all five fields and forgets the holder, and a
 * second call throws.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class DraftsListAdapter$VH$$ViewBinder<T extends DraftsListAdapter.VH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, findRequiredView
    // throws and no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_receiptlist_name, "field 'tv_receiptlist_name'");
    target.tv_receiptlist_name = finder.castView(view, R.id.tv_receiptlist_name, "field 'tv_receiptlist_name'");
    view = finder.findRequiredView(source, R.id.tv_receiptlist_addr, "field 'tv_receiptlist_addr'");
    target.tv_receiptlist_addr = finder.castView(view, R.id.tv_receiptlist_addr, "field 'tv_receiptlist_addr'");
    view = finder.findRequiredView(source, R.id.tv_receiptlist_sel, "field 'tv_receiptlist_sel'");
    target.tv_receiptlist_sel = finder.castView(view, R.id.tv_receiptlist_sel, "field 'tv_receiptlist_sel'");
    view = finder.findRequiredView(source, R.id.tv_receiptlist_count, "field 'tv_receiptlist_count'");
    target.tv_receiptlist_count = finder.castView(view, R.id.tv_receiptlist_count, "field 'tv_receiptlist_count'");
    view = finder.findRequiredView(source, R.id.receiptslist_layout, "field 'receiptslist_layout'");
    target.receiptslist_layout = finder.castView(view, R.id.receiptslist_layout, "field 'receiptslist_layout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DraftsListAdapter.VH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields removes the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.tv_receiptlist_name = null;
      target.tv_receiptlist_addr = null;
      target.tv_receiptlist_sel = null;
      target.tv_receiptlist_count = null;
      target.receiptslist_layout = null;
    }
  }
}
