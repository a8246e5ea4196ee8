/*
 * Resolves five views of a receipt row from a source view into a ReceiptsAdapter.VH: the name,
 * address, tel and count texts and the receipts_layout container. It returns an unbinder that sets
 * them to null again. bind fills the fields in that order, and the unbinder may be used only once.
 */
package com.project.shangdao360.working.newOrder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ReceiptsAdapter$VH$$ViewBinder<T extends ReceiptsAdapter.VH> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if its id is missing from the layout, so fields found earlier may already
    // be assigned when a later lookup fails.
    view = finder.findRequiredView(source, R.id.tv_receipt_name, "field \'tv_receipt_name\'");
    // castView fails when the found view is not the declared type, and its error names the field.
    target.tv_receipt_name = (TextView) finder.castView(view, R.id.tv_receipt_name, "field \'tv_receipt_name\'");
    view = finder.findRequiredView(source, R.id.tv_receipt_addr, "field \'tv_receipt_addr\'");
    target.tv_receipt_addr = (TextView) finder.castView(view, R.id.tv_receipt_addr, "field \'tv_receipt_addr\'");
    view = finder.findRequiredView(source, R.id.tv_receipt_sel, "field \'tv_receipt_sel\'");
    target.tv_receipt_sel = (TextView) finder.castView(view, R.id.tv_receipt_sel, "field \'tv_receipt_sel\'");
    view = finder.findRequiredView(source, R.id.tv_receipt_count, "field \'tv_receipt_count\'");
    target.tv_receipt_count = (TextView) finder.castView(view, R.id.tv_receipt_count, "field \'tv_receipt_count\'");
    view = finder.findRequiredView(source, R.id.receipts_layout, "field \'receipts_layout\'");
    target.receipts_layout = (LinearLayout) finder.castView(view, R.id.receipts_layout, "field \'receipts_layout\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiptsAdapter.VH>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears exactly the five fields that bind assigned, releasing the row's views.
      target.tv_receipt_name = null;
      target.tv_receipt_addr = null;
      target.tv_receipt_sel = null;
      target.tv_receipt_count = null;
      target.receipts_layout = null;

    }
  }
}
