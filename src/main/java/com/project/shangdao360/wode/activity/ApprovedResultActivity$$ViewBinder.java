/*
 * Connects the views of ApprovedResultActivity's layout to that activity's fields, and attaches a
 * click listener to the iv_back and ll_bottom views. bind looks up each view id in the source,
 * casts it to the field's declared type and stores it on the target. It returns an InnerUnbinder
 * that holds the target and the two clickable views. Calling unbind on it detaches those listeners
 * and sets every bound field back to null. bind must run before the activity reads any of these
 * fields, and unbind may be called only once.
 */
package com.project.shangdao360.wode.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.home.view.NoScrollListview;

/**
 * Each field assigned here must keep a matching id and type in ApprovedResultActivity; the field
 * names are written inside the description strings as plain text.
 */
public class ApprovedResultActivity$$ViewBinder<T extends ApprovedResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and castView fails if
    // the view is not the field's type; the quoted description names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept on the unbinder as well as on the target, so unbind can still reach it to
    // clear the listener.
    unbinder.ivBackView = view;
    // Both clickable views forward to the same target.onClick, which chooses the action by view
    // id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    unbinder.llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to the end only display data, so they are looked up and cast without any
    // listener.
    target.noScrollListview = finder.castView(finder.findRequiredView(source, R.id.noScrollListview, "field 'noScrollListview'"), R.id.noScrollListview, "field 'noScrollListview'");
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.ivIocn = finder.castView(finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'"), R.id.iv_iocn, "field 'ivIocn'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.enterDate = finder.castView(finder.findRequiredView(source, R.id.enter_date, "field 'enterDate'"), R.id.enter_date, "field 'enterDate'");
    target.applyDate = finder.castView(finder.findRequiredView(source, R.id.apply_date, "field 'applyDate'"), R.id.apply_date, "field 'applyDate'");
    target.refuseDate = finder.castView(finder.findRequiredView(source, R.id.refuse_date, "field 'refuseDate'"), R.id.refuse_date, "field 'refuseDate'");
    target.agreeDate = finder.castView(finder.findRequiredView(source, R.id.agree_date, "field 'agreeDate'"), R.id.agree_date, "field 'agreeDate'");
    target.practicalDate = finder.castView(finder.findRequiredView(source, R.id.practical_date, "field 'practicalDate'"), R.id.practical_date, "field 'practicalDate'");
    target.tvLongtime = finder.castView(finder.findRequiredView(source, R.id.tv_longtime, "field 'tvLongtime'"), R.id.tv_longtime, "field 'tvLongtime'");
    target.heirPerson = finder.castView(finder.findRequiredView(source, R.id.heir_person, "field 'heirPerson'"), R.id.heir_person, "field 'heirPerson'");
    target.reson = finder.castView(finder.findRequiredView(source, R.id.reson, "field 'reson'"), R.id.reson, "field 'reson'");
    target.refuseReson = finder.castView(finder.findRequiredView(source, R.id.refuse_reson, "field 'refuseReson'"), R.id.refuse_reson, "field 'refuseReson'");
    target.llRefuseDate = finder.castView(finder.findRequiredView(source, R.id.ll_refuse_date, "field 'llRefuseDate'"), R.id.ll_refuse_date, "field 'llRefuseDate'");
    target.llAgreeDate = finder.castView(finder.findRequiredView(source, R.id.ll_agree_date, "field 'llAgreeDate'"), R.id.ll_agree_date, "field 'llAgreeDate'");
    target.llPracticalDate = finder.castView(finder.findRequiredView(source, R.id.ll_practical_date, "field 'llPracticalDate'"), R.id.ll_practical_date, "field 'llPracticalDate'");
    target.llRefuseReson = finder.castView(finder.findRequiredView(source, R.id.ll_refuse_reson, "field 'llRefuseReson'"), R.id.ll_refuse_reson, "field 'llRefuseReson'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks bindings that have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends ApprovedResultActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    View ivBackView;

    View llBottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, using the saved view reference rather
     * than the target field.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      llBottomView.setOnClickListener(null);
      target.llBottom = null;
      target.noScrollListview = null;
      target.layoutContent = null;
      target.ivIocn = null;
      target.tvName = null;
      target.tvStatus = null;
      target.tvDate = null;
      target.enterDate = null;
      target.applyDate = null;
      target.refuseDate = null;
      target.agreeDate = null;
      target.practicalDate = null;
      target.tvLongtime = null;
      target.heirPerson = null;
      target.reson = null;
      target.refuseReson = null;
      target.llRefuseDate = null;
      target.llAgreeDate = null;
      target.llPracticalDate = null;
      target.llRefuseReson = null;
    }
  }
}
