/*
 * Binds a DraftsListActivity's views to its fields by looking each id up through ButterKnife's
 * Finder and casting it, and routes clicks on the back view to the activity's onClick. bind
 * returns an InnerUnbinder that holds the target and the back view, so a later unbind can remove
 * that listener and null the same fields.
 */
package com.project.shangdao360.working.newOrder.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class DraftsListActivity$$ViewBinder<T extends com.project.shangdao360.working.newOrder.activity.DraftsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing, so the activity's
    // content view must be set and contain every id here before bind runs.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Kept only so unbind can detach the click listener from this exact view.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    target.mLayoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'"), R.id.layout_content, "field 'mLayoutContent'");
    target.mActivitySelectEntrepot = finder.castView(finder.findRequiredView(source, R.id.activity_select_entrepot, "field 'mActivitySelectEntrepot'"), R.id.activity_select_entrepot, "field 'mActivitySelectEntrepot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.newOrder.activity.DraftsListActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the target is cleared after the field reset, so a
      // second call throws here instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Mirrors bind: every field set there is nulled here, and the listener is removed first.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mLine = null;
      target.mLv = null;
      target.mLayoutContent = null;
      target.mActivitySelectEntrepot = null;
    }
  }
}
