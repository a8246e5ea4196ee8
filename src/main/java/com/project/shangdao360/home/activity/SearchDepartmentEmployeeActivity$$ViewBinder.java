/*
 * Connects SearchDepartmentEmployeeActivity's view fields to its layout: bind looks up five views
 * by id, casts each to its field's type, and routes the back view's clicks to the activity's
 * onClick. The returned InnerUnbinder holds the target and the back view. Unbinding detaches that
 * listener and nulls every bound field, and it may run only once per bind.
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

public class SearchDepartmentEmployeeActivity$$ViewBinder<T extends com.project.shangdao360.home.activity.SearchDepartmentEmployeeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back view is kept on the unbinder because its click listener has to be removed later,
    // while the other views need no teardown.
    unbinder.ivBackView = view;
    // Clicks pass through a debouncing listener, which drops clicks arriving in quick succession
    // before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.personType = finder.castView(finder.findRequiredView(source, R.id.person_type, "field 'personType'"), R.id.person_type, "field 'personType'");
    target.lvBumen = finder.castView(finder.findRequiredView(source, R.id.lv_bumen, "field 'lvBumen'"), R.id.lv_bumen, "field 'lvBumen'");
    target.names = finder.castView(finder.findRequiredView(source, R.id.names, "field 'names'"), R.id.names, "field 'names'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.home.activity.SearchDepartmentEmployeeActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is cleared at the end, a second unbind call throws here instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etSearch = null;
      target.personType = null;
      target.lvBumen = null;
      target.names = null;
    }
  }
}
