/*
 * Binds InviteJoinActivity's views: the back row, the two lists, the team name label, the two tab
 * rows and their text labels. The back row and both tab rows also get debounced click listeners
 * that call target.onClick. InnerUnbinder keeps those three clickable views so unbind can remove
 * their listeners while nulling every bound field. It throws if called a second time.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class InviteJoinActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.InviteJoinActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing ll_back fails with a
    // message that points to both bindings.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists and the team label are bound only as fields; the activity switches between the
    // lists by visibility.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.lv2 = finder.castView(finder.findRequiredView(source, R.id.lv2, "field 'lv2'"), R.id.lv2, "field 'lv2'");
    target.teamName = finder.castView(finder.findRequiredView(source, R.id.teamName, "field 'teamName'"), R.id.teamName, "field 'teamName'");
    // Tab rows are bound before their text labels; the activity's onClick recolours tab_text_1 and
    // tab_text_2 when either row is tapped.
    view = finder.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'onClick'");
    target.tab_1 = finder.castView(view, R.id.tab_1, "field 'tab_1'");
    // The raw tab view is kept so its listener can be removed after the tab_1 field is nulled.
    unbinder.tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'onClick'");
    target.tab_2 = finder.castView(view, R.id.tab_2, "field 'tab_2'");
    unbinder.tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_text_1 = finder.castView(finder.findRequiredView(source, R.id.tab_text_1, "field 'tab_text_1'"), R.id.tab_text_1, "field 'tab_text_1'");
    target.tab_text_2 = finder.castView(finder.findRequiredView(source, R.id.tab_text_2, "field 'tab_text_2'"), R.id.tab_text_2, "field 'tab_text_2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.InviteJoinActivity> implements Unbinder {
    private T target;

    View llBackView;
    View tab1View;
    View tab2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each clickable view's listener is removed along with its field, so a tap after unbinding
     * cannot reach a cleared activity.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.lv = null;
      target.lv2 = null;
      target.teamName = null;
      tab1View.setOnClickListener(null);
      target.tab_1 = null;
      tab2View.setOnClickListener(null);
      target.tab_2 = null;
      target.tab_text_1 = null;
      target.tab_text_2 = null;
    }
  }
}
