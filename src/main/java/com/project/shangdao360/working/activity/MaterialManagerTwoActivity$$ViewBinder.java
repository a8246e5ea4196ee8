/*
 * Binds the activity's back bar, content container, add-new row and finish button by view id, and
 * sends clicks on the three clickable ones to the activity's onclick through debounced listeners.
 * bind fills the target's fields and records the clickable views in an InnerUnbinder, which later
 * detaches those listeners and nulls the fields.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class MaterialManagerTwoActivity$$ViewBinder<T extends MaterialManagerTwoActivity> implements ViewBinder<T> {
  /**
   * Each required lookup throws if the id is missing from the inflated layout, and the description
   * strings name the field and method in that error. layoutContents only gets a field and no
   * listener, so the unbinder keeps no view for it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onclick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.layoutContents = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_contents, "field 'layoutContents'"), R.id.layout_contents, "field 'layoutContents'");
    view = (View) finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onclick'");
    target.rlAddNew = (RelativeLayout) finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.addNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onclick'");
    target.btnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MaterialManagerTwoActivity> implements Unbinder {
    private T target;

    View backView;

    View addNewView;

    View finishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Can run only once: the first call nulls target after clearing, so a second call finds null
     * and throws.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches the three click listeners through the views kept at bind time, then nulls the four
     * fields so the activity no longer holds those views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.layoutContents = null;
      addNewView.setOnClickListener(null);
      target.rlAddNew = null;
      finishView.setOnClickListener(null);
      target.btnFinish = null;
    }
  }
}
