/*
 * Binds the nine view fields of a JinhuoOrderActivity and returns an unbinder that clears them.
 * Three of those views, the back control and the two tab rows, also get a debouncing click
 * listener. That listener forwards to the activity's onClick(View), which switches pages according
 * to the id of the view that was clicked.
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

public class JinhuoOrderActivity$$ViewBinder<T extends JinhuoOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that bind can record each clickable view on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Unlike the other binder, here iv_back is both an activity field and a click source. Its
    // lookup therefore sets the field and also records the view on the unbinder.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Rapid repeat taps are collapsed into a single doClick call, which hands the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEffective = finder.castView((View) finder.findRequiredView(source, R.id.tv_effective, "field 'tvEffective'"), R.id.tv_effective, "field 'tvEffective'");
    target.tvBracket1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bracket1, "field 'tvBracket1'"), R.id.tv_bracket1, "field 'tvBracket1'");
    target.tvEffectiveNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_effectiveNumber, "field 'tvEffectiveNumber'"), R.id.tv_effectiveNumber, "field 'tvEffectiveNumber'");
    target.tvBracket2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_bracket2, "field 'tvBracket2'"), R.id.tv_bracket2, "field 'tvBracket2'");
    view = finder.findRequiredView(source, R.id.rl_effective, "field 'rlEffective' and method 'onClick'");
    target.rlEffective = finder.castView(view, R.id.rl_effective, "field 'rlEffective'");
    unbinder.rlEffectiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUseless = finder.castView((View) finder.findRequiredView(source, R.id.tv_useless, "field 'tvUseless'"), R.id.tv_useless, "field 'tvUseless'");
    view = finder.findRequiredView(source, R.id.rl_useless, "field 'rlUseless' and method 'onClick'");
    target.rlUseless = finder.castView(view, R.id.rl_useless, "field 'rlUseless'");
    unbinder.rlUselessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The viewpager field is only assigned here. Its adapter is set later by the activity, so the
    // binder has no part in which page is shown.
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * This holder keeps the target and the three views that carry listeners, for use by unbind.
   */
  protected static class InnerUnbinder<T extends JinhuoOrderActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlEffectiveView;

    View rlUselessView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled. Every one of the nine fields
     * set by bind is cleared here.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvEffective = null;
      target.tvBracket1 = null;
      target.tvEffectiveNumber = null;
      target.tvBracket2 = null;
      rlEffectiveView.setOnClickListener(null);
      target.rlEffective = null;
      target.tvUseless = null;
      rlUselessView.setOnClickListener(null);
      target.rlUseless = null;
      target.viewpager = null;
    }
  }
}
