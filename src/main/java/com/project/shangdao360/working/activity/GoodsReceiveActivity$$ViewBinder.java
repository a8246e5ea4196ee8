/*
 * Connects the goods receive screen's views to the activity and sends taps on the back button and
 * the two tab headers to its onClick. bind finds each view by id, checks its type and assigns it,
 * recording the three clickable views in an InnerUnbinder. That unbinder later detaches the
 * listeners and nulls the fields, and refuses a second call.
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

public class GoodsReceiveActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.GoodsReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it right after lookup.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing iv_back id makes findRequiredView throw with this description, so the layout and
    // the fields must keep matching ids.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((InnerUnbinder) unbinder).ivBackView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a burst of taps triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The pager must be a NoScrollViewPager; castView throws if the layout holds another view type
    // under this id.
    target.viewpager = (NoScrollViewPager) finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.tvUnReceive = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_unReceive, "field 'tvUnReceive'"), R.id.tv_unReceive, "field 'tvUnReceive'");
    target.tvBracket1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_bracket1, "field 'tvBracket1'"), R.id.tv_bracket1, "field 'tvBracket1'");
    // tvNumber is the count that the activity's broadcast receiver later rewrites.
    target.tvNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_Number, "field 'tvNumber'"), R.id.tv_Number, "field 'tvNumber'");
    target.tvBracket2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_bracket2, "field 'tvBracket2'"), R.id.tv_bracket2, "field 'tvBracket2'");
    // The shared view variable is overwritten by each lookup, so it is saved to rlUnReceiveView
    // first.
    view = finder.findRequiredView(source, R.id.rl_unReceive, "field 'rlUnReceive' and method 'onClick'");
    target.rlUnReceive = (RelativeLayout) finder.castView(view, R.id.rl_unReceive, "field 'rlUnReceive'");
    ((InnerUnbinder) unbinder).rlUnReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvDoneReceive = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_doneReceive, "field 'tvDoneReceive'"), R.id.tv_doneReceive, "field 'tvDoneReceive'");
    view = finder.findRequiredView(source, R.id.rl_doneReceive, "field 'rlDoneReceive' and method 'onClick'");
    target.rlDoneReceive = (RelativeLayout) finder.castView(view, R.id.rl_doneReceive, "field 'rlDoneReceive'");
    ((InnerUnbinder) unbinder).rlDoneReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.GoodsReceiveActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlUnReceiveView;

    View rlDoneReceiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws when bindings were already cleared, so a second unbind fails loudly instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed from the recorded views, and every bound field is set to null,
     * including views that never had a listener.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.viewpager = null;
      target.tvUnReceive = null;
      target.tvBracket1 = null;
      target.tvNumber = null;
      target.tvBracket2 = null;
      rlUnReceiveView.setOnClickListener(null);
      target.rlUnReceive = null;
      target.tvDoneReceive = null;
      rlDoneReceiveView.setOnClickListener(null);
      target.rlDoneReceive = null;
    }
  }
}
