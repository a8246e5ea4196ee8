/*
 * Binds the views of AdvanceOutputOrderCheckActivity's layout into its fields through
 * ButterKnife's Finder and sends clicks on the back button and the two tab rows to the activity's
 * onClick. bind looks up each required view and casts it into its target field. For the three
 * clickable views it also stores the view in an InnerUnbinder and attaches a debouncing listener.
 * The returned unbinder later detaches those listeners and nulls every field. A second unbind on
 * the same unbinder throws.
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

public class AdvanceOutputOrderCheckActivity$$ViewBinder<T extends AdvanceOutputOrderCheckActivity> implements ViewBinder<T> {
   @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept on the unbinder so unbind can detach this listener, which otherwise keeps a reference
    // to the activity.
    unbinder.view2131296904 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are only cast and assigned; the unbinder keeps nothing for
    // them.
    target.tvUnapprove = finder.castView(finder.findRequiredView(source, R.id.tv_unapprove, "field 'tvUnapprove'"), R.id.tv_unapprove, "field 'tvUnapprove'");
    target.tvBracket1 = finder.castView(finder.findRequiredView(source, R.id.tv_bracket1, "field 'tvBracket1'"), R.id.tv_bracket1, "field 'tvBracket1'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_Number, "field 'tvNumber'"), R.id.tv_Number, "field 'tvNumber'");
    target.tvBracket2 = finder.castView(finder.findRequiredView(source, R.id.tv_bracket2, "field 'tvBracket2'"), R.id.tv_bracket2, "field 'tvBracket2'");
    view = finder.findRequiredView(source, R.id.rl_unapprove, "field 'rlUnapprove' and method 'onClick'");
    target.rlUnapprove = finder.castView(view, R.id.rl_unapprove, "field 'rlUnapprove'");
    unbinder.view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDoneApprove = finder.castView(finder.findRequiredView(source, R.id.tv_done_approve, "field 'tvDoneApprove'"), R.id.tv_done_approve, "field 'tvDoneApprove'");
    view = finder.findRequiredView(source, R.id.rl_done_approve, "field 'rlDoneApprove' and method 'onClick'");
    target.rlDoneApprove = finder.castView(view, R.id.rl_done_approve, "field 'rlDoneApprove'");
    unbinder.view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView returns the field's own type, here the NoScrollViewPager, so no explicit cast is
    // needed.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass can supply its own unbinder holding extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the three views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends AdvanceOutputOrderCheckActivity> implements Unbinder {
    private T target;

    View view2131296904;

    View view2131297628;

    View view2131297500;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so that flag is what makes a repeated call
      // fail.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its fields are cleared, which releases the anonymous
     * listeners that capture the target.
     */
    protected void unbind(T target) {
      view2131296904.setOnClickListener(null);
      target.ivBack = null;
      target.tvUnapprove = null;
      target.tvBracket1 = null;
      target.tvNumber = null;
      target.tvBracket2 = null;
      view2131297628.setOnClickListener(null);
      target.rlUnapprove = null;
      target.tvDoneApprove = null;
      view2131297500.setOnClickListener(null);
      target.rlDoneApprove = null;
      target.viewpager = null;
      target.title = null;
    }
  }
}
