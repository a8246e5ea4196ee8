/*
 * Binds the list screen's views to the activity's fields and routes its five clickable views to
 * the activity's single onClick method. bind looks up each required view in source by id, casts it
 * into the target field and, for clickable views, attaches a DebouncingOnClickListener and keeps
 * the view in the returned InnerUnbinder. lv and title get fields only. The unbinder later clears
 * those listeners and nulls every bound field, and it can be used only once.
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

public class OfficialAccountsListActivity$$ViewBinder<T extends OfficialAccountsListActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails if any of the seven ids is missing from source, so the layout must
   * contain them all; the quoted strings only describe the field or method in that failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Keeping the view here lets unbind clear its listener even though the target's field is set
    // to null.
    unbinder.viewLlBack = view;
    // The listener forwards to target.onClick, which tells the five clickable views apart by id,
    // so every clickable view shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv gets no listener, so the unbinder keeps no reference to it and only nulls the field.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.viewLlDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    unbinder.viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    unbinder.viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OfficialAccountsListActivity> implements Unbinder {
    private T target;

    View viewLlBack;

    View viewLlDel;

    View viewLlRight;

    View viewLlAdd;

    View viewLlDelete;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call clears the bindings and drops the target. A second call finds target null and
     * throws, so each unbinder works once.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the stored views, not the target fields, because each field is
     * nulled right after.
     */
    protected void unbind(T target) {
      viewLlBack.setOnClickListener(null);
      target.llBack = null;
      target.lv = null;
      viewLlDel.setOnClickListener(null);
      target.llDel = null;
      viewLlRight.setOnClickListener(null);
      target.llRight = null;
      viewLlAdd.setOnClickListener(null);
      target.llAdd = null;
      viewLlDelete.setOnClickListener(null);
      target.llDelete = null;
      target.title = null;
    }
  }
}
