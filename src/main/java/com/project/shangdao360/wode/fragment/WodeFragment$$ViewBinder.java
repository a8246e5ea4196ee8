/*
 * Binds three team-related RelativeLayouts of a WodeFragment to their views by id, and returns an
 * Unbinder that clears them again. bind looks up each id in the source through the Finder, casts
 * the view and stores it in the target's field. The returned InnerUnbinder keeps the target until
 * unbind is called.
 */
package com.project.shangdao360.wode.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class WodeFragment$$ViewBinder<T extends WodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so a subclass that overrides createUnbinder supplies the object
    // returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_create_team, "field 'rl_create_team'");
    target.rl_create_team = finder.castView(view, R.id.rl_create_team, "field 'rl_create_team'");
    view = finder.findRequiredView(source, R.id.rl_qr_team, "field 'rl_qr_team'");
    target.rl_qr_team = finder.castView(view, R.id.rl_qr_team, "field 'rl_qr_team'");
    view = finder.findRequiredView(source, R.id.rl_join_team, "field 'rl_join_team'");
    target.rl_join_team = finder.castView(view, R.id.rl_join_team, "field 'rl_join_team'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WodeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_create_team = null;
      target.rl_qr_team = null;
      target.rl_join_team = null;
    }
  }
}
