/*
 * Binds ReceiptsListActivity's views by id with Butter Knife. Each found view is cast and stored
 * in the activity's fields, and clicks on the back and search views are sent to target.onClick.
 * bind returns an InnerUnbinder that keeps those two clickable views, so unbind can detach their
 * listeners and clear every field. The binding is meant to be undone once: a second unbind throws.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class ReceiptsListActivity$$ViewBinder<T extends ReceiptsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built through the protected factory, so a subclass can return its own InnerUnbinder subtype
    // that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Kept so unbind can remove this listener later, after the activity field has been nulled.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already passed
    // on, so a double tap on back or search runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onClick'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    // mLine is declared as a plain View, so no castView step is needed.
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    target.mLayoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'"), R.id.layout_content, "field 'mLayoutContent'");
    target.mActivitySelectEntrepot = finder.castView(finder.findRequiredView(source, R.id.activity_select_entrepot, "field 'mActivitySelectEntrepot'"), R.id.activity_select_entrepot, "field 'mActivitySelectEntrepot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. target becoming null marks
   * the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ReceiptsListActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View llSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target is what makes any later unbind call fail the guard above.
      this.target = null;
    }

    protected void unbind(T target) {
      // The listeners capture the activity, so they are removed to drop that reference held by the
      // views, and not only the fields.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;

      llSearchView.setOnClickListener(null);
      target.mLlSearch = null;
      target.mEtSearch = null;
      target.mLine = null;
      target.mLv = null;
      target.mLayoutContent = null;
      target.mActivitySelectEntrepot = null;
    }
  }
}
