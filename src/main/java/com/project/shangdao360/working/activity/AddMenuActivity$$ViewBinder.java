/*
 * Binds AddMenuActivity's layout views to its fields. bind looks up each required view in source
 * by id, casts it to the field's type and stores it on the target. For the five clickable views it
 * also attaches a listener that forwards to target.onClick. InnerUnbinder keeps those five views
 * so unbind can detach their listeners and null every field bind set. bind must run before unbind,
 * and unbind can run only once per bind.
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
import com.project.shangdao360.home.view.MyEditText;

/**
 * T is bound as AddMenuActivity or a subclass, and the target's package-private view fields are
 * written directly from this class in the same package.
 */
public class AddMenuActivity$$ViewBinder<T extends AddMenuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so the error for a missing view
    // says which binding failed; findRequiredView fails instead of returning null, so the lines
    // after it can use view directly.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Stored on the unbinder so unbind can reach this same view to remove its listener without
    // going through the target's field.
    unbinder.llBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps; all five bound clicks land in the single
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_menu_type, "field 'rlSelectMenuType' and method 'onClick'");
    target.rlSelectMenuType = finder.castView(view, R.id.rl_select_menu_type, "field 'rlSelectMenuType'");
    unbinder.rlSelectMenuTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so nothing is kept on the unbinder for them.
    target.tvMenuType = finder.castView(finder.findRequiredView(source, R.id.tv_menu_type, "field 'tvMenuType'"), R.id.tv_menu_type, "field 'tvMenuType'");
    target.tvClickType = finder.castView(finder.findRequiredView(source, R.id.tv_click_type, "field 'tvClickType'"), R.id.tv_click_type, "field 'tvClickType'");
    target.llContents = finder.castView(finder.findRequiredView(source, R.id.ll_contents, "field 'llContents'"), R.id.ll_contents, "field 'llContents'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onClick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUrl = finder.castView(finder.findRequiredView(source, R.id.ll_url, "field 'llUrl'"), R.id.ll_url, "field 'llUrl'");
    // A plain View field needs no cast, so the found view is assigned as it is.
    target.viewLineUrl = finder.findRequiredView(source, R.id.view_line_url, "field 'viewLineUrl'");
    view = finder.findRequiredView(source, R.id.rl_click_type, "field 'rlClickType' and method 'onClick'");
    target.rlClickType = finder.castView(view, R.id.rl_click_type, "field 'rlClickType'");
    unbinder.rlClickTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFatherTextContent = finder.castView(finder.findRequiredView(source, R.id.et_father_text_content, "field 'etFatherTextContent'"), R.id.et_father_text_content, "field 'etFatherTextContent'");
    target.viewLineFatherTextContent = finder.findRequiredView(source, R.id.view_line_father_text_content, "field 'viewLineFatherTextContent'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMenuName = finder.castView(finder.findRequiredView(source, R.id.et_menu_name, "field 'etMenuName'"), R.id.et_menu_name, "field 'etMenuName'");
    target.etUrl = finder.castView(finder.findRequiredView(source, R.id.et_url, "field 'etUrl'"), R.id.et_url, "field 'etUrl'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddMenuActivity> implements Unbinder {
    private T target;

    View llBackView;

    View rlSelectMenuTypeView;

    View rlAddNewView;

    View rlClickTypeView;

    View llSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first unbind makes a second call fail here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved view references, and each field is nulled after its
     * own listener is cleared.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      rlSelectMenuTypeView.setOnClickListener(null);
      target.rlSelectMenuType = null;
      target.tvMenuType = null;
      target.tvClickType = null;
      target.llContents = null;
      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;
      target.llUrl = null;
      target.viewLineUrl = null;
      rlClickTypeView.setOnClickListener(null);
      target.rlClickType = null;
      target.etFatherTextContent = null;
      target.viewLineFatherTextContent = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.etMenuName = null;
      target.etUrl = null;
    }
  }
}
