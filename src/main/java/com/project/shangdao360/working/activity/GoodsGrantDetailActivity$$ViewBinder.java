/*
 * Wires the grant detail screen's views into the activity's fields and sends taps on three of them
 * to its onClick. bind finds each view by id in the source, casts it to the field's type and
 * stores it on the target. The three tappable views are also kept in an InnerUnbinder so their
 * listeners can be removed later. unbind reverses all of this, clearing listeners and nulling
 * every field, and may run only once per bind.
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

public class GoodsGrantDetailActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.GoodsGrantDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description string when the id is absent from the layout,
    // so a renamed id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView raises an error when the found view is not a LinearLayout, rather than storing a
    // view of the wrong type.
    target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((InnerUnbinder) unbinder).ivBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not recorded on the
    // unbinder, since they have no listener to detach.
    target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.number = (TextView) finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.receivePerson = (TextView) finder.castView(finder.findRequiredView(source, R.id.receivePerson, "field 'receivePerson'"), R.id.receivePerson, "field 'receivePerson'");
    target.date = (TextView) finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    target.isRecyle = (TextView) finder.castView(finder.findRequiredView(source, R.id.isRecyle, "field 'isRecyle'"), R.id.isRecyle, "field 'isRecyle'");
    target.remark = (TextView) finder.castView(finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
    target.llBottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // The shared view variable is reused, so it must be copied into rlAgreeView before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onClick'");
    target.rlAgree = (RelativeLayout) finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    ((InnerUnbinder) unbinder).rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    ((InnerUnbinder) unbinder).tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.grantPerson = (TextView) finder.castView(finder.findRequiredView(source, R.id.grant_person, "field 'grantPerson'"), R.id.grant_person, "field 'grantPerson'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the three views whose click listeners must be cleared; target becomes
   * null once unbinding has run.
   */
  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.GoodsGrantDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlAgreeView;

    View tvRefuseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Target is cleared only after the fields are, which marks this binding as spent.
      this.target = null;
    }

    /**
     * Each listener is detached before its field is nulled, so later taps on a still-attached view
     * no longer reach the activity.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.name = null;
      target.number = null;
      target.receivePerson = null;
      target.date = null;
      target.isRecyle = null;
      target.remark = null;
      target.llBottom = null;
      target.title = null;
      rlAgreeView.setOnClickListener(null);
      target.rlAgree = null;
      tvRefuseView.setOnClickListener(null);
      target.tvRefuse = null;
      target.grantPerson = null;
    }
  }
}
