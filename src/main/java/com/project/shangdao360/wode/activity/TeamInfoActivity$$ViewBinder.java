/*
 * ButterKnife binder for TeamInfoActivity. bind looks up the back button, the apply button, the
 * icon and the number text by id, stores them in the activity's fields, and routes clicks on the
 * two buttons to the activity's onClick. The returned InnerUnbinder keeps the two clickable views
 * so that unbind can detach their listeners and null every bound field. A second unbind is
 * refused.
 */
package com.project.shangdao360.wode.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class TeamInfoActivity$$ViewBinder<T extends com.project.shangdao360.wode.activity.TeamInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so every id
    // here must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has finished
    // being handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply_dimisson, "field 'btnApplyDimisson' and method 'onClick'");
    target.btnApplyDimisson = finder.castView(view, R.id.btn_apply_dimisson, "field 'btnApplyDimisson'");
    unbinder.btnApplyDimissonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.wode.activity.TeamInfoActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btnApplyDimissonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is set to null after the first unbind, a second call throws instead of
      // running on fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the two click listeners and sets all four bound fields to null, so the activity no
     * longer holds these views.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      btnApplyDimissonView.setOnClickListener(null);
      target.btnApplyDimisson = null;

      target.ivIcon = null;
      target.tvNumber = null;
    }
  }
}
