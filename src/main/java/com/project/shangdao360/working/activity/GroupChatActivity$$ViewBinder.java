/*
 * Looks up the activity's views by id in the given source and assigns them to its package-visible
 * fields. Clicks on five of those views are routed through debouncing listeners to the activity's
 * single onClick(View), which then switches on the view id. bind returns an InnerUnbinder that
 * keeps the clickable views, so that unbind can later detach their listeners and null every field.
 * The calls must come in the order bind, then unbind exactly once.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class GroupChatActivity$$ViewBinder<T extends GroupChatActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call puts its description string into the error it raises when the id is
   * missing from the layout, so every id listed here must exist in the inflated layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The raw view is kept in the unbinder so its listener can still be cleared after the target's
    // field has been set to null.
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    unbinder.tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, input, and title views get no listener, so the unbinder keeps no view for them and
    // only nulls their fields.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    unbinder.btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupName = finder.castView(finder.findRequiredView(source, R.id.group_name, "field 'groupName'"), R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.iv_bell, "field 'ivBell' and method 'onClick'");
    target.ivBell = finder.castView(view, R.id.iv_bell, "field 'ivBell'");
    unbinder.ivBellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gray_bell, "field 'ivGrayBell' and method 'onClick'");
    target.ivGrayBell = finder.castView(view, R.id.iv_gray_bell, "field 'ivGrayBell'");
    unbinder.ivGrayBellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the five clickable views; a null target marks bindings that have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends GroupChatActivity> implements Unbinder {
    private T target;

    View llBackView;

    View tvDelView;

    View btnSendView;

    View ivBellView;

    View ivGrayBellView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching views that were
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is detached before its field is nulled; subclasses created through
     * createUnbinder can override this to release more.
     */
    protected void unbind(T target) {
      llBackView.setOnClickListener(null);
      target.llBack = null;
      tvDelView.setOnClickListener(null);
      target.tvDel = null;
      target.lv = null;
      target.etContent = null;
      btnSendView.setOnClickListener(null);
      target.btnSend = null;
      target.groupName = null;
      ivBellView.setOnClickListener(null);
      target.ivBell = null;
      ivGrayBellView.setOnClickListener(null);
      target.ivGrayBell = null;
    }
  }
}
