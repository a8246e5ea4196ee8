/*
 * Connects AddAreaActivity's layout to its fields and its click handler. bind looks up each view
 * by id in source and casts it into the matching field on target. For the back, save and search
 * views it also attaches a debounced listener that forwards to target.onClick. The returned
 * unbinder keeps those three views so that unbind can detach the listeners and null every field,
 * and it can be used only once.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class AddAreaActivity$$ViewBinder<T extends AddAreaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; unbind needs
    // these references later because the target's fields are cleared by then.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description text if the id is missing from the layout,
    // so every view bound here must exist in activity_add_area.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled has finished
    // dispatching, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining text views and edit texts are only stored on the target; no listener is added,
    // so unbind only has to null these fields.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.et_area_memory_code, "field 'etAreaMemoryCode'");
    target.etAreaMemoryCode = finder.castView(view, R.id.et_area_memory_code, "field 'etAreaMemoryCode'");
    view = finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_adress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.et_adress_memory_code, "field 'etAdressMemoryCode'");
    target.etAdressMemoryCode = finder.castView(view, R.id.et_adress_memory_code, "field 'etAdressMemoryCode'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.rl_search_area, "field 'rl_search_area' and method 'onClick'");
    target.rl_search_area = finder.castView(view, R.id.rl_search_area, "field 'rl_search_area'");
    unbinder.rlSearchAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own unbinder type; bind always creates its unbinder
   * through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.AddAreaActivity> implements Unbinder {
    private T target;

    View llBackView;

    View llSaveView;

    View rlSearchAreaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is set to null after the first call, so a
      // second call throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed from its saved view before the field is nulled, so the view no
      // longer holds the anonymous listener that refers back to the activity.
      llBackView.setOnClickListener(null);
      target.llBack = null;

      llSaveView.setOnClickListener(null);
      target.llSave = null;

      target.tvCode = null;
      target.etArea = null;
      target.etAreaMemoryCode = null;
      target.etAdress = null;
      target.etAdressMemoryCode = null;
      target.etRemark = null;

      rlSearchAreaView.setOnClickListener(null);
      target.rl_search_area = null;
    }
  }
}
