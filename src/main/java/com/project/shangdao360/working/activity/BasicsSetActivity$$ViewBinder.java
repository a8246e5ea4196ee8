/*
 * Binds BasicsSetActivity's @BindView fields to their views and sends each view's clicks to the
 * activity's onClick, the ButterKnife way. bind looks up eleven views in source, each required to
 * exist. It stores each one in the target field and in a matching field of the returned unbinder,
 * then attaches a DebouncingOnClickListener that forwards to target.onClick. The unbinder keeps
 * those view references so unbind can later clear every listener and null every target field, and
 * it refuses to unbind a second time.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

/**
 * T is bounded to BasicsSetActivity so bind can write that activity's package-private view fields
 * directly.
 */
public class BasicsSetActivity$$ViewBinder<T extends BasicsSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each view can be recorded in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found in source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The unbinder keeps its own reference to the view so it can remove the listener later, after
    // the target field is cleared.
    unbinder.view2131297089 = view;
    // The debouncing listener ignores a click that comes while it is still disabled by an earlier
    // one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the remaining ten bindings repeats the same four steps: find the view, cast it into
    // the field, record it on the unbinder, and attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.rl_add_supplier, "field 'rlAddSupplier' and method 'onClick'");
    target.rlAddSupplier = finder.castView(view, R.id.rl_add_supplier, "field 'rlAddSupplier'");
    unbinder.view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_client, "field 'rlAddClient' and method 'onClick'");
    target.rlAddClient = finder.castView(view, R.id.rl_add_client, "field 'rlAddClient'");
    unbinder.view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_goods, "field 'rlAddGoods' and method 'onClick'");
    target.rlAddGoods = finder.castView(view, R.id.rl_add_goods, "field 'rlAddGoods'");
    unbinder.view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_logistics, "field 'rlAddLogistics' and method 'onClick'");
    target.rlAddLogistics = finder.castView(view, R.id.rl_add_logistics, "field 'rlAddLogistics'");
    unbinder.view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_area, "field 'rlAddArea' and method 'onClick'");
    target.rlAddArea = finder.castView(view, R.id.rl_add_area, "field 'rlAddArea'");
    unbinder.view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_brand, "field 'rlAddBrand' and method 'onClick'");
    target.rlAddBrand = finder.castView(view, R.id.rl_add_brand, "field 'rlAddBrand'");
    unbinder.view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_entrepot, "field 'rlAddEntrepot' and method 'onClick'");
    target.rlAddEntrepot = finder.castView(view, R.id.rl_add_entrepot, "field 'rlAddEntrepot'");
    unbinder.view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_goods_site, "field 'rlAddGoodsSite' and method 'onClick'");
    target.rlAddGoodsSite = finder.castView(view, R.id.rl_add_goods_site, "field 'rlAddGoodsSite'");
    unbinder.view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_zhaiyao, "field 'rlAddZhaiyao' and method 'onClick'");
    target.rlAddZhaiyao = finder.castView(view, R.id.rl_add_zhaiyao, "field 'rlAddZhaiyao'");
    unbinder.view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_jiesuanType, "field 'rlAddJiesuanType' and method 'onClick'");
    target.rlAddJiesuanType = finder.castView(view, R.id.rl_add_jiesuanType, "field 'rlAddJiesuanType'");
    unbinder.view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this object to undo every binding made above.
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one view for each bound id, filled in by bind.
   */
  protected static class InnerUnbinder<T extends BasicsSetActivity> implements Unbinder {
    /**
     * Set to null by unbind; the null value marks the bindings as already cleared.
     */
    private T target;

    View view2131297089;

    View view2131297459;

    View view2131297452;

    View view2131297454;

    View view2131297457;

    View view2131297450;

    View view2131297451;

    View view2131297453;

    View view2131297455;

    View view2131297460;

    View view2131297456;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The bindings are cleared before target is dropped, because unbind(T) needs the target.
      unbind(target);
      target = null;
    }

    /**
     * Each stored view loses its listener and each target field is set to null, so the activity
     * stops holding the views and the views stop calling into the activity.
     */
    protected void unbind(T target) {
      view2131297089.setOnClickListener(null);
      target.llBack = null;
      view2131297459.setOnClickListener(null);
      target.rlAddSupplier = null;
      view2131297452.setOnClickListener(null);
      target.rlAddClient = null;
      view2131297454.setOnClickListener(null);
      target.rlAddGoods = null;
      view2131297457.setOnClickListener(null);
      target.rlAddLogistics = null;
      view2131297450.setOnClickListener(null);
      target.rlAddArea = null;
      view2131297451.setOnClickListener(null);
      target.rlAddBrand = null;
      view2131297453.setOnClickListener(null);
      target.rlAddEntrepot = null;
      view2131297455.setOnClickListener(null);
      target.rlAddGoodsSite = null;
      view2131297460.setOnClickListener(null);
      target.rlAddZhaiyao = null;
      view2131297456.setOnClickListener(null);
      target.rlAddJiesuanType = null;
    }
  }
}
