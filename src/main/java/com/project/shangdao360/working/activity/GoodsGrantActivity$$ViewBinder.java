/*
 * Wires GoodsGrantActivity's widgets for ButterKnife. bind looks up each required view by resource
 * id in the source and casts it into the matching field of the target. For the six clickable views
 * it also attaches a debounced listener that forwards to target.onClick. Those six views are kept
 * in the returned InnerUnbinder, whose unbind detaches the listeners and nulls every bound field,
 * and it can run only once per bind.
 */
package com.project.shangdao360.working.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class GoodsGrantActivity$$ViewBinder<T extends GoodsGrantActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found, which unbind needs in order to remove that listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming this field and method, when the layout has no view with this
    // id, so a missing id fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.view2131296904 = view;
    // All six listeners route to the same target.onClick, which tells the source apart by view id;
    // the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are bound directly and not stored in the unbinder, since
    // unbind only has to null their fields.
    target.remark = finder.castView(finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.grantDate, "field 'grantDate' and method 'onClick'");
    target.grantDate = finder.castView(view, R.id.grantDate, "field 'grantDate'");
    unbinder.view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grantRecord, "field 'tvGrantRecord' and method 'onClick'");
    target.tvGrantRecord = finder.castView(view, R.id.tv_grantRecord, "field 'tvGrantRecord'");
    unbinder.view2131298005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.iv_on_off, "field 'ivOnOff' and method 'onClick'");
    target.ivOnOff = finder.castView(view, R.id.iv_on_off, "field 'ivOnOff'");
    unbinder.view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sumNumber = finder.castView(finder.findRequiredView(source, R.id.sumNumber, "field 'sumNumber'"), R.id.sumNumber, "field 'sumNumber'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsName = finder.castView(finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.tvGrantDate = finder.castView(finder.findRequiredView(source, R.id.tv_grantDate, "field 'tvGrantDate'"), R.id.tv_grantDate, "field 'tvGrantDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsGrantActivity> implements Unbinder {
    private T target;

    /**
     * Each of these six fields holds one clickable view found in bind, here the iv_back view, so
     * unbind can clear its listener.
     */
    View view2131296904;

    View view2131296828;

    View view2131298005;

    View view2131296974;

    View view2131297449;

    View view2131296468;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching fields that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared along with the fields; they are anonymous classes that hold the
     * target, so removing them drops the views' references to it.
     */
    protected void unbind(T target) {
      view2131296904.setOnClickListener(null);
      target.ivBack = null;
      target.remark = null;
      view2131296828.setOnClickListener(null);
      target.grantDate = null;
      view2131298005.setOnClickListener(null);
      target.tvGrantRecord = null;
      target.lv = null;
      view2131296974.setOnClickListener(null);
      target.ivOnOff = null;
      view2131297449.setOnClickListener(null);
      target.rlAddNew = null;
      target.sumNumber = null;
      view2131296468.setOnClickListener(null);
      target.btnCommit = null;
      target.goodsName = null;
      target.tvGrantDate = null;
    }
  }
}
