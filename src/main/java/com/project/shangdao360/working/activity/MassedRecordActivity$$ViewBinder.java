/*
 * Wires the views of a MassedRecordActivity layout into the activity's fields and sends clicks on
 * four of them to its onClick. bind looks up each required view by id in source and casts it into
 * the matching target field. For each clickable view it also records the view on an InnerUnbinder
 * and attaches a debouncing listener. The returned InnerUnbinder later removes those listeners and
 * nulls every bound field. bind has to run before unbind, and unbind may run only once.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollViewPager;

public class MassedRecordActivity$$ViewBinder<T extends MassedRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // createUnbinder is the overridable hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // All four listeners call the same target.onClick, which tells the views apart by id;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vp gets no listener, so it is not recorded on the unbinder; unbind only nulls its field.
    target.vp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.rl_img_text, "field 'rlImgText' and method 'onClick'");
    target.rlImgText = finder.castView(view, R.id.rl_img_text, "field 'rlImgText'");
    unbinder.rlImgTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
    target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
    unbinder.rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_text, "field 'rlText' and method 'onClick'");
    target.rlText = finder.castView(view, R.id.rl_text, "field 'rlText'");
    unbinder.rlTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvImgText = finder.castView(finder.findRequiredView(source, R.id.tv_img_text, "field 'tvImgText'"), R.id.tv_img_text, "field 'tvImgText'");
    target.tvImg = finder.castView(finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'"), R.id.tv_img, "field 'tvImg'");
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so their listeners can be removed later without
   * looking the views up again.
   */
  protected static class InnerUnbinder<T extends MassedRecordActivity> implements Unbinder {
    private T target;

    View llBackView;

    View rlImgTextView;

    View rlImgView;

    View rlTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, so the views no longer hold callbacks that
     * reach back into the activity.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.vp = null;
      rlImgTextView.setOnClickListener(null);
      target.rlImgText = null;
      rlImgView.setOnClickListener(null);
      target.rlImg = null;
      rlTextView.setOnClickListener(null);
      target.rlText = null;
      target.tvImgText = null;
      target.tvImg = null;
      target.tvText = null;
    }
  }
}
