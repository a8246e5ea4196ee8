/*
 * Binds the activity's seven views by resource id and sends clicks on five of them to the
 * activity's single onClick(View), returning an Unbinder that undoes the work. bind finds each
 * view through the Finder, casts it into the target's package-visible field, and for each
 * clickable view stores it in InnerUnbinder and attaches a DebouncingOnClickListener. unbind may
 * run only once: it clears those listeners and nulls every bound field.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class NewZuZhiJiaGouActivity$$ViewBinder<T extends NewZuZhiJiaGouActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the Finder's error text when a required view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv and teamName get no listener, so the unbinder keeps no reference to them and only nulls
    // the fields.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.teamName = finder.castView(finder.findRequiredView(source, R.id.teamName, "field 'teamName'"), R.id.teamName, "field 'teamName'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    unbinder.llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five views that got listeners, because unbind needs those same views
   * to remove their listeners.
   */
  protected static class InnerUnbinder<T extends NewZuZhiJiaGouActivity> implements Unbinder {
    private T target;

    /**
     * These view fields are written by bind, so unbind assumes bind has finished.
     */
    View llBackView;

    View deleteView;

    View rightView;

    View llAddView;

    View llDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second call fails instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after unbinding releases the activity and arms the check above for
      // any later call.
      target = null;
    }

    /**
     * Clears each listener before nulling its field, so no debounced click can reach the activity
     * after unbinding.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      target.lv = null;
      target.teamName = null;
      deleteView.setOnClickListener(null);
      target.delete = null;
      rightView.setOnClickListener(null);
      target.right = null;
      llAddView.setOnClickListener(null);
      target.llAdd = null;
      llDelView.setOnClickListener(null);
      target.llDel = null;
    }
  }
}
