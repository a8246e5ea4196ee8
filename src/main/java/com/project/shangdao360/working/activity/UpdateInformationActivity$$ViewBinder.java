/*
 * Binds the account-editing screen. bind looks up seven EditText fields and the confirm button and
 * stores them on the target activity. It attaches debounced click listeners to the confirm button
 * and to the back view, and both listeners call the target's onClick. The back view is used only
 * for its click, so it gets no field on the target. InnerUnbinder keeps both clickable views so
 * that unbind can remove their listeners and clear the target's fields.
 */
package com.project.shangdao360.working.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class UpdateInformationActivity$$ViewBinder<T extends com.project.shangdao360.working.activity.UpdateInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails if the id is missing from the layout, and castView fails if the view is
    // not an EditText.
    target.name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.appid = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.appid, "field 'appid'"), R.id.appid, "field 'appid'");
    target.secret = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.secret, "field 'secret'"), R.id.secret, "field 'secret'");
    target.wxName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.wx_name, "field 'wxName'"), R.id.wx_name, "field 'wxName'");
    target.tokenName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.token_name, "field 'tokenName'"), R.id.token_name, "field 'tokenName'");
    target.urlName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.url_name, "field 'urlName'"), R.id.url_name, "field 'urlName'");
    View view;
    // The view is fetched once and serves both as the target's btnSure field and as the holder of
    // the click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    unbinder.btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIp = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_ip, "field 'etIp'"), R.id.et_ip, "field 'etIp'");
    // Only the click is bound here: the target gets no field, and the view is kept solely for
    // unbind.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.project.shangdao360.working.activity.UpdateInformationActivity> implements Unbinder {
    private T target;

    View btnSureView;

    View llBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared right after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.name = null;
      target.appid = null;
      target.secret = null;
      target.wxName = null;
      target.tokenName = null;
      target.urlName = null;
      // Removing the listeners matters because each anonymous listener captures the activity.
      btnSureView.setOnClickListener(null);
      target.btnSure = null;
      target.etIp = null;
      llBackView.setOnClickListener(null);
    }
  }
}
