/*
 * Binds KaoQinSetActivity's mode list, add-mode row, reminder text and rule-name field from the
 * layout, and routes clicks on the add row and the text view to the activity's onclick through
 * debouncing listeners. bind returns an InnerUnbinder that keeps the two clickable views; its
 * unbind removes their listeners and nulls every bound field on the activity.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollListview;

public class KaoQinSetActivity$$ViewBinder<T extends KaoQinSetActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    KaoQinSetActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so all four views
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rl_addNew, "field 'rlAddNew' and method 'onclick'");
    target.rlAddNew = finder.castView(view, R.id.rl_addNew, "field 'rlAddNew'");
    // Kept on the unbinder because the target field is nulled on unbind, yet the listener still
    // has to be removed from this same view.
    unbinder.rlAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv' and method 'onclick'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    unbinder.tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    return unbinder;
  }

  protected KaoQinSetActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new KaoQinSetActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends KaoQinSetActivity> implements Unbinder {
    private T target;

    View rlAddNewView;

    View tvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv = null;

      rlAddNewView.setOnClickListener(null);
      target.rlAddNew = null;
      tvView.setOnClickListener(null);
      target.tv = null;
      target.etName = null;
    }
  }
}
