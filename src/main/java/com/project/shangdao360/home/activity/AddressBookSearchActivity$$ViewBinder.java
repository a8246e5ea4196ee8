/*
 * Binds the search screen's views from a layout source into the activity's fields through the
 * ButterKnife finder, sends the back view's clicks to the activity's onClick, and returns an
 * unbinder that later detaches that listener and nulls the same fields. bind must run before the
 * fields are used, and unbind can undo it only once.
 */
package com.project.shangdao360.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollListview;

public class AddressBookSearchActivity$$ViewBinder<T extends AddressBookSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup: if the id is missing, the finder fails with this description instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept so that unbind can remove the click listener from this exact view.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personType = finder.castView(finder.findRequiredView(source, R.id.person_type, "field 'personType'"), R.id.person_type, "field 'personType'");
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.lv2 = finder.castView(finder.findRequiredView(source, R.id.lv2, "field 'lv2'"), R.id.lv2, "field 'lv2'");
    target.names = finder.castView(finder.findRequiredView(source, R.id.names, "field 'names'"), R.id.names, "field 'names'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookSearchActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, and the fields are then cleared so the activity no longer
      // holds the views.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.personType = null;
      target.etSearch = null;
      target.lv2 = null;
      target.names = null;
    }
  }
}
